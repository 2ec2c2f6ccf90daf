/*
 * Holds one mutable MediaPlayer reference, which is null until assigned.
 */
package unnamed

import android.media.MediaPlayer

/**
 * 存放MediaPlayer
 *
 */
class PlayerHolder {
    var mediaPlayer: MediaPlayer? = null
}
