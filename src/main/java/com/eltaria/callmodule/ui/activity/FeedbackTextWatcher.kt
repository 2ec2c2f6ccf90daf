/*
 * Keeps the feedback counter in step with the field by writing its length after every edit through
 * the activity's binding.
 */
package com.eltaria.callmodule.ui.activity

import android.text.Editable
import android.text.TextWatcher
import unnamed.StringDecoder

class FeedbackTextWatcher(private val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * The length is prefixed to decoded text, e.g. 12 typed characters give "12" and that text.
     */
    override fun afterTextChanged(s: Editable) {
        val length = s.length
        // 显示已输入的字数
        activity.binding.tvCount.text = "$length" + StringDecoder.decode("")
    }
}
