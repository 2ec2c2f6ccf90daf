package com.eltaria.callmodule.ringtone.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.eltaria.callmodule.data.model.Advertisement;
import com.eltaria.callmodule.data.model.ThemeData;
import com.eltaria.callmodule.ringtone.fragment.RingtoneListFrag;
import com.eltaria.callshow.AppRun;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Next and previous pass over the ads in the ringtone list; a list of ads alone has nothing to play. A page loaded
 * while the list's category plays joins the playlist. */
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

    @Test
    public void aPageLoadedWhileTheListPlaysJoinsThePlaylist() throws Exception {
        AppRun run = new AppRun(false);
        run.toMainScreen();
        run.runUntil(() -> false, 2_000); // the main screen's work first, its first page's failure among it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RingtoneListFrag list = new RingtoneListFrag();
        Bundle args = new Bundle();
        args.putInt("", 7); // the category, under its key (a hidden string, "" here)
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        run.runUntil(() -> false, 1_000); // the first page's request ends (no server here: an empty page)

        ThemeData playing = new ThemeData();
        playing.setId("r-1");
        list.getAdapter().setData(List.of(playing));
        list.getPlayingViewModel().playTheme(7, playing);
        list.setLoadingMore(true);
        ThemeData next = new ThemeData();
        next.setId("r-2");
        ((MutableLiveData<List<ThemeData>>) list.getRingtoneViewModel().getRingtoneItems()).setValue(List.of(next));

        assertEquals(List.of(playing, next), list.getPlayingViewModel().getPlaylist());
    }
}
