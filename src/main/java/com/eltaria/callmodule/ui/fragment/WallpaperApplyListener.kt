/*
 * Handles the wallpaper applier's callbacks. Errors are ignored, and an apply action starts the
 * video wallpaper service, then marks the given activity as successful and finishes it.
 */
package com.eltaria.callmodule.ui.fragment

import android.app.Activity
import com.eltaria.wallpapersdk.service.VideoWallpaperService
import unnamed.WallpaperApplier

class WallpaperApplyListener(private val fragment: ThemeShowFragment) : WallpaperApplier.ApplyListener {

    override fun onError(msg: String?) {
    }

    /**
     * The service starts from the fragment's context even when context is null; only setting the
     * result and finishing are skipped in that case.
     */
    override fun onActionApply(context: Activity?) {
        VideoWallpaperService.startWallpaper(fragment.requireContext())
        context?.setResult(Activity.RESULT_OK)
        context?.finish()
    }
}
