/*
 * Fills a SubjectDetailActivity's three routed fields from its launching intent when ARouter calls
 * inject. The integer comes from getIntExtra, and the two strings come from the extras bundle.
 * Each field keeps its current value when its key or the bundle is absent.
 */
package com.eltaria.callmodule.subject.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `SubjectDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is any other type.
        val rv: SubjectDetailActivity = target as SubjectDetailActivity

        rv.categoryId = rv.intent.getIntExtra(StringDecoder.decode(""), rv.categoryId)
        // Checking extras for null first avoids calling getString on a missing bundle.
        rv.categoryName = if (null == rv.intent.extras) rv.categoryName else rv.intent.extras!!.getString(StringDecoder.decode(""), rv.categoryName)
        rv.categoryDesc = if (null == rv.intent.extras) rv.categoryDesc else rv.intent.extras!!.getString(StringDecoder.decode(""), rv.categoryDesc)

    }
}
