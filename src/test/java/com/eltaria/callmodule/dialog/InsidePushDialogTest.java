package com.eltaria.callmodule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.SystemClock;

import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushTask;

/**
 * The in-app push dialog can't be dismissed with back and closes by itself after ten seconds; the local push
 * check posts the server's push list as notifications, each no more often than its daily limit.
 */
@RunWith(RobolectricTestRunner.class)
public class InsidePushDialogTest extends ServerTest {

    @Test
    public void closesItselfAfterTenSecondsButNotOnBack() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        InsidePushDialog push = run.route("/callshow/InsidePushDialog", InsidePushDialog.class);
        long shown = SystemClock.uptimeMillis();

        push.onBackPressed();
        assertFalse(push.isFinishing());

        assertTrue(run.runUntil(push::isFinishing, 20_000));
        assertTrue(SystemClock.uptimeMillis() - shown >= 10_000);
    }

    @Test
    public void theServersPushIsPostedOncePerItsDailyLimit() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // The push check as LocalPushManager runs it, on a thread of its own. The server's list (stubs/server/data.json)
        // holds one push, to be shown once a day.
        Thread first = new Thread(new PushTask(app));
        first.start();
        assertTrue(run.runUntil(() -> shadowOf(notifications).size() == 1, 10_000));
        notifications.cancelAll(); // the user clears it

        Thread second = new Thread(new PushTask(app)); // now from the list kept from the first check
        second.start();
        assertTrue(run.runUntil(() -> !second.isAlive(), 10_000));
        run.runUntil(() -> false, 1_000);
        assertEquals(0, shadowOf(notifications).size());
    }
}
