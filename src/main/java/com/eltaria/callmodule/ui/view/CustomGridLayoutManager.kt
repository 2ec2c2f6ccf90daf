/*
 * A grid layout manager that catches and logs an IndexOutOfBoundsException thrown by a layout
 * pass, and turns off predictive item animations.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A GridLayoutManager that survives the list changing under a layout pass. */
class CustomGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * With this false, RecyclerView runs no predictive pre-layout for item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
