/*
 * Builds a privacy consent dialog whose body holds two tappable links, one to the user agreement
 * and one to the privacy policy. getBinding inflates the layout and checks that all five required
 * views exist. initView gives the confirm button one listener and the cancel button a disagree
 * listener, each receiving this dialog, and then assembles the spanned body. The spans call the
 * base class's open methods when tapped. The dialog returns false when asked about cancelling on
 * an outside touch.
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
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import callshow.common.R
import callshow.common.databinding.TanfengDialogPrivacyBinding

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.PrivacyDialogClickListener5
import unnamed.PrivacyDialogDisagreeListener
import unnamed.StringDecoder

class TanfengPrivacyDialog : BasePrivacyDialog<TanfengDialogPrivacyBinding>() {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): TanfengDialogPrivacyBinding {
        val view: View = inflater.inflate(R.layout.tanfeng_dialog_privacy, null, false)
        // 依次查找控件，缺少时记录其 id 并抛出异常
        var id = R.id.sv_content
        val svContent: ScrollView? = view.findViewById(id)
        if (svContent != null) {
            id = R.id.tv_cancel
            val tvCancel: TextView? = view.findViewById(id)
            if (tvCancel != null) {
                id = R.id.tv_confirm
                val tvConfirm: TextView? = view.findViewById(id)
                if (tvConfirm != null) {
                    id = R.id.tv_content
                    val tvContent: TextView? = view.findViewById(id)
                    if (tvContent != null) {
                        id = R.id.tv_title
                        val tvTitle: TextView? = view.findViewById(id)
                        if (tvTitle != null) {
                            // This throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return TanfengDialogPrivacyBinding(view as ConstraintLayout,
                                svContent, tvCancel, tvConfirm, tvContent, tvTitle)
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the first missing one; for example, if
        // tv_confirm is absent, the message ends with its resource name and the later views are
        // never searched.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun getPadding(): Rect {
        // The dialog is inset by the dimension on the left and right only; top and bottom are
        // zero.
        val sideMargin = resources.getDimensionPixelOffset(R.dimen.base_dp_28)
        return Rect(sideMargin, 0, sideMargin, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.tvConfirm.setOnClickListener(PrivacyDialogClickListener5(this))

        binding.tvCancel.setOnClickListener(PrivacyDialogDisagreeListener(this))

        // 内容
        val appName = requireContext().getString(R.string.app_name)
        val note = SpannableStringBuilder()
        // The decoded prefix and suffix surround the app name. This class never sets tvTitle,
        // unlike the content text.
        note.append(StringDecoder.decode("")
            .plus(appName)
            .plus(StringDecoder.decode("")))
        var userAgreementText = StringDecoder.decode("")
        note.append(userAgreementText)
        note.setSpan(object : ClickableSpan() {

            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openUserAgreement()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, note.length - userAgreementText.length, note.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        note.append(StringDecoder.decode(""))
        var privacyText = StringDecoder.decode("")
        note.append(privacyText)
        // The start is the builder's length minus privacyText's length, so with 50 chars after
        // appending a 6-char text the link spans 44 to 50. SPAN_INCLUSIVE_EXCLUSIVE keeps the
        // trailing appends out of it.
        note.setSpan(object : ClickableSpan() {

            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openPrivacyPolicy()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a bad value fails when the link is drawn.
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, note.length - privacyText.length, note.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        note.append(StringDecoder.decode(""))
        note.append(StringDecoder.decode(""))
        note.append(StringDecoder.decode(""))
        binding.tvContent.text = note
        // LinkMovementMethod is what passes taps to the ClickableSpans, and the transparent
        // highlight hides the tap background.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT

    }

    override fun initData() {}

    override fun isCanceledOnTouchOutsize(): Boolean {
        return false
    }
}
