/*
 * Shows the events whose status is "current" in a sticky-header list with a banner ad, and opens
 * EventActivity tagged "present" when a row is tapped. onCreateView creates the click listener,
 * the views and adapter, the load listener and the ad in that order. Each onResume runs a new
 * GetEventTask whose callback refills mEvendatatArray in fetched order, then shows either the list
 * or the empty text.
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

public class FragmentEventsUpcoming extends Fragment {

    private String TAG = FragmentEventsUpcoming.class.getSimpleName();
    private EventMainAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    private long linerHeaderType = 342391L;
    private RecyclerView mRecyclerView;
    private TextView mEptytext;
    private OnEventReadCompleteListener mListener;
    private PublisherAdView mAdView;
    private Helper mHelper;

    /**
     * The adapter receives this list in initializeView; the load listener clears and refills it in
     * place, and click positions index into it.
     */
    private ArrayList<OtherEventModel> mEvendatatArray;
    private OnEventClickListener mEventClickListener;


    private StickyRecyclerHeadersDecoration headersDecor;
    private RelativeLayout adRootView;


    private int NEWS_TYPE_MEDIUM = 110;
    private int NEWS_TYPE_SMALL = 210;
    private int NEWS_TYPE_AD = 310;
    private int NEWS_TYPE_AD_DATA = 410;


    public FragmentEventsUpcoming() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_event, container, false);
        mHelper = Helper.getInstance();
        // Comes before initializeView because EventMainAdapter is built with mEventClickListener,
        // which is null until this runs.
        eventClickListener();
        initializeView(view);
        // mListener has to be set before onResume, whose updateDataSet passes it to GetEventTask.
        loadCompletListener();
        // Depends on initializeView having found mAdView and adRootView.
        loadAd();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from a detail screen.
        updateDataSet();
    }

    private void updateDataSet() {
        // A new task each time, since an AsyncTask can be executed only once.
        GetEventTask eventTask = new GetEventTask(getActivity(), mListener);
        if(eventTask.getStatus() != AsyncTask.Status.PENDING) {
            if(eventTask.getStatus() != AsyncTask.Status.RUNNING) {
            }
        }
        eventTask.execute();
    }

    /**
     * When connected, sizes the ad view from resources and requests an ad; offline, it hides the
     * ad container immediately. The listener, attached either way, hides the container when
     * loading fails and shows it when an ad loads. Exceptions are printed and not rethrown.
     */
    public void loadAd() {
        try {
            if (Helper.isConnected(getActivity())) {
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
        // The dialog stays up until onEventReadComplete calls hideaLoadingDialog.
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

        Log.v("headeritemsair",""+headersDecor);
        mAdView = view.findViewById(R.id.ad_view);

        StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });

        // Every full data change resets the sticky headers so they match the refilled rows.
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
                // Clearing before refilling keeps repeated resumes from adding the same events
                // twice.
                mEvendatatArray.clear();
                for (OtherEventModel eventset : events) {
                    // Keeps only events whose status equals "current", ignoring case. Unlike the
                    // past list, the order is not reversed.
                    if(eventset.getEventStatus().equalsIgnoreCase("current")) {
                        mEvendatatArray.add(eventset);
                    }
                }
                // With no matching events, the list is hidden and the empty text is shown instead.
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
                // Called after either branch, so the loading dialog closes on every callback.
                mHelper.hideaLoadingDialog();

            }
        };
    }

    private void eventClickListener() {
        mEventClickListener = new OnEventClickListener() {
            @Override
            public void onEventItemClickListener(String eventId, int position) {
                // Navigation happens only when connected. The row is found by position in
                // mEvendatatArray, and the eventId argument is ignored.
                if(Helper.isConnected(getContext())) {
                    movetoEventDetailPage(mEvendatatArray.get(position).getEventId(),(mEvendatatArray.get(position)).getIsVirtualEvent(),(mEvendatatArray.get(position)).getEventBottomTitle());
                } else {
                    // Without a connection, the user sees a long toast and stays on the list.
                    Toast.makeText(getContext(), R.string.internet_error, Toast.LENGTH_LONG).show();
                }

            }
        };
    }

    /**
     * Sends the event id, virtual-event flag and bottom title to EventActivity as string extras.
     */
    private void movetoEventDetailPage(String event_id,String isVirtualEvent,String bottomTitle) {
        Intent intent = new Intent(getActivity(), EventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("com.renmera.air.conference_id",event_id);
        bundle.putString("com.renmera.air.isvirtualevent",isVirtualEvent);
        bundle.putString("com.renmera.air.bottomtitle",bottomTitle);
        Log.v("fsdfsgdasdsa",""+bottomTitle);
        // "present" marks the upcoming list as the origin; the past fragment sends "past" under
        // this key.
        bundle.putString("pastorpresent","present");
        intent.putExtras(bundle);
        startActivity(intent);
        // The transition override has to follow startActivity directly to affect this launch.
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

}
