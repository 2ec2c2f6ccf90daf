/*
 * Shows an HTML-formatted tip in a dialog anchored to the top that closes on an outside tap.
 * showDialog stores the text in the fragment's arguments under a decoded key and then shows the
 * dialog. The lazy htmlContent reads the text back from those arguments, and initView renders it
 * into the one TextView that getBinding found. The arguments must be set before the fragment is
 * shown, because the lazy read calls requireArguments.
 */
package callshow.common.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager

import callshow.common.R
import callshow.common.base.BaseFragmentDialog
import callshow.common.databinding.DialogPermissionComplianceTipBinding

import unnamed.StringDecoder
import unnamed.withArguments

class PermissionComplianceTipDialog : BaseFragmentDialog<DialogPermissionComplianceTipBinding>() {

    // 提示的 HTML 文本，取自弹窗参数
    private val htmlContent by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(StringDecoder.decode("")) as String }


    companion object {

        /** 展示弹窗
         * @param manager FragmentManager
         * @param htmlContent 提示的 HTML 文本
         */
        @JvmStatic
        fun showDialog(manager: FragmentManager, htmlContent: String): PermissionComplianceTipDialog {
            val dialog = PermissionComplianceTipDialog()
            // The key written here must be the same key htmlContent reads back; if no string is
            // stored under it, the cast to String there fails.
            dialog.withArguments(
                StringDecoder.decode("") to htmlContent
            )
            dialog.show(manager, StringDecoder.decode(""))
            return dialog
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPermissionComplianceTipBinding {
        // The view is inflated without a parent, so it is not attached here, and the cast below
        // requires the layout root to be a FrameLayout.
        val view: View = inflater.inflate(R.layout.dialog_permission_compliance_tip, null, false)
        val id = R.id.tv_permission_toast
        val tvPermissionToast: TextView? = view.findViewById(id)
        // 缺少控件时抛出异常
        if (tvPermissionToast == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        }
        return DialogPermissionComplianceTipBinding(view as FrameLayout, tvPermissionToast)
    }

    override fun getPadding(): Rect {
        val sideMargin = resources.getDimensionPixelOffset(R.dimen.base_dp_19)
        return Rect(sideMargin, 0, sideMargin, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // htmlContent is first read here, and FROM_HTML_MODE_LEGACY puts two newlines between
        // block-level elements.
        binding.tvPermissionToast.text = HtmlCompat.fromHtml(htmlContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun initData() {}

    override fun isCanceledOnTouchOutsize(): Boolean {
        return true
    }

}
