package com.eltaria.callmodule.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.eltaria.callshow.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** J22: the in-app push dialog can't be dismissed with back and closes by itself after ten seconds. */
@RunWith(RobolectricTestRunner.class)
public class InsidePushDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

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
}
