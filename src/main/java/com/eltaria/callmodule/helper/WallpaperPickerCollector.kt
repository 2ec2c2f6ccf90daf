/*
 * Takes the downloaded video and applies it as a video wallpaper through WallpaperApplier. It uses
 * the absolute theme path built from the title instead of the emitted File.
 */
package com.eltaria.callmodule.helper

import androidx.fragment.app.FragmentActivity

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

import unnamed.CallShowUiState
import unnamed.ThemeStorage
import unnamed.WallpaperApplier
import unnamed.WallpaperApplyListener
import unnamed.PermissionResultListener2

/**
 * 收到下载好的视频后将其设置为视频壁纸
 */
class WallpaperPickerCollector(
    private val callShowUiState: CallShowUiState,
    private val activity: FragmentActivity
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (value != null) {
            val themeAbsolutePath = ThemeStorage.instance.getThemeAbsolutePath(
                callShowUiState.themeData!!.title
            )
            // If the activity does not implement PermissionResultListener2, this throws
            // IllegalArgumentException before anything is applied.
            require(activity is PermissionResultListener2) {
                "activity need to implements IWallpaper"
            }
            WallpaperApplier.applyWallpaper(
                themeAbsolutePath,
                false,
                activity,
                1000,
                WallpaperApplyListener()
            )
        } else {
            // No video was emitted, so only the loading callback, if set, receives false.
            callShowUiState.onLoadingChanged?.invoke(false)
        }
    }
}
