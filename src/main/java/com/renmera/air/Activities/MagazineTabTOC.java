/*
 * Shows the table of contents for one magazine issue. It has a side list of categories and a main
 * list of articles, and the article list appears either as a sticky-header list or as a grid of
 * category sections, depending on a saved preference. onCreate reads the issue id, date, cover
 * image and version from the intent extras and starts MagazineArticleTask, which reports back
 * through the MagazineContentCallBack methods. TOCSelectioncallback fills the category list, and
 * onLocalContentReadCompleteListener fills the article list, builds the grid sections and, in list
 * mode, inserts ad rows. Those lists are changed in place with clear/addAll and then their
 * adapters are notified. Tapping a category scrolls the article list to it, scrolling hands the
 * top visible row to CheckCategoryTab, and tapping an article opens MagazineAtricleActivity with a
 * full-version flag decided by the subscription check.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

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
import com.renmera.air.Adapters.MagTableSelectionTOCAdapter;
import com.renmera.air.Adapters.MagazineGridRecyclerViewAdapter;
import com.renmera.air.Adapters.MagazineTOCAdapter;
import com.renmera.air.Adapters.MagazineTOC_Tab_Adapter;
import com.renmera.air.BackgroudTask.CheckCategoryTab;
import com.renmera.air.BackgroudTask.MagazineArticleTask;
import com.renmera.air.Fragments.SubscriptionDialogFragment;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.Content.MagazineContentResponse;
import com.renmera.air.Model.Magazine.MagazineGridSectionData;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class MagazineTabTOC extends NavigationAcivity implements MagazineContentCallBack,
        OnArticleclickListener {

    /**
     * Holds the most recently created instance; it is cleared when that instance is destroyed.
     */
    private static MagazineTabTOC instance;
    private TextView txt_mag_month, txt_mag_title;
    private LinearLayoutManager layoutManagerTOC;
    /**
     * Filled from the intent extras in onCreate. When extras exist but a key is absent,
     * Bundle.getString returns null, which replaces the empty-string default.
     */
    private String month_title = "", magazineID = "", magazine_image = "";
    private ArrayList<ArticlesItem> magazineArticleList, magazineSingleItem;
    private RecyclerView mRecyclerViewTOC;
    private Menu menu;
    /**
     * View types for category rows: every row gets CATEGORY when the articles arrive, and only the
     * first row gets CATEGORY_RED when the categories arrive.
     */
    int CATEGORY = 301;
    int CATEGORY_RED = 501;
    private ImageView switchView;
    private TextView appTitle;
    private Toolbar toolbar;
    private ImageView mBackArrow;
    private AppBarLayout appbar;
    private StickyRecyclerHeadersDecoration headersDecor;
    private ImageView tipsImage, mMagIconImg;
    private RelativeLayout tipsBg,ad_layout;
    private Button tipsButton;
    private String magazineVersion;
    private MagazineTOCAdapter mListAdapter;
    int scroll_pos = 0;
    private PublisherAdView mAdView;
    private MagazineTOC_Tab_Adapter mTOCAdapter;
    private ArrayList<MagazineContentResponse> magazineContentResponsesList;
    private LinearLayout recyclerViewLinear;
    /**
     * View types of the inserted ad rows. setAd cycles through them, and movetoMagDetailsPage and
     * the failed-ad filter recognise ad rows by these exact values.
     */
    private int TYPE_THREE_AD = 601;
    private int TYPE_ONE_AD = 401;
    private int TYPE_TWO_AD = 501;
    /**
     * Type for the next ad row. It keeps its value between setAd calls and starts as TYPE_TWO_AD.
     */
    private int TYPE_AD = TYPE_TWO_AD;
    /**
     * Rotation counter for setAd, reset to 0 at the start of each rebuild.
     */
    int adIndexPosition = 0;
    private int pos = 1;

    /**
     * Returns null before any instance is created and after the recorded one is destroyed.
     */
    public static MagazineTabTOC getInstance() {
        return instance;
    }

    private RecyclerView mRecyclerView;
    private ArrayList<Category_TOC> magazineCategoryList;
    private MagTableSelectionTOCAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.SmoothScroller smoothScroller;
    private ArrayList<String> categoryData;
    private ArrayList<String> magazineGridSectionTitle;
    private MagazineGridRecyclerViewAdapter mGridAdapter;
    private ArrayList<MagazineGridSectionData> magazineGridArticleList;


    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points here, so a newer instance created
        // before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_magazine_tab_toc);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            magazineID = bundle.getString("magazineId");
            month_title = bundle.getString("magazineIssueDate");
            magazine_image = bundle.getString("magazine_image");
            magazineVersion = bundle.getString("magazineVersion");

        }
        // The task receives this activity as its callback, and its results are written into the
        // lists and adapters that initializeUI sets up.
        downloadMagazineDetails();
        initializeUI();
        loadAd();
        setToolbar();
        initDrawer();
        categoryData = new ArrayList<>();
    }

    private void initializeUI() {
        ad_layout = findViewById(R.id.heade_layout);
        mAdView = findViewById(R.id.ad_view_top);
        txt_mag_month = findViewById(R.id.txt_toc);
        mMagIconImg = findViewById(R.id.img_mag_icon);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerViewTOC = findViewById(R.id.recyclerview_toc);
        switchView = findViewById(R.id.ico_gridlist);
        recyclerViewLinear = findViewById(R.id.recyclerview_linear);
        magazineContentResponsesList = new ArrayList<>();
        magazineCategoryList = new ArrayList<>();
        magazineArticleList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Later updates change magazineCategoryList in place and then call notifyDataSetChanged on
        // this adapter.
        mAdapter = new MagTableSelectionTOCAdapter(magazineCategoryList, this);
        mRecyclerView.setAdapter(mAdapter);
        setSnackBarView(mRecyclerView);
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

            // The cover is loaded with disk caching disabled. The placeholder drawable shows while
            // it loads and is also used on error.
            Glide.with(this).load(magazine_image).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.placeholde_mag)
                    .error(R.drawable.placeholde_mag)
                    .dontTransform()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mMagIconImg);


        magazineContentResponsesList = new ArrayList<>();
        magazineGridArticleList = new ArrayList<>();
        Typeface fontRoboto = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Bold.ttf");
        txt_mag_month.setTypeface(fontRoboto);
        txt_mag_month.setText("Table of Content - " + month_title);

        mGridAdapter = new MagazineGridRecyclerViewAdapter(this, magazineGridArticleList);
        mListAdapter = new MagazineTOCAdapter(magazineArticleList, this);
        layoutManagerTOC = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecyclerViewTOC.setLayoutManager(layoutManagerTOC);
        // In grid mode the category side list is hidden and the article list gets weight 10. In
        // list mode the side list gets weight 6.5 and the article list 3.5.
        if (mPreference.getTOCGridView()) {
            recyclerViewLinear.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 10.0f);
            mRecyclerViewTOC.setLayoutParams(params);

            // The sticky-header decoration is built for a specific adapter, so it is recreated
            // whenever the adapter changes.
            headersDecor = new StickyRecyclerHeadersDecoration(mGridAdapter);
            mRecyclerViewTOC.addItemDecoration(headersDecor);
            mRecyclerViewTOC.setAdapter(mGridAdapter);
            switchView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.list_icon));
        } else {

            recyclerViewLinear.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 6.5f);
            recyclerViewLinear.setLayoutParams(linearParams);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3.5f);

            mRecyclerViewTOC.setLayoutParams(params);

            headersDecor = new StickyRecyclerHeadersDecoration(mListAdapter);
            mRecyclerViewTOC.addItemDecoration(headersDecor);
            mRecyclerViewTOC.setAdapter(mListAdapter);
            switchView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.grid_icon));
        }

        // magazineArticleList was created empty above, so setAd does nothing here. The ad rows are
        // actually inserted in onLocalContentReadCompleteListener.
        if (mPreference.getTOCGridView() == false)
        {
            setAd();mAdapter.notifyDataSetChanged();
        }

        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scroll is stopped and the old decoration removed before the adapter swap.
                // Without the removal, a second decoration would be stacked on the first at every
                // toggle.
                mRecyclerViewTOC.stopScroll();
                mRecyclerViewTOC.removeItemDecoration(headersDecor);
                // Switches to the other mode and stores it in the preference, which onCreate reads
                // to choose the starting mode. Neither branch calls setAd.
                if (mPreference.getTOCGridView()) {
                    recyclerViewLinear.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 6.5f);
                    recyclerViewLinear.setLayoutParams(linearParams);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3.5f);
                    mRecyclerViewTOC.setLayoutParams(params);
                    headersDecor = new StickyRecyclerHeadersDecoration(mListAdapter);
                    mRecyclerViewTOC.addItemDecoration(headersDecor);
                    mRecyclerViewTOC.setAdapter(mListAdapter);
                    switchView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.grid_icon));
                    mPreference.setTOCGridView(false);
                } else {

                    recyclerViewLinear.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 10.0f);
                    mRecyclerViewTOC.setLayoutParams(params);
                    headersDecor = new StickyRecyclerHeadersDecoration(mGridAdapter);
                    mRecyclerViewTOC.addItemDecoration(headersDecor);
                    mRecyclerViewTOC.setHasFixedSize(true);
                    mRecyclerViewTOC.setAdapter(mGridAdapter);
                    switchView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.list_icon));
                    mPreference.setTOCGridView(true);


                }

            }
        });

        mRecyclerViewTOC.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {

                    // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible, and that
                    // value is passed on unchanged.
                    int pos = layoutManagerTOC.findFirstCompletelyVisibleItemPosition();

                    // A new CheckCategoryTab is started on every scroll callback, with the top
                    // row, both lists, categoryData and the side adapter. Any exception while
                    // creating or starting it is only logged.
                    new CheckCategoryTab(pos,magazineArticleList,magazineCategoryList,categoryData,mAdapter).execute();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);

        appTitle = findViewById(R.id.magazine_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            APPConstats appConstats = new APPConstats(MagazineTabTOC.this);
            // The title joins the region id from APPConstats with the issue date.
            appTitle.setText("Table of Content - " + appConstats.getREGION_ID() + " " + month_title);
            toolbar.setNavigationIcon(null);
        }
        // This custom arrow stands in for the toolbar home button, which is disabled above.
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu for onOptionsItemSelected. Nothing is inflated into it here.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Same toggle as the switchView listener, except the icon is set on the first menu item
        // instead of on switchView.
        if (item.getItemId() == R.id.change_view) {
            mRecyclerViewTOC.stopScroll();
            mRecyclerViewTOC.removeItemDecoration(headersDecor);
            if (mPreference.getTOCGridView()) {
                recyclerViewLinear.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 6.5f);
                recyclerViewLinear.setLayoutParams(linearParams);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3.5f);
                mRecyclerViewTOC.setLayoutParams(params);
                headersDecor = new StickyRecyclerHeadersDecoration(mListAdapter);
                mRecyclerViewTOC.addItemDecoration(headersDecor);
                mRecyclerViewTOC.setAdapter(mListAdapter);
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.grid_icon));
                mPreference.setTOCGridView(false);
            } else {

                recyclerViewLinear.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 10.0f);
                mRecyclerViewTOC.setLayoutParams(params);
                headersDecor = new StickyRecyclerHeadersDecoration(mGridAdapter);
                mRecyclerViewTOC.addItemDecoration(headersDecor);
                mRecyclerViewTOC.setHasFixedSize(true);
                mRecyclerViewTOC.setAdapter(mGridAdapter);
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.list_icon));
                mPreference.setTOCGridView(true);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    private void downloadMagazineDetails() {

        MagazineArticleTask articleTask = new MagazineArticleTask(this, magazineID, month_title, magazine_image, magazineVersion);
        // A task that was just created is always PENDING, so this check always passes.
        // executeOnExecutor with the thread pool lets the task run alongside other AsyncTasks
        // instead of waiting behind them on the serial executor.
        if (articleTask.getStatus() == AsyncTask.Status.PENDING ||
                articleTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                articleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                articleTask.execute();
        }
    }

    public void loadAd() {
        try {
            // Both the connectivity check and the tablet check use HomePage's instance as the
            // context. Tablets get the medium width and height from integer resources; phones get
            // the default pair.
            if (Helper.isConnected(HomePage.getInstance())) {
                if (Helper.isTablet(HomePage.getInstance())) {
                    AdSize adSize = new AdSize(getResources().getInteger(R.integer.ad_width_medium), getResources().getInteger(R.integer.ad_height_medium));
                    mAdView.setAdSizes(adSize);
                } else {
                    AdSize adSize = new AdSize(getResources().getInteger(R.integer.ad_width), getResources().getInteger(R.integer.ad_height));
                    mAdView.setAdSizes(adSize);
                }

                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } else {
                // When offline, the ad header is hidden and no request is made.
                ad_layout.setVisibility(View.GONE);
            }
            // The header is shown only once an ad has loaded, and hidden again if loading fails.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    ad_layout.setVisibility(View.GONE);

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    ad_layout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ex) {
            // Any exception during ad setup is logged and the screen carries on without an ad.
            ex.printStackTrace();
        }
    }

    @Override
    public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> magazineArticleList, String tag) {

        // The incoming list's elements are copied into this list. Later removals and inserts by
        // setAd therefore change only this activity's list, not the caller's.
        this.magazineArticleList.clear();
        this.magazineArticleList.addAll(magazineArticleList);

        // Every category row is reset to the plain CATEGORY type, which clears the CATEGORY_RED
        // mark that TOCSelectioncallback put on the first row.
        for (Category_TOC category_toc : magazineCategoryList) {
            magazineCategoryList.get(magazineCategoryList.indexOf(category_toc)).setView_type(CATEGORY);
        }


        // categoryData is rebuilt from scratch here, whereas TOCSelectioncallback only appends to
        // it.
        categoryData.clear();
        for (Category_TOC category_toc : magazineCategoryList) {
            categoryData.add(category_toc.getCatgory());
        }

        // A title is added only when the description differs, ignoring case, from the previous
        // article's. The articles are therefore expected to arrive grouped by category; for
        // example, News, News, Travel gives the titles News and Travel.
        magazineGridSectionTitle = new ArrayList<>();
        String previousCategoryDescription = "";
        for (ArticlesItem article : magazineArticleList) {
            if (!previousCategoryDescription.equalsIgnoreCase(article.getCategoryDescription())) {
                magazineGridSectionTitle.add(article.getCategoryDescription());
                previousCategoryDescription = article.getCategoryDescription();
            }
        }

        magazineGridArticleList.clear();
        for (String sectionTitle : magazineGridSectionTitle) {
            Log.d("gridSecitonTitle", sectionTitle);
            MagazineGridSectionData gridSectionItem = new MagazineGridSectionData();
            gridSectionItem.setMagazineSectionTitle(sectionTitle);
            magazineSingleItem = new ArrayList<>();

            // Each section collects every article with a matching description. Its category id is
            // overwritten at each match, so it ends up as the last match's id.
            for (ArticlesItem articlesItem : magazineArticleList) {
                if (articlesItem.getCategoryDescription().equalsIgnoreCase(sectionTitle)) {
                    magazineSingleItem.add(articlesItem);
                    gridSectionItem.setCategoryId(articlesItem.getCategoryId());
                    Log.d("gridContentTitle", articlesItem.getArticleTitle());
                }
            }
            gridSectionItem.setAllItemsInSection(magazineSingleItem);
            magazineGridArticleList.add(gridSectionItem);
        }

        // Ad rows are inserted only in list mode. The grid sections were built above, before setAd
        // runs, so they never contain ad rows.
        if (mPreference.getTOCGridView() == false)
        {
            setAd();
        }

        // All three lists changed above, so every adapter is refreshed.
        mListAdapter.notifyDataSetChanged();
        mGridAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void TOCSelectioncallback(ArrayList<Category_TOC> category_tocs, String tag) {
        magazineCategoryList.clear();
        magazineCategoryList.addAll(category_tocs);

        // There must be at least one category, because get(0) is called. Only the first row is
        // marked CATEGORY_RED.
        magazineCategoryList.get(0).setView_type(CATEGORY_RED);
        // Appends without clearing, and onLocalContentReadCompleteListener later replaces the
        // whole list.
        for (Category_TOC category_toc : category_tocs) {
            categoryData.add(category_toc.getCatgory());
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onContentReadFailListener(String message) {
        // Leaves the screen, then shows the failure message as a toast.
        onBackPressed();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MagazineTabTOC.this.finish();
        // Plays the slide-back animation when the screen closes.
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);

    }

    @Override
    public void onTOCitemClickListener(int position, String lockStatus) {

        showNewsFragmentDialog(position);
        Log.d("onTOC", "MagazineTavTOC");
    }

    @Override
    public void onEditorsPic_item_ClickListener(int position, String lockStatus) {
        ArrayList<ArticlesItem> singleArticleList = new ArrayList<>();
        // Only the tapped article is sent, in a one-element list, and the raw position is sent as
        // its index.
        singleArticleList.add(magazineArticleList.get(position));
        Intent magazineAtricleActivity = new Intent(MagazineTabTOC.this, MagazineAtricleActivity.class);
        Bundle bundle_mag = new Bundle();
        bundle_mag.putString("magazineIssue", month_title);
        bundle_mag.putInt("magazineIndex", position);
        bundle_mag.putSerializable("magazineArticleArray", singleArticleList);
        magazineAtricleActivity.putExtras(bundle_mag);
        startActivity(magazineAtricleActivity);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void onEditorsPic_category_lickListener(int position, String caterogy_select) {

        onMagazineSelect(position);

    }

    @Override
    public void onGridTOCitemClickListener(String categoryDescription, String articleId, String lockStatus) {

        // Matches both the article id and the category description, ignoring case, and opens the
        // first match. Nothing opens if no article matches.
        for (ArticlesItem articlesItem : magazineArticleList) {
            if (articlesItem.getArticleId().equalsIgnoreCase(articleId) && articlesItem.getCategoryDescription().equalsIgnoreCase(categoryDescription)) {
                showNewsFragmentDialog(magazineArticleList.indexOf(articlesItem));
                break;
            }
        }
    }

    /**
     * Decides the isFullVersion flag for the reader. With no subscriber id, the flag is true
     * unless the article's lock status is "false". With a subscriber, it is false only when a
     * subscription of the region type exists and has ended.
     */
    private void showNewsFragmentDialog(int itemClickPosition) {
        getSupportFragmentManager();

        String subsriber_id = mPreference.getSubscriberId();
        String end_date = "";

        // With an empty subscriber id, the article's lock status alone decides the flag; the
        // dialog fragment created here is never shown.
        if (subsriber_id.equalsIgnoreCase("")) {
            SubscriptionDialogFragment subscriptionDialogFragment = SubscriptionDialogFragment.newInstance(false, this);
            subscriptionDialogFragment.setCancelable(false);
            if (magazineArticleList.get(itemClickPosition).getLockStatus().equalsIgnoreCase("false")) {
                movetoMagDetailsPage(false, itemClickPosition);
            } else {
                movetoMagDetailsPage(true, itemClickPosition);

            }
        } else {
            // The saved login JSON is parsed with Gson. When its status is not "1", no article
            // page opens at all.
            LoginResponse loginResponse = mGson.fromJson(mPreference.getLoginDetails(), LoginResponse.class);
            if (loginResponse.getResponse().getStatus().equals("1")) {
                List<Subscription> subscriptions = new ArrayList<Subscription>();
                subscriptions.addAll(loginResponse.getResponse().getSubscriptions());
                boolean isPresent = false;
                // Only the first subscription whose type equals APPConstats.REGION_ID, ignoring
                // case, is checked.
                for (Subscription subscription : subscriptions) {
                    if (subscription.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        isPresent = true;
                        end_date = subscription.getEndDate();
                        break;
                    }
                }
                if (isPresent) {
                    Helper helper = new Helper(this);
                    // An ended subscription still opens the reader, but with the flag false and a
                    // "SUBSCRIPTION EXPIRED" toast.
                    if (helper.isSubscriptionEnd(end_date)) {
                        SubscriptionDialogFragment subscriptionDialogFragment = SubscriptionDialogFragment.newInstance(true, this);
                        subscriptionDialogFragment.setCancelable(false);
                        movetoMagDetailsPage(false, itemClickPosition);
                        Toast.makeText(getApplicationContext(), "SUBSCRIPTION EXPIRED", Toast.LENGTH_SHORT).show();

                    } else {
                        movetoMagDetailsPage(true, itemClickPosition);

                    }
                } else {
                    // A subscriber without a subscription of the region type gets the full-version
                    // flag.
                    movetoMagDetailsPage(true, itemClickPosition);
                }
            }
        }
    }

    private void movetoMagDetailsPage(boolean isSubscribed, int itemClickPosition) {
        Log.d("MagazineTabTOC", "movetoMagDetailsPage");
        Intent magazineAtricleActivity = new Intent(MagazineTabTOC.this, MagazineAtricleActivity.class);
        // The reader pages the articles alone, so its index leaves out the ad rows above the row.
        int articleIndex = itemClickPosition;
        // For example, with rows article, article, ad, article, a tap on row 3 gives articleIndex
        // 2.
        for (int k = 0; k < itemClickPosition; k++) {
            int type = magazineArticleList.get(k).getViewtype();
            if (type == TYPE_ONE_AD || type == TYPE_TWO_AD || type == TYPE_THREE_AD) articleIndex--;
        }
        Bundle bundle_mag = new Bundle();
        bundle_mag.putString("magazineIssue", month_title);
        bundle_mag.putInt("magazineIndex", articleIndex);
        // No article array is sent. The reader gets the article id, issue date, cover image,
        // version and magazine id instead.
        bundle_mag.putSerializable("magazineArticleArray", null);
        bundle_mag.putString("magazineArticleID", magazineArticleList.get(itemClickPosition).getArticleId());
        bundle_mag.putString("magazineIssue", month_title);
        bundle_mag.putInt("magazineIndex", articleIndex);
        bundle_mag.putString("magazineArticleID", magazineArticleList.get(itemClickPosition).getArticleId());
        bundle_mag.putBoolean("isFullVersion", isSubscribed);
        bundle_mag.putString("magazine_image", magazine_image);
        bundle_mag.putString("magazineVersion", magazineVersion);
        bundle_mag.putString("magazineId", magazineID);
        magazineAtricleActivity.putExtras(bundle_mag);
        startActivity(magazineAtricleActivity);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * Scrolls the article list so that the first article of the tapped category sits at the top.
     * For example, with categories News, Travel and articles n1, n2, t1, position_side 1 scrolls
     * to row 2.
     */
    private void onMagazineSelect(final int position_side) {
        int i = 0;
        boolean found = false;
        for (ArticlesItem articlesItem : magazineArticleList) {

            i = magazineArticleList.indexOf(articlesItem);

            if (articlesItem.getCategoryDescription().equalsIgnoreCase(magazineCategoryList.get(position_side).getCatgory())) {
                Helper.getInstance().Log_debug("TOC", i + "");
                Helper.getInstance().Log_debug("TOC", articlesItem.getCategoryDescription());
                found = true;
                break;
            }
            Helper.getInstance().Log_debug("TOC", articlesItem.getCategoryDescription());
        }
        // No matching category: scroll back to the top
        if (!found) {
            i = 0;
        }
        // Copied into a final local for the scroller. Without the reset above, a search with no
        // match would leave i at the last row's index.
        final int d = i;

        // SNAP_TO_START puts the target row at the top of the list rather than just bringing it
        // into view.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(d);
        layoutManagerTOC.startSmoothScroll(smoothScroller);

    }

    /**
     * Writes the first view type of each list back unchanged, then redraws both lists. If the
     * article list is empty, get(0) throws before any redraw and the exception is only logged.
     */
    public void refreshRecycler() {
        try {
            int viewtype = magazineArticleList.get(0).getViewtype();
            magazineArticleList.get(0).setViewtype(viewtype);
            mListAdapter.notifyDataSetChanged();
            int view_type = magazineCategoryList.get(0).getView_type();
            magazineCategoryList.get(0).setView_type(view_type);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rebuilds the article list with an ad row after every third category end, then drops failed ad types
    private void setAd()
    {
        if (magazineArticleList.size() > 0) {

            Log.d("TOCsetAd", Integer.toString(magazineArticleList.size()));
            // Clears ad rows left over from an earlier call before new ones are placed.
            for (int i = 0; i < magazineArticleList.size(); i++) {
                if (magazineArticleList.get(i).getViewtype() == TYPE_THREE_AD || magazineArticleList.get(i).getViewtype() == TYPE_TWO_AD || magazineArticleList.get(i).getViewtype() == TYPE_ONE_AD) {
                    magazineArticleList.remove(i);
                }
            }


            // The rotation restarts on every rebuild, so the first ad placed is always
            // TYPE_TWO_AD.
            adIndexPosition = 0;
            pos = 1;
            ArrayList<ArticlesItem> articlesItemArrayList = new ArrayList<>();
            // k counts the category ends seen so far, and an ad row follows every third one.
            int k = 0;
            for (ArticlesItem articlesItem : magazineArticleList) {
                int i = magazineArticleList.indexOf(articlesItem);

                if (i < magazineArticleList.size() - 1) {
                    // An article ends its category when the next article's category id differs,
                    // ignoring case.
                    if (!magazineArticleList.get(i).getCategoryId().equalsIgnoreCase(magazineArticleList.get(i + 1).getCategoryId())) {
                        articlesItemArrayList.add(magazineArticleList.get(i));
                        Log.d("articlePosition", Integer.toString(i));
                        k++;
                        // Example with one article in each of categories A to F: k reaches 3 after
                        // C, so an ad row follows C. The rotation yields TYPE_TWO_AD, TYPE_ONE_AD,
                        // TYPE_THREE_AD and then repeats, because adIndexPosition reaches 3 and 3
                        // % 3 == 0 resets it.
                        if (k % 3 == 0 && k != 0) {
                            if (adIndexPosition % 3 == 1) {
                                TYPE_AD = TYPE_ONE_AD;
                            } else if (adIndexPosition % 3 == 2) {
                                TYPE_AD = TYPE_THREE_AD;
                            } else if (adIndexPosition % 3 == 0) {
                                TYPE_AD = TYPE_TWO_AD;
                                adIndexPosition = 0;
                            }
                            adIndexPosition++;
                            // The ad row takes the category id and description of the article it
                            // follows, together with TYPE_AD.
                            articlesItemArrayList.add(new ArticlesItem(magazineArticleList.get(i).getCategoryId(), "", "", "", "", "",
                                    "", "", "", "", "", "", "", "", magazineArticleList.get(i).getCategoryDescription(), "", "", "", "", "", "", TYPE_AD, ""));
                        }
                    } else {

                        articlesItemArrayList.add(magazineArticleList.get(i));
                    }
                } else {
                    articlesItemArrayList.add(magazineArticleList.get(i));
                    k++;
                    // The last article always ends a category. This branch reuses whatever TYPE_AD
                    // holds without advancing the rotation, so in the example above the ad after F
                    // repeats C's type. If no earlier ad was placed, it keeps the field's initial
                    // value, TYPE_TWO_AD.
                    if (k % 3 == 0 && k != 0) {
                        articlesItemArrayList.add(new ArticlesItem(magazineArticleList.get(i).getCategoryId(), "", "", "", "", "",
                                "", "", "", "", "", "", "", "", magazineArticleList.get(i).getCategoryDescription(), "", "", "", "", "", "", TYPE_AD, ""));
                    }
                }
            }


            // The rebuilt rows replace the list's contents in place.
            magazineArticleList.clear();
            magazineArticleList.addAll(articlesItemArrayList);

            if (magazineArticleList.size() > 0) {
                // Each entry of SplashScreen.failedAds is parsed as an int view type, and every
                // row with that type is removed. The j-- re-checks the index that the removal
                // shifted down.
                for (int i = 0; i < SplashScreen.failedAds.size(); i++) {
                    for (int j = 0; j < magazineArticleList.size(); j++) {
                        if (magazineArticleList.get(j).getViewtype() == Integer.parseInt(SplashScreen.failedAds.get(i).toString())) {
                            Log.d("failedAds Mag", SplashScreen.failedAds.get(i).toString());
                            magazineArticleList.remove(j);
                            j--;
                        }
                    }
                }
            }

            Log.d("magazineArticleListsize", Integer.toString(magazineArticleList.size()));
        }
    }
}
