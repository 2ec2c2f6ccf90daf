/*
 * Holds the paged theme list for one category. getDataList launches a request on the IO
 * dispatcher, and ThemeListCallback writes the results back into mutableDataList, mutableEmpty and
 * currentPage. The UI observes the read-only dataList and empty views, and any ad handler is
 * destroyed when the ViewModel is cleared.
 */
package com.eltaria.callmodule.subject.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eltaria.callmodule.data.model.ThemeData
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.ApiRequests
import unnamed.AppDispatchers
import unnamed.CoroutineLauncher

class SubjectDetailViewModel : ViewModel() {

    var currentPage = 0

    val mutableDataList = MutableLiveData<List<ThemeData>>()
    val dataList: LiveData<List<ThemeData>> = mutableDataList

    // Set to false once a page comes back without entries
    val mutableEmpty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = mutableEmpty

    var adHandler: XYAdHandler? = null

    /**
     * A page of -1 keeps currentPage as the callback last set it. The request always asks for
     * currentPage + 1, so with currentPage 2, a call with -1 fetches page 3.
     */
    fun getDataList(categoryId: Int, page: Int) {
        if (page != -1) {
            currentPage = page
        }
        CoroutineLauncher.launch(viewModelScope, AppDispatchers.io) {
            ApiRequests.postRequestWithParams(
                categoryId,
                false,
                currentPage + 1,
                2,
                18,
                13,
                ThemeListCallback(this@SubjectDetailViewModel)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        adHandler?.destroy()
    }

    companion object {

        var firstLoad = true
    }
}
