/*
 * Holds a screen's category and theme lists as LiveData, filled from ThemeDataRepository by
 * coroutines on the IO dispatcher within viewModelScope. Category requests post the repository's
 * result to categories. Theme requests build a ThemeRequestData, post the returned page's list to
 * themeData and advance currentPage. A failed theme request posts an empty list through
 * StringUtils2 instead of throwing. All requests share currentPage and the two LiveData, so
 * whichever response posts last sets the value observers see.
 */
package com.eltaria.callmodule.fakepage.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.repository.ThemeDataRepository
import com.eltaria.callmodule.repository.ThemeRequestData
import com.eltaria.callmodule.ringtone.bean.CategoryBean
import unnamed.AppDispatchers
import unnamed.CoroutineLauncher
import unnamed.StringUtils2

class FakeCallShowListViewModel : ViewModel() {

    private val themeDataRepository = ThemeDataRepository()

    private val mutableThemeData = MutableLiveData<List<ThemeData>>()

    val themeData: LiveData<List<ThemeData>> = mutableThemeData

    private val mutableCategories = MutableLiveData<List<CategoryBean>>()

    val categories: LiveData<List<CategoryBean>> = mutableCategories

    /**
     * This is the next page to request, starting at 1. Each successful theme response sets it to
     * the returned currPage plus 1, so a response for page 3 makes it 4.
     */
    var currentPage: Int = 1

    fun requestCategory() {
        // The block runs on the IO dispatcher, off the main thread, so results go out through
        // postValue.
        CoroutineLauncher.launch(viewModelScope, dispatcher = AppDispatchers.io) {
            val categories: List<CategoryBean> = themeDataRepository.autoChangeUrlToRequestCategory(1)
            mutableCategories.postValue(categories)
        }
    }

    fun requestRealPageCategory() {
        CoroutineLauncher.launch(viewModelScope, dispatcher = AppDispatchers.io) {
            val categories: List<CategoryBean> = themeDataRepository.requestRealPageCategory(1)
            mutableCategories.postValue(categories)
        }
    }


    /**
     * 请求假来电分类
     */
    fun requestFakePageCategory(categoryType : Int) {
        CoroutineLauncher.launch(viewModelScope, dispatcher = AppDispatchers.io) {
            // This makes the same repository call as requestRealPageCategory, but passes the given
            // categoryType instead of a fixed 1.
            val categories: List<CategoryBean> = themeDataRepository.requestRealPageCategory(categoryType)
            mutableCategories.postValue(categories)
        }
    }



    fun requestThemeDataList(categoryId: Int, currPage: Int) {
        CoroutineLauncher.launch(viewModelScope, dispatcher = AppDispatchers.io) {
            // The positional arguments follow the order named in requestFakeThemeDataList:
            // category id, false, page, page size 10, theme type 1, page type 2.
            val realThemeRequestData = ThemeRequestData(
                categoryId , false, currPage, 10, 1, 2
            )
            try {
                // The !! turns a null result into a NullPointerException. The catch below handles
                // it like any other failure.
                val themeData: ThemeList = themeDataRepository.autoChangeUrlToRequestTheme(realThemeRequestData)!!
                currentPage = themeData.currPage + 1
                mutableThemeData.postValue(themeData.list)
            }catch (e : Exception) {
                // On failure, observers get an empty list and currentPage keeps its old value, so
                // a later call with page -1 asks for the same page again.
                StringUtils2.postEmptyList(mutableThemeData)
            }
        }

    }



    fun requestRealThemeDataList(categoryId: Int, currPage: Int) {
        CoroutineLauncher.launch(viewModelScope, dispatcher = AppDispatchers.io) {
            val realThemeRequestData = ThemeRequestData(
                categoryId , false, currPage, 10, 1, 2
            )
            try {
                // This differs from requestThemeDataList only in calling requestRealPageTheme
                // instead of autoChangeUrlToRequestTheme.
                val themeData: ThemeList = themeDataRepository.requestRealPageTheme(realThemeRequestData)!!
                currentPage = themeData.currPage + 1
                mutableThemeData.postValue(themeData.list)
            }catch (e : Exception) {
                StringUtils2.postEmptyList(mutableThemeData)
            }
        }

    }

    /**
     * 请求假来电主题列表数据
     */
    fun requestFakeThemeDataList(
        categoryId: Int, currPage: Int = -1, pageType: Int = 2,
        pageSize: Int = 10,
        themeType: Int = 11) {
        // -1 means continue from the next page of the last response
        val actualCurrPage = if (currPage == -1) currentPage else currPage

        // actualCurrPage is fixed before launching, so two quick calls with -1 both request the
        // same page.
        CoroutineLauncher.launch(viewModelScope, dispatcher = AppDispatchers.io) {

            val realThemeRequestData = ThemeRequestData(
                categoryId, false, actualCurrPage, pageSize, themeType, pageType
            )
            try {
                val themeData: ThemeList =
                    themeDataRepository.requestRealPageTheme(realThemeRequestData)!!
                // Example: a default call while currentPage is 1 requests page 1 with pageSize 10,
                // themeType 11 and pageType 2. A response with currPage 1 then sets currentPage to
                // 2.
                currentPage = themeData.currPage + 1
                mutableThemeData.postValue(themeData.list)
            } catch (e: Exception) {
                StringUtils2.postEmptyList(mutableThemeData)
            }
        }
    }
}
