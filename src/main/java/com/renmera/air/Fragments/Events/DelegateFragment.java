/*
 * Shows one conference's delegates as a list with sticky headers, a letter fast scroller, a search
 * box and three tabs (all, pending, connections), plus a popup for the tapped delegate.
 * onCreateView reads the conference id from the arguments. If a subscriber id is stored and the
 * device is online, it starts GetConferenceDelegates, whose success callback passes the response
 * to initView. initView drops the logged-in subscriber, splits the rest by request status and
 * wires the adapter, scroller and tab listener. The field delegates holds the list the tab
 * listener last chose (the full list until a tab changes), and filter and the scroller both read
 * it. setUpDelegatePopUp picks the popup text and button action from the two request statuses, and
 * the screens it opens report back through onActivityResult, which fetches the list again on
 * RESULT_OK.
 */
package com.renmera.air.Fragments.Events;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renmera.air.Activities.DelegateActivity;
import com.renmera.air.Activities.DelegateRecipient;
import com.renmera.air.Activities.DelegateRequestDecline;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Activities.RequestMeetingActivity;
import com.renmera.air.Adapters.DelegatesAdapter;
import com.renmera.air.BackgroudTask.GetConferenceDelegates;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.Model.Events.ConferenceDelegates;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.CustomViews.FastScroller;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.DelegateclickCallBack;
import com.renmera.air.Utils.Interfaces.OnEventDelegateFetchComplete;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DelegateFragment extends Fragment {
    @BindView(R.id.list)
    RecyclerView rvContacts;
    @BindView(R.id.section_title)
    TextView sectionTitle;
    @BindView(R.id.scroller)
    FastScroller scroller;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDesignation)
    TextView txtDesignation;
    @BindView(R.id.txtCompany)
    TextView txtCompany;
    @BindView(R.id.btn_request)
    Button btnRequest;
    @BindView(R.id.delegate_popup)
    RelativeLayout delegatePopUp;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.txtMessage)
    TextView txtMessage;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.closeimg)
    ImageView closeimg;
    @BindView(R.id.txt_no_records)
    TextView noRecords;
    @BindView(R.id.edtSearchDelegate)
    EditText delegateSearch;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.pdLoading)
    ProgressBar pdLoading;
    @BindView(R.id.reMain)
    RelativeLayout reMain;
    @BindView(R.id.reContainer)
    RelativeLayout reContainer;
    @BindView(R.id.radio_button_pending)
    RadioButton pendingBtn;

    private final String TAG = DelegateFragment.class.getSimpleName();
    /**
     * Holds the same string as EVENT_ID_KEY and KEY_CONFERENCE_ID. It reads the conference id from
     * the arguments and is the extra key for the conference id sent to the recipient and decline
     * screens.
     */
    private final String EVENT_ID = "com.renmera.air.conference_id";
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    /**
     * Same string as DELEGATE_OBJECT, so the delegate extra sent to the recipient and decline
     * screens and the one sent to RequestMeetingActivity share one key.
     */
    private final String CONFERENCE_DELEGATE = "com.renmera.air.delegate_object";
    private final String CONFERENCE_DELEGATE_REMARK = "com.renmera.air.delegate_object_remark";
    private final String CONFERENCE_DELEGATE_RESENDATE = "com.renmera.air.delegate_object_ResendDate";
    private final String CONFERENCE_DELEGATE_REQUESTDATE = "com.renmera.air.delegate_object_REQUESTDATE";
    /**
     * Key for an extra that carries a color resource id (an R.color constant), not a resolved
     * color value.
     */
    private final String RANDOM_COLOR = "com.renmera.air.color";
    private final String PREVIOUS_REMARK = "com.renmera.air.previousremark";
    private final String KEY_CONFERENCE_ID = "com.renmera.air.conference_id";
    private final String DELEGATE_OBJECT = "com.renmera.air.delegate_object";
    String delegateRemark;
    String requestDate;
    String resenddate;
    String trimRequest;
    String trimResend;
    Unbinder unbinder;
    AccessPreference accessPreference;
    /**
     * The fragment most recently made by newInstance. In this class only newInstance and onDestroy
     * read or write it.
     */
    private static DelegateFragment instance;
    private AccessPreference mAccessPreference;
    private String mConferenceId;
    private ConferenceDelegates conferenceDelegates;
    /**
     * The list of the chosen tab. filter and the fast scroller search it, and the tab listener
     * replaces it on each change.
     */
    private List<ConferenceDelegate> delegates;
    /**
     * Every fetched delegate except the logged-in subscriber. This is the list behind the "all"
     * tab.
     */
    private List<ConferenceDelegate> delegateAll;
    /**
     * Scratch list that collects the delegates kept by the self-exclusion loop in initView before
     * they are copied back into delegateAll.
     */
    private List<ConferenceDelegate> delegateTemp;
    /**
     * Delegates whose forward or received request status is "3". This list backs the connections
     * tab.
     */
    private List<ConferenceDelegate> delegateConnections;
    /**
     * Delegates whose forward or received request status is "1". Its size goes into the pending
     * tab label.
     */
    private List<ConferenceDelegate> delegatePending;
    private DelegatesAdapter delegatesAdapter;
    /**
     * Kept so that a reload can remove the previous sticky-header decoration before adding a new
     * one.
     */
    private StickyRecyclerHeadersDecoration headersDecor;
    DelegateclickCallBack delegateclickCallBack;
    private OnEventDelegateFetchComplete onEventDelegateFetchComplete;
    /**
     * Set to 1, 2 or 3 by the tab listener for the all, pending and connections tabs.
     */
    private int radiobuttonswicthvalue=1;
    private String eventTitle;
    /**
     * Read from the "Delegatependinginpush" argument. When true, initView opens on the pending tab
     * instead of the all tab.
     */
    private boolean delegatePendingFlag =false;

    /**
     * The new fragment is also kept in the static instance field, replacing any earlier one, and
     * onDestroy clears it when it still refers to this fragment.
     * Callers must set arguments, or onCreateView shows only the error.
     */
    public static DelegateFragment newInstance() {
        instance = new DelegateFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delegate, container, false);
        mAccessPreference = new AccessPreference(getContext());
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Search stays disabled until a successful fetch has built the adapter, because filter
        // needs both delegatesAdapter and delegates.
        delegateSearch.setEnabled(false);
        noRecords.setVisibility(View.GONE);
        accessPreference = new AccessPreference(getContext());
        delegateTemp = new ArrayList<>();
        delegateAll = new ArrayList<>();
        // The popup is hidden until a row is tapped. The close icon and the Close button hide it
        // again.
        delegatePopUp.setVisibility(View.GONE);

        closeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegatePopUp.setVisibility(View.GONE);
            }
        });
        // This one callback serves both the first load and every reload started from
        // onActivityResult, so each success runs initView again.
        onEventDelegateFetchComplete = new OnEventDelegateFetchComplete() {
            @Override
            public void onEventFetchSuccess(String message, ConferenceDelegates conferenceDelegates) {
                // getView returns null once onDestroyView has run and the views are unbound. A
                // result that arrives after that is dropped so that no unbound view field is
                // touched.
                if (getView() == null) {
                    return;
                }
                // Only a non-null delegate list builds the screen. With a null list, the progress
                // bar and the disabled search box keep their current state.
                if (conferenceDelegates.getResponse().getConferenceDelegates() != null) {
                    Helper.getInstance().Log_debug(TAG, " " + conferenceDelegates.getResponse().getConferenceDelegates().size());
                    pdLoading.setVisibility(View.GONE);
                    initView(conferenceDelegates);
                    delegateSearch.setEnabled(true);
                }
            }

            @Override
            public void onEventFetchFailed(String message) {
                if (getView() == null) {
                    return;
                }
                if ((pdLoading != null)){
                    pdLoading.setVisibility(View.GONE);
                }
                // On failure the content is hidden and txtError is shown with whatever text it
                // already has. Only the offline path sets the internet error text.
                reMain.setVisibility(View.INVISIBLE);
                txtError.setVisibility(View.VISIBLE);

            }
        };
        // The arguments carry the conference id, the pending-tab flag and the event title that is
        // later used in email subjects.
        if (bundle != null) {
            mConferenceId = bundle.getString(EVENT_ID);
            delegatePendingFlag = bundle.getBoolean("Delegatependinginpush");
            eventTitle = bundle.getString("eventTitle");

            // An empty stored subscriber id sends the user to the login screen instead of
            // fetching. A RESULT_OK from that screen starts the fetch in onActivityResult.
            if (!(mAccessPreference.getSubscriberId().equals(""))) {

                Helper.getInstance().Log_error(TAG, mConferenceId);
                GetConferenceDelegates getConferenceDelegates = new GetConferenceDelegates(getContext(), onEventDelegateFetchComplete, mConferenceId);
                // When offline, the task is built but never executed, and nothing here retries.
                // The user sees only the internet error text.
                if (Helper.isConnected(getContext())) {
                  getConferenceDelegates.execute();
                  pdLoading.setVisibility(View.VISIBLE);
                }
                else {
                    reMain.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                    txtError.setText(R.string.internet_error);
                }

            } else {
                goToDelegateLogin();
            }

        } else {
            // reMain is set to GONE and then to INVISIBLE. The later call wins, so the layout
            // keeps its space while the error shows.
            reMain.setVisibility(View.GONE);
            pdLoading.setVisibility(View.INVISIBLE);
            reMain.setVisibility(View.INVISIBLE);
            txtError.setVisibility(View.VISIBLE);
        }
        // Each keystroke filters the current tab's list again. Before the first successful load
        // delegatesAdapter is null, so typing has no effect.
        delegateSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (delegatesAdapter != null) {
                    filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    /**
     * Opens the login screen with "from_type" set to "event_activity". Request code 65263 is what
     * onActivityResult matches to reload the list after a successful login.
     */
    private void goToDelegateLogin() {
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_type", "event_activity");
        loginIntent.putExtras(bundle);
        startActivityForResult(loginIntent, 65263);
    }

    @Override
    public void onDestroy() {
        // Clears the static field only if it still points here, so that destroying an older
        // fragment does not clear a newer one made by newInstance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are released. This is why both fetch callbacks check
        // getView before touching any view.
        unbinder.unbind();
    }


    /**
     * Runs on every successful fetch. It rebuilds all the lists, the adapter, the header
     * decoration, the scroller listener and the tab listener from the new response.
     */
    private void initView(ConferenceDelegates conferenceDelegates) {
        scroller.setTextView(sectionTitle);
        reContainer.setVisibility(View.VISIBLE);
        delegateAll = new ArrayList<>();
        delegates = new ArrayList<>();
        delegateTemp = new ArrayList<>();
        delegateConnections = new ArrayList<>();
        delegatePending = new ArrayList<>();
        // Replaces the empty list made just above with the list from the response.
        delegateAll = conferenceDelegates.getResponse().getConferenceDelegates();
        Log.d("delegateAllSize", Integer.toString(delegateAll.size()));
        // Leave out the logged-in subscriber
        for(int i=0; i<delegateAll.size(); i++)
        {
            Log.v("fhsjhfbsrjhf", delegateAll.get(i).getSubscriberID() +"-->"+accessPreference.getSubscriberId()   );
            // Compares the delegate's subscriber id, as a string, with the stored subscriber id.
            // For example, with a stored "42", the delegate whose id prints as 42 is left out.
            if(!delegateAll.get(i).getSubscriberID().toString().equals(accessPreference.getSubscriberId())) {
                delegateTemp.add(delegateAll.get(i));
            }
        }

        // Refills delegateAll in place with the kept delegates. Because of the assignment below,
        // delegates and delegateAll then refer to the same list object.
        delegateAll.clear();
        delegateAll.addAll(delegateTemp);
        Log.v("dadf",""+ delegateAll.size());
        delegates = delegateAll;


        for (int i =0; i<delegateAll.size(); i++)
        {
            // The two checks are independent, so a delegate with one direction "3" and the other
            // "1" appears under both connections and pending. Delegates with other statuses, such
            // as "0" or "2", appear only under all.
            if (delegateAll.get(i).getFwdRequestStatus().equals("3") || delegateAll.get(i).getRecRequestStatus().equals("3"))
            {
                delegateConnections.add(delegateAll.get(i));
            }
            if (delegateAll.get(i).getFwdRequestStatus().equals("1") || delegateAll.get(i).getRecRequestStatus().equals("1"))
            {
                delegatePending.add(delegateAll.get(i));
                Log.d("delegatePendingSize", Integer.toString(delegatePending.size()));
            }

        }

        // With no pending delegates the label shows "(0)".
        if (delegatePending.size() >0)
        {
            // For example, three pending delegates give the label "PENDING (3)".
            pendingBtn.setText(String.format(Locale.getDefault(),"PENDING (%d)", delegatePending.size()));
        }
        else
        {
            pendingBtn.setText(String.format(Locale.getDefault(),"PENDING (%d)", 0));
        }

        rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContacts.setHasFixedSize(true);

        // On a tap, setUpDelegatePopUp first sets the message and button. Then the avatar is drawn
        // as the first character of the trimmed name in white on a black circle; "  zoe" gives
        // "z".
        delegateclickCallBack = (conferenceDelegate, position, view) -> {

            setUpDelegatePopUp(conferenceDelegate);
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .endConfig()
                    .buildRound(conferenceDelegate.getDelegateName().trim().substring(0, 1), Color.BLACK);
            imgProfile.setImageDrawable(drawable);
            txtName.setText(conferenceDelegate.getDelegateName());
            txtDesignation.setText(conferenceDelegate.getDesignation());
            txtCompany.setText(conferenceDelegate.getCompany());
            delegatePopUp.setVisibility(View.VISIBLE);

        };
        // The adapter starts with delegateAll and then gets delegates, which is the same list. The
        // tab check below may replace that list with the pending list.
        delegatesAdapter = new DelegatesAdapter(getContext(), delegateAll, delegateclickCallBack);
        delegatesAdapter.setDelegates(delegates);
        // On a reload the old decoration is removed first, so the sticky headers are not drawn
        // twice.
        if (headersDecor != null) {
            rvContacts.removeItemDecoration(headersDecor);
        }
        headersDecor = new StickyRecyclerHeadersDecoration(delegatesAdapter);
        rvContacts.addItemDecoration(headersDecor);
        rvContacts.setAdapter(delegatesAdapter);
        // The scan is posted to the main thread. It scrolls to the first entry in delegates whose
        // lower-cased name starts with the lower-cased letter. For example, "B" with Adam, Ben and
        // Bob scrolls to index 1, and with no match nothing scrolls.
        scroller.setOnTouchingLetterChangedListener(letter -> new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < delegates.size(); i++) {
                String user = delegates.get(i).getDelegateName().toLowerCase();
                if (user.substring(0, 1).equals(letter.toLowerCase())) {
                    ((LinearLayoutManager) (rvContacts.getLayoutManager())).smoothScrollToPosition(rvContacts, null, i);
                    break;
                }
            }
        }));

        // The starting tab is checked before the listener is attached, so this check does not run
        // the listener. The adapter list is set directly here, and delegates stays the full list.
        if (delegatePendingFlag)
        {
            radioGroup.check(R.id.radio_button_pending);
            delegatesAdapter.setDelegates(delegatePending);

        }
        else
        {
            radioGroup.check(R.id.radio_button_all);
            delegatesAdapter.setDelegates(delegates);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case points delegates at its list. An empty list shows the no-records text
                // and disables search; otherwise search is enabled.
                switch (checkedId) {
                    case R.id.radio_button_all: {

                        radiobuttonswicthvalue=1;
                        delegates = delegateAll;
                        if(delegates.size()==0) {
                            noRecords.setVisibility(View.VISIBLE);
                            delegateSearch.setEnabled(false);

                        } else{
                            noRecords.setVisibility(View.GONE);
                            delegateSearch.setEnabled(true);
                        }

                        break;
                    }
                    case R.id.radio_button_pending: {

                        radiobuttonswicthvalue=2;
                        delegates = delegatePending;
                        if(delegates.size()==0) {
                            noRecords.setVisibility(View.VISIBLE);
                            delegateSearch.setEnabled(false);

                        } else {
                            noRecords.setVisibility(View.GONE);
                            delegateSearch.setEnabled(true);
                        }
                        break;
                    }
                    case R.id.radio_button_connections: {

                        radiobuttonswicthvalue=3;
                        delegates = delegateConnections;
                        if(delegates.size()==0) {
                            noRecords.setVisibility(View.VISIBLE);
                            delegateSearch.setEnabled(false);

                        } else {
                            noRecords.setVisibility(View.GONE);
                            delegateSearch.setEnabled(true);
                        }
                        break;
                    }

                }

                // The adapter always gets the chosen list unfiltered, so any text still in the
                // search box is not reapplied after a tab change.
                delegatesAdapter.setDelegates(delegates);
                delegatesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a new list and leaves delegates untouched, so clearing the query restores the whole
     * tab. Both the name and the query are trimmed and lower-cased before the substring test; for
     * example, " AN" matches "Ann" and "Dan" but not "Bob". A null or empty query keeps every
     * entry.
     */
    public void filter(CharSequence s) {
        List<ConferenceDelegate> matches = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            for (ConferenceDelegate delegate : delegates) {
                if (delegate.getDelegateName().trim().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                    matches.add(delegate);
                }
            }
        } else {
            matches.addAll(delegates);
        }
        delegatesAdapter.setDelegates(matches);
    }

    /**
     * Checks the received status first ("1", "3", "2"). Only when none of these matches does it
     * check the forward status, which is split by whether forward requests are enabled.
     */
    public void setUpDelegatePopUp(final ConferenceDelegate delegate) {
        boolean fwdRequestEnabled = delegate.getFwdRequestEnabled();
        String fwdRequestStatus = delegate.getFwdRequestStatus();
        String recRequestStatus = delegate.getRecRequestStatus();
        // Keeps the first 11 characters of a request date longer than 11 characters; for example,
        // a 19-character value becomes its first 11. The value stays in the field and is read by
        // the forward status "1" messages.
        if (delegate.getRequestdate() !=null && delegate.getRequestdate().length() > 11) {
            Log.d("requestDate",delegate.getRequestdate());
            trimRequest = "" + delegate.getRequestdate().substring(0, 11);
        }
        if (delegate.getResendDate() !=null && delegate.getResendDate().length() > 11){
            Log.d("resenddate",delegate.getResendDate());
            trimResend = "" + delegate.getResendDate().substring(0, 11);
        }
        // For a received request the button opens DelegateRecipient with the delegate, its remark,
        // name, company, designation and the conference id. RESULT_OK under REQUEST_CODE_RECIPIENT
        // reloads the list.
        if(recRequestStatus.equals("1")){
            btnRequest.setText(getResources().getText(R.string.view_message));
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(getResources().getText(R.string.meeting_request_from) +" "+ delegate.getDelegateName());
            btnRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DelegateRecipient.class);
                    intent.putExtra("requested_delegate_id", "" + delegate.getDelegateID());
                    intent.putExtra(CONFERENCE_DELEGATE_REMARK,delegate.getDelegateRemark());
                    intent.putExtra("delegateName",delegate.getDelegateName());
                    intent.putExtra("company",delegate.getCompany());
                    intent.putExtra("designation",delegate.getDesignation());
                    intent.putExtra(EVENT_ID, mConferenceId);
                    intent.putExtra(CONFERENCE_DELEGATE, delegate);
                    intent.putExtra(RANDOM_COLOR,R.color.event_text_secondary_color);
                    startActivityForResult(intent,DelegateActivity.REQUEST_CODE_RECIPIENT);
                }
            });

        }else if(recRequestStatus.equals("3")){
            btnRequest.setText(getResources().getString(R.string.send_email));
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(getResources().getString(R.string.meeting_confirmed_please_check_your_email_inbox));
            btnRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a send intent addressed to the delegate's email address and fills in
                    // the subject below.
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("plain/text");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{delegate.getEmialAddress()});
                    String subject;
                    // The designation and the company are each appended only when they are
                    // non-null and non-empty. For example, title "Expo", name "Sam Roe",
                    // designation "CTO" and an empty company give "Expo - Sam Roe, CTO".
                    if (delegate.getDesignation() !=null && delegate.getDesignation().length() >0) {
                        if (delegate.getCompany() !=null && delegate.getCompany().length()>0) {
                            subject = eventTitle +  " - " + delegate.getDelegateName() + ", " + delegate.getDesignation() + ", " + delegate.getCompany();
                        }else{
                            subject = eventTitle +  " - " + delegate.getDelegateName() + ", " + delegate.getDesignation();
                        }
                    }else{
                        if (delegate.getCompany() !=null && delegate.getCompany().length()>0) {
                            subject = eventTitle +  " - " + delegate.getDelegateName() + ", " + delegate.getCompany();
                        }else{
                            subject = eventTitle +  " - " + delegate.getDelegateName();
                        }
                    }
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    // Lets the user pick the mail app from a chooser that has an empty title.
                    startActivity(Intent.createChooser(intent, ""));
                }
            });

        }else if(recRequestStatus.equals("2")){
            btnRequest.setText(getResources().getString(R.string.view_message));
            btnRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the decline screen with request code 3. onActivityResult does not
                    // reload for that code.
                    Intent intent = new Intent(getContext(), DelegateRequestDecline.class);
                    intent.putExtra("delegateRequestId", delegate.getDelegateID());
                    intent.putExtra(EVENT_ID, mConferenceId);
                    intent.putExtra(CONFERENCE_DELEGATE, delegate);
                    startActivityForResult(intent,3);
                }
            });
            txtMessage.setText(delegate.getDelegateName()+" "+getResources().getString(R.string.unable_to_connect));

        }else if(fwdRequestEnabled) {
            // Forward status "0" sets only the message and the listener. The listener opens
            // RequestMeetingActivity with the conference id, the delegate, its previous remarks
            // and a color resource id.
            if(fwdRequestStatus.equals("0")){

                StringBuffer sb = new StringBuffer(getResources().getString(R.string.connect_with)).append(" "+delegate.getDelegateName());
                txtMessage.setText(sb);
                btnRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), RequestMeetingActivity.class);
                        intent.putExtra(KEY_CONFERENCE_ID, mConferenceId);
                        intent.putExtra(DELEGATE_OBJECT, delegate);
                        intent.putExtra(PREVIOUS_REMARK,delegate.getPreviousRemarks());
                        intent.putExtra(RANDOM_COLOR,R.color.eventTabColor);
                        startActivityForResult(intent,DelegateActivity.REQUEST_MEETING_CODE);
                    }
                });


            }else if(fwdRequestStatus.equals("1")){

                // Forward status "1" offers a resend through the same RequestMeetingActivity call.
                // The request date is added on a new line only when trimRequest has been set.
                btnRequest.setText(getResources().getString(R.string.resend_request));
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(getResources().getString(R.string.your_request_has_been_sent)+(trimRequest != null ? "\n"+trimRequest : ""));
                btnRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), RequestMeetingActivity.class);
                        intent.putExtra(KEY_CONFERENCE_ID, mConferenceId);
                        intent.putExtra(DELEGATE_OBJECT, delegate);
                        intent.putExtra(PREVIOUS_REMARK,delegate.getPreviousRemarks());
                        intent.putExtra(RANDOM_COLOR,R.color.eventTabColor);
                        startActivityForResult(intent,DelegateActivity.REQUEST_MEETING_CODE);
                    }
                });
            }else if(fwdRequestStatus.equals("2")){
                btnRequest.setText(getResources().getString(R.string.view_message));
                btnRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DelegateRequestDecline.class);
                        intent.putExtra("delegateRequestId", delegate.getDelegateID());
                        intent.putExtra(EVENT_ID, mConferenceId);
                        intent.putExtra(CONFERENCE_DELEGATE, delegate);
                        startActivityForResult(intent,3);
                    }
                });
                // Forward status "2" opens the same decline screen as received status "2", with a
                // message built from the delegate's name.
                StringBuffer sb = new StringBuffer(delegate.getDelegateName()+" "+getResources().getString(R.string.is_unable_to_accept_the_meeting_request));
                txtMessage.setText(sb);
            }
        }
        else if (!fwdRequestEnabled) {
            // With forward requests disabled, status "1" depends on the resenddate field. When it
            // is set, the button offers a resend as in the enabled case; when it is null, the
            // button only closes the popup and the message shows trimResend.
            if (fwdRequestStatus.equals("1")){

                if (resenddate != null){

                    btnRequest.setText(getResources().getString(R.string.resend_request));
                    btnRequest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), RequestMeetingActivity.class);
                            intent.putExtra(KEY_CONFERENCE_ID, mConferenceId);
                            intent.putExtra(DELEGATE_OBJECT, delegate);
                            intent.putExtra(PREVIOUS_REMARK,delegate.getPreviousRemarks());
                            intent.putExtra(RANDOM_COLOR,R.color.eventTabColor);
                            startActivityForResult(intent,DelegateActivity.REQUEST_MEETING_CODE);
                        }
                    });
                    txtMessage.setVisibility(View.VISIBLE);
                    txtMessage.setText(getResources().getString(R.string.your_request_has_been_sent)+(trimRequest != null ? "\n"+trimRequest : ""));

                }else {
                    btnRequest.setText(getResources().getString(R.string.close));
                    btnRequest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delegatePopUp.setVisibility(View.GONE);
                        }
                    });
                    txtMessage.setVisibility(View.VISIBLE);
                    txtMessage.setText(getResources().getString(R.string.your_request_has_been_resend)+"\n"+trimResend);
                }


            }else if(fwdRequestStatus.equals("3")){
                // Forward status "3" builds the same email intent and subject as received status
                // "3".
                btnRequest.setText(getResources().getString(R.string.send_email));
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(getResources().getString(R.string.meeting_confirmed_please_check_your_email_inbox));
                btnRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("plain/text");
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{delegate.getEmialAddress()});
                        String subject;
                        if (delegate.getDesignation() !=null && delegate.getDesignation().length() >0) {
                            if (delegate.getCompany() !=null && delegate.getCompany().length()>0) {
                                subject = eventTitle  +  " - " + delegate.getDelegateName() + ", " + delegate.getDesignation() + ", " + delegate.getCompany();
                            }else{
                                subject = eventTitle  +  " - " + delegate.getDelegateName() + ", " + delegate.getDesignation();
                            }
                        }else{
                            if (delegate.getCompany() !=null && delegate.getCompany().length()>0) {
                                subject =eventTitle  +  " - " + delegate.getDelegateName() + ", " + delegate.getCompany();
                            }else{
                                subject =eventTitle  +  " - " + delegate.getDelegateName();
                            }
                        }
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        startActivity(Intent.createChooser(intent, ""));
                    }

                });

            }else if(fwdRequestStatus.equals("2")){
                // Forward status "2" here behaves the same as in the enabled case.
                btnRequest.setText(getResources().getString(R.string.view_message));
                btnRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DelegateRequestDecline.class);
                        intent.putExtra("delegateRequestId", delegate.getDelegateID());
                        intent.putExtra(EVENT_ID, mConferenceId);
                        intent.putExtra(CONFERENCE_DELEGATE, delegate);
                        startActivityForResult(intent,3);
                    }
                });
                StringBuffer sb = new StringBuffer(delegate.getDelegateName()+" "+getResources().getString(R.string.is_unable_to_accept_the_meeting_request));
                txtMessage.setText(sb);
            }

        }
        else {
            txtMessage.setText(getResources().getString(R.string.contact_support));
            btnRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests REQUEST_MEETING_CODE (meeting request), REQUEST_CODE_RECIPIENT (received
        // request) and 65263 (login) reload the list when they return RESULT_OK; request 3 from
        // the decline screen does not reload. Clearing and disabling the search box keeps typing
        // out until the new data arrives, and the success callback enables it again.
        if(requestCode==DelegateActivity.REQUEST_MEETING_CODE ||requestCode==DelegateActivity.REQUEST_CODE_RECIPIENT || requestCode==65263) {
            if(resultCode==Activity.RESULT_OK){
                try {
                    // The reload uses the same callback as the first load, so success runs
                    // initView again and reapplies the starting tab from delegatePendingFlag.
                    GetConferenceDelegates getConferenceDelegates = new GetConferenceDelegates(getContext(), onEventDelegateFetchComplete, mConferenceId);
                    getConferenceDelegates.execute();
                    delegatePopUp.setVisibility(View.GONE);
                    // Clearing the text fires the TextWatcher, which refilters the current list
                    // with an empty query before the new data arrives.
                    delegateSearch.setText("");
                    delegateSearch.setEnabled(false);
                }catch (Exception e){

                }

            }
        }
    }
}
