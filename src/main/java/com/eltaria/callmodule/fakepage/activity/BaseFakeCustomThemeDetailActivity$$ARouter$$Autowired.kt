/*
 * Copies one string extra from the launching intent's bundle into videoSource of a
 * BaseFakeCustomThemeDetailActivity when ARouter injects it. If the bundle or that extra is
 * absent, the field keeps its current value.
 */
package com.eltaria.callmodule.fakepage.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `BaseFakeCustomThemeDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val itemTarget = target as BaseFakeCustomThemeDetailActivity<*>
        val bundle = itemTarget.intent.extras
        itemTarget.videoSource = bundle?.getString(StringDecoder.decode("")) ?: itemTarget.videoSource
    }
}
