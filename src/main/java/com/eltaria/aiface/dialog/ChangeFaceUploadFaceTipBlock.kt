/*
 * A suspend function object that copies its click action, layout choice, title and description
 * into a tip dialog and then shows it through the given fragment manager. The values are set
 * before show because the dialog reads them later, when its view is created.
 */
package com.eltaria.aiface.dialog

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope

/** Shows [changeFaceUploadFaceTipDialog] with its tip; run by the page once it is resumed. */
class ChangeFaceUploadFaceTipBlock(
    private val changeFaceUploadFaceTipDialog: ChangeFaceUploadFaceTipDialog,
    private val action: () -> Unit,
    private val tipLayoutResult: Int,
    private val tipTitle: String,
    private val tipDesc: String,
    private val childFragmentManager: FragmentManager,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call overwrites the dialog's values, so the last values set are the ones shown. show
     * does nothing once the manager's state is saved.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        changeFaceUploadFaceTipDialog.itemClick = action
        changeFaceUploadFaceTipDialog.tipLayout = tipLayoutResult
        changeFaceUploadFaceTipDialog.title = tipTitle
        changeFaceUploadFaceTipDialog.desc = tipDesc
        changeFaceUploadFaceTipDialog.show(childFragmentManager)
    }
}
