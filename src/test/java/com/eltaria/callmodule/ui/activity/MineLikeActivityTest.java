package com.eltaria.callmodule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.data.local.dao.ThemeDao;
import com.eltaria.callmodule.data.model.ThemeData;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A liked theme is kept and shows in my collection, the empty view only while there is none; liking it again takes it out,
 * but the theme in use stays set. */
@RunWith(RobolectricTestRunner.class)
public class MineLikeActivityTest extends ServerTest {

    @Test
    public void likedThemesShowInTheCollection() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        ThemeData theme = new ThemeData();
        theme.setId("t-neon");
        theme.setTitle("Neon");
        like(theme);

        MineLikeActivity collection = run.route("/callshow/CollectActivity", MineLikeActivity.class);
        RecyclerView list = collection.findViewById(R.id.rcy_like);
        assertTrue(run.runUntil(() -> list.getAdapter().getItemCount() == 1, 5_000));

        like(theme); // a second tap on the heart takes the like back
        collection.finish();
        MineLikeActivity again = run.route("/callshow/CollectActivity", MineLikeActivity.class);
        View empty = again.findViewById(R.id.empty_view);
        assertTrue(run.runUntil(() -> empty.getVisibility() == View.VISIBLE, 5_000));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rcy_like)).getAdapter().getItemCount());

        like(theme); // liked once more while the collection is in the background: back on it, the theme shows, not the empty view
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(again);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(again);
        assertTrue(run.runUntil(() -> empty.getVisibility() == View.GONE, 5_000));
    }

    @Test
    public void takingBackTheLikeOfTheCurrentThemeKeepsItSet() throws Exception {
        new AppRun(false).toMainScreen();
        ThemeData theme = new ThemeData();
        theme.setId("t-current");
        theme.setCurrentTheme(true);
        like(theme);
        like(theme);

        assertEquals("t-current", ThemeDao.getCurrentSettingTheme().getId());
    }

    private static void like(ThemeData theme) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ThemeDao.INSTANCE.addLike(theme, continuation));
    }
}
