/*
 * Base screen that shows a list fragment, chosen by the subclass, under a fake status bar with a
 * back button. getBinding inflates the layout and binds its views by hand. initView then adds the
 * fragment from getContentFragment to the container and sets up the back icon, its gravity and its
 * click listener.
 */
package com.eltaria.callmodule.fakepage.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import callshow.common.view.FakeStatusBar

import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityBaseFakeVideoListBinding
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment

import unnamed.FakeVideoListClickListener
import unnamed.StringDecoder

open abstract class BaseFakeVideoListActivity: AbstractActivity<ActivityBaseFakeVideoListBinding>() {

  override fun getBinding(inflater: LayoutInflater): ActivityBaseFakeVideoListBinding {
    val view = inflater.inflate(R.layout.activity_base_fake_video_list, null, false)
    // missingId always holds the id being looked up, so the exception names the first view that
    // was not found. For example, if fake_status_bar is absent, the message ends with its resource
    // name.
    var missingId = R.id.container
    val container = view.findViewById<FrameLayout>(missingId)
    if (container != null) {
      missingId = R.id.fake_status_bar
      val fakeStatusBar = view.findViewById<FakeStatusBar>(missingId)
      if (fakeStatusBar != null) {
        missingId = R.id.iv_back
        val ivBack = view.findViewById<ImageView>(missingId)
        if (ivBack != null) {
          return ActivityBaseFakeVideoListBinding(view as ConstraintLayout, container, fakeStatusBar, ivBack)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException(StringDecoder.decode("") + resourceName)
  }

  override fun initData() {
  }

  override fun initView() {
    binding.ivBack.setOnClickListener(FakeVideoListClickListener(this))
    // getContentFragment is called on each initView, and each call adds a new fragment to the
    // container.
    supportFragmentManager.beginTransaction()
      .add(R.id.container, getContentFragment())
      .commit()

    binding.ivBack.setImageResource(R.drawable.icon_common_back_white)
    val params = binding.ivBack.layoutParams
    if (params != null) {
      // Gravity is set only when the params are FrameLayout params. Any other params are
      // reassigned unchanged.
      if (params is FrameLayout.LayoutParams) {
        params.gravity = Gravity.START
      }
      binding.ivBack.layoutParams = params
    }
  }

  companion object {
    const val defaultFlags = 0
  }

  abstract fun getContentFragment(): BaseFakeVideoListFragment<*>
}
