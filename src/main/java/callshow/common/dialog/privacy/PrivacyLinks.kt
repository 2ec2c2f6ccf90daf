package callshow.common.dialog.privacy

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import callshow.common.R
import unnamed.StringDecoder

/** Fills a privacy dialog's text: the app's name, then its privacy policy and user agreement as links. */
internal fun BasePrivacyDialog<*>.showPrivacyText(content: TextView) {
    val text = SpannableStringBuilder(StringDecoder.decode("") + requireContext().getString(R.string.app_name) + StringDecoder.decode(""))
    fun link(label: String, open: () -> Unit) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = open()
        }, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    link(StringDecoder.decode("")) { openPrivacyPolicy() }
    text.append(StringDecoder.decode(""))
    link(StringDecoder.decode("")) { openUserAgreement() }
    text.append(StringDecoder.decode(""))
    content.text = text
    content.movementMethod = LinkMovementMethod.getInstance()
    content.highlightColor = Color.TRANSPARENT
}
