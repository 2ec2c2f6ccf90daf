/*
 * Fills MainActivity.shortcutParcel for ARouter by casting the target and reading a parcelable
 * extra from its intent; it leaves the field null when that extra is missing.
 */
package com.eltaria.callshow.main

import callshow.common.function.shortcut.ShortcutParcel
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java,
        )
        // The target must be a MainActivity, otherwise this cast throws.
        val substitute = `object` as MainActivity
        substitute.shortcutParcel =
            substitute.intent.getParcelableExtra(StringDecoder.decode("")) as ShortcutParcel?
    }
}
