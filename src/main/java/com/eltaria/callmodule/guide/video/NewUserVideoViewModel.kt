/*
 * Loads pages of themes for one category into observable LiveData and runs a rewarded video ad
 * whose end or failure finishes the given activity. getData fetches the category list, reverses
 * it, keeps the first entry whose name matches a decoded string, stores its id and loads a page.
 * getNextPageData reuses the stored categoryId and the shared pageIndex, so pages continue from
 * wherever the last successful load left off. showRewardAd builds and loads an ad handler whose
 * listener shows the ad, displays a tip view and closes the activity; onCleared destroys that
 * handler.
 */
package com.eltaria.callmodule.guide.video

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.repository.ThemeDataRepository
import com.eltaria.callmodule.repository.ThemeRequestData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.AdListener
import unnamed.DeviceInfoHelper
import unnamed.ErrorInfo2
import unnamed.LiveEventBus
import unnamed.MmkvStore2
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.AdLoader.createAdHandler

class NewUserVideoViewModel : ViewModel() {
    private val _themes = MutableLiveData<List<ThemeData>>()
    val themes: LiveData<List<ThemeData>> get() = _themes
    /**
     * Stays -1 until getData finds a matching category, so getNextPageData called earlier requests
     * category -1.
     */
    private var categoryId: Int = -1
    private var pageIndex = 1
    /**
     * Public so callers can check or set it; every completion path in this class resets it to
     * false, except getData's early return.
     */
    val loading = AtomicBoolean(false)
    private val repository = ThemeDataRepository()
    private var adHandler: XYAdHandler? = null

    fun getData() {
        viewModelScope.launch {
            //获取所有分类
            val categoryList = repository.autoChangeUrlToRequestCategory(1)
            // Reversing makes firstOrNull pick the last matching category in the repository's
            // order.
            val mutableList = categoryList.reversed()

            if (mutableList.isNotEmpty()) {
                // With no matching name the coroutine ends here without clearing loading or
                // posting any value.
                val bean = mutableList.firstOrNull { it.name == StringDecoder.decode("") } ?: return@launch

                categoryId = bean.id
                loadThemeData(categoryId) {
                    loading.set(false)
                    _themes.postValue(it)
                }
            } else {
                loading.set(false)
                StringDecoder.decode("")
            }
        }
    }

    fun getNextPageData() {
        viewModelScope.launch {
            loadThemeData(categoryId) {
                loading.set(false)
                _themes.postValue(it)
            }
        }
    }


    /**
     * Builds a request for the current pageIndex, eight items per page, and always invokes
     * onComplete exactly once.
     */
    private suspend fun loadThemeData(
        categoryId: Int,
        onComplete: (List<ThemeData>) -> Unit
    ) {
        val request = ThemeRequestData(
            categoryId = categoryId,
            newUser = false,
            pageNum = pageIndex,
            pageSize = 8,
            type = 1,
            pageType = 1
        )
        try {
            // A null response throws at the non-null assertion and lands in the catch, so it is
            // reported the same way as a network error.
            val themeList = repository.autoChangeUrlToRequestTheme(request)!!
            // Advances only after a successful fetch: page 1 succeeding moves pageIndex to 2,
            // while a failure retries the same page next time.
            pageIndex += 1
            onComplete(themeList.list)
        } catch (e: Exception) {
            // An empty list still reaches the callback so callers clear loading and observers get
            // a value.
            onComplete(arrayListOf())
        }
    }

    fun closeActivity(activity: Activity) {
        LiveEventBus.postString(StringDecoder.decode(""), "")
        activity.finish()
    }



    fun showRewardAd(activity: Activity) {
        // Captured by the listener so onAdShowed can create the tip and onAdClosed can hide and
        // drop the same instance.
        var rewardAdTipView: RewardVideoAdTipView? = null
        adHandler = createAdHandler(
            activity,
            XYAdRequest(StringDecoder.decode("")),
            null,
            object : AdListener() {
                override fun onAdLoaded() {
                    adHandler?.let {
                        // If the channel is not ready or the activity is gone, the loaded ad is
                        // never shown and the activity is not closed here.
                        if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                }

                override fun onAdFailed(msg: String?) {
                    closeActivity(activity)
                }

                override fun onAdShowed() {
                    MmkvStore2.mmkv.encode(StringDecoder.decode(""), true)
                    rewardAdTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity(), null)
                    rewardAdTipView?.showTip(StringDecoder.decode(""), true)
                }

                override fun onAdClosed() {
                    rewardAdTipView?.hide()
                    rewardAdTipView = null
                    closeActivity(activity)
                }

                override fun onAdShowFailed() {
                    closeActivity(activity)
                }

                override fun onAdShowFailed(lw: ErrorInfo2?) {
                    closeActivity(activity)
                }
            }
        )

        // Load starts only when StringUtils2.isHandlerReady accepts the handler; otherwise no
        // listener callback fires.
        adHandler?.takeIf { StringUtils2.isHandlerReady("", it) }?.load()
    }


    override fun onCleared() {
        adHandler?.destroy()
        super.onCleared()
    }
}
