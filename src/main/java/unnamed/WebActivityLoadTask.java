/*
 * Marks the web activity's load as both timed out and finished, cancels its load job, hides the
 * loading view and then releases its timer job.
 */
package unnamed;

import com.xiang.yun.major.adcore.web.XYWebActivity;

public class WebActivityLoadTask implements Runnable {

    public final XYWebActivity activity;

    public WebActivityLoadTask(XYWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The extra decode runs only when the activity has debugEnabled set.
        if (this.activity.debugEnabled){
            StringDecoder.decode("");
        }
        this.activity.loadTimedOut = true;
        this.activity.loadFinished = true;
        StringDecoder.decode("");
        CoroutineLauncher.cancelJob(this.activity.loadJob);

        // Hiding the loading view here does not depend on the cancelled load job ever finishing.
        this.activity.hideLoading();

        XYWebActivity proxy = this.activity;
        StringDecoder.decode("");
        CoroutineLauncher.releaseJob(proxy.timerJob);
    }
}
