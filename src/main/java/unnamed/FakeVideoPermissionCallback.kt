/*
 * Handles the result of a permission request made from a fake video detail fragment. On both grant
 * and denial, the fragment's permission tips dialog is dismissed first if one is showing. On
 * grant, the fragment's current theme is marked selected and applied through its settings helper.
 * On denial, a flag is saved to the key-value store.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoDetailFragment
import com.eltaria.callmodule.helper.CallShowSettingHelper

class FakeVideoPermissionCallback(private val f: BaseFakeVideoDetailFragment<*>) :
    PermissionHelper.PermissionCallback2() {
    override fun onGranted() {
        val fragment: BaseFakeVideoDetailFragment<*> = f
        val dialog: DialogFragment? = fragment.otherPermissionTipsDialog
        // dismissAllowingStateLoss still dismisses the dialog after the fragment's state has been
        // saved, where a plain dismiss would throw.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss()
        }
        val data: ThemeData? = fragment.getThemeData()
        // With no theme data nothing is selected or applied; the apply step is also skipped when
        // the fragment has no settings helper.
        if (data != null) {
            val detailFragment: BaseFakeVideoDetailFragment<*> = fragment
            detailFragment.onItemSelected(StringDecoder.decode(""))
            val helper: CallShowSettingHelper? = detailFragment.callShowSettingHelper
            if (helper != null) {
                helper.applyTheme(
                    detailFragment.requireActivity(),
                    "",
                    data
                )
            }
        }
    }

    override fun onDenied() {
        // The parent's denial handling runs before the dialog is dismissed and the flag is stored.
        super.onDenied()
        val fragment: BaseFakeVideoDetailFragment<*> = f
        val dialog: DialogFragment? = fragment.otherPermissionTipsDialog
        if (dialog != null) {
            dialog.dismissAllowingStateLoss()
        }
        CacheStore.mmkv.encode(StringDecoder.decode(""), true)
    }
}
