/*
 * Shows a privacy consent dialog whose body is built from decoded text pieces, with the app name
 * inserted. Two clickable ranges in the body open the privacy policy and the user agreement. The
 * cancel and confirm buttons each get a listener object that receives this dialog. The dialog has
 * horizontal padding only and cannot be dismissed by touching outside it.
 */
package callshow.common.dialog.privacy

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import callshow.common.R
import callshow.common.databinding.ZhenzhenDialogPrivacyBinding

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.PrivacyDialogClickListener6
import unnamed.StringDecoder
import unnamed.ZhenzhenPrivacyClickListener

class ZhenzhenPrivacyDialog : BasePrivacyDialog<ZhenzhenDialogPrivacyBinding>() {
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ZhenzhenDialogPrivacyBinding {
        // The parent argument is unused, so the binding is inflated without a parent layout.
        return ZhenzhenDialogPrivacyBinding.inflate(inflater)
    }


    companion object {
        const val EMPTY_FLAG = 0
    }

    override fun getPadding(): Rect {
        // 左右两侧使用 base_dp_42 作为内边距
        val WIDTH_PADDING = resources.getDimensionPixelOffset(R.dimen.base_dp_42)
        // Only left and right are padded: if the dimension resolves to 126 px, this gives
        // Rect(126, 0, 126, 0).
        return Rect(WIDTH_PADDING, EMPTY_FLAG, WIDTH_PADDING, EMPTY_FLAG)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener(ZhenzhenPrivacyClickListener(this))
        binding.tvConfirm.setOnClickListener(PrivacyDialogClickListener6(this))
        val appName = requireContext().getString(R.string.app_name)
        binding.tvTitle.text = StringDecoder.decode("")
        val spBuilder = SpannableStringBuilder()
        spBuilder.append(StringDecoder.decode("") + appName + StringDecoder.decode(""))
        spBuilder.append(StringDecoder.decode(""))

        // 第一个可点击链接
        val firstLinkText = StringDecoder.decode("")
        spBuilder.append(firstLinkText)
        // The span starts at the builder length minus the link length, so it covers only the text
        // just appended. For example, with 30 chars now present and a 6-char link, the span covers
        // 24 to 30.
        spBuilder.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openPrivacyPolicy()
                // Tracking runs after the policy is opened, once per tap.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Calling super first keeps the default link styling, such as the underline,
                // before only the color is replaced.
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, spBuilder.length - firstLinkText.length, spBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spBuilder.append(StringDecoder.decode(""))

        // 第二个可点击链接
        val secondLinkText = StringDecoder.decode("")
        spBuilder.append(secondLinkText)
        // This uses the same range arithmetic as the first link, now counted from the end of the
        // later appended text.
        spBuilder.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openUserAgreement()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, spBuilder.length - secondLinkText.length, spBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spBuilder.append(StringDecoder.decode(""))
        spBuilder.append(StringDecoder.decode(""))
        spBuilder.append(StringDecoder.decode(""))
        binding.tvContent.text = spBuilder
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // 去除点击链接时的高亮背景
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun initData() {}

    /**
     * Returning false keeps the dialog open until a button is pressed.
     */
    override fun isCanceledOnTouchOutsize(): Boolean = false
}
