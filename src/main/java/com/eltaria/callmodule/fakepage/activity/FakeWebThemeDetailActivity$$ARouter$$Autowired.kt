/*
 * Copies launch extras from the intent into the fields of a FakeWebThemeDetailActivity, acting as
 * its ARouter ISyringe injector. Each field keeps its current value when its extra is absent.
 */
package com.eltaria.callmodule.fakepage.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `FakeWebThemeDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a FakeWebThemeDetailActivity.
        val substitute = target as FakeWebThemeDetailActivity
        substitute.themeId = substitute.intent.getLongExtra(StringDecoder.decode(""), substitute.themeId)
        // String extras are read only when the intent has an extras bundle; otherwise the field's
        // existing value, such as an empty title, is kept.
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.title)
        substitute.videoUrl = if (substitute.intent.extras == null) substitute.videoUrl else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.videoUrl)
        substitute.detailCoverUrl = if (substitute.intent.extras == null) substitute.detailCoverUrl else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.detailCoverUrl)
        substitute.extraValue = if (substitute.intent.extras == null) substitute.extraValue else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.extraValue)
        // Int and long extras fall back to the field's value, so with no extras barWidth stays 264
        // and barHeight stays 52.
        substitute.barWidth = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.barWidth)
        substitute.barHeight = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.barHeight)
    }
}
