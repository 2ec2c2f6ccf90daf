/*
 * Shows a paged list of ringtone themes for one category, backed by a RecyclerView inside a
 * pull-to-refresh layout. initData attaches observers to RingtoneViewModel's item list and setting
 * state and to the activity-scoped playing state, then asks for the first list. Refresh and
 * load-more listeners take over paging after that. Row clicks do one of four things: open
 * ThemeDetailAct with an ad-free copy of the list stored in ThemeListViewModel, start a preview
 * through the shared RingtonePlayingViewModel, pause that preview, or run the reward-ad,
 * permission and download chain.
 */
package com.eltaria.callmodule.ringtone.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentRingtoneListBinding
import com.eltaria.callmodule.ringtone.adapter.RingtoneItemAdapter
import com.eltaria.callmodule.ringtone.bean.PlayingState
import com.eltaria.callmodule.ringtone.permission.RingtonePermissionImpl
import com.eltaria.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.eltaria.callmodule.ringtone.vm.RingtoneViewModel
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.ui.view.CallShowRefreshFooter
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import com.eltaria.callmodule.vm.ThemeListViewModel
import com.eltaria.callmodule.vm.ThemeShowAdViewModel
import kotlin.LazyThreadSafetyMode
import unnamed.RingtoneListObserver
import unnamed.RingtoneLoadMoreListener
import unnamed.RingtoneRefreshListener
import unnamed.RingtoneSettingObserver
import unnamed.RingtoneStateObserver
import unnamed.StringDecoder
import unnamed.EventBusHelper.postInt as callShowBus
import unnamed.trackEventDefaults as downloadSetReport
import unnamed.params
import unnamed.trackTriple as songDetailReport
import unnamed.startActivityWithExtras

class RingtoneListFrag : AbstractFragment<FragmentRingtoneListBinding>() {
    
    companion object

    /**
     * Category whose ringtones are listed; the same value goes into the list request, every
     * PlayingState and the detail-screen extras.
     */
    val categoryId: Int by params(StringDecoder.decode(""))
    val ringtoneViewModel: RingtoneViewModel by viewModels()
    val themeShowAdViewModel: ThemeShowAdViewModel by viewModels()

    /**
     * Scoped to the activity rather than the fragment, so playback state is shared with anything
     * else in that activity using this view model. It is null if the fragment has no activity on
     * first access, and that null is then kept. NONE lazy mode means it must only be read on the
     * main thread.
     */
    val playingViewModel: RingtonePlayingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.run {
            ViewModelProvider(requireActivity())[RingtonePlayingViewModel::class.java]
        }
    }

    /**
     * Each read builds a new manager; it is read once, in initView.
     */
    private val layoutManager
        get() = LinearLayoutManager(requireContext())

    /**
     * Built on first access, which calls requireActivity and so needs the fragment attached.
     */
    val adapter: RingtoneItemAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RingtoneItemAdapter(requireActivity()).apply {
            itemClickListener = { position, type, data ->
                when (type) {
                    RingtoneItemAdapter.RingtoneItemClickType.ITEM_CLICK -> {
                        songDetailReport(data.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        // Clears the shared list before refilling it, so the detail screen sees
                        // only this list's non-ad items.
                        ThemeListViewModel.themeList.clear()
                        val tempList = mutableListOf<ThemeData>()
                        var newPosition = position
                        // Turns the adapter position into a position in the ad-free list by
                        // subtracting the number of ads before the clicked row. For example, with
                        // rows [song, ad, song, ad, song] and a click at 4, two songs are already
                        // collected, so newPosition = 4 - (4 - 2) = 2.
                        this@RingtoneListFrag.adapter.data.forEachIndexed { index, themeData ->
                            if (index == position) {
                                // skip the ads placed before the clicked item
                                newPosition -= index - tempList.size
                            }
                            // The elvis operator adds the row only when it has no advertisement.
                            themeData.advertisement ?: tempList.add(themeData)
                        }
                        ThemeListViewModel.themeList.addAll(tempList)
                        // Lets the detail screen keep paging from where this list stopped.
                        ThemeListViewModel.requestPage = this@RingtoneListFrag.ringtoneViewModel.nextPage
                        startActivityWithExtras(
                            requireActivity(),
                            ThemeDetailAct::class.java,
                            StringDecoder.decode("") to this@RingtoneListFrag.categoryId,
                            StringDecoder.decode("") to newPosition,
                            StringDecoder.decode("") to this@RingtoneListFrag.ringtoneViewModel.nextPage,
                            StringDecoder.decode("") to 2,
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to data.id,
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to false,
                            StringDecoder.decode("") to false,
                            StringDecoder.decode("") to false
                        )
                    }
                    RingtoneItemAdapter.RingtoneItemClickType.SELECT_PLAY_CLICK -> {
                        songDetailReport(data.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        // Marks the row as playing at once, without waiting for the playing view
                        // model to report it.
                        this@RingtoneListFrag.adapter.updatePlayingState(
                            PlayingState(
                                categoryId = this@RingtoneListFrag.categoryId,
                                isPlaying = true,
                                position = position
                            )
                        )
                        playingViewModel?.run {
                            val playlist = this@RingtoneListFrag.adapter.data
                            // The playlist is the full adapter data, ads included, so position
                            // indexes that list unchanged.
                            updatePlaylist(this@RingtoneListFrag.categoryId, playlist, position, false)
                            playTheme(this@RingtoneListFrag.categoryId, data)
                        }
                    }
                    RingtoneItemAdapter.RingtoneItemClickType.SELECT_STOP_CLICK -> {
                        playingViewModel?.pause2()
                    }
                    RingtoneItemAdapter.RingtoneItemClickType.SELECT_BTN_CLICK -> {
                        songDetailReport(data.songName, StringDecoder.decode(""), StringDecoder.decode(""))
                        downloadSetReport(StringDecoder.decode(""), data.songName, StringDecoder.decode(""))
                        callShowBus(StringDecoder.decode(""), 1)
                        // A successful reward-ad step leads to the permission check, and a granted
                        // permission leads to the download. If the ad step fails, the bus gets 2.
                        // If permission is denied, the code reports, preloads another reward ad
                        // and also posts 2. The bus gets 1 before any of this starts.
                        ringtoneViewModel.handleShowSettingRewardAd(requireActivity()) {
                            if (it) {
                                RingtonePermissionImpl().checkAndRequestPermission(requireActivity()) {
                                    if (it) {
                                        ringtoneViewModel.downloadRingtone(position, data)
                                    } else {
                                        downloadSetReport(StringDecoder.decode(""), data.songName, StringDecoder.decode(""))
                                        themeShowAdViewModel.loadRewardAd(requireActivity())
                                        callShowBus(StringDecoder.decode(""), 2)
                                    }
                                }
                            } else {
                                callShowBus(StringDecoder.decode(""), 2)
                            }
                        }
                    }
                }
            }
        }
    }

    var isRefreshing = false

    var isLoadingMore = false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRingtoneListBinding {
        return FragmentRingtoneListBinding.inflate(inflater)
    }

    override fun initData() {
        // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and added again on the next view.
        ringtoneViewModel.ringtoneItems.observe(viewLifecycleOwner, RingtoneListObserver(this))
        playingViewModel?.playingState?.observe(viewLifecycleOwner, RingtoneStateObserver(this))
        ringtoneViewModel.settingState.observe(viewLifecycleOwner, RingtoneSettingObserver(this))
        // Runs after the observers are attached, so the first result reaches RingtoneListObserver.
        ringtoneViewModel.getRingtoneItemList(categoryId, -1)
    }
    
    override fun initView() {
        binding.run {
            // The cast of itemAnimator assumes a SimpleItemAnimator. Turning off change animations
            // stops rows from cross-fading when their playing state is updated.
            rlvContent.run {
                layoutManager = this@RingtoneListFrag.layoutManager
                adapter = this@RingtoneListFrag.adapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Only the last row gets 62dp of bottom space. An empty list gives -1,
                        // which matches no row. Other rows are set to 0 explicitly because outRect
                        // may hold old values.
                        if (parent.getChildAdapterPosition(view) == this@RingtoneListFrag.adapter.data.size - 1) {
                            outRect.bottom = this@RingtoneListFrag.resources.getDimensionPixelOffset(R.dimen.base_dp_62)
                        } else {
                            outRect.bottom = 0
                        }
                    }
                })
            }
            refreshLayout.run {
                setRefreshHeader(CallShowRefreshHeader(requireContext()))
                setRefreshFooter(CallShowRefreshFooter(requireContext()))
                // Both listeners get the fragment itself, so they can use its view models and its
                // isRefreshing and isLoadingMore flags.
                setOnRefreshListener(RingtoneRefreshListener(this@RingtoneListFrag))
                setOnLoadMoreListener(RingtoneLoadMoreListener(this@RingtoneListFrag))
            }
        }
    }
}
