/*
 * Base fragment that lists one category's items. It reads the category id from its arguments,
 * creates the subclass adapter, and wires pull-to-refresh and load-more listeners onto the
 * subclass's refresh layout. It then observes the view model's theme data and starts the first
 * request. Subclasses supply the layout, adapter and list type.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding

import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter
import com.eltaria.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import unnamed.CategoryDetailRefreshListener
import unnamed.FakeCategoryDetailObserver
import unnamed.FakeCategoryLoadMoreListener
import unnamed.StringDecoder

abstract class BaseFakeCategoryDetailFragment<VB : ViewBinding, A : BaseFakeCategoryDetailListAdapter> :
    AbstractFragment<VB>() {

    companion object {
        const val DEFAULT_INDEX = 0
        private val CATEGORY_ID: String = StringDecoder.decode("")
        private val ARGUMENT: String = StringDecoder.decode("")
    }

    //category id
    private val categoryIdLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0 when there are no arguments or the key is missing, since Bundle.getInt
        // returns 0 for an absent key. With NONE mode, the value is computed once, on the first
        // read, with no locking.
        arguments?.getInt(CATEGORY_ID) ?: 0
    }

    val categoryId: Int
        get() = categoryIdLazy.value

    //列表类型
    abstract fun getListType(): Int

    //argument
    private val argumentLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARGUMENT)
    }

    //加载状态
    var hasLoaded: Boolean = false

    //刷新布局
    abstract fun getRefreshLayout(): SmartRefreshLayout

    //主题列表adapter
    lateinit var adapter: A

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is set before super.onViewCreated, so base setup that reads the lateinit
        // adapter finds it initialised.
        adapter = createAdapter()
        super.onViewCreated(view, savedInstanceState)
        //布局刷新、加载监听
        getRefreshLayout().setOnRefreshListener(CategoryDetailRefreshListener(this))
        getRefreshLayout().setOnLoadMoreListener(FakeCategoryLoadMoreListener(this))
        // 设置主题数据观察者
        viewModel.themeData.observe(viewLifecycleOwner, FakeCategoryDetailObserver(this))
        // The first load passes the category id, 0, the subclass's list type and the fixed values
        // 10 and 11. Results arrive through the themeData observer registered just above.
        viewModel.requestFakeThemeDataList(
            categoryId,
            0,
            getListType(),
            10,
            11
        )
    }

    //创建adapter
    abstract fun createAdapter(): A

    //viewModel
    val viewModel: FakeCallShowListViewModel by createViewModelLazy(
        FakeCallShowListViewModel::class,
        {
            // Uses this fragment's own store, so the view model lives and dies with this fragment
            // and is not shared with sibling fragments.
            viewModelStore
        }
    )
}
