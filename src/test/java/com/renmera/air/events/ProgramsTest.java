/*
 * Checks the conference programme screens: EventActivity on the Template-Program page, the day
 * tabs that filter its session list, ProgramDetailsActivity with its speaker and attachment rows,
 * ProgramSpekerDetailsActivity's rating factors, and ProgramsPayloadAdapter's marking of the next
 * session. Each flow taps a laid-out row, takes the started intent with next and builds the
 * following activity from that very intent, so extras travel as the app passes them. Rating tests
 * set subscriber id 2 first and open conference 201, whose leading 2 makes eventIntent mark it
 * past; the failure test stops the service just before the rating is sent.
 */
package com.renmera.air.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.EventWebviewActivity;
import com.renmera.air.Activities.ProgramDetailsActivity;
import com.renmera.air.Activities.ProgramSpekerDetailsActivity;
import com.renmera.air.Adapters.ProgramsPayloadAdapter;
import com.renmera.air.Model.Events.ListSessionProgram;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Jobs 4 and 5: programs by day, today's session marked, a program's speakers and attachments, a speaker's rating. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest extends EventsTestBase {

    /**
     * The lambda calls getItemCount without a null check, so this relies on the adapter being set
     * by the time openEvent returns and only waits for the rows to load.
     */
    static RecyclerView sessions(EventActivity event) throws InterruptedException {
        RecyclerView list = event.findViewById(R.id.recyPayload);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Lays the list out and returns the txt_title text of the row at position.
     */
    static String title(RecyclerView list, int position) {
        return ((TextView) rowAt(list, position).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void dayTabsSessionsDetailsAndAttachments() throws Exception {
        // Conference 101 starts with 1, so eventIntent marks it present; the page format extra
        // selects the programme page.
        EventActivity event = openEvent(eventIntent("101").putExtra(EventActivity.KEY_PAGE_FORMAT, "Template-Program"));
        RecyclerView list = sessions(event);
        RecyclerView days = event.findViewById(R.id.recyDate);
        // Three day tabs are expected; on the first day row 1 is the keynote starting at 09:00.
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemCount()); // the empty break is left out
        assertEquals("Keynote: the retailing airline", title(list, 1));
        assertEquals("09:00", ((TextView) rowAt(list, 1).findViewById(R.id.txtStartTime)).getText().toString());

        // Tapping the second tab refilters the same list in place to one workshop, and tapping the
        // first restores it so row 1 is the keynote again for the detail tap below.
        rowAt(days, 1).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Workshop: pricing ancillaries", title(list, 0));
        rowAt(days, 0).performClick();

        rowAt(list, 1).performClick();
        Intent open = next(event);
        assertEquals(ProgramDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen shows the session title and three rows: row 0 holds the Keynote
        // speaker header and its speaker, row 2 the attachment labelled Session notes.
        ProgramDetailsActivity details = Robolectric.buildActivity(ProgramDetailsActivity.class, open).setup().get();
        assertEquals("Keynote: the retailing airline", ((TextView) details.findViewById(R.id.transparent_title)).getText().toString());
        RecyclerView items = details.findViewById(R.id.recyclerview);
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("Keynote speaker", ((TextView) rowAt(items, 0).findViewById(R.id.txt_header)).getText().toString());
        assertEquals("Amina Haddad", ((TextView) rowAt(items, 0).findViewById(R.id.txt_speaker_name)).getText().toString());
        assertEquals("Session notes", ((TextView) rowAt(items, 2).findViewById(R.id.txt_label)).getText().toString());

        // The attachment opens EventWebviewActivity, whose WebView is expected to load the notes
        // page under conference 101.
        rowAt(items, 2).performClick();
        Intent attachment = next(details);
        assertEquals(EventWebviewActivity.class.getName(), attachment.getComponent().getClassName());
        EventWebviewActivity web = Robolectric.buildActivity(EventWebviewActivity.class, attachment).setup().get();
        assertEquals("http://www.airevents.example/conference/101/notes.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aRegisteredDelegateRatesAPastSpeakerAndTheRatingIsKept() throws Exception {
        // The subscriber id set here is expected back as the speaker intent's
        // DelegateSpeakerRegister extra.
        new AccessPreference(app).setSubscriberId("2");
        EventActivity event = openEvent(eventIntent("201").putExtra(EventActivity.KEY_PAGE_FORMAT, "Template-Program"));
        RecyclerView list = sessions(event);
        assertEquals("Co-brand cards", title(list, 0)); // a past event opens on its last day
        rowAt(list, 0).performClick();
        ProgramDetailsActivity details = Robolectric.buildActivity(ProgramDetailsActivity.class, next(event)).setup().get();
        // Row 1 of the details list is tapped as the speaker row, Farid Khan.
        rowAt((RecyclerView) details.findViewById(R.id.recyclerview), 1).performClick();
        Intent speakerIntent = next(details);
        assertEquals(ProgramSpekerDetailsActivity.class.getName(), speakerIntent.getComponent().getClassName());
        assertEquals("2", speakerIntent.getStringExtra("DelegateSpeakerRegister"));

        ProgramSpekerDetailsActivity speaker = Robolectric.buildActivity(ProgramSpekerDetailsActivity.class, speakerIntent).setup().get();
        assertEquals("Farid Khan", ((TextView) speaker.findViewById(R.id.txtName)).getText().toString());
        // The factor list is waited on for its adapter, then must be visible with four factors,
        // Presentation at row 1.
        RecyclerView factors = speaker.findViewById(R.id.recyRating);
        waitFor(() -> factors.getAdapter() != null);
        assertEquals(View.VISIBLE, factors.getVisibility());
        assertEquals(4, factors.getAdapter().getItemCount());
        assertEquals("Presentation", ((TextView) rowAt(factors, 1).findViewById(R.id.txt_rating_title)).getText().toString());
        RatingBar bar = rowAt(factors, 1).findViewById(R.id.sponsor_rating);
        // RatingBar.setRating reports fromUser false to its listener, so the listener is then
        // called with true to act as a touch and send the rating.
        bar.setRating(4);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4, true);
        // The toast can come only after the request returns, so the wait polls for its text.
        waitFor(() -> "Thank you for rating".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Thank you for rating", ShadowToast.getTextOfLatestToast());

        // A second speaker screen from the same intent must show 4 on Presentation and 0 on factor
        // 0, so the rating was kept per factor and only for the factor rated.
        ProgramSpekerDetailsActivity again = Robolectric.buildActivity(ProgramSpekerDetailsActivity.class, speakerIntent).setup().get();
        RecyclerView kept = again.findViewById(R.id.recyRating);
        waitFor(() -> kept.getAdapter() != null);
        assertEquals(4f, ((RatingBar) rowAt(kept, 1).findViewById(R.id.sponsor_rating)).getRating(), 0f);
        assertTrue(((RatingBar) rowAt(kept, 0).findViewById(R.id.sponsor_rating)).getRating() == 0f);
    }

    @Test
    public void aRatingTheServiceCannotReceiveAsksToTryAgainLater() throws Exception {
        new AccessPreference(app).setSubscriberId("2");
        EventActivity event = openEvent(eventIntent("201").putExtra(EventActivity.KEY_PAGE_FORMAT, "Template-Program"));
        rowAt(sessions(event), 0).performClick();
        ProgramDetailsActivity details = Robolectric.buildActivity(ProgramDetailsActivity.class, next(event)).setup().get();
        rowAt((RecyclerView) details.findViewById(R.id.recyclerview), 1).performClick();
        ProgramSpekerDetailsActivity speaker = Robolectric.buildActivity(ProgramSpekerDetailsActivity.class, next(details)).setup().get();
        RecyclerView factors = speaker.findViewById(R.id.recyRating);
        waitFor(() -> factors.getAdapter() != null);
        RatingBar bar = rowAt(factors, 1).findViewById(R.id.sponsor_rating);
        bar.setRating(4);
        // The service stops after the bar is set but before the listener fires, so only the rating
        // request finds no service.
        service.stop();
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4, true);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
    }

    /** On a session day the next or running session's time is marked, the ones before it are not. */
    @Test
    public void theNextSessionOfTodayIsHighlighted() {
        // Start and end times are written in this day, month, year and 24-hour pattern in the
        // default time zone, putting the two sessions between two hours before and two hours after
        // now.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
        long now = System.currentTimeMillis(), hour = 3600_000L;
        // The %s slots take, in order, Done's start and end two and one hours ago, then Next's
        // start and end one and two hours ahead.
        String json = "[{sessionTitle:'Done',description:'',headerId:'0',listProgramSpeakerGroup:[],startTime:'%s',endTime:'%s'},"
                + "{sessionTitle:'Next',description:'',headerId:'0',listProgramSpeakerGroup:[],startTime:'%s',endTime:'%s'}]";
        List<ListSessionProgram> programs = new Gson().fromJson(String.format(json, format.format(new Date(now - 2 * hour)),
                format.format(new Date(now - hour)), format.format(new Date(now + hour)), format.format(new Date(now + 2 * hour))),
                new TypeToken<List<ListSessionProgram>>() { }.getType());
        ProgramsPayloadAdapter adapter = new ProgramsPayloadAdapter(app);
        // The second argument is true, the session-day case of the test's comment; ended row 0
        // keeps a white time header and upcoming row 1 turns event orange.
        adapter.setProgramsPayloadAdapter(programs, true);
        // A bare RecyclerView with a linear layout manager is enough for rowAt to bind and lay out
        // rows without any activity.
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        assertEquals(app.getColor(R.color.white), ((ColorDrawable) rowAt(list, 0).findViewById(R.id.llDateHeader).getBackground()).getColor());
        assertEquals(app.getColor(R.color.event_orange), ((ColorDrawable) rowAt(list, 1).findViewById(R.id.llDateHeader).getBackground()).getColor());
    }
}
