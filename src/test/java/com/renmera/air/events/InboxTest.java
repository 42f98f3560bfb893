/*
 * Drives the conference inbox on three screens, EventActivity's inbox page, InboxActivity and
 * MessageActivity, each found through the shared message list id and waited on until its adapter
 * is set. Rows are laid out with rowAt before a row's click target is tapped, and next gives the
 * started intent so the screen and extras a tap produces can be checked. The read-state test
 * depends on its order: open the inbox, open a message's detail, then build a second InboxActivity
 * from the same intent to see the first row's marker turn from event blue to light gray.
 */
package com.renmera.air.events;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.DelegateInboxwebview;
import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.InboxActivity;
import com.renmera.air.Activities.MessageActivity;
import com.renmera.air.Activities.MessageDetailActivity;
import com.renmera.air.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the conference inbox, as EventActivity's Inbox page and as InboxActivity. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest extends EventsTestBase {

    @Test
    public void inboxPageOpensAWebMessageInTheWebView() throws Exception {
        // Row 1 of this page is a message carrying a web page, so the tap must start
        // DelegateInboxwebview with its URL and title as extras rather than a detail screen.
        EventActivity event = DelegatesTest.openPage("Template-Inbox");
        RecyclerView list = messages(DelegatesTest.page(event));
        assertEquals(2, list.getAdapter().getItemCount());
        rowAt(list, 1).findViewById(R.id.linearlayoutclick).performClick();
        Intent open = next(event);
        assertEquals(DelegateInboxwebview.class.getName(), open.getComponent().getClassName());
        assertEquals("http://www.airevents.example/conference/101/programme/", open.getStringExtra("pageurl"));
        assertEquals("Updated programme", open.getStringExtra("page_title"));
    }

    @Test
    public void messageOpensItsDetailAndStaysRead() throws Exception {
        // Only the conference id is passed, and the same intent is reused below for a second
        // inbox, so both lists come from conference 101.
        Intent intent = new Intent(app, InboxActivity.class).putExtra(EventActivity.KEY_CONFERENCE_ID, "101");
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, intent).setup().get();
        RecyclerView list = messages(inbox.getWindow().getDecorView());
        // An unread row's marker is tinted event blue; indicator reads the default color of the
        // marker's background tint list.
        assertEquals(blue(), indicator(list, 0));
        rowAt(list, 0).findViewById(R.id.linearlayoutclick).performClick();
        Intent open = next(inbox);
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Welcome to the Summit", open.getStringExtra("pagetitle"));
        assertEquals("Badges can be collected at the registration desk from 8 am.", open.getStringExtra("pagebody"));

        // The detail screen is built from the started intent itself, so its title comes from the
        // pagetitle extra; waitFor allows the title to be filled in after setup.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.txt_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Welcome to the Summit", title.getText().toString());

        // A fresh InboxActivity rereads the messages, so a gray row 0 shows the read mark outlived
        // the first screen, while row 1, never opened, stays blue.
        InboxActivity again = Robolectric.buildActivity(InboxActivity.class, intent).setup().get();
        RecyclerView relisted = messages(again.getWindow().getDecorView());
        assertEquals(ContextCompat.getColor(app, R.color.light_gray), indicator(relisted, 0));
        assertEquals(blue(), indicator(relisted, 1));
    }

    @Test
    public void messageScreenListsTheInbox() throws Exception {
        // MessageActivity is built with no extras and is expected to list three messages, one more
        // than the conference inbox page.
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages(screen.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Welcome to the Summit", ((TextView) rowAt(list, 0).findViewById(R.id.head)).getText().toString());
    }

    /**
     * Works under any root view and waits until an adapter is set, because rowAt cannot lay out
     * rows before that; waitFor gives up after 500 rounds and the caller's asserts then fail.
     */
    private static RecyclerView messages(android.view.View root) throws InterruptedException {
        RecyclerView list = root.findViewById(R.id.message_load_reView);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Lays the list out and reads the marker's tint; a marker with no background tint list makes
     * getDefaultColor throw NullPointerException.
     */
    private static int indicator(RecyclerView list, int position) {
        return rowAt(list, position).findViewById(R.id.noticicationindicator).getBackgroundTintList().getDefaultColor();
    }

    private int blue() {
        return ContextCompat.getColor(app, R.color.event_blue);
    }
}
