/*
 * Fetches wallpaper categories of a given type from the server and publishes them through
 * LiveData. The success callback copies each returned item into a new bean, reverses the list and
 * posts it. The failure callback posts null and shows the message as a toast.
 */
package com.norvarix.wxshow.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.norvarix.wxshow.bean.WallPaperCategoryBean

import unnamed.CommonUtils
import unnamed.RequestBuilder
import unnamed.RequestBuilder as RequestHelper
import unnamed.ServerConfig
import unnamed.WallPaperCategoryResponse

class LazyHomeViewModel : ViewModel() {

    /**
     * Updated with postValue, so the request callbacks may deliver results from any thread.
     */
    var wallPaperCategories: MutableLiveData<List<WallPaperCategoryBean>>? = MutableLiveData()
    var requestHelper: RequestHelper
    init {
        requestHelper = RequestHelper()
    }

    fun loadWallPaperCategories(type: Int) {
        val request = CommonUtils.post(CommonUtils.prefixWithNetworkMode(ServerConfig.getBaseUrl())) as RequestBuilder
        request.put("type", type)
        request.execute(WallPaperCategoryResponse({ data: List<WallPaperCategoryBean>? ->
                val list: MutableList<WallPaperCategoryBean> = ArrayList()
                // When data is null nothing is posted, so observers keep their previous value; for
                // returned items A, B, C the posted list is C, B, A.
                data?.apply {
                    for (e in this) {
                        val wallPaperCategoryBean = WallPaperCategoryBean().apply {
                            id = e.id
                            this.type = e.type
                            categoryId = e.categoryId
                            name = e.name
                            backgroundUrl = e.backgroundUrl
                        }
                        list.add(wallPaperCategoryBean)
                    }
                    wallPaperCategories?.postValue(list.reversed())
                }
            }, { message: String ->
                wallPaperCategories?.postValue(null)
                ToastUtils.showShort(message)
            }))
    }

}
