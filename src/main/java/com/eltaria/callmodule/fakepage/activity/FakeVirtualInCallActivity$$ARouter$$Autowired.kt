/*
 * Reads four extras from the launching intent into FakeVirtualInCallActivity when ARouter injects
 * it: two booleans and two resource ids. Each read passes the field's current value as the
 * default, so a missing extra keeps the declared false or -1.
 */
package com.eltaria.callmodule.fakepage.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `FakeVirtualInCallActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val itemTarget = target as FakeVirtualInCallActivity
    itemTarget.showBackButton = itemTarget.intent.getBooleanExtra(StringDecoder.decode(""), itemTarget.showBackButton)
    itemTarget.backgroundResId = itemTarget.intent.getIntExtra(StringDecoder.decode(""), itemTarget.backgroundResId)
    itemTarget.backIconResId = itemTarget.intent.getIntExtra(StringDecoder.decode(""), itemTarget.backIconResId)
    itemTarget.isVideoCall = itemTarget.intent.getBooleanExtra(StringDecoder.decode(""), itemTarget.isVideoCall)
  }
}
