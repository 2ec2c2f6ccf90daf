/*
 * A ringtone provider is registered under the media authority, then the fake incoming-call page is
 * opened by route. The test drives its fragment's binding: clicking the avatar answers, and
 * clicking the hang-up image ends the call. Views are checked right after each click with no
 * polling, so both steps must take effect within the click.
 */
package com.eltaria.callmodule.fakepage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import com.eltaria.callmodule.databinding.FragmentFakeVirtualInCallBinding;
import com.eltaria.callmodule.fakepage.fragment.FakeVirtualInCallFragment;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The fake incoming call rings until it is answered, shows the call while it lasts, and hanging up ends it. */
@RunWith(RobolectricTestRunner.class)
public class FakeVirtualInCallActivityTest extends ServerTest {

    @Test
    public void answeringShowsTheCallAndHangingUpEndsIt() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        // The phone's ringtones, of which the fake call rings with the first (an emulated phone has none).
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        // Built and created directly so that the provider's authority comes from the ProviderInfo
        // above.
        Robolectric.buildContentProvider(Ringtones.class).create(media);
        FakeVirtualInCallActivity call = run.route("/fakepage/BaseFakeVirtualInCallActivity", FakeVirtualInCallActivity.class);
        // The activity's first fragment is taken as the call fragment, and its binding is read
        // straight from its field.
        FakeVirtualInCallFragment fragment = (FakeVirtualInCallFragment) call.getSupportFragmentManager().getFragments().get(0);
        FragmentFakeVirtualInCallBinding binding = (FragmentFakeVirtualInCallBinding) fragment.binding;
        assertEquals(View.GONE, binding.groupIncoming.getVisibility());

        binding.imageAvatar.performClick(); // answer

        // After answering, groupCallActions is hidden and groupIncoming is shown, the reverse of
        // how groupIncoming stood before the click.
        assertEquals(View.GONE, binding.groupCallActions.getVisibility());
        assertEquals(View.VISIBLE, binding.groupIncoming.getVisibility());
        assertFalse(call.isFinishing());

        binding.imageHangup.performClick();

        // Hanging up must finish the activity within the click itself.
        assertTrue(call.isFinishing());
    }

    /** The phone's media store, holding one ringtone (RingtoneManager reads its id, title and uri columns). */
    public static class Ringtones extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each query returns a new one-row cursor with the id, title and uri columns that
            // RingtoneManager reads, whatever the query asked for.
            MatrixCursor ringtones = new MatrixCursor(new String[] {"_id", "title", "uri", "title_key"});
            ringtones.addRow(new Object[] {1, "Ring", "content://media/internal/audio/media", "ring"});
            return ringtones;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
