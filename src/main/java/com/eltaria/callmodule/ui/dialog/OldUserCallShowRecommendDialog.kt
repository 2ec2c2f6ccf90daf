/*
 * Shows a full-screen dialog with a horizontal carousel of themes that loops without end. From it
 * the user can open the centered theme in `ThemeDetailAct`, close the dialog or ask the listener
 * to reload. The no-argument constructor leaves `themeData` and the listener null, and in that
 * case `init` dismisses at once. `init` stores the current time, wraps the theme adapter in an
 * `InfiniteScrollAdapter` and, when both the OK button and the reload text exist, may play a
 * Lottie guide over the reload text. That guide ends after a 4-second timer or a tap, and
 * `stopGuideAnim` writes a true flag to settings, while `startGuideAnim` returns early when its
 * flag is already set.
 */
package com.eltaria.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.ui.adapter.OldUserCallShowRecommendAdapter
import com.eltaria.callmodule.ui.adapter.RecommendDialogClick
import com.chad.library.adapter.base.BaseViewHolder
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import unnamed.ScaleTransformer
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.TaskRunner
import unnamed.startActivityWithExtras

class OldUserCallShowRecommendDialog : BaseDialog,
    DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder>,
    DiscreteScrollView.OnItemChangedListener<BaseViewHolder> {
    override fun getLayoutId(): Int = R.layout.dialog_old_user_call_show_recommend

    /**
     * This is nullable because a `DialogFragment` recreated by the system goes through the
     * no-argument constructor, which does not set it.
     */
    private var themeData: MutableList<ThemeData>? = null
    /**
     * It is held as a field so that the `enter` callback can map the centered position back to a
     * list index and `updateAdapter` can refresh the carousel.
     */
    private var infiniteAdapter: InfiniteScrollAdapter<*>? = null
    private var dialogClickListen: DialogClickListen? = null
    private var groupLottie: Group? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var btnOk: Button? = null

    constructor() : super()

    constructor(
        themeData: MutableList<ThemeData>,
        activity: FragmentActivity,
        dialogClickListen: DialogClickListen
    ) : super(activity) {
        this.themeData = themeData
        this.dialogClickListen = dialogClickListen
    }

    override fun init(view: View?) {
        // This covers both the no-argument path and an empty list: nothing is shown and no time is
        // recorded.
        if (themeData.isNullOrEmpty() || dialogClickListen == null) {
            dismiss()
            return
        }
        // The value stored is the current time in epoch milliseconds.
        SettingsStore.kv.encode(StringDecoder.decode(""), System.currentTimeMillis())

        val itemPicker = view?.findViewById<DiscreteScrollView>(R.id.item_picker)
        val close =
            view?.findViewById<ImageView>(R.id.iv_dialog_old_user_call_show_recommend_close)
        btnOk = view?.findViewById(R.id.btn_dialog_old_user_call_show_recommend_ok)
        groupLottie = view?.findViewById(R.id.g_lottie)
        btnOk?.apply {
            isVerticalFadingEdgeEnabled = true
            // The fading edge is 100 pixels long.
            setFadingEdgeLength(100)
        }
        val tvReload =
            view?.findViewById<TextView>(R.id.tv_dialog_old_user_call_show_recommend_reload)
        themeData?.let { list ->
            itemPicker?.apply {
                setOrientation(DSVOrientation.HORIZONTAL)
                val adapter = OldUserCallShowRecommendAdapter(list, object : RecommendDialogClick {
                    override fun enter() {
                        infiniteAdapter?.let {
                            // `getRealPosition` converts the position in the looping sequence into
                            // an index into `list`. For example, the second theme gives 1 no
                            // matter how many laps the user has scrolled.
                            startActivityWithExtras(
                                requireContext(),
                                ThemeDetailAct::class.java,
                                StringDecoder.decode("") to StringDecoder.decode(""),
                                StringDecoder.decode("") to it.getRealPosition(it.layoutManager.currentPosition)
                            )
                        }
                    }
                })
                infiniteAdapter = InfiniteScrollAdapter(adapter)
                val infiniteScrollAdapter = infiniteAdapter
                setAdapter(infiniteScrollAdapter)
                // A swipe to the neighbouring item takes 200 ms.
                setItemTransitionTimeMillis(200)
                // Side items shrink to 78% of the centered item's size
                val transformer = ScaleTransformer()
                transformer.minScale = 0.78f
                // 0.22000003f is 1f - 0.78f as computed in float arithmetic, so `minScale` plus
                // `scaleRange` adds up to 1.
                transformer.scaleRange = 0.22000003f
                setItemTransformer(transformer)
            }
        }

        close?.setOnClickListener {
            dismiss()
        }
        tvReload?.setOnClickListener {
            dialogClickListen?.reload()
        }

        // The guide is only attempted when both views were found in the layout.
        if (btnOk != null && tvReload != null) {
            startGuideAnim(tvReload)
        }
    }

    private fun startGuideAnim(tvReload: TextView) {
        if (SettingsStore.getBool(StringDecoder.decode(""))) return
        // The `!!` throws if the fragment view or the guide view is null.
        lottieAnimationView = view?.findViewById(R.id.lv_dialog_old_user_call_show_recommend_guide)!!
        // The reload text is hidden only while the guide plays, and `stopGuideAnim` makes it
        // visible again.
        tvReload.isVisible = false
        groupLottie?.isVisible = true
        lottieAnimationView?.apply {
            setAnimation(StringDecoder.decode(""))
            // In Lottie, a repeat count of 4 means the animation can play up to five times in
            // total.
            setRepeatCount(4)
            playAnimation()
        }
        TaskRunner.runDelayed({
            // Checking `isAnimating` keeps the timer from running `stopGuideAnim` a second time
            // after a tap has already cancelled the animation.
            if (lottieAnimationView?.isAnimating == true) {
                stopGuideAnim(tvReload)
            }
        }, 4000L)
        lottieAnimationView?.setOnClickListener {
            if (null != lottieAnimationView) stopGuideAnim(tvReload)
        }
    }

    private fun stopGuideAnim(tvReload: TextView) {
        tvReload.isVisible = true
        groupLottie?.isVisible = false
        lottieAnimationView?.cancelAnimation()
        lottieAnimationView?.apply {
            // Drop all animator update listeners except the drawable's own progress listener
            removeAllUpdateListeners()
        }
        // This flag is written only here, after the guide has been shown and stopped.
        SettingsStore.putBool(StringDecoder.decode(""), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in `onCreate`, which runs before the fragment creates its dialog, so
        // the full-screen theme applies to that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(data: MutableList<ThemeData>) {
        // Only the emptiness of `data` is read here. An empty list leaves the carousel unchanged;
        // otherwise the wrapped adapter rebinds every item from the list it was built with.
        if (data.isNotEmpty()) {
            infiniteAdapter?.notifyDataSetChanged()
        }
    }

    override fun onScroll(
        scrollPosition: Float,
        currentIndex: Int,
        newIndex: Int,
        currentHolder: BaseViewHolder?,
        newCurrentHolder: BaseViewHolder?
    ) {

    }

    override fun onScrollStart(currentItemHolder: BaseViewHolder, adapterPosition: Int) {

    }

    override fun onScrollEnd(currentItemHolder: BaseViewHolder, adapterPosition: Int) {
    }

    override fun onCurrentItemChanged(viewHolder: BaseViewHolder?, adapterPosition: Int) {

    }

    override fun onClick(i: Int) {

    }

}
