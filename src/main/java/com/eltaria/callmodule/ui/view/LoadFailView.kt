/*
 * Shows a failure panel inflated from load_fail_view that fills this frame, with a refresh button
 * and a looping Lottie animation. Each constructor runs init, which inflates the layout, wires the
 * button and starts the animation at once. show and hide only toggle visibility, and the refresh
 * listener may be set or cleared at any time.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.eltaria.callmodule.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class LoadFailView : FrameLayout {
    private var mBtnRefresh: TextView? = null
    private var mOnRefreshListener: OnRefreshListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Inflating with a null root drops the layout root's own params, so MATCH_PARENT with
        // centered gravity is supplied on addView.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.load_fail_view, null)
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.CENTER
        addView(view, lp)
        mBtnRefresh = findViewById(R.id.btn_refresh)
        // The listener is optional and is read at click time; the analytics call runs on every
        // click either way.
        mBtnRefresh?.setOnClickListener { v: View ->
            if (mOnRefreshListener != null) {
                mOnRefreshListener!!.onRefresh()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        val loadingAnim = findViewById<LottieAnimationView>(R.id.la_refresh)
        loadingAnim.imageAssetsFolder = StringDecoder.decode("")
        loadingAnim.setAnimation(StringDecoder.decode(""))
        loadingAnim.repeatCount = LottieDrawable.INFINITE
        loadingAnim.playAnimation()
    }

    fun hide() {
        this.visibility = GONE
    }

    fun setOnRefreshListener(onRefreshListener: OnRefreshListener?) {
        this.mOnRefreshListener = onRefreshListener
    }

    fun show() {
        this.visibility = VISIBLE
    }

    interface OnRefreshListener {
        fun onRefresh()
    }
}
