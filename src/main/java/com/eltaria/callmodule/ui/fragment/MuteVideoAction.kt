/*
 * When invoked as a no-argument callback, mutes the fragment's video player.
 */
package com.eltaria.callmodule.ui.fragment

private class MuteVideoAction(private val fragment: ThemeShowFragment) : Function0<Unit> {

    override fun invoke() {
        muteVideo()
    }

    fun muteVideo() {
        fragment.videoPlayerView.setIsMute(true)
    }
}
