/*
 * Builds, once at construction, a list of permission entries that depends on the API level and on
 * whether the device is Huawei, Honor or Xiaomi. requestPermissions shows a PermissionTipsDialog,
 * logs an event, and then hands a copy of that list to PermissionRequester2, with results routed
 * to NewUserFlashCallback. The ViewModel also holds a tip view, the dialog, four ad handlers and a
 * tipShown flag that dismissAndFinish reports. onCleared releases the view and destroys whichever
 * ad handlers were set.
 */
package com.eltaria.callmodule.guide.flash

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import callshow.common.view.RewardVideoAdTipView

import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.ui.permission.PermissionTipsDialog
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.BrandChecker
import unnamed.ConsentManager
import unnamed.ContentQueryHelper
import unnamed.NewUserFlashCallback
import unnamed.PermissionBuilder as PermissionRequester2
import unnamed.RomVersionChecker
import unnamed.StringDecoder
import unnamed.trackEventWithPairs
import unnamed.withArguments

class NewUserFlashViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The mutable backing field is public, so writers use it directly while observers use
     * flashEnabledState, which is the same object typed as read-only.
     */
    val _flashEnabledState = MutableLiveData<Boolean>()
    val flashEnabledState : LiveData<Boolean> = _flashEnabledState

    /**
     * The lint suppression covers keeping a view in a ViewModel; onCleared drops the reference.
     */
    @SuppressLint("StaticFieldLeak")
    var rewardTipView: RewardVideoAdTipView? = null
    var permissionDialog: PermissionTipsDialog? = null
    /**
     * Starts with one entry and adds a second on API 26 and above; the brand checks below then add
     * zero or two more.
     */
    val permissions = mutableListOf(
        StringDecoder.decode(""),
    ).apply {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            add(StringDecoder.decode(""))
        }
        if(RomUtils.isHuawei() || BrandChecker.isHonor() || RomUtils.isXiaomi()){
            // 是否支持视频铃声
            val application = getApplication<Application>()
            // result is read right after queryFirstString returns, so it holds the callback's
            // value only if the callback has already run; otherwise it stays false.
            val hasNoRing = if(RomUtils.isXiaomi()){
                var result = false
                ContentQueryHelper.queryFirstString(application) { supported, _ ->
                    result = supported
                }
                result
            } else if(RomUtils.isHuawei() || BrandChecker.isHonor()){
                // Any exception from the version check counts as false, which leads to the two
                // entries being added.
                try {
                    RomVersionChecker.isRomVersionAtLeast()
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
            // For example, on Xiaomi with supported true, nothing is added here; with false, two
            // entries are added, just as on other brands.
            if(!hasNoRing){
            add(StringDecoder.decode(""))
            add(StringDecoder.decode(""))
            }
        } else {
            addAll(listOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            ))
        }
    }

    var bannerAdHandler: XYAdHandler?= null
    var nativeAdHandler: XYAdHandler?= null
    var splashAdHandler: XYAdHandler?= null
    var videoAdHandler: XYAdHandler?= null

    /**
     * Starts false and is passed to ConsentManager.onGuideFinished when the guide closes.
     */
    var tipShown = false

    fun requestPermissions(activity: FragmentActivity) {
        val dialog = PermissionTipsDialog().apply {
            withArguments(
                StringDecoder.decode("") to StringDecoder.decode(""),
            )
        }
        // commitNowAllowingStateLoss adds the dialog synchronously and does not throw if the
        // activity state is already saved, though the addition may then be lost on restore.
        activity.supportFragmentManager.beginTransaction()
            .apply {
                add(dialog, PermissionTipsDialog::class.java.simpleName)
            }.commitNowAllowingStateLoss()
        permissionDialog = dialog

        trackEventWithPairs(
            StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to StringDecoder.decode("")
        )

        // Copying into a HashSet merges duplicates and lets the removals below leave the
        // ViewModel's list unchanged.
        val permissions = HashSet<String>(this.permissions)
        val modalPermissions = HashSet<String>()
        var flashEnabled = false
        // ACCESS_BACKGROUND_LOCATION权限的特殊处理
        if (permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            val sdkInt = Build.VERSION.SDK_INT
            val targetSdkVersion: Int = activity.applicationInfo.targetSdkVersion
            // 定位权限 & Android 11+ & targetSdk >= Android 11
            if (sdkInt >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                flashEnabled = true
                permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else if (sdkInt < Build.VERSION_CODES.Q) {
                // Android 10以下不请求该权限
                permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                modalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        // The requester receives the pruned set, the flag and the modal set; NewUserFlashCallback
        // receives this ViewModel to handle the outcome.
        PermissionRequester2(activity, null, permissions, flashEnabled, modalPermissions)
            .request(NewUserFlashCallback(this))
    }

    fun dismissAndFinish(activity: FragmentActivity) {
        // tipShown is reported before the activity finishes.
        ConsentManager.onGuideFinished(tipShown)
        activity.finish()
    }

    /**
     * Each ad handler is destroyed only if it was assigned; the view is released by nulling the
     * field.
     */
    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        bannerAdHandler?.destroy()
        nativeAdHandler?.destroy()
        splashAdHandler?.destroy()
        videoAdHandler?.destroy()
    }
}
