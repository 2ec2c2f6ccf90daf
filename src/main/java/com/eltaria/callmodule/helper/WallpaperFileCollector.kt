/*
 * Takes the downloaded image and sets it as the system wallpaper, reporting the outcome through a
 * PermissionResultCallback4 built from the activity and the UI state. For a non-null value it
 * decodes the theme's pictures file and scales it to the screen. It then calls the
 * WallpaperManager overload that matches the SDK level. A missing manager, an undecodable file or
 * an IOException is reported as false.
 */
package com.eltaria.callmodule.helper

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils

import java.io.File
import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import unnamed.CallShowUiState
import unnamed.PermissionResultCallback4
import unnamed.RomUtils2 as RomChecker
import unnamed.ThemeStorage
import unnamed.StringDecoder
import unnamed.WallpaperBitmapUtils

/**
 * 收到下载好的图片后将其设置为系统壁纸
 */
class WallpaperFileCollector(
    private val callShowUiState: CallShowUiState,
    private val activity: FragmentActivity
) : FlowCollector<File?> {
    /**
     * A null value skips the wallpaper work; it only shows a toast and passes false to the loading
     * callback.
     */
    override suspend fun emit(value: File?) {
        if (value != null) {
            // The path is rebuilt from the theme title instead of being taken from value. It must
            // equal the path that downWallpaper passed to downThemeImage, or the decode will not
            // find the file.
            val wallpaperPicturesFilePath = ThemeStorage.instance.getPicturesFilePath(
                callShowUiState.themeData!!.title
            )
            val callback = PermissionResultCallback4(
                activity,
                callShowUiState
            )
            val wallpaperManager = WallpaperManager.getInstance(callback.getContext())
            RomChecker.isRom("MIUI")
            if (wallpaperManager != null) {
                // decodeFile returns null for a missing or undecodable file, and that case reports
                // false without touching the wallpaper.
                val bitmap = BitmapFactory.decodeFile(wallpaperPicturesFilePath)
                if (bitmap == null) {
                    callback.onResult(false)
                } else if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        val screenBitmap = WallpaperBitmapUtils.fitToScreen(callback.getContext(), bitmap)
                        // Hints the wallpaper size as the screen size, matching the bitmap that
                        // fitToScreen produced.
                        wallpaperManager.suggestDesiredDimensions(
                            WallpaperBitmapUtils.getScreenWidth(callback.getContext()),
                            WallpaperBitmapUtils.getScreenHeight(callback.getContext())
                        )
                        val wallpaperId = wallpaperManager.setBitmap(
                            screenBitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM
                        )
                        // VIVO 上返回 0 表示设置失败
                        if (RomChecker.isRom("VIVO") && wallpaperId == 0) {
                            callback.onResult(false)
                            return
                        }
                        // The early returns stop the trailing onResult(false) from also running
                        // after a success.
                        callback.onResult(true)
                        return
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Reached only after an IOException was caught above.
                    callback.onResult(false)
                } else {
                    try {
                        val screenBitmap = WallpaperBitmapUtils.fitToScreen(callback.getContext(), bitmap)
                        wallpaperManager.suggestDesiredDimensions(
                            WallpaperBitmapUtils.getScreenWidth(callback.getContext()),
                            WallpaperBitmapUtils.getScreenHeight(callback.getContext())
                        )
                        // The older overload returns no id, so success is assumed unless it throws
                        // an IOException.
                        wallpaperManager.setBitmap(screenBitmap)
                        callback.onResult(true)
                        return
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    callback.onResult(false)
                }
            } else {
                // A null WallpaperManager counts as a failure.
                callback.onResult(false)
            }
        } else {
            // The callback is not called here; the UI state's loading callback, if set, receives
            // false instead.
            ToastUtils.showLong(StringDecoder.decode(""))
            callShowUiState.onLoadingChanged?.invoke(false)
        }
    }
}
