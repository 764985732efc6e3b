/*
 * Copies launch extras into AccessOperateActivity02's fields when onCreate calls ARouter.inject on
 * it.
 */
package com.talririo.smartcall.activity.accesscontrol

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccessOperateActivity02$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AccessOperateActivity02
        substitute.cid = substitute.intent.extras?.getString("cid", substitute.cid) ?: substitute.cid
        // getIntExtra returns the current type when the extra is absent or does not hold an int.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type!!)
        // When the intent has no extras at all, the elvis keeps the field's current value.
        substitute.authType = substitute.intent.extras?.getString("type", substitute.authType) ?: substitute.authType
    }

}
