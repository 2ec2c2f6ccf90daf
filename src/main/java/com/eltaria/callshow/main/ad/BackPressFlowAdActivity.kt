/*
 * Shows the back-press ad in a full-width window pinned to the top of the screen. It starts
 * loading the ad in initData and closes itself when the view model's block fires or when the
 * observed bus key delivers zero.
 */
package com.eltaria.callshow.main.ad

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.activity.viewModels

import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callshow.databinding.ActivityBackPressFlowAdBinding

import unnamed.CommonUtils
import unnamed.EventBusHelper
import unnamed.StringDecoder

/**
 * @Description : 退出流量广告弹框
 */

class BackPressFlowAdActivity : AbstractActivity<ActivityBackPressFlowAdBinding>() {
    private val viewModel by viewModels<BackPressAdViewModel>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getBinding(inflater: LayoutInflater): ActivityBackPressFlowAdBinding {
        return ActivityBackPressFlowAdBinding.inflate(inflater)
    }

    override fun initView() {
        CommonUtils.loadingProgressBar(this, false)
        window.attributes = window.attributes.apply {
            gravity = Gravity.TOP
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the window spans the
            // full width and is only as tall as its content.
            width = -1
            height = -2
        }
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it, so
        // the screen under the ad stays usable.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        )
    }

    override fun initData() {
        viewModel.apply {
            // 加载广告
            loadBackPressFlowAd(this@BackPressFlowAdActivity, binding.flContainer) {
                finish()
            }
            EventBusHelper.observe(StringDecoder.decode(""), this@BackPressFlowAdActivity) {
                // DEFAULT_VALUE is 0, so only a posted zero closes the screen; any other value is
                // ignored.
                if (it == DEFAULT_VALUE) {
                    finish()
                }
            }
        }
    }
}
