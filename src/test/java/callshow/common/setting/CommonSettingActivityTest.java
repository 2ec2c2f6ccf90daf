package callshow.common.setting;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import callshow.common.R;
import com.eltaria.callmodule.ui.activity.FeedbackActivity;
import com.eltaria.callshow.AppRun;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The common settings page clears the app's cache once the user confirms; the settings' feedback row opens the feedback page. */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[4096]);

        CommonSettingActivity settings = run.route("/common/CommonActivity", CommonSettingActivity.class);
        RecyclerView list = settings.findViewById(R.id.setting_rv);
        assertTrue(run.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // the first row clears the cache
        assertTrue(run.runUntil(() -> run.dialog() != null, 5_000));
        assertTrue(cached.exists());

        ((AlertDialog) run.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(run.runUntil(() -> !cached.exists(), 5_000));
    }

    @Test
    public void theFeedbackRowOpensTheFeedbackPage() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        SettingActivity settings = run.route("/common/SettingActivity", SettingActivity.class);
        RecyclerView list = settings.binding.settingRv;
        assertTrue(run.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5_000));

        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // question, feedback, ...

        assertTrue(run.runUntil(() -> run.last(FeedbackActivity.class) != null, 5_000));
    }
}
