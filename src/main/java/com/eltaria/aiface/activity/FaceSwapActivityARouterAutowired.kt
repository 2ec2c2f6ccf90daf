/*
 * Copies the launch intent's extras into FaceSwapActivity's @Autowired fields. imgUrl and
 * fromSource keep their current values when their extra is absent. userImgUrls and templateData
 * are always overwritten, so they become null when their extra is missing.
 */
package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.aiface.bean.AIFaceTemplatePreview

// ARouter finds this class by the name "<activity class>$$ARouter$$Autowired"
class `FaceSwapActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if given anything other than a FaceSwapActivity.
    val target = `object` as FaceSwapActivity

    // Checks extras for null first, because getString is called on the Bundle directly.
    target.imgUrl = if (target.intent.extras == null) target.imgUrl else target.intent.extras!!.getString("imgUrl", target.imgUrl)
    target.userImgUrls = target.intent.getSerializableExtra("userImgUrls") as ArrayList<String>?
    target.templateData = target.intent.getSerializableExtra("templateData") as AIFaceTemplatePreview?
    target.fromSource = target.intent.getIntExtra("fromSource", target.fromSource)
  }
}
