/*
 * Reads the request id, conference id and delegate object from the launching intent, shows the
 * delegate's name, designation and company, and then branches on the delegate's received-request
 * status. The send button is given a listener only in the status "1" branch; the listener checks
 * for a non-blank message and a connection before starting GetDelegateResponse.
 * GetDelegateResponse reports back through this activity as the DelegateResponseListener, in
 * delegatesResponseFetch or delegatesResponseFailed. The toolbar's back arrow and the system back
 * key both end in onBackPressed, so both set a result before the screen closes.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renmera.air.BackgroudTask.GetDelegateResponse;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.DelegateResponseListener;

/**
 * Declines a received meeting request with a message (status "2" through GetDelegateResponse), or,
 * for a request already declined, only shows that it was. It always finishes with a result whose
 * "back_button_check" is "5" after a decline (with "reciveRequestStatusfromdecline" "2") and "0"
 * otherwise, as DelegateRecipient reads them.
 */
public class DelegateRequestDecline extends AppCompatActivity implements DelegateResponseListener {

    /**
     * These keys must match the ones the launching screens write. DELEGATE_OBJECT is also reused
     * to return the updated delegate in the result.
     */
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    private final String DELEGATE_OBJECT = "com.renmera.air.delegate_object";
    private final String CHECK_BACK = "back_button_check";

    private ConferenceDelegate mConferenceDelegate;
    private EditText edtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delegate_request_decline);
        Intent intent = getIntent();
        // DelegateRecipient sends the id as a string, DelegateFragment as an int.
        Object requestId = intent.getExtras().get("delegateRequestId");
        // String.valueOf gives the same text for either form, so 42 and "42" both become "42". A
        // missing extra becomes the text "null" rather than null.
        final String delegateId = String.valueOf(requestId);
        final String conferenceId = intent.getStringExtra(EVENT_ID_KEY);
        // This must not be null: the view setup and the status checks below dereference it
        // directly.
        mConferenceDelegate = intent.getParcelableExtra(DELEGATE_OBJECT);

        ((TextView) findViewById(R.id.toolbar_centert_text)).setText("Decline Meeting");
        ((TextView) findViewById(R.id.txtName)).setText(mConferenceDelegate.getDelegateName());
        ((TextView) findViewById(R.id.txtDesignation)).setText(mConferenceDelegate.getDesignation());
        ((TextView) findViewById(R.id.txtCompany)).setText(mConferenceDelegate.getCompany());
        findViewById(R.id.ic_back_arrow).setOnClickListener(v -> onBackPressed());
        edtMessage = findViewById(R.id.edtMessage);
        Button send = findViewById(R.id.btnSendMessage);
        TextView txtMessage = findViewById(R.id.txtMessage);

        // Status "1" is the only state in which a decline can still be sent. Any other value,
        // including null, falls to the read-only branch.
        if ("1".equals(mConferenceDelegate.getRecRequestStatus())) {
            send.setOnClickListener(v -> {
                // The message is trimmed both for this empty check and for what is sent, so a
                // message of only spaces counts as empty.
                if (edtMessage.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, "Please enter message!", Toast.LENGTH_SHORT).show();
                } else if (Helper.isConnected(getApplicationContext())) {
                    // "2" is the status passed to the server for a decline.
                    new GetDelegateResponse(this, delegateId, "2", edtMessage.getText().toString().trim(), conferenceId).execute();
                } else {
                    Toast.makeText(this, R.string.internet_error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Already declined, by the other delegate or by this user: nothing left to send.
            edtMessage.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            // The forwarded-request status picks the text: "2" says the delegate is unable to
            // accept, and any other value shows the unable-to-connect text.
            txtMessage.setText("2".equals(mConferenceDelegate.getFwdRequestStatus())
                    ? mConferenceDelegate.getDelegateName() + " " + getString(R.string.is_unable_to_accept_the_meeting_request)
                    : mConferenceDelegate.getDelegateName() + " " + getString(R.string.unable_to_connect));
        }
    }

    @Override
    public void onBackPressed() {
        // The "0" flag marks an exit without a decline. super.onBackPressed is not called;
        // finish() closes the screen instead.
        Intent result = new Intent();
        result.putExtra(CHECK_BACK, "0");
        setResult(RESULT_CANCELED, result);
        finish();
    }

    @Override
    public void delegatesResponseFetch(ConferenceDelegate delegate) {
        // The delegate from the server goes back under the same key the original came in on.
        Intent result = new Intent();
        result.putExtra(CHECK_BACK, "5");
        result.putExtra("reciveRequestStatusfromdecline", "2");
        result.putExtra(DELEGATE_OBJECT, delegate);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void delegatesResponseFailed() {
        // The screen stays open with the typed message intact, so the user can press send again.
        Toast.makeText(this, "Please try again later", Toast.LENGTH_SHORT).show();
    }
}
