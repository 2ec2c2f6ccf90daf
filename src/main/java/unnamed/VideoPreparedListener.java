package unnamed;

import android.media.MediaPlayer;

/** Starts a player as soon as it is prepared. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final VideoPreparedListener instance = new VideoPreparedListener();

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
