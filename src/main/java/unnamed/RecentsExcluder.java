package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class RecentsExcluder implements AppListenerRegistry.ActivityListener {
    /**
     * 从最近任务列表中隐藏应用自己
     */
    @Override
    public void excludeFromRecents(Activity activity) {
        if(!TextUtils.isEmpty(Constants.getToken()) && !Constants.isGuest()){
            //token存在并且不是游客的用户才屏蔽
            if(!AnimationUtil.instance.recentsDisabled && Constants.excludeRecents && !Constants.isTestMode){
                List excludedActivities = AnimationUtil.instance.excludedActivities;
                if(excludedActivities==null || !excludedActivities.contains(activity.getClass())){
                    //开关开启，非测试媒体，才启动
                    List activities = AnimationUtil.instance.excludedActivities;
                    try {
                        ActivityManager m = (ActivityManager)activity.getSystemService(StringDecoder.decode(""));
                        if (m != null) {
                            int sdkVersion = Build.VERSION.SDK_INT;
                            if(m.getAppTasks()!=null && m.getAppTasks().size()!=0) {
                                ActivityManager.RecentTaskInfo info = m.getAppTasks().get(0).getTaskInfo();
                                if(info!=null){
                                    if (sdkVersion >= 23) {
                                        ComponentName configLauncherActivity = m.getAppTasks().get(0).getTaskInfo().baseActivity;
                                        StringDecoder.decode("");
                                        StringDecoder.decode("");
                                        configLauncherActivity.getClassName();
                                        if(activities!=null){
                                            final String className = configLauncherActivity.getClassName();
                                            boolean equal = false;
                                            Iterator iterator = activities.iterator();
                                            while (iterator.hasNext()) {
                                                Class activityClass = (Class) iterator.next();
                                                if (className.equals(activityClass.getName())
                                                    || className.contains(activityClass.getName())) {
                                                    equal = true;
                                                    break;
                                                }
                                            }
                                            if(equal){
                                                StringDecoder.decode("");
                                                StringDecoder.decode("");
                                                return;
                                            }
                                        }

                                    }
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    m.getAppTasks().get(0).setExcludeFromRecents(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
