/*
 * Shows one conference delegate's profile and the state of meeting requests between the user and
 * that delegate, and opens the screens that send, answer or view those requests. onCreate only
 * copies the launching intent's extras into fields. onResume binds the views, draws the avatar and
 * banner in the passed colour, and picks one status layout, checking the received-request status
 * before the sent-request flag and status. Child screens report back through onActivityResult,
 * which swaps in the returned delegate object and redraws the status area directly. It also sets
 * fromRecipient, so later resumes leave that area alone and the back action returns RESULT_OK to
 * the caller.
 */
package com.renmera.air.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Customfonts.RobotoBoldTextView;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DelegateActivity extends AppCompatActivity {

    /**
     * Log tag used by the catch block in onActivityResult.
     */
    private final String TAG = DelegateActivity.class.getSimpleName();

    /**
     * REQUEST_MEETING_CODE is the request code request() passes when it opens the meeting request
     * screen, and onActivityResult matches it to pick the pending-state redraw.
     */
    public static final int START_CODE = 254, REQUEST_MEETING_CODE=5678;
    /**
     * Raw request and resend dates from the extras, plus prefixes made of their first 11
     * characters. A prefix stays null when its date is absent or 11 characters or shorter, and
     * onResume then falls back to a message without a date.
     */
    String delegateRemark,resenddate,requestDate,trimRequest,trimResend;
    private String eventTitle;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtName)
    RobotoBoldTextView txtName;
    @BindView(R.id.txtDesignation)
    RobotoTextView txtDesignation;
    @BindView(R.id.txtEmail)
    RobotoBoldTextView txtEmail;

    @BindView(R.id.txtCompany)
    RobotoTextView txtCompany;
    @BindView(R.id.reMain)
    RelativeLayout reMain;
    @BindView(R.id.btnRequest)
    Button btnRequest;
    @BindView(R.id.txtResend)
    RobotoBoldTextView txtResend;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtMessage)
    RobotoTextView txtMessage;
    @BindView(R.id.reMainBanner)
    RelativeLayout reMainBanner;
    private AccessPreference mAccessPreference;
    /**
     * Delegate being shown, replaced by the delegate object a child screen returns. It must be
     * non-null by onResume, which dereferences its name and status strings without checks.
     */
    private ConferenceDelegate mConferenceDelegate;
    /**
     * Bundle.getString returns null for an absent key, so after onCreate these can be null despite
     * the empty initial value.
     */
    private String EVENT_ID = "";
    private String previousRemark = "";
    /**
     * Colour int from the caller, used for the status bar, the avatar circle and the banner, and
     * passed on to the recipient and request screens. Bundle.getInt gives 0 when the extra is
     * absent.
     */
    private int color;
    @BindView(R.id.meetingAvatar)
    ImageView meetingAvatar;
    @BindView(R.id.emailIcon)
    ImageView emailIcon;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.btnRequestStatus)
    Button btnRequestStatus;
    /**
     * Set true once a recipient or request result has been drawn. From then on onResume skips the
     * status block, so the result's layout is not overwritten, and onBackPressed reports
     * RESULT_OK.
     */
    private boolean fromRecipient = false;
    @BindView(R.id.meeting_layout)
    LinearLayout meetinglayout;
    @BindView(R.id.meeting_email)
    TextView meetingEmail;
    /**
     * Request code for the recipient screen. onActivityResult also compares the result code of a
     * meeting-request result against this value.
     */
    public static final int REQUEST_CODE_RECIPIENT=2;

    /**
     * Key and value put on every RESULT_OK intent this screen sends back to its caller.
     */
    private final String PAGEFORMAT_KEY = "com.renmera.air.pageformat";
    private final String PAGEFORMAT_VALUE = "Template-DelegatesNetwork";
    /**
     * Extra keys shared with the launching screen and the child screens. Each must equal the key
     * the other side reads or writes.
     */
    private final String CONFERENCE_DELEGATE_REMARK = "com.renmera.air.delegate_object_remark";
    private final String CONFERENCE_DELEGATE_RESENDATE = "com.renmera.air.delegate_object_ResendDate";
    private final String CONFERENCE_DELEGATE_REQUESTDATE = "com.renmera.air.delegate_object_REQUESTDATE";
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    private final String PREVIOUS_REMARK = "com.renmera.air.previousremark";
    private final String DELEGATE_OBJECT = "com.renmera.air.delegate_object";
    private final String RANDOM_COLOR = "com.renmera.air.color";

    /**
     * Set after a result for request code 624. In the not-enabled pending case it makes onResume
     * show the resend message without any date.
     */
    private Boolean resendDateCheck = false;

    // After a recipient/request result, report back to the caller instead of a plain back
    @Override
    public void onBackPressed() {
        if (fromRecipient) {
                Intent intent = new Intent();
                intent.putExtra(PAGEFORMAT_KEY, PAGEFORMAT_VALUE);
                setResult(RESULT_OK, intent);
                finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delegate);
        // setDefaultNightMode is process-wide, so this forces night mode for every AppCompat
        // activity, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default, which leaves mConferenceDelegate null for
        // onResume to dereference.
        if (bundle != null) {
            EVENT_ID = bundle.getString(EVENT_ID_KEY);
            mConferenceDelegate = bundle.getParcelable(DELEGATE_OBJECT);
            color = bundle.getInt(RANDOM_COLOR);
            delegateRemark = bundle.getString(CONFERENCE_DELEGATE_REMARK);
            resenddate = bundle.getString(CONFERENCE_DELEGATE_RESENDATE);
            requestDate = bundle.getString(CONFERENCE_DELEGATE_REQUESTDATE);
            previousRemark = bundle.getString(PREVIOUS_REMARK);
            eventTitle = bundle.getString("eventTitle");

            // Keeps only the first 11 characters. A 20-character date string keeps characters 0 to
            // 10, while an 11-character string leaves the prefix null.
            if(requestDate != null && requestDate.length() > 11){
                trimRequest = "" + requestDate.substring(0, 11);
            }
            if(resenddate != null && resenddate.length() > 11) {
                trimResend = "" + resenddate.substring(0, 11);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        // Views and the @OnClick handlers are bound here rather than in onCreate, so no bound view
        // is touched before the first onResume.
        ButterKnife.bind(this);

        mAccessPreference = new AccessPreference(this);

        // Round avatar showing the first character of the trimmed delegate name on the passed
        // colour. The name must be non-empty after trimming, or substring(0, 1) throws.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.BLACK)
                .endConfig()
                .buildRound(mConferenceDelegate.getDelegateName().trim().substring(0, 1), color);
        Helper.getInstance().Log_debug("colorcheck", "color in Activity :" + color);

        imgProfile.setImageDrawable(drawable);

        txtName.setText(mConferenceDelegate.getDelegateName());
        txtDesignation.setText(mConferenceDelegate.getDesignation());
        txtCompany.setText(mConferenceDelegate.getCompany());
        reMainBanner.setBackgroundColor(color);

        // Once a child result has been drawn, this block is skipped so returning to the screen
        // keeps that result's layout.
        if (!fromRecipient) {
            // recRequestStatus must be non-null because equals is called on it first.
            // fwdRequestStatus must be non-null whenever a fwd branch is reached.
            boolean fwdRequestEnabled = mConferenceDelegate.getFwdRequestEnabled();
            String fwdRequestStatus = mConferenceDelegate.getFwdRequestStatus();
            String recRequestStatus = mConferenceDelegate.getRecRequestStatus();

            // The received-request status is checked before the sent-request fields, so any of
            // these codes ("1", "3", "2") overrides whatever the sent side says.
            if (recRequestStatus.equals("1")) {
                btnRequestStatus.setVisibility(View.VISIBLE);
                btnRequestStatus.setTextColor(getResources().getColor(R.color.white));
                btnRequestStatus.setText(getResources().getText(R.string.meeting_request));
                btnRequestStatus.setBackgroundColor(getResources().getColor(R.color.meeting_request_button));
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(getResources().getText(R.string.meeting_request_from)+" "+mConferenceDelegate.getDelegateName());

                meetinglayout.setVisibility(View.VISIBLE);
                meetingEmail.setTextColor(getResources().getColor(R.color.event_blue));
                meetingEmail.setText("View message\nto accept or decline the request");
                meetingEmail.setPaintFlags(meetingEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

               // Opens the recipient screen with this delegate's id as a string, the remark, name,
               // company, designation, event id, colour and the full delegate object. Its result
               // comes back under REQUEST_CODE_RECIPIENT.
               btnRequestStatus.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Intent intent=new Intent(DelegateActivity.this, DelegateRecipient.class);
                       intent.putExtra("requested_delegate_id",""+mConferenceDelegate.getDelegateID());
                       intent.putExtra(CONFERENCE_DELEGATE_REMARK,delegateRemark);
                       intent.putExtra("delegateName",mConferenceDelegate.getDelegateName());
                       intent.putExtra("company",mConferenceDelegate.getCompany());
                       intent.putExtra("designation",mConferenceDelegate.getDesignation());
                       intent.putExtra(EVENT_ID_KEY,EVENT_ID);
                       intent.putExtra(DELEGATE_OBJECT,mConferenceDelegate);
                       intent.putExtra(RANDOM_COLOR,color);
                       startActivityForResult(intent,REQUEST_CODE_RECIPIENT);
                   }
               });

                // Same launch as the status button, giving the underlined link a second way in.
                meetingEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(DelegateActivity.this, DelegateRecipient.class);
                        intent.putExtra("requested_delegate_id",""+mConferenceDelegate.getDelegateID());
                        intent.putExtra(CONFERENCE_DELEGATE_REMARK,delegateRemark);
                        intent.putExtra("delegateName",mConferenceDelegate.getDelegateName());
                        intent.putExtra("company",mConferenceDelegate.getCompany());
                        intent.putExtra("designation",mConferenceDelegate.getDesignation());
                        intent.putExtra(EVENT_ID_KEY,EVENT_ID);
                        intent.putExtra(DELEGATE_OBJECT,mConferenceDelegate);
                        intent.putExtra(RANDOM_COLOR,color);
                        startActivityForResult(intent,REQUEST_CODE_RECIPIENT);
                    }
                });

            } else if (recRequestStatus.equals("3")) {
                // Received status "3": shows the accepted state with the delegate's email as a
                // link and an email icon, and both open a send chooser.
                btnRequestStatus.setVisibility(View.VISIBLE);
                btnRequestStatus.setTextColor(getResources().getColor(R.color.dark_green));
                btnRequestStatus.setText(getResources().getString(R.string.accepted));
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(getResources().getString(R.string.meeting_confirmed_please_check_your_email_inbox));
                emailIcon.setVisibility(View.VISIBLE);
                meetinglayout.setVisibility(View.VISIBLE);
                meetingEmail.setTextColor(getResources().getColor(R.color.event_blue));
                meetingEmail.setText(mConferenceDelegate.getEmialAddress());
                meetingEmail.setPaintFlags(meetingEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Subject starts with eventTitle and the name, then adds designation and company
                // only when each is non-null and non-empty. For example, title T, name N and
                // company C with no designation give "T - N, C".
                emailIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("plain/text");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{mConferenceDelegate.getEmialAddress()});

                        String subject = "";
                        if (mConferenceDelegate.getDesignation() != null && mConferenceDelegate.getDesignation().length() > 0) {
                            if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                                subject = eventTitle + " - " + mConferenceDelegate.getDelegateName() + ", " + mConferenceDelegate.getDesignation() + ", " + mConferenceDelegate.getCompany();
                            } else {
                                subject = eventTitle + " - " + mConferenceDelegate.getDelegateName() + ", " + mConferenceDelegate.getDesignation();
                            }
                        } else if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                            subject = eventTitle + " - " + mConferenceDelegate.getDelegateName() + ", " + mConferenceDelegate.getCompany();
                        } else {
                            subject = eventTitle + " - " + mConferenceDelegate.getDelegateName();
                        }

                        email.putExtra(Intent.EXTRA_SUBJECT, subject);
                        startActivity(Intent.createChooser(email, ""));


                    }
                });

                // Same chooser and subject rules as the icon above.
                meetingEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("plain/text");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{mConferenceDelegate.getEmialAddress()});

                        String subject = "";
                        if (mConferenceDelegate.getDesignation() != null && mConferenceDelegate.getDesignation().length() > 0) {
                            if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                                subject = eventTitle + " - " + mConferenceDelegate.getDelegateName() + ", " + mConferenceDelegate.getDesignation() + ", " + mConferenceDelegate.getCompany();
                            } else {
                                subject = eventTitle + " - " + mConferenceDelegate.getDelegateName() + ", " + mConferenceDelegate.getDesignation();
                            }
                        } else if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                            subject = eventTitle + " - " + mConferenceDelegate.getDelegateName() + ", " + mConferenceDelegate.getCompany();
                        } else {
                            subject = eventTitle + " - " + mConferenceDelegate.getDelegateName();
                        }

                        email.putExtra(Intent.EXTRA_SUBJECT, subject);
                        startActivity(Intent.createChooser(email, ""));

                    }
                });
            } else if (recRequestStatus.equals("2")) {
                // Received status "2": grey status button and no message text.
                btnRequestStatus.setVisibility(View.VISIBLE);
                btnRequestStatus.setTextColor(getResources().getColor(R.color.white));
                btnRequestStatus.setText("unable to meet");
                btnRequestStatus.setBackgroundColor(getResources().getColor(R.color.event_grey));
                txtMessage.setVisibility(View.GONE);

                txtEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


            } else if (fwdRequestEnabled) {
                // Sent-request flag on with status "0": shows the request button and a connect
                // prompt. The button and the resend link both call request().
                if (fwdRequestStatus.equals("0")) {
                    btnRequest.setVisibility(View.VISIBLE);
                    txtMessage.setVisibility(View.VISIBLE);
                    StringBuffer sb = new StringBuffer(getResources().getString(R.string.connect_with));
                    sb.append(" "+mConferenceDelegate.getDelegateName());
                    txtMessage.setText(sb);

                } else if (fwdRequestStatus.equals("1")) {//pending
                    // Pending while requests are enabled. The request-date prefix goes on a second
                    // line only when it exists.
                    btnRequestStatus.setVisibility(View.VISIBLE);
                    btnRequestStatus.setTextColor(getResources().getColor(R.color.event_orange));
                    btnRequestStatus.setText(getResources().getString(R.string.pending));
                    txtMessage.setVisibility(View.VISIBLE);

                    txtMessage.setText(getResources().getString(R.string.your_request_has_been_sent) + (trimRequest != null ? "\n" + trimRequest : ""));
                    txtResend.setVisibility(View.VISIBLE);
                    txtResend.setPaintFlags(txtResend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                } else if (fwdRequestStatus.equals("2")) {/*unable to meet*/
                    // Declined while requests are enabled. The resend link stays visible so
                    // another request can be sent.
                    btnRequestStatus.setVisibility(View.VISIBLE);
                    btnRequestStatus.setTextColor(getResources().getColor(R.color.event_text_color));
                    btnRequestStatus.setText(getResources().getString(R.string.unable_to_meet));
                    txtMessage.setVisibility(View.VISIBLE);
                    StringBuffer sb = new StringBuffer(mConferenceDelegate.getDelegateName());
                    sb.append(" " + getResources().getString(R.string.is_unable_to_accept_the_meeting_request));
                    txtMessage.setText(sb);
                    txtResend.setVisibility(View.VISIBLE);
                    txtResend.setPaintFlags(txtResend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }

            } else if (!fwdRequestEnabled) {
                // Pending with requests disabled. Message order is: the flag set by a 624 result
                // first, then the resend-date prefix, then the request-date prefix, then plain
                // text.
                if (fwdRequestStatus.equals("1")) {
                    txtResend.setVisibility(View.GONE);
                    btnRequest.setVisibility(View.GONE);
                    btnRequestStatus.setVisibility(View.VISIBLE);
                    btnRequestStatus.setTextColor(getResources().getColor(R.color.event_orange));
                    btnRequestStatus.setText(getResources().getString(R.string.pending));
                    txtMessage.setVisibility(View.VISIBLE);
                    if(resendDateCheck){
                        txtMessage.setText("Your request has been resend");
                    }else if(trimResend != null){
                        txtMessage.setText("Your request has been resend on\n"+ trimResend );
                    }
                    else if(trimRequest!=null){
                        txtMessage.setText("Your request has been sent on\n"+trimRequest );
                    }else {
                        txtMessage.setText("Your request has been sent ");
                    }
                }
                else if(fwdRequestStatus.equals("3")){
                    // Sent request accepted with requests disabled. The email link and icon open a
                    // chooser whose subject, unlike the received case, leaves out the event title
                    // and name.
                    btnRequestStatus.setVisibility(View.VISIBLE);
                    btnRequestStatus.setTextColor(getResources().getColor(R.color.dark_green));
                    btnRequestStatus.setText(getResources().getString(R.string.accepted));
                    txtMessage.setVisibility(View.VISIBLE);
                    txtMessage.setText(getResources().getString(R.string.meeting_confirmed_please_check_your_email_inbox));
                    txtEmail.setVisibility(View.VISIBLE);
                    emailIcon.setVisibility(View.VISIBLE);
                    meetinglayout.setVisibility(View.VISIBLE);
                    meetingEmail.setTextColor(getResources().getColor(R.color.event_blue));
                    meetingEmail.setText(mConferenceDelegate.getEmialAddress());
                    meetingEmail.setPaintFlags(meetingEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    meetingEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent email = new Intent(Intent.ACTION_SEND);
                            email.setType("plain/text");
                            email.putExtra(Intent.EXTRA_EMAIL, new String[]{mConferenceDelegate.getEmialAddress()});

                            String subject = "";
                            // Example: designation D and company C give "D, C"; only C gives "C";
                            // neither gives an empty subject.
                            if (mConferenceDelegate.getDesignation() != null && mConferenceDelegate.getDesignation().length() > 0) {
                                if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                                    subject = mConferenceDelegate.getDesignation() + ", " + mConferenceDelegate.getCompany();
                                } else {
                                    subject = mConferenceDelegate.getDesignation();
                                }
                            } else if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                                subject = mConferenceDelegate.getCompany();
                            } else {
                                subject = "";
                            }

                            email.putExtra(Intent.EXTRA_SUBJECT, subject);
                            startActivity(Intent.createChooser(email, ""));
                        }
                    });

                    emailIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent email = new Intent(Intent.ACTION_SEND);
                            email.setType("plain/text");
                            email.putExtra(Intent.EXTRA_EMAIL, new String[]{mConferenceDelegate.getEmialAddress()});

                            String subject = "";
                            if (mConferenceDelegate.getDesignation() != null && mConferenceDelegate.getDesignation().length() > 0) {
                                if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                                    subject = mConferenceDelegate.getDesignation() + ", " + mConferenceDelegate.getCompany();
                                } else {
                                    subject = mConferenceDelegate.getDesignation();
                                }
                            } else if (mConferenceDelegate.getCompany() != null && mConferenceDelegate.getCompany().length() > 0) {
                                subject = mConferenceDelegate.getCompany();
                            } else {
                                subject = "";
                            }

                            email.putExtra(Intent.EXTRA_SUBJECT, subject);
                            startActivity(Intent.createChooser(email, ""));
                        }
                    });

                }else if (fwdRequestStatus.equals("2")) {
                    // Sent request declined with requests disabled. The link text becomes "See
                    // Message", and the avatar is removed from the layout.
                    meetinglayout.setVisibility(View.VISIBLE);
                    meetingEmail.setVisibility(View.VISIBLE);
                    meetingAvatar.setVisibility(View.GONE);
                    meetingEmail.setTextColor(getResources().getColor(R.color.event_blue));
                    meetingEmail.setText("See Message");
                    meetingEmail.setPaintFlags(meetingEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    btnRequestStatus.setVisibility(View.VISIBLE);
                    btnRequestStatus.setTextColor(getResources().getColor(R.color.white));
                    btnRequestStatus.setText(getResources().getString(R.string.unable_to_meet));
                    btnRequestStatus.setBackgroundColor(getResources().getColor(R.color.baseGray));
                    txtMessage.setVisibility(View.VISIBLE);
                    StringBuffer sb = new StringBuffer(mConferenceDelegate.getDelegateName());
                    sb.append(" "+getResources().getString(R.string.is_unable_to_accept_the_meeting_request));
                    txtMessage.setText(sb);

                    meetingEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the delegate's remark on the message screen. No result is
                            // expected from it.
                            Intent intent = new Intent(DelegateActivity.this, ViewMessage.class);
                            intent.putExtra("delegateMessage", delegateRemark);
                            intent.putExtra(DELEGATE_OBJECT, mConferenceDelegate);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                txtMessage.setText(getResources().getString(R.string.contact_support));
            }
        }
    }


    /**
     * This handler and the two below take effect once ButterKnife.bind has run in onResume.
     */
    @OnClick(R.id.imgBack)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btnRequest)
    void onClickRequest() {
        request();
    }

    @OnClick(R.id.txtResend)
    void onClickResent() {
        request();
    }

    /**
     * Shared by the request button and the resend link. It passes the event id, delegate, previous
     * remark and colour to the meeting request screen. Its result is handled under
     * REQUEST_MEETING_CODE.
     */
    public void request() {
        Intent intent = new Intent(DelegateActivity.this, RequestMeetingActivity.class);
        intent.putExtra(EVENT_ID_KEY, EVENT_ID);
        intent.putExtra(DELEGATE_OBJECT, mConferenceDelegate);
        intent.putExtra(PREVIOUS_REMARK, previousRemark);
        intent.putExtra(RANDOM_COLOR, color);
        startActivityForResult(intent, REQUEST_MEETING_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception below, for example from a null data intent or a missing status string, is
        // only logged, and the screen keeps its current state.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // For request code 624, a RESULT_OK result is forwarded to the caller with the
            // page-format extra and this screen finishes.
            if (requestCode == 624) {
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra(PAGEFORMAT_KEY, PAGEFORMAT_VALUE);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // finish() does not return from the method, so the flag and delegate are updated
                // for every 624 result, OK or not. The next onResume then redraws from the
                // returned delegate.
                resendDateCheck = true;
                Bundle bundle = data.getExtras();
                mConferenceDelegate = bundle.getParcelable(DELEGATE_OBJECT);
            } else if(requestCode==REQUEST_CODE_RECIPIENT){
                // Recipient-screen result: only status strings "3" and "2" change the screen, and
                // any other value leaves it as it was.
                Bundle bundle = data.getExtras();
                String meetingStatus=bundle.getString("reciveRequestStatus");
                // A null status makes equals throw, which the catch block logs.
                if(meetingStatus.equals("3")){
                    mConferenceDelegate = bundle.getParcelable(DELEGATE_OBJECT);
                    fromRecipient = true;
                    btnRequestStatus.setVisibility(View.VISIBLE);
                    btnRequestStatus.setBackgroundColor(getResources().getColor(R.color.white));
                    btnRequestStatus.setTextColor(getResources().getColor(R.color.dark_green));
                    btnRequestStatus.setText(getResources().getString(R.string.accepted));
                    txtMessage.setVisibility(View.VISIBLE);
                    emailIcon.setVisibility(View.VISIBLE);
                    txtMessage.setText(getResources().getString(R.string.meeting_confirmed_please_check_your_email_inbox));

                    meetinglayout.setVisibility(View.VISIBLE);
                    meetingEmail.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the avatar's space in the layout, so the email link stays
                    // where it was.
                    meetingAvatar.setVisibility(View.INVISIBLE);
                    meetingEmail.setTextColor(getResources().getColor(R.color.event_blue));
                    meetingEmail.setText(mConferenceDelegate.getEmialAddress());
                    meetingEmail.setPaintFlags(meetingEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                else if(meetingStatus.equals("2")){
                    // The delegate object is not replaced in this case, and the email link and
                    // avatar are removed.
                    fromRecipient = true;
                    btnRequestStatus.setVisibility(View.VISIBLE);
                    btnRequestStatus.setBackgroundColor(getResources().getColor(R.color.baseGray));
                    btnRequestStatus.setTextColor(getResources().getColor(R.color.white));
                    btnRequestStatus.setText(getResources().getString(R.string.unable_to_meet));
                    txtMessage.setVisibility(View.GONE);

                    meetinglayout.setVisibility(View.VISIBLE);
                    meetingEmail.setVisibility(View.GONE);
                    meetingAvatar.setVisibility(View.GONE);

                }
            }else if (requestCode == REQUEST_MEETING_CODE && resultCode != REQUEST_CODE_RECIPIENT && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // A missing bundle keeps the current delegate.
                    mConferenceDelegate = bundle.getParcelable(DELEGATE_OBJECT);
                }
                fromRecipient = true;
                txtResend.setVisibility(View.GONE);
                btnRequest.setVisibility(View.GONE);
                btnRequestStatus.setVisibility(View.VISIBLE);
                btnRequestStatus.setTextColor(getResources().getColor(R.color.event_orange));
                btnRequestStatus.setText(getResources().getString(R.string.pending));
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText("Your Request has been sent on\n" + CurrentDate());
            }
        } catch (Exception ex) {
            Helper.getInstance().Log_debug(TAG, "onActivityResult failed for request " + requestCode + ": " + ex);
        }

    }

    /**
     * Today's date in "dd MMM yyyy", the pattern used for the sent message after a meeting-request
     * result.
     */
    private String CurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // With three-letter month names, as in an English locale, this yields 11 characters. That
        // is the same length as the prefixes kept from the passed-in dates.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
        return df.format(c);
    }
}
