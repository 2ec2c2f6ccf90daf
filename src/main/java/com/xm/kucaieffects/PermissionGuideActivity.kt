package com.xm.kucaieffects

import androidx.fragment.app.FragmentActivity
import com.telravik.tool.utils.permission.PermissionGuideActivity as GuideActivity

/** The effects pages' entry to the permission guide page: asks with the tips shown and reports back. */
object PermissionGuideActivity {

    interface PermissionCallback {
        fun onResult(isAllGranted: Boolean, deniedPermissions: List<String>?) =
            onPermissionResult(isAllGranted, deniedPermissions?.toMutableList())

        fun onPermissionResult(success: Boolean, deniedPermissions: MutableList<String>?) {}
    }

    fun launch(activity: FragmentActivity, tips: String, permissions: ArrayList<String>, callback: PermissionCallback) =
        GuideActivity.launch(activity, tips, { all, _, denied -> callback.onResult(all, denied) }, permissions)
}
