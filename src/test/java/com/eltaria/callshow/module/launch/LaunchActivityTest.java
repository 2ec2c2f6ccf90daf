package com.eltaria.callshow.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;
import com.eltaria.callshow.main.MainActivity;
import com.xiang.yun.major.adcore.web.XYWebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/** The app opens at the launcher activity, asks for privacy consent, and goes on to the main screen only once it is given. */
// The app's singletons outlive a test in Robolectric's sandbox (no fresh process per test), and consent is kept in them:
// the refusal runs first, while the app still starts as on a fresh install.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest extends ServerTest {

    @Test
    public void consentLeadsToTheMainScreen() throws Exception {
        AppRun run = new AppRun(false);
        Activity launch = run.launch();
        assertTrue(launch instanceof LaunchActivity);
        assertTrue(run.runUntil(() -> run.dialog() != null, 10_000));
        assertNull(run.last(MainActivity.class));

        // the terms link to the privacy policy and the user agreement; a tap on the policy opens its page
        TextView message = run.dialog().findViewById(android.R.id.message);
        Spanned terms = (Spanned) message.getText();
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        List<String> words = new ArrayList<>();
        for (ClickableSpan link : links) words.add(terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString());
        assertEquals(Arrays.asList("Privacy Policy", "User Agreement"), words);
        links[0].onClick(message);
        assertTrue(run.runUntil(() -> run.last(XYWebActivity.class) != null, 10_000));

        ((AlertDialog) run.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(run.runUntil(() -> run.last(MainActivity.class) != null, 60_000));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void closesTheAppWhenConsentIsRefused() throws Exception {
        AppRun run = new AppRun(false);
        Activity launch = run.launch();
        assertTrue(run.runUntil(() -> run.dialog() != null, 10_000));

        ((AlertDialog) run.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertTrue(run.runUntil(launch::isFinishing, 10_000));
        assertNull(run.last(MainActivity.class));
    }
}
