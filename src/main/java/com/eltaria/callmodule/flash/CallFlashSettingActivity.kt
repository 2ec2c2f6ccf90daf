/*
 * Activity reached through the ARouter path below; it inflates its binding and hosts a
 * CallFlashSettingFragment in fl_container. The fragment gets the injected source string plus a
 * false flag as arguments. Its data step does nothing.
 */
package com.eltaria.callmodule.flash

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityCallFlashSettingBinding
import kotlin.jvm.JvmField
import unnamed.StringDecoder
import unnamed.withArguments

@Route(path = "/callshow/CallFlashSettingActivity")
class CallFlashSettingActivity : AbstractActivity<ViewBinding>() {
    @JvmField
    @Autowired
    var source = ""

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        val inflate = ActivityCallFlashSettingBinding.inflate(inflater)
        return inflate
    }

    override fun initView() {
        // The tag lets the added fragment be looked up later through the fragment manager.
        val tag = StringDecoder.decode("")
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction()
            .add(
                R.id.fl_container, CallFlashSettingFragment()
                    .withArguments(
                        StringDecoder.decode("") to source,
                        StringDecoder.decode("") to false
                    ), tag
            )
            .commit()
    }

    /**
     * Left empty because all setup happens in initView.
     */
    override fun initData() {

    }

}
