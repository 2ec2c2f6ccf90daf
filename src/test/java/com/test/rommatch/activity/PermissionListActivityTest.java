package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;
import com.test.rommatch.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.PermissionStateChecker;
import unnamed.RomConfig;
import unnamed.RomMatchConfigLoader;
import unnamed.RomPermissionManager;
import unnamed.StorageDirs;

/** The permission list asked for one permission lists it with its state, fills the progress bar once all are granted,
 * and keeps its pages when made anew; the ROM rules load past attributes that they don't use. */
@RunWith(RobolectricTestRunner.class)
public class PermissionListActivityTest extends ServerTest {

    @Test
    public void singlePermissionRequestListsItWithItsState() throws Exception {
        AppRun run = new AppRun(false);
        ShadowSettings.setCanDrawOverlays(true);
        RomPermissionManager.getInstance().requestFromActivity(run.toMainScreen(), 7, 1); // 1: drawing over other apps

        assertTrue(run.runUntil(() -> run.last(PermissionListActivity.class) != null, 10_000));
        RecyclerView list = (RecyclerView) run.last(PermissionListActivity.class).listFragment.getView();
        assertTrue(run.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        assertEquals(1, list.getAdapter().getItemCount());
        ImageView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.permission_item_state);
        // The launch sets the permission pages' style 9, whose open state shows this icon (closed: ic_permission_open_btn_style9).
        assertEquals(R.mipmap.ic_permission_open_style8, shadowOf(state.getDrawable()).getCreatedFromResId());
        // The user grants the start's other selected permissions still closed (notification access, auto start): the progress page's bar fills.
        PermissionListActivity page = run.last(PermissionListActivity.class);
        Settings.Secure.putString(page.getContentResolver(), "enabled_notification_listeners", page.getPackageName() + "/.Listener");
        page.getSharedPreferences(PermissionStateChecker.PREFS, 0).edit().putBoolean("permission_state_3", true).commit();
        page.showProcessFragment();
        run.runUntil(() -> page.processFragment.isVisible(), 5_000);
        page.updatePermissionState(3, 1);
        assertEquals(page.processFragment.barMaxWidth, page.processFragment.progressForeground.getLayoutParams().width);
        // Made anew from its saved state (turned), the page keeps one list, one tips and one progress page.
        PermissionListActivity turned = Robolectric.buildActivity(PermissionListActivity.class,
                run.last(PermissionListActivity.class).getIntent()).setup().recreate().get();
        assertEquals(3, turned.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void romRulesLoadPastAttributesTheyDoNotUse() throws Exception {
        File file = new File(StorageDirs.getConfigDir(), "rom_match_config.json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "{\"version\":3,\"updated\":\"2026-12\",\"rom_items\":[{\"rom_id\":7,\"vendor\":{\"site\":1},"
                + "\"rom_name\":\"Sample\",\"feature_items\":[{\"key\":\"ro.build.display.id\",\"note\":[1],\"value\":\"S\",\"condition\":\"contains\"}]}]}");
        RomConfig config = new RomMatchConfigLoader(RuntimeEnvironment.getApplication()).loadConfig();
        assertEquals(3, config.version);
        assertEquals("Sample", config.romItems.get(7).name);
        assertEquals("contains", config.romItems.get(7).featureInfo.items.get(0).operator);
    }
}
