/*
 * Runs a setup guide screen. It fetches a category list, picks one category, loads a single theme
 * from it, stores that theme in SettingCallShowManager and publishes it through themeLiveData.
 * Confirming, or reaching the end of the countdown, loads a reward video. After the video closes
 * or fails to load, startSettingCallShow runs and its result is posted to setThemeLiveData. A
 * persisted page index steps the paged theme request forward across runs, and it is written back
 * only when the ad is shown.
 */
package com.eltaria.callmodule.guide.setting

import android.annotation.SuppressLint
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.guide.SettingCallShowManager
import com.eltaria.callmodule.repository.ThemeDataRepository
import com.eltaria.callmodule.repository.ThemeRequestData
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.AdListener
import unnamed.ConsentManager
import unnamed.CoroutineJob
import unnamed.DeviceInfoHelper
import unnamed.MmkvStore2
import unnamed.PrefState
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.countDownFlow
import unnamed.AdLoader.createAdHandler
import unnamed.trackEventWithExtras

class NewUserSettingViewModel(
    application: Application
) : AndroidViewModel(application) {
    private var adLoader: CoroutineJob? = null
    private var rewardAdHandler: XYAdHandler? = null
    var backupAdHandler: XYAdHandler? = null
    var feedAdHandler: XYAdHandler? = null
    var bannerAdHandler: XYAdHandler? = null
    var isOldUser = false
    @SuppressLint("StaticFieldLeak")
    private var adTipView: RewardVideoAdTipView? = null
    /**
     * Guards the tracking event so it is sent at most once per ViewModel, even if the countdown
     * callback runs more than once.
     */
    private val countDownStarted = AtomicBoolean(false)
    val setThemeLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    private val themeRepository = ThemeDataRepository()


    private val mutableThemeLiveData = MutableLiveData<ThemeData>()
    val themeLiveData: LiveData<ThemeData> = mutableThemeLiveData

    /**
     * Requests one theme at the persisted page and computes the next page into mCurrentPage,
     * wrapping to 1 once the page reaches the total. For example, page 2 of total 3 gives 3, and
     * page 3 gives 1. Any exception, including a null response hitting the !!, hands an empty list
     * to consumer. mCurrentPage is not persisted here; only onAdShowed copies it into
     * pageIndexProp.
     */
    suspend fun loadOldUserThemeData(categoryId: Int, consumer: (List<ThemeData>) -> Unit) {
        val requestData = ThemeRequestData(
            categoryId = categoryId,
            newUser = false,
            pageNum = pageIndexProp,
            pageSize = 1,
            type = 1,
            pageType = 2
        )
        try {
            val themes = themeRepository.autoChangeUrlToRequestTheme(requestData)!!
            mCurrentPage = if (pageIndexProp < themes.total) {
                pageIndexProp + 1
            } else 1
            consumer(themes.list)
        } catch (e: Exception) {
            consumer(arrayListOf())
        }
    }

    /**
     * Always asks for page 1 with size 1, so the same first theme of the category comes back each
     * time; failures give an empty list.
     */
    suspend fun loadThemeData(categoryId: Int, consumer: (List<ThemeData>) -> Unit) {
        val requestData = ThemeRequestData(
            categoryId = categoryId,
            newUser = true,
            pageNum = 1,
            pageSize = 1,
            type = 1,
            pageType = 1
        )
        try {
            val themes = themeRepository.autoChangeUrlToRequestTheme(requestData)!!
            consumer(themes.list)
        } catch (e: Exception) {
            consumer(arrayListOf())
        }
    }

    fun getSingleData() {
        viewModelScope.launch {
            val categoryResp = themeRepository.autoChangeUrlToRequestCategory(1)
            // The list is reversed, so categories[0] is the last category the repository returned.
            val categories: List<CategoryBean> = categoryResp.reversed()
            if (categories.isNotEmpty()) {
                StringDecoder.decode("") + categories[0].name
                // When isOldUser is false, only a category whose name matches the decoded key is
                // used, and if none matches nothing is published. Otherwise the first category of
                // the reversed list is used.
                if (!isOldUser) {
                    val filter = categories.filter {
                        it.name == StringDecoder.decode("")
                    }
                    if (filter.isEmpty()) {
                        return@launch
                    }
                    loadOldUserThemeData(filter.first().id) {
                        applyThemeList(it)
                    }
                } else {
                    loadThemeData(categories.first().id) {
                        applyThemeList(it)
                    }
                }
            } else {
                StringDecoder.decode("")
            }
        }
    }

    /**
     * Only the first theme is used, and it is set on SettingCallShowManager before being posted.
     * postValue lets this run off the main thread. An empty list publishes nothing.
     */
    fun applyThemeList(themes: List<ThemeData>) {
        if (themes.isNotEmpty()) {
            StringDecoder.decode("") + themes[0]
            SettingCallShowManager.theme = themes[0]
            mutableThemeLiveData.postValue(themes[0])
        } else {
            StringDecoder.decode("")
        }
    }

    /**
     * -1 means no page has been fetched yet; onAdShowed skips saving it in that case.
     */
    private var mCurrentPage = -1

    /**
     * 持久保存主题数据的数据页码
     */
    var pageIndexProp by PrefState(StringDecoder.decode(""), 1)


    /**
     * Reports the guide counter with the user type before finishing the activity.
     */
    fun closeGuide(activity: FragmentActivity) {
        ConsentManager.GuideShowCounter.report(isOldUser)
        activity.finish()
    }

    fun startSettingCallShow(
        activity: FragmentActivity
    ) {
        SettingCallShowManager.startSettingCallShow(activity) {
            // The manager's result goes to setThemeLiveData, the same object getSettingSuccess
            // returns.
            setThemeLiveData.postValue(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the tip view stops it, and the activity context it holds, from outliving the
        // ViewModel.
        adTipView = null
        rewardAdHandler?.destroy()
        feedAdHandler?.destroy()
        backupAdHandler?.destroy()
        bannerAdHandler?.destroy()
    }

    /**
     * 加载激励视频
     */
    fun loadRewardAd(activity: FragmentActivity) {
        // Written before any ad work, so the flag is set even when loading fails.
        MmkvStore2.mmkv.encode(StringDecoder.decode(""), true)
        // The ad request key depends on isOldUser.
        rewardAdHandler = createAdHandler(
            getApplication(),
            XYAdRequest(StringDecoder.decode(if (isOldUser) "" else "")),
            null,
            object : AdListener() {
                override fun onAdLoaded() {
                    rewardAdHandler?.run {
                        // If the channel is not ready or the activity is gone, the loaded ad is
                        // not shown, and this callback never calls startSettingCallShow.
                        if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                            show(activity)
                        }
                    }
                }

                // A failed load still goes on to the setting step.
                override fun onAdFailed(msg: String?) {
                    startSettingCallShow(activity)
                }

                override fun onAdClosed() {
                    adTipView?.hide()
                    adTipView = null
                    startSettingCallShow(activity)
                }

                // New users get mCurrentPage saved as the persisted page and the show time
                // recorded. The tip view is attached to the current top activity, not to the
                // activity passed in.
                override fun onAdShowed() {
                    if (isOldUser) {
                        // old user
                        MmkvStore2.mmkv.encode(StringDecoder.decode(""), true)
                    } else {
                        // new user
                        mCurrentPage.takeIf {
                            it != -1
                        }?.let {
                            pageIndexProp = it
                        }
                        ConsentManager.GuideShowCounter.recordTime(System.currentTimeMillis())
                    }
                    adTipView = RewardVideoAdTipView(ActivityUtils.getTopActivity())
                    adTipView?.showTip(StringDecoder.decode(""), true)
                }
            }
        )
        // load runs only when the helper reports the handler ready.
        if (rewardAdHandler?.let { StringUtils2.isHandlerReady("", it) } == true) {
            rewardAdHandler?.load()
        }
    }

    /**
     * Returns a lambda, so nothing runs until it is invoked. Each call runs onFinish and then
     * loads the reward ad, while the tracking event fires only on the first call.
     */
    private fun startCountDown(
        activity: FragmentActivity,
        pageName: String,
        onFinish: () -> Unit
    ): () -> Unit = {
        StringDecoder.decode("")
        if (countDownStarted.compareAndSet(false, true)) {
            trackEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), pageName)
        }
        onFinish()
        loadRewardAd(activity)
    }

    /**
     * Once set to true, the end of the countdown no longer triggers the next step.
     */
    val countDownStopped = AtomicBoolean(false)
    var countDownJob: CoroutineJob? = null

    fun getSettingSuccess(): MutableLiveData<Boolean> = setThemeLiveData

    /** The user confirmed: the reward video first, then the setting (also when no ad comes). */
    fun applySetting(activity: FragmentActivity) = loadRewardAd(activity)

    /**
     * Closing the network error popup ends the guide the same way closeGuide does, counter report
     * included.
     */
    fun closeNetworkErrorPopup(activity: FragmentActivity) = closeGuide(activity)

    /** Counts down the seconds left on the page, then goes on as if the user had confirmed. */
    fun startCountDown(activity: FragmentActivity, pageName: String, onTick: (Int, Int) -> Unit, onFinish: () -> Unit) {
        val next = startCountDown(activity, pageName, onFinish)
        // Each tick value is split into minutes and seconds by /60 and %60; for example, 75 gives
        // (1, 15).
        countDownJob = countDownFlow(5, { onTick(it / 60, it % 60) }, { if (!countDownStopped.get()) next() }, viewModelScope)
    }
}
