/*
 * Shows one magazine issue's articles as swipeable pages, with a toolbar for bookmarking, speech,
 * font size, screen brightness and sharing. If the intent carries a ready article list, onCreate
 * passes a copy straight to onLocalContentReadCompleteListener. If not, it runs
 * MagazineArticleTask in the background and waits for that same callback. The callback keeps items
 * of view type CATEGORY, builds one FragmentMagazineArticle per kept item in fList, and only then
 * wires the toolbar listeners. fList, filteredMagazineArticleList and mIndexArray are parallel by
 * pager position, so every control reads "the current article" through mPager.getCurrentItem()
 * across all three. Page-change callbacks reset the panels and speech, mark the article read, and
 * count swipes to decide when to show the interstitial ad.
 */
package com.renmera.air.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renmera.air.Adapters.MagazineArticlePagerAdapter;
import com.renmera.air.BackgroudTask.MagazineArticleTask;
import com.renmera.air.BackgroudTask.UpdateReadStatusTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Fragments.FragmentMagazineArticle;
import com.renmera.air.Fragments.SubscriptionDialogFragment;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.FontChangeListener;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.Interfaces.OnDialogEventListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listens to the subscription dialog's buttons, to article-load results from the background task,
 * and to page changes on its own pager.
 */
public class MagazineAtricleActivity extends SnackBarActivity implements OnDialogEventListener, MagazineContentCallBack, ViewPager.OnPageChangeListener {

    /**
     * Passed to MagazineArticleTask when no article list arrived in the intent.
     */
    private String magazineVersion;

    public FontChangeListener mFontChangeListener;
    private static final String TAG = "MagazineAtricleActivity";
    private TextView txtMagazineIssueDate;
    private ImageView mBackArrow, mBookmarkbutton, mBrightnessControll, mFontvontrolbtn, mShareButton;
    /**
     * Static, so each initLayouts call reassigns it to the newest instance's sound button.
     */
    public static ImageView mButtonTTS;
    private Toolbar toolbar;
    private ViewPager mPager;
    private AccessPreference mPreference;
    private CirclePageIndicator mIndicator;
    private AppBarLayout appbar;
    private String magazineIssueDate;
    private String articleTitle;
    /**
     * Full article list from the intent or the task, including items that are not pages; the load
     * callback refills it in place.
     */
    private ArrayList<ArticlesItem> magazineArticleList;
    /**
     * The same list object is handed to the pager adapter, so adding fragments here and calling
     * notifyDataSetChanged is what makes pages appear; a fragment's index equals its pager
     * position.
     */
    private List<FragmentMagazineArticle> fList;
    private Helper mhHelper;
    private MagazineArticlePagerAdapter pageAdapter;
    /**
     * Set to the size of the unfiltered article list each time the load callback runs.
     */
    private static int totolaPages;
    /**
     * Arrives as a position in the unfiltered list and is remapped by loadMagazineDataset into a
     * pager position.
     */
    private int index = 0;
    /**
     * Set when a drag begins and cleared by the first onPageScrolled after it, so each swipe is
     * classified only once.
     */
    private boolean checkDirection;
    /**
     * View type marking items that become pages; other items are skipped.
     */
    private int CATEGORY = 301;
    /**
     * Counts swipes classified as going left; reset to 0 when it reaches 3.
     */
    private int adSwipeCount = 0;
    /**
     * Holds only CATEGORY items, in pager order, and caches each article's bookmark status for the
     * icon.
     */
    private ArrayList<ArticlesItem> filteredMagazineArticleList;
    /**
     * Click counters whose parity toggles a panel; both return to 0 on page change or a touch on
     * the base layout.
     */
    private int seekBarCout = 0, seeklightCout = 0;
    private String magazineArticleID = null;
    private SeekBar seekBarlightControl;
    private float curBrightnessValue = 0;
    /**
     * True means speech is idle, so the next click starts it; false means it is speaking.
     */
    public static boolean isTTSEneble = true;
    private boolean isFontEneble = true;
    private SeekBar zoomSeekBar;
    public static String DescriptionSize = "16";
    /**
     * Last selected page, used by the dialog's close button to step one page back.
     */
    private int currentPagePosition = 0;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    private PublisherAdView magAdView;
    private boolean scrollStarted;
    private Gson mGson = new Gson();
    /**
     * Article and category id pairs parallel to filteredMagazineArticleList, used to find the
     * start page and to mark pages read.
     */
    private ArrayList<ArticlesItem> mIndexArray;
    private RelativeLayout fontBarLayout, seekBarBaseLayout, brightnessLayout, adViewTop;
    private boolean isFullversion = false;
    private ArrayList<ArticlesItem> mFreemMagazinelist;
    /**
     * Scroll offsets below this fraction count as a left swipe.
     */
    private static final float thresholdOffset = 0.5f;
    private String magazine_image = "";
    private String month_title = "";
    private String magazineID = "";
    private Boolean isADShown = false;
    public static Context context;
    /**
     * Shared request code for both permission paths, matched in onActivityResult and
     * onRequestPermissionsResult.
     */
    private static final int CODE_WRITE_SETTINGS_PERMISSION = 3;
    /**
     * Static so the static youDesirePermissionCode can read the brightness level to write.
     */
    private static int bright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_atricle);
        magAdView = findViewById(R.id.ad_view_top);
        adViewTop = findViewById(R.id.heade_layout);
        Intent intent = getIntent();
        mPreference = new AccessPreference(this);
        mhHelper = new Helper(this);
        magazineArticleList = new ArrayList<>();
        Bundle mBundle = intent.getExtras();
        if (mBundle != null) {
            magazineIssueDate = mBundle.getString("magazineIssue");
            index = mBundle.getInt("magazineIndex");
            isFullversion = mBundle.getBoolean("isFullVersion");
            magazineArticleID = mBundle.getString("magazineArticleID");
            // Null when the extra is absent, which is what makes downloadMagazineDetails fetch the
            // articles instead.
            magazineArticleList = (ArrayList<ArticlesItem>) mBundle.getSerializable("magazineArticleArray");
            magazineID = mBundle.getString("magazineId");
            month_title = mBundle.getString("magazineIssueDate");
            magazine_image = mBundle.getString("magazine_image");
            magazineVersion = mBundle.getString("magazineVersion");
        }
        // Views and the pager adapter must exist before loading, because the load callback fills
        // fList and touches the pager and icons.
        initLayouts();

        loadIntertitialAd();

        downloadMagazineDetails();

    }

    private void downloadMagazineDetails() {
        // A null list means the intent carried no articles, so they are fetched in the background.
        if (magazineArticleList == null) {
            mhHelper.showLoadingDialog(this);
            // An empty list is needed because the load callback clears and refills this field
            // rather than replacing it.
            magazineArticleList = new ArrayList<>();
            MagazineArticleTask mTask = new MagazineArticleTask(this, magazineID, magazineIssueDate, magazine_image, magazineVersion);
            // A freshly built task is always PENDING, so this branch always starts it.
            if (mTask.getStatus() == AsyncTask.Status.PENDING
                    || mTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Runs on the thread pool so it does not queue behind other AsyncTasks on the
                    // serial executor.
                    mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    mTask.execute();
                }
            }
        } else {
            // A copy is passed because the callback clears magazineArticleList before adding the
            // given articles; passing the same list would empty it.
            filteredMagazineArticleList = new ArrayList<>();
            filteredMagazineArticleList.addAll(magazineArticleList);
            onLocalContentReadCompleteListener(filteredMagazineArticleList,"");
        }
    }

    private void articleShare() {
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Magazine");
                // The shared text is the title with HTML markup stripped, a newline, then the
                // article URL, taken from the filtered list at the current pager position.
                sendIntent.putExtra(Intent.EXTRA_TEXT, (Html.fromHtml(filteredMagazineArticleList.get(mPager.getCurrentItem()).getArticleTitle()) + "\n" + filteredMagazineArticleList.get(mPager.getCurrentItem()).getArticleUrl()));
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });
    }

    private void bookmarkControll() {
        mBookmarkbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The article id comes from the fragment and the category from the filtered list;
                // both are read at the same position because the lists are parallel.
                String mArticleId = fList.get(mPager.getCurrentItem()).getArticle_id();
                String mCategoryId = filteredMagazineArticleList.get(mPager.getCurrentItem()).getCategoryId();
                updateBookmarkStatus(mArticleId, mCategoryId);
            }
        });

    }

    private void updateBookmarkStatus(String mArticleId, String mCategoryId) {
        Cursor cursor;
        ContentValues mValues = new ContentValues();
        Helper.getInstance().Log_debug(TAG, "DATA   PRESENT");
        String where = "article_id = ? ";
        String[] projection = {"magazine_article_bookmark"};
        String[] mArgs = {mArticleId};

        try {
            // Reads only the bookmark column of the row whose article_id matches.
            cursor = getApplicationContext().getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI, projection, where, mArgs, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Any stored value other than "no" (case-insensitive) counts as bookmarked and is
                // flipped to "no"; the cached status in the filtered list is flipped to match.
                if (cursor.getString(0).equalsIgnoreCase("no")) {
                    mValues.put("magazine_article_bookmark", "yes");
                    filteredMagazineArticleList.get(mPager.getCurrentItem()).setBookmarkStatus("yes");
                } else {
                    mValues.put("magazine_article_bookmark", "no");
                    filteredMagazineArticleList.get(mPager.getCurrentItem()).setBookmarkStatus("no");
                }
                // The cursor is closed before the update so the row is not held open while it is
                // written.
                cursor.close();
                int update = getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI, mValues, where, mArgs);
                Helper.getInstance().Log_error("BOOKMERK", "Book mark" + update);

                // The adapter is refreshed before the icon is redrawn, and a toast reports the new
                // state.
                pageAdapter.notifyDataSetChanged();
                updateBookmarkicon(true);
            } else {
                // No row for this article: nothing is written and no toast appears.
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception, including a null cursor from the query, is only logged, so the
            // bookmark stays unchanged.
            Helper.getInstance().Log_error("BOOKMERK", e.toString());
        }
    }

    private void ttsControl() {
        mButtonTTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentMagazineArticle currentFragment = fList.get(mPager.getCurrentItem());
                // Starts speech on the current page's fragment when idle, otherwise stops it, then
                // flips the flag so the icon shows the new state.
                if (isTTSEneble) {
                    currentFragment.speakInitializer();
                    isTTSEneble = false;
                } else {
                    currentFragment.stoptts();
                    isTTSEneble = true;
                }
                updateSoundicon();
            }
        });
    }

    private void brightnessControl() {
        mBrightnessControll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Odd counts open the panel and even counts close it: first click gives 1 and
                // shows it, second gives 2 and hides it.
                seeklightCout++;
                if (seeklightCout % 2 == 0) {
                    brightnessLayout.setVisibility(View.GONE);
                } else {
                    
                    // On opening, brightness is written at once if settings may be written,
                    // otherwise the user is sent to grant that permission.
                    youDesirePermissionCode(MagazineAtricleActivity.this);
                    brightnessLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        try {
            // Reads the current system brightness; if the setting is missing the value stays 0.
            curBrightnessValue = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        int screen_brightness = (int) curBrightnessValue;
        // The level the permission paths write back: the current one until the bar moves.
        bright = screen_brightness;
        // The bar's maximum is set to 255 in initLayouts, so the system value maps straight onto
        // its progress.
        seekBarlightControl.setProgress(screen_brightness);
        seekBarlightControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progresss = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                progresss = progress;
                bright = progress;
                try {
                    // Automatic brightness is switched to manual first so the written level takes
                    // effect; without write permission the SecurityException is printed and the
                    // level stays.
                    Settings.System.putInt(MagazineAtricleActivity.this.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progresss);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Writes the final position once more when the thumb is released.
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progresss);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void loadMagazineDataset() {
        // Both derived lists are rebuilt on each call, so a repeated load does not keep stale
        // entries.
        mIndexArray = new ArrayList<>();

        filteredMagazineArticleList = new ArrayList<>();
        for (ArticlesItem tItem : magazineArticleList) {
            if (tItem.getViewtype() == CATEGORY) {
                filteredMagazineArticleList.add(tItem);
                mIndexArray.add(new ArticlesItem(tItem.getArticleId(), tItem.getCategoryId()));
            }
        }
        // Each fragment receives the filtered list's size as the total page count.
        for (ArticlesItem article : filteredMagazineArticleList) {
            fList.add(FragmentMagazineArticle.newInstance(article.getArticleFirstPara(), article.getArticleBody(), article.getImagePath(),
                    article.getArticleTitle(), article.getAuthorName(), article.getArticleId(), filteredMagazineArticleList.size(),
                    article.getCategoryDescription(), article.getVideoUrl(), article.getAuthorUrl(), article.getArticleUrl(),
                    article.getImgDesc(), article.getVideoDesc(), article.getLockStatus(), isFullversion, article.getSubCategory()));
        }

        // If the start item's category is not "0", index is remapped to the pager position whose
        // article id matches magazineArticleID. For example, full list [header, A, B] with index 2
        // and B's id gives mIndexArray [A, B] and index 1. With no match, or category "0", index
        // is used unchanged.
        if (!magazineArticleList.get(index).getCategoryId().equalsIgnoreCase("0"))
            for (ArticlesItem i : mIndexArray) {
                if (i.getArticleId().equalsIgnoreCase(magazineArticleID))
                    index = mIndexArray.indexOf(i);
            }

        pageAdapter.notifyDataSetChanged();
        // Jumps to the start page without the slide animation.
        mPager.setCurrentItem(index, false);
    }

    private void loadPaidMagazineDataset() {
        // Unlike loadMagazineDataset, it fills neither the filtered list nor mIndexArray, and it
        // passes the unfiltered list's size as the page total.
        for (ArticlesItem tItem : magazineArticleList) {
            if (tItem.getViewtype() == CATEGORY) {
                fList.add(FragmentMagazineArticle.newInstance(tItem.getArticleFirstPara(), tItem.getArticleBody(), tItem.getImagePath(),
                        tItem.getArticleTitle(), tItem.getAuthorName(), tItem.getArticleId(), magazineArticleList.size(),
                        tItem.getCategoryDescription(), tItem.getVideoUrl(), tItem.getAuthorUrl(), tItem.getArticleUrl(),
                        tItem.getImgDesc(), tItem.getVideoDesc(), tItem.getLockStatus(), isFullversion, tItem.getSubCategory()));
            }
        }
        pageAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(index);
    }

    private void initLayouts() {
        txtMagazineIssueDate = findViewById(R.id.txt_date);
        mBackArrow = findViewById(R.id.menu_ico_White);
        mBrightnessControll = findViewById(R.id.ico_brightness);
        mButtonTTS = findViewById(R.id.ico_sound);
        mFontvontrolbtn = findViewById(R.id.ico_font);
        mBookmarkbutton = findViewById(R.id.ico_bookmark);
        mShareButton = findViewById(R.id.ico_share);
        seekBarlightControl = findViewById(R.id.seekBarlightControll);
        mPager = findViewById(R.id.pager);
        zoomSeekBar = findViewById(R.id.zoomSeekbar);
        fontBarLayout = findViewById(R.id.font_layout);
        // Both panels start hidden; the font and brightness buttons toggle them.
        fontBarLayout.setVisibility(View.GONE);
        brightnessLayout = findViewById(R.id.bright_layout);
        brightnessLayout.setVisibility(View.GONE);
        txtMagazineIssueDate.setText(magazineIssueDate);
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtMagazineIssueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        appbar = findViewById(R.id.appbar);
        mhHelper = new Helper();
        // getFragments creates fList, so the adapter and this activity share one list.
        List<FragmentMagazineArticle> fragments = getFragments();
        pageAdapter = new MagazineArticlePagerAdapter(getSupportFragmentManager(), fragments);
        // 255 matches the range of the system brightness setting.
        seekBarlightControl.setMax(255);
        mIndicator = findViewById(R.id.indicator);
        mPager.setAdapter(pageAdapter);
        mIndicator.setViewPager(mPager);
        seekBarBaseLayout = findViewById(R.id.baseSeekBarLayout);
        mPager.addOnPageChangeListener(this);
        // Restores the saved font level so the bar reflects it before any page loads.
        zoomSeekBar.setProgress(mPreference.getMagazineFont());
        setSnackBarView(mIndicator);
    }

    private List<FragmentMagazineArticle> getFragments() {
        fList = new ArrayList<FragmentMagazineArticle>();
        return fList;
    }

    public void loadAd() {
        try {
            // Uses the HomePage instance as the context for the connectivity check; when offline
            // the header ad area is hidden and no request is made.
            if (Helper.isConnected(HomePage.getInstance())) {
                // Create an ad request.
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                // Start loading the ad in the background.
                magAdView.loadAd(adRequest);
            } else {
                adViewTop.setVisibility(View.GONE);
            }
            // Shows the header area only after an ad loads and hides it again if loading fails.
            magAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    adViewTop.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adViewTop.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the activity is finished explicitly and slides out to
        // the right.
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    private void fontsizeControll() {
        mFontvontrolbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True means the font panel is hidden, so the click shows it and flips the flag.
                if (isFontEneble) {
                    fontBarLayout.setVisibility(View.VISIBLE);
                    isFontEneble = false;
                    mFontvontrolbtn.setImageResource(R.drawable.ico_font_red);
                } else {
                    fontBarLayout.setVisibility(View.GONE);
                    isFontEneble = true;
                    mFontvontrolbtn.setImageResource(R.drawable.ico_font_red);
                }
            }
        });

        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                FragmentMagazineArticle currentFragment = fList.get(mPager.getCurrentItem());
                // Bar levels 0 to 5 each save the level, then apply a matching title size and
                // description size to the current page only. For example, progress 2 uses the
                // level_3 resources. Any other value changes nothing.
                switch (i) {
                    case 0:
                        mPreference.setMagazineFont(i);
                        currentFragment.changeFontSize(getResources().getInteger(R.integer.title_font_level_1), getResources().getString(R.string.des_font_level_1));
                        break;
                    case 1:
                        mPreference.setMagazineFont(i);
                        currentFragment.changeFontSize(getResources().getInteger(R.integer.title_font_level_2), getResources().getString(R.string.des_font_level_2));
                        break;
                    case 2:
                        mPreference.setMagazineFont(i);
                        currentFragment.changeFontSize(getResources().getInteger(R.integer.title_font_level_3), getResources().getString(R.string.des_font_level_3));
                        break;
                    case 3:
                        mPreference.setMagazineFont(i);
                        currentFragment.changeFontSize(getResources().getInteger(R.integer.title_font_level_4), getResources().getString(R.string.des_font_level_4));
                        break;
                    case 4:
                        mPreference.setMagazineFont(i);
                        currentFragment.changeFontSize(getResources().getInteger(R.integer.title_font_level_5), getResources().getString(R.string.des_font_level_5));
                        break;
                    case 5:
                        mPreference.setMagazineFont(i);
                        currentFragment.changeFontSize(getResources().getInteger(R.integer.title_font_level_6), getResources().getString(R.string.des_font_level_6));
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
        // Touching the base layout closes both panels and resets their counters and the font flag;
        // returning false lets the touch continue to other handlers.
        seekBarBaseLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                fontBarLayout.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);
                mFontvontrolbtn.setImageResource(R.drawable.ico_font_red);
                seekBarCout = 0;
                seeklightCout = 0;
                isFontEneble = true;
                return false;
            }
        });
    }

    public static void youDesirePermissionCode(Activity context) {
        boolean permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//if android version is marshmallow and above then necessary to ask for permission
            permission = Settings.System.canWrite(context);
        } else {
            permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED;
        }
        if (permission) {// if permission is granted previously
            // Writes the current level: the system value read at setup, or the last bar position.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, bright);
        } else { //below code will ask for permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // Opens the system screen where the user allows this app to change settings; the
                // outcome returns in onActivityResult.
                context.startActivityForResult(intent, CODE_WRITE_SETTINGS_PERMISSION);
            } else {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_SETTINGS}, CODE_WRITE_SETTINGS_PERMISSION);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code does not say whether access was granted, so canWrite is checked again
        // before writing.
        if (requestCode == CODE_WRITE_SETTINGS_PERMISSION && Settings.System.canWrite(this)) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, bright);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Exception e){

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Writes the stored level only when the first requested permission was granted.
        if (requestCode == CODE_WRITE_SETTINGS_PERMISSION && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, bright);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Exception e){

            }
        }
    }

    @Override
    public void onLoginClicklistener() {
        moveToLoginPage();
    }

    @Override
    public void onSubscribeclickListener() {
        // Returns to the start page before opening the login or subscription screen.
        mPager.setCurrentItem(index);
        checkLoginnStatus("Subscribe");
    }

    @Override
    public void onRestorePurchasesClickListener() {
        mPager.setCurrentItem(index);
        checkLoginnStatus("RestorePurchase");
    }

    @Override
    public void onClosebuttonClickListener() {
        // Steps back one page from the last selected position.
        mPager.setCurrentItem(currentPagePosition - 1);
    }

    private void moveToLoginPage() {
        Intent mIntent = new Intent(this, LoginActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("from_type", "home");
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void moveToSubscriptiomPage(String mType) {
        Intent mIntent = new Intent(this, SubscriptionActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("from_type", mType);
        mBundle.putString("page_title", "");
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void updateBookmarkicon(boolean isToast) {
        // Reads the bookmark status cached in the filtered list rather than the database; the
        // toast appears only when isToast is true.
        if (filteredMagazineArticleList.get(mPager.getCurrentItem()).getBookmarkStatus().equalsIgnoreCase("yes")) {
            mBookmarkbutton.setImageResource(R.drawable.ico_bookmark_clicked);
            if (isToast)
                Toast.makeText(getApplicationContext(), "Article bookmarked", Toast.LENGTH_SHORT).show();
        } else {
            mBookmarkbutton.setImageResource(R.drawable.bookmark_icon);
            if (isToast)
                Toast.makeText(getApplicationContext(), "Bookmark removed", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateSoundicon() {

        if (!isTTSEneble) {
            mButtonTTS.setImageResource(R.drawable.ico_sound_details_red_click);
        } else {
            mButtonTTS.setImageResource(R.drawable.ico_sound_details_red);
        }
    }

    private void showNewsFragmentDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // An empty subscriber id means nobody is logged in, so the dialog opens in its not-expired
        // form.
        if (mPreference.getSubscriberId().equalsIgnoreCase("")) {
            SubscriptionDialogFragment dialogFragment = SubscriptionDialogFragment.newInstance(false, this);
            dialogFragment.setCancelable(false);
            dialogFragment.show(fm, "");
        } else {
            String mLoginData = mPreference.getLoginDetails();
            // Parses the stored login JSON; nothing is shown unless its status is exactly
            // "Success".
            LoginResponse mLoginResponse = mGson.fromJson(mLoginData, LoginResponse.class);
            if (mLoginResponse.getResponse().getStatus().equals("Success")) {
                boolean isFound = false;
                List<Subscription> mDetails = new ArrayList<>();
                mDetails.addAll(mLoginResponse.getResponse().getSubscriptions());
                String mDate = "";
                // Uses the end date of the first subscription whose type matches REGION_ID.
                for (Subscription mSub : mDetails) {
                    if (mSub.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        isFound = true;
                        mDate = mSub.getEndDate();
                        break;
                    }
                }
                if (isFound) {
                    // The expired form of the dialog opens only when that date has passed; an
                    // active or missing subscription shows nothing.
                    if (new Helper(this).isSubscriptionEnd(mDate)) {
                        SubscriptionDialogFragment dialogFragment = SubscriptionDialogFragment.newInstance(true, this);
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(fm, "");
                        Toast.makeText(getApplicationContext(), "SUBSCRIPTION EXPIRED", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    private void checkLoginnStatus(String type) {
        AccessPreference mPreference = new AccessPreference(this);
        Gson mGson = new Gson();
        // An empty subscriber id sends the user to login; otherwise the subscription screen opens
        // with the given type.
        if (mPreference.getSubscriberId().equalsIgnoreCase("")) {
            moveToLoginPage();
        } else {
            moveToSubscriptiomPage(type);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        appbar.setExpanded(true, true);
        // Only the first scroll callback after a drag starts is classified; later ones in the same
        // swipe are ignored.
        if (checkDirection) {
            // An offset below 0.5 counts as a left swipe and raises the counter; other offsets are
            // only logged.
            if (MagazineAtricleActivity.thresholdOffset > v) {
                Log.i(TAG, "going left");
                adSwipeCount++;
            } else {
                Log.i(TAG, "going right");
            }
            checkDirection = false;
        }
        // show the interstitial after every third forward swipe
        if (adSwipeCount == 3) {
            // The counter resets even when no ad is loaded yet, so that swipe is not shown an ad
            // later.
            adSwipeCount = 0;
            if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded()) {
                mPublisherInterstitialAd.show();
            }
        }
        // Any scroll stops speech on the current page and resets the sound flag and icon.
        FragmentMagazineArticle currentFragment = fList.get(mPager.getCurrentItem());
        currentFragment.stoptts();
        isTTSEneble = true;
        updateSoundicon();
    }

    @Override
    public void onPageSelected(final int position) {
        currentPagePosition = position;
        zoomSeekBar.setProgress(mPreference.getMagazineFont());
        fontBarLayout.setVisibility(View.GONE);
        brightnessLayout.setVisibility(View.GONE);
        isFontEneble = true;
        seekBarCout = 0;
        seeklightCout = 0;
        updateBookmarkicon(false);
        updateSoundicon();
        // Marks the newly selected article as read in the background; mIndexArray maps the
        // position to the article id.
        updateReadStatus(mIndexArray.get(position).getArticleId(), 0);
        mFontvontrolbtn.setImageResource(R.drawable.ico_font_red);
        // The header shows the date stored on the selected article.
        txtMagazineIssueDate.setText(filteredMagazineArticleList.get(position).getMagDate());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // The first DRAGGING state arms direction detection; any other state, such as settling or
        // idle, clears scrollStarted for the next drag.
        if (!scrollStarted && i == ViewPager.SCROLL_STATE_DRAGGING) {
            scrollStarted = true;
            checkDirection = true;
        } else {
            scrollStarted = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Speech is reset and the current fragment's speech engine is shut down; any
            // exception, such as an empty page list, is printed.
            isTTSEneble = true;
            updateSoundicon();
            FragmentMagazineArticle currentFragment = fList.get(mPager.getCurrentItem());
            currentFragment.ttsShutDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNewsFragmentDialog(int pos) {
        FragmentManager fm = getSupportFragmentManager();
        if (mPreference.getSubscriberId().equalsIgnoreCase("")) {
            SubscriptionDialogFragment dialogFragment = SubscriptionDialogFragment.newInstance(false, this);
            dialogFragment.setCancelable(false);
            // For guests, the dialog opens only when the free-list item at pos has a lock status
            // other than "false".
            if (!mFreemMagazinelist.get(pos).getLockStatus().equalsIgnoreCase("false"))
                dialogFragment.show(fm, "");
        } else {
            String mLoginData = mPreference.getLoginDetails();
            LoginResponse mLoginResponse = mGson.fromJson(mLoginData, LoginResponse.class);
            if (mLoginResponse.getResponse().getStatus().equals("Success")) {
                boolean isFound = false;
                List<Subscription> mDetails = new ArrayList<>();
                mDetails.addAll(mLoginResponse.getResponse().getSubscriptions());
                String mDate = "";
                for (Subscription mSub : mDetails) {
                    if (mSub.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        isFound = true;
                        mDate = mSub.getEndDate();
                        break;
                    }
                }
                if (isFound) {
                    if (new Helper(this).isSubscriptionEnd(mDate)) {
                        SubscriptionDialogFragment dialogFragment = SubscriptionDialogFragment.newInstance(true, this);
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(fm, "");
                        Toast.makeText(getApplicationContext(), "SUBSCRIPTION EXPIRED", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private void updateReadStatus(String mArticleId, int mCount) {
        // Runs on the serial executor with a count of 0.
        new UpdateReadStatusTask(this, mArticleId, mCount, true).execute();
    }

    private void loadIntertitialAd(){
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_intetitial));
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        // The first interstitial is requested at once so it can be ready by the third left swipe.
        requestNewInterstitial();
    }
    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mPublisherInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> articles, String tag) {
        // Clears then refills the field, which requires that articles is not this same list
        // object.
        magazineArticleList.clear();
        magazineArticleList.addAll(articles);
        loadMagazineDataset();
        // Controls are wired only after the pages exist, because each listener reads fList and the
        // filtered list at the current position.
        brightnessControl();
        ttsControl();
        fontsizeControll();
        bookmarkControll();
        articleShare();
        // Sets the start page's bookmark icon without a toast.
        updateBookmarkicon(false);
        mhHelper.hideaLoadingDialog();
        totolaPages = articles.size();
    }

    @Override
    public void TOCSelectioncallback(ArrayList<Category_TOC> mTOCData, String tag) {
        // Only dismisses the loading dialog.
        mhHelper.hideaLoadingDialog();
    }

    @Override
    public void onContentReadFailListener(String msg) {
        // Only dismisses the loading dialog; the pager stays empty and the controls are never
        // wired.
        mhHelper.hideaLoadingDialog();
    }
}
