package com.eltaria.aiface.activity;

import static org.junit.Assert.assertTrue;

import com.eltaria.callshow.AppRun;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** J15: the AI-face template page shows the template categories that the server lists, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class FragmentContainerActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void templateCategoriesComeFromTheServer() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        FragmentContainerActivity page = run.route("/aiface/FragmentContainerActivity", FragmentContainerActivity.class);

        // "Hero" and "Vintage" are the server stand-in's AI-face categories (stubs/server/data.json).
        assertTrue(run.runUntil(() -> AppRun.texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("Hero", "Vintage")), 10_000));
    }
}
