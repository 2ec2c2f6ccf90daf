/*
 * Keeps one loading dialog reference for the activity and its subclasses. Each showLoading variant
 * hides the current dialog if it is showing, then creates and shows a new one. dismissLoading
 * hides it later on a coroutine.
 */
package com.eltaria.callmodule.ui.activity

import androidx.viewbinding.ViewBinding
import com.eltaria.callmodule.simple.base.SimpleActivity
import com.eltaria.callmodule.ui.dialog.LoadingDialog
import unnamed.CoroutineLauncher

abstract class BaseLoadingActivity<T : ViewBinding>(
    val layout: Int
) : SimpleActivity<T>(layout)  {

    private var loadingDialog: LoadingDialog? = null

    /**
     * Waits via CoroutineLauncher.delay(100) before checking, so the dialog hidden is whichever
     * one is stored when the delay ends.
     */
    open fun dismissLoading() {
            CoroutineLauncher.launch(this) {
                CoroutineLauncher.delay(100)
                // If the stored dialog is not showing, nothing is hidden and the field stays set.
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.hideDialog()
                    loadingDialog = null
                }
            }
    }

    open fun showLoading() {
        showLoading("")
    }

    open fun showLoading(title: String) {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.hideDialog()
        }
        // The false fills the showBackground slot, matching the two-argument overload's parameter.
        loadingDialog = LoadingDialog(this, title, false)
        loadingDialog!!.showDialog()
    }

    open fun showLoading(
        title: String,
        showBackground: Boolean
    ) {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.hideDialog()
        }
        loadingDialog =
            LoadingDialog(this, title, showBackground)
        loadingDialog!!.showDialog()
    }

}
