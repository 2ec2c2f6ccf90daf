/*
 * Starts playback once a MediaPlayer finishes preparing.
 */
package unnamed

import android.media.MediaPlayer

class PlayerPreparedListener(
    val playerHolder: PlayerHolder,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        // Starts the holder's current player rather than the one passed in. Nothing happens if the
        // holder's player is null.
        playerHolder.mediaPlayer?.start()
    }

}
