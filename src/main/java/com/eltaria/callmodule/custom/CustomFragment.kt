/*
 * Fragment whose view binding comes from inflating fragment_custom on its own; initView and
 * initData do nothing here.
 */
package com.eltaria.callmodule.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentCustomBinding

class CustomFragment : AbstractFragment<FragmentCustomBinding>() {
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomBinding {
        // The null parent means the container argument is ignored and the XML root's layout params
        // are not applied.
        return FragmentCustomBinding.bind(inflater.inflate(R.layout.fragment_custom, null, false))
    }

    override fun initView() {
    }

    override fun initData() {
    }

}
