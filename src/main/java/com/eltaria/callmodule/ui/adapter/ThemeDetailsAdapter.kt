/*
 * Binds theme items in a list where view type 3 is an ad row and every other type is a video theme
 * row drawn by a VideoItemView. A video row gets a cover image, the shared mute icon, its click
 * targets and a liked icon based on the downloaded themes. The row at the starting position is
 * passed to the cover listener once. An ad row shows a random picture from the item. Unless ads
 * are disabled or restricted, it also starts a native ad worker in the adapter's coroutine scope,
 * which shows its ad each time the row attaches to the window.
 */
package com.eltaria.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.telravik.tool.image.glide.GlideApp
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.PreloadAdWorker
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ui.view.VideoItemView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xiang.yun.common.base.common.ad.XYAdRequest
import kotlin.random.Random
import unnamed.AdEventListener2
import unnamed.AdListener
import unnamed.AppDispatchers
import unnamed.DiskCacheStrategies
import unnamed.AppDispatchers as DispatcherHolder
import unnamed.NativeAdViewHolder
import unnamed.RandomColors
import unnamed.AccountState
import unnamed.ThemeStorage
import unnamed.TransitionFactory
import unnamed.createScope
import unnamed.launch

class ThemeDetailsAdapter : BaseMultiItemQuickAdapter<ThemeData, BaseViewHolder> {

    private var onPositionCoverListener: OnPositionCoverListener? = null
    var isRecommendStyle = false
    private lateinit var manager: LinearLayoutManager
    /**
     * Per-position flags keyed by adapter position. Binding reads them with a default of false.
     */
    private val mSetShowAdArray = LongSparseArray<Boolean>()
    /**
     * Starting position reported to the cover listener. It is set to -1 after the callback so the
     * report happens once. With the basic constructor it stays 0, so position 0 is reported.
     */
    private var firstPosition = 0
    var isPageFromWallpaer = false
    var isFromTab = false
    private var categoryName = ""
    /**
     * Coroutine scope that ad workers are loaded and shown on. It is internal, so other code in
     * the module can reach it.
     */
    internal val adapterScope = createScope(AppDispatchers.instance)
    private var themeDetailsActivity: Activity? = null

    fun setManager(manager: LinearLayoutManager) {
        this.manager = manager
    }

    fun setOnPositionCoverListener(mOnPositionCoverListener: OnPositionCoverListener) {
        onPositionCoverListener = mOnPositionCoverListener
    }

    /**
     * Basic constructor: it has no activity, so ad workers get null. Type 3 uses the ad layout
     * here.
     */
    constructor(data: MutableList<ThemeData>) : super(data) {
        addItemType(0, R.layout.adapter_theme_item);
        addItemType(1, R.layout.adapter_theme_item);
        addItemType(2, R.layout.adapter_theme_item);
        addItemType(8, R.layout.adapter_theme_item);
        addItemType(3, R.layout.adapter_theme_item_ad);
    }

    /**
     * Constructor used with an activity. The activity is passed to ad workers and position becomes
     * the start position to report. In this constructor, types 3 and 6 are registered with the
     * theme item layout.
     */
    constructor(
        data: MutableList<ThemeData>,
        themeDetailsActivity: Activity,
        position: Int,
        isPageFromWallpaer: Boolean,
        isFromTab: Boolean = false,
        categoryName: String
    ) : super(data) {
        this.themeDetailsActivity = themeDetailsActivity
        firstPosition = position
        this.isPageFromWallpaer = isPageFromWallpaer
        this.isFromTab = isFromTab
        this.categoryName = categoryName
        addItemType(0, R.layout.adapter_theme_item);
        addItemType(1, R.layout.adapter_theme_item);
        addItemType(2, R.layout.adapter_theme_item);
        addItemType(8, R.layout.adapter_theme_item);
        addItemType(3, R.layout.adapter_theme_item);
        addItemType(6, R.layout.adapter_theme_item);
    }

    private fun convertAdView(holder: BaseViewHolder, item: ThemeData) {
        val picList = item.picUrlList
        // Picks a random picture for the ad image. For example, with three URLs, Random.nextInt(3)
        // gives an index from 0 to 2. An empty list falls back to an empty string as the Glide
        // model.
        val adIcon = if (picList.isNotEmpty()) {
            val randomPosition = Random.nextInt(picList.size)
            picList[randomPosition]
        } else {
            ""
        }

        GlideApp.with(holder.itemView.context)
            .asBitmap()
            .load(adIcon)
            .fitCenter()
            .placeholder(RandomColors.randomDrawable())
            .transition(TransitionFactory.defaultTransition())
            .into(holder.getView<ImageView>(R.id.item_advertisement_image))
        // The back button is hidden in recommend style.
        holder.setVisible(R.id.item_advertisement_back, !isRecommendStyle)
        holder.addOnClickListener(R.id.item_advertisement_back)
        setAdView(holder, item)
    }

    private fun convertThemeDetailsView(holder: BaseViewHolder, item: ThemeData) {
        // Every non-ad row's root view must be a VideoItemView, or this cast throws.
        val videoItem = holder.itemView as VideoItemView
        videoItem.isRecommendStyle = isRecommendStyle
        videoItem.isFromTab = isFromTab
        videoItem.setVideoAdapter(this)
        videoItem.classifyTitle = categoryName

        val adapterPosition = holder.adapterPosition
        videoItem.setData(item, adapterPosition)
        // A cover color of 0 counts as unset and is filled from the palette by position. For
        // example, position 7 with 5 colors takes colors[2]. The color is stored on the item, so
        // later binds keep it.
        if (item.coverColor == 0) {
            val colors = RandomColors.colors
            item.coverColor = colors[adapterPosition % colors.size]
        }
        var detailCoverUrl = item.detailCoverUrl
        // Without a detail cover URL, the video URL itself is given to Glide as the cover source.
        if (detailCoverUrl.isEmpty()) {
            detailCoverUrl = item.videoUrl
        }
        GlideApp.with(holder.itemView.context)
            .asBitmap()
            .load(detailCoverUrl)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategies.ALL)
            .transition(TransitionFactory.defaultTransition())
            .into(holder.getView<ImageView>(R.id.view_video_item_cover))

        // Mute is a static flag on VideoItemView, so every row shows the same voice icon.
        holder.getView<ImageView>(R.id.view_video_item_voice_switch).setImageResource(
            if (VideoItemView.isMute) {
                R.mipmap.ic_view_video_item_voice_close
            } else {
                R.mipmap.ic_view_video_item_voice_open
            }
        )
        holder.addOnClickListener(R.id.view_video_item_back)
        holder.addOnClickListener(R.id.view_video_item_set_show_preview)
        holder.addOnClickListener(R.id.view_video_item_answer)
        holder.addOnClickListener(R.id.view_video_item_hangup)
        holder.addOnClickListener(R.id.view_video_item_wallpaper)
        holder.addOnClickListener(R.id.view_video_item_ring)
        holder.addOnClickListener(R.id.view_video_item_download)
        // The liked icon is shown as selected when the downloaded themes contain this item. The
        // contains check depends on how ThemeData defines equality.
        val used =
            if (ThemeStorage.downloadedThemes.isEmpty()) {
                false
            } else ThemeStorage.downloadedThemes.contains(item)
        val drawable = if (used) {
            R.mipmap.ic_video_like_sel
        } else {
            R.mipmap.ic_video_like_nor
        }
        val view = holder.getView<TextView>(R.id.view_video_item_like)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0)

        val showPreviewed = mSetShowAdArray[adapterPosition.toLong(), false]
        videoItem.resetSetShowBtnText()
        videoItem.resetWxShowBtnText()
        // The cover callback runs only for the starting position and only when a listener is set.
        // Because the reset to -1 happens inside let, firstPosition stays armed for a later bind
        // if no listener is set yet.
        if (firstPosition == adapterPosition) {
            onPositionCoverListener?.let {
                it.onCover(videoItem, adapterPosition)
                firstPosition = -1
            }
        }
    }

    /**
     * Builds the ad event callbacks for one worker. Each override only defers to the AdListener
     * base behaviour.
     */
    private fun getIAdListener(holder: BaseViewHolder, data: ThemeData): AdEventListener2 {
        val iAdListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

            }

            override fun onAdShowed() {
                super.onAdShowed()
            }
        }
        return iAdListener
    }

    /**
     * Fills the item's ad container with a native ad. The place id is advertisement.redirectId
     * when present, otherwise adId. If ads are disabled or restricted, it returns before the
     * container is cleared, so old views stay in place.
     */
    @SuppressLint("checkResult")
    private fun setAdView(holder: BaseViewHolder, data: ThemeData) {
        val adContainer = holder.getView<View>(R.id.item_advertisement_container)
            ?: return

        // No ad is shown while either ad restriction is active
        if (AccountState.adsDisabled || AccountState.isAdRestricted()) {
            return
        }
        val viewHolder = NativeAdViewHolder()
        val adGroup = adContainer as ViewGroup
        adGroup.removeAllViews()
        viewHolder.adContainer = adGroup
        val placeId = data.advertisement?.redirectId ?: data.adId
        // This return happens after removeAllViews, so an item without a place id is left with an
        // empty ad slot.
        if (placeId.isEmpty()) {
            return
        }
        LogUtils.e(placeId)
        adapterScope.launch {
            // A new worker is created and loaded on every bind, even when the row is recycled.
            var worker = PreloadAdWorker(themeDetailsActivity, XYAdRequest(placeId), viewHolder, holder, getIAdListener(holder, data))
            worker.load()
            // The previous attach listener is kept in the item view's tag. A recycled row removes
            // it before adding a new one, so listeners do not stack up and an old worker cannot
            // show in the new row.
            val old = holder.itemView.getTag(R.id.OnAttachStateChangeListener)
            if (old is View.OnAttachStateChangeListener) {
                holder.itemView.removeOnAttachStateChangeListener(old)
            }
            val listener = object : View.OnAttachStateChangeListener {
                // Every attach, including a reattach after scrolling back, shows this worker's ad
                // again on the dispatcher.
                override fun onViewAttachedToWindow(v: View) {
                    adapterScope.launch(DispatcherHolder.dispatcher) {
                        worker.show(themeDetailsActivity)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            }
            holder.itemView.setTag(R.id.OnAttachStateChangeListener, listener)
            holder.itemView.addOnAttachStateChangeListener(listener)
        }
    }

    /**
     * Outside preview mode, clears the set-show button flag on every item. It does not notify the
     * adapter, so visible rows change only when they are rebound.
     */
    fun refreshData() {
        if (!VideoItemView.isPreview) {
            for (item in data) {
                item.isShowSetShowBtn = false
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ThemeData) {
        // Type 3 is the ad row. Every other type (0, 1, 2, 6, 8) is bound as a video theme row.
        when (holder.itemViewType) {
            3 -> {
                convertAdView(holder, item)
            }
            else -> {
                convertThemeDetailsView(holder, item)
            }
        }
    }

    /**
     * Receives the VideoItemView at the starting position when that row is first bound.
     */
    interface OnPositionCoverListener {
        fun onCover(videoItemView: VideoItemView, position: Int)
    }

}
