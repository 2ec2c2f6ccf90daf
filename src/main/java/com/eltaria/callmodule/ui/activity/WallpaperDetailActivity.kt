/*
 * Screen that previews one wallpaper and applies it, with its route fields filled from the intent
 * by the injector before initView runs. initView wires the back and setting buttons and, for
 * static wallpapers only, loads sourceUrl as a bitmap into the thumbnail while the loading view is
 * shown. Tapping setting builds a ThemeData, sorts the helper's permissions into groups, and
 * starts a permission request whose callback receives the helper, this activity and its
 * lifecycleScope. The result for request 1000 ends the flow, and getBinding inflates the layout by
 * hand, checking every view.
 */
package com.eltaria.callmodule.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import callshow.common.view.FakeStatusBar
import callshow.common.view.LoadingView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityWallpaperDetailBinding

import unnamed.CallShowUiState
import unnamed.PermissionResultListener2
import unnamed.DiskCacheStrategies
import com.bumptech.glide.Glide
import unnamed.PermissionBuilder as PermissionRequester2
import unnamed.StringDecoder
import unnamed.TaskScheduler
import unnamed.WallpaperApplier
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.ViewTarget
import unnamed.WallpaperDownloadCallback
import unnamed.setGone

@Route(path = "/fakepage/WallpaperDetailActivity")
class WallpaperDetailActivity : AbstractActivity<ActivityWallpaperDetailBinding>(), PermissionResultListener2 {

    /**
     * Stays 0 when no extra is supplied; it is passed on as a string in createNewThemeData.
     */
    @Autowired
    @JvmField
    var id: Long = 0L

    /**
     * Decides how the URLs are read: true means sourceUrl is a video and sourceUrlSmall its cover;
     * false means sourceUrl is the image itself.
     */
    @Autowired
    @JvmField
    var isDynamicWallpaper: Boolean = false

    @Autowired
    @JvmField
    var title: String = StringDecoder.decode("")

    @Autowired
    @JvmField
    var sourceUrl: String = StringDecoder.decode("")

    @Autowired
    @JvmField
    var sourceUrlSmall: String = StringDecoder.decode("")

    /**
     * Created on the first setting tap. The loading callback posts to the UI thread before
     * touching views: a true flag also shows a long toast, and the loading view is hidden in both
     * cases.
     */
    private val wallpaperSettingHelper by lazy {
        CallShowUiState().apply {
            onLoadingChanged = {
                TaskScheduler.runOnUiThread {
                    if (it) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    }
                    binding.loadingView.setGone()
                }
            }
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llSetting.setOnClickListener {
            startSetWallpaper()
        }

        // Dynamic wallpapers get no preview load here, so the thumbnail is left as the layout
        // defines it.
        if (!isDynamicWallpaper) {
            binding.loadingView.showTip(StringDecoder.decode(""))
            // A custom ViewTarget sets the bitmap manually and hides the loading view on both
            // success and failure, so the spinner never stays up.
            Glide.with(this)
                .asBitmap()
                .load(sourceUrl)
                .diskCacheStrategy(DiskCacheStrategies.DEFAULT)
                .into(object : ViewTarget<View, Bitmap>(binding.ivThumbnail) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.loadingView.hide()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.ivThumbnail.setImageBitmap(resource)
                        binding.loadingView.hide()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * The loading tip is shown first and is hidden later either by the helper's callback or by
     * onActivityResult.
     */
    private fun startSetWallpaper() {
        binding.loadingView.showTip(StringDecoder.decode(""))
        wallpaperSettingHelper.apply {
            themeData = createNewThemeData()
            isSelected = isDynamicWallpaper
            // Copying tabTitles into a new set keeps the removals below from changing the helper's
            // own collection.
            val permissions = HashSet<String>(tabTitles)
            val specialPermissions = HashSet<String>()
            // Background location is not requested together with the normal permissions
            var requireBackgroundLocation = false
            if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                val osVersion = Build.VERSION.SDK_INT
                val targetSdkVersion = applicationInfo.targetSdkVersion
                // For example, SDK 30 with target 30 removes background location and flags it for
                // a separate request. SDK 30 with target 29, or SDK 29, keeps it in the normal
                // set. SDK 28 moves it into specialPermissions.
                if (osVersion >= 30 && targetSdkVersion >= 30) {
                    permissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                    requireBackgroundLocation = true
                } else if (osVersion < 29) {
                    permissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                    specialPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                }
            }
            // The request result goes to WallpaperDownloadCallback, which is built around the
            // configured helper.
            PermissionRequester2(
                this@WallpaperDetailActivity,
                null,
                permissions,
                requireBackgroundLocation,
                specialPermissions
            ).request(WallpaperDownloadCallback(this, this@WallpaperDetailActivity, lifecycleScope))
        }
    }

    /**
     * For example, id 42 becomes "42". A dynamic wallpaper sets videoUrl to sourceUrl and the
     * cover to sourceUrlSmall, while a static one uses sourceUrl as the cover and leaves videoUrl
     * unset.
     */
    private fun createNewThemeData(): ThemeData {
        return ThemeData().apply {
            id = this@WallpaperDetailActivity.id.toString()
            isTheme = true
            title = this@WallpaperDetailActivity.title
            type = 2
            if (isDynamicWallpaper) {
                videoUrl = sourceUrl
                detailCoverUrl = sourceUrlSmall
            } else {
                detailCoverUrl = sourceUrl
            }
        }
    }

    override fun initData() {
    }

    /** The wallpaper picker (request 1000, WallpaperPickerCollector) returns: done when the app's wallpaper now runs. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored once the superclass has handled them.
        if (requestCode != 1000) return
        // Hidden whatever the picker returned, so a cancelled pick does not leave the spinner up.
        binding.loadingView.setGone()
        // The screen finishes with RESULT_OK only if the app's live wallpaper is actually running;
        // otherwise it stays open so the user can try again.
        if (WallpaperApplier.isLiveWallpaperRunning(this)) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Lookups run in a fixed order, and each one updates missingId first, so the exception names
     * the first view the layout lacks.
     */
    override fun getBinding(inflater: LayoutInflater): ActivityWallpaperDetailBinding {
        val view = inflater.inflate(R.layout.activity_wallpaper_detail, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.fake_status_bar
        val fakeStatusBar: FakeStatusBar? = view.findViewById(missingId)
        if (fakeStatusBar != null) {
            missingId = R.id.iv_back
            val ivBack: ImageView? = view.findViewById(missingId)
            if (ivBack != null) {
                missingId = R.id.iv_thumbnail
                val ivThumbnail: ImageView? = view.findViewById(missingId)
                if (ivThumbnail != null) {
                    missingId = R.id.ll_setting
                    val llSetting: LinearLayout? = view.findViewById(missingId)
                    if (llSetting != null) {
                        missingId = R.id.loading_view
                        val loadingView: LoadingView? = view.findViewById(missingId)
                        if (loadingView != null) {
                            missingId = R.id.player_view_parent
                            val playerViewParent: FrameLayout? = view.findViewById(missingId)
                            if (playerViewParent != null) {
                                // The root is cast to ConstraintLayout, which throws if the
                                // layout's root is another type.
                                return ActivityWallpaperDetailBinding(
                                    view as ConstraintLayout,
                                    fakeStatusBar,
                                    ivBack,
                                    ivThumbnail,
                                    llSetting,
                                    loadingView,
                                    playerViewParent
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing id into its resource name and appends it to the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }
}
