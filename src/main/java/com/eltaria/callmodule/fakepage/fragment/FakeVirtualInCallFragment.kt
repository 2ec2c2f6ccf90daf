/*
 * Shows a simulated incoming-call screen: initData fills the status, elapsed and name text from
 * BaseFakeVirtualCallFragment.FakeCallConstants, and initView starts a looping ringtone, an
 * optional repeating vibration and the click handlers for avatar, speaker and hang-up. The
 * ringtone MediaPlayer lives in a PlayerHolder and the Vibrator in a field, so onDestroy can
 * release and cancel what initView started. A flash effect through FlashController2 starts only
 * when the debugMode argument is true.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.databinding.FragmentFakeVirtualInCallBinding

import unnamed.CompletionCallback
import unnamed.FakeCallClickListener
import unnamed.FakeInCallClickListener
import unnamed.FakeVirtualInCallClickListener
import unnamed.FlashController2
import unnamed.PlayerHolder
import unnamed.PlayerPreparedListener
import unnamed.StringDecoder

class FakeVirtualInCallFragment : AbstractFragment<ViewBinding>() {

    private val firstParam by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(StringDecoder.decode(""), "")
    }

    /**
     * Read from the fragment arguments on first access only; it defaults to false when the key is
     * absent, which keeps the flash effect off.
     */
    val debugMode by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(StringDecoder.decode(""), false)
    }

    // 铃声播放器
    var ringtonePlayer = PlayerHolder()

    companion object {

        val defaultIndex = 0

    }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return FragmentFakeVirtualInCallBinding.inflate(inflater)
    }

    @SuppressLint("")

    override fun initData() {
        if (debugMode) {
            FlashController2.start(StringDecoder.decode(""))
        }
        (binding as FragmentFakeVirtualInCallBinding).textStatus.text = BaseFakeVirtualCallFragment.FakeCallConstants.keyFour

        (binding as FragmentFakeVirtualInCallBinding).textElapsed.text = BaseFakeVirtualCallFragment.FakeCallConstants.array

        (binding as FragmentFakeVirtualInCallBinding).textName.text = BaseFakeVirtualCallFragment.FakeCallConstants.string

    }

    override fun initView() {
        // 初始化铃声播放器
        ringtonePlayer.run {
            val context: Context = requireContext()
            // The ringtone comes from RingtoneManager for this context, not from the fragment
            // arguments.
            val ringtoneUri: Uri = RingtoneManager.getValidRingtoneUri(requireContext())
            try {
                // The new player is stored in the holder first, so the null-safe calls below and
                // the release in onDestroy all reach the same instance.
                MediaPlayer().also { mediaPlayer = it }.stop()
                mediaPlayer?.reset()
                mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer?.setDataSource(context, ringtoneUri)
                mediaPlayer?.isLooping = true
                // Preparation is asynchronous, so the holder's prepared listener decides what
                // happens once the source is ready; looping keeps the ring going until the player
                // is released.
                mediaPlayer?.setOnPreparedListener(PlayerPreparedListener(this))
                mediaPlayer?.setOnCompletionListener(CompletionCallback(null))
                mediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                // Any setup failure is only logged, so the screen still shows, just without a
                // ringtone.
                e.printStackTrace()
            }
        }


        // 根据设置决定是否开启震动
        if (BaseFakeVirtualCallFragment.FakeCallConstants.flagEnabled) {
            // Kept in the field so onDestroy can cancel the endlessly repeating pattern.
            vibrator = requireContext().getSystemService(StringDecoder.decode("")) as Vibrator?
            vibrator?.run {
                if (hasVibrator()) {
                    // The pattern waits 500 ms and then vibrates 500 ms; repeat index 0 loops it
                    // from the start until cancel is called.
                    vibrate(longArrayOf(500L, 500L), 0)
                }
            }
        }

        (binding as FragmentFakeVirtualInCallBinding).imageAvatar.setOnClickListener(FakeCallClickListener(this))
        (binding as FragmentFakeVirtualInCallBinding).imageSpeaker.setOnClickListener(FakeVirtualInCallClickListener(this))
        (binding as FragmentFakeVirtualInCallBinding).imageHangup.setOnClickListener(FakeInCallClickListener(this))

    }

    var vibrator: Vibrator? = null

    /**
     * Flash, ringtone and vibration are torn down here before the superclass callback runs,
     * whether or not each was started.
     */
    override fun onDestroy() {
        FlashController2.stop()
        // 释放资源
        ringtonePlayer.mediaPlayer?.release()
        vibrator?.cancel()
        super.onDestroy()
    }
}
