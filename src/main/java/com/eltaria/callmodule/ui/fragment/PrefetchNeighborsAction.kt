/*
 * Queues prefetches of the video URLs of the items next to a given position in the view model's
 * theme list.
 */
package com.eltaria.callmodule.ui.fragment

import unnamed.PrefetchManager

private class PrefetchNeighborsAction(private val position: Int, private val fragment: ThemeShowFragment) {
    fun prefetchNeighbors() {
        if (position + 1 < fragment.viewModel.themeList.size) {
            PrefetchManager.enqueuePrefetch(fragment.viewModel.themeList[position + 1].videoUrl)
        }
        // The previous item is queued only when its index is 1 or more. Position 3 queues items 4
        // and 2, while position 1 queues only item 2.
        if (position - 1 > 0 && position - 1 < fragment.viewModel.themeList.size) {
            PrefetchManager.enqueuePrefetch(fragment.viewModel.themeList[position - 1].videoUrl)
        }
    }
}
