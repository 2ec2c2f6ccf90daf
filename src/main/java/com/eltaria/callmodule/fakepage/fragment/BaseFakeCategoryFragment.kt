/*
 * Base fragment for a category pager. On view creation it builds the subclass's pager adapter and
 * observes the view model's category list. It then asks for categories, and the observer receives
 * the result.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding

import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryPagerAdapter
import com.eltaria.callmodule.fakepage.vm.FakeCallShowListViewModel

import unnamed.FakeCategoryObserver

abstract class BaseFakeCategoryFragment<VB : ViewBinding, A : BaseFakeCategoryPagerAdapter> :
    AbstractFragment<VB>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var adapter: A

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before super.onViewCreated and before any category data reaches
        // the observer.
        adapter = createAdapter()
        super.onViewCreated(view, savedInstanceState)
        //分类监听
        viewModel.categories.observe(viewLifecycleOwner, FakeCategoryObserver(this))
        //获取分类数据
        viewModel.requestFakePageCategory(11)
    }

    //创建adapter
    abstract fun createAdapter(): A

    //viewModel
    private val viewModel: FakeCallShowListViewModel by createViewModelLazy(
        FakeCallShowListViewModel::class,
        {
            // Scoped to this fragment's store, so each instance gets its own view model.
            viewModelStore
        }
    )
}
