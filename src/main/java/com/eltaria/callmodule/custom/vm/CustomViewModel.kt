/*
 * Queries the external video MediaStore and publishes the rows as VideoInfo objects through
 * videoListLiveData. getVideoList builds the projection, filter and sort order, runs the query,
 * reads five columns per row into a list and posts it with postValue, so it can be called off the
 * main thread. A query exception or a failure while reading posts an empty list instead, and a
 * null cursor posts nothing.
 */
package com.eltaria.callmodule.custom.vm

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltaria.callmodule.data.model.VideoInfo
import unnamed.StringDecoder
import unnamed.postEmptyList

class CustomViewModel : ViewModel() {

    val videoListLiveData = MutableLiveData<List<VideoInfo>>()

    /**
     * 加载视频列表
     */
    suspend fun getVideoList(context: Context) {
        val videoList = mutableListOf<VideoInfo>()
        // The same five column names are looked up again on the cursor below, so both places must
        // change together.
        val columns = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        val selection = StringDecoder.decode("")
        // ContentResolver binds these in order to the ? placeholders in selection.
        val selectionArgs = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        val sortOrder = StringDecoder.decode("")

        val cursor = try {
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns,
                selection,
                selectionArgs,
                sortOrder
            )
        } catch (e: Exception) {
            videoListLiveData.postEmptyList()
            return
        }

        if (cursor == null) return

        try {
            cursor.use { c ->
                val idColumnIndex = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                val nameColumnIndex = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                val dataColumnIndex = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                val sizeColumnIndex = c.getColumnIndexOrThrow(StringDecoder.decode(""))
                val durationColumnIndex =
                    c.getColumnIndexOrThrow(StringDecoder.decode(""))

                // The cursor starts before the first row, so a query with no matches still posts
                // an empty list.
                while (c.moveToNext()) {

                    val videoInfo = VideoInfo().apply {
                        id = c.getInt(idColumnIndex)
                        title = c.getString(nameColumnIndex)
                        path = c.getString(dataColumnIndex)
                        size = c.getLong(sizeColumnIndex)
                        duration = c.getLong(durationColumnIndex)
                    }

                    videoList.add(videoInfo)
                }
                c.close()
                videoListLiveData.postValue(videoList)
            }
        } catch (e: Exception) {
            videoListLiveData.postEmptyList()
        }
    }
}
