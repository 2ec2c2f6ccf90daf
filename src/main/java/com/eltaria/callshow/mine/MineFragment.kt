/*
 * Builds the "mine" screen: a scroll view with an avatar, an icon, an ad slot, two menu rows and
 * app name and version text. getBinding inflates and checks the layout. initData fills the view
 * model's Live fields, which initView binds to views. Row clicks record an event and route
 * elsewhere through ARouter. Ads load from initData and on each onResume, but loadAd returns early
 * while a handler exists, so at most one is held; destroyAd clears it, which lets a later resume
 * load again.
 */
package com.eltaria.callshow.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels

import callshow.common.mine.BaseMineFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.eltaria.base.ext.live.bindImageResource
import com.eltaria.callshow.databinding.FragmentMineBinding
import com.eltaria.callshow.databinding.LayoutItemMineBinding
import com.evanescbarren.exhor.R
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.RoundImageView
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AccountState
import unnamed.AdEventListener
import unnamed.AdPreloadManager
import unnamed.CommonUtils
import unnamed.NativeAdViewHolder
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.bindText
import unnamed.clicks
import unnamed.gone
import unnamed.visible

@Route(path = "/mine/MineFragment")
class MineFragment : BaseMineFragment<FragmentMineBinding>() {

    /**
     * Created lazily by viewModels() and scoped to this fragment, so the Live values outlast view
     * rebuilds such as configuration changes.
     */
    val viewModel: MineViewModel by viewModels()

    /**
     * Non-null from a started load until destroyAd; loadAd treats a non-null value as "already
     * loading or showing" and builds no second handler.
     */
    var adHandler: XYAdHandler? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        // Inflated without a parent; the layout root must be a NestedScrollView, or the cast at
        // the return throws ClassCastException.
        val view = inflater.inflate(R.layout.atok, null, false)
        // Holds the id of the first view that could not be found
        var missingId = R.id.mine_iv_avatar
        // Each lookup first stores its id in missingId, so a null result falls through with that
        // id; a missing version text, for example, leaves missingId at mine_tv_version.
        val avatarView = view.findViewById<RoundImageView>(R.id.mine_iv_avatar)
        if (avatarView != null) {
            missingId = R.id.mine_iv_permission_repair
            val permissionRepairView = view.findViewById<ImageView>(R.id.mine_iv_permission_repair)
            if (permissionRepairView != null) {
                missingId = R.id.mine_layout_ad
                val adLayout = view.findViewById<FrameLayout>(R.id.mine_layout_ad)
                if (adLayout != null) {
                    missingId = R.id.mine_layout_collect
                    val collectView = view.findViewById<View>(R.id.mine_layout_collect)
                    if (collectView != null) {
                        // The two row views are included sub-layouts, each bound with its own
                        // LayoutItemMineBinding to reach its icon, title and root.
                        val collectBinding = LayoutItemMineBinding.bind(collectView)
                        missingId = R.id.mine_layout_setting
                        val settingView = view.findViewById<View>(R.id.mine_layout_setting)
                        if (settingView != null) {
                            val settingBinding = LayoutItemMineBinding.bind(settingView)
                            missingId = R.id.mine_tv_app_name
                            val appNameView = view.findViewById<TextView>(R.id.mine_tv_app_name)
                            if (appNameView != null) {
                                missingId = R.id.mine_tv_version
                                val versionView = view.findViewById<TextView>(R.id.mine_tv_version)
                                if (versionView != null) {
                                    return FragmentMineBinding(
                                        view as NestedScrollView,
                                        avatarView,
                                        permissionRepairView,
                                        adLayout,
                                        collectBinding,
                                        settingBinding,
                                        appNameView,
                                        versionView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception message ends with the full
        // resource name of the first missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initData() {
        // Sets every Live field that initView binds: the two icon fields hold mipmap resource ids,
        // and the rest hold text.
        viewModel.appNameLive.setValue(AppUtils.getAppName())
        viewModel.versionLive.setValue(StringDecoder.decode("") + AppUtils.getAppVersionName())
        viewModel.collectIconLive.setValue(R.mipmap.vxvy)
        viewModel.collectLabelLive.setValue(StringDecoder.decode(""))
        viewModel.settingIconLive.setValue(R.mipmap.vxyw)
        viewModel.settingLabelLive.setValue(StringDecoder.decode(""))
        // Same gate that loadAd checks again itself, so this check only skips the call.
        if (!AccountState.adsDisabled && !AccountState.isAdRestricted()) {
            loadAd()
        }
    }

    override fun initView() {
        // setMargins takes pixels, so the top margin is the status bar height plus 40 pixels; a
        // height of 72 gives 112. The avatar's parent must be a ConstraintLayout for this cast to
        // succeed.
        val statusBarHeight = CommonUtils.getStatusBarHeight(resources)
        (binding.avatarView.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            statusBarHeight + 40,
            0,
            0
        )

        binding.nameText.bindText(viewModel.appNameLive)
        binding.descText.bindText(viewModel.versionLive)
        binding.firstItem.iconView.bindImageResource(viewModel.collectIconLive)
        binding.firstItem.titleText.bindText(viewModel.collectLabelLive)
        binding.secondItem.iconView.bindImageResource(viewModel.settingIconLive)
        binding.secondItem.titleText.bindText(viewModel.settingLabelLive)

        // The first two handlers record a custom tracking event before navigating, and the second
        // row only navigates; routes are built from StringDecoder output.
        binding.iconView.clicks {
            SensorsTrackUtils.instance.trackCustomEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation(requireContext())
        }
        binding.firstItem.rootLayout.clicks {
            SensorsTrackUtils.instance.trackCustomEvent(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation(requireContext())
        }
        binding.secondItem.rootLayout.clicks {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation(requireContext())
        }
    }


    /**
     * Preloads a request, then builds a handler whose holder points at the ad container and starts
     * load(); the listener drives showing and teardown.
     */
    fun loadAd() {
        if (adHandler != null) {
            return
        }
        if (AccountState.adsDisabled || AccountState.isAdRestricted()) {
            return
        }
        // Runs before the null check on activity below, and requireActivity throws if the fragment
        // is detached.
        AdPreloadManager.getInstance().preload(requireActivity(), XYAdRequest(StringDecoder.decode("")))
        val adViewHolder = NativeAdViewHolder()
        adViewHolder.adContainer = binding.containerView
        // With no activity, no handler is created and adHandler stays null, so the next resume
        // tries again.
        activity?.let {
            adHandler =
                XYAdHandler(
                    it,
                    XYAdRequest(StringDecoder.decode("")),
                    adViewHolder,
                    object : AdEventListener {
                        override fun onStimulateSuccess() {
                        }

                        override fun onAdClicked() {
                        }

                        override fun onAdClosed() {
                            destroyAd()
                        }

                        override fun onAdFailed(msg: String) {
                            destroyAd()
                        }

                        // The container is shown only once an ad has loaded, and then show is
                        // called. Close, load failure, show failure and video end all go to
                        // destroyAd.
                        override fun onAdLoaded() {
                            binding.containerView.visible()
                            adHandler?.show(activity)
                        }

                        override fun onAdShowFailed() {
                            destroyAd()
                        }

                        override fun onAdShowed() {
                        }

                        override fun onRewardFinish() {
                        }

                        override fun onSkippedVideo() {
                        }

                        override fun onVideoFinish() {
                            destroyAd()
                        }
                    })
                    .apply { load() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any held handler when the fragment is destroyed.
        destroyAd()
    }

    override fun onResume() {
        // Tries again on every resume; if a handler is still held, loadAd returns at once.
        super.onResume()
        if (!AccountState.adsDisabled && !AccountState.isAdRestricted()) {
            loadAd()
        }
    }

    /**
     * Clearing adHandler is what allows loadAd to build a new handler later, and the container is
     * hidden again until the next onAdLoaded.
     */
    fun destroyAd() {
        adHandler?.destroy()
        adHandler = null
        binding.containerView.gone()
    }
}
