/*
 * Runnable that, when run, passes the seekbar's own progress field back to setProgress, reapplying
 * its current value.
 */
package unnamed;

import com.eltaria.callmodule.flash.FlashSettingSeekbar;

public final class SeekbarUpdater implements Runnable {

    public final FlashSettingSeekbar seekbar;

    @Override
    public final void run() {
        FlashSettingSeekbar seekbar = this.seekbar;
        seekbar.setProgress(seekbar.progress);
    }

    public SeekbarUpdater(FlashSettingSeekbar flashSeekbar) {
        this.seekbar = flashSeekbar;
    }
}
