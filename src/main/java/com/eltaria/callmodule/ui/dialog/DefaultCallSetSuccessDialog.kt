/*
 * Shows a success dialog that plays a Lottie animation and counts down on its OK button, and it
 * closes either on the timer or when the close icon is tapped. The countdown is an RxJava interval
 * kept in a CompositeDisposable. Dismissing clears and disposes that container, so no further tick
 * reaches the binding after the dialog closes.
 */
package com.eltaria.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogDefaultCallSetSuccessBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import unnamed.StringDecoder

class DefaultCallSetSuccessDialog(val activity: Activity) :
    BindingDialog<DialogDefaultCallSetSuccessBinding>(activity) {
    /**
     * Holds the countdown subscription. Once it has been disposed in dismiss, any disposable added
     * to it later is disposed at once.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun initBinding() {
        val view = layoutInflater.inflate(R.layout.dialog_default_call_set_success, null, false)
        // Fails with the resource name of the first view missing from the layout
        fun missingView(id: Int) =
            NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(id))

        val adView = view.findViewById<QMUILinearLayout>(R.id.ad_view) ?: throw missingView(R.id.ad_view)
        val dialogView = view.findViewById<ConstraintLayout>(R.id.dialog_view) ?: throw missingView(R.id.dialog_view)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close) ?: throw missingView(R.id.iv_close)
        val lottieView = view.findViewById<LottieAnimationView>(R.id.lottie_view) ?: throw missingView(R.id.lottie_view)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok) ?: throw missingView(R.id.tv_ok)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip) ?: throw missingView(R.id.tv_tip)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title) ?: throw missingView(R.id.tv_title)
        val binding = DialogDefaultCallSetSuccessBinding(
            view as ConstraintLayout,
            adView,
            dialogView,
            ivClose,
            lottieView,
            tvOk,
            tvTip,
            tvTitle
        )
        this@DefaultCallSetSuccessDialog.binding = binding
    }

    @SuppressLint("", "CheckResult")
    override fun initView() {
        startAnim()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // intervalRange(0, 4, 4, 1, SECONDS) emits 0, 1, 2 and 3, the first after 4 s and then one
        // each second. Tick 0 shows 4, and tick 1 shows 3 and dismisses, so ticks 2 and 3 are cut
        // off by the dispose.
        compositeDisposable.add(
            Observable.intervalRange(
                0,
                4,
                4,
                1,
                TimeUnit.SECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.tvOk.text = (4 - it.toInt()).toString() + StringDecoder.decode("")
                    if (it.toInt() == 1) {
                        dismiss()
                    }
                })
        )
    }

    private fun startAnim() {
        binding.lottieView.imageAssetsFolder = StringDecoder.decode("")
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.playAnimation()
    }

    /**
     * Clearing and disposing come after super.dismiss, which stops any pending tick from updating
     * text on the closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }


}
