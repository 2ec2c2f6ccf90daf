/*
 * Each test builds a fresh AppRun, reaches the main screen, opens a settings page, and polls with
 * runUntil, because the pages bind rows and show dialogs later. The cache test watches a file it
 * wrote into the cache directory. The switch test checks both the widget and SettingsStore's flag.
 * The feedback test waits for FeedbackActivity to be opened.
 */
package callshow.common.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import callshow.common.R;
import com.eltaria.callmodule.ui.activity.FeedbackActivity;
import com.eltaria.callmodule.ui.activity.SettingCommonActivity;
import com.eltaria.callmodule.ui.view.SettingItemView;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsStore;

/**
 * The common settings page clears the app's cache once the user confirms; the call-show switch shows what the user chose;
 * the settings' feedback row opens the feedback page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingActivityTest extends ServerTest {

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        // This is a 4096-byte file in the app's cache directory; its disappearance is the only
        // sign that clearing ran.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[4096]);

        CommonSettingActivity settings = run.route("/common/CommonActivity", CommonSettingActivity.class);
        RecyclerView list = settings.findViewById(R.id.setting_rv);
        // The view holder is null until row 0 is bound; runUntil's result is asserted, so a row
        // not bound within 5 000 ms fails the test.
        assertTrue(run.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // the first row clears the cache
        assertTrue(run.runUntil(() -> run.dialog() != null, 5_000));
        // Checked before confirming, which shows the file is not removed by the row click alone.
        assertTrue(cached.exists());

        ((AlertDialog) run.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Polled, since the clearing need not be done when the click returns.
        assertTrue(run.runUntil(() -> !cached.exists(), 5_000));
    }

    @Test
    public void theCallShowSwitchFollowsTheUsersChoice() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        SettingCommonActivity page = (SettingCommonActivity) run.open(new Intent(RuntimeEnvironment.getApplication(), SettingCommonActivity.class));
        SettingItemView callShow = page.findViewById(com.eltaria.callmodule.R.id.item_call_show);
        // On a fresh run the switch starts checked; the steps below toggle from that state.
        assertTrue(callShow.getSwitchWidget().isChecked());

        callShow.performClick(); // turning it off asks first
        assertTrue(run.runUntil(() -> run.dialog() != null, 5_000));
        run.dialog().findViewById(com.eltaria.callmodule.R.id.btn_positive).performClick();
        // Checked straight after the dialog's confirm, with no polling, so the widget and the
        // stored flag must both change within that click.
        assertFalse(callShow.getSwitchWidget().isChecked());
        assertFalse(SettingsStore.readDefaultTrueFlag());

        callShow.performClick(); // turning it on again does not
        // Polled here, since turning the switch back on is not expected to finish within the
        // click.
        assertTrue(run.runUntil(() -> callShow.getSwitchWidget().isChecked(), 5_000));
        assertTrue(SettingsStore.readDefaultTrueFlag());
    }

    @Test
    public void theFeedbackRowOpensTheFeedbackPage() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        SettingActivity settings = run.route("/common/SettingActivity", SettingActivity.class);
        RecyclerView list = settings.binding.settingRv;
        // The click is made on row 1, which is expected to open FeedbackActivity.
        assertTrue(run.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5_000));

        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // question, feedback, ...

        assertTrue(run.runUntil(() -> run.last(FeedbackActivity.class) != null, 5_000));
    }
}
