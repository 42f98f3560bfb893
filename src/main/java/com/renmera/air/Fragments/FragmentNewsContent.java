/*
 * Shows one news page as a scrolling list, with a 3-column grid on tablets, built from the page
 * name, head, type, template and free flag that newInstance stores in the arguments. onCreateView
 * builds the listeners and views, requests two banner ads and starts a GetNewsTask; its results
 * come back through mListener, which rebuilds newsDetailArray with ad rows inserted, fills a large
 * header from the first article when it has an image or video, and then fetches breaking news.
 * Scrolling collapses the parent's tab bar and the top ad bar through the static mToolbarOffset,
 * and reaching the last row appends a loader row and fetches the next page. Tapping an article
 * opens the detail screen and records the article as read through the app's content provider.
 */
package com.renmera.air.Fragments;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Activities.NewsDetailActivity;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.Activities.SubscriptionActivity;
import com.renmera.air.Adapters.NewsContentpageAdapter;
import com.renmera.air.Adapters.NewsTabContentpageAdapter;
import com.renmera.air.BackgroudTask.GetBreakingNews;
import com.renmera.air.BackgroudTask.GetNewsTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.renmera.air.Utils.Interfaces.OnActionCompleteListener;
import com.renmera.air.Utils.Interfaces.OnDialogEventListener;
import com.renmera.air.Utils.Interfaces.OnNewsClickListener;
import com.renmera.air.Utils.Interfaces.OnNewsReadCompleteListener;
import com.renmera.air.Utils.Interfaces.ReadStatusChangeListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnDialogEventListener so a SubscriptionDialogFragment shown with this fragment as its
 * target can route login and subscribe taps back here. It implements ReadStatusChangeListener so
 * that HomePage, where onAttach registers it, can call onNewsRead.
 */
public class FragmentNewsContent extends Fragment implements OnDialogEventListener, ReadStatusChangeListener {


    private RecyclerView mRecyclerView;
    private NewsContentpageAdapter mAdapter = null;
    private NewsTabContentpageAdapter mTabAdapter = null;
    private ViewPager mPager;
    private LinearLayoutManager layoutManager;
    private AccessPreference mPreference;
    private OnNewsReadCompleteListener mListener;
    private ImageView mNewsImage;
    private Space recyclerviewSpacer;
    private RelativeLayout content_root_layout;
    private TextView mHeaderTitleTxt, mHeaderDesc;
    private LinearLayout titleLinear;
    private RelativeLayout homeTablayout;
    private TextView headerTitle, headerDate, headerSubtitle;
    private StickyRecyclerHeadersDecoration headersDecor;
    private LinearLayout gradientBG;
    private Helper mHelper;
    private ImageView mContentReadImage;
    private SwipeRefreshLayout swipeContainer;
    public String PageName;
    /**
     * These values are filled from the arguments in onCreateView. PageTilte copies PageHead, and
     * PageCategory is always empty here.
     */
    private String PageHead, PageType, PageTemplate, PageTilte, PageCategory, isFree;
    /**
     * isTablet is set once in initializeView. isLoadFromSplash stays true only until the first
     * onResume.
     */
    private boolean isTablet = false, isLoadFromSplash = true;
    private boolean isLogin = false;
    private Gson mGson = new Gson();
    /**
     * The single list behind whichever adapter is in use. The code changes it in place (clear,
     * addAll, remove) and then notifies the adapter that was built with it.
     */
    private ArrayList<NewsHomeModel> newsDetailArray;
    private OnNewsClickListener mNewsClickListener;
    /**
     * Blocks a second load-more while one is in flight. The scroll listeners set it after calling
     * loadmore, and the "loadeMore" branch of mListener clears it.
     */
    private boolean loading = false;
    private TextView txt_breakkNews, mEptytext;
    private RelativeLayout breakingNewsView;
    private ImageView playImage;
    /**
     * Becomes true after the first successful breaking-news response. After that, later list loads
     * skip the breaking-news request.
     */
    private boolean isBreakingNewsCalled = false;
    /**
     * Read only by a log line in the video-thumbnail listener in setHeader.
     */
    private int position = 1;
    private OnAPIfinishListener mAPIfinishListener;
    private Bundle bundle;
    private PublisherAdView mAdView;
    private RelativeLayout adRootView;
    private RelativeLayout adRootViewTop;

    private OnActionCompleteListener mActionCompleteListener;
    /**
     * The parent fragment, cast in onCreateView. It is told "Completed" after every non-empty
     * load.
     */
    private OnNewsReadCompleteListener mLoadComplete;
    private PublisherAdView mTopView;
    private PublisherAdView NEWS_TOP_AD;
    private AppBarLayout appBarLayout;
    /**
     * Stores the five strings under the keys that onCreateView reads back. The key strings in both
     * places must stay identical.
     */
    public static final FragmentNewsContent newInstance(String PageName, String PageHead, String PageType, String pageTemplate, String isFreeStr) {
        FragmentNewsContent fragment = new FragmentNewsContent();
        Bundle bdl = new Bundle();
        bdl.putString("pageName", PageName);
        bdl.putString("pageHead", PageHead);
        bdl.putString("pageType", PageType);
        bdl.putString("pageTemplate", pageTemplate);
        bdl.putString("isFree", isFreeStr);
        Log.i("cdsevfsdetitle", "" + PageName);
        fragment.setArguments(bdl);
        return fragment;
    }


    /**
     * Obtains the Helper singleton early, because onCreateView shows its loading dialog through
     * mHelper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = Helper.getInstance();
        Helper.getInstance().Log_debug("RESUME","CREATE");
    }

    /**
     * The host must be HomePage, because any other context fails the cast with ClassCastException.
     * Registering here is what lets HomePage call onNewsRead on this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((HomePage)(context)).mReadStatusChangeListener = this;
        Helper.getInstance().Log_debug("RESUME","ATTACH");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation only clears the flag. Every later resume only writes a
        // log line.
        if (isLoadFromSplash == false) {
            Helper.getInstance().Log_debug("RESUME","RESUME");
        } else {
            isLoadFromSplash = false;
        }
    }
    /**
     * Order matters here. The listeners must exist before initializeView builds the adapters with
     * mNewsClickListener. loadAd needs the ad views that initializeView looks up. mListener and
     * mAPIfinishListener must be set before any updateDataSet or breaking-news call uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_news_content, container, false);
        bundle = this.getArguments();
        PageName = bundle.getString("pageName");
        PageHead = bundle.getString("pageHead");
        PageType = bundle.getString("pageType");
        Log.i("cdsevfsde", "" + PageName);
        PageTemplate = bundle.getString("pageTemplate");
        isFree = bundle.getString("isFree");
        PageTilte = PageHead;
        PageCategory = "";
        // The dialog is hidden again inside mListener once a result arrives.
        mHelper.showLoadingDialog(getActivity());
        mPreference = new AccessPreference(getActivity());
        // The parent fragment must implement OnNewsReadCompleteListener, or this cast throws.
        mLoadComplete = (OnNewsReadCompleteListener) getParentFragment();
        newsClickListener();
        initializeView(v);
        loadAd();
        loadDataset(v);
        OnApiFinish();

        // Tag pages get an extra fetch with status true. The branch below still starts its own
        // fetch, so a tag page starts two tasks.
        if (PageType.equalsIgnoreCase("tag")) {
            Log.d("FragmentNewsPageType", PageName);
            updateDataSet(true, false, "", "");
        }
        // FragmentNewsHome holds a static marker of how the screen was opened. When the marker is
        // "push_intent" it is reset to empty, so only the first content fragment created after a
        // push fetches with status true. Any other value, or an empty one, fetches with status
        // false.
        if(!TextUtils.isEmpty(FragmentNewsHome.getFrom_activiry())) {
            if (FragmentNewsHome.getFrom_activiry().equalsIgnoreCase("push_intent")) {
                FragmentNewsHome.setFrom_activiry("");
                updateDataSet(true, false, "", "");
            } else {
                updateDataSet(false, false, "", "");
            }
        }else {
            updateDataSet(false, false, "", "");
        }
        return v;
    }

    /**
     * Each call builds a new GetNewsTask. A freshly constructed AsyncTask is always PENDING, so
     * the status check passes and exactly one task runs per call. The results arrive through
     * mListener, whose type string decides between replacing the list and appending to it.
     */
    private void updateDataSet(boolean status, boolean isLoadMore, String issueNumber, String lastArticleID) {

        GetNewsTask newsTask = new GetNewsTask(getActivity(), mListener, PageName, PageHead, PageType, PageTemplate, issueNumber, status, isLoadMore, isFree, lastArticleID);
        if (newsTask.getStatus() == AsyncTask.Status.PENDING || newsTask.getStatus() == AsyncTask.Status.RUNNING) {
            newsTask.execute();
            // The dialog is shown again even though onCreateView already showed it. The hide calls
            // in mListener close it.
            mHelper.showLoadingDialog(getActivity());
        }
    }

    /**
     * The snackbar is anchored on mRecyclerView, so this works only after initializeView has run.
     * It uses the blue header colour as background and white text.
     */
    public void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar
                .make(mRecyclerView, msg, Snackbar.LENGTH_SHORT);

        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.header_title_blue_color));

        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    public void loadAd() {
        try {
            // Connectivity is checked against the HomePage instance, not this fragment's activity.
            // When offline, no ad request is made and both ad containers are hidden at once.
            if (Helper.isConnected(HomePage.getInstance())) {

                // Both ad views get the same fixed size, read from integer resources.
                mAdView.setAdSizes(new AdSize(getActivity().getResources().getInteger(R.integer.ad_width),
                        getActivity().getResources().getInteger(R.integer.ad_height)));
                mTopView.setAdSizes(new AdSize(getActivity().getResources().getInteger(R.integer.ad_width),
                        getActivity().getResources().getInteger(R.integer.ad_height)));

                // A single request object is used for both the top and bottom ad loads.
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

                mTopView.loadAd(adRequest);
                mAdView.loadAd(adRequest);
            } else {
                adRootView.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.GONE);
            }
            // The listeners keep visibility in step with each ad's outcome. A failed bottom ad
            // hides adRootView, and a failed top ad hides the whole appBarLayout. Success shows
            // the matching container again.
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
            mTopView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    appBarLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    appBarLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception E) {
            // Any exception, such as one from calling this before the views are looked up, is
            // printed and swallowed. Ad visibility then stays as the layout left it.
            E.printStackTrace();
        }
    }

    public static Boolean showAd=false;
    /**
     * mToolbarOffset is static, so this resets the collapse state shared by every instance. The
     * next scroll then starts with the tab bar fully shown.
     */
    public static void resetToolbarOffset() {
        mToolbarOffset = 0;
    }
    private void initializeView(View v) {

        // Takes the action-complete callback from HomePage's static activity reference. It must
        // implement OnActionCompleteListener.
        mActionCompleteListener = (OnActionCompleteListener) HomePage.mActivity;
        mAdView = v.findViewById(R.id.ad_view);
        adRootViewTop = v.findViewById(R.id.ad_view_relative);

        mTopView = v.findViewById(R.id.ad_view_top);
        appBarLayout = v.findViewById(R.id.appBarLayout);

        mEptytext = v.findViewById(R.id.txt_empty);
        adRootView = v.findViewById(R.id.ad_rootView);
        txt_breakkNews = v.findViewById(R.id.breakkNews);
        breakingNewsView = v.findViewById(R.id.breakingNewsView);

        txt_breakkNews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A TextView marquee only scrolls while the view is selected, so the breaking-news ticker
        // needs this together with single-line mode.
        txt_breakkNews.setSelected(true);
        txt_breakkNews.setSingleLine(true);
        txt_breakkNews.setText("");

        swipeContainer = v.findViewById(R.id.swipeContainer);
        // The refresh spinner scales in and comes to rest 300 px from the top, clear of the header
        // area.
        swipeContainer.setProgressViewOffset(true,0,300);
        swipeContainer.setColorSchemeResources(R.color.base_gray, R.color.baseRed, R.color.header_title_blue_color, R.color.baseRed);
        // Pull-to-refresh reloads both ads and the first page with status true. The spinner is
        // stopped only in mListener, via setRefreshing(false).
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAd();
                updateDataSet(true, false, "", "");

            }
        });

        // The device check picks the layout once. Tablets get the grid adapter, and phones get the
        // linear adapter plus the phone scroll listener.
        if (Helper.isTablet(getActivity())) {
            isTablet = true;
            tabviewInitializer(v);

        } else {
            isTablet = false;
            phoneviewInitializer(v);
        }
    }

    private void phoneviewInitializer(View v) {

        mRecyclerView = v.findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        newsDetailArray = new ArrayList<>();
        // The adapter gets the click listener, so newsClickListener() must already have run.
        mAdapter = new NewsContentpageAdapter(getActivity(), newsDetailArray, mNewsClickListener);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        gradientBG = v.findViewById(R.id.background_gradient);
        gradientBG.setBackgroundResource(R.drawable.header_gradient_backgrond_tab);

        // Handles three jobs on phones: a parallax header at the top, collapsing the bars further
        // down, and triggering load-more at the end of the list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with row 0 visible, both bars are snapped fully back into
                // view. This clears any leftover partial translation.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        FragmentNewsHome.setTranslationY(0);
                        appBarLayout.setTranslationY(0);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // While row 0 is visible, the header layer moves at half the row's speed. For
                    // example, a row top of -200 px puts content_root_layout at y -100. setHeader
                    // is the field set by mListener, true only when a header was built.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(0);
                        int top = 0;
                        View view = holder.itemView;
                        if (view != null) {
                            top = view.getTop();
                        }
                        if (setHeader) {
                            content_root_layout.setY(top * 0.5f);
                        }
                    } else {

                        // The offset is clamped before use and changed after use, so each
                        // translation lags one event. Example with a tab height of 120: offset 100
                        // and dy 50 translates by -100, the offset becomes 150, and the next event
                        // clamps it to 120.
                        clipToolbarOffset();
                        FragmentNewsHome.setTranslationY(-mToolbarOffset);
                        appBarLayout.setTranslationY(-mToolbarOffset);

                        // dy is added only while it can still move the offset in its direction.
                        // Scrolling down adds below the tab height, and scrolling up subtracts
                        // above zero.
                        if ((mToolbarOffset < FragmentNewsHome.getTabHeight() && dy > 0) || (mToolbarOffset > 0 && dy < 0)) {
                            mToolbarOffset += dy;

                        }
                    }
                    // Load-more fires when the last visible position is the last index of the
                    // list. For example, size 25 with last visible position 24. loadmore receives
                    // size as the insert point, plus that row's issue number and news id.
                    int totalItemCount = newsDetailArray.size();

                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int visibleItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();


                    Log.d("loadmoretotal", Integer.toString(totalItemCount));
                    Log.d("loadmoretitle", newsDetailArray.get(lastVisibleItem).getNewsTitile());
                    Log.d("loadmorelast", Integer.toString(lastVisibleItem));

                    if (!loading) {
                        if (totalItemCount == (lastVisibleItem + 1)) {

                            {
                                // Rows without an issue number never trigger paging, so a list
                                // ending in such a row stops loading more.
                                if (newsDetailArray.get(lastVisibleItem).getIssueNumber() != null) {
                                    loadmore(lastVisibleItem + 1, newsDetailArray.get(lastVisibleItem).getIssueNumber().toString(), newsDetailArray.get(lastVisibleItem).getNewsID());
                                    loading = true;
                                    Log.d("loadmore", newsDetailArray.get(lastVisibleItem).getIssueNumber().toString());

                                }
                            }

                        }
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Failures while scrolling are only printed, so a bad index or missing view
                    // never interrupts scrolling.
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Pixels by which the tab bar and top ad bar are pushed up, kept between 0 and the tab height.
     * Being static, it is shared by all instances and reset through resetToolbarOffset.
     */
    private static int mToolbarOffset = 0;

    /**
     * Clamps the offset into [0, tab height]. With a tab height of 120, 135 becomes 120 and -8
     * becomes 0.
     */
    private void clipToolbarOffset() {

        if (mToolbarOffset > FragmentNewsHome.getTabHeight()) {
            mToolbarOffset = FragmentNewsHome.getTabHeight();
        } else if (mToolbarOffset < 0) {
            mToolbarOffset = 0;
        }

    }

    /**
     * Called only when the last visible position is the last row, so insertAt equals
     * newsDetailArray.size() and the placeholder is appended at the end. The placeholder must stay
     * the last row, because the "loadeMore" callback removes the last element before appending the
     * new page.
     */
    private void loadmore(int insertAt, String issuenumer, String lastid) {
        // Only logs the paging cursor. The placeholder row below is built with empty text fields
        // and isFree copied from the page.
        Log.d("loadmorearticle_id", issuenumer);
        Log.d("loadmorelastArticleID", lastid);
        ArrayList<NewsHomeModel> tempArrayList = new ArrayList<NewsHomeModel>();
        // Loader placeholder row with view type LOADER_TYPE, so the tablet grid spans it across all
        // three columns.
        tempArrayList.add(new NewsHomeModel("", "", "", "", LOADER_TYPE, 1, false, "12", PageTilte, PageCategory, "", 0, "", "", "", "", "", "", "", isFree, ""));
        // Appending at insertAt equals adding at the end, which keeps the loader as the last row.
        newsDetailArray.addAll(insertAt, tempArrayList);
        Log.d("loadmoretotal", Integer.toString(newsDetailArray.size()));

        // The adapter is chosen by a fresh device check here, not by the isTablet field.
        if (Helper.isTablet(getActivity())) {
            mTabAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Requests the next page with status false, isLoadMore true and the last row's issue
        // number and id. The loader is removed in the "loadeMore" branch of mListener.
        updateDataSet(false, true, issuenumer, lastid);

    }

    /**
     * Fills the header views that sit outside the list from newsDetailArray.get(0). It is called
     * only from mListener, when the first item has an image or video.
     */
    private void setHeader(View v) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The header is as wide as the screen in pixels.
        int width = displaymetrics.widthPixels;

        content_root_layout = v.findViewById(R.id.content_root_layout);
        mHeaderTitleTxt = v.findViewById(R.id.header_content_row_title);
        mHeaderDesc = v.findViewById(R.id.header_row_dec);
        mNewsImage = v.findViewById(R.id.header_row_image);
        mContentReadImage = v.findViewById(R.id.content_row_readimage);
        playImage = v.findViewById(R.id.play_img);
        titleLinear = v.findViewById(R.id.title_linear);
        titleLinear.setVisibility(View.VISIBLE);

        int headerheight = gradientBG.getLayoutParams().height;
        // Height comes from the width at the fixed ratio 307/545, with integer division. For
        // example, width 1090 gives 1090 * 307 / 545 = 614.
        headerheight = width * 307 / 545;

        // The gradient, play overlay, image and title block all get the same width and height, so
        // they stack exactly over one another.
        gradientBG.getLayoutParams().height = headerheight;
        gradientBG.getLayoutParams().width = width;


        playImage.getLayoutParams().height = headerheight;
        playImage.getLayoutParams().width = width;

        mNewsImage.getLayoutParams().height = headerheight;
        mNewsImage.getLayoutParams().width = width;

        titleLinear.getLayoutParams().height = headerheight;
        titleLinear.getLayoutParams().width = width;

        gradientBG.setVisibility(View.VISIBLE);

        // The read marker on the header follows the first item's read status. movetoDetailPage
        // also turns it on after a header tap.
        if (newsDetailArray.size() > 0) {
            if (newsDetailArray.get(0).isReadStatus()) {
                mContentReadImage.setVisibility(View.VISIBLE);
            } else {
                mContentReadImage.setVisibility(View.GONE);
            }
        }

        Log.d("title", newsDetailArray.get(0).getNewsTitile());
        Log.d("articleId", newsDetailArray.get(0).getNewsID());
        Log.d("image", newsDetailArray.get(0).getNewsImage());
        Log.d("video", newsDetailArray.get(0).getVideo_url());

        // A non-empty image URL is loaded with Glide, using the placeholder both while loading and
        // on error. A null or empty URL shows the placeholder directly.
        final String calImageUrl = newsDetailArray.get(0).getNewsImage();
        if (calImageUrl != null) {
            if (calImageUrl.length() > 0) {
                String url = Uri.parse(calImageUrl).buildUpon().build().toString();
                mNewsImage.setVisibility(View.VISIBLE);

                Glide.with(getContext())
                        .load(calImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR " + e);
                                // Returning false from a Glide RequestListener leaves Glide to set
                                // the error drawable itself, so these callbacks only log.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                                Helper.getInstance().Log_debug("IMAGE_@", "onResourceReady" + isFromMemoryCache);
                                return false;
                            }
                        })
                        .into(mNewsImage);
            } else {
                mNewsImage.setImageResource(R.drawable.placeholder);
            }
        } else {
            mNewsImage.setImageResource(R.drawable.placeholder);
        }
        // When a video URL exists, the play overlay is shown and a thumbnail URL is built from the
        // video id. Glide clears an earlier request on the same ImageView, so this thumbnail takes
        // over from the article image.
        if (newsDetailArray.get(0).getVideo_url() != null && !newsDetailArray.get(0).getVideo_url().equalsIgnoreCase("")) {
            Log.d("getVideo_url", newsDetailArray.get(0).getVideo_url());
            mNewsImage.setVisibility(View.VISIBLE);
            playImage.setVisibility(View.VISIBLE);
            String videoid = Helper.getInstance().filterVideoId(newsDetailArray.get(0).getVideo_url());
            Helper.getInstance().Log_error("IMAGE_@", "IMAGE video_id" + videoid + " @0");
            String thumbnailUrl = "https://img.youtube.com/vi/" + videoid + "/mqdefault.jpg";

            Glide.with(getContext())
                    .load(thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR" + e + " kjhg" + isFirstResource);
                            Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR" + e + " @0");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                            Helper.getInstance().Log_debug("IMAGE_@", "onResourceReady" + isFromMemoryCache);
                            Helper.getInstance().Log_debug("IMAGE_@", "onResourceReady @" + position);
                            return false;
                        }
                    })
                    .into(mNewsImage);
        }

        // The title is rendered bold through Html.fromHtml.
        String num = "<b>" + newsDetailArray.get(0).getNewsTitile() + " </b>";
        mHeaderTitleTxt.setText(Html.fromHtml(num));
        String headerHtml;
        // Shows the date in grey, a "|" separator, and then the header title in the accent colour.
        headerHtml = "<font color=#a1a0a0>" + newsDetailArray.get(0).getHeaderdateString() + " | </font> <font color=" + getContext().getResources().getColor(R.color.colorAccent) + ">" + newsDetailArray.get(0).getHeadertitle() + "</font>";
        // Only when the subtitle equals "AIR Plus", ignoring case, and a subcategory is present,
        // the subcategory is appended after " - ".
        if (newsDetailArray.get(0).getHeaderSubTitle().equalsIgnoreCase("AIR Plus") && !TextUtils.isEmpty(newsDetailArray.get(0).getNewsSubCategory())) {
            headerHtml = "<font color=#a1a0a0>" + newsDetailArray.get(0).getHeaderdateString() + " | </font> <font color=" + getContext().getResources().getColor(R.color.colorAccent) + ">" + newsDetailArray.get(0).getHeadertitle() + " - " + newsDetailArray.get(0).getNewsSubCategory() + "</font>";
        }
        mHeaderDesc.setText(Html.fromHtml(headerHtml));


    }

    /**
     * True once setHeader(View) has filled the header, false when the first item has no image or
     * video. It stays null until the first load returns. Java keeps fields and methods apart, so
     * it can share the method's name.
     */
    private Boolean setHeader;

    /**
     * Tablet setup. The local layoutManager hides the field of the same name, which is assigned
     * only on phones, so the scroll listener here works with this grid manager.
     */
    private void tabviewInitializer(View v) {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView = v.findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        newsDetailArray = new ArrayList<>();
        mTabAdapter = new NewsTabContentpageAdapter(getActivity(), newsDetailArray, mNewsClickListener, PageTemplate);
        // With the "Standard" template, row 0 spans all 3 columns when it has an image or video
        // (the header row), and otherwise takes one cell. Other rows span 3 only when they are
        // top-ad or loader rows, and otherwise sit three to a line. Any other template makes every
        // row full width, which gives a single column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (PageTemplate.equalsIgnoreCase("Standard")) {
                    switch (position) {
                        case 0:
                            if (!newsDetailArray.get(0).getNewsImage().isEmpty() || !newsDetailArray.get(0).getVideo_url().isEmpty()) {
                                return 3;
                            } else {

                                return 1;
                            }
                        default:
                            if (mTabAdapter.getItemViewType(position) == NEWS_TYPE_TOP_AD_1 || mTabAdapter.getItemViewType(position) == NEWS_TYPE_TOP_AD_2 || mTabAdapter.getItemViewType(position) == NEWS_TYPE_TOP_AD_3 || mTabAdapter.getItemViewType(position) == LOADER_TYPE) {

                                return 3;
                            } else {

                                return 1;
                            }

                    }

                } else {

                    return 3;
                }
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mTabAdapter);
        gradientBG = v.findViewById(R.id.background_gradient);
        gradientBG.setBackgroundResource(R.drawable.header_gradient_backgrond_tab);
        // Same parallax, collapse and load-more rules as the phone listener, applied with the grid
        // manager.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        FragmentNewsHome.setTranslationY(0);
                        appBarLayout.setTranslationY(0);

                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    super.onScrolled(recyclerView, dx, dy);
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(0);
                        int top = 0;
                        View view = holder.itemView;
                        if (view != null) {
                            top = view.getTop();
                        }
                        if (setHeader) {
                            content_root_layout.setY(top * 0.5f);
                        }
                    } else {

                        clipToolbarOffset();
                        FragmentNewsHome.setTranslationY(-mToolbarOffset);
                        appBarLayout.setTranslationY(-mToolbarOffset);

                        if ((mToolbarOffset < FragmentNewsHome.getTabHeight() && dy > 0) || (mToolbarOffset > 0 && dy < 0)) {
                            mToolbarOffset += dy;

                        }
                    }

                    Log.d("onScrolled", "DY is .." + dy);
                    Log.d("onScrolled", "DX is .." + dx);
                    int totalItemCount = newsDetailArray.size();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int visibleItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.d("totalItemCount", Integer.toString(totalItemCount));
                    Log.d("lastVisibleItem", Integer.toString(lastVisibleItem));

                    // Paging triggers on the same condition as on phones: the last visible
                    // position equals the last list index.
                    if (!loading) {
                        if (totalItemCount == (lastVisibleItem + 1)) {
                            if (newsDetailArray.get(lastVisibleItem).getIssueNumber() != null) {
                                loadmore(lastVisibleItem + 1, newsDetailArray.get(lastVisibleItem).getIssueNumber().toString(), newsDetailArray.get(lastVisibleItem).getNewsID());
                                loading = true;

                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Only creates mListener, the callback GetNewsTask reports through. Nothing is loaded here.
     * The header needs the root view v, which is captured for later.
     */
    private void loadDataset( final View v) {

        Log.d("FragmentNewsContent", "loadDataSet");
        mListener = new OnNewsReadCompleteListener() {
            @Override
            public void onnewsReadCompleteListener(String type, ArrayList<NewsHomeModel> list) {
                Log.d("FragmentNewsContent", Integer.toString(list.size()));
                // A load-more result drops the last row, which is the loader placeholder added by
                // loadmore, and appends the new page. Any other type replaces the whole list.
                if (type.equalsIgnoreCase("loadeMore")) {
                    newsDetailArray.remove(newsDetailArray.size() - 1);
                    newsDetailArray.addAll(list);

                    // setAd re-runs over the whole merged list, so ad rows are laid out again
                    // across old and new items.
                    setAd();
                    // Drops every row whose view type equals one of the integers stored in
                    // SplashScreen.failedAds. The j-- keeps the scan on the element that shifted
                    // into the removed slot.
                    for (int i = 0; i < SplashScreen.failedAds.size(); i++) {
                        for (int j = 0; j < newsDetailArray.size(); j++) {

                            if (newsDetailArray.get(j).getViewType() == Integer.parseInt(SplashScreen.failedAds.get(i).toString())) {
                                newsDetailArray.remove(j);
                                j--;

                            }
                        }

                    }
                    // Re-enables load-more only after the page has been merged.
                    loading = false;
                } else {
                    newsDetailArray.clear();
                    newsDetailArray.addAll(list);

                    setAd();
                    for (int i = 0; i < SplashScreen.failedAds.size(); i++) {
                        for (int j = 0; j < newsDetailArray.size(); j++) {

                            if (newsDetailArray.get(j).getViewType() == Integer.parseInt(SplashScreen.failedAds.get(i).toString())) {
                                newsDetailArray.remove(j);
                                j--;

                            }
                        }

                    }
                }

                // With no connection, ad rows are taken out so no ad cells appear offline.
                if (!Helper.isConnected(getActivity())) {
                    for (int i = 0; i < newsDetailArray.size(); i++) {
                        if (newsDetailArray.get(i).getViewType() == NEWS_TYPE_AD || newsDetailArray.get(i).getViewType() == NEWS_TYPE_TOP_AD_3 || newsDetailArray.get(i).getViewType() == NEWS_TYPE_TOP_AD_1 || newsDetailArray.get(i).getViewType() == NEWS_TYPE_TOP_AD_2) {
                            newsDetailArray.remove(i);
                        }
                    }

                }


                if (newsDetailArray.size() > 0) {
                    gradientBG.setVisibility(View.VISIBLE);
                    // On phones, an ad row at index 1 is removed so no ad sits directly under the
                    // first item.
                    if (!Helper.isTablet(HomePage.getInstance()) && newsDetailArray.size() > 1) {
                        if (newsDetailArray.get(1).getViewType() == NEWS_TYPE_AD || newsDetailArray.get(1).getViewType() == NEWS_TYPE_TOP_AD)
                            newsDetailArray.remove(1);
                    }
                    mEptytext.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The parent receives the raw page list from the task, not the merged list
                    // with ad rows.
                    mLoadComplete.onnewsReadCompleteListener("Completed", list);
                    if (!isTablet) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mTabAdapter.notifyDataSetChanged();

                    }
                    mHelper.hideaLoadingDialog();


                } else {
                    // An empty result shows the empty-state text and hides both the list and the
                    // header gradient.
                    mEptytext.setVisibility(View.VISIBLE);
                    gradientBG.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (newsDetailArray.size() > 0) {

                    // With no image and no video on the first item, there is no header. The list
                    // is padded down by the tab layout height instead, and the parallax flag is
                    // turned off.
                    if (newsDetailArray.get(0).getNewsImage().isEmpty() && newsDetailArray.get(0).getVideo_url().isEmpty()) {
                        mRecyclerView.setPadding(0, (int) getContext().getResources().getDimension(R.dimen.news_category_tablayout_height), 0, 0);

                        setHeader = false;
                    } else {
                        setHeader(v);
                        setHeader = true;
                    }

                }


                // These steps run for empty and non-empty results alike. Callers are notified, the
                // dialog closes and the refresh spinner stops.
                mActionCompleteListener.onActionCompleteListener();
                mHelper.hideaLoadingDialog();
                swipeContainer.setRefreshing(false);
                // Breaking news is requested only while online and only until the first success
                // sets isBreakingNewsCalled. Failure callbacks leave the flag false, so the next
                // load tries again.
                if (Helper.isConnected(getActivity())) {
                    if (!isBreakingNewsCalled) {
                        GetBreakingNews getTask = new GetBreakingNews(getActivity(), mAPIfinishListener);
                        if (getTask.getStatus() == AsyncTask.Status.PENDING || getTask.getStatus() == AsyncTask.Status.RUNNING) {
                            getTask.execute();
                        }
                    }
                }

            }
        };
    }

    /**
     * Counts inserted ads so the ad type cycles TOP_AD_1, TOP_AD_2, TOP_AD_3 and then repeats. It
     * is reset to 0 at the start of each setAd pass.
     */
    int adIndexPosition = 0;
    private int adFrequency = 10;
    /**
     * These three view types mark the rotating inline ad rows. The span lookup makes them full
     * width on tablets.
     */
    int NEWS_TYPE_TOP_AD_3 = 601;
    int NEWS_TYPE_TOP_AD_1 = 501;
    int NEWS_TYPE_TOP_AD_2 = 401;
    /**
     * NEWS_TYPE_AD and NEWS_TYPE_TOP_AD are the ad types that the phone row-1 check and the
     * removal loops look for. NEWS_TYPE_SMALL is assigned to a first item that lacks media.
     */
    private int NEWS_TYPE_MEDIUM = 110, NEWS_TYPE_SMALL = 210, NEWS_TYPE_AD = 310, NEWS_TYPE_TOP_AD = 610, NEWS_TYPE_AD_DATA = 410;
    /**
     * Rebuilds newsDetailArray in place with ad rows inserted after a fixed count of items. It
     * starts by removing ad rows from an earlier pass, then copies items into a new list and
     * replaces the contents.
     */
    private void setAd() {
        if (newsDetailArray.size() > 0) {

            for (int i = 0; i < newsDetailArray.size(); i++) {
                if (newsDetailArray.get(i).getViewType() == NEWS_TYPE_AD || newsDetailArray.get(i).getViewType() == NEWS_TYPE_TOP_AD_3 || newsDetailArray.get(i).getViewType() == NEWS_TYPE_TOP_AD_1 || newsDetailArray.get(i).getViewType() == NEWS_TYPE_TOP_AD_2) {
                    newsDetailArray.remove(i);

                }


            }

            // Both counters restart for every pass, so ad positions depend only on the current
            // list order.
            pos = 1;

            adIndexPosition = 0;
            // Insert banner ads every N item positions
            ArrayList<NewsHomeModel> tempArrayList = new ArrayList<NewsHomeModel>();
            // Each element is in the list, so indexOf returns a valid index and the first branch
            // always runs. An inserted ad row copies the fields of the item it follows, with the
            // ad view type and the page title.
            for (NewsHomeModel newsItem : newsDetailArray) {
                int index = newsDetailArray.indexOf(newsItem);
                if (index < newsDetailArray.size()) {
                    tempArrayList.add(newsDetailArray.get(index));
                    if (Helper.isTablet(getActivity())) {
                        // On tablets the first ad follows item 10. After that, ads follow every
                        // ninth item, where (pos - 10) % 9 == 0, which gives items 19, 28 and so
                        // on. Item 11 has pos 11 and matches neither test, so it only advances
                        // pos.
                        if (pos == 10) {
                            pos++;

                            // Rotation trace: 0 gives TOP_AD_1 (reset to 0, then 1), 1 gives
                            // TOP_AD_2 (then 2), 2 gives TOP_AD_3 (then 3), and 3 % 3 == 0 gives
                            // TOP_AD_1 again.
                            if (adIndexPosition % 3 == 1) {
                                TYPE_AD = NEWS_TYPE_TOP_AD_2;
                            } else if (adIndexPosition % 3 == 2) {
                                TYPE_AD = NEWS_TYPE_TOP_AD_3;
                            } else if (adIndexPosition % 3 == 0) {
                                TYPE_AD = NEWS_TYPE_TOP_AD_1;
                                adIndexPosition = 0;
                            }
                            adIndexPosition++;

                            tempArrayList.add(new NewsHomeModel(newsDetailArray.get(index).getNewsTitile(), newsDetailArray.get(index).getNewsDetail(), newsDetailArray.get(index).getNewsImage(), newsDetailArray.get(index).getNewsID(), TYPE_AD, 1, false, "12", PageTilte, newsDetailArray.get(index).getHeaderType(), newsDetailArray.get(index).getHeaderdateString(), 1, newsDetailArray.get(index).getNewsUrl(), newsDetailArray.get(index).getIssueNumber(), newsDetailArray.get(index).getVideo_url(), newsDetailArray.get(index).getVideo_descritpin(), newsDetailArray.get(index).getImage_descritpin(),newsDetailArray.get(index).getAuther_name(),newsDetailArray.get(index).getAuther_url(),newsDetailArray.get(index).getIsFree(),newsDetailArray.get(index).getNewsSubCategory()));
                        } else if (pos > 11) {
                            Log.d("FragmentPost", Integer.toString(pos));
                            if ((pos - 10) % 9 == 0) {
                                Log.d("FragmentNewsPostOut", Integer.toString(pos));
                                pos++;

                                if (adIndexPosition % 3 == 1) {
                                    TYPE_AD = NEWS_TYPE_TOP_AD_2;
                                    Log.d("SetAd", String.valueOf(NEWS_TYPE_TOP_AD_2));
                                } else if (adIndexPosition % 3 == 2) {
                                    TYPE_AD = NEWS_TYPE_TOP_AD_3;
                                    Log.d("SetAd", String.valueOf(NEWS_TYPE_TOP_AD_3));
                                } else if (adIndexPosition % 3 == 0) {
                                    TYPE_AD = NEWS_TYPE_TOP_AD_1;
                                    Log.d("SetAd", String.valueOf(NEWS_TYPE_TOP_AD_1));
                                    adIndexPosition = 0;
                                }
                                adIndexPosition++;

                                tempArrayList.add(new NewsHomeModel(newsDetailArray.get(index).getNewsTitile(), newsDetailArray.get(index).getNewsDetail(), newsDetailArray.get(index).getNewsImage(), newsDetailArray.get(index).getNewsID(), TYPE_AD, 1, false, "12", PageTilte, newsDetailArray.get(index).getHeaderType(), newsDetailArray.get(index).getHeaderdateString(), 1, newsDetailArray.get(index).getNewsUrl(), newsDetailArray.get(index).getIssueNumber(), newsDetailArray.get(index).getVideo_url(), newsDetailArray.get(index).getVideo_descritpin(), newsDetailArray.get(index).getImage_descritpin(),newsDetailArray.get(index).getAuther_name(),newsDetailArray.get(index).getAuther_url(),newsDetailArray.get(index).getIsFree(),newsDetailArray.get(index).getNewsSubCategory()));
                            } else
                                pos++;
                        } else
                            pos++;
                    } else
                    {
                        // On phones an ad follows every seventh item. pos starts at 1, so item 7
                        // sees pos 7 and gets an ad, then item 14, and so on.
                        if (pos % 7 == 0) {
                            pos++;

                            if (adIndexPosition % 3 == 1) {
                                TYPE_AD = NEWS_TYPE_TOP_AD_2;
                                Log.d("SetAd", String.valueOf(NEWS_TYPE_TOP_AD_2));
                            } else if (adIndexPosition % 3 == 2) {
                                TYPE_AD = NEWS_TYPE_TOP_AD_3;
                                Log.d("SetAd", String.valueOf(NEWS_TYPE_TOP_AD_3));
                            } else if (adIndexPosition % 3 == 0) {
                                TYPE_AD = NEWS_TYPE_TOP_AD_1;
                                adIndexPosition = 0;
                                Log.d("SetAd", String.valueOf(NEWS_TYPE_TOP_AD_1));
                            }
                            adIndexPosition++;

                            tempArrayList.add(new NewsHomeModel(newsDetailArray.get(index).getNewsTitile(), newsDetailArray.get(index).getNewsDetail(), newsDetailArray.get(index).getNewsImage(), newsDetailArray.get(index).getNewsID(), TYPE_AD, 1, false, "12", PageTilte, newsDetailArray.get(index).getHeaderType(), newsDetailArray.get(index).getHeaderdateString(), 1, newsDetailArray.get(index).getNewsUrl(), newsDetailArray.get(index).getIssueNumber(), newsDetailArray.get(index).getVideo_url(), newsDetailArray.get(index).getVideo_descritpin(), newsDetailArray.get(index).getImage_descritpin(),newsDetailArray.get(index).getAuther_name(),newsDetailArray.get(index).getAuther_url(),newsDetailArray.get(index).getIsFree(),newsDetailArray.get(index).getNewsSubCategory()));
                        } else
                            pos++;
                    }
                } else {
                    tempArrayList.add(newsDetailArray.get(index));
                    tempArrayList.add(new NewsHomeModel(newsDetailArray.get(index).getNewsTitile(), newsDetailArray.get(index).getNewsDetail(), newsDetailArray.get(index).getNewsImage(), newsDetailArray.get(index).getNewsID(), NEWS_TYPE_TOP_AD_1, 1, false, "12", PageTilte, PageCategory, newsDetailArray.get(index).getHeaderdateString(), 1, newsDetailArray.get(index).getNewsUrl(), newsDetailArray.get(index).getIssueNumber(), newsDetailArray.get(index).getVideo_url(), newsDetailArray.get(index).getVideo_descritpin(), newsDetailArray.get(index).getImage_descritpin(),newsDetailArray.get(index).getAuther_name(),newsDetailArray.get(index).getAuther_url(),newsDetailArray.get(index).getIsFree(),newsDetailArray.get(index).getNewsSubCategory()));
                }
            }
            // The contents are replaced rather than the reference, because the adapters were built
            // with this same list object.
            newsDetailArray.clear();
            newsDetailArray.addAll(tempArrayList);
            // For the "Standard" template, a first item without an image or video is shown as a
            // small row, because it gets no header.
            if (PageTemplate.equalsIgnoreCase("Standard") && newsDetailArray.get(0).getNewsImage().isEmpty() && newsDetailArray.get(0).getVideo_url().isEmpty()) {
                newsDetailArray.get(0).setViewType(NEWS_TYPE_SMALL);
            }


        }

    }

    /**
     * Running item counter for setAd, restarted at 1 each pass.
     */
    private int pos = 1;
    /**
     * Ad type chosen for the ad row currently being inserted, updated by the rotation in setAd.
     */
    private int TYPE_AD = 601;
    private int DIVIDER_VIEW = 801;
    /**
     * The loader row's view type. The tablet span lookup makes it full width.
     */
    private int LOADER_TYPE=510;
    /**
     * Appends a blank full row with the divider view type to the given list. It uses the page's
     * isFree value and empty text fields.
     */
    public void addDivider(ArrayList<NewsHomeModel> tempArrayList) {
        tempArrayList.add(new NewsHomeModel("", "", "", "", DIVIDER_VIEW, 1, false, "12", "", "", "", 1, "", "", "", "", "", "", "", isFree, ""));

    }

    /**
     * Builds the breaking-news callback. Only the two-argument onSuccess acts; every other
     * callback is empty.
     */
    private void OnApiFinish() {
        mAPIfinishListener = new OnAPIfinishListener() {
            @Override
            public void onSuccess(String breakingNewsText, String tag) {
                //======On Breaking News API Success======\\

                if (breakingNewsText.equalsIgnoreCase("")) {
                    // Empty text hides the ticker bar, and any other text shows it.
                    breakingNewsView.setVisibility(View.GONE);
                } else {
                    if (breakingNewsText.length() > 0) {

                        breakingNewsView.setVisibility(View.VISIBLE);

                        // The text is set 100 ms later through a Handler rather than at once. The
                        // bar becomes visible first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                txt_breakkNews.setText(Html.fromHtml(breakingNewsText));
                            }
                        }, 100);
                    } else {
                        breakingNewsView.setVisibility(View.GONE);
                    }

                }
                // Set after any success, including an empty text, so this fragment does not
                // request breaking news again.
                isBreakingNewsCalled = true;


            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onJSONError() {

            }

            @Override
            public void onServerError() {

            }

            @Override
            public void onNoResult(String message) {

            }

            @Override
            public void onSuccess(String result, String tag, int count) {

            }
        };
    }

    private void newsClickListener() {
        // A tap opens the detail screen first and then records the read status in the background.
        mNewsClickListener = new OnNewsClickListener() {
            @Override
            public void onNewsItemClickListener(String newsID, int position) {
                movetoDetailPage(position);
                Log.e("READ_STATUS ID ", newsID);
                setReadStatus(newsID, position);
            }
        };
    }

    /**
     * Records the article as read through the AIRDatabase content provider, then refreshes the
     * tapped row on the main thread.
     */
    private void setReadStatus(final String articleId, final int position) {
        new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {

                try {
                    // The lookup and the update both select by the id column, using the article id
                    // as the only argument.
                    String sel = "id = ? ";
                    String[] args = {articleId};
                    ContentValues values = new ContentValues();
                    Cursor c = getActivity().getContentResolver().query(AIRDatabase.ARTICLE_READ_STATUS_URI, null, sel, args, null);

                    values.put("status", "yes");
                    values.put("id", articleId);
                    // An existing row has its status updated to "yes"; otherwise a new row with
                    // the id and status is inserted. This keeps one row per article.
                    c.moveToFirst();
                    if (c.getCount() > 0)
                        getActivity().getContentResolver().update(AIRDatabase.ARTICLE_READ_STATUS_URI, values, sel, args);
                    else
                        getActivity().getContentResolver().insert(AIRDatabase.ARTICLE_READ_STATUS_URI, values);
                    c.close();


                } catch (Exception e) {
                    e.printStackTrace();
                    Helper.getInstance().Log_error("READ_STATUS", e.toString());
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    // Only the tapped position is refreshed, using the position captured when the
                    // item was clicked.
                    newsDetailArray.get(position).setReadStatus(true);
                    if (Helper.isTablet(getActivity())) {
                        mTabAdapter.notifyItemChanged(position);
                    } else {

                        mAdapter.notifyItemChanged(position);
                    }
                    Helper.getInstance().Log_error("READ_STATUS onPost :", "" + position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Passes the page identity plus the article's id, date and list position to
     * NewsDetailActivity. It then marks the item read locally without waiting for the database
     * write.
     */
    private void movetoDetailPage(int Itemposition) {
        Log.d("motetodetailpageType", PageType);

        Intent i = new Intent(getActivity(), NewsDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("PageName", PageName);
        b.putString("PageHead", PageHead);
        b.putString("PageType", PageType);
        b.putString("isFree", isFree);
        b.putString("NewsArticleID", newsDetailArray.get(Itemposition).getNewsID());
        b.putString("NewsArticledate", newsDetailArray.get(Itemposition).getHeaderdateString());
        b.putInt("Itemposition", Itemposition);
        i.putExtras(b);
        startActivity(i);

        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        // The header is drawn outside the adapter, so a tap on row 0 with an image or video also
        // turns on the header's read marker directly.
        newsDetailArray.get(Itemposition).setReadStatus(true);
        if (Itemposition == 0) {
            if (!newsDetailArray.get(Itemposition).getNewsImage().isEmpty() || !newsDetailArray.get(Itemposition).getVideo_url().isEmpty()) {
                mContentReadImage.setVisibility(View.VISIBLE);
            }
        }
        // Uses the isTablet field here, unlike setReadStatus and loadmore, which ask Helper again.
        if (isTablet) {
            mTabAdapter.notifyItemChanged(Itemposition);
        } else {
            mAdapter.notifyItemChanged(Itemposition);

        }
    }

    /**
     * To Login Page Activity
     */

    private void moveToLoginPage() {
        // The page type goes along as "from_type".
        Intent loginintent = new Intent(getActivity(), LoginActivity.class);
        Bundle b = new Bundle();
        b.putString("from_type",PageType);
        loginintent.putExtras(b);
        startActivity(loginintent);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
    }

    /**
     * To Subscription Page Activity
     */

    private void moveToSubscriptiomPage() {
        // Sends the page type and page title so the subscription screen knows which page opened
        // it.
        Intent subscribeactivity = new Intent(getActivity(), SubscriptionActivity.class);
        Bundle b = new Bundle();
        b.putString("from_type",PageType);
        b.putString("page_title",PageTilte);
        subscribeactivity.putExtras(b);
        startActivity(subscribeactivity);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
    }

    /**
     * With no stored subscriber id, the dialog opens in logged-out mode. Otherwise the saved login
     * JSON is parsed with Gson, and with status "Success" the subscriptions are scanned in order.
     */
    private void showNewsFragmentDialog() {

        FragmentManager fm = getChildFragmentManager();
       if (mPreference.getSubscriberId().equalsIgnoreCase("")) {
            isLogin = false;
            SubscriptionDialogFragment dialogFragment = SubscriptionDialogFragment.newInstance(isLogin, getActivity());
            // Request code 300 with this fragment as target lets the dialog call back
            // onLoginClicklistener or onSubscribeclickListener.
            dialogFragment.setTargetFragment(this, 300);
            dialogFragment.show(fm, "");
        } else {
            isLogin = true;
            String responseData = mPreference.getLoginDetails();
            LoginResponse parseResponse = mGson.fromJson(responseData, LoginResponse.class);
            if (parseResponse.getResponse().getStatus().equals("Success")) {
                List<Subscription> subscriptionDeatils = new ArrayList<>();
                subscriptionDeatils.addAll(parseResponse.getResponse().getSubscriptions());
                // The first subscription whose type differs from PageType shows the dialog and
                // ends the method. For example, [other, PageType] shows it on the first entry,
                // [PageType, other] on the second, and an empty list never shows it.
                for (Subscription subscriptions : subscriptionDeatils) {
                    if (subscriptions.getSubscriptionType().equalsIgnoreCase(PageType)) {

                    } else {
                        SubscriptionDialogFragment dialogFragment = SubscriptionDialogFragment.newInstance(isLogin, getActivity());
                        dialogFragment.setTargetFragment(this, 300);
                        dialogFragment.show(fm, "");
                        return;
                    }
                }
            }
        }
    }
    /**
     * Called by the subscription dialog and opens the login screen.
     */
    @Override
    public void onLoginClicklistener() {
        moveToLoginPage();
    }

    /**
     * Called by the subscription dialog and opens the subscription screen.
     */
    @Override
    public void onSubscribeclickListener() {
        moveToSubscriptiomPage();
    }

    @Override
    public void onClosebuttonClickListener() {

    }

    @Override
    public void onRestorePurchasesClickListener() {

    }


    private FragmentNewsHome mHome = new FragmentNewsHome();


    /**
     * true shows both ad containers. false hides only the bottom container and leaves the top app
     * bar visible.
     */
    public void loadAds(boolean showBottomAd) {


        if (showBottomAd) {
            adRootView.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);


        } else {
            adRootView.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * HomePage reaches this through the listener registered in onAttach. The position is only
     * logged.
     */
    @Override
    public void onNewsRead(String mArticleId, int position) {
        Helper.getInstance().Log_debug("READ_STATUS ID ", mArticleId);
        // The whole first page is fetched again with status true, rather than updating just the
        // one row.
        updateDataSet(true, false, "", "");
        Helper.getInstance().Log_error("READ_STATUS onPost :", "" + position);

    }
}
