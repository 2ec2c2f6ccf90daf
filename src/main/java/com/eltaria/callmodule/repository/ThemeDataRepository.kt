/*
 * Fetches category and theme lists over the network. Each method builds a request from a parameter
 * map, suspends in suspendCoroutine until an IResponse adapter resumes it, and then parses the
 * JSON body with fastjson. Category calls parse the body directly and turn every exception into an
 * empty list. Theme calls first decrypt the body with EncodeUtils.decryptByPublic and URL-decode
 * it, and they let failures reach the caller. Within each pair, the autoChangeUrl and realPage
 * variants differ only in base URL and adapter class.
 */
package com.eltaria.callmodule.repository

import com.alibaba.fastjson.JSON
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import kotlin.coroutines.suspendCoroutine
import unnamed.CommonUtils
import unnamed.RequestBuilder as NetworkRequest
import unnamed.ServerConfig
import unnamed.StringDecoder

class ThemeDataRepository {

    suspend fun autoChangeUrlToRequestCategory(pageType: Int): List<CategoryBean> {
        val dataMap = mapOf(StringDecoder.decode("") to pageType)
        return try {
            val request = CommonUtils.createParamsWithMap(
                CommonUtils.prefixWithNetworkMode(ServerConfig.getBaseUrl()), dataMap
            )
            // Suspends until CategoryResponse calls back; a failure callback resumes with
            // IllegalArgumentException, which the catch below handles.
            val urlParam = suspendCoroutine<Any?> {
                (request as NetworkRequest).execute(CategoryResponse(it))
            }
            JSON.parseArray(urlParam.toString(), CategoryBean::class.java)
        } catch (e: Exception) {
            // Failure callbacks, failed casts and parse errors all end here, so callers cannot
            // tell an error from an empty category list.
            mutableListOf()
        }
    }

    /** 请求主题列表数据 */
    suspend fun autoChangeUrlToRequestTheme(dataMap: ThemeRequestData): ThemeList? {
        val params = CommonUtils.dataClassToMap(dataMap)
        val request = CommonUtils.createParamsWithMap(
            CommonUtils.prefixWithNetworkMode(ServerConfig.getApiUrl()), params
        )
        // There is no try here, so callback, decryption and parse exceptions propagate to the
        // caller.
        val categoryData = suspendCoroutine<Any?> {
            (request as NetworkRequest).execute(ThemeResponse(it))
        }
        // The steps run in this order: the payload is decrypted, then URL-decoded, then parsed
        // into ThemeList.
        return JSON.parseObject(
            URLDecoder.decode(EncodeUtils.decryptByPublic(categoryData.toString()), StringDecoder.decode("")),
            ThemeList::class.java
        )
    }

    suspend fun requestRealPageTheme(dataMap: ThemeRequestData): ThemeList? {
        val params = CommonUtils.dataClassToMap(dataMap)
        val request = CommonUtils.createParamsWithMap(
            CommonUtils.prefixWithNetworkMode(StringDecoder.decode("")),
            params
        )
        val categoryData = suspendCoroutine<Any?> {
            (request as NetworkRequest).execute(RealPageThemeResponse(it))
        }
        return JSON.parseObject(
            URLDecoder.decode(EncodeUtils.decryptByPublic(categoryData.toString()), StringDecoder.decode("")),
            ThemeList::class.java
        )
    }


    /** 请求分类数据 */
    suspend fun requestRealPageCategory(pageType: Int): List<CategoryBean> {
        val dataMap = mapOf(StringDecoder.decode("") to pageType)
        return try {
            val request = CommonUtils.createParamsWithMap(
                CommonUtils.prefixWithNetworkMode(StringDecoder.decode("")), dataMap
            )
            // Same flow as autoChangeUrlToRequestCategory, but it goes through
            // RealPageCategoryResponse against a different base URL.
            val category = suspendCoroutine<Any?> {
                (request as NetworkRequest).execute(RealPageCategoryResponse(it))
            }
            JSON.parseArray(category.toString(), CategoryBean::class.java)
        } catch (e: Exception) {
            mutableListOf()
        }
    }

}
