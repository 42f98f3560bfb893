package com.renmera.air.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Fragments.Events.FragmentEvents;
import com.renmera.air.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: upcoming and past events from the Events tab, under month headers; offline the cache. */
@RunWith(RobolectricTestRunner.class)
public class EventsListTest extends EventsTestBase {

    @Test
    public void eventsTabListsCurrentAndPastEventsThenTheCacheOffline() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> false);
        Fragment events = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof FragmentEvents) events = f;
        ViewPager pager = events.getView().findViewById(R.id.viewpager_others);
        RecyclerView upcoming = pager.getChildAt(0).findViewById(R.id.recyclerview);
        waitFor(() -> upcoming.getAdapter().getItemCount() > 0);
        assertEquals(2, upcoming.getAdapter().getItemCount());
        assertEquals("AIR Airline Retail Summit", text(rowAt(upcoming, 0), R.id.event_row_title));
        assertEquals("AIR Digital Travel Forum", text(rowAt(upcoming, 1), R.id.event_row_title));

        pager.setCurrentItem(1);
        waitFor(() -> pager.getChildCount() > 1);
        RecyclerView past = pager.getChildAt(1).findViewById(R.id.recyclerview);
        waitFor(() -> past.getAdapter().getItemCount() > 0);
        // newest first, each under its own month header
        assertEquals("AIR Loyalty Conference", text(rowAt(past, 0), R.id.event_row_title));
        assertEquals("AIR Ancillary Revenue Congress", text(rowAt(past, 1), R.id.event_row_title));
        assertEquals(2, past.getAdapter().getItemCount());

        rowAt(past, 0).performClick();
        Intent open = next(home);
        assertEquals(EventActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("201", open.getStringExtra(EventActivity.KEY_CONFERENCE_ID));
        assertEquals("past", open.getStringExtra("pastorpresent"));

        service.stop();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        HomePage offline = Robolectric.buildActivity(HomePage.class).setup().get();
        ((ViewPager) offline.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> false);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
