/*
 * Shows a conference's sponsors in a list, fetched in the background for the conference id passed
 * in the fragment arguments. onCreateView binds the views and builds two listeners: one opens
 * SponsorsWebview for a tapped sponsor, the other receives the fetch result. It then starts
 * GetConferenceSponsorTask only when the device is connected, and otherwise shows an internet
 * error. The result listener hides the spinner and either fills the RecyclerView or shows the
 * no-data or error text. ButterKnife releases the views in onDestroyView, so a result that arrives
 * later finds pdLoading null and returns early.
 */
package com.renmera.air.Fragments.Events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.renmera.air.Activities.SponsorsWebview;
import com.renmera.air.Adapters.SponsorsAdapter;
import com.renmera.air.BackgroudTask.GetConferenceSponsorTask;
import com.renmera.air.Model.Events.ConferenceSponsor;
import com.renmera.air.Model.Events.GetConferenceSponsors;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.onSponsoronClickListner;

import java.util.List;

public class SponsorsFragment extends Fragment {
    Unbinder unbinder;
    /**
     * Holds the object made by the latest newInstance call, and is set back to null in onDestroy.
     */
    private static SponsorsFragment instance = null;
    private final String TAG = SponsorsFragment.class.getSimpleName();
    /**
     * Key for the sponsor URL extra; the other keys name the conference id argument and the HTML
     * detail extra sent to SponsorsWebview.
     */
    private String SPONSORS_URL_TAG = "com.renmera.air.sponsors_url";
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    private final String PAGEFORMAT_KEY = "com.renmera.air.pageformat";
    private final String SPONSORS_HTMLDETAIL = "com.renmera.air.htmldetail";
    EditText edtSearchOrders;
    @BindView(R.id.recList)
    RecyclerView recList;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.txt_no_data)
    TextView txtNoData;
    @BindView(R.id.pdLoading)
    ProgressBar pdLoading;
    @BindView(R.id.reMain)
    RelativeLayout reMain;
    /**
     * Set to the last task result; on success mConferenceSponsorList and mSponsorsAdapter are
     * built from it.
     */
    private GetConferenceSponsors mConferenceSponsors;
    private List<ConferenceSponsor> mConferenceSponsorList;
    private SponsorsAdapter mSponsorsAdapter;
    private onSponsoronClickListner sponsoronClickListner;
    private String mConferenceId;


    public SponsorsFragment() {
        // Required empty public constructor
    }

    /**
     * Each call replaces the static instance. No arguments are set here, yet onCreateView reads
     * the conference id from getArguments(), so the caller must supply them.
     */
    public static SponsorsFragment newInstance() {
        instance = new SponsorsFragment();
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sponsors, container, false);
        unbinder = ButterKnife.bind(this, view);

        final Bundle bundle = getArguments();

        mConferenceId = bundle.getString(EVENT_ID_KEY);

        // The list container stays hidden until a non-empty result arrives.
        reMain.setVisibility(View.GONE);

        sponsoronClickListner = new onSponsoronClickListner() {
            @Override
            public void clicked(String url, String sponsorname, String html) {
                Intent intent = new Intent(getActivity(), SponsorsWebview.class);
                intent.putExtra(EVENT_ID_KEY, mConferenceId);
                intent.putExtra("Headdername", sponsorname);
                // Inline HTML wins: when html is non-empty only the HTML extra is sent, otherwise
                // only the URL extra.
                if (TextUtils.isEmpty(html)) {
                    intent.putExtra(SPONSORS_URL_TAG, url);
                } else {
                    intent.putExtra(SPONSORS_HTMLDETAIL, html);
                }

                // Starting from the host activity with request code 222 sends the result to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 222);
            }
        };
        OnEventSponsorFetchComplete mListener = null;
        try {
            // Both callbacks change the bound views, so they do nothing if the view has been
            // unbound by the time the task reports back.
            mListener = new OnEventSponsorFetchComplete() {
                @Override
                public void onEventMenuFetchSuccess(String status, GetConferenceSponsors data) {

                    Helper.getInstance().Log_debug(TAG, "Success");
                    if (pdLoading == null) return;
                    pdLoading.setVisibility(View.GONE);

                    mConferenceSponsors = data;

                    // The list is shown only when the response has at least one sponsor; a null
                    // result or an empty list shows the no-data text.
                    if (mConferenceSponsors != null && mConferenceSponsors.getResponse().getConferenceSponsors().size() > 0) {
                        mConferenceSponsorList = mConferenceSponsors.getResponse().getConferenceSponsors();

                        mSponsorsAdapter = new SponsorsAdapter(mConferenceSponsorList, getContext(), sponsoronClickListner);
                        // A new vertical layout manager and adapter are set on each successful
                        // result, replacing any earlier ones.
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity().getApplicationContext());
                        recList.setLayoutManager(llm);
                        recList.setItemAnimator(new DefaultItemAnimator());
                        recList.setAdapter(mSponsorsAdapter);
                        mSponsorsAdapter.notifyDataSetChanged();
                        reMain.setVisibility(View.VISIBLE);
                    } else {
                        txtNoData.setVisibility(View.VISIBLE);
                        reMain.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onEventMenuFetchFailed(String message) {
                    Helper.getInstance().Log_debug(TAG, "Failed");
                    if (pdLoading == null) return;
                    pdLoading.setVisibility(View.GONE);
                    // The message passed in is not shown; the failure path always displays the
                    // try-again text.
                    reMain.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                    txtError.setText(R.string.try_again_later);

                }
            };

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bundle != null) {

            mConferenceId = bundle.getString(EVENT_ID_KEY);

            Helper.getInstance().Log_error(TAG, mConferenceId);
            // The task reports back through mListener, which stays null if building it threw
            // above.
            final GetConferenceSponsorTask getConferenceSponsorTask = new GetConferenceSponsorTask(getContext(), mListener, mConferenceId);
            if (Helper.isConnected(getContext())) {
                getConferenceSponsorTask.execute();
                // The spinner is shown only when a fetch really starts.
                pdLoading.setVisibility(View.VISIBLE);

            } else {
                // When offline no task is started, so the spinner never appears and only the
                // internet error is shown.
                reMain.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(R.string.internet_error);
            }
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
        // Sets the bound views to null; callbacks from a task still running check pdLoading to
        // stop touching them.
        unbinder.unbind();
    }

    /**
     * Results contract for GetConferenceSponsorTask. On success it passes the status "Success"
     * together with the parsed response.
     */
    public interface OnEventSponsorFetchComplete {
        /**
         * data may be null, which the fragment treats the same as an empty sponsor list.
         */
        void onEventMenuFetchSuccess(String status, GetConferenceSponsors data);

        void onEventMenuFetchFailed(String message);
    }

    /**
     * Hides the soft keyboard for the window that holds view; context is used only to get the
     * input method service.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
