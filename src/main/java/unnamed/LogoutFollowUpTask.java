package unnamed;

import com.blankj.utilcode.util.ActivityUtils;
import com.xiang.yun.component.activities.LogoutHintActivity;

/** After a logout: closes what opened meanwhile, leaving the logout hint on screen. */
public final class LogoutFollowUpTask implements Runnable {
    public static final LogoutFollowUpTask INSTANCE = new LogoutFollowUpTask();

    @Override
    public void run() {
        ActivityUtils.finishOtherActivities(LogoutHintActivity.class);
    }
}
