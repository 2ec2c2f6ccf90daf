/*
 * A load-more footer for the refresh layout. It inflates a layout that holds a looping Lottie
 * animation and a no-more-data text, then switches between the two. The refresh layout drives it
 * through the LoadMoreFooter callbacks. Only onStartAnimator and setNoMoreData do any work: the
 * first starts playback, the second swaps which view is visible. The other callbacks have empty
 * bodies. The footer moves with the content and asks for no finishing delay.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import unnamed.CommonUtils
import unnamed.LoadMoreFooter
import unnamed.RefreshKernel
import unnamed.RefreshLayoutApi
import unnamed.StringDecoder

class CallShowRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LoadMoreFooter {

    private val lottieAnimationView: LottieAnimationView //动画view
    private val tvNoMore: TextView
    /**
     * The last value passed to setNoMoreData; it starts as false.
     */
    private var mNoMoreData = false


    init {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, this, true)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        lottieAnimationView.setAnimation(StringDecoder.decode(""))
        // A repeat count of -1 makes Lottie loop the animation without end.
        lottieAnimationView.repeatCount = -1
        tvNoMore = findViewById(R.id.tv_no_more)
    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer slide along with the content instead of staying in place.
        return SpinnerStyle.Translate
    }

    override fun onStartAnimator(refreshLayout: RefreshLayoutApi, height: Int, maxDragHeight: Int) {

        // Playback starts here and keeps looping.
        lottieAnimationView.playAnimation()
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Visibility changes only when the value changes. Because the field starts as false, a
        // first call with false leaves both views as the layout inflated them.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (noMoreData) {
                CommonUtils.setVisible(tvNoMore)
                CommonUtils.setGone(lottieAnimationView)
            } else {
                CommonUtils.setVisible(lottieAnimationView)
                CommonUtils.setGone(tvNoMore)
            }
        }
        // Always returns true, whatever was passed.
        return true
    }

    override fun onFinish(refreshLayout: RefreshLayoutApi, success: Boolean): Int {
        // A delay of 0 ms, so the layout closes the footer at once.
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {

        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayoutApi, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayoutApi,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

}
