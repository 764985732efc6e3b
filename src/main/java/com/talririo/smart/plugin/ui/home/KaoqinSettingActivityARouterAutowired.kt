/*
 * Fills a KaoqinSettingActivity from its launch Intent. The "cid", "alias" and "OPERATE_TYPE"
 * strings keep the field's current value when the Intent has no extras or the key is absent. The
 * "kaoqinBean" extra is cast to KaoqinRule.
 */
package com.talririo.smart.plugin.ui.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.talririo.smart.plugin.data.bean.KaoqinRule

class `KaoqinSettingActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);

        val substitute = target as KaoqinSettingActivity
        substitute.msgCid = if(null==substitute.intent.extras) substitute.msgCid else substitute.intent.extras!!.getString("cid", substitute.msgCid)

        substitute.msgAlias = if(null==substitute.intent.extras) substitute.msgAlias else substitute.intent.extras!!.getString("alias", substitute.msgAlias)

        substitute.TYPE = if(null==substitute.intent.extras) substitute.TYPE else substitute.intent.extras!!.getString("OPERATE_TYPE", substitute.TYPE)


        // This extra has no fallback, so if it is missing, kaoqinBean becomes null.
        substitute.kaoqinBean = substitute.intent.getSerializableExtra("kaoqinBean") as KaoqinRule?

    }

}
