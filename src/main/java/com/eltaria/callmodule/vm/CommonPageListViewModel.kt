/*
 * Requests theme pages on a background dispatcher and hands the reply to
 * NextPageThemeListCallback, which writes the server's page number back into currPage and posts
 * the list to themeLiveData.
 */
package com.eltaria.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.callmodule.data.model.ThemeData
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.CommonUtils
import unnamed.RequestBuilder
import unnamed.ServerConfig
import unnamed.StringDecoder

class CommonPageListViewModel : ViewModel() {

    companion object {
        @JvmField
        var themeDataList: MutableList<ThemeData> = mutableListOf()
        @JvmField
        var lastPage = -1
    }
    // 当前请求已请求到哪一页档文档
    var currPage: Long = 0
    val themeLiveData: MutableLiveData<List<ThemeData>> by lazy { MutableLiveData<List<ThemeData>>() }
    var pageText = ""
    var keyword = ""

    var themeCategory = 1


     fun getNextPageThemeList() = viewModelScope.launch(AppDispatchers.background) {

        val request = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(ServerConfig.instance.apiUrl)) as RequestBuilder
        // toIntOrNull puts null when pageText is not a whole number.
        request.put(StringDecoder.decode(""), pageText.toIntOrNull())
        request.put(StringDecoder.decode(""), false)
        // This is a pre-increment, so the first request from 0 sends page 1; the callback later
        // overwrites currPage with the server's value.
        request.put(StringDecoder.decode(""), ++currPage)
        request.put(StringDecoder.decode(""), 20)
        request.put(StringDecoder.decode(""), themeCategory)
        request.put(StringDecoder.decode(""), 1)
        request.execute(NextPageThemeListCallback(this@CommonPageListViewModel))

    }

}
