/*
 * Downloads the selected theme's media and passes the downloaded file to a collector that applies
 * it. A video goes to WallpaperPickerCollector and the cover image goes to WallpaperFileCollector.
 */
package com.eltaria.callmodule.helper

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope

import unnamed.CallShowUiState
import unnamed.ThemeStorage

/**
 * Suspends until the chosen download flow completes, because collect returns only when that flow
 * ends.
 */
suspend fun CoroutineScope.downWallpaper(
    callShowUiState: CallShowUiState,
    activity: FragmentActivity
) {
    // Both branches read themeData with !!, so it must be set before this call or a
    // NullPointerException is thrown.
    if (callShowUiState.isSelected) {
        //下载视频后设置为视频壁纸
        callShowUiState.repository.downThemeVideo(
            callShowUiState.themeData!!.videoUrl,
            ThemeStorage.instance.getThemeAbsolutePath(callShowUiState.themeData!!.title)
        ).collect(WallpaperPickerCollector(callShowUiState, activity))
    } else {
        //下载图片后设置为系统壁纸
        callShowUiState.repository.downThemeImage(
            callShowUiState.themeData!!.detailCoverUrl,
            ThemeStorage.instance.getPicturesFilePath(callShowUiState.themeData!!.title)
        ).collect(WallpaperFileCollector(callShowUiState, activity))
    }
}
