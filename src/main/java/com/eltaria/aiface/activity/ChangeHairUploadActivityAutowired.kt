/*
 * ARouter passes the target activity to inject, which copies the "imgPath" and "activityName"
 * string extras from its intent into the matching fields. When there are no extras, both fields
 * keep their current values.
 */
package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeHairUploadActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChangeHairUploadActivity
    // getString returns the field's current value when the key is missing.
    substitute.imgPath = if (substitute.intent.extras == null) substitute.imgPath else substitute.intent.extras!!.getString("imgPath", substitute.imgPath)
    substitute.activityName = if (substitute.intent.extras == null) substitute.activityName else substitute.intent.extras!!.getString("activityName", substitute.activityName)
  }
}
