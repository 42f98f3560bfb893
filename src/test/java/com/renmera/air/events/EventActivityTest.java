/*
 * Tests EventActivity for conferences 101, 201 and 202. They check which page fragment fills
 * flContainerFragment at start and after a tap on a drawer or tab row, along with share, refresh,
 * back and deep links. They also check how the service's menuAccess lets pages open, depending on
 * the stored subscriber. A page is identified by the fragment class in the container and by the
 * toolbar title. Activities are opened through openEvent or setup, and started intents are
 * captured with next instead of being run.
 */
package com.renmera.air.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Fragments.Events.AboutFragment;
import com.renmera.air.Fragments.Events.ProgramsFragment;
import com.renmera.air.Fragments.Events.SpeakersFragment;
import com.renmera.air.Fragments.Events.WebsiteViewFragment;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 2: EventActivity's menu in drawer and tabs, the page chosen, menuAccess, share, refresh, deep link, back. */
@RunWith(RobolectricTestRunner.class)
public class EventActivityTest extends EventsTestBase {

    /**
     * Gives the fragment now in the page container, or null before any page has been added. Other
     * test classes also call it.
     */
    static Fragment content(EventActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
    }

    @Test
    public void menuPagesOpenByHomeFlagTabsShareRefreshAndBack() throws Exception {
        EventActivity event = openEvent(eventIntent("101"));
        // With no page format given, conference 101 opens on its About page titled Home.
        assertTrue(content(event) instanceof AboutFragment);
        assertEquals("Home", ((TextView) event.findViewById(R.id.toolbar_tvTitle)).getText().toString());
        RecyclerView drawer = event.findViewById(R.id.rvNavigation);
        // The drawer and the tab row are two views of the same nine menu items.
        assertEquals(9, drawer.getAdapter().getItemCount());
        assertEquals("AIR Airline Retail Summit", ((TextView) event.findViewById(R.id.txt_event_heading)).getText().toString());
        RecyclerView tabs = event.findViewById(R.id.event_tabs_recyclerview);
        assertEquals(9, tabs.getAdapter().getItemCount());

        // Tab row 2 is the Speakers page. Its fragment is swapped in after the click, hence the
        // wait.
        rowAt(tabs, 2).performClick();
        waitFor(() -> content(event) instanceof SpeakersFragment);
        assertEquals("Speakers", ((TextView) event.findViewById(R.id.toolbar_tvTitle)).getText().toString());

        // Share starts ACTION_SEND with text that names the conference and its web address.
        event.findViewById(R.id.ico_share).performClick();
        Intent share = next(event);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("You may be interested in the 'AIR Airline Retail Summit' http://www.airevents.example/conference/101/",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Fragment before = content(event);
        event.findViewById(R.id.NavRefresh).performClick();
        // Refresh puts in a new instance of the same page. The wait needs a different instance,
        // because instanceof alone would already be true.
        waitFor(() -> content(event) != null && content(event) != before);
        assertTrue(content(event) instanceof SpeakersFragment);
        assertNotSame(before, content(event));

        // Back starts HomePage and finishes this activity instead of only popping the page.
        event.onBackPressed();
        assertEquals(HomePage.class.getName(), next(event).getComponent().getClassName());
        assertTrue(event.isFinishing());
    }

    @Test
    public void aMenuArrivingWhileStoppedIsSharedOnReturn() throws Exception {
        // left at once: nothing runs the main looper between resume and stop, so the menu arrives while stopped
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class, eventIntent("101"))
                .create().start().resume();
        // Paused and stopped before anything runs the main looper, so the menu reply is handled
        // while the activity is stopped.
        EventActivity event = controller.pause().stop().get();
        View share = event.findViewById(R.id.ico_share);
        // Share becomes enabled only once the menu has loaded, so waiting on it shows the load
        // finished while stopped.
        waitFor(share::isEnabled);
        controller.start().resume();
        // After the restart, share must use the menu data that arrived during the stop.
        share.performClick();
        assertEquals("You may be interested in the 'AIR Airline Retail Summit' http://www.airevents.example/conference/101/",
                next(event).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dataValueOrFormatChoosesThePageAndDeepLinkNamesTheConference() throws Exception {
        // With format List, the data value sponsors decides the page, shown by its Sponsors title.
        EventActivity speakers = openEvent(eventIntent("101").putExtra(EventActivity.KEY_PAGE_FORMAT, "List")
                .putExtra(EventActivity.KEY_DATA_VALUE, "sponsors"));
        assertEquals("Sponsors", ((TextView) speakers.findViewById(R.id.toolbar_tvTitle)).getText().toString());
        // The Template-Program format alone picks ProgramsFragment.
        EventActivity programs = openEvent(eventIntent("101").putExtra(EventActivity.KEY_PAGE_FORMAT, "Template-Program"));
        assertTrue(content(programs) instanceof ProgramsFragment);

        // The ConferenceID query value 201 in the link chooses the conference, whose name then
        // fills the heading.
        Intent link = link("https://www3.magazine.example/conference?ConferenceID=201", EventActivity.class);
        EventActivity linked = Robolectric.buildActivity(EventActivity.class, link).setup().get();
        waitFor(() -> content(linked) != null);
        assertEquals("AIR Loyalty Conference", ((TextView) linked.findViewById(R.id.txt_event_heading)).getText().toString());
    }

    @Test
    public void theHomeFlagPageOpensWhereverItIsListedElseTheFirstPage() throws Exception {
        // Reaches the event the way a user does: from the Events tab of HomePage, through the
        // shared eventsPager helper.
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        RecyclerView upcoming = EventsListTest.eventsPager(home).getChildAt(0).findViewById(R.id.recyclerview);
        waitFor(() -> upcoming.getAdapter().getItemCount() > 1);
        rowAt(upcoming, 1).performClick(); // its home page is listed second
        EventActivity event = openEvent(next(home));
        View container = event.findViewById(R.id.flContainerFragment);
        // Waits until the About page's view is attached to the container itself, not just created,
        // so the home page listed second is the one really shown.
        waitFor(() -> content(event) instanceof AboutFragment && content(event).getView() != null
                && content(event).getView().getParent() == container);
        assertTrue(content(event) instanceof AboutFragment);
        assertSame(container, content(event).getView().getParent());
        assertEquals("Home", ((TextView) event.findViewById(R.id.toolbar_tvTitle)).getText().toString());

        // Conference 202 lists no home page, so its first page opens, the Event Website page.
        EventActivity noHome = openEvent(eventIntent("202"));
        waitFor(() -> "Event Website".equals(((TextView) noHome.findViewById(R.id.toolbar_tvTitle)).getText().toString()));
        assertTrue(content(noHome) instanceof WebsiteViewFragment);
    }

    @Test
    public void aPushedWebsiteAddressWithoutItsSchemeStillOpensThePage() throws Exception {
        // A pushed address without a scheme must still open WebsiteViewFragment, and the fragment
        // receives it unchanged in its arguments.
        String address = "www.airevents.example/conference/202/";
        EventActivity event = openEvent(eventIntent("202").putExtra(EventActivity.TAG_URL, address));
        assertTrue(content(event) instanceof WebsiteViewFragment);
        assertEquals(address, content(event).getArguments().getString(EventActivity.TAG_URL));
    }

    /** menuAccess from the service: 0 asks for login, 1 asks to register, 3 opens the page. */
    @Test
    public void menuAccessFollowsLoginAndRegistration() throws Exception {
        // No subscriber is stored in this test before the first activity, so the service answers
        // as for a guest.
        EventActivity guest = openEvent(eventIntent("101"));
        RecyclerView tabs = guest.findViewById(R.id.event_tabs_recyclerview);
        rowAt(tabs, 6).performClick(); // Brochure: login
        // The Brochure tab starts LoginActivity and leaves the About page in place.
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());
        assertTrue(content(guest) instanceof AboutFragment);

        AccessPreference prefs = new AccessPreference(app);
        // A stored subscriber and name make the next EventActivity ask the service as that reader.
        prefs.setSubscriberId("1001");
        prefs.setUserName("Rita Reader");
        EventActivity reader = openEvent(eventIntent("101"));
        RecyclerView readerTabs = reader.findViewById(R.id.event_tabs_recyclerview);
        rowAt(readerTabs, 7).performClick(); // Delegates: registered delegates only
        // The reader is not registered for the conference, so Delegates only shows a toast.
        assertEquals("Please register for conference to view the content", ShadowToast.getTextOfLatestToast());
        // For the same reader Brochure opens, as a website page titled Brochure.
        rowAt(readerTabs, 6).performClick();
        waitFor(() -> content(reader) instanceof WebsiteViewFragment);
        assertEquals("Brochure", ((TextView) reader.findViewById(R.id.toolbar_tvTitle)).getText().toString());
    }
}
