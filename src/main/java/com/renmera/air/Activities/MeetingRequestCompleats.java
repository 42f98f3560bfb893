/*
 * Shows a confirmed meeting with a conference delegate. onCreate binds the annotated views through
 * ButterKnife, reads a ConferenceDelegate parcelable from the intent and fills in its name,
 * designation and company. It then switches the status views to the accepted state. The annotated
 * fields are package-private so MeetingRequestCompleats_ViewBinding can assign them.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoBoldTextView;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class MeetingRequestCompleats extends AppCompatActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.reMain)
    RelativeLayout reMain;
    @BindView(R.id.txtCompany)
    RobotoTextView txtCompany;
    @BindView(R.id.txtDesignation)
    RobotoTextView txtDesignation;
    @BindView(R.id.txtName)
    RobotoBoldTextView txtName;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtMessage)
    RobotoTextView txtMessage;
    @BindView(R.id.btnRequest)
    Button btnRequest;
    @BindView(R.id.txtResend)
    RobotoBoldTextView txtResend;
    @BindView(R.id.meeting_layout)
    LinearLayout meetinglayout;
    @BindView(R.id.meeting_email)
    TextView meetingEmail;
    @BindView(R.id.btnRequestStatus)
    Button btnRequestStatus;
    @BindView(R.id.meetingAvatar)
    ImageView meetingAvatar;
    private ConferenceDelegate mConferenceDelegate;
    /**
     * Intent extra key; the launching screen must put the delegate under exactly this string.
     */
    private final String DELEGATE_OBJECT="com.renmera.air.delegate_object";
    @BindView(R.id.txtEmail)
    RobotoBoldTextView txtEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_compleats);
        // Must follow setContentView, since binding looks the views up in the window's view tree.
        ButterKnife.bind(this);
        // The intent must carry the parcelable; a null result makes the next line throw.
        mConferenceDelegate = getIntent().getParcelableExtra(DELEGATE_OBJECT);

        txtName.setText(mConferenceDelegate.getDelegateName());
        txtDesignation.setText(mConferenceDelegate.getDesignation());
        txtCompany.setText(mConferenceDelegate.getCompany());
        // Hides the avatar and email row, then shows the status button in dark green with the
        // accepted label and a confirmation message.
        meetingAvatar.setVisibility(View.GONE);
        meetingEmail.setVisibility(View.GONE);
        btnRequestStatus.setVisibility(View.VISIBLE);
        btnRequestStatus.setTextColor(getResources().getColor(R.color.dark_green));
        btnRequestStatus.setText(getResources().getString(R.string.accepted));
        txtMessage.setVisibility(View.VISIBLE);
        txtMessage.setText("Meeting Conformed");
        meetinglayout.setVisibility(View.VISIBLE);

    }
}
