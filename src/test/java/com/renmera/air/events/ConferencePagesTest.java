/*
 * Each test opens EventActivity through openEvent, with an intent for conference 101 or 102 whose
 * extras pick the page. It then checks the shown texts, list sizes, started intents and the
 * addresses that WebViews load. A screen that a click starts is built from the recorded intent
 * with Robolectric, because starting an activity does not create it. The text and page helpers
 * keep view lookups and page intents short.
 */
package com.renmera.air.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.EventMapActivity;
import com.renmera.air.Activities.SpeakerDetailsActivity;
import com.renmera.air.Activities.SponsorsWebview;
import com.renmera.air.Fragments.Events.WebsiteViewFragment;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3, 6, 7 and 8: About and the map screen, speakers, sponsors, and the website, map and PDF pages. */
@RunWith(RobolectricTestRunner.class)
public class ConferencePagesTest extends EventsTestBase {

    /**
     * Casts the view found by id to TextView; a missing id or a different view type fails with an
     * exception.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so views inside the activity's fragments are found
     * too.
     */
    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Builds a page intent for conference "101": page("List", "speakers") sets the format to List
     * and the data value to speakers, and a null data value leaves that extra out.
     */
    static Intent page(String format, String dataValue) {
        Intent intent = eventIntent("101").putExtra(EventActivity.KEY_PAGE_FORMAT, format);
        return dataValue == null ? intent : intent.putExtra(EventActivity.KEY_DATA_VALUE, dataValue);
    }

    @Test
    public void aboutShowsGeneralInfoAndItsLocationOpensTheMap() throws Exception {
        // The bottom title extra must appear unchanged as the event date.
        EventActivity event = openEvent(eventIntent("101").putExtra(EventActivity.KEY_BOTTOMTITLE, "10 - 12 March 2036, Dubai"));
        waitFor(() -> text(event, R.id.event_title).length() > 0);
        assertEquals("AIR Airline Retail Summit", text(event, R.id.event_title));
        assertEquals("Theme:\"Selling beyond the seat\"", text(event, R.id.event_desc));
        assertEquals("10 - 12 March 2036, Dubai", text(event, R.id.event_date));

        // The location row opens the map screen with the place name, which the map screen turns
        // into a maps query.
        event.findViewById(R.id.location_relative).performClick();
        Intent map = next(event);
        assertEquals(EventMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Dubai", map.getStringExtra("maplocation"));
        EventMapActivity mapScreen = Robolectric.buildActivity(EventMapActivity.class, map).setup().get();
        assertEquals("http://maps.google.com/?q=Dubai", shadowOf((WebView) mapScreen.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void speakersAreSearchedAndOpenTheirDetails() throws Exception {
        EventActivity event = openEvent(page("List", "speakers"));
        RecyclerView list = event.findViewById(R.id.recList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        rowAt(list, 2).performClick(); // no description: nothing opens
        ((EditText) event.findViewById(R.id.edtSearchSpeakers)).setText("brian");
        assertEquals(1, list.getAdapter().getItemCount());
        // Checked after the filter, this shows that the click on the row without a description
        // started nothing.
        assertNull(shadowOf(event).peekNextStartedActivity());
        rowAt(list, 0).performClick();
        Intent details = next(event);
        assertEquals(SpeakerDetailsActivity.class.getName(), details.getComponent().getClassName());
        SpeakerDetailsActivity speaker = Robolectric.buildActivity(SpeakerDetailsActivity.class, details).setup().get();
        assertEquals("Brian O'Neill", text(speaker, R.id.txt_title));
        assertEquals("Head of Retail, Atlantic Air", text(speaker, R.id.txt_description));
    }

    @Test
    public void sponsorsOpenTheirLinkOrTheirDetail() throws Exception {
        EventActivity event = openEvent(page("List", "sponsors"));
        RecyclerView list = event.findViewById(R.id.recList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first sponsor has a link and opens it in SponsorsWebview, with its name as the
        // title; the second opens a detail page carrying its HTML in the htmldetail extra.
        assertEquals("Platinum Sponsor", text(rowAt(list, 0), R.id.txt_sponser_description));
        rowAt(list, 0).performClick();
        Intent link = next(event);
        assertEquals(SponsorsWebview.class.getName(), link.getComponent().getClassName());
        SponsorsWebview web = Robolectric.buildActivity(SponsorsWebview.class, link).setup().get();
        assertEquals("SkyPay", text(web, R.id.toolbar_tvTitle));
        assertEquals("http://www.skypay.example/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        rowAt(list, 1).performClick();
        assertEquals("<p>Cabin Commerce sells onboard retail systems.</p>", next(event).getStringExtra("com.renmera.air.htmldetail"));
    }

    @Test
    public void aConferenceWithoutSponsorsSaysSoOnItsSponsorsPage() throws Exception {
        EventActivity event = openEvent(eventIntent("102").putExtra(EventActivity.KEY_PAGE_FORMAT, "List")
                .putExtra(EventActivity.KEY_DATA_VALUE, "sponsors"));
        // Conference 102 has no sponsors: once loading ends, the no-data text shows and the list
        // stays hidden.
        View sponsors = DelegatesTest.page(event);
        waitFor(() -> sponsors.findViewById(R.id.pdLoading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, sponsors.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals(View.GONE, sponsors.findViewById(R.id.reMain).getVisibility());
    }

    @Test
    public void websiteMapAndPdfPagesLoadTheirAddress() throws Exception {
        // The website page loads its address without a wait, while the map page loads later and so
        // is waited for.
        EventActivity site = openEvent(page("WebsiteView", null));
        WebView web = site.findViewById(R.id.web_view);
        assertEquals("http://www.airevents.example/conference/101/index.html", shadowOf(web).getLastLoadedUrl());

        EventActivity map = openEvent(page("Template-Map", null));
        waitFor(() -> shadowOf((WebView) map.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        assertEquals("http://maps.google.com/?q=Dubai", shadowOf((WebView) map.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A subscriber id is stored before the PDF page opens.
        new AccessPreference(app).setSubscriberId("1001");
        EventActivity pdf = openEvent(eventIntent("101").putExtra(EventActivity.KEY_PAGE_FORMAT, "WebsiteView"));
        RecyclerView tabs = pdf.findViewById(R.id.event_tabs_recyclerview);
        rowAt(tabs, 6).performClick(); // Brochure, a PDF
        waitFor(() -> pdf.getSupportFragmentManager().findFragmentByTag("Brochure") != null);
        WebsiteViewFragment brochure = (WebsiteViewFragment) pdf.getSupportFragmentManager().findFragmentByTag("Brochure");
        // Once loading ends, a PDF page hides its WebView and carries isPDFflag in its arguments.
        waitFor(() -> brochure.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, brochure.getView().findViewById(R.id.web_view).getVisibility());
        assertTrue(brochure.getArguments().getBoolean("isPDFflag"));
    }
}
