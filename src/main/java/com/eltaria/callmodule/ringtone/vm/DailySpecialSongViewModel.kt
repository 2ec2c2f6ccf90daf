/*
 * Supplies a daily song list to observers through a LiveData. getDataList compares a stored
 * timestamp with the start of today. When the timestamp is older, it requests songs over the
 * network and hands the response to DailySpecialSongCallback; with category -1 it first fetches
 * the categories through getRingtoneCategory. Otherwise it rebuilds the list from the cached
 * string, or posts an empty list when that string is empty. All work runs on the IO dispatcher in
 * viewModelScope, so results are posted, not set.
 */
package com.eltaria.callmodule.ringtone.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import java.util.Calendar
import java.util.Random
import unnamed.AppDispatchers
import unnamed.ApiRequests
import unnamed.CommonUtils
import unnamed.CoroutineLauncher
import unnamed.DailySpecialSongCallback
import unnamed.PrefState
import unnamed.StringDecoder
import unnamed.StringUtils2

class DailySpecialSongViewModel : ViewModel() {

    /**
     * Writable backing field; songList exposes the same data read-only.
     */
    val mutableSongList = MutableLiveData<List<ThemeData>>()
    val songList: LiveData<List<ThemeData>> get() = mutableSongList

    /**
     * The default of 0 is earlier than any start of day, so the first call always takes the
     * network path.
     */
    var lastTime: Long by PrefState(StringDecoder.decode(""), 0L)
    var cacheStr: String by PrefState(StringDecoder.decode(""), "")

    companion object {
        // Takes the view model explicitly so the callback can post results to it.
        private fun loadSongsByCategory(viewModel: DailySpecialSongViewModel, categoryId: Int) {
            ApiRequests.postRequestWithParams(
                categoryId,
                false,
                1,
                5,
                10,
                12,
                DailySpecialSongCallback(viewModel)
            )
        }
    }

    fun getDataList(categoryId: Int) {
        CoroutineLauncher.launch(viewModelScope, AppDispatchers.IO) {
            val nowCalendar = Calendar.getInstance()
            val todayStartMillis = CommonUtils.getStartOfDayMillis(nowCalendar)

            // For example, if lastTime is 20:00 yesterday, it is below today's midnight and the
            // network is used; if it is 08:00 today, the cache is used.
            if (lastTime < todayStartMillis) {
                // 需要重新网络请求

                if(categoryId == -1){
                    getRingtoneCategory { data ->
                        if(data.isNotEmpty()){
                            loadSongsByCategory(this@DailySpecialSongViewModel,data[0].id)
                        }else{
                            StringUtils2.postEmptyList(mutableSongList)
                        }
                    }
                }else{
                    loadSongsByCategory(this@DailySpecialSongViewModel,categoryId)
                }

            } else {
                if (TextUtils.isEmpty(cacheStr)) {
                    StringUtils2.postEmptyList(mutableSongList)
                } else {
                   //使用缓存
                   val cacheData =  cacheStr
                    // Each step takes the previous step's output: decrypt the cache, URL-decode
                    // it, then parse it into a ThemeList.
                    val cacheResList = JSON.parseObject(
                        URLDecoder.decode(
                            EncodeUtils.decryptByPublic(
                                cacheData
                            ), StringDecoder.decode("")
                        ), ThemeList::class.java).list.map {
                        it.apply {
                            // nextInt(60) gives 0 to 59, so each load assigns a value from 30 to
                            // 89.
                            ringtoneHot  = Random().nextInt(60) + 30
                        }
                    }
                    mutableSongList.postValue(cacheResList)
                }
            }
        }
    }

    /**
     * The callback gets the parsed categories, or an empty list when the parse is empty or the
     * request fails.
     */
    private fun getRingtoneCategory(callBack: (List<CategoryBean>) -> Unit) {
        CoroutineLauncher.launch(viewModelScope, AppDispatchers.IO) {
            ApiRequests.postRequest(12, object : IResponse<Any> {
                override fun onSuccess(response: Any?) {
                    if (response != null) {
                        val temp = JSON.parseArray(
                            response.toString(), CategoryBean::class.java
                        )
                        if (temp.isNotEmpty()) {
                            callBack(temp)
                        } else {
                            callBack(ArrayList<CategoryBean>())
                        }
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    callBack(ArrayList<CategoryBean>())
                }
            })
        }
    }
}
