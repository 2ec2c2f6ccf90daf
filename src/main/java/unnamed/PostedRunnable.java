package unnamed;

import android.view.View;

import com.test.rommatch.activity.PermissionHwGuideActivity;

/** Ends the Hw guide's finger run: the finger, shown when the animation starts, goes away. */
public final class PostedRunnable implements Runnable {
    public final PermissionHwGuideActivity activity;

    public PostedRunnable(PermissionHwGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.fingerImage.setVisibility(View.INVISIBLE);
    }
}
