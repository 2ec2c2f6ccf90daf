/*
 * Fills a push page from four intent extras, whose keys are kept in the companion. The title and
 * image URL are read lazily and shown in onCreate.
 */
package com.eltaria.push.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.eltaria.push.R
import unnamed.ImagePushClickListener

/** The desktop image push: the pushed image and title; a tap on the image opens the app, close leaves. */
class ImagePushActivity : AppCompatActivity() {
    /**
     * Lazy, so the fallback is the time of first access, not of launch; a missing extra yields
     * that current time.
     */
    val pushTime: Long by lazy { intent.getLongExtra(EXTRA_PUSH_TIME, System.currentTimeMillis()) }
    val imageUrl: String by lazy { intent.getStringExtra(EXTRA_IMAGE_URL).orEmpty() }
    val titleText: String by lazy { intent.getStringExtra(EXTRA_TITLE).orEmpty() }

    /**
     * Returns -1 when the intent carries no push type.
     */
    fun getPushType(): Int = intent.getIntExtra(EXTRA_PUSH_TYPE, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_push)
        findViewById<TextView>(R.id.tv_title).text = titleText
        val image = findViewById<ImageView>(R.id.iv_img)
        // An empty or missing URL skips Glide, leaving the image view as the layout defines it.
        if (imageUrl.isNotEmpty()) Glide.with(this).load(imageUrl).into(image)
        image.setOnClickListener(ImagePushClickListener(this))
        findViewById<TextView>(R.id.tv_close).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_PUSH_TIME = "push_time"
        const val EXTRA_PUSH_TYPE = "push_type"
        const val EXTRA_IMAGE_URL = "image_url"
        const val EXTRA_TITLE = "title"
    }
}
