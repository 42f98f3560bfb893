/*
 * Shows a swipeable pager of news article pages for one section and opens it at the article the
 * caller picked. onCreate reads the section and article identifiers from the intent extras, builds
 * an empty fragment list and pager, then starts GetNewsDetailTask. When results come back through
 * onnewsReadCompleteListener, one FragmentDetail per article is appended to the shared fList and
 * the pager jumps to the chosen article. Page-change callbacks mark each selected article as read
 * through a content provider, reset the font bar and text-to-speech state, and count swipes to
 * decide when to show an interstitial ad. The pager, speaker button and speech flag are static, so
 * MoveNext can move the pager without an instance.
 */
package com.renmera.air.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.renmera.air.BackgroudTask.GetNewsDetailTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Fragments.FragmentDetail;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.FontChangeListener;
import com.renmera.air.Utils.Interfaces.OnNewsReadCompleteListener;
import com.renmera.air.Utils.Interfaces.ReadStatusChangeListener;
import com.tobishiba.circularviewpager.library.CircularViewPagerHandler;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends SnackBarActivity implements OnNewsReadCompleteListener, ViewPager.OnPageChangeListener {

    /**
     * newsDetailArray holds the articles returned by the task in pager order, so an index into it
     * matches the same index in fList and the pager.
     */
    private ArrayList<NewsHomeModel> newsDetailArray, newsDetailArray_;
    private String PageType, PageName, PageHead, PageTemplate, PageCategory;
    private String articleDate, Page, ArticleID, isFree, PageTilte;
    private NewsDetailViewpagerAdapter pageAdapter;
    private ImageView shareButton, fontButton;

    private String mIssueNumber;

    private AccessPreference mAccessPreference;

    public static String DescriptionSize = "16";
    private int mPosition;
    /**
     * Set when a drag begins and cleared by the next onPageScrolled, so each drag is looked at
     * only once for swipe counting.
     */
    private boolean checkDirection;
    private boolean scrollStarted;
    /**
     * True means the next tap on the speaker button starts reading; false means reading is active
     * and the next tap stops it. Because it is static it outlives one activity, which is why
     * onPause and onDestroy set it back to true.
     */
    public static boolean isTTSEneble = true;
    public static ImageView mButtonTTS;
    private CirclePageIndicator mIndicator;
    private SeekBar zoomSeekBar;
    private RelativeLayout seekBarBaseLayout;
    /**
     * The adapter keeps this same list object, so adding fragments here and calling
     * notifyDataSetChanged is enough to add pages.
     */
    private List<FragmentDetail> fList;
    public static ViewPager mPager;
    private RelativeLayout fontBarLayout;

    /**
     * A drag counts as a swipe only if the first scroll offset reported after it starts is below
     * 0.5.
     */
    private static final float thresholdOffset = 0.5f;

    public FontChangeListener mFontChangeListener;
    public ReadStatusChangeListener mReadStatusChangeListener;
    public static Context context;
    private Helper mHelper;
    private String TAG = "NEWS_DETAIL";
    private Helper mhHelper;

    private AppBarLayout appbar;
    private ImageView mBackArrow;
    private TextView mToolbarTitle;
    private Toolbar toolbar;

    private PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * Swipes counted since the last ad load or show; onPageScrolled resets it at 3 and onAdLoaded
     * resets it to 0.
     */
    private int adSwipeCount = 0;

    private AdView mAdView;

    private int NEWS_TYPE_MEDIUM = 110;
    private int NEWS_TYPE_SMALL = 210;
    /**
     * Only ever set to true here, so each activity instance shows at most one interstitial.
     */
    private Boolean isADShown = false;

    /**
     * An odd value means the font bar is open and an even value means it is closed; a page change
     * resets it to 0.
     */
    private int seekBarCout = 0;

    /**
     * Order matters: initLayouts creates fList, pageAdapter and mPager, which the task callback
     * fills. fontsizeControll and ttsControl attach listeners to views that initLayouts looks up,
     * so both must run after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        mAccessPreference = new AccessPreference(this);
        mHelper = new Helper(NewsDetailActivity.this);
        newsDetailArray = new ArrayList<NewsHomeModel>();
        // The launching intent must carry extras; getExtras() returns null otherwise and the next
        // line would throw.
        Bundle pageBundle = getIntent().getExtras();
        PageName = pageBundle.getString("PageName");
        PageHead = pageBundle.getString("PageHead");
        PageType = pageBundle.getString("PageType");
        ArticleID = pageBundle.getString("NewsArticleID");
        isFree = pageBundle.getString("isFree");
        articleDate = pageBundle.getString("NewsArticledate");
        mPosition = pageBundle.getInt("Itemposition");
        context = this;
        // The home page listener is called from onBackPressed so that it can react to articles
        // read here.
        mReadStatusChangeListener = HomePage.getInstance();
        loadIntertitialAd();
        setToolbar();
        initLayouts();
        updateDataSet();
        fontsizeControll();
        ttsControl();
    }

    /**
     * The default title and home button are hidden so that the custom back arrow and title view
     * act as navigation, and both call onBackPressed.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);
        mToolbarTitle = findViewById(R.id.toobar_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
        }
        // PageName may contain HTML markup, so it is shown as styled text.
        mToolbarTitle.setText(Html.fromHtml(PageName));
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Loads the section's articles in the background. This activity is passed to the task and, as
     * an OnNewsReadCompleteListener, receives the results in onnewsReadCompleteListener.
     */
    private void updateDataSet() {
        GetNewsDetailTask mTask = new GetNewsDetailTask(this, PageName, PageHead, PageType, PageTemplate, isFree);
        if (mTask.getStatus() == AsyncTask.Status.PENDING || mTask.getStatus() == AsyncTask.Status.RUNNING) {
            // On API 11 and later the thread pool executor lets this task run alongside other
            // AsyncTasks instead of waiting in the default serial queue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mTask.execute();
            }
        }
    }

    /**
     * The pager reports events both to CircularViewPagerHandler and to this activity, because one
     * listener is set and a second is added. The zoom bar starts at the saved font level.
     */
    private void initLayouts() {
        mhHelper = new Helper();
        shareButton = findViewById(R.id.ico_share);
        fontButton = findViewById(R.id.ico_font);
        mButtonTTS = findViewById(R.id.ico_sound);
        // getFragments replaces fList with a new empty list, and the adapter created next shares
        // that object.
        fList = getFragments();
        pageAdapter = new NewsDetailViewpagerAdapter(getSupportFragmentManager(), fList);
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(pageAdapter);
        mPager.setOnPageChangeListener(new CircularViewPagerHandler(mPager));
        zoomSeekBar = findViewById(R.id.zoomSeekbar);
        zoomSeekBar.setProgress(mAccessPreference.getNewsFont());
        mIndicator = findViewById(R.id.indicator);
        fontBarLayout = findViewById(R.id.font_layout);
        fontBarLayout.setVisibility(View.GONE);
        mIndicator.setViewPager(mPager);
        setSnackBarView(mIndicator);
        seekBarBaseLayout = findViewById(R.id.baseSeekBarLayout);
        mPager.addOnPageChangeListener(this);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareInfo();
            }
        });

        // The taps alternate: the first makes the count 1 and shows the font bar, and the second
        // makes it 2 and hides it.
        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBarCout = seekBarCout+1;
                if (seekBarCout % 2 == 0) {
                    fontBarLayout.setVisibility(View.GONE);
                    fontButton.setImageResource(R.drawable.ico_font_red);
                } else {
                    fontBarLayout.setVisibility(View.VISIBLE);
                    fontButton.setImageResource(R.drawable.ico_font_red);
                }
            }
        });
    }

    /**
     * Taps alternate between speakOut and stoptts plus ttsShutDown on the current page's fragment,
     * and each tap flips isTTSEneble. The bounds check returns early before any pages exist, when
     * the current item 0 is not below size 0.
     */
    private void ttsControl() {
        mButtonTTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentindex = mPager.getCurrentItem();
                if (currentindex >= fList.size()) {
                    return;
                }
                FragmentDetail mFragmentDetail = fList.get(currentindex);
                if (isTTSEneble) {
                    mFragmentDetail.speakOut();
                    isTTSEneble = false;
                } else {
                    mFragmentDetail.stoptts();
                    mFragmentDetail.ttsShutDown();
                    isTTSEneble = true;
                }
                updateSoundicon();
            }
        });
    }

    private void loadAd() {
        try {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the interstitial and requests the first ad. The listener reloads a new ad after each
     * close so another is ready, and it resets the swipe count on every load, so three further
     * swipes are needed after each load.
     */
    private void loadIntertitialAd() {
       mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_intetitial));
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
               adSwipeCount = 0;
            }

        });
        requestNewInterstitial();
    }

    /**
     * Builds a Publisher ad request and loads it into the interstitial created in
     * loadIntertitialAd, which must run first.
     */
    private void requestNewInterstitial() {

        final PublisherAdRequest.Builder request = new PublisherAdRequest.Builder();
        request.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        PublisherAdRequest adRequest = request.build();
        mPublisherInterstitialAd.loadAd(adRequest);
    }

    private List<FragmentDetail> getFragments() {
        fList = new ArrayList<FragmentDetail>();
        return fList;
    }

    /**
     * Before finishing, it tells the home page listener with an empty id and 0, then plays a
     * slide-to-the-right exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mReadStatusChangeListener.onNewsRead("", 0);
        this.finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    @Override
    public void onnewsReadCompleteListener(String status, ArrayList<NewsHomeModel> mNewsDetailData) {
        newsDetailArray.clear();
        newsDetailArray.addAll(mNewsDetailData);
        int mPosition = 0;
        int newsIndex = 0;
        for (NewsHomeModel mNews : newsDetailArray) {
            // The comparison ignores case. If no ID matches, the local mPosition stays 0 and the
            // pager opens at the first page.
            if (mNews.getNewsID().equalsIgnoreCase(ArticleID)) {
                mPosition = newsDetailArray.indexOf(mNews);
            }
            newsIndex = newsIndex + 1;
            // Every page except the last also gets a preview of the following article
            if (newsIndex != newsDetailArray.size()) {
                Log.d("NewsDetailActivity111", mNews.getNewsTitile());
                Log.d("NewsCategory111", mNews.getNewsSubCategory());
                Log.d("NewsCategory2222", mNews.getNewsSubCategory());
                fList.add(FragmentDetail.newInstance(mNews.getHeadertitle(), mNews.getHeaderSubTitle(), mNews.getHeaderSubTitle(), mNews.getHeaderdateString(), mNews.getNewsTitile(),
                        mNews.getNewsDetail(), mNews.getNewsImage(), mNews.getVideo_url(), newsIndex - 1, newsDetailArray.size(),
                        mNews.getImage_descritpin(), mNews.getVideo_descritpin(),mNews.getAuther_name(),mNews.getAuther_url(), isFree,
                        newsDetailArray.get(newsIndex).getNewsTitile(),newsDetailArray.get(newsIndex).getHeaderdateString(),
                        newsDetailArray.get(newsIndex).getNewsImage(),newsDetailArray.get(newsIndex).getVideo_url(), mNews.getNewsSubCategory()));

            } else {
                fList.add(FragmentDetail.newInstance(mNews.getHeadertitle(), mNews.getHeaderSubTitle(), mNews.getHeaderSubTitle(), mNews.getHeaderdateString(), mNews.getNewsTitile(),
                        mNews.getNewsDetail(), mNews.getNewsImage(), mNews.getVideo_url(), newsIndex - 1, newsDetailArray.size(),
                        mNews.getImage_descritpin(), mNews.getVideo_descritpin(),mNews.getAuther_name(),mNews.getAuther_url(),isFree,null,null,null,null, mNews.getNewsSubCategory()));
            }


        }
        pageAdapter.notifyDataSetChanged();
        // Passing false makes the pager jump straight to the page instead of animating through the
        // pages before it.
        mPager.setCurrentItem(mPosition, false);
        // An empty result makes get(0) throw here, because at least one article is needed.
        mIssueNumber = newsDetailArray.get(mPosition).getIssueNumber();

    }


    /**
     * This callback fires many times during one scroll, so checkDirection limits counting to the
     * first call after a drag starts. On the third counted swipe the counter resets even when no
     * ad is loaded, and the ad is shown only if one is loaded and none has been shown yet.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Count swipes and show the interstitial once after every third one
        if (checkDirection) {
            if (thresholdOffset > v) {
                adSwipeCount = adSwipeCount+1;
            }
            checkDirection = false;
        }
        if (adSwipeCount == 3) {
            adSwipeCount = 0;
            if (!isADShown) {
                if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded()) {
                    mPublisherInterstitialAd.show();
                    isADShown = true;
                }
            }

        }
        // Any scroll expands the app bar again and stops speech on the current page, so reading
        // never continues onto a different article.
        appbar.setExpanded(true, true);
        seekBarCout = 0;
        FragmentDetail mFragmentDetail = fList.get(mPager.getCurrentItem());
        mFragmentDetail.stoptts();
        mFragmentDetail.ttsShutDown();
        isTTSEneble = true;
        updateSoundicon();
    }

    @Override
    public void onPageSelected(int position) {
        try {
            mHelper.Log_debug(TAG, "onPageSelected ******************");
            setReadStatus(newsDetailArray.get(position).getNewsID(), position);
            zoomSeekBar.setProgress(mAccessPreference.getNewsFont());
            fontBarLayout.setVisibility(View.GONE);
            seekBarCout = 0;
            updateSoundicon();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
            scrollStarted = true;
            checkDirection = true;
        } else {
            scrollStarted = false;
        }
        int numPages = pageAdapter.getCount();
        int currentPage = mPager.getCurrentItem();
        mHelper.Log_debug(TAG, "onPageSelected State : " + state);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mMenuInflater = getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_share:
                shareInfo();
                break;
            case R.id.menu_font:
                seekBarCout = seekBarCout+1;
                if (seekBarCout % 2 == 0) {
                    zoomSeekBar.setVisibility(View.GONE);
                } else {
                    zoomSeekBar.setVisibility(View.VISIBLE);
                }
                break;
        }
        return true;
    }

    /**
     * Shares the current page's title as plain text, because the styled HTML text loses its markup
     * when joined to a String, followed by a newline and the article URL. The empty check avoids
     * indexing before data has loaded.
     */
    public void shareInfo() {
        if (newsDetailArray.isEmpty()) {
            return;
        }
        String shareBody = "Sample Newsletter";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(newsDetailArray.get(mPager.getCurrentItem()).getNewsTitile()) + "\n" +
                newsDetailArray.get(mPager.getCurrentItem()).getNewsUrl());
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    /**
     * Upserts the read-status row for newsID on a background thread. If the query returns any row,
     * that row's status is updated to yes; otherwise a new row with the id and status yes is
     * inserted. Failures, including a null cursor, are caught and logged.
     */
    private void setReadStatus(final String newsID, final int position) {
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                try {
                    String query = "id = ? ";
                    String[] selectAgr = {newsID};
                    ContentValues values = new ContentValues();
                    Cursor cursor = NewsDetailActivity.this.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_READ_STATUS_URI, null, query, selectAgr, null);
                    values.put("status", "yes");
                    values.put("id", newsID);
                    cursor.moveToFirst();
                    if (cursor.getCount() > 0) {
                        NewsDetailActivity.this.getApplicationContext().getContentResolver().update(AIRDatabase.ARTICLE_READ_STATUS_URI, values, query, selectAgr);
                    } else {
                        NewsDetailActivity.this.getApplicationContext().getContentResolver().insert(AIRDatabase.ARTICLE_READ_STATUS_URI, values);
                    }
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

        };
        asyncTask.execute();
    }

    /**
     * A list-backed adapter in which each position returns the fragment at the same index. It is a
     * static nested class, so it keeps no reference to the activity.
     */
    static class NewsDetailViewpagerAdapter extends FragmentPagerAdapter {

        private List<FragmentDetail> fragments;
        public static final int PAGER_PAGES = 10000;
        public static final int PAGER_PAGES_MIDDLE = PAGER_PAGES / 2;

        public NewsDetailViewpagerAdapter(FragmentManager fm, List<FragmentDetail> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    /**
     * Progress values 0 to 5 map to six pairs of title-size and description-size resources; for
     * example, progress 2 selects the level_3 pair. The level is saved and applied only to the
     * page currently shown, and any other progress value is ignored.
     */
    private void fontsizeControll() {
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int currentindex = mPager.getCurrentItem();
                FragmentDetail mFragmentDetail = fList.get(currentindex);
                switch (progress) {
                    case 0:
                        mAccessPreference.setNewsFont(progress);
                        mFragmentDetail.changeFontSize(getResources().getInteger(R.integer.title_font_level_1), getResources().getString(R.string.des_font_level_1));
                        break;
                    case 1:
                        mAccessPreference.setNewsFont(progress);
                        mFragmentDetail.changeFontSize(getResources().getInteger(R.integer.title_font_level_2), getResources().getString(R.string.des_font_level_2));
                        break;
                    case 2:
                        mAccessPreference.setNewsFont(progress);
                        mFragmentDetail.changeFontSize(getResources().getInteger(R.integer.title_font_level_3), getResources().getString(R.string.des_font_level_3));
                        break;
                    case 3:
                        mAccessPreference.setNewsFont(progress);
                        mFragmentDetail.changeFontSize(getResources().getInteger(R.integer.title_font_level_4), getResources().getString(R.string.des_font_level_4));
                        break;
                    case 4:
                        mAccessPreference.setNewsFont(progress);
                        mFragmentDetail.changeFontSize(getResources().getInteger(R.integer.title_font_level_5), getResources().getString(R.string.des_font_level_5));
                        break;
                    case 5:
                        mAccessPreference.setNewsFont(progress);
                        mFragmentDetail.changeFontSize(getResources().getInteger(R.integer.title_font_level_6), getResources().getString(R.string.des_font_level_6));
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Touching the area around the seek bar closes the font bar and resets the toggle count.
        // It returns false so the touch still reaches the views beneath.
        seekBarBaseLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fontBarLayout.setVisibility(View.GONE);
                seekBarCout = 0;
                if (seekBarCout % 2 == 0) {
                    fontBarLayout.setVisibility(View.GONE);
                    fontButton.setImageResource(R.drawable.ico_font_red);
                } else {
                    fontBarLayout.setVisibility(View.VISIBLE);
                    fontButton.setImageResource(R.drawable.ico_font_red);
                }
                return false;
            }
        });
    }

    /**
     * The clicked red icon marks speech as active, and the plain red icon marks it as idle.
     */
    private void updateSoundicon() {
        if (!isTTSEneble) {
            mButtonTTS.setImageResource(R.drawable.ico_sound_details_red_click);
        } else {
            mButtonTTS.setImageResource(R.drawable.ico_sound_details_red);
        }
    }

    /**
     * Because mPager is static, this can be called without an instance. It moves one page forward
     * with animation, and the pager keeps the index within its page count.
     */
    public static void MoveNext()
    {
        mPager.setCurrentItem(mPager.getCurrentItem()+1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        int currentindex = mPager.getCurrentItem();
        if (currentindex < fList.size()) {
            FragmentDetail mFragmentDetail = fList.get(currentindex);
            mFragmentDetail.stoptts();
            mFragmentDetail.ttsShutDown();
        }
        isTTSEneble = true;
        updateSoundicon();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isTTSEneble = true;
        updateSoundicon();
        int currentindex = mPager.getCurrentItem();
        if (currentindex < fList.size()) {
            FragmentDetail mFragmentDetail = fList.get(currentindex);
            mFragmentDetail.ttsShutDown();
        }
    }
}
