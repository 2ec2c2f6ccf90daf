package com.eltaria.callmodule.guide.flash;

import static org.junit.Assert.assertTrue;

import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The new user's flash preview shows its tip two seconds after it opens; left before that, it shows the tip on return. */
@RunWith(RobolectricTestRunner.class)
public class NewUserFlashPreviewActivityTest extends ServerTest {

    @Test
    public void theTipWaitsForTheUserToComeBack() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        run.runUntil(() -> false, 2_000); // the main screen's work first, its first page's failure (README) among it
        ActivityController<NewUserFlashPreviewActivity> preview = Robolectric.buildActivity(NewUserFlashPreviewActivity.class).setup();
        preview.pause().stop(); // the app goes to the background at once
        run.runUntil(() -> false, 3_000);

        preview.restart().resume();

        assertTrue(run.runUntil(() -> preview.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(shown -> shown instanceof NewUserFlashTipDialog), 5_000));
    }
}
