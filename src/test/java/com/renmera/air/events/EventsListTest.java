/*
 * Tests the events list on HomePage: the Events tab holds a pager with an upcoming list and a past
 * list. Rows fall under month headers from EventMainAdapter, and a past event opens EventActivity
 * marked as past. The last part stops the service and marks every network as disconnected, then
 * checks that a new HomePage still shows the events from the first load. The static eventsPager
 * helper is also used by EventActivityTest.
 */
package com.renmera.air.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Adapters.EventMainAdapter;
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
        ViewPager pager = eventsPager(home);
        // Child 0 of the inner pager is the upcoming list, which exists as soon as the pager has
        // any child.
        RecyclerView upcoming = pager.getChildAt(0).findViewById(R.id.recyclerview);
        waitFor(() -> upcoming.getAdapter().getItemCount() > 0);
        assertEquals(2, upcoming.getAdapter().getItemCount());
        assertEquals("AIR Airline Retail Summit", text(rowAt(upcoming, 0), R.id.event_row_title));
        assertEquals("AIR Digital Travel Forum", text(rowAt(upcoming, 1), R.id.event_row_title));
        EventMainAdapter adapter = (EventMainAdapter) upcoming.getAdapter();
        // Headers are not adapter rows that rowAt can reach, so a header holder is created and
        // bound for position 1 directly. The second upcoming event falls under Sep 2036.
        EventMainAdapter.HeaderHolder header = adapter.onCreateHeaderViewHolder(upcoming);
        adapter.onBindHeaderViewHolder(header, 1);
        assertEquals("Sep 2036", text(header.itemView, R.id.header_event_title));

        pager.setCurrentItem(1);
        // The past list's view is created only after the pager moves to it, so the test waits for
        // a second child.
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
        // The started intent marks the event as past through the pastorpresent extra.
        assertEquals("past", open.getStringExtra("pastorpresent"));

        // With the service stopped and every network marked disconnected, a new HomePage cannot
        // fetch. Any rows it shows must come from the cache.
        service.stop();
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        HomePage offline = Robolectric.buildActivity(HomePage.class).setup().get();
        RecyclerView cached = eventsPager(offline).getChildAt(0).findViewById(R.id.recyclerview);
        waitFor(() -> cached.getAdapter().getItemCount() > 0);
        assertEquals("AIR Airline Retail Summit", text(rowAt(cached, 0), R.id.event_row_title));
    }

    /** The Events tab chosen on the home screen, and its pager of upcoming and past lists. */
    static ViewPager eventsPager(HomePage home) throws InterruptedException {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page index 2 chosen above is the Events tab. The one-element array lets the polling
        // lambda record the fragment it finds.
        Fragment[] events = new Fragment[1];
        waitFor(() -> {
            // The fragment list is scanned again on each poll, since FragmentEvents appears, and
            // gets its view, only after the pager switches.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof FragmentEvents && f.getView() != null) events[0] = f;
            // The inner pager must also have built at least one page before it is returned.
            return events[0] != null && ((ViewPager) events[0].getView().findViewById(R.id.viewpager_others)).getChildCount() > 0;
        });
        return events[0].getView().findViewById(R.id.viewpager_others);
    }

    /**
     * Reads a TextView's text as a String from a row or header view; a missing id or a view of
     * another kind throws.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
