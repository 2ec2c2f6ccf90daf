/*
 * Robolectric tests that open MainActivity against the local AppServer stub and check the tab
 * strip against the tab list in stubs/server/data.json. Each test starts the server itself. The
 * @After method stops it, so no test inherits a server left running by another. The expected
 * titles are read from the same JSON file the stub serves and ordered by each tab's "index" field.
 */
package com.eltaria.callshow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.view.MainTabView;
import com.evanescbarren.exhor.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The main screen's tabs are the server's tab list; without the server it shows the retry view, whose retry loads them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void stopServer() {
        // Runs after every test, including the one that already stopped and restarted the server,
        // so the next test always begins with no server.
        AppServer.stop();
    }

    @Test
    public void tabsFollowTheServersList() throws Exception {
        AppServer.start();
        AppRun run = new AppRun(false);
        MainActivity main = (MainActivity) run.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainTabView tabs = main.findViewById(R.id.main_tab_view);

        // Polls until the view has at least one tab or the 30_000 bound passes, then fails if no
        // tab arrived.
        assertTrue(run.runUntil(() -> tabs.getTabCount() > 0, 30_000));
        assertEquals(serverTabTitles(), AppRun.texts(tabs));
        assertEquals(View.GONE, main.findViewById(R.id.load_fail_view).getVisibility());
    }

    @Test
    public void serverDownShowsTheRetryViewAndRetryLoadsTheTabs() throws Exception {
        // Starting then stopping yields an address that was just valid but now has no listener, so
        // loading must fail.
        String closed = AppServer.start();
        AppServer.stop();
        System.setProperty(AppServer.URL_PROPERTY, closed); // a loopback port nothing listens on
        AppRun run = new AppRun(false);
        MainActivity main = (MainActivity) run.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The provider on the activity itself returns the MainViewModel already stored for that
        // activity, so the test watches the same entity LiveData the screen uses.
        MainViewModel model = new ViewModelProvider(main).get(MainViewModel.class);
        MainTabView tabs = main.findViewById(R.id.main_tab_view);
        View fail = main.findViewById(R.id.load_fail_view);

        // Waits for the entity value to become TRUE, the state the next two lines pair with the
        // retry view shown and the tabs hidden.
        assertTrue(run.runUntil(() -> Boolean.TRUE.equals(model.getEntity().getValue()), 30_000));
        assertEquals(View.VISIBLE, fail.getVisibility());
        assertEquals(View.GONE, tabs.getVisibility());

        // The server must be up again before the retry click, or the retry would fail the same
        // way.
        AppServer.start();
        fail.findViewById(R.id.btn_refresh).performClick();

        assertTrue(run.runUntil(() -> tabs.getTabCount() > 0, 30_000));
        assertEquals(serverTabTitles(), AppRun.texts(tabs));
        assertEquals(View.GONE, fail.getVisibility());
    }

    private static List<String> serverTabTitles() throws Exception {
        JSONArray tabs = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")).getJSONArray("tabs");
        // Sorts ascending by "index" so the list matches the tab order, e.g. indexes 2, 0, 1 give
        // the titles of 0, 1, 2.
        tabs.sort((a, b) -> ((JSONObject) a).getIntValue("index") - ((JSONObject) b).getIntValue("index"));
        List<String> titles = new ArrayList<>();
        for (Object tab : tabs) titles.add(((JSONObject) tab).getString("title"));
        return titles;
    }
}
