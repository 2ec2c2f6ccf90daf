package unnamed;

import android.app.Application;

import com.xiang.yun.component.activities.LogoutHintActivity;

/** Opens the logout hint page (on the main thread). */
public class LogoutHintTask implements Runnable {
    public final Application application;

    public LogoutHintTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        LogoutHintActivity.launch();
    }
}
