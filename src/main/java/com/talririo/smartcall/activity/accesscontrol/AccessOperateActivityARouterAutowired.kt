/*
 * Copies the cid, alias and type extras into AccessOperateActivity's fields when ARouter.inject is
 * called on it from onCreate.
 */
package com.talririo.smartcall.activity.accesscontrol

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccessOperateActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AccessOperateActivity
        // Each getString falls back to the field's current value when the key is absent, and the
        // elvis keeps that value when the intent has no extras.
        substitute.cid = substitute.intent.extras?.getString("cid", substitute.cid) ?: substitute.cid
        substitute.alias = substitute.intent.extras?.getString("alias", substitute.alias) ?: substitute.alias
        substitute.authType = substitute.intent.extras?.getString("type", substitute.authType) ?: substitute.authType
    }

}
