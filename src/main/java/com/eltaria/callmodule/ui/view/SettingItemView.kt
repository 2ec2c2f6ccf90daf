package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * A row of the settings page: its title (android:text), a tip on the right, and a switch shown
 * when the row is android:checkable. Clicks go to the row, which flips the switch itself.
 */
class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val tvTitle = TextView(context)
    val tvRightTip = TextView(context)
    val switchWidget = SwitchCompat(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val dp = resources.displayMetrics.density
        minimumHeight = (56 * dp).toInt()
        setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.checkable))
        tvTitle.text = a.getText(0)
        val checkable = a.getBoolean(1, false)
        a.recycle()
        tvTitle.textSize = 15f
        tvRightTip.textSize = 13f
        switchWidget.isClickable = false
        switchWidget.isFocusable = false
        switchWidget.visibility = if (checkable) VISIBLE else GONE
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvRightTip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(switchWidget, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
