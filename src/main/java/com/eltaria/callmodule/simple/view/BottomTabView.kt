/*
 * One tab cell inflated from ui_view_bottom_tab, holding an icon, a label, a count badge and a
 * bottom spacer. The owning bar calls setTabSelected to switch the label color and the icon. The
 * icon's sources come from ImageBottomView: a stored resource id above 1 wins over a URL, and a
 * URL is used only when it is non-empty.
 */
package com.eltaria.callmodule.simple.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.eltaria.callmodule.R

class BottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var icon: ImageBottomView? = null
    private var label: AppCompatTextView? = null

    private var countText: AppCompatTextView? = null
    private var spacingView: View? = null

    /**
     * Both colors start black, and nothing here changes them, so the label looks the same whether
     * the tab is selected or not.
     */
    private var selectedColor = Color.BLACK
    private var unselectedColor = Color.BLACK
    private var iconSize = 0
    private var tabHeight = 0


    init {
        val root = View.inflate(context, R.layout.ui_view_bottom_tab, this)
        icon = root.findViewById(R.id.iv_icon)
        label = root.findViewById(R.id.tv_name)
        countText = root.findViewById(R.id.tv_count)
        spacingView = root.findViewById(R.id.view_spacing)
    }

    /**
     * 设置标签选中
     * @param selected Boolean
     */
    fun setTabSelected(selected: Boolean) {
        if (selected) {
            // 设置文字
            label?.setTextColor(selectedColor)
            // 设置图片高亮
            icon?.let {
                var dd = ""
                // For the focused look, the resource id is tried first and the end URL second; if
                // neither is set, the icon keeps whatever it already shows.
                if (it.focusRes != 0 && it.focusRes > 1) {
                    it.setImageResource(it.focusRes)
                    return@let
                }
                if (it.getEndUrl().also { f -> dd = f }.isNotEmpty()) {
                    it.loadImage(dd)
                    return@let
                }
            }
        } else {
            // 设置 tab 不高亮
            icon?.let {
                var dd = ""
                // The unselected branch follows the same order, using normalRes and then the start
                // URL.
                if (it.normalRes != 0 && it.normalRes > 1) {
                    it.setImageResource(it.normalRes)
                    return@let
                }
                if (it.getStartUrl().also { f -> dd = f }.isNotEmpty()) {
                    it.loadImage(dd)
                    return@let
                }
            }
            label?.setTextColor(unselectedColor)
        }
    }

    /**
     * 设置 tab title
     * @param title String
     */
    fun setTabText(title: String?) {
        // A null or empty title leaves the label's text and visibility unchanged.
        if (TextUtils.isEmpty(title)) return
        // 设置标签
        label?.apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    /**
     * 设置图标大小
     * @param size 尺寸
     */
    fun setIconSize(size: Int) {
        val layoutParams = icon?.layoutParams
        layoutParams?.width = size
        layoutParams?.height = size
        icon?.layoutParams = layoutParams
    }

    fun setCountText(count: Int?) {
        // Zero hides the badge with INVISIBLE, so it still takes up its layout space.
        if (count == 0) {
            countText?.visibility = View.INVISIBLE
        } else {
            countText?.apply {
                text = count.toString()
                visibility = View.VISIBLE
            }
        }
    }

    fun setBottomSpacing(spacing: Int) {
        // Zero keeps the spacer height that the inflated layout gave it.
        if (spacing == 0) {
            return
        }
        val layoutParams = spacingView?.layoutParams
        layoutParams?.height = spacing
        spacingView?.layoutParams = layoutParams

    }
}
