/*
 * ARouter-style injector: when inject is called, it casts the target to WallpaperDetailActivity
 * and copies intent extras into its autowired fields, one key per field. Each read passes the
 * field's current value as the default, so a missing extra leaves the field unchanged.
 */
package com.eltaria.callmodule.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `WallpaperDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other type.
    val substitute: WallpaperDetailActivity = target as WallpaperDetailActivity
    substitute.isDynamicWallpaper = substitute.intent.getBooleanExtra(StringDecoder.decode(""), substitute.isDynamicWallpaper)
    substitute.id = substitute.intent.getLongExtra(StringDecoder.decode(""), substitute.id)
    // String extras go through the extras Bundle; when the intent has no extras at all, the Elvis
    // fallback keeps the existing value instead of null.
    substitute.title = substitute.intent.extras?.run { getString(StringDecoder.decode(""), substitute.title) } ?: substitute.title
    substitute.sourceUrl = substitute.intent.extras?.run { getString(StringDecoder.decode(""), substitute.sourceUrl) } ?: substitute.sourceUrl
    substitute.sourceUrlSmall = substitute.intent.extras?.run { getString(StringDecoder.decode(""), substitute.sourceUrlSmall) } ?: substitute.sourceUrlSmall
  }
}
