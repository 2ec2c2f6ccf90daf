/*
 * Telecom, a helper in this package, creates and binds CallService and feeds it calls.
 * Telecom.Manager shadows TelecomManager so that answering is recorded. ThemeDao stores one
 * current theme with no number and one theme tied to a contact number. A ring from an unknown
 * number must show the current theme's video, and a ring from the contact must show that contact's
 * video. The first call is rejected and the second answered, and telecom.asked must hold both
 * requests in order.
 */
package com.eltaria.callmodule.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltaria.callmodule.data.local.dao.ThemeDao;
import com.eltaria.callmodule.data.model.ThemeData;
import com.eltaria.callmodule.ui.activity.CallActivity;
import com.eltaria.callmodule.ui.fragment.DialFragment;
import com.eltaria.callmodule.ui.fragment.InCallFragment;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.ThemeStorage;

/** With the app as the default phone app, a ringing call shows its caller's theme; answering and rejecting act on the call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Telecom.Manager.class)
public class CallServiceTest extends ServerTest {

    @Test
    public void aRingingCallShowsTheCallersThemeAndIsRejectedOrAnswered() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        // Both a bare dial intent and one carrying a tel: number are checked; setPackage limits
        // resolution to this app's own activities.
        for (Uri number : new Uri[] {null, Uri.parse("tel:13800000001")}) { // a default phone app takes the dial action
            Intent dial = new Intent(Intent.ACTION_DIAL, number).setPackage(app.getPackageName());
            assertEquals(CallActivity.class.getName(), app.getPackageManager().resolveActivity(dial, 0).activityInfo.name);
        }
        // Granted before any call, so the answer can reach TelecomManager.acceptRingingCall, where
        // Telecom.Manager records it.
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        // An empty number makes a theme current (see theme()), so exactly one current theme and
        // one contact theme exist.
        ThemeDao.INSTANCE.put(theme("current", ""));
        ThemeDao.INSTANCE.put(theme("contact", "13800000001"));
        // This creates and binds CallService; from here on, each request the app makes of a call
        // is added to telecom.asked.
        Telecom telecom = new Telecom();

        // The count taken before ringing lets callScreen wait for an activity opened by this ring
        // rather than an earlier one.
        int opened = run.opened.size();
        telecom.ring("1", "13900000002"); // a caller without a theme of their own: the current theme
        CallView screen = callScreen(run, opened);
        assertEquals("13900000002", screen.phoneNumberView.getText().toString());
        assertEquals(ThemeStorage.getThemeFilePath(), screen.videoSource);
        // Turned while ringing, the page is made anew from its saved state: one call screen, in the page's container.
        ActivityController<CallActivity> turned = Robolectric.buildActivity(CallActivity.class).setup().recreate();
        List<Fragment> shown = turned.get().getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof InCallFragment);
        // The recreated copy is torn down before the reject, so the call page opened by the ring
        // is the one acted on.
        turned.pause().stop().destroy();
        CallActivity page = run.last(CallActivity.class);
        screen.rejectButton.performClick();
        assertTrue(run.runUntil(page::isFinishing, 10_000));
        // Rejecting reaches the adapter's disconnectCall, which records the request and marks call
        // 1 disconnected, letting the page finish.
        assertEquals(Arrays.asList("disconnect 1"), telecom.asked);

        opened = run.opened.size();
        telecom.ring("2", "13800000001");
        screen = callScreen(run, opened);
        assertEquals("13800000001", screen.phoneNumberView.getText().toString());
        // The contact's number selects its own theme file, found by that theme's id, "contact".
        assertEquals(ThemeStorage.getThemeFileByName("contact"), screen.videoSource);
        screen.acceptButton.performClick();
        // After answering, the page's first fragment changes from the ringing screen to
        // DialFragment.
        assertTrue(run.runUntil(() -> page(run) instanceof DialFragment, 10_000));
        // The list keeps the first call's entry, and Telecom.Manager adds "accept 2" for the only
        // call still ringing.
        assertEquals(Arrays.asList("disconnect 1", "accept 2"), telecom.asked);
    }

    /**
     * Builds a theme marked as downloaded; an empty number marks it current, and any other number
     * ties it to that caller.
     */
    private static ThemeData theme(String id, String phoneNumber) {
        ThemeData theme = new ThemeData();
        theme.setId(id);
        theme.setPhoneNumber(phoneNumber);
        theme.setCurrentTheme(phoneNumber.isEmpty());
        theme.setVideoDownloadSuccess(true);
        return theme;
    }

    /** The call screen that the ringing call opened (after the activities opened before it). */
    private static CallView callScreen(AppRun run, int opened) throws Exception {
        // Three conditions are needed before the view can be searched: a new activity since the
        // count, an InCallFragment on top, and that fragment's view created.
        assertTrue(run.runUntil(() -> run.opened.size() > opened && page(run) instanceof InCallFragment
                && page(run).getView() != null, 10_000));
        CallView screen = page(run).getView().findViewById(com.eltaria.callmodule.R.id.call_view);
        assertEquals(View.VISIBLE, screen.getVisibility());
        // reject and answer laid out either side of the slide button
        assertTrue(run.runUntil(() -> screen.rejectButton.getRight() < screen.acceptButton.getLeft(), 5_000));
        return screen;
    }

    /**
     * Returns the first fragment of the last CallActivity, or null if there is no such page or it
     * has no fragment yet, so callers can poll it without their own checks.
     */
    private static Fragment page(AppRun run) {
        CallActivity page = run.last(CallActivity.class);
        return page == null || page.getSupportFragmentManager().getFragments().isEmpty() ? null
                : page.getSupportFragmentManager().getFragments().get(0);
    }
}
