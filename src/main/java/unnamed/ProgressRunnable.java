package unnamed;

import com.eltaria.callmodule.flash.FlashSettingSeekbar;

/** Moves the seekbar's thumb to its progress once it is laid out (the same steps as a touch). */
public final class ProgressRunnable implements Runnable {
    public final FlashSettingSeekbar seekbar;

    public ProgressRunnable(FlashSettingSeekbar seekbar) {
        this.seekbar = seekbar;
    }

    @Override
    public void run() {
        FlashSettingSeekbar bar = seekbar;
        int progress = bar.progress, max = bar.maxProgress;
        if (progress <= 0) {
            bar.moveThumb(bar.thumb, 0);
        } else if (progress >= max) {
            bar.moveThumb(bar.thumb, bar.getWidth() - bar.thumb.getWidth());
        } else {
            bar.moveThumb(bar.thumb, progress * (bar.getWidth() / max) - bar.thumb.getWidth() / 2);
        }
        if (bar.listener != null) {
            bar.listener.onProgressChanged(bar, progress);
        }
    }
}
