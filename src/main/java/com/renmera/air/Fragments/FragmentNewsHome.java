/*
 * Builds the tabbed news home screen. When the view is created, it reads cached category JSON from
 * preferences, parses it with Gson and sorts the categories. It then creates one
 * FragmentNewsContent page per category in a ViewPager, and gives each tab a custom text view.
 * Static fields hold the pager, tab layout, header and category list so that static helpers can
 * reach the latest created views, but they work only after onCreateView has run. An interstitial
 * ad is requested on creation and shown at most once per instance, guarded by isfulladLoaded.
 */
package com.renmera.air.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Adapters.NewsViewPagerAdapter;
import com.renmera.air.BackgroudTask.GetBreakingNews;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.Model.NewsCategory.NewsCategoryResponse;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.ComparatorCategory;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.renmera.air.Utils.Interfaces.OnNewsReadCompleteListener;
import com.renmera.air.Utils.Interfaces.TabSelectectCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentNewsHome extends Fragment implements OnNewsReadCompleteListener, NetworkConnectionListener {
    private Gson mGson = new Gson();
    private RelativeLayout adview_base, adview_base_bottom,breakingNewsView;
    /**
     * Static so that setTranslationY can move the header without an instance; it holds the header
     * from the most recent onCreateView.
     */
    private static RelativeLayout topheaderLayout;
    /**
     * Shared by setChildFragment and getCurrentPagerPosition; it points at the pager from the
     * latest onCreateView.
     */
    private static ViewPager viewPager;
    /**
     * Sorted categories, where index i matches pager page i and tab i; setupTabIcons and
     * setChildFragment rely on this alignment.
     */
    private static List<Category> categoryList;
    private NewsViewPagerAdapter adapter;
    private AccessPreference mPreferences;
    private static TabLayout tabLayout;
    private Helper mHelper;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    private PublisherAdView mAdView;
    private PublisherAdView mAdViewBottom;
    private OnAPIfinishListener mAPIfinishListener;
    /**
     * Set true after the first completed news read or breaking-news success and never reset, so
     * later calls never show the interstitial, even if it was not loaded the first time.
     */
    private boolean isfulladLoaded = false;
    private String TAG = "FRAGMENT_HOME";
    /**
     * Pages in the same order as categoryList, indexed by the pager's current item; null until
     * setupViewPager runs.
     */
    ArrayList<FragmentNewsContent> fragmentNewsContentArrayList;
    /**
     * When this equals "push_intent" (ignoring case), setupViewPager opens the category whose type
     * matches push_msg_article_type.
     */
    private static String from_activiry;
    /**
     * Page opened first; it stays 0 unless a pushed category type matches.
     */
    private int push_msg_article_idex =0;
    private String push_msg_article_type;

    /**
     * Used only to call addTagtoCategoryList on the parsed categories.
     */
    private HomePage homePage = new HomePage();
    private TextView txt_breakkNews;
    private TabSelectectCallback mTabSelectectCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadIntertitialAd calls getActivity(), which is available here because onCreate runs
        // after onAttach.
        loadIntertitialAd();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((HomePage) context).mNetworkConnectionListener = this;
        mTabSelectectCallback = (TabSelectectCallback)context;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "OnReumse");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        mHelper = new Helper();
        adview_base_bottom = view.findViewById(R.id.adview_base_bottom);
        adview_base = view.findViewById(R.id.adview_base);

        viewPager = view.findViewById(R.id.viewpager_news);
        topheaderLayout = view.findViewById(R.id.tabs_layout);
        tabLayout = view.findViewById(R.id.tabs_news);

        mAdView = view.findViewById(R.id.ad_view);
        mAdViewBottom = view.findViewById(R.id.ad_view_bottom);
        txt_breakkNews = view.findViewById(R.id.breakkNews);
        breakingNewsView = view.findViewById(R.id.breakingNewsView);

        // Marquee scrolling needs MARQUEE ellipsizing, a single line and the view being selected,
        // all three together.
        txt_breakkNews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txt_breakkNews.setSelected(true);
        txt_breakkNews.setSingleLine(true);
        txt_breakkNews.setText("  Northwind Weekly testing  Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book." );


        mPreferences = new AccessPreference(getActivity());
        categoryList = new ArrayList<>();
        String categoryResponse = mPreferences.getCategoryResponse();
        // With no cached category JSON nothing is built, and the pager stays empty.
        if (categoryResponse != null && categoryResponse.length() > 0) {
            NewsCategoryResponse mCategoryResponse = mGson.fromJson(categoryResponse, NewsCategoryResponse.class);
            // Only a status of "success", in any letter case, builds pages; otherwise categoryList
            // stays empty.
            if (mCategoryResponse.getResponse().getStatus().equalsIgnoreCase("success")) {
                categoryList = mCategoryResponse.getResponse().getCategories();
                // Sorting comes before page creation, so page and tab order follow
                // ComparatorCategory.
                Collections.sort(categoryList, new ComparatorCategory());

                homePage.addTagtoCategoryList(getContext(),categoryList);
                // setupViewPager must come first: its final setupWithViewPager call creates the
                // tabs that setupTabIcons fills.
                setupViewPager(viewPager);
                setupTabIcons();
                Log.d(TAG, "onCreateView");

            }
        }

        return view;
    }

    /**
     * Moves the tab header vertically, for example by a negative value to slide it up; it needs a
     * created view.
     */
    public static void setTranslationY(float translationY) {
        topheaderLayout.setTranslationY(translationY);
    }

    /**
     * Returns 0 until the tab layout has been measured and laid out.
     */
    public static int getTabHeight() {
        return tabLayout.getHeight();
    }


    private void loadAddUnit() {

        if (Helper.isConnected(getActivity())) {
            // Both banners get the same size, taken from integer resources.
            AdSize adSize = new AdSize(getActivity().getResources().getInteger(R.integer.ad_width), getActivity().getResources().getInteger(R.integer.ad_height));

            mAdView.setAdSizes(adSize);
            mAdViewBottom.setAdSizes(adSize);
            PublisherAdRequest adRequestBottom = new PublisherAdRequest.Builder().build();

            // Only the bottom ad is requested
            mAdViewBottom.loadAd(adRequestBottom);


        }


        // The containers become visible only in onAdLoaded, so a failed load leaves them as the
        // layout defines them.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adview_base.setVisibility(View.VISIBLE);
            }
        });

        mAdViewBottom.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adview_base_bottom.setVisibility(View.VISIBLE);
            }


        });


    }

    /**
     * Requests a new ad whenever one is closed, so another can be ready for the next show.
     */
    private void loadIntertitialAd() {
        mPublisherInterstitialAd = new PublisherInterstitialAd(getActivity().getApplicationContext());
        mPublisherInterstitialAd.setAdUnitId(getActivity().getResources().getString(R.string.ad_unit_id_intetitial));
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();



    }

    /**
     * Each call starts a fresh load; isLoaded() reports when it has finished.
     */
    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mPublisherInterstitialAd.loadAd(adRequest);

    }

    /**
     * Expects tabLayout to already hold one tab per category, as setupWithViewPager creates; tab i
     * gets a text view with category i's menu name.
     */
    public void setupTabIcons() {
        int i = 0;
        for (Category data : categoryList) {

            Log.d("category index :",Integer.toString(i));
            TextView mTable = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_child_tab, null);

            mTable.setText(data.getMenuName());
            tabLayout.getTabAt(i).setCustomView(mTable);

            Helper.getInstance().Log_debug("TAB : ", i + ": T : " + data.getMenuName());
            i = i + 1;
        }
    }


    private void setupViewPager(ViewPager viewPager) {
        Helper.getInstance().Log_debug("TAB : ", " CAT SIZE : " + categoryList.size());
        // The limit equals the category count, so every page stays alive once created; with 8
        // categories, all 8 are kept.
        viewPager.setOffscreenPageLimit(categoryList.size());
        fragmentNewsContentArrayList = new ArrayList<>();
        // The adapter keeps this list, so pages added below appear after notifyDataSetChanged.
        adapter = new NewsViewPagerAdapter(getChildFragmentManager(),fragmentNewsContentArrayList);
        viewPager.setAdapter(adapter);




        if(categoryList.size()>0){
            for (Category data : categoryList){
                try {
                    // Example: "push_intent" with push type "sports" and category 3 of type
                    // "sports" gives index 3. A null value or any other exception leaves the index
                    // unchanged but still adds the page. If several categories match, the last one
                    // wins.
                    if (from_activiry.equalsIgnoreCase("push_intent") && push_msg_article_type.equalsIgnoreCase(data.getType())){
                        push_msg_article_idex = categoryList.indexOf(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragmentNewsContentArrayList.add(FragmentNewsContent.newInstance(data.getMenuName(), data.getHead() ,data.getType(),data.getIpadTemplate(),data.getIsFree()));

            }
            adapter.notifyDataSetChanged();
            // Opens the pushed category, or page 0.
            viewPager.setCurrentItem(push_msg_article_idex);

        }







        // Asks the parent not to intercept touches so that swipes reach the pager; returning false
        // lets the pager handle the event as usual.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {


                // The host learns the new position before the page's ad is loaded.
                mTabSelectectCallback.onNewsTabSelected(position);


                FragmentNewsContent fragment = fragmentNewsContentArrayList.get(viewPager.getCurrentItem());
                if(fragment!=null) {
                    Helper.isConnected(getActivity().getApplicationContext());
                    fragment.loadAd();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During any page scroll, the header is returned to its resting position and the
                // content toolbar offset is reset.
                setTranslationY(0);
                FragmentNewsContent.resetToolbarOffset();
                viewPager.getParent().requestDisallowInterceptTouchEvent(true);
            }
        });

        // Creates one tab per adapter page.
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Jumps to the first category whose menu name equals the given text, ignoring case; with no
     * match the page is unchanged.
     */
    public static void setChildFragment(String position) {
        Helper.getInstance().Log_debug("TAB : ", " SIDE MENU CKICK EVENT : " + position);
        for (Category data : categoryList) {
            // indexOf returns the position of the first equal element.
            int index= categoryList.indexOf(data);
            if (position.equalsIgnoreCase(data.getMenuName())) {
                    viewPager.setCurrentItem(index);
                /* Stop at the first matching menu item. */
                    break;
                }
            }
    }


    /**
     * Replaces the marquee text; the view must already exist.
     */
    public void setBeakingNews(String message){
        txt_breakkNews.setText(message);
    }

    /**
     * Called when a content page finishes reading. On the first call it shows the interstitial if
     * one is loaded; after that the flag blocks it.
     */
    @Override
    public void onnewsReadCompleteListener(String type, ArrayList<NewsHomeModel> mNewsData) {
        if(Helper.isConnected(getActivity())) {
            if (!isfulladLoaded) {
                // The task is built with the current mAPIfinishListener, which apiCompleteListern
                // assigns.
                GetBreakingNews background = new GetBreakingNews(getActivity(), mAPIfinishListener);
                if (background.getStatus() != AsyncTask.Status.PENDING) {
                    background.getStatus();
                }
            }

        }
        if (!isfulladLoaded) {
            if (mPublisherInterstitialAd != null) {
                if (mPublisherInterstitialAd.isLoaded()) {
                    mPublisherInterstitialAd.show();
                }
            }

        }

        isfulladLoaded = true;

    }


    /**
     * Builds the breaking-news callback. Every failure path hides the banner. Success shows or
     * hides it depending on the text, then shows the interstitial under the same once-only flag.
     */
    private void apiCompleteListern() {
        mAPIfinishListener = new OnAPIfinishListener() {
            @Override
            public void onSuccess(String breakingNewsText, String tag) {
                // Only an empty string hides the banner; any other text is rendered as HTML
                // through Html.fromHtml.
                if(breakingNewsText.equalsIgnoreCase("")){
               breakingNewsView.setVisibility(View.GONE);
                    txt_breakkNews.setText("  Northwind Weekly testing  Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book." );

        }else{

                    breakingNewsView.setVisibility(View.VISIBLE);

                    txt_breakkNews.setText(Html.fromHtml(breakingNewsText));
                    }

                if (!isfulladLoaded) {
                    if (mPublisherInterstitialAd != null) {
                        if (mPublisherInterstitialAd.isLoaded()) {
                            mPublisherInterstitialAd.show();
                        }
                    }

                }

                isfulladLoaded = true;

            }

            // The three-argument success callback is ignored here.
            @Override
            public void onSuccess(String result, String tag, int count) {

            }

            @Override
            public void onFailed(String message) {
                breakingNewsView.setVisibility(View.GONE);

            }

            @Override
            public void onServerError() {
                breakingNewsView.setVisibility(View.GONE);

            }

            @Override
            public void onJSONError() {
                breakingNewsView.setVisibility(View.GONE);

            }


            @Override
            public void onNoResult(String message) {
                breakingNewsView.setVisibility(View.GONE);

            }

        };
    }


    /**
     * HomePage calls this on connectivity change. The connection is re-checked rather than taking
     * the isConnected argument, then a snack bar is shown and the current page's ad reloaded.
     */
    @Override
    public void onNetworkStateChange(boolean isConnected) {
        // Returns early until setupViewPager has created the page list.
        if (fragmentNewsContentArrayList == null) {
            return;
        }
        FragmentNewsContent fragment = fragmentNewsContentArrayList.get(viewPager.getCurrentItem());
        if(fragment !=null) {
            if (Helper.isConnected(getActivity().getApplicationContext())) {
                fragment.showSnackBar("Device is online");
            } else {
                fragment.showSnackBar("Internet service is unavailable");
            }
            fragment.loadAd();
        }
    }

    public static String getFrom_activiry() {
        return from_activiry;
    }

    /**
     * Static, so it can be set before the fragment exists; it must be set before onCreateView for
     * push navigation to apply.
     */
    public static void setFrom_activiry(String from_activiry) {
        FragmentNewsHome.from_activiry = from_activiry;
        Helper.getInstance().Log_debug("setFrom_activity","FROM :ACTIVITY TYPE "+getFrom_activiry());
    }

    public String getPush_msg_article_type() {
        return push_msg_article_type;
    }

    /**
     * setupViewPager reads this only once, so it must be set before the view is created.
     */
    public void setPush_msg_article_type(String push_msg_article_type) {
        this.push_msg_article_type = push_msg_article_type;
        Helper.getInstance().Log_debug(TAG,"FROM : TYPE "+getPush_msg_article_type());

    }

    /**
     * Reads the static pager, so it needs a created view.
     */
    public int getCurrentPagerPosition(){
        return  viewPager.getCurrentItem();
    }
}
