/*
 * "My" tab fragment, reachable through its ARouter route. The view only wires click handlers, and
 * initData does no work.
 */
package com.xm.kucaieffects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.xm.shanshancallshow.databinding.KucaieffectsFragmentMineBinding
import unnamed.MineFragmentClickListener
import unnamed.KuCaiMineClickListener
import unnamed.MineFragmentLayoutClickListener

/**
 * @desc ：我的
 */
@Route(path = "/effect167004/MineFragment")
class KuCaiMineFragment : AbstractFragment<KucaieffectsFragmentMineBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): KucaieffectsFragmentMineBinding {
        return KucaieffectsFragmentMineBinding.inflate(inflater)
    }

    /**
     * imageOne and imageTwo get listeners built around this fragment. layoutOne shares the single
     * MineFragmentLayoutClickListener.INSTANCE, which holds no fragment reference.
     */
    override fun initView() {
        binding.imageOne.setOnClickListener(KuCaiMineClickListener(this@KuCaiMineFragment))
        binding.imageTwo.setOnClickListener(MineFragmentClickListener(this@KuCaiMineFragment))
        binding.layoutOne.setOnClickListener(MineFragmentLayoutClickListener.INSTANCE)
    }

    override fun initData() {
    }
}
