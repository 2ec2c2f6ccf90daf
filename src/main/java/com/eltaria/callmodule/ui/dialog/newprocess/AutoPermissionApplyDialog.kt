/*
 * A full-screen dialog that shows a countdown and then runs a callback set by the caller, either
 * when the user taps the confirm button or when the countdown ends. show() starts the countdown,
 * whose values go into a Live bound to the time text view. Both paths end in requestPermission,
 * which dismisses the dialog, clears the text and invokes the block. The shared job lets the
 * button and dismiss() stop the countdown, and its cancelled flag keeps the callback from running
 * twice.
 */
package com.eltaria.callmodule.ui.dialog.newprocess

import android.app.Activity
import android.os.Build
import android.view.WindowManager

import androidx.core.view.isVisible

import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.live.Live
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogAutoPermissionApplyBinding
import com.eltaria.callmodule.ui.dialog.BindingDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import unnamed.MmkvStore2
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.bindLive
import unnamed.setOnClick

class AutoPermissionApplyDialog(val activity: Activity) : BindingDialog<DialogAutoPermissionApplyBinding>(activity) {

    /**
     * The callback run by requestPermission; it stays null, and nothing runs, until setBlock is
     * called.
     */
    private var block: (() -> Unit)? = null
    private var liveTime = Live<String>()

    /**
     * The countdown flow's job, set from inside permissionCountDown's coroutine and cancelled by
     * the button and by dismiss.
     */
    private var job: Job? = null

    override fun initBinding() {
        DialogAutoPermissionApplyBinding.inflate(layoutInflater).let { binding = it }
    }

    override fun setWindowSize() {
        window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
            // Writes the changed params back so the window applies the full-screen size.
            window?.attributes = this
        }
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setDimAmount(0.3f)
    }

    override fun initView() {
        SensorsTrackUtils.instance.trackActivityView(StringDecoder.decode(""), activity)
        binding.apply {
            permissionTvTime.bindLive(liveTime)
            permissionTvSure.setOnClick {
                // Cancelling first makes the completion handler see isCancelled and skip its own
                // requestPermission call.
                job?.cancel()
                SensorsTrackUtils.instance.trackConditionalEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                requestPermission()
            }
            // The extra phone layout is shown only on API 31 or later on Oppo or Vivo ROMs.
            if (Build.VERSION.SDK_INT >= 31 && (RomUtils.isOppo() || RomUtils.isVivo())) {
                permissionLayoutPhone.isVisible = true
            }
        }
    }

    override fun show() {
        super.show()
        liveTime.value = StringDecoder.decode("")
        permissionCountDown()
        SensorsTrackUtils.trackEventDefaults(StringDecoder.decode(""))
        // Stores false under an MMKV key on every show.
        MmkvStore2.mmkv.encode(StringDecoder.decode(""), false)
    }

    // Ticks once per second, then requests the permission unless the countdown was cancelled.
    private fun permissionCountDown() {
        GlobalScope.launch {
            // Three values, each emitted after a 1000 ms delay, give about three seconds before
            // completion, and flowOn runs the Live writes and completion handler on the main
            // thread.
            job = flowOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                    .onEach { delay(1000) }
                    .onEach { liveTime.value = it + StringDecoder.decode("") }
                    .onCompletion {
                        // onCompletion also runs on cancellation, so this check stops a cancelled
                        // countdown from requesting the permission.
                        if (job?.isCancelled == true) return@onCompletion
                        SensorsTrackUtils.instance.trackConditionalEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                        requestPermission()
                    }
                    .flowOn(Dispatchers.Main)
                    .launchIn(this)
        }
    }

    private fun requestPermission() {
        dismiss()
        liveTime.value = ""
        block?.invoke()
    }

    fun setBlock(block:()->Unit){
        this.block=block
    }

    override fun dismiss() {
        super.dismiss()
        // Closing the dialog any other way also stops the countdown, and its completion handler
        // then returns early.
        job?.cancel()
    }
}
