/*
 * Lists a conference's speakers, with a search box that filters the list as its text changes.
 * onCreateView binds the views and builds a fetch callback. When the arguments hold a conference
 * id and the device is connected, it runs GetConferenceSpeakers, whose callback builds a
 * SpeakersAdapter and attaches it to the list. Empty results, failure, no connection and missing
 * arguments each tell mCallBack to hide the navigation drawer, and all but missing arguments also
 * show a message. mCallBack must therefore be set through setOnNavigationDrawerListener before
 * those paths run. Tapping a speaker with a non-blank description opens SpeakerDetailsActivity.
 */
package com.renmera.air.Fragments.Events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.SpeakerDetailsActivity;
import com.renmera.air.Adapters.SpeakersAdapter;
import com.renmera.air.BackgroudTask.GetConferenceSpeakers;
import com.renmera.air.Model.Events.ConferenceSpeaker;
import com.renmera.air.Model.Events.ConferenceSpeakers;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnNavigationDrawerListener;

import java.util.List;

public class SpeakersFragment extends Fragment {
    private final String TAG = SpeakersFragment.class.getSimpleName();

    /**
     * Argument key for the conference id, also used to pass the id to the details activity.
     */
    private final String EVENT_ID = "com.renmera.air.conference_id";
    /**
     * Extra key for the tapped speaker object sent to the details activity.
     */
    private final String CONFERENCE_SPEAKER = "com.renmera.air.speaker_object";

    private static SpeakersFragment instance;
    OnNavigationDrawerListener mCallBack;
    private String mConferenceId;
    private ConferenceSpeakers mConferenceSpeakers;
    /**
     * Speakers from the last successful response; the adapter is built on this list.
     */
    private List<ConferenceSpeaker> mListSpeakers;

    Unbinder unbinder;

    @BindView(R.id.pdLoading)
    ProgressBar pdLoading;
    @BindView(R.id.recList)
    RecyclerView recList;
    @BindView(R.id.txt_no_data)
    TextView txtNoData;
    @BindView(R.id.edtSearchSpeakers)
    EditText edtSearchOrders;
    @BindView(R.id.reMain)
    RelativeLayout reMain;

    @BindView(R.id.txt_error)
    TextView txtError;

    private SpeakersAdapter mSpeakersAdapter;

    public SpeakersFragment() {
        // Required empty public constructor
    }

    public static SpeakersFragment newInstance() {
        instance = new SpeakersFragment();
        return instance;
    }

    public void setOnNavigationDrawerListener(EventActivity callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speakers, container, false);
        // Binding happens only for an inflated view, and the field accesses below assume it did.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        final Bundle bundle = getArguments();
        edtSearchOrders.setCursorVisible(false);


        OnEventSpeakersFetchComplete onEventSpeakersFetchComplete = null;
        try {
            onEventSpeakersFetchComplete = new OnEventSpeakersFetchComplete() {
                @Override
                public void onEventMenuFetchSuccess(String response, ConferenceSpeakers conferenceSpeakers) {
                    Helper.getInstance().Log_debug(TAG, "Success");
                    if (pdLoading == null) {
                        return;
                    }
                    pdLoading.setVisibility(View.GONE);
                    mConferenceSpeakers = conferenceSpeakers;
                    // A null or empty payload shows the no-data message and hides the navigation
                    // drawer instead of the list.
                    if (mConferenceSpeakers != null && mConferenceSpeakers.getResponse().getConferenceSpeakers().size() > 0) {
                        mListSpeakers = mConferenceSpeakers.getResponse().getConferenceSpeakers();
                        // A new adapter is made for each response, and the search watcher filters
                        // whichever adapter is current.
                        mSpeakersAdapter = new SpeakersAdapter(mListSpeakers, getContext());

                        mSpeakersAdapter.setOnItemClickListener(new SpeakersAdapter.ClickListener() {
                            @Override
                            public void onItemClick(ConferenceSpeaker conferenceSpeaker, View v) {

                                // Speakers whose description is blank after trimming do not open a
                                // details page.
                                if(conferenceSpeaker.getSpeakerDescription().trim().length() > 0) {
                                    // SpeakerDetailsActivity
                                    Intent speakerDetailsPage = new Intent(getActivity(), SpeakerDetailsActivity.class);
                                    speakerDetailsPage.putExtra(EVENT_ID, mConferenceId);
                                    speakerDetailsPage.putExtra(CONFERENCE_SPEAKER, conferenceSpeaker);
                                    startActivity(speakerDetailsPage);
                                }
                            }
                        });

                        LinearLayoutManager mSpeakersLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

                        recList.setLayoutManager(mSpeakersLayoutManager);
                        recList.setItemAnimator(new DefaultItemAnimator());
                        recList.setAdapter(mSpeakersAdapter);
                        mSpeakersAdapter.notifyDataSetChanged();
                    } else {
                        txtNoData.setVisibility(View.VISIBLE);
                        reMain.setVisibility(View.GONE);
                        mCallBack.onNavigationDrawerVisibility(false);
                    }
                }

                @Override
                public void onEventMenuFetchFailed(String response) {
                    Helper.getInstance().Log_debug(TAG, "Failed");
                    // As in the success path, a null spinner means the view was unbound, so the
                    // failure is ignored.
                    if(pdLoading == null) {
                        return;
                    }
                    pdLoading.setVisibility(View.GONE);

                    // Failure shows the error text view with its layout text; only the offline
                    // path replaces that text with the internet error string.
                    txtError.setVisibility(View.VISIBLE);
                    reMain.setVisibility(View.GONE);
                    mCallBack.onNavigationDrawerVisibility(false);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bundle != null) {
            mConferenceId = bundle.getString(EVENT_ID);
            Helper.getInstance().Log_error(TAG , mConferenceId);

            // The task is created even when offline but is only executed when connected.
            GetConferenceSpeakers getConferenceSpeakers = new GetConferenceSpeakers(getContext(), onEventSpeakersFetchComplete, mConferenceId);
            if(Helper.isConnected(getContext())) {
                getConferenceSpeakers.execute();
                // The spinner is shown after execute, and either callback hides it again.
                pdLoading.setVisibility(View.VISIBLE);
            } else {
                // When offline, the content is made invisible rather than gone, and the error text
                // is switched to the internet error.
                reMain.setVisibility(View.INVISIBLE);
                txtError.setVisibility(View.VISIBLE);
                mCallBack.onNavigationDrawerVisibility(false);
                txtError.setText(R.string.internet_error);
            }
        } else {
            // Without arguments no fetch is made; only the drawer is hidden, and the spinner and
            // list stay as inflated.
            mCallBack.onNavigationDrawerVisibility(false);
        }

        edtSearchOrders.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before data arrives there is no adapter, so text typed then filters nothing and
                // is not applied once the list loads.
                if (mSpeakersAdapter != null) {
                    mSpeakersAdapter.filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field is cleared or holds only spaces, the keyboard is hidden, using
                // the fragment's root view for the window token.
                if(s.toString().trim().length() <= 0)
                    hideKeyboardFrom(SpeakersFragment.this.getContext(), view);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the fetch callbacks detect through pdLoading.
        unbinder.unbind();
    }

    /**
     * Result callback for GetConferenceSpeakers; both methods return early if the view has already
     * been unbound.
     */
    public interface OnEventSpeakersFetchComplete {
        void onEventMenuFetchSuccess(String response, ConferenceSpeakers conferenceSpeakers);
        void onEventMenuFetchFailed(String response);
    }

    /**
     * Hides the soft keyboard for the window that holds view; context must be non-null because
     * getSystemService is called on it.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
