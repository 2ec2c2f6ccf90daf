/*
 * Copies the "activityName" string argument into a ChangeAgeFragment, keeping its current value
 * when the key is missing, and also fetches ARouter's SerializationService.
 */
package com.eltaria.aiface.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeAgeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ChangeAgeFragment
        // An arguments bundle must already be set on the fragment, or the !! throws
        // NullPointerException.
        substitute.activityName =
            substitute.arguments!!.getString("activityName", substitute.activityName)
    }
}
