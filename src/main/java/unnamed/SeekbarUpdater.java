package unnamed;

import com.eltaria.module_flash.view.FlashSeekbar;

public final class SeekbarUpdater implements Runnable {

    public final FlashSeekbar seekbar;

    @Override
    public final void run() {
        FlashSeekbar seekbar = this.seekbar;
        seekbar.updateProgress(seekbar.progress);
    }

    public SeekbarUpdater(FlashSeekbar flashSeekbar) {
        this.seekbar = flashSeekbar;
    }
}
