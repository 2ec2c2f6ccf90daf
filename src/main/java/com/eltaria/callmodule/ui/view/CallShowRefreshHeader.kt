/*
 * A pull-to-refresh header that shows a looping Lottie animation, a state text and the last
 * refresh time. The refresh layout calls onStateChanged to set the state text for idle or pulling,
 * release and refreshing, and calls onFinish to show a success or failure text and save the
 * current time. The time is kept in SharedPreferences under a key made of a decoded prefix plus
 * the hosting context's class name, so each activity class keeps its own value. When the header is
 * created, the saved time is read back, defaulting to now, and displayed.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import unnamed.RefreshHeader
import unnamed.RefreshKernel
import unnamed.RefreshLayoutApi
import unnamed.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CallShowRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val lottieAnimationView: LottieAnimationView //动画view
    private var mLastTime: Date? = null //上次刷新时间
    /**
     * Public and mutable; init appends the context class name to it before any read or write.
     */
    var KEY_LAST_UPDATE_TIME = StringDecoder.decode("")
    private val mDateTv: TextView //上次刷新时间
    private val mStateTv: TextView //刷新状态提示
    private val mLastUpdateFormat //刷新时间格式化
            : SimpleDateFormat
    private val mShared //共享变量
            : SharedPreferences?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        mDateTv = findViewById(R.id.date)
        mStateTv = findViewById(R.id.state)

        lottieAnimationView.setAnimation(StringDecoder.decode(""))
        lottieAnimationView.repeatCount = -1

        mLastUpdateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        // For example, a host of class com.example.MainActivity gives the prefix followed by
        // com.example.MainActivity.
        KEY_LAST_UPDATE_TIME += context.javaClass.getName()
        mShared = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
        // When no time is saved yet, the current time is used, and setLastUpdateTime writes it
        // straight back, so the first creation stores now.
        setLastUpdateTime(Date(mShared.getLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())))
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayoutApi, success: Boolean): Int {
        if (success) {
            mStateTv.text = StringDecoder.decode("")
        } else {
            mStateTv.text = StringDecoder.decode("")
        }

        mShared?.run {
            // This saves the finish time but leaves mDateTv unchanged. The new value is displayed
            // only when setLastUpdateTime runs, which in this class happens only during init.
            edit()?.putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis())?.apply()
        }

        // Tells the refresh layout to wait 500 ms before closing, so the result text stays
        // visible.
        return 500
    }

    override fun onStartAnimator(refreshLayout: RefreshLayoutApi, height: Int, maxDragHeight: Int) {

        lottieAnimationView.playAnimation()
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayoutApi,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // States not listed leave the current text as it is.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> mStateTv.text = StringDecoder.decode("")
            RefreshState.ReleaseToRefresh -> mStateTv.text = StringDecoder.decode("")
            RefreshState.Refreshing -> mStateTv.text = StringDecoder.decode("")
            else -> {}
        }
    }

    override fun onReleased(refreshLayout: RefreshLayoutApi, height: Int, maxDragHeight: Int) {}

    override fun setPrimaryColors(vararg colors: Int) {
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
        maxDragHaight: Int
    ) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * 设置上次刷新时间
     *
     * @param date              上次刷新时间
     *
     * @return 刷新头布局[RefreshHeader.getView]
     */
    fun setLastUpdateTime(date: Date): CallShowRefreshHeader {
        mLastTime = date
        mDateTv.text = mLastUpdateFormat.format(date)
        // isInEditMode skips the write when the view is drawn in the layout editor preview.
        if (mShared != null && !this.isInEditMode) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, date.time).apply()
        }
        // Returns this so calls can be chained.
        return this
    }


}
