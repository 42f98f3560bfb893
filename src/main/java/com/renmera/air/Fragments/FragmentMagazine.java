/*
 * Shows a list of Magazine issues in a zooming RecyclerView carousel, with the title, category and
 * date texts of one issue below it, bookmark and library buttons, and a banner ad. onCreateView
 * builds the callbacks first and then the views, because the carousel adapter is given the click
 * listener while it is built. It then starts a MagazineDeleteTask and the ad load. Each onResume
 * starts a GetMagazineTask that holds mListener; when that listener gets a list, it refills
 * mMagazineArray in place and fills the texts. A click stores the index in itemPosition and starts
 * a MagazineArticleTask, whose success opens a follow-up screen for that issue.
 */
package com.renmera.air.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.Gson;
import com.renmera.air.Activities.BookMarkActivity;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.LibraryActivity;
import com.renmera.air.Activities.MagazineSelectionAcitivity;
import com.renmera.air.Activities.MagazineTOCAcitivity;
import com.renmera.air.Activities.MagazineTabTOC;
import com.renmera.air.Adapters.CarouselAdapter;
import com.renmera.air.Adapters.MagazineCerouselaAdapter;
import com.renmera.air.BackgroudTask.GetMagazineTask;
import com.renmera.air.BackgroudTask.MagazineArticleTask;
import com.renmera.air.BackgroudTask.MagazineDeleteTask;
import com.renmera.air.BackgroudTask.SubscriptionDetailTask;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.Content.Category;
import com.renmera.air.Model.Magazine.Content.MagazineContentResponse;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Carousel.CarouselLayoutManager;
import com.renmera.air.Utils.Carousel.CarouselZoomPostLayoutListener;
import com.renmera.air.Utils.Carousel.CenterScrollListener;
import com.renmera.air.Utils.CerouselController.Carousel;
import com.renmera.air.Utils.CerouselController.CoverFlowCarousel;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.CarouselScrollCallback;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;
import com.renmera.air.Utils.Interfaces.OnMagazineClickListener;
import com.renmera.air.Utils.Interfaces.OnMagazineReadCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Fragment for display MAGAZINE
 */
public class FragmentMagazine extends Fragment implements NetworkConnectionListener {


    private String TAG = FragmentMagazine.class.getSimpleName();
    /**
     * Shared by every instance because it is static; the starting value of currentPage is copied
     * from FIRST_PAGE, so both begin at 0.
     */
    public static int FIRST_PAGE = 0, currentPage = FIRST_PAGE;

    public static final int LOOPS = 1000;

    /**
     * SMALL_SCALE works out to 1.0 - 0.3 = 0.7.
     */
    public static final float BIG_SCALE = 1.0f, DIFF_SCALE = 0.3f,
            SMALL_SCALE = BIG_SCALE - DIFF_SCALE;
    public static FragmentMagazine mainActivityCtx;


    private RecyclerView mRecyclerView;
    private Helper mHelper;
    /**
     * One list instance is shared with both carousel adapters. Code below refills it with clear
     * and addAll instead of assigning a new list, so the adapters keep showing current data.
     */
    private ArrayList<Magazine> mMagazineArray;
    private CarouselLayoutManager layoutManager;

    //Cerousel Components
    private CoverFlowCarousel carousel;
    private MagazineCerouselaAdapter adapter;

    private TextView mTitle_1, mTitle_2, mTitle_3, mCat_1, mCat_2, mCat_3, mMagazineYear, magazine_date_issue;
    private TextToSpeech tts;

    private OnMagazineClickListener mMagazineSelectListener;
    private PublisherAdView mAdView;
    private RelativeLayout adRootView;
    private AccessPreference accesspreference;
    /**
     * Index into mMagazineArray of the issue last clicked. The download callback reads it to
     * decide which issue's extras to send and which issue to mark.
     */
    private int itemPosition = 0;

    //Magazine Libarary Parameters
    private ImageView btn_bookmark, btn_archive;

    private View mDivider;

    private CarouselAdapter mAdapter;
    private RelativeLayout mSynopSysLayout;

    private MagazineContentCallBack magazineContentCallBack;
    private ArrayList<Category_TOC> TOCselctionList;

    public FragmentMagazine() {
        // Required empty public constructor
    }

    private ArrayList<MagazineContentResponse> magazineContentResponsesList;
    /**
     * Replaced in full each time a magazine's articles finish loading through the download
     * callback.
     */
    public ArrayList<ArticlesItem> magazineArticleList;
    private ArrayList<Category> magazineCategoryList;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_magazine,
                container, false);
        // Created before the callbacks run, because the download callback reads the subscription
        // state from it.
        accesspreference = new AccessPreference(getActivity());

        downloadCompletedCallback();
        // Must run before initializeView: initRecyclerView passes mMagazineSelectListener to
        // CarouselAdapter, which would otherwise be given null.
        onMagazineSelect();
        initializeView(view);
        // Builds mListener after the views exist. It is first used by updateDataSet in onResume,
        // which runs after onCreateView returns.
        magazineReadCompleteLisener();
        deleteMagazine();
        loadAd();
        return view;
    }

    /**
     * Builds the shared callback that every click's wrapper forwards to.
     */
    private void downloadCompletedCallback() {
        //----------------- Download Callback-------------//
        magazineContentCallBack = new MagazineContentCallBack() {
            @Override
            public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> articlesItems, String tag) {
                // The list is cleared and refilled rather than replaced, because the field is
                // public and others may hold this instance.
                magazineArticleList.clear();
                magazineArticleList.addAll(articlesItems);
                try {
                    // The adapter is refreshed right after the status change so the carousel
                    // redraws this issue.
                    mMagazineArray.get(itemPosition).setArchive_status("yes");
                    mAdapter.notifyDataSetChanged();
                    Intent i = null;
                    // Tablets always open MagazineTabTOC, whatever the subscription state. Phones
                    // open MagazineTOCAcitivity while the subscription is current and
                    // MagazineSelectionAcitivity once it has expired.
                    if (Helper.isTablet(HomePage.getInstance())) {
                        i = new Intent(getActivity(), MagazineTabTOC.class);
                    } else {
                        if (!accesspreference.isSubscriptionExpired()) {
                            i = new Intent(getActivity(), MagazineTOCAcitivity.class);
                        } else {
                            i = new Intent(getActivity(), MagazineSelectionAcitivity.class);
                        }
                    }
                    Bundle bundle = new Bundle();
                    // These three extras carry no magazine version, unlike the no-subscriber
                    // branch of checkSubscriptionStatuc.
                    bundle.putString("magazineId", mMagazineArray.get(itemPosition).getId());
                    bundle.putString("magazineIssueDate", mMagazineArray.get(itemPosition).getDate());
                    bundle.putString("magazine_image", mMagazineArray.get(itemPosition).getIconImage());
                    i.putExtras(bundle);
                    getActivity().startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                } catch (Exception e) {
                    new Helper(getActivity()).Log_debug("onContentReadCompleteListener", "ERROR *: " + e);
                    e.printStackTrace();
                }


            }


            @Override
            public void onContentReadFailListener(String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void TOCSelectioncallback(ArrayList<Category_TOC> category_tocs, String tag) {

            }


        };
        //----------------------------------------------//
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad view is resumed before the reload so that both the banner and the magazine list
        // are current whenever the page comes back into view.
        mAdView.resume();
        // A new load starts on every resume, so the list is fetched again each time the user comes
        // back to this page.
        updateDataSet();
        mRecyclerView.invalidate();

    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, in the reverse of the resume order.
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroyed with the view, since mAdView belongs to the layout inflated in onCreateView.
        mAdView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private OnMagazineReadCompleteListener mListener;

    /**
     * Finds every view and wires the two buttons. The list field used by the adapter must exist
     * before initRecyclerView runs.
     */
    private void initializeView(View v) {
        mRecyclerView = v.findViewById(R.id.recyclerview);
        mTitle_2 = v.findViewById(R.id.txt_title_2);
        mTitle_1 = v.findViewById(R.id.txt_title_1);
        mTitle_3 = v.findViewById(R.id.txt_title_3);

        mCat_2 = v.findViewById(R.id.txt_cat_2);
        mCat_1 = v.findViewById(R.id.txt_cat_1);
        mCat_3 = v.findViewById(R.id.txt_cat_3);

        adRootView = v.findViewById(R.id.ad_rootView);
        mMagazineYear = v.findViewById(R.id.magazine_date);
        magazine_date_issue = v.findViewById(R.id.magazine_date_issue);
        mAdView = v.findViewById(R.id.ad_view);

        btn_bookmark = v.findViewById(R.id.btn_bookmark);
        btn_archive = v.findViewById(R.id.btn_archive);
        mSynopSysLayout = v.findViewById(R.id.synopsis_layout);

        // Created before initRecyclerView, because the CarouselAdapter is built around this exact
        // list instance.
        mMagazineArray = new ArrayList<>();
        mHelper = new Helper();

        btn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movetoBookmark();
            }
        });

        btn_archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movetoArchive();
            }
        });


        initRecyclerView();
        // These lists are created after the adapter is set up. Nothing in setup reads them, so the
        // order only matters for code that runs later.
        magazineContentResponsesList = new ArrayList<>();
        magazineCategoryList = new ArrayList<>();
        magazineArticleList = new ArrayList<>();
        TOCselctionList = new ArrayList<>();


    }

    private CarouselScrollCallback mCarouselScrollCallback;

    /**
     * Wires the RecyclerView as a carousel. CenterScrollListener reports the position to
     * mCarouselScrollCallback, which updates the texts below on the UI thread.
     */
    private void initRecyclerView() {


        // Updates the bottom details when the carousel is scrolled
        mCarouselScrollCallback = new CarouselScrollCallback() {
            @Override
            public void OnCarouselScrolledListener(final int position) {
                Helper.getInstance().Log_debug("CAROUSEL", "POSITION *: " + position);

                // A TimerTask is used only as a Runnable here. The scroll report may come from
                // outside the UI thread, and views can only be changed on it.
                getActivity().runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {

                        seBottomtitles(position);
                    }
                });

            }
        };


        // The adapter takes mMagazineSelectListener, which must already be set by
        // onMagazineSelect.
        mAdapter = new CarouselAdapter(getActivity(), mMagazineArray, mMagazineSelectListener);
        layoutManager = new CarouselLayoutManager(0);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that content changes do not change its own size, so it can
        // skip remeasuring.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new CenterScrollListener(mCarouselScrollCallback));
    }

    /**
     * The position must be a valid index into mMagazineArray, or get throws
     * IndexOutOfBoundsException. Each text goes through Html.fromHtml, so markup in the magazine
     * fields shows as styled text.
     */
    public void seBottomtitles(int position) {

        mTitle_1.setText(Html.fromHtml(mMagazineArray.get(position).getTitle1()));
        mTitle_2.setText(Html.fromHtml(mMagazineArray.get(position).getTitle2()));
        mTitle_3.setText(Html.fromHtml(mMagazineArray.get(position).getTitle3()));
        mCat_1.setText(Html.fromHtml(mMagazineArray.get(position).getCategory1()));
        mCat_2.setText(Html.fromHtml(mMagazineArray.get(position).getCategory2()));
        mCat_3.setText(Html.fromHtml(mMagazineArray.get(position).getCategory3()));
        mMagazineYear.setText(Html.fromHtml(mMagazineArray.get(position).getDate()));
        // " Issue" is appended before parsing, so a date such as "March 2020" shows as "March 2020
        // Issue".
        magazine_date_issue.setText(Html.fromHtml(mMagazineArray.get(position).getDate() + " Issue"));
    }


    private void movetoBookmark() {
        startActivity(new Intent(getActivity(), BookMarkActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }

    private void movetoArchive() {
        startActivity(new Intent(getActivity(), LibraryActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }


    /**
     * A new AsyncTask always starts in PENDING state, so the check always passes. The task then
     * runs on the shared thread pool, in parallel with the other tasks instead of queued behind
     * them.
     */
    private void deleteMagazine() {
        MagazineDeleteTask mDietDeleteTask = new MagazineDeleteTask(getActivity(), true);
        if (mDietDeleteTask.getStatus() == AsyncTask.Status.PENDING || mDietDeleteTask.getStatus() == AsyncTask.Status.RUNNING) {
            mDietDeleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }


    /**
     * Loading Ad using DoubleClick PublisherAdView
     */


    private void loadAd() {
        // The ad root starts in its layout state. It is hidden when offline or when a load fails,
        // and shown only once an ad has loaded.
        try {
            if (Helper.isConnected(getActivity())) {
                // Width and height come from integer resources, so the banner size can vary by
                // device configuration.
                AdSize adSize = new AdSize(getActivity().getResources().getInteger(R.integer.ad_width), getActivity().getResources().getInteger(R.integer.ad_height));
                mAdView.setAdSizes(adSize);
                PublisherAdRequest request = new PublisherAdRequest.Builder().build();
                mAdView.loadAd(request);

            } else {
                adRootView.setVisibility(View.GONE);
            }

            // The listener is set in both branches. A later call, such as from
            // onNetworkStateChange, replaces it with an equal one.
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

    /**
     * Sets up a second, cover-flow carousel over the same mMagazineArray. It starts at item 0 with
     * 280 by 400 children and spacing 0.5, and a slow-down coefficient of 1. Any exception here is
     * printed, so the calling listener carries on.
     */
    private void setUpCerouselView() {
        try {
            adapter = new MagazineCerouselaAdapter(getActivity(), mMagazineArray, mListener, mMagazineSelectListener);
            carousel.setAdapter(adapter);
            carousel.setSlowDownCoefficient(1);
            carousel.setSpacing(0.5f);
            carousel.setSelection(0);
            carousel.setChildWidth(280);
            carousel.setChildHeight(400);
            carousel.setOnItemSelectedListener(new Carousel.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View parent, final int position) {
                    Helper.getInstance().Log_debug("CEROUSEL", "POSITION : " + position);
                    try {

                        mTitle_1.setText(Html.fromHtml(mMagazineArray.get(position).getTitle1()));
                        mTitle_2.setText(Html.fromHtml(mMagazineArray.get(position).getTitle2()));
                        mTitle_3.setText(Html.fromHtml(mMagazineArray.get(position).getTitle3()));
                        mCat_1.setText(Html.fromHtml(mMagazineArray.get(position).getCategory1()));
                        mCat_2.setText(Html.fromHtml(mMagazineArray.get(position).getCategory2()));
                        mCat_3.setText(Html.fromHtml(mMagazineArray.get(position).getCategory3()));
                        mMagazineYear.setText(Html.fromHtml(mMagazineArray.get(position).getDate()));
                        magazine_date_issue.setText(Html.fromHtml(mMagazineArray.get(position).getDate() + " Issue"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // Consume all touches so the view pager does not react
            getActivity().findViewById(R.id.viewpager).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds a new GetMagazineTask holding mListener. execute() uses AsyncTask's default
     * serial executor, so this load waits behind other tasks started with execute().
     */
    private void updateDataSet() {
        GetMagazineTask mGetDietDownloadTask = new GetMagazineTask(getActivity(), mListener);
        if (mGetDietDownloadTask.getStatus() != AsyncTask.Status.PENDING) {
            if (mGetDietDownloadTask.getStatus() != AsyncTask.Status.RUNNING) {

            }
        }
        mGetDietDownloadTask.execute();


    }


    /**
     * Starts a SubscriptionDetailTask on the serial executor. Among the shown methods, only
     * checksubscriptionStatus calls it, and only for an expired subscription.
     */
    private void mSubscriptionDetails() {
        SubscriptionDetailTask mTask = new SubscriptionDetailTask(getActivity());
        if (mTask.getStatus() != AsyncTask.Status.PENDING) {
            if (mTask.getStatus() != AsyncTask.Status.RUNNING) {

            }
        }
        mTask.execute();
    }

    //MagazineReadCompletedListener Mmethod
    private void magazineReadCompleteLisener() {
        mListener = new OnMagazineReadCompleteListener() {
            @Override
            public void onMagazineReadComplete(String message, ArrayList<Magazine> magazinesArray) {
                // The shared list is refilled in place so both adapters, built around this
                // instance, see the new issues on their next redraw.
                mMagazineArray.clear();
                mMagazineArray.addAll(magazinesArray);
                // The loading dialog is hidden before the empty-list check, so it closes even when
                // no issues arrive.
                mHelper.hideaLoadingDialog();
                mAdapter.notifyDataSetChanged();
                if (mMagazineArray.size() > 0) {
                    Helper.getInstance().Log_debug(TAG, "MAGAZINE IF LIST SIZE : " + mMagazineArray.size());
                    mTitle_2.setVisibility(View.VISIBLE);
                    mTitle_1.setVisibility(View.VISIBLE);
                    mTitle_3.setVisibility(View.VISIBLE);
                    mMagazineYear.setVisibility(View.VISIBLE);
                    Helper.getInstance().Log_debug(TAG, "MAGAZINE getTitle: " + mMagazineArray.get(0).getTitle());
                    // Shows the details of the last clicked position, which is 0 until a magazine
                    // is clicked, or when it lies outside the new list.
                    if (itemPosition >= mMagazineArray.size()) {
                        itemPosition = 0;
                    }
                    mTitle_1.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getTitle1()));
                    mTitle_2.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getTitle2()));
                    mTitle_3.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getTitle3()));
                    mCat_1.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getCategory1()));
                    mCat_2.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getCategory2()));
                    mCat_3.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getCategory3()));
                    mMagazineYear.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getDate()));
                    // Unlike seBottomtitles, " Issue" is appended after Html.fromHtml here.
                    magazine_date_issue.setText(Html.fromHtml(mMagazineArray.get(itemPosition).getDate()) + " Issue");
                    // The cover-flow carousel is set up again on every non-empty list, each time
                    // with a new adapter.
                    setUpCerouselView();


                } else {
                    // With an empty list, only the three titles and the date text are hidden.
                    mTitle_2.setVisibility(View.GONE);
                    mTitle_1.setVisibility(View.GONE);
                    mTitle_3.setVisibility(View.GONE);
                    mMagazineYear.setVisibility(View.GONE);


                }
            }
        };
    }


    //MagazineSelectionCallback
    private void onMagazineSelect() {
        // Each click builds a wrapper around the shared magazineContentCallBack and starts its own
        // download task.
        mMagazineSelectListener = new OnMagazineClickListener() {
            @Override
            public void onMagazineClickListener(int position) {

                // Stored before the task starts because the download callback reads itemPosition
                // to pick the magazine it opens. Each download restores its own position before
                // the shared callback reads it.
                itemPosition = position;
                final int clickedPosition = position;
                // The wrapper captures clickedPosition. When two downloads overlap, such as clicks
                // at 2 and then 5, the one that finishes first sets itemPosition back to its own
                // index before forwarding. Failures and TOC results are forwarded unchanged.
                MagazineContentCallBack clickCallBack = new MagazineContentCallBack() {
                    @Override
                    public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> articlesItems, String tag) {
                        itemPosition = clickedPosition;
                        magazineContentCallBack.onLocalContentReadCompleteListener(articlesItems, tag);
                    }

                    @Override
                    public void onContentReadFailListener(String message) {
                        magazineContentCallBack.onContentReadFailListener(message);
                    }

                    @Override
                    public void TOCSelectioncallback(ArrayList<Category_TOC> category_tocs, String tag) {
                        magazineContentCallBack.TOCSelectioncallback(category_tocs, tag);
                    }
                };
                // Id, date, icon image and version are read now, at click time. Later changes to
                // mMagazineArray do not change what this task downloads.
                MagazineArticleTask mMagazineArticleDownloadTask = new MagazineArticleTask(getActivity(), mMagazineArray.get(position).getId(), mMagazineArray.get(position).getDate(),
                        mMagazineArray.get(position).getIconImage(), mMagazineArray.get(position).getMagazine_version(), clickCallBack);
                // A new task is always PENDING, so this branch always runs. From Honeycomb on it
                // uses the thread pool so downloads run in parallel; older systems fall back to
                // execute().
                if (mMagazineArticleDownloadTask.getStatus() == AsyncTask.Status.PENDING || mMagazineArticleDownloadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        mMagazineArticleDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else
                        mMagazineArticleDownloadTask.execute();
                }
            }
        };
    }


    /**
     * Check for SUBSCRIPTION to grant access articles
     */
    private void checkSubscriptionStatuc(int position) {
        AccessPreference mPreference = new AccessPreference(getActivity());
        Gson gson = new Gson();
        String id = mPreference.getSubscriberId();
        boolean swatch = false;
        String enddate = "";
        // The check is case-insensitive, so any empty id takes this branch.
        if (id.equalsIgnoreCase("")) {
            Intent i = new Intent(getActivity(), MagazineSelectionAcitivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("magazineId", mMagazineArray.get(position).getId());
            bundle.putString("magazineIssueDate", mMagazineArray.get(position).getDate());
            bundle.putString("magazine_image", mMagazineArray.get(position).getIconImage());
            bundle.putString("magazineVersion", mMagazineArray.get(position).getMagazine_version());
            i.putExtras(bundle);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            String jsonString = mPreference.getLoginDetails();
            LoginResponse loginResponse = gson.fromJson(jsonString, LoginResponse.class);

            if (loginResponse.getResponse().getStatus().equals("1")) {
                List<Subscription> list = new ArrayList<Subscription>();
                list.addAll(loginResponse.getResponse().getSubscriptions());
                for (Subscription subscription : list) {
                    // Only the first matching subscription counts, because the loop breaks at it.
                    // When none matches, swatch stays false and no screen opens.
                    if (subscription.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        enddate = subscription.getEndDate();
                        swatch = true;
                        break;
                    }

                }

                if (swatch) {
                    if (new Helper(getActivity()).isSubscriptionEnd(enddate)) {
                        Intent i = new Intent(getActivity(), MagazineSelectionAcitivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("magazineId", mMagazineArray.get(position).getId());
                        bundle.putString("magazineIssueDate", mMagazineArray.get(position).getDate());
                        bundle.putString("magazine_image", mMagazineArray.get(position).getIconImage());
                        i.putExtras(bundle);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                        Toast.makeText(getActivity(), " SUBSCRIPTION EXPIRED", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(getActivity(), MagazineTOCAcitivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("magazineId", mMagazineArray.get(position).getId());
                        bundle.putString("magazineIssueDate", mMagazineArray.get(position).getDate());
                        bundle.putString("magazine_image", mMagazineArray.get(position).getIconImage());
                        // The TOC screen is told to start at scroll position 0.
                        bundle.putInt("scroll_to", 0);
                        i.putExtras(bundle);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    }
                }

            }
        }
        // This runs on every path, including when no screen opened. It refreshes the cover-flow
        // adapter, not mAdapter.
        mMagazineArray.get(position).setArchive_status("yes");
        adapter.notifyDataSetChanged();
    }

    private AccessPreference mPreference;

    /**
     * Follows the same login and region matching as checkSubscriptionStatuc but opens no screen.
     * It only fetches subscription details again and shows a toast once the matched subscription
     * has ended. An empty subscriber id or a login status other than "1" does nothing.
     */
    private void checksubscriptionStatus() {
        mPreference = new AccessPreference(getActivity());
        Gson gson = new Gson();
        String id = mPreference.getSubscriberId();
        boolean swatch = false;
        String enddate = "";
        if (!id.equalsIgnoreCase("")) {
            String jsonString = mPreference.getLoginDetails();
            LoginResponse loginResponse = gson.fromJson(jsonString, LoginResponse.class);

            if (loginResponse.getResponse().getStatus().equals("1")) {
                List<Subscription> list = new ArrayList<Subscription>();
                list.addAll(loginResponse.getResponse().getSubscriptions());
                for (Subscription subscription : list) {
                    if (subscription.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        enddate = subscription.getEndDate();
                        swatch = true;
                        break;
                    }

                }

                if (swatch) {
                    if (new Helper(getActivity()).isSubscriptionEnd(enddate)) {
                        mSubscriptionDetails();
                        Toast.makeText(getActivity(), "Subscription Expired", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }


    }

    /**
     * Writes the first issue's region ID back unchanged, so the data stays the same and the effect
     * is the notifyDataSetChanged redraw of the RecyclerView carousel. An empty list makes get(0)
     * throw, which is caught and printed.
     */
    public void reFreashCerousel() {
        try {
            String id = mMagazineArray.get(0).getRegionID();
            mMagazineArray.get(0).setRegionID(id);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onNetworkStateChange(boolean isConnected) {
        loadAd();
    }

}
