/*
 * Routes a permission check to a brand-specific implementation chosen from the device ROM, and
 * passes its boolean result to the caller.
 */
package com.eltaria.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.RomUtils
import unnamed.BrandChecker

object CallshowPermissionManager {

    fun checkAndRequestPermission(activity: FragmentActivity,fromSource: String, block: (Boolean) -> Unit) {
        // Pick the permission flow that matches the device ROM
        val permissionImpl = when {
            // The branches are checked in order, so Huawei or the primary brand wins; any ROM that
            // matches no branch falls through to OVPermissionImpl.
            RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() -> HuaweiPermissionImpl(fromSource)
            RomUtils.isXiaomi() -> XiaomiPermissionImpl(fromSource)
            else -> OVPermissionImpl(fromSource)
        }
        permissionImpl.checkAndRequestPermission(activity) { block(it) }
    }

}
