/*
 * Runs a preview screen for new users: on creation it starts FlashController2 and logs an event,
 * then, once resumed and after a fixed wait, it shows NewUserFlashTipDialog. The boolean intent
 * extra read through flashTipFlag feeds both the logged event and the dialog's isAltTip. Back
 * presses are ignored, so the screen closes through the dialog's confirm callback, which completes
 * the controller, returns RESULT_OK and finishes.
 */
package com.eltaria.callmodule.guide.flash

import android.app.Activity
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityNewUserFlashPreviewBinding

import kotlinx.coroutines.delay

import unnamed.CommonUtils
import unnamed.FlashController2
import unnamed.StringDecoder
import unnamed.trackEventWithPairs

class NewUserFlashPreviewActivity : AbstractActivity<ViewBinding>() {
    /**
     * Reads the intent lazily, so the extra is fetched on first use in initView or initData rather
     * than at construction; false when absent. NONE skips locking, and both readers run on the
     * main thread.
     */
    private val flashTipFlag: Lazy<Boolean> = StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(key, false) }
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityNewUserFlashPreviewBinding.bind(inflater.inflate(R.layout.activity_new_user_flash_preview, null, false))
    }

    /**
     * The empty override swallows back presses, keeping the user on this screen until the confirm
     * callback finishes it.
     */
    override fun onBackPressed() {}

    override fun initView() {
        trackEventWithPairs(
            StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(if (flashTipFlag.value) "" else ""),
            StringDecoder.decode("") to StringDecoder.decode("")
        )
    }

    override fun initData() {
        CommonUtils.setStatusBarLightMode(this, true)
        FlashController2.start(StringDecoder.decode(""))
        // launchWhenResumed pauses the block while the activity is not resumed, so the wait and
        // the dialog show stop in the background, and the whole block is cancelled on destroy.
        lifecycleScope.launchWhenResumed {
            delay(2000)
            val dialog = NewUserFlashTipDialog()
            dialog.isAltTip = flashTipFlag.value
            // Order matters: the controller is completed before the result is set, and the result
            // is set before finish so the caller receives RESULT_OK with no data.
            dialog.onConfirm = {
                FlashController2.complete()
                setResult(Activity.RESULT_OK, null)
                finish()
            }
            dialog.show(supportFragmentManager, StringDecoder.decode(""))
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
