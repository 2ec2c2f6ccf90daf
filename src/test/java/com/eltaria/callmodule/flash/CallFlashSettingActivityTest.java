package com.eltaria.callmodule.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.eltaria.callshow.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** J12: the flash settings page keeps the number of flashes the user drags to once it is saved. */
@RunWith(RobolectricTestRunner.class)
public class CallFlashSettingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void savedFlashCountIsShownWhenThePageOpensAgain() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        CallFlashSettingFragment settings = open(run);
        FlashSettingSeekbar times = settings.binding.sbFlashTimes;
        assertEquals(10, times.getProgress()); // the default count
        assertTrue(times.getWidth() > 0);

        long now = SystemClock.uptimeMillis();
        times.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, times.getWidth() / 4f, 1f, 0));
        int dragged = times.getProgress();
        assertNotEquals(10, dragged);
        assertEquals(String.valueOf(dragged), settings.binding.tvFlashTimes.getText().toString());
        settings.binding.tvSave.performClick();
        settings.requireActivity().finish();

        CallFlashSettingFragment again = open(run);
        assertEquals(dragged, again.binding.sbFlashTimes.getProgress());
    }

    private static CallFlashSettingFragment open(AppRun run) throws Exception {
        CallFlashSettingActivity page = run.route("/callshow/CallFlashSettingActivity", CallFlashSettingActivity.class);
        assertTrue(run.runUntil(() -> !page.getSupportFragmentManager().getFragments().isEmpty()
                && page.getSupportFragmentManager().getFragments().get(0).getView() != null, 5_000));
        return (CallFlashSettingFragment) page.getSupportFragmentManager().getFragments().get(0);
    }
}
