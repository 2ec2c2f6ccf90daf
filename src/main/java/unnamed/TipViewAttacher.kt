package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callshow.common.view.RewardVideoAdTipView

/**
 * [TipViewAttacher] 是一个 Runnable 类，用于将指定的 [tipView] 视图添加到目标视图 [targetView] 中。
 * 它通过标记 tag 来判断是否已经添加了相应的视图，避免重复添加。
 * 此类还会根据 [layoutParams] 来设置视图的布局参数，并提供错误处理防止重复添加或其他异常。
 *
 * @param targetView 目标视图，要添加 tipView 的目标容器视图。
 * @param tag 用于标识视图的标签，避免重复添加。
 * @param tipView 需要添加到目标视图的 [RewardVideoAdTipView] 对象。
 * @param layoutParams 布局参数，用于设置 [tipView] 在 [targetView] 中的位置和大小。
 */
class TipViewAttacher(
    @JvmField val targetView: View,
    @JvmField val tag: String,
    @JvmField val tipView: RewardVideoAdTipView,
    @JvmField val layoutParams: FrameLayout.LayoutParams,
) : Runnable {

    override fun run() {
        // 查找目标视图中是否已经存在标记为 tag 的视图
        val existingTipView = targetView.findViewWithTag<RewardVideoAdTipView?>(tag)

        // 如果找到了已存在的视图，进行相应处理
        if (existingTipView != null) {
            // 如果已经存在，直接返回，不重复添加
            if (existingTipView == tipView) {
                return
            }
            // 如果存在不同的视图，则移除该视图
            (targetView as ViewGroup).removeView(existingTipView)
        }

        // 设置 tipView 的标签为 tag
        tipView.tag = tag
        // 如果 tipView 已经有父视图，移除它
        if (tipView.parent is ViewGroup) {
            val parent = tipView.parent as ViewGroup
            parent.removeView(tipView)
        }

        // 给 tipView 设置布局参数
        try {
            // 将 tipView 添加到 targetView 中
            (targetView as ViewGroup).addView(tipView, layoutParams)
        } catch (e: Exception) {
            // 捕获异常，避免应用崩溃
        }

        // 将 tipView 移到视图层级的最前面，确保它在其他视图之上
        tipView.bringToFront()
    }
}
