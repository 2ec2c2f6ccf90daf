/*
 * Fills FixToolActivity.fromPath from the launching intent's extras when ARouter.inject runs in
 * onCreate. The field keeps its current value when there are no extras or the key holds no string.
 */
package com.eltaria.callmodule.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `FixToolActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FixToolActivity
        substitute.fromPath = substitute.intent.extras?.getString(
            StringDecoder.decode(""),
            substitute.fromPath
        )?: substitute.fromPath
    }
}
