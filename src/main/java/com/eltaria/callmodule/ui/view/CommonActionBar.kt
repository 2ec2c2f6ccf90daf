/*
 * Builds a title bar by inflating view_common_action into this FrameLayout and keeping references
 * to its back icon, title text and right-hand action text, which the public setters then write to
 * directly. Every constructor runs init, so the lateinit fields are set before any setter can run.
 */
package com.eltaria.callmodule.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.eltaria.callmodule.R

class CommonActionBar : FrameLayout {
    private lateinit var mBackButton: ImageView
    private lateinit var mActionRight: TextView
    private lateinit var mTitle: TextView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    @SuppressLint("InflateParams")
    private fun init() {
        // With a null parent the inflated root's layout_ attributes are dropped, and addView then
        // gives it FrameLayout's default MATCH_PARENT params.
        val view = LayoutInflater.from(context).inflate(R.layout.view_common_action, null)
        addView(view)
        // These lookups find the children just added, so they must come after addView.
        mBackButton = findViewById(R.id.iv_back)
        mTitle = findViewById(R.id.tv_coin_tip)
        mActionRight = findViewById(R.id.btn_action_right)
    }


    fun getBackButton(): ImageView {
        return mBackButton
    }

    fun setBackButton(backButton: ImageView) {
        // Only swaps the stored reference: the given view is not added here, and later back-button
        // setters act on it instead of the inflated icon.
        this.mBackButton = backButton
    }

    fun getTitle(): TextView {
        return mTitle
    }

    fun setTitle(title: TextView) {
        // As with setBackButton, later title and color setters then target this view and not the
        // inflated one.
        this.mTitle = title
    }

    /**
     * 设置标题文本
     */
    fun setTitle(title: String?) {
        mTitle.text = title
    }

    /**
     * 设置文本颜色
     */
    fun setTextColor(color: Int) {
        mTitle.setTextColor(color)
    }

    /**
     * 返回按钮点击事件
     */
    fun setBackButtonOnClickListener(onClickListener: View.OnClickListener) {
        mBackButton.setOnClickListener(onClickListener)
    }

    /**
     * 返回按钮图片
     */
    fun setBackButtonImg(resourceId: Int) {
        mBackButton.setImageResource(resourceId)
    }

    /**
     * 右侧按钮设置文字
     */
    fun setActionName(actionName: String) {
        mActionRight.text = actionName
    }

    /**
     * 右按钮颜色
     */
    fun setActionColor(color: Int) {
        mActionRight.setTextColor(color)
    }

    /**
     * 设置右侧按钮是否可见
     */
    fun setActionVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden button gives up its space in the bar.
        mActionRight.visibility = if (visible) VISIBLE else GONE
    }

    fun setActionButtonOnClickListener(onClickListener: View.OnClickListener?) {
        mActionRight.setOnClickListener(onClickListener)
    }

    /**
     * 设置右侧按钮点击背景图
     */
    fun setActionBg(resId: Int) {
        mActionRight.setBackgroundResource(resId)
    }
}
