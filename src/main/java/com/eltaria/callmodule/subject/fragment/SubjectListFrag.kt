/*
 * Shows the subject category list in a routed fragment. getBinding inflates the layout and looks
 * up the fail view, loading view and RecyclerView in that order, throwing with the first missing
 * view's resource name. initView attaches the adapter and a retry handler, and initData observes
 * the view model's categories. Loading starts once from onResume, guarded by needsRefresh, and
 * again from the fail view's refresh action. Each load shows the loading tip before asking the
 * view model for the list.
 */
package com.eltaria.callmodule.subject.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import callshow.common.view.LoadingView

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentSubjectListBinding
import com.eltaria.callmodule.subject.adapter.SubjectAdapter
import com.eltaria.callmodule.subject.vm.SubjectListViewModel
import com.eltaria.callmodule.ui.view.LoadFailView

import unnamed.SubjectListObserver
import unnamed.StringDecoder

@Route(path = "/callshow/SubjectListFragment")
class SubjectListFrag : AbstractFragment<ViewBinding>() {

    /**
     * Scoped to this fragment, so it outlives configuration changes as long as the fragment does.
     */
    val viewModel by viewModels<SubjectListViewModel>()

    /**
     * Starts true so the first onResume loads. onResume then clears it, so later resumes skip
     * loading while it stays false.
     */
    var needsRefresh = true

    /**
     * Created on first access; NONE mode skips locking, and it is only read here from main-thread
     * callbacks.
     */
    val adapter: SubjectAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SubjectAdapter()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated with a null parent, so no layout params from the container are applied at
        // inflate time.
        val view = inflater.inflate(R.layout.fragment_subject_list, null, false)
        var id = R.id.loading_fail
        val loadFailView = view.findViewById<LoadFailView>(id)
        if (loadFailView != null) {
            id = R.id.loading_view
            val loadingView = view.findViewById<LoadingView>(id)
            if (loadingView != null) {
                id = R.id.rlv_content
                val recyclerView = view.findViewById<RecyclerView>(id)
                if (recyclerView != null) {
                    return FragmentSubjectListBinding(
                        view as FrameLayout,
                        loadFailView,
                        loadingView,
                        recyclerView
                    )
                }
            }
        }
        // Reports the id of the view missing from the inflated layout
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initData() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not stacked when the view is recreated.
        viewModel.categories.observe(viewLifecycleOwner, SubjectListObserver(this))
    }

    override fun initView() {
        val binding = binding as FragmentSubjectListBinding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A retry hides the fail view first, then runs the same load path as onResume.
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                (this@SubjectListFrag.binding as FragmentSubjectListBinding).loadFailView.hide()
                loadSubjectList()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            loadSubjectList()
        }
    }

    fun loadSubjectList() {
        val binding = binding as FragmentSubjectListBinding
        // The tip is shown before the request, so the loading state appears even if the view model
        // answers quickly.
        binding.loadingView.showTip(StringDecoder.decode(""))
        viewModel.getSubjectList()
    }
}
