/*
 * Backs the ringtone screens: it loads category and item lists over the network, downloads a
 * chosen item and sets it as the system ringtone, and puts a rewarded ad in front of that action.
 * Each network or file task runs in viewModelScope on the IO dispatcher and reports its data
 * through postValue on one of three LiveData streams, so observers receive it on the main thread.
 * Paging state lives in nextPage, which getRingtoneItemList both reads and rewrites from its
 * response. The ad flow keeps two handlers and a tip view in fields so its listeners can reach
 * them later and onCleared can release them.
 */
package com.eltaria.callmodule.ringtone.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.data.repository.CallShowRepository
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.eltaria.callmodule.ringtone.bean.RingtoneSettingState
import com.eltaria.callmodule.ringtone.dialog.RingtoneRewardTipDialog
import com.eltaria.callmodule.util.SystemUtil
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.encode.EncodeUtils
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.io.File
import java.net.URLDecoder
import java.util.Random
import kotlinx.coroutines.delay
import unnamed.AdListener
import unnamed.AppDispatchers
import unnamed.ApiRequests
import unnamed.ChannelUtils
import unnamed.CoroutineJob
import unnamed.CoroutineLauncher
import unnamed.DeviceInfoHelper
import unnamed.EncodedPrefs
import unnamed.ErrorInfo2
import unnamed.MediaSplitter
import unnamed.StringChecker
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.SuspendCollectable
import unnamed.ThemeStorage
import unnamed.AdLoader.createAdHandler
import unnamed.trackEventDefaults

class RingtoneViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Exposed publicly; within this class only downloadRingtone uses it, to fetch an item's media
     * into that item's nested theme directory.
     */
    val repository = CallShowRepository()

    private val categoryData: MutableLiveData<List<CategoryBean>> = MutableLiveData()
    val categories: LiveData<List<CategoryBean>> = categoryData

    private val ringtoneItemsData: MutableLiveData<List<ThemeData>> = MutableLiveData()
    val ringtoneItems: LiveData<List<ThemeData>> = ringtoneItemsData

    /**
     * Each post carries a success flag, a message and the list position passed to
     * downloadRingtone, so an observer can tell which item the result belongs to.
     */
    private val settingStateData: MutableLiveData<RingtoneSettingState> = MutableLiveData()
    val settingState: LiveData<RingtoneSettingState> = settingStateData

    /**
     * Page number sent with the next item request. getRingtoneItemList overwrites it with an
     * explicit page, keeps it when passed -1, and after a successful reply sets it to currPage +
     * 1; a reply with currPage 2 makes the next -1 call ask for page 3.
     */
    var nextPage = 1

    /**
     * Downloads the item's media, splits its tracks into the nested theme path and sets that file
     * as the ringtone, then posts a RingtoneSettingState for the outcome. Each failure stage (no
     * file emitted, split failed, setting failed) logs an event with the song name and posts false
     * with the same position. The launched job is returned to the caller.
     */
    fun downloadRingtone(position: Int, data: ThemeData): CoroutineJob {
        return CoroutineLauncher.launch(
            viewModelScope,
            AppDispatchers.IO
        ) {
            repository.downThemeVideo(
                data.videoUrl, ThemeStorage.instance.getNestedThemeDirPath(data.id)
            ).collect(object : kotlinx.coroutines.flow.FlowCollector<File?> {
                override suspend fun emit(value: File?) {
                    if (value != null) {
                        val path = ThemeStorage.instance.getNestedThemePath(data.id)
                        StringChecker.check(path)
                        // splitTracks reads from the item's theme directory and writes to path;
                        // only when it returns true is the file at path handed to the system as
                        // the ringtone.
                        if (MediaSplitter.splitTracks(ThemeStorage.instance.getNestedThemeDirPath(data.id), path, "")) {
                            val isSuccess = SystemUtil.setRingtoneFromFile(
                                getApplication(),
                                path
                            )
                            if (isSuccess) {
                                trackEventDefaults(StringDecoder.decode(""), data.songName, StringDecoder.decode(""))
                                settingStateData.postValue(
                                    RingtoneSettingState(
                                        true,
                                        "",
                                        position
                                    )
                                )
                                // 设置成功的时候存储数据
                                EncodedPrefs.shared.storeValue(data.videoUrl)
                            } else {
                                trackEventDefaults(
                                    StringDecoder.decode(""),
                                    data.songName,
                                    StringDecoder.decode("")
                                )
                                settingStateData.postValue(
                                    RingtoneSettingState(false, StringDecoder.decode(""), position)
                                )
                            }
                        } else {
                            trackEventDefaults(
                                StringDecoder.decode(""),
                                data.songName,
                                StringDecoder.decode("")
                            )
                            settingStateData.postValue(
                                RingtoneSettingState(false, StringDecoder.decode(""), position)
                            )
                        }
                    } else {
                        trackEventDefaults(
                            StringDecoder.decode(""),
                            data.songName,
                            StringDecoder.decode("")
                        )
                        settingStateData.postValue(
                            RingtoneSettingState(
                                false,
                                StringDecoder.decode(""),
                                position
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * Kept in fields because the listeners built in loadRewardAd read them after creation and
     * onCleared destroys them.
     */
    private var rewardAdHandler: XYAdHandler? = null
    private var insertAdHandler: XYAdHandler? = null
    /**
     * Holds a view created on the top activity; onAdClosed and onCleared drop the reference.
     */
    @SuppressLint("StaticFieldLeak")
    private var rewardTipView: RewardVideoAdTipView? = null

    /**
     * Fetches the category list by passing 12 to postRequest and posts it to categoryData.
     * Failures and an empty parsed list go through StringUtils2.postEmptyList, while a null
     * success response posts nothing.
     */
    fun getRingtoneCategory() {
        CoroutineLauncher.launch(
            viewModelScope,
            AppDispatchers.IO
        ) {
            ApiRequests.postRequest(12, object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    StringUtils2.postEmptyList(categoryData)
                }

                override fun onSuccess(response: Any?) {
                    response?.let {
                        // The response's toString text is parsed with fastjson as a JSON array of
                        // CategoryBean.
                        val category = JSON.parseArray(response.toString(), CategoryBean::class.java)
                        if (category.isNotEmpty()) {
                            categoryData.postValue(category)
                        } else {
                            StringUtils2.postEmptyList(categoryData)
                        }
                    }
                }
            })
        }
    }

    /**
     * Loads one page of items for categoryId. Passing -1 as page continues from nextPage instead
     * of resetting it.
     */
    fun getRingtoneItemList(categoryId: Int, page: Int) {
        if (page != -1) {
            nextPage = page
        }
        CoroutineLauncher.launch(
            viewModelScope,
            AppDispatchers.IO
        ) {
            // Only categoryId and nextPage vary between calls; the other arguments are fixed.
            ApiRequests.postRequestWithParams(
                categoryId,
                false,
                nextPage,
                5,
                18,
                12,
                object : IResponse<Any> {
                    override fun onFailure(code: String?, msg: String?) {
                        StringUtils2.postEmptyList(ringtoneItemsData)
                    }

                    override fun onSuccess(reponse: Any?) {
                        if (reponse == null) {
                            StringUtils2.postEmptyList(ringtoneItemsData)
                        } else {
                            // Decryption comes first, then URL decoding, then parsing into
                            // ThemeList, each step consuming the previous step's output.
                            val jsonData = JSON.parseObject(
                                URLDecoder.decode(
                                    EncodeUtils.decryptByPublic(reponse.toString()),
                                    StringDecoder.decode("")
                                ), ThemeList::class.java
                            )
                            // Updated before the empty check, so an empty page still advances
                            // nextPage.
                            nextPage = jsonData.currPage + 1

                            if (jsonData.list.isNotEmpty()) {
                                ringtoneItemsData.postValue(jsonData.list.map {
                                    it.apply {
                                        // Each item gets a random ringtoneHot from 30 to 89:
                                        // nextInt(60) yields 0..59, plus 30. The items are changed
                                        // in place and those same instances are posted.
                                        ringtoneHot = Random().nextInt(60) + 30
                                    }
                                })
                            } else {
                                StringUtils2.postEmptyList(ringtoneItemsData)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Creates the rewarded ad handler, stores it in rewardAdHandler and only then loads it,
     * because onAdLoaded reads the field. Every callback call here passes true, whether the ad
     * closed, failed to load or failed to show, so the ringtone action goes ahead in each of those
     * cases.
     */
    private fun loadRewardAd(activity: Activity, callback: (Boolean) -> Unit) {
        rewardAdHandler = createAdHandler(getApplication(), XYAdRequest(StringDecoder.decode("")), null, object : AdListener() {

            override fun onAdLoaded() {
                rewardAdHandler?.apply {
                    // Shows only when DeviceInfoHelper.isChannelReady() holds and the requesting
                    // activity is still alive; otherwise the loaded ad stays hidden and nothing
                    // here calls callback.
                    if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                        this.show(activity)
                    }
                }
            }

            override fun onAdShowed() {
                // Once the reward ad is on screen, a second handler is created on the main
                // dispatcher and loaded 10 * 1000L = 10,000 ms later; its onAdLoaded shows it on
                // whichever activity is on top at that moment, not on the original activity.
                CoroutineLauncher.launch(viewModelScope, AppDispatchers.Main) {
                    insertAdHandler = createAdHandler(getApplication(), XYAdRequest(StringDecoder.decode("")), null, object : AdListener() {
                        override fun onAdLoaded() {
                            insertAdHandler?.apply {
                                val top = ActivityUtils.getTopActivity()
                                if (DeviceInfoHelper.isChannelReady() && !top.isDestroyed && !top.isFinishing) {
                                    this.show(top)
                                }
                            }
                        }
                    })
                    delay(10 * 1000L)
                    insertAdHandler?.apply {
                        if (StringUtils2.isHandlerReady("", this)) {
                            this.load()
                        }
                    }
                }
                // The tip view is attached to the current top activity while the reward ad shows
                // and is hidden and released in onAdClosed.
                rewardTipView = RewardVideoAdTipView(
                    ActivityUtils.getTopActivity()
                )
                rewardTipView?.showTip(StringDecoder.decode(""), false)
            }

            override fun onAdFailed(msg: String?) {
                callback(true)
            }

            override fun onAdClosed() {
                callback(true)
                rewardTipView?.hide()
                rewardTipView = null
            }

            override fun onAdShowFailed(error: ErrorInfo2?) {
                callback(true)
            }

            override fun onAdShowFailed() {
                callback(true)
            }

        })

        rewardAdHandler?.apply {
            if (StringUtils2.isHandlerReady("", this)) {
                this.load()
            }
        }
    }

    /**
     * Entry point before a ringtone is set. function gets true at once when the channel is not
     * ready; otherwise, for one channel value on a FragmentActivity, a RingtoneRewardTipDialog
     * asks first and declining passes false without loading an ad. Any other case goes straight to
     * loadRewardAd.
     */
    fun handleShowSettingRewardAd(activity: Activity, function: (Boolean) -> Unit) {
        if (!DeviceInfoHelper.isChannelReady()) {
            function.invoke(true)
        } else {
            if (StringDecoder.decode("") == ChannelUtils.getChannel(activity) && activity is FragmentActivity) {
                val dialog = RingtoneRewardTipDialog()
                dialog.resultCallback = { b ->
                    if (b) {
                        loadRewardAd(activity, function)
                    } else {
                        function.invoke(false)
                    }
                }
                dialog.show(
                    activity.supportFragmentManager, StringDecoder.decode("")
                )
            } else {
                loadRewardAd(activity, function)
            }
        }
    }

    /**
     * Drops the tip view reference and destroys both ad handlers; a pending delayed insert load
     * runs in viewModelScope, which is cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        rewardAdHandler?.apply {
            this.destroy()
        }
        insertAdHandler?.apply {
            this.destroy()
        }
    }

}
