/*
 * Lazily created singleton that mirrors two timestamps from SharedPreferences and drives a
 * permission statement prompt. The constructor loads both timestamps, using 0 when one is absent,
 * and creates the worker. recordTime writes the current time under a given key and refreshes the
 * matching cached field. scheduleCheck hands a statement to the worker and queues a delayed
 * message. showPermissionDialog shows a tip dialog whose confirm action starts an activity for
 * this package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.xiang.yun.standard.PermissionTipDialog;

public class PermissionStateManager {

    public static            PermissionStateManager instance;
    public static final      String                 prefsKey = StringDecoder.decode("");

    public long firstLaunchTime;
    public long lastShowTime;
    public PermissionStatementLauncher worker;

    /**
     * 获取实例
     */
    public static PermissionStateManager getInstance() {
        // The outer test skips locking once the instance exists. The inner test, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PermissionStateManager.class) {
                if (instance == null) {
                    instance = new PermissionStateManager();
                }
            }
        }
        return instance;
    }

    public PermissionStateManager() {
        SharedPreferences prefs = AppBootstrap2.getApp()
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        firstLaunchTime = prefs.getLong(StringDecoder.decode(""), 0);
        lastShowTime = prefs.getLong(StringDecoder.decode(""), 0);
        worker = new PermissionStatementLauncher();
    }

    /**
     * 记录当前时间
     */
    public void recordTime(String name) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = AppBootstrap2.getApp()
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        editor.putLong(name, now);
        // commit() writes synchronously, so the value is persisted before the cached fields are
        // touched.
        editor.commit();
        // Only a name that matches one of the two decoded keys updates a cached field. Any other
        // name is stored in preferences only.
        if (StringDecoder.decode("").equals(name)) {
            firstLaunchTime = now;
        } else if (StringDecoder.decode("").equals(name)) {
            lastShowTime = now;
        }
    }

    public void scheduleCheck(String statement) {
        PermissionStatementLauncher worker = this.worker;
        worker.showStatement();
        worker.statement = statement;

        // Message what=1 reaches the worker's handler after 500 ms. The statement is assigned
        // before sending, so it is in place when the message is handled.
        Message msg = worker.handler.obtainMessage(1);
        worker.handler.sendMessageDelayed(msg, 500);
    }

    /**
     * 弹框显示
     */
    public final void showPermissionDialog(Activity activity, String statement) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        String title = StringDecoder.decode("");
        Runnable onConfirm = new Runnable() {

            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decode(""));
                Intent localIntent = new Intent(StringDecoder.decode(""));
                // The data URI is built from a decoded scheme and this activity's package name,
                // with no fragment.
                localIntent.setData(Uri.fromParts(StringDecoder.decode(""), activity.getPackageName(), null));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(localIntent);
            }
        };
        Runnable onCancel = new Runnable() {

            @Override
            public void run() {

            }
        };

        // All four fields are assigned before show(), so the dialog has the title, statement and
        // both actions when it appears.
        dialog.title = title;
        dialog.message = statement;
        dialog.onConfirm = onConfirm;
        dialog.onCancel = onCancel;
        dialog.show();
    }
}
