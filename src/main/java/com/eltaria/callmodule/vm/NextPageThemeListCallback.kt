/*
 * Decrypts the response text, URL-decodes it and parses it as ThemeList JSON. It then adopts the
 * returned currPage and posts the list only when it is non-empty; a null parse changes nothing.
 */
package com.eltaria.callmodule.vm

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeList
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import unnamed.StringDecoder

class NextPageThemeListCallback(private val model: CommonPageListViewModel) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
    }

    override fun onSuccess(t: Any?) {
        val decodeString = URLDecoder.decode(EncodeUtils.decryptByPublic(t.toString()), StringDecoder.decode(""))
        val themeList = JSON.parseObject(decodeString, ThemeList::class.java)
        if (themeList != null) {
            model.currPage = themeList.currPage.toLong()
            themeList.hasNext = themeList.list.isNullOrEmpty().not()
            if (themeList.hasNext) {
                // postValue can be called from any thread and delivers the value on the main
                // thread.
                model.themeLiveData.postValue(themeList.list)
            }
        }
    }
}
