package com.norvarix.wxshow.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvarix.wxshow.R
import unnamed.PermissionGuideClickListener

/** The guide to turning on the WeChat call show's accessibility service, as a dialog: the tips (extra "tips") and a close button. */
class PermissionGuideDialog : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wx_permission_guide)
        intent.getStringExtra("tips")?.let { findViewById<TextView>(R.id.tv_tips).text = it }
        findViewById<View>(R.id.btn_close).setOnClickListener(PermissionGuideClickListener(this))
    }
}
