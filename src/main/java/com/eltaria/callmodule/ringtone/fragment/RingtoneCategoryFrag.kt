/*
 * Loads ringtone categories into a fragment-scoped ViewModel and mirrors playback from an
 * activity-scoped one. initData registers observers for categories, playing state, song name,
 * progress and an integer event bus key, each given this fragment. initView attaches lifecycle
 * observers, builds the pager adapter and wires the player controls to listener objects. The
 * public animator, playing flag and adapter are state those helper objects can reach through the
 * fragment, and the animator is cancelled when the view is destroyed.
 */
package com.eltaria.callmodule.ringtone.fragment

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.databinding.FragmentRingtoneCategoryBinding
import com.eltaria.callmodule.ringtone.adapter.RingtoneListPagerAdapter
import com.eltaria.callmodule.ringtone.vm.RingtonePlayingViewModel
import com.eltaria.callmodule.ringtone.vm.RingtoneViewModel
import unnamed.EventBusHelper
import unnamed.RingtoneCategoryClickListener
import unnamed.RingtoneCategoryClickListener2
import unnamed.RingtoneCategoryObserver
import unnamed.RingtoneCategoryObserver2
import unnamed.RingtoneCategoryPlayClickListener
import unnamed.RingtoneCategoryStateObserver
import unnamed.RingtoneDailySongClickListener
import unnamed.RingtoneProgressObserver
import unnamed.RingtoneStateObserver3
import unnamed.RingtoneTabsClickListener
import unnamed.StringDecoder

@Route(path = "/callshow/RingtoneClassifyFragment")
class RingtoneCategoryFrag : AbstractFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Scoped to this fragment, so each fragment instance has its own categories data.
     */
    private val ringtoneViewModel: RingtoneViewModel by viewModels()

    /**
     * Taken from the activity so playback state is shared with other fragments of that activity.
     * It is null if the fragment has no activity at first access, and lazy keeps that null. NONE
     * means no locking, so it should only be read on one thread.
     */
    val playingViewModel: RingtonePlayingViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        if (activity == null) null else ViewModelProvider(requireActivity()).get(
            RingtonePlayingViewModel::class.java
        )
    }

    var discAnimator: ObjectAnimator? = null
    var playing = false
    /**
     * Assigned in initView, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: RingtoneListPagerAdapter

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        FragmentRingtoneCategoryBinding.inflate(inflater)

    override fun initData() {
        // The observer is attached before the fetch is requested, and both are bound to the view
        // lifecycle so updates stop when the view is destroyed.
        ringtoneViewModel.categories.observe(viewLifecycleOwner, RingtoneCategoryObserver(this))
        ringtoneViewModel.getRingtoneCategory()

        // The safe calls skip all three playback observers when the activity ViewModel could not
        // be created.
        playingViewModel?.playingState?.observe(
            viewLifecycleOwner,
            RingtoneStateObserver3(this)
        )

        playingViewModel?.songName?.observe(
            viewLifecycleOwner,
            RingtoneCategoryObserver2(this)
        )

        playingViewModel?.progress?.observe(
            viewLifecycleOwner,
            RingtoneProgressObserver(this)
        )
        EventBusHelper.observeInt(
            StringDecoder.decode(""),
            viewLifecycleOwner,
            RingtoneCategoryStateObserver(this)
        )
    }

    override fun initView() {
        // Bound to the fragment lifecycle rather than the view lifecycle, so the tab view follows
        // fragment lifecycle events.
        lifecycle.addObserver((binding as FragmentRingtoneCategoryBinding).tlClassify)
        pagerAdapter = RingtoneListPagerAdapter(childFragmentManager, lifecycle)
        // The shared ViewModel also gets this fragment's lifecycle events, but only when it
        // exists.
        playingViewModel?.let {
            lifecycle.addObserver(it)
        }
        with(binding as FragmentRingtoneCategoryBinding) {
            // Swiping is disabled, so pages change only through code.
            vpContent.isUserInputEnabled = false
            vpContent.adapter = pagerAdapter
            ivNext.setOnClickListener(RingtoneCategoryClickListener(this@RingtoneCategoryFrag))
            ivPlayingState.setOnClickListener(RingtoneCategoryPlayClickListener(this@RingtoneCategoryFrag))
            ivPrevious.setOnClickListener(RingtoneCategoryClickListener2(this@RingtoneCategoryFrag))
            llPlayer.setOnClickListener(RingtoneTabsClickListener)
            ivDailySpecialSongEnter.setOnClickListener(RingtoneDailySongClickListener(this@RingtoneCategoryFrag))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the disc animation so it does not keep running after its views are gone.
        discAnimator?.cancel()
    }
}
