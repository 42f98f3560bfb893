/*
 * Meeting request screen shown to the delegate who received the request. onCreate reads the
 * request id, the remark, the event id and a ConferenceDelegate from the intent, then fills in the
 * name, designation, company, remark and a round letter avatar. Accept asks for confirmation about
 * sharing the email address and then runs GetDelegateResponse, whose success callback returns
 * status "3" together with the delegate. Reject opens DelegateRequestDecline for a result and
 * passes its status on when that screen returns with a back-check value of "5".
 */
package com.renmera.air.Activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renmera.air.BackgroudTask.GetDelegateResponse;
import com.renmera.air.Model.DelegatesResponse.DelegatesResponse;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.DelegateResponseListener;

/**
 * Lets a delegate accept or decline a meeting request. When the request is answered here or in
 * DelegateRequestDecline, the caller gets RESULT_OK with a "reciveRequestStatus" extra.
 */
public class DelegateRecipient extends AppCompatActivity implements DelegateResponseListener {

    @BindView(R.id.txtName)
    TextView name;

    @BindView(R.id.txtDesignation)
    TextView designation;

    @BindView(R.id.remark)
    TextView remark;

    @BindView(R.id.imgprofile)
    ImageView imgprofile;

    @BindView(R.id.btnAcceptMeeting)
    Button acceptMeeting;

    @BindView(R.id.btnRejectMeeting)
    Button rejectMeeting;

    @BindView(R.id.ic_back_arrow)
    ImageView backbutton;

    @BindView(R.id.toolbar_centert_text)
    RobotoTextView toolbar_title;

    @BindView(R.id.txtCompany)
    TextView companyname;

    @Override
    public void delegatesResponseFetch(ConferenceDelegate mConferenceDelegate) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("reciveRequestStatus","3");
        resultIntent.putExtra(DELEGATE_OBJECT,mConferenceDelegate);
        setResult(RESULT_OK,resultIntent);
        finish();
    }

    @Override
    public void delegatesResponseFailed() {
        // The screen stays open on failure, so Accept can be tried again.
        Toast.makeText(getApplicationContext(), R.string.try_again_later, Toast.LENGTH_SHORT).show();
    }

    /**
     * One builder is reused for every dialog; each dialogBox call sets the same message and
     * buttons again before creating a new dialog.
     */
    private AlertDialog.Builder alertDialog;

    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    private final String DELEGATE_OBJECT = "com.renmera.air.delegate_object";
    private final String RANDOM_COLOR = "com.renmera.air.color";
    private final String CONFERENCE_DELEGATE_REMARK = "com.renmera.air.delegate_object_remark";
    /**
     * Key of the extra that DelegateRequestDecline returns; only the value "5" makes this screen
     * pass the decline status on.
     */
    private final String CHECK_BACK = "back_button_check";

    private String message = "",company,Remark;
    private ConferenceDelegate mConferenceDelegate;
    private String delegateName,delegateDesignation;

    private String status,delegetRequestID,confrence_id;
    private GetDelegateResponse getDelegateResponse;

    private DelegatesResponse delegateResponse;
    private int color;
    /**
     * Request code for DelegateRequestDecline; onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_CODE = 3;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_request_meeting);

        ButterKnife.bind(this);
        alertDialog = new AlertDialog.Builder(this);

        Intent intent = getIntent();

        delegetRequestID=intent.getStringExtra("requested_delegate_id");
        Remark=intent.getStringExtra(CONFERENCE_DELEGATE_REMARK);
        confrence_id=intent.getStringExtra(EVENT_ID_KEY);

        // The delegate object is required, because its name is used just below for the avatar, so
        // a missing extra fails there.
        mConferenceDelegate = (ConferenceDelegate) intent.getParcelableExtra(DELEGATE_OBJECT);
        color = intent.getIntExtra(RANDOM_COLOR, 0);

        toolbar_title.setText("Meeting Request");

        // The avatar shows the first character of the trimmed name in white on a black circle, so
        // a name of "  Lee" shows "L". An empty or blank name makes substring(0, 1) throw.
        TextDrawable imgTextDrawable = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .endConfig()
                .buildRound(mConferenceDelegate.getDelegateName().trim().substring(0, 1), ContextCompat.getColor(this, R.color.black));

        imgprofile.setImageDrawable(imgTextDrawable);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        name.setText(mConferenceDelegate.getDelegateName());
        remark.setText(Remark);
        designation.setText(mConferenceDelegate.getDesignation());

        companyname.setText(mConferenceDelegate.getCompany());

        // Status "1" with an empty message is the accept request. A new task with these values
        // runs each time Accept is pressed in the dialog.
        status = "1";
        message = "";

        acceptMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked when the dialog opens, not when Accept inside it is
                // pressed.
                if(Helper.isConnected(getApplicationContext())) {
                    dialogBox();
                }else{
                    Toast.makeText(getApplicationContext(), R.string.internet_error, Toast.LENGTH_SHORT).show();
                }
            }
        });

        rejectMeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The decline screen receives the request id under the key "delegateRequestId",
                // which differs from the key this screen reads.
                Intent intent = new Intent(DelegateRecipient.this, DelegateRequestDecline.class);
                intent.putExtra("delegateRequestId", delegetRequestID);
                intent.putExtra(EVENT_ID_KEY, confrence_id);
                intent.putExtra(DELEGATE_OBJECT,mConferenceDelegate);
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
    }

    public void dialogBox(){
        alertDialog.setMessage("“Please note, your email address\n" +
                "will be shared with the delegate\n" +
                "when the meeting request is\n" +
                "accepted.”");
        alertDialog.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The task reports back to this activity through delegatesResponseFetch or
                // delegatesResponseFailed.
                getDelegateResponse = new GetDelegateResponse(DelegateRecipient.this,delegetRequestID,status,message,confrence_id);
                getDelegateResponse.execute();
            }
        });
        // Cancel only dismisses the dialog; no request is sent.
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored. For this one, the result intent and its extras are
        // read without null checks, so DelegateRequestDecline has to return data that contains the
        // back-check key. For example, back_button_check "5" with reciveRequestStatusfromdecline
        // "2" finishes this screen with reciveRequestStatus "2".
        if (requestCode == REQUEST_CODE) {
            String check=data.getExtras().getString(CHECK_BACK);
            // Any other check value leaves this screen open, so the delegate can still accept.
            if(check.equals("5")) {
                String status = data.getExtras().getString("reciveRequestStatusfromdecline");

                Intent resultIntent = new Intent();
                resultIntent.putExtra("reciveRequestStatus", data.getExtras().getString("reciveRequestStatusfromdecline"));

                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }
}
