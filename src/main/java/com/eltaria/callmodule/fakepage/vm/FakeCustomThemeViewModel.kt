/*
 * Keeps a LiveData list of videos read from the device's external video store, and reloads it
 * whenever a content observer on that store fires. The observer is registered in init and
 * unregistered in onCleared, so it lives exactly as long as the view model. loadVideos checks a
 * runtime permission first, then runs a MediaStore query on a background dispatcher inside
 * viewModelScope and posts the rows it builds. A denied permission or any exception during the
 * query hands the LiveData to StringUtils2.postEmptyList instead.
 */
package com.eltaria.callmodule.fakepage.vm

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltaria.callmodule.data.model.VideoInfo
import unnamed.AppDispatchers
import unnamed.CoroutineLauncher
import unnamed.SettingsContentObserver
import unnamed.StringDecoder
import unnamed.StringUtils2

class FakeCustomThemeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written from a background thread through postValue, while videoListData exposes the same
     * object read-only to observers.
     */
    val videos = MutableLiveData<List<VideoInfo>>()
    val videoListData: LiveData<List<VideoInfo>> = videos

    /**
     * The callback reloads with the application context, so no activity is held. The no-argument
     * Handler binds to the calling thread's Looper, so the view model must be built on a looper
     * thread.
     */
    val videoObserver = SettingsContentObserver({
        loadVideos(getApplication())
    }, Handler())

    init {
        // Reload the video list whenever the external video store changes, until the view model is cleared
        application.contentResolver.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            true,
            videoObserver
        )
    }

    /**
     * Unregistering here keeps the resolver from calling loadVideos after viewModelScope has been
     * cancelled.
     */
    override fun onCleared() {
        getApplication<Application>().contentResolver.unregisterContentObserver(videoObserver)
        super.onCleared()
    }

    fun hasVideoPermission(context: Context): Boolean {
        // checkSelfPermission exists only from API 23, so older devices always get false and
        // therefore only ever receive the empty-list path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
        else
            false
    }

    /**
     * Returns nothing; the result arrives asynchronously through videos.
     */
    fun loadVideos(context: Context) {
        if (hasVideoPermission(context)) {
            CoroutineLauncher.launch(
                viewModelScope,
                AppDispatchers.background
            ) {
                // Rows are collected locally and published in one post, so observers never see a
                // partly filled list.
                val videoList = ArrayList<VideoInfo>()
                val projection = arrayOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                val selection = StringDecoder.decode("")
                val selectionArgs = arrayOf(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
                )
                val sortOrder = StringDecoder.decode("")
                try {
                    val cursor = context.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder
                    )
                    // A null cursor skips this block, so nothing is posted and observers keep the
                    // previous value.
                    cursor?.use {
                        // getColumnIndexOrThrow throws if a projected column is absent, which
                        // lands in the catch below.
                        val idIndex = it.getColumnIndexOrThrow(StringDecoder.decode(""))
                        val nameIndex = it.getColumnIndexOrThrow(StringDecoder.decode(""))
                        val dataIndex = it.getColumnIndexOrThrow(StringDecoder.decode(""))
                        val sizeIndex = it.getColumnIndexOrThrow(StringDecoder.decode(""))
                        val durationIndex = it.getColumnIndexOrThrow(StringDecoder.decode(""))
                        // Each row becomes one VideoInfo, appended in the order set by sortOrder.
                        while (it.moveToNext()) {
                            val video = VideoInfo().apply {
                                id = it.getInt(idIndex)
                                title = it.getString(nameIndex)
                                path = it.getString(dataIndex)
                                size = it.getLong(sizeIndex)
                                duration = it.getLong(durationIndex)
                            }
                            videoList.add(video)
                        }
                        it.close()
                        // postValue is required because this runs off the main thread, where
                        // setValue would throw.
                        videos.postValue(videoList)
                    }
                } catch (e: Exception) {
                    StringUtils2.postEmptyList(videos)
                }
            }
        } else {
            StringUtils2.postEmptyList(videos)
        }
    }


}
