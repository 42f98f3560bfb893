/*
 * Robolectric tests drive the delegate login and forgot-password screens by clicking their
 * buttons, then check the toast text, the next started intent and the values stored in
 * AccessPreference. In each of these two screens a failing input is tried first and a passing one
 * second, in the same activity. The last two tests build the delegate screens from a
 * ConferenceDelegate that Gson parses from JSON, put it in the intent, and read their text views.
 * Those two set the default night mode before DelegateActivity starts.
 */
package com.renmera.air.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.renmera.air.Activities.DelegateActivity;
import com.renmera.air.Activities.DelegateForgotPassword;
import com.renmera.air.Activities.DelegateLogin;
import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.MeetingRequestCompleats;
import com.renmera.air.Activities.MessageActivity;
import com.renmera.air.Activities.ViewMessage;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the delegates' login and forgotten password, and the delegate screens that start. */
@RunWith(RobolectricTestRunner.class)
public class DelegateLoginTest extends EventsTestBase {

    @Test
    public void delegateLoginChecksThePasswordThenOpensTheEvent() throws Exception {
        // The conference id "101" in the launch intent is the value the login must pass on to
        // EventActivity, as checked below.
        DelegateLogin login = Robolectric.buildActivity(DelegateLogin.class,
                new Intent(app, DelegateLogin.class).putExtra(EventActivity.KEY_CONFERENCE_ID, "101")).setup().get();
        ((EditText) login.findViewById(R.id.user_email)).setText("delegate@example.com");
        ((EditText) login.findViewById(R.id.user_password)).setText("wrong");
        // A wrong password must show a toast and start nothing, so the text is read only once some
        // toast has been shown.
        login.findViewById(R.id.delegate_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.user_password)).setText("delegate123");
        // The same activity is used again with the right password. Success shows up as the next
        // started intent, not as a toast.
        login.findViewById(R.id.delegate_login).performClick();
        // next(login) must be the EventActivity start, carrying the same conference id the login
        // was launched with.
        Intent event = next(login);
        assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("101", event.getStringExtra(EventActivity.KEY_CONFERENCE_ID));
        // A fresh AccessPreference on the application reads the subscriber id and name back, so
        // the login must have written them to shared storage and not only to its own fields.
        assertEquals("2", new AccessPreference(app).getSubscriberId());
        assertEquals("Dana Delegate", new AccessPreference(app).getUserName());
    }

    @Test
    public void forgotPasswordForKnownAndUnknownEmails() throws Exception {
        // Built with no extras, so the forgot-password screen needs no conference id to start.
        DelegateForgotPassword forgot = Robolectric.buildActivity(DelegateForgotPassword.class).setup().get();
        ((EditText) forgot.findViewById(R.id.emailEditText)).setText("nobody@example.com");
        // An unknown address must leave the screen open and explain itself in a toast.
        forgot.findViewById(R.id.delegate_send).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No account with this email", ShadowToast.getTextOfLatestToast());

        ((EditText) forgot.findViewById(R.id.emailEditText)).setText("reader@example.com");
        forgot.findViewById(R.id.delegate_send).performClick();
        // The wait is on isFinishing and not on a toast: the earlier toast is still the latest
        // one, so waiting for any toast would return at once.
        waitFor(forgot::isFinishing);
        assertTrue(forgot.isFinishing());
        // The expected text ends with two spaces, so the message is compared exactly as shown.
        assertEquals("Please check your email  ", ShadowToast.getTextOfLatestToast());
    }

    /** Its own sandbox (the graphics mode picks it): the night mode set here stays in it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void delegateScreensStart() {
        // Gson fills the fields whose names match the JSON keys, emialAddress spelled as the model
        // spells it. The request status strings are copied as given.
        ConferenceDelegate ben = new Gson().fromJson("{\"delegateID\":502,\"subscriberID\":4,\"delegateName\":\"Ben Carter\","
                + "\"designation\":\"Retail Director\",\"company\":\"Northern Air\",\"emialAddress\":\"ben.carter@example.com\","
                + "\"fwdRequestEnabled\":false,\"fwdRequestStatus\":\"3\",\"recRequestStatus\":\"0\"}", ConferenceDelegate.class);
        // One intent serves three screens. Only its target class changes through setClass, so
        // every screen gets the same delegate and the same delegateMessage extra.
        Intent intent = new Intent().putExtra("com.renmera.air.delegate_object", ben).putExtra("delegateMessage", "See you there");
        // DelegateActivity turns the whole app to night mode as it starts; set beforehand, its
        // start recreates nothing (a recreate nested in Robolectric's start fails)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // setup runs create, start and resume, so the email view already holds the parcelled
        // delegate's address when it is read.
        Activity delegate = Robolectric.buildActivity(DelegateActivity.class, intent.setClass(app, DelegateActivity.class)).setup().get();
        assertEquals("ben.carter@example.com", text(delegate, R.id.meeting_email));
        // setClass changes the same intent object, so MeetingRequestCompleats gets the extras used
        // above.
        Activity completed = Robolectric.buildActivity(MeetingRequestCompleats.class, intent.setClass(app, MeetingRequestCompleats.class)).setup().get();
        assertEquals("Ben Carter", text(completed, R.id.txtName));
        Activity message = Robolectric.buildActivity(ViewMessage.class, intent.setClass(app, ViewMessage.class)).setup().get();
        assertEquals("See you there", text(message, R.id.messageView));
        // MessageActivity is built without extras and shows the stored user name, so the name is
        // written before the activity is created.
        new AccessPreference(app).setUserName("Dana Delegate");
        Activity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("Dana Delegate", text(inbox, R.id.delegateNAme));
    }

    /** In the sandbox of delegateScreensStart, night mode set first for the same reason. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPendingRequestWithoutItsDateSaysOnlyThatItWasSent() {
        // This delegate has no designation, company, email or date, and has forwarding enabled
        // with status "1". The screen must fill its views without those fields.
        ConferenceDelegate elena = new Gson().fromJson("{\"delegateID\":505,\"subscriberID\":6,\"delegateName\":\"Elena Petrova\","
                + "\"fwdRequestEnabled\":true,\"fwdRequestStatus\":\"1\",\"recRequestStatus\":\"0\"}", ConferenceDelegate.class);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Activity delegate = Robolectric.buildActivity(DelegateActivity.class,
                new Intent(app, DelegateActivity.class).putExtra("com.renmera.air.delegate_object", elena)).setup().get();
        // The status button reads Pending, and the message is the plain "request sent" string
        // because there is no date to add.
        assertEquals("Pending", text(delegate, R.id.btnRequestStatus));
        assertEquals(app.getString(R.string.your_request_has_been_sent), text(delegate, R.id.txtMessage));
    }

    /**
     * Casts the view to TextView and copies its text. An id that is missing from the layout, or
     * that belongs to a view of another kind, throws instead of returning.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
