/*
 * Shows the events whose status is "past" in a sticky-header list, along with a banner ad.
 * onCreateView creates the click listener, then the views and adapter, then the load-complete
 * listener, then the ad, because each step uses fields set by the one before. Each onResume starts
 * a GetEventTask that passes the fetched events to mListener. That listener refills
 * mEvendatatArray with the past events in reverse order and switches between the list and the
 * empty text. Tapping a row opens EventActivity for that event when the device is online.
 */
package com.renmera.air.Fragments.Events;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Adapters.EventMainAdapter;
import com.renmera.air.BackgroudTask.GetEventTask;
import com.renmera.air.Model.OtherEventModel;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnEventClickListener;
import com.renmera.air.Utils.Interfaces.OnEventReadCompleteListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentEventsPast extends Fragment {

    private String TAG = FragmentEventsUpcoming.class.getSimpleName();
    private EventMainAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    private RecyclerView mRecyclerView;
    private TextView mEptytext;
    private OnEventReadCompleteListener mListener;
    private PublisherAdView mAdView;
    private Helper mHelper;

    /**
     * Passed to the adapter in initializeView, and emptied and refilled in place by the load
     * listener rather than reassigned. Click positions index into this list.
     */
    private ArrayList<OtherEventModel> mEvendatatArray;
    private OnEventClickListener mEventClickListener;

    private StickyRecyclerHeadersDecoration headersDecor;
    private RelativeLayout adRootView;


    private int NEWS_TYPE_MEDIUM = 110;
    private int NEWS_TYPE_SMALL = 210;
    private int NEWS_TYPE_AD = 310;
    private int NEWS_TYPE_AD_DATA = 410;


    public FragmentEventsPast() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_event, container, false);
        mHelper = Helper.getInstance();
        // Must run before initializeView, because the adapter is constructed with
        // mEventClickListener, which would still be null if the order were swapped.
        eventClickListener();
        initializeView(view);
        // Sets mListener, which updateDataSet hands to the task; onCreateView runs before
        // onResume, so the listener exists by the first fetch.
        loadCompletListener();
        // Runs after initializeView because it uses mAdView and adRootView, which are looked up
        // there.
        loadAd();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from EventActivity reloads the list.
        updateDataSet();
    }

    private void updateDataSet() {
        // Builds a new task on each call, because an AsyncTask instance can be executed only once.
        GetEventTask eventTask = new GetEventTask(getActivity(), mListener);
        if(eventTask.getStatus() != AsyncTask.Status.PENDING) {
            if(eventTask.getStatus() != AsyncTask.Status.RUNNING) {
            }
        }
        eventTask.execute();
    }

    /**
     * Requests an ad only when connected, and hides the ad container at once when offline. The
     * listener is attached in both cases: it shows the container when an ad loads and hides it on
     * failure. Any exception is printed and swallowed, so ad setup never stops the screen.
     */
    public void loadAd() {
        try {
            if (Helper.isConnected(getActivity())) {
                // Width and height come from integer resources rather than a standard AdSize
                // constant.
                AdSize adSize = new AdSize(getActivity().getResources().getInteger(R.integer.ad_width), getActivity().getResources().getInteger(R.integer.ad_height));
                mAdView.setAdSizes(adSize);
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().
                        build();
                mAdView.loadAd(adRequest);
            } else {
                adRootView.setVisibility(View.GONE);
            }
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adRootView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adRootView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeView(View view) {
        mEptytext = view.findViewById(R.id.txt_empty);
        // Shown before any data exists; the load listener hides it in both the empty and non-empty
        // cases.
        mHelper.showLoadingDialog(getActivity());
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        adRootView = view.findViewById(R.id.ad_rootView);

        layoutManager = new LinearLayoutManager(getActivity());
        mEvendatatArray = new ArrayList<>();
        mAdapter = new EventMainAdapter(getActivity(),mEvendatatArray,mEventClickListener);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(headersDecor);

        mAdView = view.findViewById(R.id.ad_view);

        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });

        // On each full notifyDataSetChanged, the decoration's headers are reset so they are
        // rebuilt for the new rows.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

    }

    private void loadCompletListener() {
        String key = getActivity().getResources().getString(R.string.ipsm);
        mListener = new OnEventReadCompleteListener() {
            @Override
            public void onEventReadComplete(String status, ArrayList<OtherEventModel> events) {
                // Clears first so that repeated resumes do not stack duplicate rows.
                mEvendatatArray.clear();
                for (OtherEventModel eventset : events) {
                    // Case-insensitive match: statuses "past" and "PAST" are kept, and "current"
                    // is dropped.
                    if(eventset.getEventStatus().equalsIgnoreCase("past")) {
                        Helper.getInstance().Log_debug(TAG, " Event_id" + eventset.getEventId());
                        mEvendatatArray.add(eventset);
                    }

                }
                // Reverses the filtered fetch order. For example, past events fetched as A, B, C
                // are shown as C, B, A.
                Collections.reverse(mEvendatatArray);
                // An empty result hides the list and shows the empty text, so the screen never
                // shows a blank list.
                if(mEvendatatArray.size() > 0) {

                    mEptytext.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    Helper.getInstance().Log_debug(TAG, "mEventArray SIZE : " + mEvendatatArray.size());
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mEptytext.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                // Runs on both branches, so the loading dialog shown in initializeView closes
                // after every callback.
                mHelper.hideaLoadingDialog();

            }
        };
    }

    private void eventClickListener() {
        mEventClickListener = new OnEventClickListener() {
            @Override
            public void onEventItemClickListener(String eventId, int position) {
                // Looks up the event by position in mEvendatatArray and ignores the eventId
                // argument, so the position must match the list's current order.
                if(Helper.isConnected(getContext())) {
                    movetoEventDetailPage(mEvendatatArray.get(position).getEventId(),(mEvendatatArray.get(position)).getIsVirtualEvent(),(mEvendatatArray.get(position)).getEventBottomTitle());
                } else {
                    // Offline taps show a toast and do not navigate.
                    Toast.makeText(getContext(), R.string.internet_error, Toast.LENGTH_LONG).show();
                }

            }
        };
    }

    /**
     * isVirtualEvent and bottomTitle fill the isvirtualevent and bottomtitle extras. The receiving
     * activity has to read the same extra keys.
     */
    private void movetoEventDetailPage(String event_id,String isVirtualEvent,String bottomTitle) {
        Intent intent = new Intent(getActivity(), EventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("com.renmera.air.conference_id",event_id);
        bundle.putString("com.renmera.air.isvirtualevent",isVirtualEvent);
        bundle.putString("com.renmera.air.bottomtitle",bottomTitle);
        Log.v("fsdfsgdasdsa",""+bottomTitle);
        // Tags the detail screen as opened from the past list; the upcoming fragment sends
        // "present" under the same key.
        bundle.putString("pastorpresent","past");
        intent.putExtras(bundle);
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to this transition.
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

}
