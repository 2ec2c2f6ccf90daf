/*
 * Extends the Material TabLayout into a tab bar for a ViewPager2, with tabs described by
 * MainTabBean items. setupTabs picks the colours, installs the selection listener, preloads every
 * tab icon through Glide and attaches a TabLayoutMediator. Selection changes pass from that
 * listener into handleTabSelection, which records the current tab name, clears the stored
 * red-point flag and calls updateTabView to restyle the tab. The event then goes on to any
 * listener given to setOnTabSelectListener.
 */
package com.eltaria.callshow.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.eltaria.callshow.bean.MainTabBean
import com.evanescbarren.exhor.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AppConfigKeys
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import com.bumptech.glide.Glide
import unnamed.LogFilter
import unnamed.MainTabConfigurator
import unnamed.PrefState
import unnamed.StringDecoder
import unnamed.trackSimpleEvent

class MainTabView : TabLayout {

    private var tabSelectedListener: OnTabSelectedListener? = null

    var startIndex: Int = 0

    var mCurrentTabName: String = ""
        private set

    /**
     * Stored flag, true by default, that lets unselected tabs marked isShowRedPoint show their
     * dot. Selecting such a tab sets it to false, and nothing here sets it back.
     */
    private var redPointState by PrefState(StringDecoder.decode(""), true)

    private fun setShowRedPoint(showRedPoint: Boolean) {
        redPointState = showRedPoint
    }

    /**
     * When startIndex is not 0, this lets the first selection skip tracking and red-point
     * clearing. handleTabSelection clears it on that first pass.
     */
    private var firstSelection = true
    private var unselectedTextColor = StringDecoder.decode("")
    var selectedTextColor = StringDecoder.decode("")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs : AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The colour is captured when the listener is added, so later changes to selectedTextColor
     * don't reach these callbacks. A reselection is forwarded to the outer listener as
     * onTabSelected.
     */
    private fun setTabLayoutListener(selectedTextColor: String) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: Tab?) {
                handleTabSelection(this@MainTabView, tab, true, selectedTextColor)
                if (tabSelectedListener != null) {
                    tabSelectedListener?.onTabSelected(tab)
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: Tab?) {
                handleTabSelection(this@MainTabView, tab, false, selectedTextColor)
                if (tabSelectedListener != null) {
                    tabSelectedListener?.onTabUnselected(tab)
                }
            }

            override fun onTabReselected(tab: Tab?) {
                if (tabSelectedListener != null) tabSelectedListener?.onTabSelected(tab)
            }

        })
    }

    /**
     * The colour and background choices apply only while the channel isn't ready. 64-bit and
     * 32-bit devices get different text colours, and the background depends on the current config
     * value, staying unchanged when none of the three cases matches. Each call adds another
     * selection listener.
     */
    fun setupTabs(viewPager2: ViewPager2, tabsBean: List<MainTabBean>, startIndex: Int) {
        if (!DeviceInfoHelper.isChannelReady()) {
            when {
                AppConfigKeys.configKey4 == AppConfigKeys.getCurrentValue() && DeviceInfoHelper.is64Bit -> {
                    setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                }
                AppConfigKeys.configKey7 == AppConfigKeys.getCurrentValue() && !DeviceInfoHelper.is64Bit -> {
                    setBackgroundResource(R.drawable.bcj2)
                }
                AppConfigKeys.configKey1 != AppConfigKeys.getCurrentValue() -> setBackgroundResource(R.drawable.lrcg)
            }
        }
        if (!DeviceInfoHelper.isChannelReady()) {
            selectedTextColor = if (DeviceInfoHelper.is64Bit) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
        }

        if (!DeviceInfoHelper.isChannelReady()) {
            unselectedTextColor = if (DeviceInfoHelper.is64Bit) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
        }

        setTabLayoutListener(selectedTextColor)

        this.startIndex = startIndex

        tabsBean.forEach {
            Glide.with(context).load(it.iconSelected).preload()
            Glide.with(context).load(it.iconUnSelect).preload()
        }

        // The flags are autoRefresh true and smoothScroll false, so tabs are rebuilt when the
        // adapter changes and page switches from tab taps are not animated. Every tab tag must be
        // a MainTabBean, because handleTabSelection casts it.
        val tabLayoutMediator = TabLayoutMediator(
            this,
            viewPager2,
            true,
            false,
            MainTabConfigurator(tabsBean, this)
        )
        tabLayoutMediator.attach()

        setClipTabLayout(tabsBean)
    }

    fun setOnTabSelectListener(listener: OnTabSelectedListener) {
        tabSelectedListener = listener
    }

    /**
     * Looks up the name, red-point and icon views in the tab's custom view, and skips any that are
     * missing. A selected tab parses selectedTextColor, loads its selected icon and hides the dot.
     * An unselected tab shows the dot only while both the bean and the stored flag allow it, and
     * this branch never hides the dot.
     */
    fun updateTabView(
        tab: Tab,
        tabBean: MainTabBean,
        isSelected: Boolean,
        selectedTextColor: String
    ) {
        val textView = tab.customView?.findViewById<TextView>(R.id.tab_name)
        val redPoint = tab.customView?.findViewById<View>(R.id.red_point)
        val imageView = tab.customView?.findViewById<ImageView>(R.id.tab_icon)
        if (isSelected) {
            val textColor = Color.parseColor(selectedTextColor)
            textView?.setTextColor(textColor)
            imageView?.let {
                Glide.with(it)
                    .load(tabBean.iconSelected)
                    .into(it)
            }
            if (redPoint != null) {
                CommonUtils.setGone(redPoint)
            }
        } else {
            if (tabBean.isShowRedPoint && redPointState == true) {
                redPoint?.let { CommonUtils.setVisible(it) }
            }
            imageView?.let {
                Glide.with(it)
                    .load(tabBean.iconUnSelect)
                    .into(it)
            }
            textView?.setTextColor(Color.parseColor(unselectedTextColor))
        }
        textView?.text = tabBean.title
    }

    /**
     * Matches by substring, so every tab whose url contains the argument is selected in turn and
     * the last match wins. Tabs without a MainTabBean tag or a url are skipped.
     */
    fun selectTabByUrl(url: String) {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            if (tab?.tag != null && (tab?.tag is MainTabBean)) {
                if ((tab?.tag as MainTabBean?)?.url?.contains(url) == true) {
                    selectTab(tab)
                }
            }
        }
    }

    /**
     * Finds the first bean flagged isCenter and turns off child clipping on that tab view's
     * parents and on this layout's parent, so the centre tab can draw past its bounds. Any failed
     * cast is caught and printed.
     */
    fun setClipTabLayout(beans: List<MainTabBean>) {
        var index = -1
        for (i in beans.indices) {
            if (beans[i].isCenter) {
                index = i
                break
            }
        }
        if (index == -1) return
        val tab = getTabAt(index)
        val tabView = tab?.customView
        if (tabView != null) {
            try {
                (tabView?.parent as ViewGroup)?.clipChildren = false
                ((tabView?.parent as ViewGroup)?.parent as ViewGroup).clipChildren = false
                clipChildren = false
                (parent as ViewGroup).clipChildren = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        /**
         * A null tab is ignored. For example, with startIndex 2 the first selection only restyles
         * the tab. Later selections, and every selection when startIndex is 0, also store the
         * title as mCurrentTabName, send it as an event, and clear the red-point flag for beans
         * that have a dot.
         */
        private fun handleTabSelection(mainTabView: MainTabView, tab: Tab?, isSelected: Boolean, selectedTextColor: String) {
            if (tab == null) {
                return
            }
            val tabBean = tab.tag as MainTabBean
            if (isSelected) {
                if (mainTabView.firstSelection && mainTabView.startIndex != 0) {
                    mainTabView.firstSelection = false
                } else {
                    tabBean.url?.let {
                        if (it.contains(StringDecoder.decode(""))) {
                            LogFilter.logFiltered(10737, StringDecoder.decode(""))
                        }
                    }
                    tabBean.title?.let {
                        mainTabView.mCurrentTabName = it
                        trackSimpleEvent(it)
                    }
                    if (tabBean.isShowRedPoint) {
                        mainTabView.setShowRedPoint(false)
                    }
                }
            }
            mainTabView.updateTabView(tab, tabBean, isSelected, selectedTextColor)
        }
    }

}
