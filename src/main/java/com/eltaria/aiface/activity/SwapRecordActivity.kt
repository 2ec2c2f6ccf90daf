/*
 * Shows the user's swap records in a pull-to-refresh list. The refresh and load-more listeners are
 * built around this activity, and one LiveData observer either replaces or appends the adapter's
 * records, choosing by isLoadMore. The first load is asked for with argument 0 in initData.
 */
package com.eltaria.aiface.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.adapter.SwapRecordAdapter
import com.eltaria.aiface.databinding.ActivitySwapRecordBinding
import com.eltaria.aiface.vm.FaceRecordViewModel
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.SwapRecordBackClickListener
import unnamed.SwapRecordLoadMoreListener
import unnamed.SwapRecordRefreshListener

/** The list of the user's made swaps. */
@Route(path = "/aiface/SwapRecordActivity")
class SwapRecordActivity : AbstractActivity<ActivitySwapRecordBinding>() {

    val recordViewModel: FaceRecordViewModel by viewModels()
    /**
     * Read and cleared by the records observer. True makes the next emitted list append to the
     * shown records; false makes it replace them all.
     */
    var isLoadMore = false
    private val adapter = SwapRecordAdapter()

    fun getViewModel() = recordViewModel

    override fun getBinding(inflater: LayoutInflater) = ActivitySwapRecordBinding.inflate(inflater)

    override fun initView() {
        binding.imageView.setOnClickListener(SwapRecordBackClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(SwapRecordRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(SwapRecordLoadMoreListener(this))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Each emission finishes only the spinner that matches its mode. The flag is reset before
        // appending, so the next emission replaces the list unless the flag is set again.
        recordViewModel.records.observe(this) { list ->
            if (isLoadMore) {
                isLoadMore = false
                adapter.records.addAll(list)
                binding.refreshLayout.finishLoadMore()
            } else {
                adapter.records.clear()
                adapter.records.addAll(list)
                binding.refreshLayout.finishRefresh()
            }
            // The whole list is redrawn on every emission, appended or not, which is the lint
            // warning suppressed above.
            adapter.notifyDataSetChanged()
        }
        recordViewModel.load(0)
    }
}
