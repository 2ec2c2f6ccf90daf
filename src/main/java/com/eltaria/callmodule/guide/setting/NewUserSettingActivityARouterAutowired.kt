/*
 * Copies two boolean intent extras into a NewUserSettingActivity's fields, keeping each field's
 * current value as the default when an extra is absent.
 */
package com.eltaria.callmodule.guide.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class NewUserSettingActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a NewUserSettingActivity.
        val targetContainer = target as NewUserSettingActivity
        targetContainer.isNewUser = targetContainer.intent.getBooleanExtra(StringDecoder.decode(""), targetContainer.isNewUser)
        targetContainer.showCountDown = targetContainer.intent.getBooleanExtra(StringDecoder.decode(""), targetContainer.showCountDown)
    }
}
