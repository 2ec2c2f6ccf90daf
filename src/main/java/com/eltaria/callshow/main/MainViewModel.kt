/*
 * Fetches the main tab list from the server and publishes the result. A non-empty list goes to
 * tabs as a mutable copy, while an empty list or an error sets entity to true. Nothing in this
 * file writes fragments.
 */
package com.eltaria.callshow.main

import androidx.fragment.app.Fragment

import com.telravik.tool.base.live.Live
import com.telravik.tool.base.viewmodel.AbstractViewModel
import com.eltaria.callshow.bean.MainTabBean

import unnamed.ApiConfig
import unnamed.CommonUtils
import unnamed.StringDecoder
import unnamed.TabCallback
import unnamed.TabRepository

class MainViewModel : AbstractViewModel() {
    private val tabLoader = TabRepository()

    val tabs = Live<MutableList<MainTabBean>>()
    val entity = Live<Boolean>()
    val fragments = Live<List<Fragment>>()

    fun loadTab() {
        val onSuccess: (List<MainTabBean>?) -> Unit = {
            it?.run {
                if (isEmpty()) {
                    entity.value = true
                } else {
                    tabs.postValue(toMutableList())
                }
            }
        }
        val onError: (String) -> Unit = {
            entity.value = true
        }
        // The request URL is the base URL of the configured server with a fixed path appended.
        val request = CommonUtils.createRequest(CommonUtils.getBaseUrl(ApiConfig.server) + StringDecoder.decode(""))
        request.execute(TabCallback(onSuccess, onError))
    }
}
