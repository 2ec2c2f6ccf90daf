/*
 * FakeCustomThemeViewModel is created through a ViewModelProvider over a bare ViewModelStore.
 * Robolectric's resolver shadow then counts observers on the external video uri: one while the
 * model lives, none after the store is cleared. Clearing the store calls the model's onCleared.
 */
package com.eltaria.callmodule.fakepage.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fake custom-theme page's view model watches the video store while it lives, and stops when its screen is closed. */
@RunWith(RobolectricTestRunner.class)
public class FakeCustomThemeViewModelTest {

    @Test
    public void aClearedViewModelStopsWatchingTheVideos() {
        Application app = RuntimeEnvironment.getApplication();
        ViewModelStore store = new ViewModelStore();
        // The returned model is not kept; the store holds it until clear().
        new ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(FakeCustomThemeViewModel.class);
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());

        store.clear();

        assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
    }
}
