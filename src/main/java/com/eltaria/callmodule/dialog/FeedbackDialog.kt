/*
 * Shows feedback choices from FeedbackAdapter in a two-column grid and wires the close,
 * other-feedback and submit buttons to their listeners. Items whose type is 2 take one span and so
 * sit two per row, while every other item spans the full width. An item decoration adds spacing
 * only to view types 2 and 3. The adapter is exposed through getFeedbackAdapter so that the same
 * instance can be read elsewhere in the module.
 */
package com.eltaria.callmodule.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import callshow.common.base.BaseFragmentDialog

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogFeedbackBinding
import com.eltaria.callmodule.dialog.adapter.FeedbackAdapter

import unnamed.FeedbackDialogClickListener
import unnamed.FeedbackDismissClickListener
import unnamed.FeedbackSubmitClickListener
import unnamed.StringDecoder
import unnamed.trackEventWithOptionalProps

class FeedbackDialog : BaseFragmentDialog<ViewBinding>() {
    private val feedbackAdapter by lazy(LazyThreadSafetyMode.NONE) { FeedbackAdapter() }
    internal fun getFeedbackAdapter() = feedbackAdapter
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogFeedbackBinding.inflate(inflater)
    }

    override fun initData() {
    }

    /**
     * Insets the dialog content by 32dp on the left and right, with no vertical inset.
     */
    override fun getPadding(): Rect = Rect(
        resources.getDimensionPixelSize(R.dimen.base_dp_32),
        0,
        resources.getDimensionPixelSize(R.dimen.base_dp_32),
        0
    )

    override fun initView(bundle: Bundle?) {
        trackEventWithOptionalProps(StringDecoder.decode(""))
        (binding as DialogFeedbackBinding).apply {
            ivClose.setOnClickListener(FeedbackDismissClickListener(this@FeedbackDialog))
            tvOtherFeedback.setOnClickListener(FeedbackDialogClickListener(this@FeedbackDialog))
            val spanCount = 2
            val layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Reads the adapter's item list by position, so that list must stay in step
                    // with the adapter's item count.
                    override fun getSpanSize(position: Int): Int =
                        if (feedbackAdapter.items[position].type == 2) 1
                        else spanCount
                }
            }
            rlvContent.layoutManager = layoutManager
            val itemDecorationSpacing = resources.getDimensionPixelOffset(R.dimen.base_dp_6)
            rlvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val viewType = layoutManager.getItemViewType(view)
                    val spanIndex =
                        (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                    // For a type-2 pair with spacing s, the left cell gets s on its right and the
                    // right cell gets s on its left, giving 2s between them. Types 2 and 3 both
                    // get 2s below, and other types get no offsets.
                    if (viewType != 2 && viewType != 3) return
                    if (viewType == 2) {
                        if (spanIndex == 0) outRect.right = itemDecorationSpacing
                        else outRect.left = itemDecorationSpacing
                    }
                    outRect.bottom = itemDecorationSpacing * 2
                }
            })
            rlvContent.adapter = feedbackAdapter
            tvSubmit.setOnClickListener(FeedbackSubmitClickListener(this@FeedbackDialog))
        }
    }
}
