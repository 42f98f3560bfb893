/*
 * Shows a conference's programme as a horizontal strip of day labels above a vertical list of
 * programs with sticky section headers. onCreateView wires both lists and their click handlers.
 * When arguments are present and the device is connected, it runs a GetConferencePrograms task.
 * The task's callback fills the day strip, picks which day is scrolled to, highlighted and loaded,
 * and loads that day. Each day load goes through generateListSessionPrograms, which prunes and
 * flattens the day's sessions, and then through refreshAssetList, which hands the result to the
 * payload adapter on the UI thread. Tapping a day repeats that load, and tapping a program can
 * open ProgramDetailsActivity.
 */
package com.renmera.air.Fragments.Events;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.renmera.air.Activities.ProgramDetailsActivity;
import com.renmera.air.Adapters.ProgramsHeaderAdapter;
import com.renmera.air.Adapters.ProgramsPayloadAdapter;
import com.renmera.air.BackgroudTask.GetConferencePrograms;
import com.renmera.air.Model.Events.ConferenceProgram;
import com.renmera.air.Model.Events.ListConferenceSession;
import com.renmera.air.Model.Events.ListSessionProgram;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;
import com.renmera.air.Utils.programscheduleHeader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProgramsFragment extends Fragment {
    private final String TAG = ProgramsFragment.class.getSimpleName();

    private GetConferencePrograms getConferencePrograms;
    private OnEventProgramsFetchComplete onEventProgramsFetchComplete;

    private static ProgramsFragment instance;
    /**
     * Argument key for the conference id; the same key carries the id into ProgramDetailsActivity.
     */
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    /**
     * Intent extra key under which the tapped program object is passed to the details activity.
     */
    private final String listsessionprogram = "com.renmera.air.listsessionprogram";

    List<ListSessionProgram> conferenceSession = new ArrayList<>();

    /**
     * Scratch flag that generateListSessionPrograms resets for each session it checks; nothing
     * else reads it.
     */
    private Boolean isEmptyProgram = false;

    @BindView(R.id.recyDate)
    RecyclerView recyDate;
    @BindView(R.id.reMain)
    RelativeLayout reMain;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtMessage)
    TextView txtMessage;
    @BindView(R.id.recyPayload)
    RecyclerView recyPayload;
    @BindView(R.id.reDateHeader)
    RelativeLayout TopDatePanal;
    /**
     * Days of the last successful response, set only in the success callback; header clicks index
     * straight into this list.
     */
    private List<ConferenceProgram> conferencePrograms;
    /**
     * Parallel to conferencePrograms: one session date and one "Day n" label per entry, in
     * response order.
     */
    private List<String> conferenceDate;
    private List<String> conferenceDay;
    private List<ListSessionProgram> listSessionPrograms;
    Unbinder unbinder;
    private StickyRecyclerHeadersDecoration headersDecor;

    private ProgramsHeaderAdapter headerAdapter;
    private ProgramsPayloadAdapter payloadAdapter;

    private String mConferenceId;
    public Date today;
    public SimpleDateFormat format;
    public List<Date> date, datelistnew;
    public List<Integer> postion;
    Boolean showHighlight = false;
    /**
     * positionHeaderHighlight is the day index matched to the current date, with -1 meaning no
     * match. headerPostion is the day loaded first after a fetch.
     */
    int positionHeaderHighlight = 0, headerPostion = 0;

    /**
     * Registration status from the last response, forwarded to the details activity; it is null
     * until a fetch succeeds.
     */
    private Integer DelegateRegisterStatus;
    private String mEventPastorPresent;
    public ProgramsFragment() {
        // Required empty public constructor
    }

    public static ProgramsFragment newInstance() {
        instance = new ProgramsFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_programs, container, false);
        // Binds the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        headerAdapter = new ProgramsHeaderAdapter(getContext());
        recyDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        payloadAdapter = new ProgramsPayloadAdapter(getContext());
        recyPayload.setLayoutManager(layoutManager);
        recyPayload.setHasFixedSize(true);
        recyPayload.setItemAnimator(new DefaultItemAnimator());
        // The sticky-header decoration reads from the same payload adapter, so it has to be
        // invalidated whenever that adapter's data changes, which refreshAssetList does.
        headersDecor = new StickyRecyclerHeadersDecoration(payloadAdapter);
        recyPayload.addItemDecoration(headersDecor);
        recyPayload.setAdapter(payloadAdapter);

        payloadAdapter.setOnItemClickListener(new ProgramsPayloadAdapter.ClickListener() {
            @Override
            public void onItemClick(ListSessionProgram listSessionProgram, View view) {
                // Only programs with a non-empty description or at least one speaker group open
                // the details page; taps on other programs do nothing.
                if (!listSessionProgram.getDescription().equals("") || listSessionProgram.getListProgramSpeakerGroup().size() > 0) {
                    Helper.getInstance().Log_debug(TAG, "Clicked @" + listSessionProgram.getProgramID());
                    Intent speakerDetailsPage = new Intent(getActivity(), ProgramDetailsActivity.class);
                    speakerDetailsPage.putExtra("delegateregisterStatus",DelegateRegisterStatus);
                    speakerDetailsPage.putExtra("timehideflag",listSessionProgram.isHideTimeLable());
                    speakerDetailsPage.putExtra(EVENT_ID_KEY, mConferenceId);
                    speakerDetailsPage.putExtra("pastorpresent",mEventPastorPresent);
                    speakerDetailsPage.putExtra(listsessionprogram, listSessionProgram);
                    // The activity starts the details page, so the result for request code 222
                    // goes to the host activity's onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(speakerDetailsPage,222);
                }
            }
        });

        // The pastor flag is read here so the click handler above can forward it; the arguments
        // are read again below together with the conference id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEventPastorPresent = bundle.getString("pastorpresent");
        }

        onEventProgramsFetchComplete = new OnEventProgramsFetchComplete() {
            @Override
            public void onEventFetchSuccess(String response, com.renmera.air.Model.Events.GetConferencePrograms getConferencePrograms) {
                Helper.getInstance().Log_debug(TAG, "conferenceProgramsResponse");
                // A null bound view means onDestroyView has already unbound the fragment, so a
                // late response is dropped without touching any views.
                if (progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.INVISIBLE);
                conferenceDate = new ArrayList<>();
                conferenceDay = new ArrayList<>();
                conferencePrograms = getConferencePrograms.getResponse().getConferencePrograms();

                datelistnew = new ArrayList<>();
                DelegateRegisterStatus = getConferencePrograms.getResponse().getRegisterStatus();
                today = Calendar.getInstance().getTime();
                // Example: three entries give dates d1, d2, d3 and the labels Day 1, Day 2, Day 3.
                for(int i = 0; i < conferencePrograms.size(); i++) {
                    conferenceDate.add(conferencePrograms.get(i).getSessionDate());
                    conferenceDay.add("Day " + (i+1));
                    Helper.getInstance().Log_debug(TAG, "conferenceDay " + conferencePrograms.get(i).getSessionDate());

                }

                // If parsing fails, the previous value is kept. On the first fetch that value is
                // 0, so day 0 counts as the matched day.
                try {
                    positionHeaderHighlight = Helper.getInstance().isCurrentDateinHeader(conferenceDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // With one day or none, the strip is hidden and its adapter is never set, so
                // header clicks cannot occur.
                if (conferenceDay.size() > 1) {
                    // Adding New Types to Adapter and Displaying them
                    headerAdapter.setProgramsHeaderAdapter(conferenceDay);
                    recyDate.setAdapter(headerAdapter);
                } else {
                    TopDatePanal.setVisibility(View.GONE);
                }

                // The strip scrolls to the matched day when there is one, and otherwise to the
                // last day. For example, with three days and no match, pos is 2.
                int pos = conferenceDate.size() - 1;
                showHighlight = false;
                if (positionHeaderHighlight != -1) {
                    pos = positionHeaderHighlight;
                    showHighlight = true;
                }

                // An empty programme stops here, leaving the strip hidden and the list empty.
                if (conferencePrograms.isEmpty()) {
                    return;
                }
                // The first day loaded comes from getHeaderpostionHeader, separately from the
                // scroll target pos. It is shown with highlighting whenever any day matched
                // today's date.
                headerPostion = programscheduleHeader.getHeaderpostionHeader(conferenceDate);
                headerAdapter.setAdapterPosition(headerPostion);
                // Moving Scroller to specific position
                recyDate.scrollToPosition(pos);
                refreshAssetList(generateListSessionPrograms(conferencePrograms.get(headerPostion).getListConferenceSessions()), showHighlight);
                // The adapter is reattached and the list scrolled to the top, so each load starts
                // at its first program.
                recyPayload.setAdapter(payloadAdapter);
                payloadAdapter.notifyDataSetChanged();
                recyPayload.scrollToPosition(0);
            }

            @Override
            public void onEventFetchFailed(String response) {
                Helper.getInstance().Log_debug(TAG, "Failed");
                // On failure only the spinner is hidden; the list stays empty and no message is
                // shown.
                if(progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        };

        headerAdapter.setOnItemClickListener(new ProgramsHeaderAdapter.ClickListener() {
            @Override
            public void onItemClick(String date, int position, View v) {
                // The highlight flag is passed only when the tapped day is the one matched to
                // today's date.
                Boolean highlightvisibility =  false;
                if(position == positionHeaderHighlight)
                {
                    highlightvisibility = true;
                }
                // position indexes conferencePrograms directly because the day labels were built
                // in the same order.
                refreshAssetList(generateListSessionPrograms(conferencePrograms.get(position).getListConferenceSessions()), highlightvisibility);
                recyPayload.setAdapter(payloadAdapter);
                payloadAdapter.notifyDataSetChanged();
                recyPayload.scrollToPosition(0);
            }
        });

        if(bundle != null) {

            mEventPastorPresent = bundle.getString("pastorpresent");
            mConferenceId = bundle.getString(EVENT_ID_KEY);
            Helper.getInstance().Log_error(TAG , mConferenceId);
            // The task is created only when connected, and the spinner is shown before execute so
            // it is visible while the request runs.
            if(Helper.isConnected(getContext())) {getConferencePrograms = new GetConferencePrograms(getContext(), mConferenceId, onEventProgramsFetchComplete);
                progressBar.setVisibility(View.VISIBLE);
                getConferencePrograms.execute();
            } else {
                // When offline, the content area is hidden and the internet error text is shown
                // instead.
                reMain.setVisibility(View.GONE);
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(R.string.internet_error);
            }
        } else {

            // Without arguments there is no conference id, so no fetch is made and the try-again
            // message is shown.
            reMain.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);
            reMain.setVisibility(View.INVISIBLE);
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(getResources().getString(R.string.try_again_later));
        }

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
        // Unbinding sets the view fields to null, and the fetch callback's null check on
        // progressBar relies on that.
        unbinder.unbind();
    }

    /**
     * Callback the GetConferencePrograms task reports to; the success path uses the bound views
     * and the header adapter.
     */
    public interface OnEventProgramsFetchComplete {
        void onEventFetchSuccess(String response, com.renmera.air.Model.Events.GetConferencePrograms getConferencePrograms);
        void onEventFetchFailed(String response);
    }

    /**
     * Prunes and flattens one day's sessions. First it removes, from the passed list itself, each
     * session whose programs all have an empty title and an empty description, or which has no
     * programs at all. This changes the response data in place. x-- keeps the index on the element
     * that shifts into the removed slot, so consecutive empty sessions are all removed.
     */
    private List<ListSessionProgram> generateListSessionPrograms(List<ListConferenceSession> listConferenceSession) {
        for (int x = 0; x < listConferenceSession.size(); x++){
            isEmptyProgram = true;
            for (int y = 0; y < listConferenceSession.get(x).getListSessionPrograms().size(); y++) {
                if (!listConferenceSession.get(x).getListSessionPrograms().get(y).getSessionTitle().isEmpty() || !listConferenceSession.get(x).getListSessionPrograms().get(y).getDescription().isEmpty()){
                    isEmptyProgram = false;
                    break;
                }
            }

            if (isEmptyProgram){
                Log.d("isEmptyProgram",Integer.toString(x));
                listConferenceSession.remove(x);
                x--;
            }
        }

        List<ListSessionProgram> listSessionProgram = new ArrayList<>();
        int lastHeaderId = 0;
        // Each remaining program gets its session's header text and a header id. The id is the
        // session's own index when that header is non-empty, and otherwise the last such index,
        // starting at 0. Example: sessions [Morning, "", Lunch] give header ids 0, 0, 2. The
        // middle session's programs carry an empty header text. The indices count sessions after
        // pruning.
        for (int j = 0; j < listConferenceSession.size(); j++) {
            for (int k = 0; k < listConferenceSession.get(j).getListSessionPrograms().size(); k++) {
                ListSessionProgram program = listConferenceSession.get(j).getListSessionPrograms().get(k);
                if (!listConferenceSession.get(j).getSessionHeader().equals("")){
                    program.setHeaderId("" + j);
                    lastHeaderId = j;
                }else{
                    program.setHeaderId("" + lastHeaderId);
                }
                program.setHeader(listConferenceSession.get(j).getSessionHeader());
                listSessionProgram.add(program);
                Helper.getInstance().Log_debug(TAG, "Session desc: " + program.getDescription() + " Session header: " + program.getHeader() + " Session header: " + program.getHeaderId());
            }
        }
        Helper.getInstance().Log_debug(TAG, "listSessionProgramssize " + listSessionProgram.size());
        return listSessionProgram;
    }

    /**
     * Swaps the list into the payload adapter on the UI thread, so it is safe to call from the
     * fetch callback. runOnUiThread runs the work at once when already on that thread and posts it
     * otherwise. The fragment must be attached for getActivity() to return an activity.
     */
    public void refreshAssetList(final List<ListSessionProgram> listSessionProgram, final boolean showhighlightHeader) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payloadAdapter.setProgramsPayloadAdapter(listSessionProgram, showhighlightHeader);
                payloadAdapter.notifyDataSetChanged();
                // Headers are invalidated after the data change so the sticky headers follow the
                // newly assigned header ids.
                headersDecor.invalidateHeaders();
            }
        });
    }
}
