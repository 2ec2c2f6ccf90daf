/*
 * Hosts either a web page or a routed fragment in one container, chosen by its ARouter-injected
 * extras. A non-empty url wins: a FakeFragment loads it, and the back icon may be shown. Otherwise
 * routePath is resolved to a fragment that receives showBackIcon as an argument. The chosen
 * fragment is kept in currentFragment so that onBackPressed can let an XYSdkWebFragment's web view
 * take the back press first.
 */
package callshow.common.web

import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import callshow.common.R
import callshow.common.databinding.CommonActivityWebBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.xiang.yun.major.adcore.web.XYSdkWebFragment

import unnamed.CloseClickListener
import unnamed.CommonUtils
import unnamed.StringDecoder
import unnamed.WebViewUtils
import unnamed.withArguments

@Route(path = "/common/CommonWebActivity")
class CommonWebActivity:AbstractActivity<ViewBinding>() {

    companion object {
        @JvmField val DEFAULT_INT = 0
    }

    private var currentFragment: Fragment? = null

    /**
     * ARouter injects these fields directly, so they must be public JVM fields with defaults for
     * missing extras.
     */
    @JvmField
    @Autowired
    var url:String = ""

    @JvmField
    @Autowired
    var routePath:String = ""

    @JvmField
    @Autowired
    var showBackIcon:Boolean = true

    /**
     * This field is filled from the extra named "statusBar", not from the field's own name.
     */
    @JvmField
    @Autowired(name = "statusBar")
    var showStatusBar:Boolean = false

    /**
     * The binding is typed as ViewBinding, so initView casts it to CommonActivityWebBinding for
     * each view it touches.
     */
    override fun getBinding(inflater: LayoutInflater): ViewBinding = CommonActivityWebBinding.bind(inflater.inflate(R.layout.common_activity_web, null, false))

    override fun initView() {
        CommonUtils.setLightStatusBar(this, false)
        (binding as CommonActivityWebBinding).ivBack.setOnClickListener(CloseClickListener(this))
        if (showStatusBar) {
            CommonUtils.visible((binding as CommonActivityWebBinding).fakeStatusBar)
        }
        var fragment: Fragment? = null
        // When url is empty, routePath decides the content; if no fragment comes back, nothing is
        // committed.
        if (url.isNotEmpty()) {
            // The back icon is only made visible in the url branch; the route branch passes the
            // flag to the fragment instead.
            if (showBackIcon) {
                CommonUtils.visible((binding as CommonActivityWebBinding).ivBack)
            }
            fragment = FakeFragment().also {
                it.pageUrl = url
            }
            currentFragment = fragment
        } else{
            fragment = CommonUtils.getFragmentByPath(routePath)
            // Hands showBackIcon to the routed fragment as an argument; a null fragment is
            // skipped.
            fragment?.withArguments(StringDecoder.decode("") to showBackIcon)
            currentFragment = fragment
        }
        fragment?.let {
            // replace leaves only this fragment in the container.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fl_container, it)
            }.commit()
        }
    }

    override fun initData() {}

    override fun onBackPressed() {
        val currentFrag = currentFragment
        // FakeFragment extends XYSdkWebFragment, so pages opened by url always reach this check.
        if (currentFrag is XYSdkWebFragment) {
            val webView = currentFrag.sdkWebView
            val handled: Boolean
            if (webView != null) {
                // Let the page handle the back press when the web view asks for it
                if (webView.interceptsBackPress) {
                    WebViewUtils.evaluateScript(webView.bridgeWebView, StringDecoder.decode(""))
                }
                // The flag is read again after the script runs, and its current value decides
                // whether the back press is consumed.
                handled = webView.interceptsBackPress
            } else {
                handled = false
            }
            // When the page consumed the back press, super is skipped and the activity stays open.
            if (handled) {
                return
            }
        }
        super.onBackPressed()
    }
}
