/*
 * Caches theme records in one ObjectBox box and queries them by current flag, phone number, id,
 * category and page, or by the like and theme flags. Toggling a like changes the count, may report
 * the like, and then either stores or deletes the entity, depending on whether it is the current
 * theme. Caching a category replaces that category's stored themes but keeps the current one.
 */
package com.eltaria.callmodule.data.local.dao

import com.eltaria.callmodule.data.local.ObjectBox
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_

import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

import unnamed.AccountState
import unnamed.EmptyResponseCallback
import unnamed.HttpRequests
import unnamed.RequestBuilder
import unnamed.StringDecoder
import unnamed.ThemeStorage

object ThemeDao {
    val themeDataBox: Box<ThemeData> = ObjectBox.store.boxFor(ThemeData::class.java)

    @JvmStatic
    fun getCurrentSettingTheme(): ThemeData? {
        return themeDataBox.query {
            equal(ThemeData_.isCurrentTheme, true)
        }.findFirst()
    }

    @JvmStatic
    fun getSingleContactTheme(phoneNumber: String?): ThemeData? {
        // A null or empty number returns null without a query. Otherwise the phone number is
        // matched ignoring case and the first hit is returned.
        return if (phoneNumber.isNullOrEmpty()) null else themeDataBox.query {
            equal(
                ThemeData_.phoneNumber,
                phoneNumber,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
        }.findFirst()
    }

    suspend fun addLike(data: ThemeData) {
        // The flag is flipped first, so the branches below see the new value. For example, an
        // unliked theme with likeCount 4 becomes liked with 5.
        data.isLike = !data.isLike
        data.likeCount += if (data.isLike) {
            1
        } else {
            -1
        }
        if (data.isLike) {
            val showType: String = StringDecoder.decode("")
            val eventName: String = StringDecoder.decode("")
            val adId: String = data.id
            // 上报点赞
            if (!(AccountState.skipReport || AccountState.isReportBlocked())) {
                // The report is built and sent only when neither skipReport nor isReportBlocked
                // applies. The put below runs either way.
                val request = HttpRequests.newRequest(HttpRequests.resolveUrl(StringDecoder.decode("")))
                request.put(StringDecoder.decode(""), showType)
                request.put(StringDecoder.decode(""), eventName)
                request.put(StringDecoder.decode(""), adId)
                request.execute(EmptyResponseCallback())
            }
            themeDataBox.put(data)
        } else if (data.isCurrentTheme) {
            // An unliked theme that is still current is kept, with its updated count.
            themeDataBox.put(data)
        } else if (data.entityId > 0) {
            // An unliked, non-current theme is deleted only if it was stored (entityId above 0).
            // An unstored one is left alone.
            remove(data)
        }
        // Toggles membership in downloadedThemes apart from the like state: a present entry is
        // removed and an absent one is added. Both contains and remove depend on ThemeData
        // equality.
        with(ThemeStorage) {
            if (this.downloadedThemes.contains(data)) {
                this.downloadedThemes.remove(data)
            } else {
                this.downloadedThemes.add(data)
            }
        }
    }

    /**
     * 这里只是取消点赞，并没有取消下载
     */
    suspend fun cancelLike(id: String) {
        // The id is matched ignoring case, and an unknown id returns with no change. A current
        // theme is kept with its like cleared; any other match is deleted.
        val themeData = themeDataBox.query {
            equal(ThemeData_.id, id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        }.findFirst() ?: return
        if (themeData.isCurrentTheme) {
            themeData.isLike = false
            put(themeData)
        } else {
            remove(themeData)
        }

    }

    /**
     * Unlike the id overload, this always keeps the record and only clears the like flag.
     */
    fun cancelLike(themeData: ThemeData) {
        themeData.isLike = false
        put(themeData)

    }

    /**
     * Returns the cached themes for one category (matched ignoring case) and one page.
     */
    fun getClassThemeByPage(classifyId: String, page: Long): List<ThemeData> {
        return themeDataBox.query {
            equal(
                ThemeData_.classifyId,
                classifyId,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            equal(ThemeData_.currentPage, page)
        }.find()
    }

    fun getContactThemeList(): List<ThemeData> {
        return themeDataBox.query {
            equal(ThemeData_.isTheme, true)
        }.find()
    }

    suspend fun getLikeThemeList(): List<ThemeData> {
        return themeDataBox.query {
            equal(ThemeData_.isLike, true)
        }.find()
    }

    fun hasSetTheme(): Boolean {
        // True when at least one stored record has isTheme set.
        return !getContactThemeList().isNullOrEmpty()
    }

    /**
     * 替换该分类缓存的主题，保留当前设置的主题
     */
    fun putClassTheme(list: List<ThemeData>, classifyId: String, page: Long) {
        //判断是否存在当前壁纸
        val current = getCurrentSettingTheme()
        val tempList = list.toMutableList()
        current?.let {
            // If an incoming entry has the current theme's videoUrl, the last such entry is
            // replaced by the stored current record, which keeps its entity id and flags. For
            // example, a match at index 2 replaces tempList[2].
            val index = list.indexOfLast { it.videoUrl == current.videoUrl }
            if (index != -1)
                tempList[index] = current
        }
        // Deletes every non-current record of this category on all pages, not only the given page,
        // before the new list is written.
        themeDataBox.query {
            equal(
                ThemeData_.classifyId,
                classifyId,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            equal(ThemeData_.isCurrentTheme, false)
        }.remove()
        // Tags each item with the category and page. adId becomes an empty string when there is no
        // advertisement.
        tempList.forEach {
            it.classifyId = classifyId
            it.currentPage = page
            it.adId = it.advertisement?.redirectId ?: ""
            put(it)
        }
    }

    /**
     * Returns the id that ObjectBox assigns or keeps for the entity.
     */
    fun put(data: ThemeData): Long {
        return themeDataBox.put(data)
    }

    fun remove(data: ThemeData) = themeDataBox.remove(data)

    /**
     * Only stores each item as given, with one put per item. Like flags and counts are not
     * changed.
     */
    suspend fun addLike(data: List<ThemeData>) {
        data.forEach {
            put(it)
        }
    }

    /**
     * Deletes this category's records for one page, including the current theme, and returns the
     * number removed.
     */
    fun removeClassThemeByPage(classifyId: String, page: Long): Long {
        return themeDataBox.query {
            equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(ThemeData_.currentPage, page)
        }.remove()
    }

}
