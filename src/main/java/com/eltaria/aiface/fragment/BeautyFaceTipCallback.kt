/*
 * Runs when invoked with any Boolean and queues a face-upload tip dialog on the beauty fragment's
 * lifecycle scope. The dialog block gets an action that opens the album with request code 22
 * (initialIndex 0 plus 22), the code the fragment's onActivityResult then receives.
 */
package com.eltaria.aiface.fragment

import androidx.lifecycle.lifecycleScope
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipBlock
import com.eltaria.aiface.dialog.ChangeFaceUploadFaceTipDialog

class BeautyFaceTipCallback(private val fragment: BeautyFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val action = BeautyOpenPhotoSelect(fragment, BeautyFragment.initialIndex + 22)
        val vipDialog: ChangeFaceUploadFaceTipDialog = ChangeFaceUploadFaceTipDialog()
        // The block starts only once the fragment's lifecycle is at least RESUMED, and is
        // suspended whenever it drops below that state.
        fragment.lifecycleScope
            .launchWhenResumed(
                ChangeFaceUploadFaceTipBlock(
                    changeFaceUploadFaceTipDialog = vipDialog,
                    action = action,
                    tipLayoutResult = 1,
                    tipTitle = "",
                    tipDesc = "用于合成美颜照片",
                    childFragmentManager = fragment.childFragmentManager
                )
            )
    }
}
