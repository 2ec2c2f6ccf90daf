/*
 * When run, starts AppStopOperationActivity from the application context.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.xiang.yun.component.activities.AppStopOperationActivity;

/** Opens the page telling that the app's operation is stopped. */
public class AppStopTask implements Runnable {
    public final Application application;

    public AppStopTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        // Sets the activity's static launchState to 1 before the activity is started.
        AppStopOperationActivity.launchState = 1;
        // NEW_TASK is needed when an activity is started from a context that is not an activity;
        // without it, Android throws.
        application.startActivity(new Intent(application, AppStopOperationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
