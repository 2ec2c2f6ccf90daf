/*
 * Shows one page of a theme video feed: it binds a ThemeData item, switches its overlay controls
 * between a normal mode and a preview mode, and reacts to a VideoPlayerView it does not own. The
 * owner hands in the player with setPlayerView, the list adapter with setVideoAdapter and the item
 * with setData. setData stores the position that buffering and rendering callbacks are filtered
 * by, and it also starts native and interstitial ad loads, which persisted view counters throttle.
 * Mute, preview and duration sit in the companion object, so every instance reads and writes the
 * same values. Like taps update a local counter at once and write through ThemeDao on an IO
 * coroutine.
 */
package com.eltaria.callmodule.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import callshow.common.view.LoadingView

import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.databinding.ItemThemeDetailBinding
import com.eltaria.callmodule.ui.adapter.ThemeDetailsAdapter
import com.eltaria.callmodule.ui.adstyle.VideoFlowAdStyle
import com.eltaria.callmodule.ui.fragment.ThemeShowFragment
import com.eltaria.callmodule.ui.media.VideoPlayerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AccountState
import unnamed.AdListener
import unnamed.AnalyticsTrackerKt
import unnamed.ChannelUtils
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.MmkvStore2
import unnamed.NativeAdViewHolder
import unnamed.StringDecoder
import unnamed.ThemeStorage

/**
 * 视频播放帧
 */
class VideoItemView : BaseConstraintLayout<ItemThemeDetailBinding> {

    /**
     * Created on first use by cancelAnimation or startAnim and then reused, so cancelling acts on
     * the same instance that preview mode started on imageThumbnail.
     */
    private val animation2 by lazy { createAnimation() }

    /**
     * Like count shown in textLabel. init seeds it at random and each tap moves it by one; it is
     * never read back from storage.
     */
    private var currentLike: Int = 0
    /**
     * Local like toggle that decides the direction of the next count change. Example: seed 1000,
     * first tap gives 1001 with the flag true, second tap gives 1000 with the flag false.
     */
    private var isClickLike  = false
    /**
     * Pause toggle used by the frameAction tap; setClickPauseStatus lets the owner resync it when
     * playback is paused or resumed elsewhere.
     */
    private var isClickPause = false

    /**
     * Companion fields are shared by all VideoItemView instances. Changing mute or preview from
     * one item changes it for every item, but the others only update their views when their own
     * setters run again.
     */
    companion object {
        /**
         * Written by onRenderingStart of whichever item matches the player's current index, so it
         * holds the duration of the most recently rendered video.
         */
        var duration: Long = 0L
        var isMute = false
        /**
         * Global preview flag that setShowPreview flips and setPreviewState reads to pick
         * visibilities.
         */
        var isPreview = false
        var isPlayerNoVisible = false
    }


    /**
     * Must be set through setData before clickLike, resetSetShowBtnText or resetWxShowBtnText run,
     * because they read it unchecked; getData is the null-safe accessor.
     */
    lateinit var data: ThemeData
    /**
     * Tap handlers check isInitialized before using it, but removeStateListener does not, so that
     * call must come after setPlayerView.
     */
    private lateinit var playerView: VideoPlayerView
    /**
     * Adapter position from setData. Player callbacks pass the index they refer to, and only a
     * matching index changes this view's loading state or cover.
     */
    private var currentIndex = 0
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    private var homeName = StringDecoder.decode("")
    /**
     * Scope for database writes off the main thread; clickLike switches back to Main for the view
     * changes.
     */
    private val viewScope = CoroutineScope(Dispatchers.IO)
    // 接入外部可修改
    var classifyTitle = ""

    /**
     * When true, imageFavorite is hidden. init and setPreviewState read it at the time they run,
     * and setFromTabPage applies later changes.
     */
    var isFromTab = false
    /**
     * Set by setRecommendStyle; setShowRecommendTab reads it.
     */
    var isRecommendStyle = false

    /**
     * Cancels the animation object and also clears it from imageThumbnail, so leaving preview or
     * detaching leaves no animation bound to the view.
     */
    private fun cancelAnimation() {
        animation2.cancel()
        binding.imageThumbnail.clearAnimation()
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    /**
     * Animation with all four deltas at zero; it only matters through the start and cancel calls
     * around preview mode.
     */
    private fun createAnimation(): TranslateAnimation {
        return TranslateAnimation(0f, 0f, 0f, 0f)
    }

    /**
     * Layout the base class inflates; initBinding also inflates this same resource itself to build
     * the binding.
     */
    override fun getLayoutId() = R.layout.item_theme_detail

    /**
     * Wires every tap handler and sets starting visibilities from channel, account and tab state;
     * the like count is also seeded here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context, attrs: AttributeSet?) {
        // 视频父布局设为可点击
        val videoParent = findViewById<View>(R.id.view_video_item_video_parent)
        // A clickable view consumes its own touch events in View.onTouchEvent, so taps on the
        // video area stop here and do not reach views behind it.
        videoParent.isClickable = true
        videoParent.isFocusable = true
        // Tapping the author text switches preview mode on or off, which needs setVideoAdapter to
        // have been called first.
        binding.textAuthor.setOnClickListener {
            setShowPreview()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.textRating.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.imageIcon.setOnClickListener {
            // The analytics event fires before the player check, so it is recorded even when the
            // mute toggle does nothing.
            AnalyticsTrackerKt.trackEventTwoProps(StringDecoder.decode(""), StringDecoder.decode(""))
            // With no player attached, the tap is only tracked and mute state is left unchanged.
            if (!::playerView.isInitialized) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Flips the shared flag, updates this item's icon and pushes the value to the player;
            // other items update their icons when setMuteIcon is next called on them.
            isMute = !isMute
            setMuteIcon()
            playerView.setIsMute(isMute)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.frameAction.setOnClickListener {
            // 视频播放暂停
            isClickPause = !isClickPause
            val b = isClickPause
            if (!::playerView.isInitialized) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // True means the user asked to pause, false means resume.
            if (b) {
                playerView.pause(true)
            } else {
                playerView.onResume(true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // When the channel is ready, the count, title and switch are shown and textExtra is
        // hidden; the VIP check a few lines below overwrites textExtra again.
        if (DeviceInfoHelper.isChannelReady()) {
            binding.textExtra.visibility = GONE
            binding.textCount.visibility = VISIBLE
            binding.textTitle.visibility = VISIBLE
            binding.switchEnable.visibility = VISIBLE
        }

        // The subtitle shows only when the app's channel equals one specific decoded value and is
        // hidden for every other channel.
        if (StringDecoder.decode("") == ChannelUtils.getChannel(context)) {
            CommonUtils.setVisible(binding.textSubtitle)
        } else {
            CommonUtils.setGone(binding.textSubtitle)
        }
        // The mute icon and author start visible; setRecommendStyle may hide the icon later.
        binding.imageIcon.visibility = VISIBLE
        binding.textAuthor.visibility = VISIBLE
        // VIP accounts never see textExtra, and others see it here whatever the channel check
        // above decided.
        binding.textExtra.visibility = if (AccountState.isVip){ GONE }else{ VISIBLE }
        binding.imageFavorite.visibility = if (!isFromTab) VISIBLE else GONE
        // Random value in the inclusive range 938 to 98755, picked again each time init runs.
        currentLike = (938..98755).random()
        binding.textLabel.text = currentLike.toString()
        // 点赞
        binding.textLabel.setOnClickListener {
            // Undo and like alternate on the same counter, so an even number of taps returns the
            // count to its seed.
            if (isClickLike) {
                currentLike--
            } else {
                currentLike++
            }
            isClickLike = !isClickLike
            // Persistence and the icon update happen asynchronously, while the count text below
            // changes at once on the main thread.
            clickLike()
            binding.textLabel.text = currentLike.toString()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * Builds the binding by inflating the layout and looking up each child by id in a fixed order.
     * The first lookup that returns null leaves the nesting with id still holding that child's id,
     * and the code after the nest throws. Inflating with a null root means the layout root's own
     * layout params are not applied.
     */
    override fun initBinding() {
        super.initBinding()
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_theme_detail, null, false)
        // id is reassigned before each lookup so that, on failure, it names the view that was
        // missing.
        var id = R.id.bottom_base_line
        val bottomBaseLine = inflate.findViewById<View>(id)
        if (bottomBaseLine != null) {
            id = R.id.gl_middle
            val glMiddle = inflate.findViewById<Guideline>(id)
            if (glMiddle != null) {
                id = R.id.loading_view
                val loadingView = inflate.findViewById<LoadingView>(id)
                if (loadingView != null) {
                    id = R.id.switch_flash
                    val switchFlash = inflate.findViewById<SwitchCompat>(id)
                    if (switchFlash != null) {
                        id = R.id.tv_flash
                        val tvFlash = inflate.findViewById<TextView>(id)
                        if (tvFlash != null) {
                            id = R.id.tv_reward_tip
                            val tvRewardTip = inflate.findViewById<TextView>(id)
                            if (tvRewardTip != null) {
                                id = R.id.video_item_desc
                                val videoItemDesc = inflate.findViewById<TextView>(id)
                                if (videoItemDesc != null) {
                                    id = R.id.video_item_fl_ad_container
                                    val videoItemFlAdContainer = inflate.findViewById<FrameLayout>(id)
                                    if (videoItemFlAdContainer != null) {
                                        id = R.id.view_mask_bottom
                                        val viewMaskBottom = inflate.findViewById<View>(id)
                                        if (viewMaskBottom != null) {
                                            id = R.id.view_mask_top
                                            val viewMaskTop = inflate.findViewById<View>(id)
                                            if (viewMaskTop != null) {
                                                id = R.id.view_video_item_answer
                                                val viewVideoItemAnswer = inflate.findViewById<ImageView>(id)
                                                if (viewVideoItemAnswer != null) {
                                                    id = R.id.view_video_item_avatar
                                                    val viewVideoItemAvatar = inflate.findViewById<ImageView>(id)
                                                    if (viewVideoItemAvatar != null) {
                                                        id = R.id.view_video_item_back
                                                        val viewVideoItemBack = inflate.findViewById<ImageView>(id)
                                                        if (viewVideoItemBack != null) {
                                                            id = R.id.view_video_item_cover
                                                            val viewVideoItemCover = inflate.findViewById<ImageView>(id)
                                                            if (viewVideoItemCover != null) {
                                                                id = R.id.view_video_item_download
                                                                val viewVideoItemDownload = inflate.findViewById<TextView>(id)
                                                                if (viewVideoItemDownload != null) {
                                                                    id = R.id.view_video_item_hangup
                                                                    val viewVideoItemHangup = inflate.findViewById<ImageView>(id)
                                                                    if (viewVideoItemHangup != null) {
                                                                        id = R.id.view_video_item_like
                                                                        val viewVideoItemLike = inflate.findViewById<TextView>(id)
                                                                        if (viewVideoItemLike != null) {
                                                                            id = R.id.view_video_item_like_anim
                                                                            val viewVideoItemLikeAnim = inflate.findViewById<LottieAnimationView>(id)
                                                                            if (viewVideoItemLikeAnim != null) {
                                                                                id = R.id.view_video_item_name
                                                                                val viewVideoItemName = inflate.findViewById<TextView>(id)
                                                                                if (viewVideoItemName != null) {
                                                                                    id = R.id.view_video_item_pause
                                                                                    val viewVideoItemPause = inflate.findViewById<ImageView>(id)
                                                                                    if (viewVideoItemPause != null) {
                                                                                        id = R.id.view_video_item_phone_number
                                                                                        val viewVideoItemPhoneNumber = inflate.findViewById<TextView>(id)
                                                                                        if (viewVideoItemPhoneNumber != null) {
                                                                                            id = R.id.view_video_item_preview
                                                                                            val viewVideoItemPreview = inflate.findViewById<TextView>(id)
                                                                                            if (viewVideoItemPreview != null) {
                                                                                                id = R.id.view_video_item_ring
                                                                                                val viewVideoItemRing = inflate.findViewById<TextView>(id)
                                                                                                if (viewVideoItemRing != null) {
                                                                                                    id = R.id.view_video_item_share
                                                                                                    val viewVideoItemShare = inflate.findViewById<TextView>(id)
                                                                                                    if (viewVideoItemShare != null) {
                                                                                                        id = R.id.view_video_item_video_parent
                                                                                                        val viewVideoItemVideoParent = inflate.findViewById<FrameLayout>(id)
                                                                                                        if (viewVideoItemVideoParent != null) {
                                                                                                            id = R.id.view_video_item_voice_switch
                                                                                                            val viewVideoItemVoiceSwitch = inflate.findViewById<ImageView>(id)
                                                                                                            if (viewVideoItemVoiceSwitch != null) {
                                                                                                                id = R.id.view_video_item_wallpaper
                                                                                                                val viewVideoItemWallpaper = inflate.findViewById<TextView>(id)
                                                                                                                if (viewVideoItemWallpaper != null) {
                                                                                                                    id = R.id.view_wallpaper_item
                                                                                                                    val viewWallpaperItem = inflate.findViewById<ImageTextView>(id)
                                                                                                                    if (viewWallpaperItem != null) {
                                                                                                                        // Arguments follow the binding constructor's
                                                                                                                        // parameter order, root first and then each child,
                                                                                                                        // so any layout change must keep the order and types
                                                                                                                        // the same.
                                                                                                                        binding = ItemThemeDetailBinding(
                                                                                                                            inflate
                                                                                                                                    as ConstraintLayout, bottomBaseLine,
                                                                                                                            glMiddle, loadingView, switchFlash, tvFlash,
                                                                                                                            tvRewardTip, videoItemDesc,
                                                                                                                            videoItemFlAdContainer, viewMaskBottom,
                                                                                                                            viewMaskTop, viewVideoItemAnswer,
                                                                                                                            viewVideoItemAvatar, viewVideoItemBack,
                                                                                                                            viewVideoItemCover, viewVideoItemDownload,
                                                                                                                            viewVideoItemHangup, viewVideoItemLike,
                                                                                                                            viewVideoItemLikeAnim, viewVideoItemName,
                                                                                                                            viewVideoItemPause, viewVideoItemPhoneNumber,
                                                                                                                            viewVideoItemPreview, viewVideoItemRing,
                                                                                                                            viewVideoItemShare,
                                                                                                                            viewVideoItemVideoParent,
                                                                                                                            viewVideoItemVoiceSwitch, viewVideoItemWallpaper,
                                                                                                                            viewWallpaperItem
                                                                                                                        )
                                                                                                                        // Returning here is the only way past the throw
                                                                                                                        // below.
                                                                                                                        return
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns a "package:id/name" string. For example, if tv_flash is missing,
        // the exception message ends with that full name.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("").plus(resourceName))
    }

    /**
     * Writes the like through ThemeDao on IO, then picks the top drawable from data.isLike as it
     * stands after addLike returns. The drawable follows the stored state, not isClickLike.
     */
    private fun clickLike() {
        // 点赞
        viewScope.launch {
            ThemeDao.addLike(data)
            withContext(Dispatchers.Main) {
                findViewById<TextView>(R.id.view_video_item_like).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (data.isLike) R.mipmap.ic_video_like_sel else R.mipmap.ic_video_like_nor, 0, 0
                )
                // The animation plays only when the item ends up liked; unliking just swaps the
                // icon.
                if (data.isLike) {
                    playLikeAnim()
                }
            }
        }
    }

    /**
     * Listeners are removed and any running play is cancelled first, so fast repeated likes
     * restart the animation cleanly and never stack several hide-on-end callbacks.
     */
    fun playLikeAnim() {
        binding.lottieAnimation.removeAllAnimatorListeners()
        binding.lottieAnimation.cancelAnimation()
        binding.lottieAnimation.setAnimation(StringDecoder.decode(""))
        binding.lottieAnimation.imageAssetsFolder = StringDecoder.decode("")
        binding.lottieAnimation.visibility = VISIBLE
        binding.lottieAnimation.playAnimation()
        // The listener is added after playAnimation starts; playback runs over later frames, so it
        // still gets onAnimationEnd and hides the view.
        binding.lottieAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.lottieAnimation.visibility = GONE
            }
        })
    }


    /**
     * Native ad handler, created once per view on the first load that passes the threshold and
     * reused after that.
     */
    var mAdWorker: XYAdHandler? = null
    var mPlaqueAdWorker :XYAdHandler?= null   // 插屏广告

     /**
      * Clears and hides the ad container on every call, so a rebound item never shows an old ad.
      * VIP or logged-in users stop here. Otherwise an ad loads only when the persisted view count
      * has reached the interval (default 6). This method only reads and resets that count.
      * Example: interval 6 and count 7 resets it to 0 and loads; count 3 does nothing and the
      * container stays hidden.
      */
     fun loadAd() {
        binding.frameContainer.removeAllViews()
        binding.frameContainer.visibility = GONE
        if (AccountState.isVip || AccountState.isLoggedIn()) {
            return
        }

        // Ad handlers need an Activity, so a view hosted in any other context never loads ads.
        val activity = context as? Activity ?: return
        // 读取展示间隔，默认 6 条
        val videoAdEvery = MmkvStore2.getInt(StringDecoder.decode(""), 6)
        val currentCount = MmkvStore2.getInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT, 0)

        if (currentCount >= videoAdEvery) {
            // 到达阈值，显示广告并重置
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")

            // The reset happens before loading, so a failed load still restarts the interval.
            MmkvStore2.putInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT, 0)

            // The holder renders into this view's frameContainer through the video-feed ad style.
            if (mAdWorker == null) {
                val requestInfo = XYAdRequest(StringDecoder.decode(""))
                val nativeAdViewHolder = NativeAdViewHolder().apply {
                    adContainer = binding.frameContainer
                    // 使用自定义视频流样式
                    nativeRenderFactory = { _, adContext, adView, _ ->
                        VideoFlowAdStyle(adContext, adView)
                    }
                }
                mAdWorker = XYAdHandler(activity, requestInfo, nativeAdViewHolder, object : AdListener() {
                    override fun onAdLoaded() {
                        // Showing is skipped if the activity was destroyed while loading; the
                        // container becomes visible only once an ad has actually loaded.
                        if (!activity.isDestroyed) {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                            binding.frameContainer.visibility = VISIBLE
                            mAdWorker?.show(activity)
                        }
                    }

                    override fun onAdFailed(msg: String) {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }

                    override fun onAdClicked() {}

                    override fun onAdClosed() {}

                    override fun onAdShowFailed() {}

                    override fun onAdShowed() {}
                })
            }
            // Runs each time the threshold is reached, reusing the existing handler.
            mAdWorker?.load()
        }
    }

    /**
     * 加载插屏广告
     */
    private fun loadPlaqueAd() {
        if (AccountState.isVip || AccountState.isLoggedIn()) return

        val activity = context as? Activity ?: return

        // 读取插屏间隔，默认 3 个视频
        val everyItem = MmkvStore2.getInt(StringDecoder.decode(""), 3)
        val currentCount =
            MmkvStore2.getInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT_4_PLAQUE, 0)

        if (currentCount >= everyItem) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            // 重置计数
            MmkvStore2.putInt(ThemeShowFragment.KEY_VIEW_ITEM_COUNT_4_PLAQUE, 0)

            if (mPlaqueAdWorker == null) {
                val requestInfo = XYAdRequest(StringDecoder.decode(""))

                mPlaqueAdWorker = XYAdHandler(
                    activity,
                    requestInfo,
                    NativeAdViewHolder(),
                    object : AdListener() {
                        override fun onAdLoaded() {
                            // The ad shows only if the activity is still alive when loading
                            // finishes.
                            if (!activity.isDestroyed) {
                                StringDecoder.decode("")
                                StringDecoder.decode("")
                                mPlaqueAdWorker?.show(activity)

                            }
                        }

                        override fun onAdFailed(msg: String) {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                        }
                        override fun onAdClicked() {}
                        override fun onAdClosed() {}
                        override fun onAdShowFailed() {
                        }
                        override fun onAdShowed() {
                        }

                    }
                )
            }
            mPlaqueAdWorker?.load()
        }
    }


    /**
     * Hides imageArrow and registers this view's listener on the player. Each call adds the
     * listener again.
     */
    fun setPlayerView(videoPlayerView: VideoPlayerView) {
        binding.imageArrow.visibility = GONE
        playerView = videoPlayerView
        playerView.addOnVideoStateListener(mOnVideoStateListener)
    }

    /**
     * Must be paired with an earlier setPlayerView, because playerView is read without an
     * initialization check.
     */
    fun removeStateListener() {
        playerView.removeVideoStateListener(mOnVideoStateListener)
    }

    /**
     * Hides the cover 200 ms later, but only if it is visible now. INVISIBLE keeps its layout
     * space, and onAttachedToWindow shows it again.
     */
    fun hideCoverImg() {
        if (binding.imageDownload.visibility == VISIBLE) {
            binding.imageDownload.postDelayed({
                binding.imageDownload.visibility = INVISIBLE
            }, 200)
        }
    }

    /**
     * Each callback compares the reported index with this view's currentIndex, so events for other
     * positions leave this view alone.
     */
    private val mOnVideoStateListener: VideoPlayerView.OnVideoStateListener = object : VideoPlayerView.OnVideoStateListener {
        override fun onBufferingStart(currentIndex: Int) {
            if (currentIndex == this@VideoItemView.currentIndex) {
                binding.loadingView.showTip(StringDecoder.decode(""))
            }
        }

        override fun onBufferingEnd(currentIndex: Int) {
            if (currentIndex == this@VideoItemView.currentIndex) {
                binding.loadingView.hide()
            }
        }

        override fun onUserResume() {}

        override fun onUserPause() {}

        override fun onRenderingStart(currentIndex: Int) {
            if (currentIndex == this@VideoItemView.currentIndex) {
                // Stores the duration in the shared companion field and removes the cover with
                // GONE once the first frame renders.
                duration = playerView.getDuration()
                CommonUtils.setGone(binding.imageDownload)
            }
        }
    }
    /**
     * 点击预览时展示框发生调整触发
     * */
    private fun setPreviewState() {
        // The switch runs only when imageTextButton differs from its target for this mode.
        // Entering preview: VISIBLE is not GONE, so it applies and sets the button to INVISIBLE.
        // Leaving: INVISIBLE is not VISIBLE, so it applies again.
        if (binding.imageTextButton.visibility != if (isPreview) GONE else VISIBLE) {
            binding.frameContainer.run {
                visibility = if (isPreview) GONE else VISIBLE
            }
            binding.textPrice.run {
                visibility = if (isPreview) GONE else VISIBLE
            }
            // Favorite visibility is left alone on tab pages so it stays hidden there.
            if (!isFromTab) {
                binding.imageFavorite.run {
                    visibility = if (isPreview) GONE else VISIBLE
                }
            }
            binding.imageIcon.run {
                visibility = if (isPreview) GONE else VISIBLE
            }
            binding.textLabel.run {
                visibility = if (isPreview) GONE else VISIBLE
            }
            binding.imageTextButton.run {
                visibility = if (isPreview) INVISIBLE else VISIBLE
            }
            // When the channel is not ready, the count is removed with GONE while title and switch
            // use INVISIBLE, which keeps their space.
            binding.textCount.run {
                visibility = if (isPreview || !DeviceInfoHelper.isChannelReady()) GONE else VISIBLE
            }
            binding.textTitle.run {
                visibility = if (isPreview || !DeviceInfoHelper.isChannelReady()) INVISIBLE else VISIBLE
            }
            binding.switchEnable.run {
                visibility = if (isPreview ||  !DeviceInfoHelper.isChannelReady()) INVISIBLE else VISIBLE
            }
            binding.imageCover.run {
                visibility = if (isPreview) VISIBLE else GONE
            }
            binding.textDescription.run {
                visibility = if (isPreview) VISIBLE else GONE
            }
            binding.textDate.run {
                visibility = if (isPreview) VISIBLE else GONE
            }
            binding.imageBadge.run {
                visibility = if (isPreview) VISIBLE else GONE
            }
            binding.imageThumbnail.run {
                visibility = if (isPreview) VISIBLE else GONE
            }
            // The thumbnail animation runs only while preview is on and is cancelled when leaving
            // it.
            if (isPreview) {
                startAnim()
            } else {
                cancelAnimation()
            }
        }
    }

    /**
     * Toggles the shared preview flag. It refreshes the adapter data, rebinds every other row,
     * then applies this view's visibilities, in that order. Entering preview also resumes playback
     * if a player is attached. Requires setVideoAdapter to have been called.
     */
    private fun setShowPreview() {
        if (isPreview) {
            isPreview = false
            themeDetailsAdapter.refreshData()
            refreshListView()
            setPreviewState()
            setShowRecommendTab(true)

        } else {
            binding.imageArrow.visibility = GONE
            if (::playerView.isInitialized) {
                playerView.onResume(true)
            }
            isPreview = true
            themeDetailsAdapter.refreshData()
            refreshListView()
            setPreviewState()
            setShowRecommendTab(false)
        }
        // textExtra stays hidden for VIP users in either mode; for others it is hidden only while
        // previewing.
        if (AccountState.isVip){
            binding.textExtra.visibility = GONE
        }else{
            binding.textExtra.visibility = if (isPreview) GONE else VISIBLE
        }

    }
    private fun setShowRecommendTab(isShow: Boolean) {
        // recommend tab
        if (!isRecommendStyle) {

        }
    }

    /**
     * Marks every row except currentIndex as changed, so the other rows rebind in the new mode
     * while this visible row keeps its state. With 10 items and currentIndex 3, this calls
     * notifyItemRangeChanged(0, 3) and then notifyItemRangeChanged(4, 7). At index 0 the first
     * call is skipped.
     */
    private fun refreshListView() {
        val itemCount = themeDetailsAdapter.itemCount
        val i = currentIndex
        val i2 = i - 0
        if (i2 > 0) {
            themeDetailsAdapter.notifyItemRangeChanged(0, i2)
        }
        val i3 = i + 1
        val i4 = itemCount - i3
        if (i4 + 1 > 0) {
            themeDetailsAdapter.notifyItemRangeChanged(i3, i4 + 1)
        }
    }

    /**
     * Must be called before any author tap, because setShowPreview uses the adapter without a
     * check.
     */
    fun setVideoAdapter(mThemeDetailsAdapter: ThemeDetailsAdapter) {
        themeDetailsAdapter = mThemeDetailsAdapter
    }


    /**
     * Each attach shows the cover again, so a reused view shows its cover until rendering starts
     * or hideCoverImg runs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.imageDownload.run {
            visibility = VISIBLE
        }

    }

    /**
     * Cancels the preview animation so it does not keep running on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    private fun startAnim() {
        binding.imageThumbnail.startAnimation(animation2)
    }



    /**
     * Sets index and data before anything else, because ad loading and the like handlers depend on
     * them. isLike is true when downloadedThemes contains an equal item. Both ad loads run on
     * every bind, and their counters decide whether anything is requested.
     */
    fun setData(data: ThemeData, currentIndex: Int) {
        this.currentIndex = currentIndex
        this.data = data
        this.data.isLike = ThemeStorage.downloadedThemes.contains(data)
        loadAd()
        loadPlaqueAd()
        binding.textPrice.text = data.title
    }

    /**
     * Reads the shared mute flag, so it shows the current global state whichever item changed it.
     */
    fun setMuteIcon() {
        binding.imageIcon.setImageResource(if (isMute) {
            R.mipmap.ic_view_video_item_voice_close
        } else {
            R.mipmap.ic_view_video_item_voice_open
        })
    }

    /**
     * Lets the owner set the pause flag directly so the next frameAction tap toggles from the
     * right state.
     */
    fun setClickPauseStatus(mClickPause: Boolean) {
        isClickPause = mClickPause
    }

    /**
     * The JVM name avoids a clash with the getData getter generated for the data property; it
     * returns null instead of throwing before setData.
     */
    @JvmName("getDataOrNull")
    fun getData(): ThemeData? {
        if (::data.isInitialized) {
            return data
        }
        return null
    }

    /**
     * Renamed on the JVM because the public classifyTitle property already generates a
     * setClassifyTitle setter.
     */
    @JvmName("setClassifyTitleText")
    fun setClassifyTitle(text: String) {
        classifyTitle = text
    }


    /**
     * Counts stored themes flagged isCurrentTheme whose videoUrl equals this item's, ignoring
     * case. data must already be set.
     */
    fun resetSetShowBtnText() {
        ThemeDao.themeDataBox.query().equal(
            ThemeData_.isCurrentTheme, true
        ).and().equal(
            ThemeData_.videoUrl,
            data.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build().count()
    }

    /**
     * Same case-insensitive count against the WeChat current-theme flag, skipped entirely for VIP
     * users.
     */
    fun resetWxShowBtnText() {
        if (AccountState.isVip){
            return
        }
        ThemeDao.themeDataBox.query().equal(
            ThemeData_.isCurrentWechatTheme, true
        ).and().equal(
            ThemeData_.videoUrl,
            data.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build().count()
    }

    /**
     * Stores the flag and applies favorite visibility at once, since init may have run before the
     * flag was known.
     */
    fun setFromTabPage(it: Boolean) {
        isFromTab = it
        binding.imageFavorite.visibility = if (isFromTab) GONE else VISIBLE
    }

    /**
     * Recommend style hides the mute icon; it also updates homeName and the style flag read by
     * setShowRecommendTab.
     */
    @JvmName("setRecommendStyleOf")
    fun setRecommendStyle(isRecommend: Boolean) {
        homeName = StringDecoder.decode("")
        this.isRecommendStyle = isRecommend
        binding.imageIcon.visibility = if (isRecommend) GONE else VISIBLE
    }
}
