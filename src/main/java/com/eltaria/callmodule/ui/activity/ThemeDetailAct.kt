/*
 * Hosts the theme detail page. It reads theme, paging and data-source values from the intent
 * extras, records a page-view event, and adds a ThemeShowFragment built from those values into the
 * container. While the activity lives, a string message on one bus key finishes it. Activity
 * results are forwarded to every attached fragment. On destroy it posts bus messages, one of them
 * only when IntConfig.counter has reached 3.
 */
package com.eltaria.callmodule.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityThemeDetailBinding
import com.eltaria.callmodule.simple.base.SimpleActivity
import com.eltaria.callmodule.ui.fragment.ThemeShowFragment
import unnamed.IntConfig
import unnamed.EventBusHelper as MessageBus
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder

class ThemeDetailAct : SimpleActivity<ActivityThemeDetailBinding>(R.layout.activity_theme_detail) {
    private var themeClass: String = ""
    private var themePosition: Int = 0
    private var pageNumber: Int = 1
    private var pageType: Int = 1

    private var dataSource: String = ""
    private var dataSourceThemeId: String = ""
    private var dataSourceCategoryName: String = ""
    private var dataSourceFromWallpaper = false
    private var dataSourceFromTab = false
    private var newPrecessType: String = ""
    private var isStaticWallpaper = false
    private var dataSourceCategory: String = ""

    /**
     * Sets the binding and content view itself before reading extras, so it must run first in
     * initView, because the fragment transaction needs the container view to exist.
     */
    private fun handleIntent() {
        val bind1 = ActivityThemeDetailBinding.inflate(layoutInflater)
        setBinding(bind1)
        setContentView(getBinding().root)

        // With no extras every field keeps its initializer: themeClass is blank, the position is
        // 0, the page number and type are 1, and the flags are false.
        intent.extras?.apply {
            themeClass = getString(StringDecoder.decode(""), "")
            newPrecessType = getString(StringDecoder.decode(""), "")
            // Falls back to an int extra when the string class is missing or blank, so themeClass
            // always ends up non-blank; for example, an int of 7 gives "7" and a missing int gives
            // "0".
            if (themeClass.isBlank()) {
                themeClass = getInt(StringDecoder.decode(""), 0).toString()
            }
            themePosition = getInt(StringDecoder.decode(""), 0)
            pageNumber = getInt(StringDecoder.decode(""), 1)
            pageType = getInt(StringDecoder.decode(""), 1)
            // When this extra is absent, dataSource defaults to a decoded value rather than
            // staying blank.
            dataSource = getString(StringDecoder.decode(""), StringDecoder.decode(""))
            dataSourceThemeId = getString(StringDecoder.decode(""), "")

            dataSourceCategoryName = getString(StringDecoder.decode(""), "")
            dataSourceCategory = getString(StringDecoder.decode(""), "")
            dataSourceFromWallpaper = getBoolean(StringDecoder.decode(""), false)
            dataSourceFromTab = getBoolean(StringDecoder.decode(""), false)
            isStaticWallpaper = getBoolean(StringDecoder.decode(""), false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        handleIntent()

        ///详情页打开事件
        SensorsTrackUtils.instance.trackActivityView(StringDecoder.decode(""), this)
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached before
        // initView returns, and it does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fc_container,
                ThemeShowFragment.newInstance(
                    themeClass,
                    themePosition,
                    newPrecessType,
                    pageNumber,
                    pageType,
                    dataSource,
                    dataSourceThemeId,
                    dataSourceCategoryName,
                    dataSourceFromWallpaper,
                    isStaticWallpaper,
                    dataSourceFromTab,
                    dataSourceCategory
                )
            ).commitNowAllowingStateLoss()
        // Passes this activity to the observer, and any post on this key finishes the page.
        MessageBus.observeString(StringDecoder.decode(""), this) {
            finish()
        }
    }


    /**
     * Forwards each result to every fragment in supportFragmentManager, so ThemeShowFragment
     * receives results that are delivered to the host activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            val fragments: List<Fragment> = supportFragmentManager.fragments
            for (fragment: Fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These messages are posted after super.onDestroy, so listeners hear of them as the page
        // is torn down.
        MessageBus.postString(StringDecoder.decode(""), "")
        MessageBus.postInt(StringDecoder.decode(""), 1)
        // This extra message is sent only when the shared counter is at least 3; a counter of 2
        // posts nothing more, while 3 or above posts it.
        if (IntConfig.counter >= 3) {
            MessageBus.postString(StringDecoder.decode(""), "")
        }
    }
}
