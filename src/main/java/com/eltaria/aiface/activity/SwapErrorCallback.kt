/*
 * Takes whether the reward ad was closed. In AB group "B", an unclosed ad blocks the swap with a
 * toast; otherwise it calls beginSwap again.
 */
package com.eltaria.aiface.activity

import android.widget.Toast
import callshow.common.function.ab.CommonABTestManager

class SwapErrorCallback(
  private val activity: FaceSwapActivity
) : (Boolean) -> Unit {
  override fun invoke(isAdClosed: Boolean) {
    val isShowAd = CommonABTestManager.getGroup(750) == "B"
    if (isShowAd && !isAdClosed) {
      Toast.makeText(activity, "广告未播放完毕，无法制作", Toast.LENGTH_SHORT).show()
    } else {
      activity.beginSwap()
    }
  }
}
