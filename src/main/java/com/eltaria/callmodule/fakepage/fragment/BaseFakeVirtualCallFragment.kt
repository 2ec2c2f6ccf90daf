/*
 * Base call screen that, once its view is created, subscribes a FakeCallObserver to a decoded
 * event-bus key for as long as the view lives.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.telravik.tool.base.fragment.AbstractFragment
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.EventBusUtils
import unnamed.FakeCallObserver
import unnamed.StringDecoder

abstract class BaseFakeVirtualCallFragment<VB : ViewBinding> :
    AbstractFragment<VB>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBusUtils.observeString(
            StringDecoder.decode(""),
            viewLifecycleOwner, FakeCallObserver(this)
        )
    }

    /**
     * A single object shared by all instances, and its fields can be reassigned at runtime.
     */
    object FakeCallConstants {
        var keyFour: String = StringDecoder.decode("")
        var array: String = StringDecoder.decode("")
        var string: String = StringDecoder.decode("")
        var flagEnabled: Boolean = true
    }

    /**
     * Each instance has its own flag, which starts as true.
     */
    val flag = AtomicBoolean(true)

    companion object {
        const val zero = 0
    }
}
