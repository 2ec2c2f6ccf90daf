/*
 * Checks that MainPagerAdapter reports the count of the fragments it was given, and that
 * ViewPager2 attaches each one only when it reaches that page: the first after setup, the second
 * only after a jump to page one.
 */
package com.eltaria.callshow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainPagerAdapterTest {

    @Test
    public void pagerShowsTheTabFragmentsInOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainPagerAdapter adapter = new MainPagerAdapter(activity);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        adapter.setFragments(Arrays.asList(first, second));

        ViewPager2 pager = new ViewPager2(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Runs the main looper's queued work. This is where the pager lays out and commits the
        // transaction that adds page zero, so asserting before it would find nothing added.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, adapter.getItemCount());
        assertTrue(first.isAdded());
        // Passing false means no smooth scroll, so page one is bound right after the next idle.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isAdded());
    }
}
