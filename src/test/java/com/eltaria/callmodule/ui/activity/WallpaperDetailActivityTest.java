package com.eltaria.callmodule.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.callmodule.R;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.main.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWallpaperManager;

import server.AppServer;
import unnamed.ThemeStorage;

/** J10: a static wallpaper set from the wallpaper detail page becomes the system wallpaper; a picture the server lacks leaves it as it was. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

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

        WallpaperDetailActivity missing = open(run, main, 404, "Missing", AppServer.url() + "media/w404.webp");
        View loading = missing.findViewById(R.id.loading_view);
        missing.findViewById(R.id.ll_setting).performClick();
        assertTrue(run.runUntil(() -> loading.getVisibility() != View.VISIBLE, 10_000));
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM));

        String url = AppServer.url() + "media/w401.png"; // wallpaper 401 of stubs/server/data.json
        open(run, main, 401, "Dunes", url).findViewById(R.id.ll_setting).performClick();
        assertTrue(run.runUntil(() -> wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 10_000));

        // Robolectric's bitmaps keep no pixels here: the wallpaper tells the file it was drawn from, which holds the server's picture.
        String picture = ThemeStorage.INSTANCE.getPicturesFilePath("Dunes");
        Bitmap set = wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(shadowOf(set).getDescription().contains("Bitmap for file:" + picture));
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(Paths.get(picture)));
        }
    }

    /** Opens the detail page of a static wallpaper by the path its @Route declares. */
    private static WallpaperDetailActivity open(AppRun run, MainActivity main, long id, String title, String url) throws Exception {
        ARouter.getInstance().build("/fakepage/WallpaperDetailActivity").withLong("id", id).withBoolean("isDynamicWallpaper", false)
                .withString("title", title).withString("sourceUrl", url).navigation(main);
        assertTrue(run.runUntil(() -> run.last(WallpaperDetailActivity.class) != null
                && run.last(WallpaperDetailActivity.class).getIntent().getLongExtra("id", 0) == id, 10_000));
        return run.last(WallpaperDetailActivity.class);
    }
}
