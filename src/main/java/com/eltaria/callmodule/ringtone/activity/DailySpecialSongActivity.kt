/*
 * Shows a list of daily songs for the routed songPosition, with per-row play, pause and
 * set-as-ringtone actions, a player bar and today's date in the header. initView wires the click
 * listeners, the list and the date text. initData shows a loading tip, attaches observers to the
 * view models' LiveData and then requests the list. A row click goes through the adapter's
 * itemClickListener. Play updates the adapter's row state and the playing view model's playlist.
 * Set shows a Lottie overlay, then runs a reward-ad step, a permission check and a download in
 * turn, hiding the overlay when the ad or permission step fails.
 */
package com.eltaria.callmodule.ringtone.activity

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityDailySpecialSongBinding
import com.eltaria.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.eltaria.callmodule.ringtone.bean.PlayingState
import com.eltaria.callmodule.ringtone.permission.RingtonePermissionImpl
import com.eltaria.callmodule.ringtone.vm.DailySpecialSongViewModel
import com.eltaria.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.eltaria.callmodule.ringtone.vm.RingtoneViewModel
import com.eltaria.callmodule.ui.view.LoadFailView
import com.eltaria.callmodule.vm.ThemeShowAdViewModel
import java.util.Calendar
import unnamed.CommonUtils
import unnamed.DailySongClickListener
import unnamed.DailySongClickListener2
import unnamed.DailySongListObserver
import unnamed.DailySpecialSongClickListener
import unnamed.DailySpecialSongObserver
import unnamed.DailySpecialSongProgressObserver
import unnamed.CdAnimationObserver
import unnamed.NoOpClickListener
import unnamed.PlayToggleClickListener
import unnamed.PreviousClickListener
import unnamed.RingtoneStateObserver2
import unnamed.SongConstants
import unnamed.TrackedClickListener3
import unnamed.StringDecoder
import unnamed.trackEventDefaults
import unnamed.trackSimpleEvent
import unnamed.trackTriple

/**
 * ARouter opens this screen by this path, and DailySpecialSongActivityAutowired fills songPosition
 * from the launching intent.
 */
@Route(path = "/callshow/DailySpecialSongActivity")
class DailySpecialSongActivity : AbstractActivity<ActivityDailySpecialSongBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getBinding(inflater: LayoutInflater): ActivityDailySpecialSongBinding {
        return ActivityDailySpecialSongBinding.inflate(inflater)
    }

    var isPlaying: Boolean = false

    var cdAnimator: ObjectAnimator? = null

    @JvmField
    @Autowired
    var songPosition: Int = -1

    /**
     * Added as a lifecycle observer in initView, so it receives this activity's lifecycle events;
     * it also holds the playlist and the playing, song-name and progress LiveData.
     */
    val playingViewModel by viewModels<RingtonePlayingViewModel>()

    val dailySongViewModel by viewModels<DailySpecialSongViewModel>()

    val ringtoneViewModel by viewModels<RingtoneViewModel>()

    val themeShowAdViewModel: ThemeShowAdViewModel by viewModels()



    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter must only be touched from the main
     * thread. The click lambda branches on the row's click type; TYPE_DOWN only sends a tracking
     * event.
     */
    val ringtoneAdapter by lazy (LazyThreadSafetyMode.NONE) {
        RingtoneItemAdapter(this).apply {
            itemClickListener = { adapterPosition, viewType, ringtone ->
                when (viewType) {
                    RingtoneItemAdapter.RingtoneItemClickType.TYPE_DOWN -> {
                        trackTriple(
                            ringtone.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )

                    }

                    RingtoneItemAdapter.RingtoneItemClickType.TYPE_PLAY -> {
                        trackTriple(
                            ringtone.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        // The adapter position of the tapped row becomes the start index of the
                        // playlist.
                        playRingtone(
                            adapterPosition,
                            ringtone
                        )
                    }

                    RingtoneItemAdapter.RingtoneItemClickType.TYPE_PAUSE -> {
                        // Pausing goes straight to the view model, with no tracking event and no
                        // adapter update here.
                        playingViewModel.pause2()
                    }

                    RingtoneItemAdapter.RingtoneItemClickType.TYPE_SET -> {
                        trackTriple(
                            ringtone.songName,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        trackEventDefaults(
                            StringDecoder.decode(""),
                            ringtone.songName,
                            StringDecoder.decode("")
                        )
                        // The overlay and the loadingSetShow cover are shown before the ad flow
                        // starts; giving the cover a click listener makes it clickable, so it
                        // takes taps meant for the views beneath it.
                        binding.lottieView.setImageAssetsFolder(StringDecoder.decode(""))
                        binding.lottieView.setAnimation(StringDecoder.decode(""))
                        binding.lottieView.setVisibility(View.VISIBLE)
                        binding.loadingSetShow.visibility = View.VISIBLE
                        binding.loadingSetShow.setOnClickListener(TrackedClickListener3.instance)
                        binding.lottieView.playAnimation()

                        // A false result from the ad step only hides the overlay; true moves on to
                        // the permission check.
                        ringtoneViewModel.handleShowSettingRewardAd(
                            this@DailySpecialSongActivity
                        ) { result ->
                            if (result) {
                                val permissionImpl = RingtonePermissionImpl()
                                permissionImpl.checkAndRequestPermission(
                                    this@DailySpecialSongActivity,
                                ) { result ->
                                    if (result) {
                                        // On this success path the overlay is not hidden within
                                        // this block.
                                        ringtoneViewModel.downloadRingtone(
                                            adapterPosition,
                                            ringtone
                                        )
                                    } else {
                                        // Permission denied: the code tracks the refusal, loads a
                                        // reward ad again and then removes the overlay.
                                        trackEventDefaults(
                                            StringDecoder.decode(""),
                                            ringtone.songName,
                                            StringDecoder.decode("")
                                        )
                                        themeShowAdViewModel.loadRewardAd(this@DailySpecialSongActivity)
                                        hideLottieAnimation()
                                    }
                                }
                            } else {
                                hideLottieAnimation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the row at position as playing, then gives the view model the whole current list and
     * the start index before starting this ringtone. For example, tapping row 3 sends
     * PlayingState(songPosition, true, 3), then updatePlaylist(songPosition, list, 3), then
     * playTheme.
     */
    fun playRingtone(position: Int, ringtone: ThemeData) {
        ringtoneAdapter.updatePlayingState(
            PlayingState(songPosition, true, position)
        )
        val currentList = ringtoneAdapter.getData()
        playingViewModel.updatePlaylist(songPosition, currentList, position)
        playingViewModel.playTheme(songPosition, ringtone)
    }

    override fun initView() {
        // Turns on a light status bar and sends a screen event. playingViewModel is registered on
        // the lifecycle here, before any list data arrives.
        CommonUtils.setLightStatusBar(this, true)
        trackSimpleEvent(StringDecoder.decode(""))
        lifecycle.addObserver(playingViewModel)
        binding.ivBack.setOnClickListener(DailySongClickListener(this))
        binding.llPlayAll.setOnClickListener(DailySpecialSongClickListener(this))
        binding.rlvContent.apply {
            layoutManager = LinearLayoutManager(this@DailySpecialSongActivity)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the last row gets a bottom offset of base_dp_62, and every other row
                    // gets 0; with 20 items, position 19 is the one that gets the offset.
                    if (parent.getChildAdapterPosition(view) == ringtoneAdapter.getData().size - 1) {
                        outRect.bottom = resources.getDimensionPixelOffset(R.dimen.base_dp_62)
                    } else {
                        outRect.bottom = 0
                    }
                }
            })
            adapter = ringtoneAdapter
        }
        binding.loadingFail.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            // Retry shows the loading tip again, hides the failure view and requests the list with
            // the same songPosition.
            override fun onRefresh() {
                binding.loadingView.showTip(StringDecoder.decode(""))
                binding.loadingFail.hide()
                dailySongViewModel.getDataList(songPosition)
            }
        })
        // The player controls use listener classes that hold this activity. The CD image gets a
        // listener that does nothing, which still makes taps on it stop there.
        binding.ivPlayingState.setOnClickListener(PlayToggleClickListener(this))
        binding.ivPrevious.setOnClickListener(PreviousClickListener(this))
        binding.ivNext.setOnClickListener(DailySongClickListener2(this))
        binding.ivCd.setOnClickListener(NoOpClickListener.INSTANCE)
        val calendar = Calendar.getInstance()
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // A day below 10 gets the decoded prefix joined before the number, so day 5 is shown as
        // that prefix followed by "5".
        binding.tvDayOfMonth.text = if (dayOfMonth < 10) StringDecoder.decode("") + dayOfMonth else "$dayOfMonth"
        // Calendar.MONTH counts from 0, hence the +1. March returns 2, so the date string ends in
        // ".3", with no zero padding.
        val month = calendar.get(Calendar.MONTH) + 1
        val dateStr = calendar.get(Calendar.YEAR).toString() + "." + month
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used as the DAY_NAMES index as
        // it stands; a value outside 0..7 gives an empty week string.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val weekStr =
            if (dayOfWeek in 0..7) SongConstants.DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK)] else ""
        binding.tvDateAndWeek.text = "$dateStr\n$weekStr"
    }

    //点击设置关闭videoloading
    fun hideLottieAnimation() {
        // It only acts while the overlay is visible, so calling it again after the overlay is
        // hidden changes nothing; it stops the animation and hides both the cover and the Lottie
        // view.
        if (binding.lottieView.visibility == View.VISIBLE) {
            binding.lottieView.cancelAnimation()
            binding.loadingSetShow.visibility = View.GONE
            binding.lottieView.setVisibility(View.GONE)
        }
    }

    override fun initData() {
        // The loading tip is shown and the list observer is attached before getDataList is called,
        // so the list result reaches DailySongListObserver. The other observers receive the set
        // state, the playing state, the song name and the progress.
        binding.loadingView.showTip(StringDecoder.decode(""))
        dailySongViewModel.songList.observe(this, DailySongListObserver(this))
        dailySongViewModel.getDataList(songPosition)
        ringtoneViewModel.settingState.observe(this, RingtoneStateObserver2(this))
        playingViewModel.playingState.observe(this, CdAnimationObserver(this))
        playingViewModel.songName.observe(this, DailySpecialSongObserver(this))
        playingViewModel.progress.observe(this, DailySpecialSongProgressObserver(this))
    }

    /**
     * It ignores its Boolean argument and reloads the reward ad for the activity whatever the
     * result is.
     */
    class ShowSettingSuccessDialogListener(
        private val activity: DailySpecialSongActivity
    ) : Function1<Boolean, Unit> {
        override fun invoke(result: Boolean) {
            activity.themeShowAdViewModel.loadRewardAd(activity)
        }
    }
}
