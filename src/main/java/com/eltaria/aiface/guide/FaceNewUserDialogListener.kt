package com.eltaria.aiface.guide

import unnamed.MmkvStore2

/** After the reward ad of "try another template": the new-user reward ad counts as shown, and the next template is shown. */
class FaceNewUserDialogListener(private val dialog: FaceNewUserDialog) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        MmkvStore2.encode(FaceNewUserDialog.KEY_REWARD_AD_SHOWN, true)
        dialog.showNext()
    }
}
