/*
 * Shows a screen where the user writes a meeting request to one conference delegate and sends it.
 * onCreate reads the event id, the delegate and any earlier remark from the launching intent,
 * fills the header views and prepares two dialogs. The send button opens either the empty-message
 * dialog or the confirmation dialog, and confirming starts a PostDelegateConnectionRequest that
 * reports back through the OnEventRequestMessageSuccess callback. A reported success closes the
 * screen with RESULT_OK, while back navigation returns one of two DelegateActivity codes instead.
 */
package com.renmera.air.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renmera.air.BackgroudTask.PostDelegateConnectionRequest;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.Model.Events.ConferenceDelegates;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;

public class RequestMeetingActivity extends AppCompatActivity {

    private final String TAG = RequestMeetingActivity.class.getSimpleName();
    private final String PAGEFORMAT_KEY = "com.renmera.air.pageformat";
    private final String PAGEFORMAT_VALUE = "Template-DelegatesNetwork";
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    private final String DELEGATE_OBJECT = "com.renmera.air.delegate_object";
    private final String RANDOM_COLOR = "com.renmera.air.color";
    private final String PREVIOUS_REMARK = "com.renmera.air.previousremark";
    public static final int START_CODE = 624;
    private AccessPreference mAccessPreference;
    @BindView(R.id.imgprofile)
    ImageView imgprofile;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDesignation)
    TextView txtDesignation;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.btnSendMessage)
    Button btnSendMessage;
    @BindView(R.id.toolbar_centert_text)
    RobotoTextView toolbar_title;
    @BindView(R.id.ic_back_arrow)
    ImageView backbutton;
    @BindView(R.id.txtCompany)
    TextView txtCompany;

    /**
     * Assigned at the end of onCreate. The confirm dialog reads this field only when its OK button
     * is tapped, so the request receives the assigned callback.
     */
    private OnEventRequestMessageSuccess onEventRequestMessageSuccess;
    private ConferenceDelegate mConferenceDelegate;
    private int color;
    /**
     * Selects which of the two results onBackPressed hands back.
     */
    private boolean isMessageRequestSuccess = false;

    /**
     * These empty defaults are replaced by the intent's values when extras are present.
     */
    private String EVENT_ID = "";
    private String previousremark = "";

    AlertDialog.Builder shareEmailBuilder,emptyTextBuilder;


    @Override
    public void onBackPressed() {
        // This branch returns result code REQUEST_MEETING_CODE with status "3" and the delegate. The
        // other branch returns code REQUEST_CODE_RECIPIENT with no data.
        if(isMessageRequestSuccess){
            Intent intent = new Intent();
            intent.putExtra("reciveRequestStatus", "3");
            intent.putExtra(DELEGATE_OBJECT, mConferenceDelegate);
            setResult(DelegateActivity.REQUEST_MEETING_CODE, intent);
            finish();
        }else {
            setResult(DelegateActivity.REQUEST_CODE_RECIPIENT);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_meeting);


        Bundle extras = getIntent().getExtras();

         shareEmailBuilder = new AlertDialog.Builder(this);
        shareEmailBuilder.setMessage("“Please note, your email address\nwill be shared with the delegate\nwhen the meeting request is\naccepted.”");
        shareEmailBuilder.setCancelable(true);


        shareEmailBuilder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The message text is read when OK is tapped, so it is the text shown when
                        // the user confirmed. The request is built first but only executed when
                        // connected; offline, a toast shows, the dialog closes and the user can
                        // tap send again.
                        PostDelegateConnectionRequest request = new PostDelegateConnectionRequest(getApplicationContext(), onEventRequestMessageSuccess, EVENT_ID, mConferenceDelegate.getDelegateID().toString(),edtMessage.getText().toString());
                        if (Helper.isConnected(getApplicationContext())) {
                            request.execute();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_LONG).show();
                        }
                    }
                });

        shareEmailBuilder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        emptyTextBuilder = new AlertDialog.Builder(this);
        emptyTextBuilder.setMessage("Please enter message!");
        emptyTextBuilder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // The code below reads the delegate and previousremark without null checks, so the
        // launching intent is expected to include DELEGATE_OBJECT and PREVIOUS_REMARK.
        if (extras != null) {
            EVENT_ID = extras.getString(EVENT_ID_KEY);
            mConferenceDelegate = extras.getParcelable(DELEGATE_OBJECT);
            previousremark = extras.getString(PREVIOUS_REMARK);
            color = extras.getInt(RANDOM_COLOR);
        }

        // Must follow setContentView so the views exist; every view field used below stays null
        // until this call.
        ButterKnife.bind(this);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setResult, so the caller gets RESULT_CANCELED, unlike the system
                // back key handled in onBackPressed.
                finish();
            }
        });
        toolbar_title.setText("Request Meeting");
        // Builds a round black avatar showing the first non-space character of the name in white;
        // for "  Delegate" the trimmed name gives "D". An empty or all-space name makes
        // substring(0, 1) throw.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .endConfig()
                .buildRound((mConferenceDelegate.getDelegateName().trim()).substring(0, 1), Color.BLACK);
        imgprofile.setImageDrawable(drawable);
        txtName.setText(mConferenceDelegate.getDelegateName());
        txtDesignation.setText(mConferenceDelegate.getDesignation());
        txtCompany.setText(mConferenceDelegate.getCompany());

        // The hint is write_msg_to, the delegate name and example_msg joined by single spaces.
        StringBuffer hint = new StringBuffer().append(getResources().getString(R.string.write_msg_to) + " " + mConferenceDelegate.getDelegateName() + " " + getResources().getString(R.string.example_msg));
        // An earlier remark prefills the field as editable text; otherwise only the hint is shown.
        if (previousremark.equals("")) {
            edtMessage.setHint(hint);
        } else {
            edtMessage.setText(previousremark);
        }

        onEventRequestMessageSuccess = new OnEventRequestMessageSuccess() {
            @Override
            public void onEventFetchSuccess(String message, ConferenceDelegates response) {
                // This exact string is treated as a failure and only toasted, leaving the screen
                // open. Any other message closes the screen with RESULT_OK and an empty intent,
                // and the response object is not used.
                if (message.equals("Action could not be completed !")) {
                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
                } else {

                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onEventFetchFailed(String message) {
                // The screen stays open, so the user can edit and send again.
                Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
            }
        };

    }

    @OnClick(R.id.btnSendMessage)
    void onClickRequest() {

        // The text is trimmed before the length test, so a message of only spaces opens the
        // empty-text dialog and nothing is sent.
        if(edtMessage.getText().toString().trim().length() > 0){
            shareEmailBuilder.create().show();
        }else
        {
            emptyTextBuilder.create().show();
        }



    }

    /**
     * The callback handed to PostDelegateConnectionRequest. Here the status argument of
     * onEventFetchSuccess is compared against a fixed failure message.
     */
    public interface OnEventRequestMessageSuccess {
        void onEventFetchSuccess(String status, ConferenceDelegates response);

        void onEventFetchFailed(String message);
    }
}
