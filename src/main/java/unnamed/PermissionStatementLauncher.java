/*
 * Shows a permission statement screen and broadcasts a statement event. A main-thread handler
 * launches the statement activity with the current statement text when it receives message 1.
 * showStatement() drops any such pending launch, stores a StatementEvent as the sticky event for
 * its class and posts it to the shared EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiang.yun.component.activities.PermissionStatementActivity;

public class PermissionStatementLauncher {

    /**
     * Read when the launch message is handled, not when it is sent, so the latest value set is the
     * one shown.
     */
    public String statement;

    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread whichever thread
     * sends messages.
     */
    public Handler handler = new StatementHandler(Looper.getMainLooper());

    public class StatementHandler extends Handler {

        public StatementHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // to start an activity from it.
                Context context = AppBootstrap2.getApp();

                Intent sttIntent = new Intent();
                sttIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sttIntent.setClass(context , PermissionStatementActivity.class);
                sttIntent.putExtra(StringDecoder.decode(""), statement);
                context.startActivity(sttIntent);
            }
        }
    }

    public void showStatement() {
        // Removes queued launch messages, so a pending launch cannot open the screen after this
        // event is posted.
        handler.removeMessages(1);
        EventBus eventBus = EventBus.getInstance();
        PermissionStatementActivity.StatementEvent event = new PermissionStatementActivity.StatementEvent();
        // Kept as a sticky event so subscribers registering later still receive it
        synchronized (eventBus.stickyEvents) {
            eventBus.stickyEvents.put(event.getClass(), event);
        }
        eventBus.post(event);
    }

    /** Cancels a pending statement and closes the one shown (the close event that showStatement posts). */
    public void dismiss() {
        showStatement();
    }
}
