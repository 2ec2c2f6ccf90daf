/*
 * Feeds a RecyclerView with a list of ThemeData that mixes ordinary theme entries and
 * advertisement entries. getItemViewType maps each entry to one of three view types: 5 for entries
 * with no advertisement, 6 for advertisements whose pageType is 3, and 7 for other advertisements.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder either loads the cover image
 * through Glide or hands the entry's ad worker a NativeAdViewHolder to render into. The backing
 * list is changed by addData, setData, addAdDataByPosition and removeAdDataByPosition, and each of
 * these follows its change with a notify call so the view stays in step with the list. Clicks on
 * theme cells go to the callback set by setOnClickListener.
 */
package com.eltaria.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.telravik.tool.image.glide.GlideApp
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ItemThemeListBinding
import com.eltaria.callmodule.databinding.RecycleItemThemeAdBinding
import com.eltaria.callmodule.databinding.RecycleItemThemeBigFlowAdBinding
import com.eltaria.callmodule.ui.adstyle.ThemeListAdStyle
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.eltaria.callmodule.ui.adstyle.VideoFlowAdStyle as BigFlowAdStyle
import com.bumptech.glide.request.RequestOptions as Config
import unnamed.DeviceInfoHelper
import unnamed.DiskCacheStrategies
import unnamed.CommonUtils
import unnamed.MmkvStore2
import unnamed.NativeAdViewHolder
import unnamed.PhotoPicker
import unnamed.RandomColors
import unnamed.StringDecoder
import unnamed.TransitionFactory

/*
* 主题列表
* */
class ThemeListAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val AD_POSITION = 3//广告位
        const val BIG_AD_POSITION = 4//广告位
    }

    /**
     * Every position used by getItemViewType and onBindViewHolder is an index into this list, so
     * each change to it must be followed by the matching notify call.
     */
    private val mData = mutableListOf<ThemeData>()
    /**
     * Receives the clicked entry and the position it was bound at; while it is null, clicks on
     * theme cells do nothing.
     */
    private var listener: ((ThemeData, Int) -> Unit)? = null

    /**
     * Returns the first piece of str after splitting it by the decoded delimiter, or an empty
     * string if splitting throws.
     */
    private fun handleThemeTag(str: String): String {
        val delimiter = StringDecoder.decode("")
        try {
            val split = str.split(delimiter)
            return split.first()
        } catch (e: Exception) {
            return ""
        }
    }

    fun addAdDataByPosition(data: ThemeData, position: Int) {
        // An index equal to the size is accepted and appends; a larger one is ignored. For
        // example, with 3 entries, position 3 appends and position 4 returns without change.
        if (mData.size < position) {//插入的位置无效
            return
        }
        mData.add(position, data)
        notifyItemInserted(position) //通知演示插入动画
        // Rows after the insertion point must be rebound because their click lambdas captured
        // their old positions, which are now one too small.
        notifyItemRangeChanged(position, mData.size - position) //通知数据与界面重新绑定
    }

    //添加数据
    fun addData(data: List<ThemeData>) {
        // The first new index equals the old size, so 10 existing entries plus 5 new ones gives
        // notifyItemRangeInserted(10, 5).
        val startPotion = mData.size
        mData.addAll(data)
        notifyItemRangeInserted(startPotion, data.size)
    }

    fun getDataList(): List<ThemeData> {
        // Returns a copy, so callers cannot change mData without a notify call.
        val list = mutableListOf<ThemeData>()
        list.addAll(mData)
        return list
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Entries without an advertisement are theme cells; among ads, pageType 3 selects the
        // small ad layout and any other value selects the big flow layout.
        if (null == mData[position].advertisement) {
            return 5
        } else {
            val advertisement = mData[position].advertisement
            return if (advertisement != null && advertisement.pageType == 3) {
                6
            } else {
                7
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        if (holder is ThemeViewHolder) {
            // The guide animation appears only on the first row, and only while the stored flag,
            // which defaults to true, is still set.
            if (position == 0 && MmkvStore2.getBoolean(StringDecoder.decode(""),true)) {
                CommonUtils.setVisible(holder.binding.animationView)
            } else {
                PhotoPicker.hideView(holder.binding.animationView)
            }
            // A recycled holder may still show the previous entry, so its container is hidden, its
            // image is cleared and any ad worker it holds is destroyed before the new cover loads.
            PhotoPicker.hideView(holder.binding.container)
            PhotoPicker.clearImage(holder.binding.avatarImage)
            holder.adWorker?.destroy()
            // The cover is loaded as a bitmap sized to the root view's current width and height,
            // with a random placeholder, a cross-fade and both original and resized data kept in
            // the disk cache. encodeQuality(80) sets the compression quality used when Glide
            // encodes bitmaps to cache.
            GlideApp.with(holder.itemView.context)
                .asBitmap()
                .load(data.detailCoverUrl)
                .placeholder(RandomColors.randomDrawable())
                .override(holder.binding.rootView.width, holder.binding.rootView.height)
                .transition(TransitionFactory.crossFade())
                .diskCacheStrategy(DiskCacheStrategies.cacheAll)
                .apply(
                    Config().encodeQuality(80)
                )
                .into(holder.binding.avatarImage)

            // The listener is read when the click happens, so a callback set after binding still
            // receives it; the position passed is the one captured at bind time.
            holder.binding.rootView.setOnClickListener {
                listener?.invoke(data, position)
            }
        } else if (holder is ThemeAdViewHolder) {
            // The render factory ignores the request path and position id and builds a
            // ThemeListAdStyle in the given parent.
            val nativeAdViewHolder = NativeAdViewHolder().apply {
                adContainer = holder.binding.adContainer
                renderFactory = { requestPath, context, parent, positionId ->
                    ThemeListAdStyle(context, parent)
                }
            }
            // The ad is shown only if its worker is ready, the channel check passes and the
            // activity is neither destroyed nor finishing; otherwise the container keeps whatever
            // it already held.
            data.adWorker?.let {
                if (it.isReady()) {
                    if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                        it.show(activity, nativeAdViewHolder)
                    }
                }
            }
        } else if (holder is ThemeBigAdViewHolder) {//信息流模板
            // Removes views left from an earlier bind of this recycled holder before a new ad is
            // rendered into it.
            holder.binding.adContainer.removeAllViews()
            val nativeAdViewHolder = NativeAdViewHolder().apply {
                adContainer = holder.binding.adContainer
                renderFactory = { requestPath, context, parent, positionId ->
                    //信息流模板
                    BigFlowAdStyle(context, parent)
                }
            }
            data.adWorker?.let {
                if (it.isReady()) {
                    if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing) {
                        it.show(activity, nativeAdViewHolder)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 5) {
            // The view is inflated without a parent, so the item's root layout params are not
            // resolved against the RecyclerView at this point.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_theme_list, null, false)
            val rootLayout = view as ConstraintLayout
            // id always holds the id looked up last. If a view is missing, the exception therefore
            // names the first missing one; for example, if theme_list_item_like is absent, the
            // message ends with that resource name.
            var id = R.id.lottie_guide
            val lottieGuide = view.findViewById<LottieAnimationView>(id)
            if (lottieGuide != null) {
                id = R.id.theme_list_item_ad_container
                val adContainer = view.findViewById<LinearLayout>(id)
                if (adContainer != null) {
                    id = R.id.theme_list_item_ad_tag
                    val adTag = view.findViewById<TextView>(id)
                    if (adTag != null) {
                        id = R.id.theme_list_item_current_tag
                        val currentTag = view.findViewById<ImageView>(id)
                        if (currentTag != null) {
                            id = R.id.theme_list_item_image
                            val image = view.findViewById<QMUIRadiusImageView2>(id)
                            if (image != null) {
                                id = R.id.theme_list_item_like
                                val like = view.findViewById<TextView>(id)
                                if (like != null) {
                                    id = R.id.theme_list_item_title
                                    val title = view.findViewById<TextView>(id)
                                    if (title != null) {
                                        id = R.id.theme_tv_tag
                                        val tvTag = view.findViewById<TextView>(id)
                                        if (tvTag != null) {
                                            return ThemeViewHolder(
                                                ItemThemeListBinding(
                                                    rootLayout, rootLayout, lottieGuide, adContainer, adTag,
                                                    currentTag, image, like, title, tvTag
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //布局中缺少必需的控件
            throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(id))
        } else if (viewType == 6) {
            // Type 6 uses the generated inflate of the small ad binding.
            ThemeAdViewHolder(
                RecycleItemThemeAdBinding.inflate(
                    LayoutInflater.from(parent.context), null, false
                )
            )
        } else {
            // Type 7, and any other value, gets the big flow ad layout, whose root must be a
            // FrameLayout containing fl_container.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycle_item_theme_big_flow_ad, null, false)
            val flContainer = view.findViewById<FrameLayout>(R.id.fl_container)
                ?: throw NullPointerException(
                    StringDecoder.decode("") + view.resources.getResourceName(R.id.fl_container)
                )
            ThemeBigAdViewHolder(
                RecycleItemThemeBigFlowAdBinding(view as FrameLayout, flContainer)
            )
        }
    }

    fun removeAdDataByPosition(position: Int) {
        // The index must be below the size; with 5 entries, position 5 is ignored.
        if (mData.size <= position) {//删除的位置无效
            return
        }
        // Only advertisement entries are removed; a theme entry at that position is left in place.
        if (null != mData[position].advertisement) {
            mData.removeAt(position)
            notifyItemRemoved(position) //通知演示删除动画
            // Later rows are rebound so that their captured positions shrink by one.
            notifyItemRangeChanged(position, mData.size - position) //通知数据与界面重新绑定
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ThemeData>) {
        // Replaces the whole list, and since the old and new contents are not compared, every row
        // is refreshed.
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (ThemeData, Int) -> Unit) {
        this.listener = listener
    }

    fun setPageData(fromWallpaper:Boolean,isWallpaperStatic:Boolean) {
        this.fromWallpaper = fromWallpaper
        this.isWallpaperStatic = isWallpaperStatic
    }
    private var fromWallpaper = false
    private var isWallpaperStatic = false


    /**
     * adWorker is destroyed each time the holder is rebound; it defaults to null.
     */
    inner class ThemeViewHolder(val binding: ItemThemeListBinding, var adWorker: XYAdHandler? = null) : RecyclerView.ViewHolder(binding.rootView)
    class ThemeAdViewHolder(val binding: RecycleItemThemeAdBinding) : RecyclerView.ViewHolder(binding.rootView)
    class ThemeBigAdViewHolder(val binding: RecycleItemThemeBigFlowAdBinding) : RecyclerView.ViewHolder(binding.rootView)
}
