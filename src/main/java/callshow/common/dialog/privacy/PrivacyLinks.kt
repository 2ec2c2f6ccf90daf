/*
 * Builds a privacy dialog's body as one spannable string. The parts are the intro text with the
 * app name filled in, the privacy policy link, a joining text, the user agreement link, and a
 * closing text. Each link calls openPrivacyPolicy or openUserAgreement on the dialog.
 */
package callshow.common.dialog.privacy

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import callshow.common.R

/** Fills a privacy dialog's text: the app's name, then its privacy policy and user agreement as links. */
internal fun BasePrivacyDialog<*>.showPrivacyText(content: TextView) {
    val context = requireContext()
    val text = SpannableStringBuilder(context.getString(R.string.consent_text_start, context.getString(R.string.app_name)))
    // Records the length before appending, so the span covers exactly the label. For example, a
    // 4-character label appended at length 20 gets a span from 20 to 24.
    fun link(label: String, open: () -> Unit) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = open()
        }, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    link(context.getString(R.string.consent_privacy_policy)) { openPrivacyPolicy() }
    text.append(context.getString(R.string.consent_text_and))
    link(context.getString(R.string.consent_user_agreement)) { openUserAgreement() }
    text.append(context.getString(R.string.consent_text_end))
    content.text = text
    // Without a LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
    content.movementMethod = LinkMovementMethod.getInstance()
    // Clears the tap highlight so a pressed link is not tinted.
    content.highlightColor = Color.TRANSPARENT
}
