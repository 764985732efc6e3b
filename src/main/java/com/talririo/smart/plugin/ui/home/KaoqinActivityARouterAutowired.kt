/*
 * Copies the "cid" and "alias" intent extras into a KaoqinActivity's fields when ARouter injects
 * it. A field keeps its current value when the intent has no extras or lacks the key.
 */
package com.talririo.smart.plugin.ui.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `KaoqinActivity$$ARouter$$Autowired` : ISyringe {
      private var serializationService:SerializationService? = null
  override fun inject(target: Any) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      // The cast throws ClassCastException for any other target type.
      var substitute = target as KaoqinActivity
      substitute.msgCid = if(substitute.intent.extras == null)  substitute.msgCid else  substitute.intent.extras!!.getString("cid",substitute.msgCid)
      substitute.msgAlias = if(substitute.intent.extras == null)  substitute.msgAlias else  substitute.intent.extras!!.getString("alias",substitute.msgAlias)
  }
  
}
