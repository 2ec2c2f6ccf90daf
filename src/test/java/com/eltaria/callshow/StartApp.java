package com.eltaria.callshow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.eltaria.callshow.main.MainActivity;
import com.evanescbarren.exhor.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/**
 * Starts the app in Robolectric as Android would (the manifest's Application, then its launcher activity), with the
 * server stand-in on loopback; agrees to the privacy terms by a click, prints each activity and dialog that opens with
 * its texts, and saves a screenshot of the main screen as target/main-screen.png. Not a test: run it by name,
 * `mvn -o test -Dtest=StartApp` (README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + AppServer.start());
        try {
            AppRun run = new AppRun(true);
            run.launch();
            if (run.runUntil(() -> run.dialog() != null, 10_000) && run.dialog() instanceof AlertDialog) {
                System.out.println("click: " + ((AlertDialog) run.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText());
                ((AlertDialog) run.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            run.runUntil(() -> run.last(MainActivity.class) != null, 60_000);
            MainActivity main = run.last(MainActivity.class);
            if (main == null) throw new AssertionError("the main screen did not open");
            TabLayout tabs = main.findViewById(R.id.main_tab_view);
            run.runUntil(() -> tabs.getTabCount() > 0, 30_000);
            View screen = main.getWindow().getDecorView();
            System.out.println("main screen: " + AppRun.texts(screen));
            Bitmap shot = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            File file = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } finally {
            AppServer.stop();
        }
    }
}
