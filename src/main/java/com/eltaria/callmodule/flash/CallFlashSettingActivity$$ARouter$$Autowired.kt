/*
 * Copies a string extra from CallFlashSettingActivity's launch intent into its source field when
 * ARouter injects autowired fields.
 */
package com.eltaria.callmodule.flash

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CallFlashSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CallFlashSettingActivity
        // With no extras, source keeps its current value; if the key is absent, getString returns
        // source itself as the default, so the field is unchanged.
        substitute.source = if (substitute.intent.extras == null) substitute.source else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.source)
    }
}
