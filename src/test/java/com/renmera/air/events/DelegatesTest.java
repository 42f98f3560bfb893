/*
 * Tests the delegate network page of conference 101 in EventActivity, logged in as subscriber 2.
 * They cover the tab filters, search and the letter scroller, sending a connection request, and
 * accepting, failing to accept or declining a received request. Each test starts with open(),
 * which stores the activity and its DelegateFragment in fields; the other helpers read views
 * through those fields. Robolectric does not start child activities by itself. So each test takes
 * the started intent with next, builds the child from it, and feeds the child's result back with
 * receiveResult; the Pending count shows whether the list reloaded. Confirmation dialogs are
 * answered through their positive button.
 */
package com.renmera.air.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renmera.air.Activities.DelegateRecipient;
import com.renmera.air.Activities.DelegateRequestDecline;
import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.RequestMeetingActivity;
import com.renmera.air.Fragments.Events.DelegateFragment;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 9: the delegate network of conference 101 as delegate Dana (subscriber 2). */
@RunWith(RobolectricTestRunner.class)
public class DelegatesTest extends EventsTestBase {

    /**
     * These fields are set by the latest open() call. tab, text and confirm-driven flows need
     * open() to have run first in the same test.
     */
    EventActivity event;
    DelegateFragment page;

    @Test
    public void tabsSearchAndLetterScroller() throws Exception {
        // open() returns only once the list has an adapter, so the first tab's rows are already
        // bound.
        RecyclerView list = open();
        // a delegate-network start opens the Pending tab: Aisha asked Dana, Dana asked Elena
        assertEquals("[Aisha Khan, Elena Petrova]", names(list));
        // The tab label carries the number of pending rows, two at the start.
        assertEquals("PENDING (2)", text(R.id.radio_button_pending));
        tab(R.id.radio_button_connections);
        assertEquals("[Ben Carter]", names(list));
        tab(R.id.radio_button_all);
        // The All tab lists all nine delegates of the conference.
        assertEquals(9, list.getAdapter().getItemCount());
        ((EditText) page.getView().findViewById(R.id.edtSearchDelegate)).setText("er");
        // The search text "er" narrows the All list to the two names that contain it.
        assertEquals("[Ben Carter, Jonas Weber]", names(list));
        // The scroller is never measured in this test, so it is laid out by hand to a 20 by 260
        // box. A touch position then maps onto its height.
        View scroller = page.getView().findViewById(R.id.scroller);
        scroller.layout(0, 0, 20, 260);
        // The arguments are downTime 0, eventTime now, ACTION_DOWN, x 5, y 25 and metaState 0: a
        // press near the top of the 260-pixel strip. The letter under it, C, must appear as the
        // section title.
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 25, 0));
        assertEquals("C", text(R.id.section_title));
    }

    @Test
    public void connectionRequestIsSentForThisConferenceAndTheListRefreshes() throws Exception {
        RecyclerView list = open();
        tab(R.id.radio_button_all);
        // Row 4 of the All tab opens a popup that offers a connection with that delegate.
        rowAt(list, 4).performClick();
        assertEquals("Connect with farid Haddad", text(R.id.txtMessage));
        // The popup's request button starts RequestMeetingActivity for this conference; the intent
        // is captured instead of being run.
        page.getView().findViewById(R.id.btn_request).performClick();
        Intent request = next(event);
        assertEquals(RequestMeetingActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("101", request.getStringExtra(EventActivity.KEY_CONFERENCE_ID));

        RequestMeetingActivity meeting = Robolectric.buildActivity(RequestMeetingActivity.class, request).setup().get();
        ((EditText) meeting.findViewById(R.id.edtMessage)).setText("Coffee on day one?");
        // Sending first asks for confirmation, so confirm() presses the dialog's positive button
        // before the activity can finish.
        meeting.findViewById(R.id.btnSendMessage).performClick();
        confirm();
        waitFor(meeting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(meeting).getResultCode());

        // The result is delivered to EventActivity as if the child had returned. Pending must rise
        // from two to three once the list reloads.
        shadowOf(event).receiveResult(request, Activity.RESULT_OK, null);
        waitFor(() -> "PENDING (3)".equals(text(R.id.radio_button_pending)));
        assertEquals("PENDING (3)", text(R.id.radio_button_pending));
    }

    @Test
    public void acceptedRequestRefreshesTheList() throws Exception {
        RecyclerView list = open();
        DelegateRecipient recipient = recipientOfAisha(list);
        recipient.findViewById(R.id.btnAcceptMeeting).performClick();
        confirm();
        waitFor(recipient::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recipient).getResultCode());
        // The result intent sends the answered delegate back under the same key used to send
        // delegates to screens.
        ConferenceDelegate accepted = shadowOf(recipient).getResultIntent().getParcelableExtra("com.renmera.air.delegate_object");
        assertEquals("aisha.khan@example.com", accepted.getEmialAddress());

        answered(recipient);
        tab(R.id.radio_button_connections);
        // The accepted delegate joins the earlier connection in the Connections tab.
        assertEquals("[Aisha Khan, Ben Carter]", names(list));
    }

    @Test
    public void refusedAcceptSaysTryAgainLaterAndAcceptCanBePressedAgain() throws Exception {
        RecyclerView list = open();
        DelegateRecipient recipient = recipientOfAisha(list);
        // From here the service answers RespondToConnectionRequest with status failed. Gson's
        // JsonParser reads the single-quoted, unquoted-key text in lenient mode.
        service.on("RespondToConnectionRequest", r -> JsonParser.parseString("{status:'failed',conferenceDelegates:[]}"));
        recipient.findViewById(R.id.btnAcceptMeeting).performClick();
        confirm();
        // Waiting on the toast count, not on any toast, tells the first failure apart from the
        // second.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());
        // Accept must still work after a failure, and a second press fails the same way.
        recipient.findViewById(R.id.btnAcceptMeeting).performClick();
        confirm();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());
        // After failures the recipient screen stays open, so the user can try again.
        assertFalse(recipient.isFinishing());
    }

    @Test
    public void declinedRequestSendsTheMessageAndRefreshesTheList() throws Exception {
        RecyclerView list = open();
        DelegateRecipient recipient = recipientOfAisha(list);
        // Rejecting does not answer at once: it starts DelegateRequestDecline so a message can be
        // written.
        recipient.findViewById(R.id.btnRejectMeeting).performClick();
        Intent declineIntent = next(recipient);
        DelegateRequestDecline decline = Robolectric.buildActivity(DelegateRequestDecline.class, declineIntent).setup().get();
        ((EditText) decline.findViewById(R.id.edtMessage)).setText("Not this time.");
        decline.findViewById(R.id.btnSendMessage).performClick();
        waitFor(decline::isFinishing);
        Intent declined = shadowOf(decline).getResultIntent();
        // The decline screen returns back_button_check "5", which the recipient reads when it
        // handles the result.
        assertEquals("5", declined.getStringExtra("back_button_check"));

        // The decline's own result code and intent are handed to the recipient. The recipient then
        // finishes and reports reciveRequestStatus "2" to the fragment.
        shadowOf(recipient).receiveResult(declineIntent, shadowOf(decline).getResultCode(), declined);
        assertTrue(recipient.isFinishing());
        assertEquals("2", shadowOf(recipient).getResultIntent().getStringExtra("reciveRequestStatus"));
        answered(recipient);
        // After the decline, only the request this delegate sent is left pending.
        assertEquals("[Elena Petrova]", names(list));
    }

    /** Event 101 opened on the page of this format for Dana, once the page is shown. */
    static EventActivity openPage(String format) throws Exception {
        // The subscriber id is stored before the activity is built, so the activity finds
        // subscriber 2 when it starts.
        new AccessPreference(RuntimeEnvironment.getApplication()).setSubscriberId("2");
        EventActivity event = Robolectric.buildActivity(EventActivity.class,
                eventIntent("101").putExtra(EventActivity.KEY_PAGE_FORMAT, format)).setup().get();
        // Polls at most 200 times. Each pass advances the main looper 100 ms of Robolectric time
        // and then sleeps 20 ms of real time for background work to post. That is about 4 s real
        // and 20 s looper time in all, after which the activity is returned even if no page is
        // shown.
        for (int i = 0; i < 200 && page(event) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return event;
    }

    static View page(EventActivity event) {
        // Gives null both when no fragment is in the container and when the fragment has no view
        // yet, and the loop above treats both as "not shown".
        Fragment page = event.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
        return page == null ? null : page.getView();
    }

    /** The Delegates page, its list once loaded. */
    private RecyclerView open() throws Exception {
        event = openPage(EventActivity.TAG_KEY_TEMPLATE_DELEGATE_NETWOR);
        // The cast expects the delegate network format to put a DelegateFragment in the container.
        // Any other fragment would throw ClassCastException here.
        page = (DelegateFragment) event.getSupportFragmentManager().findFragmentById(R.id.flContainerFragment);
        RecyclerView list = page.getView().findViewById(R.id.list);
        // The adapter is set on the list only after the delegates arrive, so its presence marks
        // the end of loading.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Aisha's received request opened from her popup, as the fragment starts it. */
    private DelegateRecipient recipientOfAisha(RecyclerView list) throws Exception {
        // Row 0 of the Pending tab is the received request, and the popup's button opens it.
        rowAt(list, 0).performClick();
        page.getView().findViewById(R.id.btn_request).performClick();
        Intent intent = next(event);
        assertEquals("101", intent.getStringExtra(EventActivity.KEY_CONFERENCE_ID));
        DelegateRecipient recipient = Robolectric.buildActivity(DelegateRecipient.class, intent).setup().get();
        // The recipient screen must show the remark sent with the request.
        assertEquals("Would love to talk about NDC distribution over coffee.", ((TextView) recipient.findViewById(R.id.remark)).getText().toString());
        return recipient;
    }

    /** The recipient's result handed back to the fragment, and the reload that follows. */
    private void answered(DelegateRecipient recipient) throws Exception {
        // The recipient's launching intent tells the shadow which started activity this result
        // belongs to.
        shadowOf(event).receiveResult(recipient.getIntent(), shadowOf(recipient).getResultCode(), shadowOf(recipient).getResultIntent());
        // Answering the received request drops Pending from two to one once the list reloads.
        waitFor(() -> "PENDING (1)".equals(text(R.id.radio_button_pending)));
        assertEquals("PENDING (1)", text(R.id.radio_button_pending));
    }

    /**
     * Takes the most recently shown dialog, so it must be called right after the click that opened
     * it.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * check() fires the group's checked-change listener the same way a tap would, so the fragment
     * refilters the list.
     */
    private void tab(int id) {
        ((RadioGroup) page.getView().findViewById(R.id.radio_group)).check(id);
    }

    private String text(int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Builds "[a, b]" in adapter order, reading each row bound by rowAt, and gives "[]" for an
     * empty list.
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(((TextView) rowAt(list, i).findViewById(R.id.tv_name)).getText());
        }
        return "[" + names + "]";
    }
}
