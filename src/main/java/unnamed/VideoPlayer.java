/*
 * Plays a looping video with a MediaPlayer that is driven from a dedicated "media_player"
 * HandlerThread. Public methods and MediaPlayer callbacks post integer codes to PlayerHandler,
 * which handles them one at a time in arrival order. The volatile prepared flag is set when
 * preparation finishes, cleared on reset or release, and gates starting. In the code, cancel
 * prepares the inherited name, reset starts, start2 pauses, release stops and resets, and stop
 * releases the player.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;

public class VideoPlayer extends TaskController{

    public HandlerThread playerThread;
    public Handler playerHandler;
    public MediaPlayer mediaPlayer;
    /**
     * Volatile so that writes from the player thread in codes 32 and 128 are seen by isReady
     * callers on other threads.
     */
    public volatile boolean prepared;

    public VideoPlayer() {
        super();
        playerThread = new HandlerThread("media_player");
        playerThread.start();
        playerHandler = new PlayerHandler(playerThread.getLooper());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // Size changes go to the inherited listener, which must be a PlayerViewListener; posting
        // to its host view runs VideoSizeChangeTask on the UI thread.
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (listener != null) {
                    PlayerViewListener viewListener = (PlayerViewListener) listener;
                    viewListener.host.view.post(new VideoSizeChangeTask(viewListener, width, height));
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // True only while prepared and playing; an exception from isPlaying is printed and
        // reported as false.
        if (mediaPlayer != null && prepared) {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void start2() {
        playerHandler.sendEmptyMessage(16);
    }

    @Override
    public void stop() {
        playerHandler.sendEmptyMessage(32);
    }

    @Override
    public void cancel() {
        // Without a name there is nothing to load, so no preparation is queued.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        playerHandler.sendEmptyMessage(2);
    }

    @Override
    public void release() {
        playerHandler.sendEmptyMessage(128);
    }

    @Override
    public void reset() {
        playerHandler.sendEmptyMessage(8);
    }

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Set before code 8 is queued so that its prepared check passes. In the trace cancel()
            // then reset(), the queued 8 finds prepared false, and the 8 sent from here starts
            // playback.
            prepared = true;
            playerHandler.sendEmptyMessage(8);
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            playerHandler.sendEmptyMessage(64);
        }
    };

    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false makes MediaPlayer call the completion listener next, so an error
            // leads to code 64 and a restart attempt.
            return false;
        }
    };


    public class PlayerHandler extends Handler {

        public PlayerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // set data source and prepare
                case 2:
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setDataSource(name);
                            // Returns at once; preparation finishing arrives through
                            // preparedListener.
                            mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // pause
                case 16:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    break;

                // start once prepared
                case 8:
                    if (mediaPlayer != null && prepared) {
                        mediaPlayer.start();
                    }
                    break;

                // stop
                case 4:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    break;

                // playback completed: loop from the beginning
                case 64:
                    if (mediaPlayer != null) {
                        try {
                            // Rewinding to 0 and starting again makes playback loop; an
                            // IllegalStateException from a player in the wrong state is printed
                            // and ignored.
                            mediaPlayer.seekTo(0);
                            mediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // stop and reset
                case 128:
                    if (mediaPlayer != null) {
                        try {
                            // Stops only a prepared player that is playing before resetting it.
                            if (isReady()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cleared even if stop or reset threw, so code 8 does nothing until code 2
                        // prepares the player again.
                        prepared = false;
                    }
                    break;

                // release the player
                case 32:
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        prepared = false;
                    }
                    break;
            }
        }
    }
}
