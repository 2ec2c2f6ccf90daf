/*
 * Drives an in-call dial pad whose twelve key views each map to one character. Pressing a key
 * appends its character to the input field and plays that DTMF tone on the active call; releasing
 * it stops the tone. Presses arrive by two paths, key events in onKey and press state in
 * onPressed, and both feed the same playDtmf and stopDtmf pair. initBinding builds the view
 * binding by hand, and it has to be in place before initView wires listeners onto every mapped
 * key. A click on the view with id iv_close_keyboard posts StringValueHolder(4) on EventBus.
 */
package com.eltaria.callmodule.ui.fragment

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.eltaria.callmodule.R
import com.eltaria.callmodule.call.CallKeyItemView
import com.eltaria.callmodule.databinding.FragmentKeyBoardBinding
import com.eltaria.callmodule.simple.base.SimpleFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CallRouteManager
import unnamed.EventBus
import unnamed.StringDecoder
import unnamed.StringValueHolder

class KeyboardFragment : SimpleFragment<FragmentKeyBoardBinding>(), View.OnKeyListener, View.OnClickListener, CallKeyItemView.OnPressedListener {
    /**
     * Keys are view ids and values are the characters those keys enter. The key set also decides
     * which views get listeners in initView, and onKey and onPressed ignore any view whose id is
     * not in it.
     */
    private val mDisplayMap = mutableMapOf<Int, Char>()

    init {
        mDisplayMap[R.id.key_one] = '1'
        mDisplayMap[R.id.key_two] = '2'
        mDisplayMap[R.id.key_three] = '3'
        mDisplayMap[R.id.key_four] = '4'
        mDisplayMap[R.id.key_five] =  '5'
        mDisplayMap[R.id.key_six] = '6'
        mDisplayMap[R.id.key_seven] = '7'
        mDisplayMap[R.id.key_eight] = '8'
        mDisplayMap[R.id.key_nine] = '9'
        mDisplayMap[R.id.key_star] = '*'
        mDisplayMap[R.id.key_zero] = '0'
        mDisplayMap[R.id.key_pound] = '#'
    }

    /**
     * The character is appended before the call lookup, so with no active call the digit still
     * shows in the field but no tone plays.
     */
    private fun playDtmf(code: Char) {
        binding.inputEditText.text.append(code)
        CallRouteManager.getInstance().getActiveCall()?.let {
            it.playDtmfTone(code)
        }
    }

    /**
     * Does nothing when CallRouteManager reports no active call.
     */
    private fun stopDtmf() {
        CallRouteManager.getInstance().getActiveCall()?.let {
            it.stopDtmfTone()
        }
    }

    /**
     * On success the method returns early. Reaching the throw means the last lookup failed: if
     * edt_input is found but iv_close_keyboard is not, the exception names iv_close_keyboard.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val animLayout = layoutInflater.inflate(com.eltaria.callmodule.R.layout.fragment_key_board, container, false)
        // Holds the id of the view being looked up, so a failure reports the missing one
        var resId1 = com.eltaria.callmodule.R.id.edt_input
        val edtInput = animLayout.findViewById<EditText>(resId1)
        if (edtInput != null) {
            resId1 = com.eltaria.callmodule.R.id.iv_close_keyboard
            val ivCloseKeyboard = animLayout.findViewById<ImageView>(resId1)
            if (ivCloseKeyboard != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                val keyBoardBinding = FragmentKeyBoardBinding(animLayout as LinearLayout, edtInput, ivCloseKeyboard)
                binding = keyBoardBinding
                return
            }
        }

        val resName = animLayout.getResources().getResourceName(resId1)
        throw NullPointerException(StringDecoder.decode("").plus(resName))
    }

    override fun initView() {
        binding.imageAction.setOnClickListener(this@KeyboardFragment)
        val keySet = mDisplayMap.keys
        for (element in keySet) {
            (binding.rootLayout.findViewById<View>(element) as CallKeyItemView).apply {
                setOnKeyListener(this@KeyboardFragment)
                setOnClickListener(this@KeyboardFragment)
                setOnPressedListener(this@KeyboardFragment)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The event is posted only for the close view. The tracking call below runs for every
        // click, including key presses.
        if (v?.id == R.id.iv_close_keyboard) {
            EventBus.getInstance().post(StringValueHolder(4))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // v and event are force-unwrapped, so null arguments throw. Only ACTION_DOWN and ACTION_UP
        // have an effect, and returning false leaves the event unconsumed.
        if (mDisplayMap.containsKey(v!!.id)) {
            when (event!!.action) {
                KeyEvent.ACTION_DOWN -> {
                    mDisplayMap[v.id]?.let { playDtmf(it) }
                }
                KeyEvent.ACTION_UP -> {
                    stopDtmf()
                }
            }
        }
        return false
    }

    override fun onPressed(view: View?, pressed: Boolean) {
        // A null view returns without doing anything.
        val keyId = view?.id ?: return
        if (mDisplayMap.containsKey(keyId)) {
                // For example, pressing key_five appends '5' and plays its tone, and releasing it
                // stops the tone.
                if (pressed) {
                    mDisplayMap[keyId]?.let { playDtmf(it) }
                } else {
                    stopDtmf()
                }
            }
    }
}
