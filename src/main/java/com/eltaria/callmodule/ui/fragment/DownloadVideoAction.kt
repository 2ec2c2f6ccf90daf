/*
 * When invoked, asks the fragment's view model to download the video into the album, passing the
 * host activity.
 */
package com.eltaria.callmodule.ui.fragment

private class DownloadVideoAction(private val fragment: ThemeShowFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.downloadVideoInAlbum(fragment.requireActivity())
    }
}
