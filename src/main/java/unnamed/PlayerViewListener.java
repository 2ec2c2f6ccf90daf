package unnamed;

import android.view.TextureView;

/** The listener of a VideoPlayer that shows it: its host holds the TextureView the video is drawn on. */
public class PlayerViewListener implements TaskController.Listener2 {
    public final Host host;

    public PlayerViewListener(Host host) {
        this.host = host;
    }

    public static class Host {
        public final TextureView view;

        public Host(TextureView view) {
            this.view = view;
        }
    }
}
