/*
 * A camera with a flash unit is set up, with a torch callback that records each on/off change in
 * order. Pages are opened by route once their first fragment has a view. Seek bars are moved with
 * a single ACTION_DOWN at a fraction of their width, and values are read back from the labels
 * beside them. The second test saves a count and a length, turns the switch on, then rings calls
 * through Telecom and counts torch-on events. FlashController2's static isOn and handler show when
 * flashing stops and which looper times it.
 */
package com.eltaria.callmodule.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.eltaria.callmodule.call.Telecom;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import unnamed.FlashController2;

/** The flash settings page keeps the values the user drags to once they are saved; a ringing call flashes them. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the saved count outlives a test: the default one is checked first
public class CallFlashSettingActivityTest extends ServerTest {

    @Test
    public void savedFlashCountIsShownWhenThePageOpensAgain() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        CallFlashSettingFragment settings = open(run);
        FlashSettingSeekbar times = settings.binding.sbFlashTimes;
        // A fresh run shows 10, so this test must run before the other one saves its count; name
        // ordering puts "saved…" before "the…".
        assertEquals(10, times.getProgress()); // the default count
        assertTrue(times.getWidth() > 0);

        long now = SystemClock.uptimeMillis();
        // A lone down event at a quarter of the width moves the bar to that point, so its progress
        // leaves the default.
        times.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, times.getWidth() / 4f, 1f, 0));
        int dragged = times.getProgress();
        assertNotEquals(10, dragged);
        assertEquals(String.valueOf(dragged), settings.binding.tvFlashTimes.getText().toString());
        // Captured before saving, to compare with the labels of the reopened page.
        List<String> shown = labels(settings);
        settings.binding.tvSave.performClick();
        // Finishing makes the next open() create a new activity, which has to read the saved
        // values.
        settings.requireActivity().finish();

        CallFlashSettingFragment again = open(run);
        assertEquals(dragged, again.binding.sbFlashTimes.getProgress());
        // Polled, since the labels are filled in after the fragment's view exists.
        assertTrue(run.runUntil(() -> shown.equals(labels(again)), 5_000)); // the saved values, not the layout's texts
    }

    @Test
    public void theSavedCountFlashesOnARingingCallWhileTheSwitchIsOn() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        // Set up before the page opens, so every torch change from here on is recorded.
        List<Boolean> torch = torch();
        CallFlashSettingFragment settings = open(run);
        // the user allows what the page asks for before it turns the flash on
        List<String> asked = ReflectionHelpers.getField(settings, "permissions");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.toArray(new String[0]));
        FlashSettingSeekbar times = settings.binding.sbFlashTimes;
        long now = SystemClock.uptimeMillis();
        times.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, times.getWidth() / 4f, 1f, 0));
        int count = times.getProgress();
        FlashSettingSeekbar length = settings.binding.sbFlashDuration;
        length.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, length.getWidth() / 2f, 1f, 0));
        // Keeps only the digits of the length label, dropping any unit text, so it can be compared
        // with milliseconds measured on the clock.
        long lengthShown = Long.parseLong(settings.binding.tvFlashDuration.getText().toString().replaceAll("\\D", ""));
        settings.binding.tvSave.performClick();
        settings.binding.rbOpen.performClick();
        // Gives the switch click a second to take effect before its checked state is asserted.
        run.runUntil(() -> false, 1_000);
        assertTrue(settings.binding.rbOpen.isChecked());
        settings.requireActivity().finish();

        Telecom telecom = new Telecom();
        telecom.ring("1", "13800000001");
        assertTrue(run.runUntil(() -> flashes(torch) > 0, 10_000));
        assertEquals(lengthShown, litMillis(torch)); // the next flash lasts what the page showed
        // Every flash of the saved count must happen and the controller must report off; 60 000 ms
        // leaves room for count flashes and their intervals.
        assertTrue(run.runUntil(() -> flashes(torch) == count && !FlashController2.isOn, 60_000));
        run.runUntil(() -> false, 2_000);
        // Two more seconds with no new flash show that the count is a limit and does not restart.
        assertEquals(count, flashes(torch));
        telecom.remove("1");
        run.runUntil(() -> false, 1_000); // the first call's end is over before the next one rings

        telecom.ring("2", "13800000001"); // removed while it flashes: the flash stops
        // One flash of the second call is enough; removing the call must stop the rest.
        assertTrue(run.runUntil(() -> flashes(torch) == count + 1, 10_000));
        telecom.remove("2");
        run.runUntil(() -> false, 3_000);
        assertEquals(count + 1, flashes(torch));
        // The last recorded change is off, so the torch is not left lit after the removal.
        assertFalse(torch.get(torch.size() - 1));

        // Reopens the page and clicks its off option; the third call must add no flash.
        open(run).binding.rbClose.performClick(); // switch off: nothing flashes
        telecom.ring("3", "13800000001");
        run.runUntil(() -> false, 3_000);
        assertEquals(count + 1, flashes(torch));
    }

    /** The phone's camera with a flash; the torch's changes, in order. */
    private static List<Boolean> torch() throws Exception {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Marks the camera as having a flash unit, so the torch can be used on it.
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);
        // Synchronized because the torch callback and the test's polling both touch the list.
        List<Boolean> changes = Collections.synchronizedList(new ArrayList<>());
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                changes.add(enabled);
            }
        }, null);
        return changes;
    }

    private static int flashes(List<Boolean> torch) {
        // Iterating a synchronized list needs its lock held; otherwise a callback adding a change
        // mid-stream could break the count.
        synchronized (torch) {
            return (int) torch.stream().filter(on -> on).count();
        }
    }

    /** Moves the clock on 10 ms at a time, the flash's thread keeping up, until the torch has gone on and off again: how long it was on. */
    private static long litMillis(List<Boolean> torch) {
        // This is the looper of FlashController2's static handler, which is idled by hand below,
        // so the flash's posted steps run as the shadow clock advances.
        Looper flash = ReflectionHelpers.<Handler>getStaticField(FlashController2.class, "handler").getLooper();
        long onAt = 0;
        // Starts after the changes already recorded, so only a flash that begins from here gives a
        // length; 1 000 steps of 10 ms allow ten seconds of clock time.
        for (int seen = torch.size(), step = 0; step < 1_000; step++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            shadowOf(flash).idle();
            for (; seen < torch.size(); seen++) {
                // An on stores the clock time, and the first off after it returns the gap, so on
                // at 1 000 and off at 1 500 gives 500; an off seen before any on is skipped
                // because onAt is still 0.
                if (torch.get(seen)) onAt = SystemClock.uptimeMillis();
                else if (onAt > 0) return SystemClock.uptimeMillis() - onAt;
            }
        }
        throw new AssertionError("the torch did not flash");
    }

    /**
     * Returns the count, length and interval labels in that order; equal lists mean all three were
     * restored.
     */
    private static List<String> labels(CallFlashSettingFragment page) {
        return Arrays.asList(page.binding.tvFlashTimes.getText().toString(),
                page.binding.tvFlashDuration.getText().toString(), page.binding.tvFlashInterval.getText().toString());
    }

    /**
     * Waits until the activity has added its fragment and that fragment has a view, since callers
     * read its binding right away.
     */
    private static CallFlashSettingFragment open(AppRun run) throws Exception {
        CallFlashSettingActivity page = run.route("/callshow/CallFlashSettingActivity", CallFlashSettingActivity.class);
        assertTrue(run.runUntil(() -> !page.getSupportFragmentManager().getFragments().isEmpty()
                && page.getSupportFragmentManager().getFragments().get(0).getView() != null, 5_000));
        return (CallFlashSettingFragment) page.getSupportFragmentManager().getFragments().get(0);
    }
}
