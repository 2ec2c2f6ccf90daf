package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;
import com.test.rommatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import unnamed.RomPermissionManager;

/** The permission list asked for one permission lists it with its state, and keeps its pages when made anew. */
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
        // Made anew from its saved state (turned), the page keeps one list, one tips and one progress page.
        PermissionListActivity turned = Robolectric.buildActivity(PermissionListActivity.class,
                run.last(PermissionListActivity.class).getIntent()).setup().recreate().get();
        assertEquals(3, turned.getSupportFragmentManager().getFragments().size());
    }
}
