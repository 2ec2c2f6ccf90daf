package com.eltaria.callmodule.ui.permission.fake.activity

import androidx.fragment.app.Fragment
import unnamed.RomPermissionManager

/** The DuoTing channel's permission page: it has none of its own, so the permission list opens for the result. */
class DuoTingPermissionListActivity private constructor() {
    companion object {
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            fragment ?: return
            RomPermissionManager.getInstance().requestFragmentPermissions(fragment, requestCode, true)
        }
    }
}
