/*
 * Shows the template page for one category. It reads the category name from the arguments, builds
 * a pager adapter on childFragmentManager, and asks a fragment-scoped AIFaceTemplateViewModel for
 * categories. The results go to TemplateCategoryObserver, which is given this fragment and can
 * reach the adapter and category through pagerAdapter and category.
 */
package com.eltaria.aiface.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.adapter.TemplateCategoryPagerAdapter
import com.eltaria.aiface.databinding.FragmentTemplateCategoryBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import unnamed.CategoryTabClickListener
import unnamed.TemplateCategoryObserver

@Route(path = "/aiface/TemplateCategoryFragment")
class TemplateCategoryFragment :
    AbstractFragment<FragmentTemplateCategoryBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var mAdapter: TemplateCategoryPagerAdapter

    // 分类
    private var mCategory: String = ""

    private val viewModel by viewModels<AIFaceTemplateViewModel>()
    /**
     * Reading this before initView assigns mAdapter throws UninitializedPropertyAccessException.
     */
    val pagerAdapter get() = mAdapter
    val category get() = mCategory

    override fun initData() { }

    override fun initView() {
        // If the argument bundle or the key is missing, the category stays an empty string.
        mCategory = arguments?.getString("swapFace_Category") ?: ""
        "0228真页面首页重构+接入新功能：分类：$mCategory"
        mAdapter = TemplateCategoryPagerAdapter(childFragmentManager, lifecycle)
        viewModel.categories.observe(viewLifecycleOwner, TemplateCategoryObserver(this))
        viewModel.loadCategories()

        // Swiping is turned off, so pages change only from code.
        binding.vpContent.isUserInputEnabled = false
        binding.vpContent.adapter = mAdapter

        binding.llRecord.setOnClickListener(CategoryTabClickListener)
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTemplateCategoryBinding {
        return FragmentTemplateCategoryBinding.inflate(inflater)
    }

}
