package com.eltaria.callmodule.ringtone.vm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.eltaria.callmodule.data.model.Advertisement;
import com.eltaria.callmodule.data.model.ThemeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Next and previous pass over the ads in the ringtone list; a list of ads alone has nothing to play. */
@RunWith(RobolectricTestRunner.class)
public class RingtonePlayingViewModelTest {

    @Test
    public void aListOfAdsAloneHasNothingToPlay() throws Exception {
        RingtonePlayingViewModel playing = new RingtonePlayingViewModel(RuntimeEnvironment.getApplication());
        ThemeData ad = new ThemeData();
        ad.setAdvertisement(new Advertisement());
        playing.getPlaylist().add(ad);

        Thread skipping = new Thread(() -> {
            playing.playNext();
            playing.playPrevious();
        });
        skipping.setDaemon(true);
        skipping.start();
        skipping.join(5_000);

        assertFalse(skipping.isAlive());
        assertNull(playing.getCurrentTheme());
    }
}
