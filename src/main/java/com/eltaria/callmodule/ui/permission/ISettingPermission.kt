package com.eltaria.callmodule.ui.permission

import androidx.fragment.app.FragmentActivity

/** Checks a setting permission and asks for it when missing; [callback] gets whether it is granted. */
interface ISettingPermission {
    fun checkAndRequestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit)
}
