/*
 * Base screen that pages through theme videos vertically. It builds its own binding from a layout
 * holding a refresh layout and a ViewPager2, sets the pager vertical and fills the subclass
 * adapter from themeDataList. initData observes the view model's theme data and categories, asks
 * for categories with 11 only while that list is empty, and listens to two event-bus keys. The
 * list and saved positions live in the companion, so they outlast any one instance.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentBaseFakeVideoListBinding
import com.eltaria.callmodule.fakepage.adapter.BaseFakeVideoListAdapter
import com.eltaria.callmodule.fakepage.vm.FakeCallShowListViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import unnamed.CategoryListObserver2
import unnamed.EventBusUtils
import unnamed.FakeVideoListEnableObserver
import unnamed.FakeVideoListObserver
import unnamed.FakeVideoListStateObserver
import unnamed.StringDecoder

abstract class BaseFakeVideoListFragment<A : BaseFakeVideoListAdapter> :
    AbstractFragment<ViewBinding>() {

    /**
     * -1 means no position; initView copies positionTwo into it.
     */
    var currentPosition = -1

    var loadingFlag = false

    lateinit var adapter: A

    val viewModelLazy = viewModels<FakeCallShowListViewModel>()

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The container is ignored and the layout is inflated with no parent.
        return inflateBinding(inflater)
    }

    override fun initData() {
        getViewModel().themeData.observe(
            viewLifecycleOwner,
            FakeVideoListObserver(this)
        )

        getViewModel().categories.observe(
            viewLifecycleOwner,
            CategoryListObserver2(this)
        )

        // themeDataList is shared across instances, so an instance created after the list is
        // filled skips the request.
        if (themeDataList.size <= 0) {
            getViewModel().requestFakePageCategory(11)
        }


        // Both event-bus observers are bound to viewLifecycleOwner and stop when the view is
        // destroyed.
        EventBusUtils.observeString(
            KEY_FIRST,
            viewLifecycleOwner,
            FakeVideoListStateObserver(this)
        )

        EventBusUtils.observeString(
            KEY_SECOND,
            viewLifecycleOwner,
            FakeVideoListEnableObserver(this)
        )
    }

    override fun initView() {
        // Restores the page and position from the companion values, which are -1 if nothing has
        // set them.
        getViewModel().currentPage = positionThree
        currentPosition = positionTwo

        adapter = createAdapter()

        (binding as FragmentBaseFakeVideoListBinding).pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        (binding as FragmentBaseFakeVideoListBinding).pager.adapter = adapter
        // The adapter is handed the shared list, not a copy made here.
        adapter.setList(themeDataList)
    }

    //加载布局并绑定控件，缺少控件时抛出异常
    open fun inflateBinding(inflater: LayoutInflater): FragmentBaseFakeVideoListBinding {
        val view = inflater.inflate(R.layout.fragment_base_fake_video_list, null, false)
        // id always holds the view last looked up, so the exception names the missing one. For
        // example, if refresh_layout is found but vp_video is not, the message ends with the
        // vp_video resource name.
        var id = R.id.refresh_layout
        val refreshLayout = view.findViewById<SmartRefreshLayout>(id)
        if (refreshLayout != null) {
            id = R.id.vp_video
            val pager = view.findViewById<ViewPager2>(id)
            if (pager != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return FragmentBaseFakeVideoListBinding(view as ConstraintLayout, refreshLayout, pager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    abstract fun getPageType(): Int

    abstract fun createAdapter(): A

    fun getViewModel(): FakeCallShowListViewModel {
        return viewModelLazy.value
    }

    companion object {
        val KEY_FIRST = StringDecoder.decode("")
        val KEY_SECOND = StringDecoder.decode("")

        /**
         * A single list shared by every instance and every subclass.
         */
        val themeDataList = ArrayList<ThemeData>()

        var positionOne = -1

        var positionTwo = -1

        /**
         * Read by initView as the view model's current page.
         */
        var positionThree = -1
    }
}
