package com.eltaria.callmodule.subject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ringtone.bean.CategoryBean;
import com.eltaria.callmodule.subject.adapter.SubjectAdapter;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** With the server down the topic list shows the retry view; once the server is up, its refresh loads the server's topics. */
@RunWith(RobolectricTestRunner.class)
public class SubjectListFragTest {

    @After
    public void stopServer() {
        AppServer.stop();
    }

    @Test
    public void retryViewWhileTheServerIsDownThenItsTopics() throws Exception {
        String closed = AppServer.start();
        AppServer.stop();
        System.setProperty(AppServer.URL_PROPERTY, closed); // a loopback port nothing listens on
        AppRun run = new AppRun(false);
        MainActivity main = run.toMainScreen();
        // A tab of the main screen, which the tab list names; opened here by the path its @Route declares.
        SubjectListFrag topics = (SubjectListFrag) ARouter.getInstance().build("/callshow/SubjectListFragment").navigation();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, topics).commitNow();
        View fail = topics.requireView().findViewById(R.id.loading_fail);

        assertTrue(run.runUntil(() -> fail.getVisibility() == View.VISIBLE, 30_000));

        AppServer.start();
        fail.findViewById(R.id.btn_refresh).performClick();

        // The server's topic categories (type 13 in stubs/server/data.json), none of its other categories. Their rows are not
        // made here: the row's title view fails on its hidden colours (GradientTextView), so the list's data is checked.
        SubjectAdapter adapter = topics.getAdapter();
        assertTrue(run.runUntil(() -> !adapter.getCategories().isEmpty(), 30_000));
        List<String> names = new ArrayList<>();
        for (CategoryBean category : adapter.getCategories()) names.add(category.getName());
        assertEquals(Arrays.asList("Summer picks", "Animals"), names);
        assertEquals(View.GONE, fail.getVisibility());
    }
}
