/*
 * Copies two boolean intent extras into the activity's @Autowired fields when ARouter injects it,
 * falling back to each field's current value when its extra is absent.
 */
package com.eltaria.callmodule.guide.flash

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter 按类名查找此注入类
class `NewUserFlashActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The cast throws if the target is any other type; field initializers must already have run so
     * the fallbacks are the declared defaults.
     */
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as NewUserFlashActivity
        substitute.showAdFirst = substitute.intent.getBooleanExtra(
            StringDecoder.decode(""), substitute.showAdFirst
        )
        substitute.animateSettingBtn = substitute.intent.getBooleanExtra(
            StringDecoder.decode(""), substitute.animateSettingBtn
        )
    }
}
