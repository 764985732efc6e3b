/*
 * Copies the "cid" and "alias" intent extras into an AccessRecordActivity when ARouter injects it.
 * With no extras bundle both fields stay unchanged. A missing key makes getString return the
 * field's current value.
 */
package com.talririo.smart.plugin.ui.doorrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccessRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than AccessRecordActivity throws ClassCastException here.
        val substitute = target as AccessRecordActivity
        substitute.msgCid = if (substitute.getIntent().getExtras() == null) substitute.msgCid else substitute.getIntent().getExtras()!!.getString("cid", substitute.msgCid as String?)
        substitute.msgAlias = if (substitute.getIntent().getExtras() == null) substitute.msgAlias else substitute.getIntent().getExtras()!!.getString("alias", substitute.msgAlias as String?)
    }
}
