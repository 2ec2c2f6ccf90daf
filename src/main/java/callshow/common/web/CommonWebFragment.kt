/*
 * Routed fragment that nests an XYSdkWebFragment in its web container and passes it a URL read
 * from its own arguments.
 */
package callshow.common.web

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import callshow.common.R
import callshow.common.databinding.FragCommonWebBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.xiang.yun.major.adcore.web.XYSdkWebFragment

import unnamed.StringDecoder

@Route(path = "/common/CommonWebViewFragment")
class CommonWebFragment:AbstractFragment<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragCommonWebBinding.bind(inflater.inflate(R.layout.frag_common_web, null, false))
    }

    override fun initView() {}

    override fun initData() {
        // With no arguments or no such key, url is null and the web fragment gets a null pageUrl.
        val url:String? = arguments?.getString(StringDecoder.decode(""))
        XYSdkWebFragment().also {
            it.pageUrl = url
            childFragmentManager.beginTransaction()
                .add(R.id.web, it, StringDecoder.decode(""))
                .commitAllowingStateLoss()
        }
    }
}
