/*
 * Holds launch-screen state: a lazily built list of phone permission names, a stored flag for
 * notification prompts, and a Live flag for the storage step. requestStoragePermission either
 * finds the storage permissions already held or asks for them through PermissionUtils. It hands
 * each outcome to one of the RequestStoragePermission handlers, which write permissionGranted. The
 * permission list depends on VideoRingtoneHelperIsSupport, which checks the device brand and ROM.
 */
package com.eltaria.callshow.module.launch

import android.app.Application
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.live.Live
import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.PermissionHelper
import unnamed.PrefState
import unnamed.RomVersionChecker
import unnamed.StringDecoder

class LaunchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first access. It always has one entry, and a second is added from Android O (API
     * 26). Two more are added unless the device is Huawei, the primary brand or Xiaomi and passes
     * the support check, in which case the list returns early without them.
     */
    val phonePermissions: ArrayList<String> by lazy {
        val list = arrayListOf(
            StringDecoder.decode("")
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(StringDecoder.decode(""))
        }
        if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() || RomUtils.isXiaomi()) {
            if (VideoRingtoneHelperIsSupport()) {
                return@lazy list
            }
        }
        list.addAll(arrayListOf(StringDecoder.decode(""), StringDecoder.decode("")))
        list
    }

    init {
        // The lists built here are not kept; only the support check takes effect
        if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() || RomUtils.isXiaomi()) {
            if (VideoRingtoneHelperIsSupport()) {
                arrayListOf(
                    StringDecoder.decode("")
                )
            } else {
                arrayListOf(
                    StringDecoder.decode("")
                )
            }
        } else {
            arrayListOf(
                StringDecoder.decode("")
            )
        }
    }

    /**
     * Xiaomi is tested first and judged by the value a content query reports. Huawei and
     * primary-brand devices go by the ROM version check, where any exception counts as
     * unsupported. All other devices get false.
     */
    private fun VideoRingtoneHelperIsSupport(): Boolean {
        val application = getApplication<Application>()
        return when {
            RomUtils.isXiaomi() -> {
                var isHongMiNote2 = false
                ContentQueryHelper.queryFirstString(application) { _, value ->
                    if (value == "") {
                        isHongMiNote2 = true
                    }
                }
                isHongMiNote2
            }
            RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() -> {
                try {
                    RomVersionChecker.isRomVersionAtLeast()
                } catch (ignored: Exception) {
                    false
                }
            }
            else -> false
        }
    }

    val permissionGranted = Live<Boolean>()
    var shouldRequestNotification by PrefState(StringDecoder.decode(""), true)

    /** Asks for the storage permissions; the answer goes on through RequestStoragePermission1 (granted), 2 (denied) or 3 (denied for good). */
    fun requestStoragePermission(activity: FragmentActivity) {
        // Permissions that are already held skip the system request. In the callback,
        // deniedForever is checked before a plain denial, so a permanent refusal goes to handler
        // 3.
        if (PermissionHelper.hasAllPermissions(activity, PermissionHelper.permissionsStorage)) {
            RequestStoragePermission1(this).invoke()
            return
        }
        PermissionUtils.permission(*PermissionHelper.permissionsStorage).callback(PermissionUtils.SingleCallback { allGranted, _, deniedForever, _ ->
            when {
                allGranted -> RequestStoragePermission1(this).invoke()
                deniedForever.isNotEmpty() -> RequestStoragePermission3(this).invoke()
                else -> RequestStoragePermission2(this).invoke()
            }
        }).request()
    }
}
