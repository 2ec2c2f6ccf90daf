/*
 * Base fragment for custom themes built from videos on the device. After creating the adapter, it
 * observes the view model's video list and loads videos only when the permission check passes;
 * otherwise it shows the subclass fallback. The check runs again on every resume, and the subclass
 * supplies refreshContent, showVideos and showFallback.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding

import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.data.model.VideoInfo
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCustomVideoAdapter
import com.eltaria.callmodule.fakepage.vm.FakeCustomThemeViewModel

import unnamed.FakeThemeListObserver

/**
 * 自定义主题
 */
abstract class BaseFakeCustomThemeFragment<VB : ViewBinding, A : BaseFakeCustomVideoAdapter> :
    AbstractFragment<VB>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: FakeCustomThemeViewModel by createViewModelLazy(
        FakeCustomThemeViewModel::class,
        {
            viewModelStore
        }
    )

    /**
     * 刷新视图
     */
    abstract fun refreshContent()


    /**
     * 显示视频
     */
    abstract fun showVideos(videos: List<VideoInfo>)

    /**
     * 显示Fallback
     */
    abstract fun showFallback()

    protected lateinit var adapter: A

    abstract fun createAdapter(): A

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created before super.onViewCreated and before the observer can deliver
        // videos.
        adapter = createAdapter()
        super.onViewCreated(view, savedInstanceState)
        viewModel.videos.observe(viewLifecycleOwner, FakeThemeListObserver(this))
        // The load is skipped when permission is missing, so the videos observer gets nothing and
        // the fallback is shown in its place.
        if (viewModel.hasVideoPermission(requireContext())) {
            viewModel.loadVideos(requireContext())
        } else {
            showFallback()
        }
    }

    override fun onResume() {
        super.onResume()
        // A permission withdrawn while the fragment was paused switches the view to the fallback
        // when the fragment returns.
        if (!viewModel.hasVideoPermission(requireContext())) {
            showFallback()
        }
    }

}
