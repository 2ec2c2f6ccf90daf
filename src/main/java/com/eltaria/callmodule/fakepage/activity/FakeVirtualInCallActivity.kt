/*
 * Full-screen host for FakeVirtualInCallFragment, whose background, back icon, back button
 * visibility and call type come from extras injected by ARouter. getBinding binds the views by
 * hand, and initData applies any image resources that were supplied. initView passes the two flags
 * to the fragment and wires up the back button.
 */
package com.eltaria.callmodule.fakepage.activity

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityFakeVirtualInCallBinding
import com.eltaria.callmodule.fakepage.fragment.FakeVirtualInCallFragment

import kotlin.jvm.JvmField

import unnamed.CommonUtils
import unnamed.FakeInCallCloseListener
import unnamed.StringDecoder
import unnamed.withArguments

@Route(path = "/fakepage/BaseFakeVirtualInCallActivity")
class FakeVirtualInCallActivity : AbstractActivity<ActivityFakeVirtualInCallBinding>() {

  @JvmField
  @Autowired
  var showBackButton: Boolean = false

  @JvmField
  @Autowired
  var isVideoCall: Boolean = false

  /**
   * -1 means not supplied: initData sets an image only when its id differs from -1.
   */
  @JvmField
  @Autowired
  var backgroundResId: Int = -1

  @JvmField
  @Autowired
  var backIconResId: Int = -1

  override fun getBinding(inflater: LayoutInflater): ActivityFakeVirtualInCallBinding {
    val view = inflater.inflate(R.layout.activity_fake_virtual_in_call, null, false)
    // missingId names the first view that was not found. For example, it is R.id.iv_bg when only
    // that view is absent.
    var missingId = R.id.fl_container
    val flContainer = view.findViewById<FrameLayout>(missingId)
    if (flContainer != null) {
      missingId = R.id.iv_back
      val ivBack = view.findViewById<ImageView>(missingId)
      if (ivBack != null) {
        missingId = R.id.iv_bg
        val ivBg = view.findViewById<ImageView>(missingId)
        if (ivBg != null) {
          return ActivityFakeVirtualInCallBinding(view as FrameLayout, flContainer, ivBack, ivBg)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException(StringDecoder.decode("") + resourceName)
  }

  override fun initData() {
    if (backgroundResId != -1) {
      binding.ivBg.setImageResource(backgroundResId)
    }
    if (backIconResId != -1) {
      binding.ivBack.setImageResource(backIconResId)
    }
  }

  override fun initView() {
    CommonUtils.setLightStatusBar(this, true)
    val transaction = supportFragmentManager.beginTransaction()
    val fragment = FakeVirtualInCallFragment()
    fragment.withArguments(
      StringDecoder.decode("") to showBackButton,
      StringDecoder.decode("") to isVideoCall
    )
    // commitNow adds the fragment synchronously, so it is attached before the back button is set
    // up below.
    transaction.add(R.id.fl_container, fragment, StringDecoder.decode(""))
      .commitNow()


    // The back button keeps its layout-default visibility unless showBackButton is true, and only
    // then does it get a click listener.
    if (showBackButton) {
      val backButton = binding.ivBack
      CommonUtils.visible(backButton)
      binding.ivBack.setOnClickListener(FakeInCallCloseListener(this))
    }
  }

  companion object {
    const val initialState = 0
  }
}
