/*
 * Base fragment that gets its view binding from the subclass and tracks whether it is really
 * visible to the user. Resume and pause, hide and show, and the user-visible hint all route
 * through determineFragmentVisible and determineFragmentInvisible. These flip one flag, call the
 * subclass hooks and pass the change down to child SimpleFragments. The first switch to visible
 * also runs lazyLoad once. ViewModel providers are built on first use and kept, and the coroutine
 * scope is cancelled in onDestroy.
 */
package com.eltaria.callmodule.simple.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopeOwner

/**
 * Fragment基类：持有ViewBinding，分发可见性变化（含子Fragment），首次可见时懒加载，
 * 协程作用域在onDestroy时取消
 */
abstract class SimpleFragment<V : ViewBinding> : Fragment(),
    CoroutineScopeOwner by CoroutineLauncher.createScope() {

    // Fragment是否首次可见
    private var mIsFragmentVisibleFirst = true

    // Fragment是否可见
    private var mIsFragmentVisible = false
    /**
     * Built on the first ViewModel request and then reused; fragmentProvider is bound to this
     * fragment and activityProvider to the host activity.
     */
    private var fragmentProvider: ViewModelProvider? = null
    private var activityProvider: ViewModelProvider? = null

    /**
     * initBinding must assign this, because onCreateView reads binding.root right after and an
     * unset value throws there.
     */
    lateinit var binding: V

    /**
     * 判断子Fragment是否不可见
     */
    private fun determineChildFragmentInvisible() {
        // Only SimpleFragment children are told; child fragments of other types are skipped.
        for (f in childFragmentManager.fragments) {
            if (f is SimpleFragment<*>) {
                f.determineFragmentInvisible()
            }
        }
    }

    /**
     * 判断子Fragment是否可见
     */
    private fun determineChildFragmentVisible() {
        for (f in childFragmentManager.fragments) {
            if (f is SimpleFragment<*>) {
                f.determineFragmentVisible()
            }
        }
    }

    /**
     * 判断Fragment是否不可见
     */
    private fun determineFragmentInvisible() {
        // This guard makes repeated hide signals, such as onPause followed by
        // onHiddenChanged(true), call doFragmentHide only once.
        if (!mIsFragmentVisible) {
            return
        }
        mIsFragmentVisible = false
        doFragmentHide()
        determineChildFragmentInvisible()
    }

    /**
     * 判断Fragment是否可见
     */
    private fun determineFragmentVisible() {
        // 父Fragment存在且不可见时，不去判断
        val parentFragment = parentFragment
        // A child of an invisible SimpleFragment stays invisible until that parent becomes visible
        // and calls determineChildFragmentVisible on it.
        if (parentFragment is SimpleFragment<*> && !parentFragment.isVisibleToUser()) {
            return
        }
        // All three must hold. For example, a resumed page whose hint is false stays invisible
        // until setUserVisibleHint(true) arrives.
        if (!isResumed || isHidden || !userVisibleHint) {
            return
        }
        if (mIsFragmentVisible) {
            return
        }
        // The flag is set before the children are visited, so a child checking isVisibleToUser on
        // this parent sees true.
        mIsFragmentVisible = true

        // The flag is never reset, so lazyLoad runs once and before doFragmentVisible; later shows
        // only call doFragmentVisible.
        if (mIsFragmentVisibleFirst) {
            mIsFragmentVisibleFirst = false
            lazyLoad()
        }
        doFragmentVisible()
        determineChildFragmentVisible()
    }

    open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(requireActivity())
        }
        return activityProvider?.get(modelClass) ?: throw IllegalStateException("")
    }

    open fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        if (fragmentProvider == null) {
            fragmentProvider = ViewModelProvider(this)
        }
        return fragmentProvider?.get(modelClass) ?: throw IllegalStateException("")
    }

    open fun doFragmentHide() {
        // 由Fragment子类实现
    }

    /**
     * Fragment变为可见时调用
     */
    open fun doFragmentVisible() {
        // 由Fragment子类实现
    }


    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?)

    // 由Fragment子类实现
    abstract fun initView()

    /**
     * Fragment首次可见时调用一次
     */
    open fun lazyLoad() {
        // 由Fragment子类实现
    }

    fun isBindingInitialised(): Boolean {
        return ::binding.isInitialized
    }

    open fun isVisibleToUser(): Boolean {
        return mIsFragmentVisible
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The subclass inflates the layout here and has to store the result in binding.
        initBinding(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        CoroutineLauncher.cancelScope(this, null, 1)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
    }

    open fun onInvisible() {
        // 由Fragment子类实现
    }

    override fun onPause() {
        super.onPause()
        // Pausing always counts as hidden, whatever the hint or hidden state.
        determineFragmentInvisible()
    }

    override fun onResume() {
        super.onResume()
        // Resuming alone is not enough; determineFragmentVisible still checks the hidden state,
        // the hint and the parent.
        determineFragmentVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun onVisible() {
        // 由Fragment子类实现
    }

    open fun onVisibleExceptFirst() {
        // 由Fragment子类实现
    }

    open fun onVisibleFirst() {
        // 由Fragment子类实现
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
    }

}
