/*
 * Runs a full-screen pager of theme videos that advances by itself and loads more as it goes.
 * initData subscribes to a LiveEventBus tag and to the view model's theme list, then requests the
 * first page. pageCallback ties the pager to the rest: it sets the indicator's direction, asks for
 * more data near the end, and starts auto-advance when scrolling goes idle or stops it when the
 * user drags. Auto-advance is a main-looper Handler message sent with a 5 second delay.
 */
package com.eltaria.callmodule.guide.video

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityNewUserVideoBinding
import com.youth.banner.transformer.AlphaPageTransformer
import com.youth.banner.transformer.ScaleInTransformer
import unnamed.ChannelUtils
import unnamed.CommonUtils
import unnamed.ConsentManager
import unnamed.LiveEventBus
import unnamed.NewUserVideoClickListener
import unnamed.NewUserVideoClickListener2
import unnamed.NewUserVideoClickListener3
import unnamed.NewUserVideoListObserver
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.VideoStartObserver
import unnamed.trackEventWithOptionalProps

@Route(path = "/guide/NewUserVideoActivity")
class NewUserVideoActivity : AbstractActivity<ActivityNewUserVideoBinding>() {

    val viewModel by viewModels<NewUserVideoViewModel>()
    /**
     * Created with the activity; the pager displays it, and autoPlayHandler and onPageSelected
     * both read its itemCount.
     */
    val adapter = NewUserVideoAdapter(this)

    // Message 1 moves the pager on to the next page, if there is one
    private val autoPlayHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 1) {
                // After the animated move the pager settles to idle and onPageScrollStateChanged
                // queues the next message, which keeps the 5 s cycle going. On the last page
                // nothing moves, so auto-advance stops.
                val index = binding.vpVideo.currentItem + 1
                if (index < adapter.itemCount) {
                    binding.vpVideo.setCurrentItem(index)
                }
                true
            } else {
                false
            }
        }
    }

    var autoPlayEnabled = true

    companion object {
        @JvmField
        val eventTag: String = StringDecoder.decode("")
    }

    override fun getBinding(inflater: LayoutInflater): ActivityNewUserVideoBinding {
        return ActivityNewUserVideoBinding.inflate(inflater)
    }

    override fun initData() {
        LiveEventBus.observeString(eventTag, this, VideoStartObserver(this))
        viewModel.themes.observe(this, NewUserVideoListObserver(this))
        viewModel.getData()
    }

    override fun initView() {
        window.apply {
            // Clearing the decor padding and using MATCH_PARENT makes the window fill the screen.
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        trackEventWithOptionalProps(StringDecoder.decode(""), sourceType = trackSource())
        binding.vpVideo.apply {
            // Keeps three pages on each side alive, so the side pages are already built before
            // they scroll in. They are scaled to 0.86, faded to 0.8 alpha and spaced by a 6dp gap.
            offscreenPageLimit = 3
            adapter = this@NewUserVideoActivity.adapter
            val transformer = CompositePageTransformer()
            transformer.addTransformer(ScaleInTransformer(0.86f))
            transformer.addTransformer(MarginPageTransformer(resources.getDimensionPixelOffset(R.dimen.base_dp_6)))
            transformer.addTransformer(AlphaPageTransformer(0.8f))
            setPageTransformer(transformer)
            registerOnPageChangeCallback(pageCallback)
        }
        binding.llChange.setOnClickListener(NewUserVideoClickListener(this))
        binding.llLookNew.setOnClickListener(NewUserVideoClickListener3(this))
        binding.ivClose.setOnClickListener(NewUserVideoClickListener2(this))
        // The reward tips are shown only when the app channel equals the decoded name; otherwise
        // they keep their layout visibility.
        if (StringDecoder.decode("") == ChannelUtils.getChannel(this)) {
            CommonUtils.setVisible(binding.tvRewardTip)
            CommonUtils.setVisible(binding.ivChangeRewardTip)
            CommonUtils.setVisible(binding.ivLookNewRewardTip)
        }
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            StringUtils2.checkDecodedThree("", "", "")
            val indicator = binding.indicator
            // A zero offset is skipped, so a settled page keeps the last direction. For example,
            // 0.3 then 0.5 sets reverse to true, and 0.5 then 0.4 sets it to false.
            if (positionOffset != 0f) {
                if (indicator.offset >= positionOffset) {
                    indicator.reverse = false
                } else if (indicator.offset < positionOffset) {
                    indicator.reverse = true
                }
            }
            indicator.offset = positionOffset
            indicator.invalidate()
        }

        override fun onPageSelected(position: Int) {
            // With 10 items, positions 7, 8 and 9 trigger it. With fewer than 4 items, every
            // position does, and each reselection calls again.
            if (position > adapter.itemCount - 4) {
                viewModel.getNextPageData()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // 0 is idle and 1 is dragging. State 2 (settling) is ignored, so a pending timer stays
            // queued.
            when (state) {
                0 -> startAutoPlay()
                1 -> stopAutoPlay()
            }
        }
    }

    fun stopAutoPlay() {
        autoPlayHandler.removeCallbacksAndMessages(null)
    }

    fun startAutoPlay() {
        // Clearing first keeps at most one message pending, so each idle event restarts the 5 s
        // countdown rather than stacking advances.
        stopAutoPlay()
        autoPlayHandler.sendEmptyMessageDelayed(1, 5000L)
    }

    fun trackSource(): String {
        return StringDecoder.decode(if (ConsentManager.isAgreed) "" else "")
    }

    override fun onDestroy() {
        // Pending messages are cleared so the handler does not touch binding after destruction.
        stopAutoPlay()
        super.onDestroy()
    }

    /**
     * The empty body means the back key does not close this screen.
     */
    override fun onBackPressed() {}
}
