package com.eltaria.callmodule.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.callmodule.R;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;
import com.eltaria.callshow.main.MainActivity;
import com.eltaria.wallpapersdk.service.VideoWallpaperService;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWallpaperManager;

import server.AppServer;
import unnamed.ThemeStorage;
import unnamed.WallpaperPrefs;

/** A static wallpaper set from the wallpaper detail page becomes the system wallpaper; a picture the server lacks ends the page's wait
 * and leaves the wallpaper as it was;
 * a video wallpaper goes through the system's picker until the app's wallpaper runs. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest extends ServerTest {

    @Test
    public void staticWallpaperBecomesTheSystemWallpaper() throws Exception {
        AppRun run = new AppRun(false);
        MainActivity main = run.toMainScreen();
        // What a phone has and grants: shared storage for the downloaded picture, and the permissions the page asks for
        // (their names are hidden strings, "" here).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("");
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(app));

        WallpaperDetailActivity missing = open(run, main, 404, "Missing", AppServer.url() + "media/w404.webp", false);
        View loading = missing.findViewById(R.id.loading_view);
        assertTrue(run.runUntil(() -> loading.getVisibility() != View.VISIBLE, 10_000)); // the picture's failed load ends the wait
        missing.findViewById(R.id.ll_setting).performClick();
        assertTrue(run.runUntil(() -> loading.getVisibility() != View.VISIBLE, 10_000));
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM));

        String url = AppServer.url() + "media/w401.png"; // wallpaper 401 of stubs/server/data.json
        open(run, main, 401, "Dunes", url, false).findViewById(R.id.ll_setting).performClick();
        assertTrue(run.runUntil(() -> wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 10_000));

        // Robolectric's bitmaps keep no pixels here: the wallpaper tells the file it was drawn from, which holds the server's picture.
        String picture = ThemeStorage.INSTANCE.getPicturesFilePath("Dunes");
        Bitmap set = wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(shadowOf(set).getDescription().contains("Bitmap for file:" + picture));
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(picture)));
        }
    }

    @Test
    public void videoWallpaperOpensThePickerOnlyUntilTheAppsWallpaperRuns() throws Exception {
        AppRun run = new AppRun(false);
        MainActivity main = run.toMainScreen();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("", "android.permission.SET_WALLPAPER_COMPONENT");
        String video = AppServer.url() + "media/t101.mp4";

        WallpaperDetailActivity page = open(run, main, 101, "Waves", video, true);
        page.findViewById(R.id.ll_setting).performClick();
        // Robolectric keeps one list of started intents for all activities: the ones started before the picker are passed over.
        assertTrue(run.runUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(page).peekNextStartedActivityForResult();
            if (next != null && next.requestCode != 1000) shadowOf(page).getNextStartedActivityForResult();
            return next != null && next.requestCode == 1000;
        }, 10_000));
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.getAction());
        assertEquals(1000, picker.requestCode);
        // The user sets the app's wallpaper on the system's page and comes back.
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, VideoWallpaperService.class));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // With the app's wallpaper running, the next video is applied at once: no picker, the page closes.
        WallpaperDetailActivity next = open(run, main, 102, "Rain", AppServer.url() + "media/t102.mp4", true);
        run.unopened.clear();
        next.findViewById(R.id.ll_setting).performClick();
        assertTrue(run.runUntil(next::isFinishing, 10_000));
        assertEquals(List.of(), run.unopened);
        assertEquals(ThemeStorage.INSTANCE.getThemeAbsolutePath("Rain"),
                app.getSharedPreferences(WallpaperPrefs.NAME, 0).getString(WallpaperPrefs.KEY_VIDEO_PATH, null));
    }

    /** Opens the detail page of a wallpaper (a video one or a picture) by the path its @Route declares. */
    private static WallpaperDetailActivity open(AppRun run, MainActivity main, long id, String title, String url, boolean video) throws Exception {
        ARouter.getInstance().build("/fakepage/WallpaperDetailActivity").withLong("id", id).withBoolean("isDynamicWallpaper", video)
                .withString("title", title).withString("sourceUrl", url).navigation(main);
        assertTrue(run.runUntil(() -> run.last(WallpaperDetailActivity.class) != null
                && run.last(WallpaperDetailActivity.class).getIntent().getLongExtra("id", 0) == id, 10_000));
        return run.last(WallpaperDetailActivity.class);
    }
}
