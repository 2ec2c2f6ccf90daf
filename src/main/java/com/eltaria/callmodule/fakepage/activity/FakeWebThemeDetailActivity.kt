/*
 * Shows a theme detail screen reached through its ARouter path, and its @Autowired fields are the
 * targets of the injector in the same package. getBinding inflates the layout and checks its three
 * required views by hand. initView sets the status bar style, wires the back button and hosts a
 * FakeWebThemeDetailFragment. The injected values are repackaged into a ThemeData plus three extra
 * arguments for that fragment.
 */
package com.eltaria.callmodule.fakepage.activity

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import callshow.common.view.FakeStatusBar

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityFakeWebThemeDetailBinding
import com.eltaria.callmodule.fakepage.fragment.FakeWebThemeDetailFragment

import kotlin.jvm.JvmField

import unnamed.AnimationUtil
import unnamed.FakeWebThemeCloseListener
import unnamed.StringDecoder
import unnamed.withArguments

@Route(path = "/fakepage/FakeWebThemeDetailActivity")
class FakeWebThemeDetailActivity : AbstractActivity<ActivityFakeWebThemeDetailBinding>() {

    companion object {
        @JvmField
        val STATE: Int = 0
    }

    /**
     * Defaults to -1 when no id extra is supplied, and reaches the fragment as the string "-1".
     */
    @Autowired
    @JvmField
    var themeId: Long = -1L

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var videoUrl: String = ""

    @Autowired
    @JvmField
    var detailCoverUrl: String = ""

    @Autowired
    @JvmField
    var extraValue: String = ""

    /**
     * barWidth and barHeight go to the fragment unchanged, so without extras it receives 264 and
     * 52.
     */
    @Autowired
    @JvmField
    var barWidth: Int = 264

    @Autowired
    @JvmField
    var barHeight: Int = 52

    /**
     * Inflates the layout with no parent, then checks the required views in order; the first
     * missing one stops the chain.
     */
    override fun getBinding(inflater: LayoutInflater): ActivityFakeWebThemeDetailBinding {
        val view = inflater.inflate(R.layout.activity_fake_web_theme_detail, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.fake_status_bar
        val statusBar = view.findViewById<FakeStatusBar>(missingId)
        if (statusBar != null) {
            missingId = R.id.fl_container
            val container = view.findViewById<FrameLayout>(missingId)
            if (container != null) {
                missingId = R.id.iv_back
                val backView = view.findViewById<ImageView>(missingId)
                if (backView != null) {
                    return ActivityFakeWebThemeDetailBinding(view as ConstraintLayout, statusBar, container, backView)
                }
            }
        }
        // Resolves the first missing view's id to its resource name. For example, if the status
        // bar exists but the container does not, the name of fl_container is appended to the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initView() {
        AnimationUtil.setLightStatusBar(this, false)
        binding.ivBack.setOnClickListener(FakeWebThemeCloseListener(this))
        // commitNow adds the fragment synchronously, so it is attached before initView returns,
        // and it is tagged with the decoded tag string.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_container,
                FakeWebThemeDetailFragment().withArguments(
                    StringDecoder.decode("") to ThemeData().apply {
                        // The long id is converted to text, so 42L becomes "42".
                        id = this@FakeWebThemeDetailActivity.themeId.toString()
                        isTheme = true
                        title = this@FakeWebThemeDetailActivity.title
                        type = 1
                        videoUrl = this@FakeWebThemeDetailActivity.videoUrl
                        detailCoverUrl = this@FakeWebThemeDetailActivity.detailCoverUrl
                    },
                    StringDecoder.decode("") to this.extraValue,
                    StringDecoder.decode("") to this.barWidth,
                    StringDecoder.decode("") to this.barHeight,
                ),
                StringDecoder.decode("")
            ).commitNow()
    }

    /**
     * Does nothing; this screen's values come from the injected fields handed over in initView.
     */
    override fun initData() {
    }
}
