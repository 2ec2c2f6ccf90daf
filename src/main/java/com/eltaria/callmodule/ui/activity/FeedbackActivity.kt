/*
 * Feedback screen with a text field, a live character counter and a submit button. initView sets
 * the title, attaches FeedbackTextWatcher to update the counter, and routes submit taps here.
 * Submitting only clears the field, which makes the watcher reset the counter.
 */
package com.eltaria.callmodule.ui.activity

import android.os.Bundle
import android.view.View
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityFeedBackBinding
import com.eltaria.callmodule.simple.base.SimpleActivity
import unnamed.PhotoPicker
import unnamed.StringDecoder

class FeedbackActivity : SimpleActivity<ActivityFeedBackBinding>(R.layout.activity_feed_back),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        PhotoPicker.setFullScreen(this, false)
        binding.run {
            actionBar.setTitle(StringDecoder.decode(""))
            etContent.addTextChangedListener(FeedbackTextWatcher(this@FeedbackActivity))
            tvSubmit.setOnClickListener(this@FeedbackActivity)
        }
    }

    /**
     * Only tv_submit registers this listener, so other ids are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_submit) {
            submit()
        }
    }

    /**
     * Clearing the text triggers the watcher's afterTextChanged, so the counter drops to 0.
     */
    private fun submit() {
        binding.run {
            etContent.text.clear()
        }
    }
}
