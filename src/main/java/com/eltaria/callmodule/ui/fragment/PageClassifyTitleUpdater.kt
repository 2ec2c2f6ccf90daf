/*
 * Shows the view model's lastQueryKey as the classify title on the item view at the view model's
 * current page.
 */
package com.eltaria.callmodule.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.eltaria.callmodule.ui.view.VideoItemView

private class PageClassifyTitleUpdater(private val fragment: ThemeShowFragment) {
    fun update() {
        val safeRawVal = fragment.viewModel
        // Page 0 is skipped. Nothing happens unless the layout manager currently has a
        // VideoItemView at that position.
        if (safeRawVal.page > 0 && fragment.layoutManager.findViewByPosition(safeRawVal.page) is VideoItemView) {
            (fragment.layoutManager.findViewByPosition(safeRawVal.page) as VideoItemView?)?.setClassifyTitle(safeRawVal.lastQueryKey)
        }
    }
}
