/*
 * Loads theme lists from the server for a category and hands them to observers through LiveData.
 * loadThemeList fetches the first page and publishes the combined list on themeData; on first use,
 * results from one extra request are placed ahead of that page. getNextPageThemeList then fetches
 * further pages, appends them to the companion-level themeList and newThemeList, and reports
 * through nextThemeLiveData whether more remain. Every response is decrypted, URL-decoded and
 * parsed into ThemeList the same way. Companion fields belong to the class rather than to one
 * instance, so paging state and the accumulated lists are shared by all instances.
 */
package com.eltaria.callmodule.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.live.Live
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountState
import unnamed.CommonUtils
import unnamed.MmkvStore2
import unnamed.RequestBuilder
import unnamed.ServerConfig
import unnamed.StringDecoder
import unnamed.ThemeListCallback
import unnamed.ThemeStorage

class ThemeListViewModel : ViewModel() {

	private val themeListLiveData by lazy { MutableLiveData<List<ThemeData>>() }
	@get:JvmName("nextThemeLiveDataLazy")
	private val nextThemeLiveData by lazy { MutableLiveData<Boolean>() }
	private val themeLiveData = MutableLiveData<List<ThemeData>>()
	val themeData: LiveData<List<ThemeData>> = themeLiveData
	private var pageIndex = 1
	private var requestFlag = 1
	var isLoadingNext = false
	private var hasNext = true
	var categoryId = 0
	private var nextPage = 1
	/**
	 * Alias for requestFlag, which both first-page requests send as a parameter.
	 */
	var sortOrder: Int get() = requestFlag; set(v) { requestFlag = v }
	/**
	 * Alias for nextPage, the page number loadOldPeopleThemeData requests; it becomes currPage + 1
	 * after each successful parse.
	 */
	var currentPage: Int get() = nextPage; set(v) { nextPage = v }

	val messageEvent: Live<Triple<Int, String, String>> = Live()


	// 加载主题列表
	fun loadThemeList(categoryId: Int, page: Int) {
		// The flag defaults to true and is written false right away, so the extra request runs
		// only while the stored value is unset or true; later calls take the empty-list path.
		val isOldPeople = MmkvStore2.getBoolean(cacheKey, true)
		this.categoryId = categoryId
		// -1 keeps the page left by the previous load, e.g. after page 2 was parsed nextPage is 3
		// and stays 3.
		if (page != -1) {
			nextPage = page
		}
		currentCategoryId = categoryId
		if (isOldPeople) {
			MmkvStore2.encode(cacheKey, false)
			StringDecoder.decode("")
			viewModelScope.launch(Dispatchers.IO) {
				val builder = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(ServerConfig.getApiUrl())) as RequestBuilder
				builder.put(StringDecoder.decode(""), this@ThemeListViewModel.categoryId)
				builder.put(StringDecoder.decode(""), true)
				builder.put(StringDecoder.decode(""), 1)
				builder.put(StringDecoder.decode(""), 3)
				builder.put(StringDecoder.decode(""), requestFlag)
				builder.put(StringDecoder.decode(""), 1)
				// This request's results become the head of the list built in
				// loadOldPeopleThemeData.
				builder.execute(ThemeListCallback { loadOldPeopleThemeData(categoryId, it) })
			}
		} else {
			viewModelScope.launch(Dispatchers.IO) {
				val emptyList = arrayListOf<ThemeData>()
				loadOldPeopleThemeData(categoryId, emptyList)
			}
		}
	}

	// 在已有列表基础上加载主题数据
	private fun loadOldPeopleThemeData(categoryId: Int, list: List<ThemeData>) {
		// Copy of the earlier results; on failure this copy is still posted, so observers get at
		// least the prefetched items.
		val themeList = arrayListOf<ThemeData>()
		themeList.addAll(list)
		val builder = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(ServerConfig.getApiUrl())) as RequestBuilder
		builder.put(StringDecoder.decode(""), this@ThemeListViewModel.categoryId)
		builder.put(StringDecoder.decode(""), false)
		builder.put(StringDecoder.decode(""), nextPage)
		builder.put(StringDecoder.decode(""), 18)
		builder.put(StringDecoder.decode(""), requestFlag)
		builder.put(StringDecoder.decode(""), 1)

		builder.execute(object : IResponse<Any?> {
			override fun onSuccess(obj: Any?) {
				viewModelScope.launch(Dispatchers.IO) {
					val th = JSON.parseObject(
						URLDecoder.decode(
							EncodeUtils.decryptByPublic(obj.toString()),
							StringDecoder.decode("")
						), ThemeList::class.java
					)
					// A null parse leaves hasNext and nextPage unchanged and posts nothing.
					if (th != null) {
						if (th.list.isEmpty()) {
							hasNext = false
							themeLiveData.postValue(themeList)
						} else {
							themeList.addAll(th.list)
							themeLiveData.postValue(themeList)
						}
						this@ThemeListViewModel.categoryId = categoryId
						// The next call requests the page after the one the server reports, not
						// after the one sent.
						nextPage = th.currPage + 1
					}
				}
			}

			override fun onFailure(code: String?, msg: String?) {
				// 失败时将 themeList 传递给 themeLiveData
				themeLiveData.postValue(themeList)
			}
		})
	}

	fun getNextThemeLiveData():MutableLiveData<Boolean> = nextThemeLiveData

	private var lastCategoryId = 0

	// 加载下一页主题列表
	fun getNextPageThemeList() {
		// viewModelScope runs on the main dispatcher, so the isLoadingNext check and set cannot
		// interleave with another call.
		viewModelScope.launch {
			lastCategoryId = categoryId
			if (isLoadingNext) return@launch
			if (!hasNext) {
				nextThemeLiveData.postValue(false)
				ToastUtils.showShort(StringDecoder.decode(""))
				return@launch
			}
			ToastUtils.showShort(StringDecoder.decode(""))
			// 否则，将标志设置为true，表示正在加载下一页
			isLoadingNext = true
			val builder = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(ServerConfig.getApiUrl())) as RequestBuilder
			builder.put(StringDecoder.decode(""), lastCategoryId)
			builder.put(StringDecoder.decode(""), false)
			// requestPage lives in the companion, so this counter keeps rising across instances
			// and categories; loadThemeList does not touch it.
			builder.put(StringDecoder.decode(""), ++requestPage)
			builder.put(StringDecoder.decode(""), 18)
			builder.put(StringDecoder.decode(""), 1)

			builder.execute(object : IResponse<Any?> {
				override fun onSuccess(obj: Any?) {
					viewModelScope.launch(Dispatchers.IO) {
						val th = JSON.parseObject(
							URLDecoder.decode(
								EncodeUtils.decryptByPublic(obj.toString()),
								StringDecoder.decode("")
							), ThemeList::class.java
						)
						if (th != null) {
							// A single-item page counts as the end, the same as an empty one.
							hasNext = th.list != null && th.list.isNotEmpty() && th.list.size > 1
							// Caps the free-user slice at 18 items; the VIP branch appends the
							// whole list.
							val pageSize = if (th.list.size > 18) 18 else th.list.size
							if (hasNext) {
								if (AccountState.isVip || AccountState.isVipUser()) {
									newThemeList.addAll(th.list)
									themeList.addAll(th.list)
								} else {
									val subList = th.list.subList(0, pageSize)
									// 将第 6 项及每第 6 个位置的条目标记为类型 6
									for (i in subList.indices) {
										// Both branches pick the same indices, since i = 5 also
										// gives (i + 1) % 6 == 0; for 18 items, indices 5, 11 and
										// 17 get type 6.
										val mode = (i + 1) % 6
										if (i != 0 && i % 5 == 0 && i / 5 == 1) {
											subList[i].type = 6
										} else if (mode == 0) {
											subList[i].type = 6
										}
									}
									// Appended to the shared companion lists, which this class
									// never clears.
									newThemeList.addAll(subList)
									themeList.addAll(subList)
								}
							}
						}
						withContext(Dispatchers.Main) {
							// True only when this page had more than one item; a null parse posts
							// false.
							nextThemeLiveData.postValue(th != null && th.list.size > 1 && hasNext)
						}
					}
				}

				override fun onFailure(code: String?, msg: String?) {
					nextThemeLiveData.postValue(false)
				}
			})
		}
	}

	private var isLikeLoading = false
	// Like 主题列表同步数据
	fun initLikeThemeListData() {
		viewModelScope.launch {
			// Guards against overlapping syncs; the check and the flag both run on the main
			// dispatcher.
			if (isLikeLoading) {
				return@launch
			}
			isLikeLoading = true
			// 同步下数据
			val data = ThemeDao.getLikeThemeList()
			// Clear then add, so downloadedThemes matches the DAO result exactly and drops entries
			// the DAO no longer returns.
			ThemeStorage.downloadedThemes.clear()
			ThemeStorage.downloadedThemes.addAll(data)
			isLikeLoading = false
		}
	}

	/**
	 * Static state shared by every instance of this view model.
	 */
	companion object {
		val cacheKey = StringDecoder.decode("")
		var themeList = mutableListOf<ThemeData>()
		var newThemeList = mutableListOf<ThemeData>()
		var requestPage = 1
		var currentCategoryId = 1
	}
}
