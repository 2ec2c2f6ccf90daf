/*
 * Drives the app to its main screen against the test server. It then polls the mine tab's view
 * until its texts include the app label and version name read from the package manager.
 */
package com.eltaria.callshow.mine;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab shows the app's name and version. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends ServerTest {

    @Test
    public void mineTabShowsAppNameAndVersion() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
        // Flags 0 asks only for the basic package info, which carries versionName.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;

        MineFragment mine = run.fragment("/mine/MineFragment", MineFragment.class); // the server's tab list names it so

        // The tab's texts are checked again until both appear or 5,000 ms pass. A false result
        // fails the test.
        assertTrue(run.runUntil(() -> {
            List<String> texts = AppRun.texts(mine.getView());
            return texts.contains(name) && texts.contains(version);
        }, 5_000));
    }
}
