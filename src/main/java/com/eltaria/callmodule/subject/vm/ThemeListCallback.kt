/*
 * Handles the theme-list response for a SubjectDetailViewModel. The payload is decrypted with
 * EncodeUtils.decryptByPublic, URL-decoded and parsed as a ThemeList, and its entries and current
 * page are written back into the model.
 */
package com.eltaria.callmodule.subject.vm

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.xiang.yun.encode.EncodeUtils

import java.net.URLDecoder

import unnamed.StringDecoder
import unnamed.StringUtils2 as StringUtils

/**
 * 响应回调的处理类
 *
 */
class ThemeListCallback(
    private val model: SubjectDetailViewModel
) : IResponse<Any> {

    override fun onSuccess(data: Any?) {
        // A null payload and a failure both go through StringUtils.postEmptyList.
        if (data == null) {
            StringUtils.postEmptyList<ThemeData>(model.mutableDataList)
        } else {
            val themeList = JSON.parseObject(
                URLDecoder.decode(
                    EncodeUtils.decryptByPublic(data.toString()),
                    StringDecoder.decode("")
                ), ThemeList::class.java
            )
            // Storing the server's currPage lets a later getDataList call with -1 request the page
            // after it.
            model.currentPage = themeList.currPage
            if (themeList.list.isEmpty()) {
                model.mutableEmpty.postValue(false)
            }
            model.mutableDataList.postValue(themeList.list)
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        StringUtils.postEmptyList<ThemeData>(model.mutableDataList)
    }
}
