/*
 * Builds the home screen with three parts: an auto-looping image banner fed by
 * BannerBean.getList(), a five-column grid of function entries from IndexFuncBean.getList(), and a
 * category request to a fragment-scoped AIFaceTemplateViewModel. All of this is set up in
 * initView, and initData is empty. Results of the category request go to FirstCategoryObserver,
 * which receives this fragment.
 */
package com.eltaria.aiface.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.adapter.IndexBannerAdapter
import com.eltaria.aiface.adapter.IndexFuncAdapter
import com.eltaria.aiface.bean.BannerBean
import com.eltaria.aiface.bean.IndexFuncBean
import com.eltaria.aiface.databinding.FragmentIndexBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.youth.banner.indicator.CircleIndicator
import unnamed.BannerClickListener
import unnamed.FirstCategoryObserver
import unnamed.IndexItemClickListener

@Route(path = "/aiface/IndexFragment")
class IndexFragment : AbstractFragment<FragmentIndexBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Scoped to this fragment, so it is a separate instance from the view model created by other
     * fragments.
     */
    private val viewModel by viewModels<AIFaceTemplateViewModel>()
    private var funcList: ArrayList<IndexFuncBean> = arrayListOf()
    private var funcAdapter: IndexFuncAdapter? = null

    override fun initView() {
        val datas = BannerBean.getList()
        val banner = binding.banner
        banner.setAdapter(IndexBannerAdapter(datas))
        banner.isAutoLoop(true)
        banner.setIndicator(CircleIndicator(banner.context))
        banner.setScrollBarFadeDuration(3000)
        banner.setIndicatorSelectedColor(Color.WHITE)
        banner.setOnBannerListener(BannerClickListener)
        banner.start()

        funcList = IndexFuncBean.getList()
        funcAdapter = IndexFuncAdapter(funcList).apply {
            setOnItemClickListener(IndexItemClickListener.INSTANCE)
        }
        // Five entries per row, so N entries take ceil(N/5) rows; for example, 7 entries give 2
        // rows, and the second row holds 2.
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)
        binding.rv.adapter = funcAdapter

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view does not stack a second observer. The load is requested only after
        // the observer is registered.
        viewModel.categories.observe(viewLifecycleOwner, FirstCategoryObserver(this))
        viewModel.loadCategories()
    }

    override fun initData() {

    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIndexBinding {
        // Inflated without the container, so the root view gets no layout params from it.
        return FragmentIndexBinding.inflate(inflater)
    }

}
