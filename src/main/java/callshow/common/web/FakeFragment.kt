/*
 * A web fragment that runs the parent's setup, then finds its web view and registers a
 * FakeWebInterface on that view's bridge.
 */
package callshow.common.web

import callshow.common.R

import com.xiang.yun.major.adcore.web.XYSdkWebFragment
import com.xiang.yun.major.adcore.web.XYSdkWebView

class FakeFragment: XYSdkWebFragment() {

    private var webView:XYSdkWebView? = null

    override fun initData() {
        super.initData()
        // If rootView or this view is missing, webView stays null and no interface is added.
        webView = rootView?.findViewById(R.id.sign_fuli_webview)
        webView?.run {
            val fwi = FakeWebInterface(requireContext())
            bridgeWebView.addJavascriptInterface(fwi)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
