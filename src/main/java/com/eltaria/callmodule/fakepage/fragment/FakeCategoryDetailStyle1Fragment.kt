/*
 * Base category detail screen for style 1. It inflates a FrameLayout layout holding a
 * SmartRefreshLayout and a RecyclerView into its own binding, and gives the refresh layout to the
 * parent class through getRefreshLayout.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentFakeCategoryDetailStyle1Binding
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import unnamed.StringDecoder

abstract class FakeCategoryDetailStyle1Fragment<A : BaseFakeCategoryDetailListAdapter> :
    BaseFakeCategoryDetailFragment<ViewBinding, A>() {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return inflateBinding(inflater)
    }

    //加载布局并绑定控件，缺少控件时抛出异常
    open fun inflateBinding(inflater: LayoutInflater): FragmentFakeCategoryDetailStyle1Binding {
        // Inflated without a parent, so getBinding's container plays no part in layout params.
        val view = inflater.inflate(R.layout.fragment_fake_category_detail_style_1, null, false)
        // id tracks the view being looked up. If refresh_layout is missing, rlv_content is never
        // looked up and the exception names refresh_layout.
        var id = R.id.refresh_layout
        val refreshLayout = view.findViewById<SmartRefreshLayout>(id)
        if (refreshLayout != null) {
            id = R.id.rlv_content
            val recyclerView = view.findViewById<RecyclerView>(id)
            if (recyclerView != null) {
                // The cast requires the layout root to be a FrameLayout.
                return FragmentFakeCategoryDetailStyle1Binding(view as FrameLayout, refreshLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        // This cast relies on getBinding returning what inflateBinding returns, so an override of
        // inflateBinding must keep returning this binding type.
        return (binding as FragmentFakeCategoryDetailStyle1Binding).refreshLayout
    }

}
