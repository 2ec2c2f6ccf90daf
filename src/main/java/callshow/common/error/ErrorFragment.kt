/*
 * A fragment that only inflates its error layout binding. Its view and data setup steps do
 * nothing.
 */
package callshow.common.error

import android.view.LayoutInflater
import android.view.ViewGroup

import callshow.common.databinding.FragErrorBinding

import com.telravik.tool.base.fragment.AbstractFragment

class ErrorFragment : AbstractFragment<FragErrorBinding>() {
    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragErrorBinding = FragErrorBinding.inflate(inflater)
    override fun initView() {}
    override fun initData() {}
}
