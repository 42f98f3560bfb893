/*
 * Shows news articles as swipeable pages, opened with an article type and id when the launch
 * extras come from a push intent. onCreate sets up the toolbar and an empty pager, then starts a
 * SingleNewsTask with the id. The task is handed this activity, whose onnewsReadCompleteListener
 * fills the shared fList with one FragmentDetail per article and jumps to the requested one. Page
 * changes, the sound button and the font seek bar all act on fList at the pager's current index,
 * so fList and newsDetailArray must keep the same order. Each selected page is recorded as read in
 * the article read-status content provider on a background task.
 */
package com.renmera.air.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.renmera.air.Activities.NewsDetailActivity.NewsDetailViewpagerAdapter;
import com.renmera.air.BackgroudTask.SingleNewsTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Fragments.FragmentDetail;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.FontChangeListener;
import com.renmera.air.Utils.Interfaces.OnNewsReadCompleteListener;
import com.renmera.air.Utils.Interfaces.ReadStatusChangeListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SingleNewsActivity extends SnackBarActivity implements OnNewsReadCompleteListener {
    public ReadStatusChangeListener mReadStatusChangeListener;

    public static String DescriptionSize = "16";

    private Helper mhHelper;
    private Helper mHelper;
    /**
     * Id of the article to open. It stays null unless the extras come from a push intent, and it
     * is both passed to SingleNewsTask and used to pick the starting page.
     */
    private String articleId = null;
    private String temp_articleId= "10343";
    private String TAG = "SingleNewsActivity";

    /**
     * Articles received in the callback, in page order. It is null until the callback runs, which
     * shareInfo checks before using it.
     */
    private ArrayList<NewsHomeModel> newsDetailArray;
    private ArrayList<NewsHomeModel> newsDetailArray_;
    private String PageType;
    private String PageName;
    private String PageTilte;
    private String PageTemplate;
    private String PageHead;
    private String PageCategory;
    private String Page;
    private AccessPreference mAccessPreference;
    private Toolbar toolbar;
    private NewsDetailViewpagerAdapter pageAdapter;
    /**
     * Page fragments shared by the adapters and every control. It is created empty in initLayouts
     * and filled in the callback, so listeners that index it by the current pager item can run
     * while it is still empty.
     */
    private List<FragmentDetail> fList;
    private ViewPager mPager;
    private int mPosition;
    private String ArticleID;
    private CirclePageIndicator mIndicator;
    private int NEWS_TYPE_MEDIUM = 110;
    private int NEWS_TYPE_SMALL = 210;
    private AppBarLayout appbar;
    private PublisherInterstitialAd mPublisherInterstitialAd;

    private ImageView mBackArrow, fontButton, shareButton;
    private RelativeLayout fontBarLayout;
    private SeekBar zoomSeekBar;
    private RelativeLayout seekBarBaseLayout;

    /**
     * Parity counter for the font bar: odd shows it and even hides it. Scrolling, selecting a page
     * or touching the base layout resets it to 0, so the next tap always shows the bar.
     */
    private int seekBarCout = 0;
    private String from_activiry, push_msg_article_type;
    /**
     * True means the next sound tap starts speech. False means speech was started and the next tap
     * stops it.
     */
    private boolean isTTSEneble = true;
    /**
     * Static, so each new activity's initLayouts overwrites it.
     */
    public static ImageView mButtonTTS;
    public static Context context;
    public FontChangeListener mFontChangeListener;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        mAccessPreference = new AccessPreference(this);

        // Extras may be absent, in which case articleId stays null and PageType stays unset.
        Bundle b = getIntent().getExtras();
        mHelper = new Helper(this);
        if (b != null) {
            from_activiry = b.getString("from_activity");
            // Only a push-intent launch supplies the article type and id; PageType gets the same
            // type and is later passed to every page fragment.
            if (from_activiry.equalsIgnoreCase("push_intent")) {
                push_msg_article_type = PageType = b.getString("article_type");
                articleId = b.getString("articleId");
                Log.i("newspush", "newspush type= " + push_msg_article_type + " id=" + articleId);

                Helper.getInstance().Log_debug(TAG, "FROM : " + push_msg_article_type);
                Helper.getInstance().Log_debug(TAG, "FROM ID : " + articleId);
            }
        }

        // Order matters. setToolbar finds appbar, which the page-scroll listener expands.
        // initLayouts creates fList and mPager, which the task's callback fills, and finds the
        // views that fontsizeControll and ttsControl attach to.
        setToolbar();
        initLayouts();
        getSingleNew();
        fontsizeControll();
        ttsControl();
    }


    private void initLayouts() {
        mhHelper = new Helper();
        // The pager starts with an empty list; the real pages arrive later in
        // onnewsReadCompleteListener, which installs a new adapter.
        List<FragmentDetail> fragments = getFragments();

        fontButton = findViewById(R.id.ico_font);
        shareButton = findViewById(R.id.ico_share);
        mButtonTTS = findViewById(R.id.ico_sound);

        pageAdapter = new NewsDetailViewpagerAdapter(getSupportFragmentManager(), fragments);

        mPager = findViewById(R.id.pager);
        zoomSeekBar = findViewById(R.id.zoomSeekbar);
        mIndicator = findViewById(R.id.indicator);
        // seekbar
        fontBarLayout = findViewById(R.id.font_layout);
        fontBarLayout.setVisibility(View.GONE);
        mPager.setAdapter(pageAdapter);

        mIndicator.setViewPager(mPager);
        seekBarBaseLayout = findViewById(R.id.baseSeekBarLayout);

        // The indicator becomes the anchor view for the network snack bars shown by the base
        // class.
        setSnackBarView(mIndicator);

        //* HANDLE VIEW PAGER TOUCH*//
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mHelper.Log_debug(TAG, "onPageScrolled");
                // This runs repeatedly during a swipe. Each call re-expands the app bar, resets
                // the font toggle, stops speech on the page currently under the pager and returns
                // the sound icon to its idle state.
                appbar.setExpanded(true, true);
                seekBarCout = 0;
                fList.get(mPager.getCurrentItem()).stoptts();
                isTTSEneble = true;
                updateSoundicon();
            }

            @Override
            public void onPageSelected(int position) {
                if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded()) {
                    mPublisherInterstitialAd.show();
                }
                // position indexes newsDetailArray, which has the same order as fList, so the read
                // status is stored for the article now shown.
                setReadStatus(newsDetailArray.get(position).getNewsID(), position);
                // If the bar was elsewhere, setProgress(0) fires onProgressChanged with 0. That
                // saves font preference 0 and calls changeFontSize(15, "14") on the current page.
                zoomSeekBar.setProgress(0);
                zoomSeekBar.setVisibility(View.GONE);
                seekBarCout = 0;
                mHelper.Log_debug(TAG, "onPageSelected");
                if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded()) {
                    mPublisherInterstitialAd.show();
                }
                isTTSEneble = true;
                updateSoundicon();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap makes seekBarCout 1 and shows the bar; the second makes it 2 and
                // hides it. The icon is the same in both branches.
                seekBarCout++;
                if (seekBarCout % 2 == 0) {
                    fontBarLayout.setVisibility(View.GONE);
                    fontButton.setImageResource(R.drawable.ico_font_red);
                } else {
                    fontBarLayout.setVisibility(View.VISIBLE);
                    fontButton.setImageResource(R.drawable.ico_font_red);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareInfo();
            }
        });

    }

    private void ttsControl() {
        mButtonTTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before the pages arrive, while fList is still empty.
                if (mPager.getCurrentItem() >= fList.size()) {
                    return;
                }
                FragmentDetail mCurrentFragment = fList.get(mPager.getCurrentItem());
                if (isTTSEneble) {
                    mCurrentFragment.speakOut();
                    isTTSEneble = false;
                } else {
                    mCurrentFragment.stoptts();
                    isTTSEneble = true;
                }
                updateSoundicon();
            }
        });
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);
        // The toolbar is used only as a blank action bar; back navigation goes through the
        // separate arrow image.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
        }
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void getSingleNew() {

        // The activity, which implements OnNewsReadCompleteListener, is passed in with articleId,
        // which may be null for launches that are not from a push intent.
        SingleNewsTask singleNewsTask = new SingleNewsTask(SingleNewsActivity.this, articleId);

        if (singleNewsTask.getStatus() != AsyncTask.Status.PENDING) {
            if (singleNewsTask.getStatus() != AsyncTask.Status.RUNNING) {
            }
        }
        singleNewsTask.execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {

            case R.id.menu_share:
                shareInfo();
                break;

            // This toggles the zoom seek bar itself rather than the font bar layout, and it shares
            // seekBarCout with the font button.
            case R.id.menu_font:
                seekBarCout++;
                if (seekBarCout % 2 == 0) {
                    zoomSeekBar.setVisibility(View.GONE);
                } else {
                    zoomSeekBar.setVisibility(View.VISIBLE);
                }
        }
        // Returns true for every item, so no selection is passed on to the superclass handler.
        return true;
    }


    /**
     * Creates the list the whole activity shares and hands that same instance to the first
     * adapter.
     */
    private List<FragmentDetail> getFragments() {
        fList = new ArrayList<FragmentDetail>();

        return fList;
    }

    public void shareInfo() {
        // There is nothing to share until the callback has filled newsDetailArray.
        if (newsDetailArray == null) {
            return;
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "";
        String shareSub = "Asia Insurance Review";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        // Html.fromHtml turns the title markup into text. The body is that title, a newline, then
        // the current page's article URL.
        shareBody = Html.fromHtml(newsDetailArray.get(mPager.getCurrentItem()).getNewsTitile()) + "\n" + newsDetailArray.get(mPager.getCurrentItem()).getNewsUrl();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    /**
     * Marks an article read in the read-status provider on a background AsyncTask. It updates the
     * row when one with this id exists and inserts one otherwise. Any exception is logged and does
     * not affect the page change.
     */
    private void setReadStatus(final String newsID, final int position) {
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                try {
                    String selection = "id = ? ";
                    String[] selectionArgs = { newsID };
                    ContentValues values = new ContentValues();
                    Cursor cursor = SingleNewsActivity.this.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_READ_STATUS_URI, null, selection, selectionArgs, null);

                    // The values carry both id and status, so the same set serves both the update
                    // and the insert.
                    values.put("status", "yes");
                    values.put("id", newsID);

                    cursor.moveToFirst();
                    // An existing row for the id is updated, so returning to a page does not
                    // insert it again.
                    if (cursor.getCount() > 0) {
                        SingleNewsActivity.this.getApplicationContext().getContentResolver().update(AIRDatabase.ARTICLE_READ_STATUS_URI, values, "id = ? ", selectionArgs);
                    } else {
                        SingleNewsActivity.this.getApplicationContext().getContentResolver().insert(AIRDatabase.ARTICLE_READ_STATUS_URI, values);
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Helper.getInstance().Log_error("READ_STATUS", e.toString());
                }
                return null;
            }
        };
        task.execute();
    }


    private void fontsizeControll() {

        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the fragment currently on screen is resized.
                FragmentDetail mCurrentFragment = fList.get(mPager.getCurrentItem());
                // Progress 0 to 5 maps to a pair of sizes, the number always one above the string.
                // For example, progress 2 gives 17 and "16". The step is saved with setNewsFont
                // before each change, and other progress values do nothing.
                switch (progress) {
                    case 0:
                        mAccessPreference.setNewsFont(progress);
                        mCurrentFragment.changeFontSize(15, "14");
                        break;
                    case 1:
                        mAccessPreference.setNewsFont(progress);
                        mCurrentFragment.changeFontSize(16, "15");
                        break;
                    case 2:
                        mAccessPreference.setNewsFont(progress);
                        mCurrentFragment.changeFontSize(17, "16");
                        break;
                    case 3:
                        mAccessPreference.setNewsFont(progress);
                        mCurrentFragment.changeFontSize(18, "17");
                        break;
                    case 4:
                        mAccessPreference.setNewsFont(progress);
                        mCurrentFragment.changeFontSize(19, "18");
                        break;
                    case 5:
                        mAccessPreference.setNewsFont(progress);
                        mCurrentFragment.changeFontSize(20, "19");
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

        // Touching the base layout hides the font bar and resets the toggle. Returning false lets
        // the touch carry on to other handlers.
        seekBarBaseLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                fontBarLayout.setVisibility(View.GONE);
                seekBarCout = 0;
                return false;
            }
        });

    }


    private void updateSoundicon() {
        if (!isTTSEneble) {
            mButtonTTS.setImageResource(R.drawable.ico_sound_details_red_click);
        } else {
            mButtonTTS.setImageResource(R.drawable.ico_sound_details_red);
        }
    }

    /**
     * Copies the received articles and builds one page per article in list order, so page indexes
     * line up with newsDetailArray. It then replaces the adapter and opens the page whose id
     * matches articleId, ignoring case.
     */
    @Override
    public void onnewsReadCompleteListener(String type, ArrayList<NewsHomeModel> newsArray) {
        int index = 0;
        Log.e("testlogs", "working im listner");
        newsDetailArray = new ArrayList<>();
        newsDetailArray.addAll(newsArray);
        for (NewsHomeModel newsinfo : newsDetailArray) {
            if (newsinfo.getNewsID().equalsIgnoreCase(articleId)) {
                // index stays 0 when no article matches articleId, so the pager then opens on the
                // first page.
                index = newsDetailArray.indexOf(newsinfo);
            }
            // Every page gets the same PageType, the total article count, the literal 0 and
            // "False", and nulls for the four later arguments.
            fList.add(FragmentDetail.newInstance(newsinfo.getHeadertitle(),
                    newsinfo.getHeaderSubTitle(), PageType,
                    newsinfo.getHeaderdateString(),
                    newsinfo.getNewsTitile(),
                    newsinfo.getNewsDetail(),
                    newsinfo.getNewsImage(), newsinfo.getVideo_url(),
                    0,
                    newsDetailArray.size(), newsinfo.getVideo_descritpin(),
                    newsinfo.getImage_descritpin(), newsinfo.getAuther_name(), newsinfo.getAuther_url(), "False", null, null, null, null, newsinfo.getNewsSubCategory()));
        }

        // A new adapter replaces the empty one from initLayouts so the pager shows the filled
        // list.
        pageAdapter = new NewsDetailViewpagerAdapter(getSupportFragmentManager(), fList);
        mPager.setAdapter(pageAdapter);
        // For example, if the matching article is third in the list, index is 2 and the pager
        // opens that page.
        mPager.setCurrentItem(index);
    }

    @Override
    public void onBackPressed() {
        // The superclass handling runs first. HomePage is then started with the "fromStart" source
        // and an empty article type, and the slide animation replaces the default exit transition.
        super.onBackPressed();
        movetoHomePage();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    private void movetoHomePage() {
        Intent intent = new Intent(this, HomePage.class);
        intent.putExtra("article_type", "");
        intent.putExtra("from_activity", "fromStart");
        startActivity(intent);
    }

}
