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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renmera.air.Adapters.MagazineGridRecyclerViewAdapter;
import com.renmera.air.Adapters.MagazineTOCAdapter;
import com.renmera.air.BackgroudTask.MagazineArticleTask;
import com.renmera.air.BackgroudTask.UpdateReadStatusTask;
import com.renmera.air.Fragments.SubscriptionDialogFragment;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.Content.Category;
import com.renmera.air.Model.Magazine.Content.MagazineContentResponse;
import com.renmera.air.Model.Magazine.MagazineGridSectionData;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;
import com.renmera.air.Utils.Interfaces.OnDialogEventListener;
import com.renmera.air.Utils.Interfaces.OnReadstatusChange;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class MagazineTOCAcitivity extends NavigationAcivity implements MagazineContentCallBack,
        OnArticleclickListener, OnDialogEventListener, OnReadstatusChange {
    private RecyclerView mRecyclerView;
    private ArrayList<MagazineContentResponse> magazineContentResponsesList;
    private ArrayList<Category> magazineCategoryList;
    private ArrayList<ArticlesItem> magazineArticleList;
    private MagazineTOCAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    private AccessPreference mPreference;
    private Helper mHelper;
    private TextView txt_mag_month;
    private TextView appTitle;
    private AppBarLayout appbar;
    private String month_title = "";
    private ImageView gridList;

    private String magazineID = "";
    private String magazine_image = "";
    private String category = "";
    private int scroll_position = 0;
    private int lastFirstVisiblePosition;

    private RelativeLayout ad_layout;
    private PublisherAdView mAdView;

    private Toolbar toolbar;
    private Menu menu;
    private String magazineVersion;
    private Gson mGson = new Gson();
    int adIndexPosition = 0;


    private RelativeLayout tipsBg;
    private Button switchView, tipsButton;
    private ImageView mBackArrow,tipsImage;
    private MagazineGridRecyclerViewAdapter mGridAdapter;
    private StickyRecyclerHeadersDecoration headersDecor;
    private ArrayList<String> magazineGridSectionTitle;
    private ArrayList<MagazineGridSectionData> magazineGridArticleList;
    private ArrayList<ArticlesItem> magazineSingleItem;
private static MagazineTOCAcitivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_tocacitivity);
        // Extras must be read before initializeUI and setToolbar, because both put month_title
        // into header text and the download uses magazineID. When a bundle is present, a missing
        // string key sets the field to null and replaces the "" default.
        Bundle bundle = getIntent().getExtras();
        mPreference = new AccessPreference(this);
        instance=this;
        mHelper = new Helper(MagazineTOCAcitivity.this);
        if (bundle != null) {
            magazineID = bundle.getString("magazineId");
            month_title = bundle.getString("magazineIssueDate");
            magazine_image = bundle.getString("magazine_image");
            magazineVersion = bundle.getString("magazineVersion");
            category = bundle.getString("category");
            scroll_position=bundle.getInt("scroll_to");
            magazineID=bundle.getString("magazineId");
        }
        initializeUI();
        setToolbar();
        initDrawer();
        downloadMagazineDetails();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * These are view type codes for ad rows. setAd strips rows with the three ad types and keeps
     * its latest pick in TYPE_AD.
     */
    private int pos = 1;
    private int TYPE_THREE_AD = 601;
    private int TYPE_ONE_AD = 401;
    private int TYPE_TWO_AD = 501;
    private int TYPE_AD = TYPE_TWO_AD;

    private void initializeUI() {
        mAdView = findViewById(R.id.ad_view_top);
        ad_layout = findViewById(R.id.heade_layout);

        txt_mag_month = findViewById(R.id.txt_toc);
        mRecyclerView = findViewById(R.id.recyclerview);
        switchView = findViewById(R.id.switch_view_icon);
        gridList = findViewById(R.id.ico_gridlist);


        magazineContentResponsesList = new ArrayList<>();
        magazineCategoryList = new ArrayList<>();
        magazineArticleList = new ArrayList<>();
        magazineGridArticleList = new ArrayList<>();


        Typeface light = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        txt_mag_month.setTypeface(light);
        txt_mag_month.setText("Table of Content - " + month_title);
        mGridAdapter = new MagazineGridRecyclerViewAdapter(this, magazineGridArticleList);
        mAdapter = new MagazineTOCAdapter(magazineArticleList, this);
        // The saved preference picks the starting adapter. Each adapter gets its own sticky header
        // decoration, built on that adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MagazineTOCAcitivity.this, LinearLayoutManager.VERTICAL, false));
        if(mPreference.getTOCGridView()){
            headersDecor = new StickyRecyclerHeadersDecoration(mGridAdapter);
            mRecyclerView.addItemDecoration(headersDecor);
            mRecyclerView.setAdapter(mGridAdapter);
            gridList.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.list_icon));
        }else{
            headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            mRecyclerView.addItemDecoration(headersDecor);
            mRecyclerView.setAdapter(mAdapter);
            gridList.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.grid_icon));
        }

        gridList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old decoration is removed before a new one is added, so only the current
                // adapter's headers are drawn.
                mRecyclerView.removeItemDecoration(headersDecor);
                if (mPreference.getTOCGridView()) {
                    headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
                    mRecyclerView.addItemDecoration(headersDecor);
                    mRecyclerView.setAdapter(mAdapter);
                    gridList.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.grid_icon));
                    mPreference.setTOCGridView(false);
                } else {
                    headersDecor = new StickyRecyclerHeadersDecoration(mGridAdapter);
                    mRecyclerView.addItemDecoration(headersDecor);
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setAdapter(mGridAdapter);
                    gridList.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.list_icon));
                    mPreference.setTOCGridView(true);
                }
                // After switching back to the list view, setAd strips and reinserts the ad rows
                // before the list is redrawn.
                if (!mPreference.getTOCGridView()) {
                    setAd();
                    mAdapter.notifyDataSetChanged();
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
            APPConstats appConstats = new APPConstats(this);
            appTitle.setText("Table of Content - " + appConstats.getREGION_ID() + " " + month_title);
            toolbar.setNavigationIcon(null);

        }
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    /**
     * The menu is kept so onOptionsItemSelected can swap the icon of item 0.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        // Returning false keeps the options menu from being shown, which leaves gridList as the
        // visible view toggle.
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This needs a menu whose item 0 is the toggle; menu is null until onCreateOptionsMenu has
        // run.
        if (item.getItemId() == R.id.change_view) {

            mRecyclerView.removeItemDecoration(headersDecor);
            if (mPreference.getTOCGridView()) {
                headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
                mRecyclerView.addItemDecoration(headersDecor);
                mRecyclerView.setAdapter(mAdapter);
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.grid_icon));
                mPreference.setTOCGridView(false);
            } else {
                headersDecor = new StickyRecyclerHeadersDecoration(mGridAdapter);
                mRecyclerView.addItemDecoration(headersDecor);
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setAdapter(mGridAdapter);
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.list_icon));
                mPreference.setTOCGridView(true);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A new task is always PENDING, so the status check passes. From API 11 on, executeOnExecutor
     * with THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of waiting on the
     * serial executor.
     */
    private void downloadMagazineDetails() {
            MagazineArticleTask mMagazineArticleContentTask = new MagazineArticleTask(this, magazineID, month_title, magazine_image, magazineVersion);
            if ((mMagazineArticleContentTask.getStatus() == android.os.AsyncTask.Status.PENDING) ||
                    (mMagazineArticleContentTask.getStatus() == android.os.AsyncTask.Status.RUNNING)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    mMagazineArticleContentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    mMagazineArticleContentTask.execute();
            }
    }

    /**
     * The tablet check uses the HomePage instance, and the ad size is read from integer resources.
     * When offline, the ad area is hidden and no request is made.
     */
    public void loadAd() {
        try {
            if (Helper.isConnected(this)) {
                if (Helper.isTablet(HomePage.getInstance())) {
                    final AdSize adSize = new AdSize(getResources().getInteger(R.integer.ad_width_medium), getResources().getInteger(R.integer.ad_height_medium));
                    mAdView.setAdSizes(adSize);
                } else {
                    final AdSize adSize = new AdSize(getResources().getInteger(R.integer.ad_width), getResources().getInteger(R.integer.ad_height));
                    mAdView.setAdSizes(adSize);
                }
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                        .build();

                mAdView.loadAd(adRequest);
            } else {
                ad_layout.setVisibility(View.GONE);
            }

            // The ad area becomes visible only once an ad has loaded, and it is hidden again on
            // failure.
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
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Receives the articles. It fills the list data, builds the grid sections, adds ads
     * only in list mode, and scrolls to the requested category.
     */
    @Override
    public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> articles, String tag) {
        magazineArticleList.clear();
        magazineArticleList.addAll(articles);
        String tempGridTitle="";
        magazineGridSectionTitle=new ArrayList<>();

        // Section titles come from runs of equal descriptions, compared only with the article just
        // before. Descriptions A, A, B, A give the titles A, B, A.
        for (ArticlesItem article : articles) {

            if(!tempGridTitle.equalsIgnoreCase(article.getCategoryDescription())){
                magazineGridSectionTitle.add(article.getCategoryDescription());
                tempGridTitle=article.getCategoryDescription();
            }
        }
        magazineGridArticleList.clear();
        // Each section collects every article whose description matches its title
        // case-insensitively. The section's category ID ends up as the one from the last matching
        // article.
        for (String gridSecitonTitle:magazineGridSectionTitle){
            Log.d("gridSecitonTitle",gridSecitonTitle);
            MagazineGridSectionData mSectionData= new MagazineGridSectionData();
            mSectionData.setMagazineSectionTitle(gridSecitonTitle);
             magazineSingleItem= new ArrayList<>();
            for (ArticlesItem currentArticle:articles){
                if(currentArticle.getCategoryDescription().equalsIgnoreCase(gridSecitonTitle)){
                    magazineSingleItem.add(currentArticle);
                    mSectionData.setCategoryId(currentArticle.getCategoryId());
                    Log.d("gridContentTitle",currentArticle.getArticleTitle());
                }
            }
            Log.d("magazineSingleItemsize",Integer.toString(magazineSingleItem.size()));
            mSectionData.setAllItemsInSection(magazineSingleItem);
            magazineGridArticleList.add(mSectionData);
        }

        // Only the list data gets ad rows. The grid sections above were built from
        // articles before setAd ran, so they hold none.
        if(!mPreference.getTOCGridView()){
            setAd();
        }
        mAdapter.notifyDataSetChanged();
        mGridAdapter.notifyDataSetChanged();

        Helper.getInstance().Log_debug("TOC", "FROM ***** " + category + " ");

        // The scroll target is the position, in the data of the adapter being shown, of the first
        // row in the "category" extra. If no article matches, scroll_position keeps the
        // "scroll_to" extra, which is 0 when absent.
        int i = 0;
        if (mPreference.getTOCGridView()) {
            for (int k = 0; k < magazineGridSectionTitle.size(); k++) {
                if (magazineGridSectionTitle.get(k).equalsIgnoreCase(category)) {
                    scroll_position = k;
                    break;
                }
            }
        } else {
        for (ArticlesItem item : magazineArticleList) {
            int loc = magazineArticleList.indexOf(item);
            if (item.getCategoryDescription().equalsIgnoreCase(category)) {
                i = loc;
                scroll_position = i;
                Helper.getInstance().Log_debug("TOC", "" + loc);
                Helper.getInstance().Log_debug("TOC", item.getCategoryDescription());
                break;
            }
            Helper.getInstance().Log_debug("TOC", item.getCategoryDescription());
        }
        }
        mRecyclerView.scrollToPosition(scroll_position);


    }

    /**
     * Leaves the screen first, then shows message as the toast text.
     */
    @Override
    public void onContentReadFailListener(String message) {
        onBackPressed();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * finish() and the slide-out animation run after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);


    }

    /**
     * Looks up the article by ID and category description, both case-insensitive, and uses its
     * index in magazineArticleList, ad rows included. If nothing matches, nothing happens.
     */
    @Override
    public void onGridTOCitemClickListener(String categoryDescription, String articleId, String lockStatus) {
       for (ArticlesItem article:magazineArticleList){
           if(article.getArticleId().equalsIgnoreCase(articleId)&&article.getCategoryDescription().equalsIgnoreCase(categoryDescription))
            {

                updateREadStatus(article.getArticleId(),magazineArticleList.indexOf(article));

                int position = magazineArticleList.indexOf(article);
                showNewsFragmentDialog(position);
                break;
            }

        }

    }

    /**
     * position is an index into magazineArticleList, the list adapter's data.
     */
    @Override
    public void onTOCitemClickListener(int position, String lockStatus) {
        updateREadStatus(magazineArticleList.get(position).getArticleId(), position);
        showNewsFragmentDialog(position);


    }

    @Override
    public void onEditorsPic_category_lickListener(int position, String categoryName) {

    }

    /**
     * Only the clicked article is sent in magazineArticleArray, while magazineIndex is still its
     * position in the full list.
     */
    @Override
    public void onEditorsPic_item_ClickListener(int position, String lockStatus) {
        ArrayList<ArticlesItem> tempmagazineSingleItem=new ArrayList<>();
        tempmagazineSingleItem.add(magazineArticleList.get(position));
        Intent i = new Intent(this, MagazineAtricleActivity.class);
        Bundle b = new Bundle();
        b.putString("magazineIssue", month_title);
        b.putInt("magazineIndex", position);
        b.putSerializable("magazineArticleArray", tempmagazineSingleItem);
        i.putExtras(b);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * Opens the article at position in magazineArticleList; position must be a valid index there.
     * isFullVersion is decided by login state, subscription and lock status.
     */
    private void showNewsFragmentDialog(int position) {
        String subscriberId = mPreference.getSubscriberId();
        // An empty subscriber ID counts as not logged in, the same as in checkLoginnStatus.
        if (subscriberId.equalsIgnoreCase("")) {
            SubscriptionDialogFragment dialog = SubscriptionDialogFragment.newInstance(false, this);
            dialog.setCancelable(false);
            // A guest gets isFullVersion false only when the lock status is "false"
            // (case-insensitive). Any other value passes true.
            if (magazineArticleList.get(position).getLockStatus().equalsIgnoreCase("false")) {
                movetoMagDetailsPage(false, position);
            } else {
                movetoMagDetailsPage(true, position);
            }

        } else {
            String logedUser = mPreference.getLoginDetails();
            LoginResponse mResponse = mGson.fromJson(logedUser, LoginResponse.class);
            // When the stored login status is not "1", the click opens nothing.
            if (mResponse.getResponse().getStatus().equals("1")) {
                List<Subscription> mSubscription = new ArrayList<>();
                mSubscription.addAll(mResponse.getResponse().getSubscriptions());
                String endDate = "";
                boolean isSubscribed = false;

                // The first subscription whose type equals REGION_ID case-insensitively decides
                // the outcome.
                for (Subscription obj : mSubscription) {
                    if (obj.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        isSubscribed = true;
                        endDate = obj.getEndDate();
                        break;
                    } else {
                        isSubscribed = false;
                    }
                }
                if (isSubscribed) {
                    Helper mHelper = new Helper(this);
                    // An expired subscription opens the article with isFullVersion false and shows
                    // a toast. An active one, or none for this region, passes true.
                    if (mHelper.isSubscriptionEnd(endDate)) {
                        SubscriptionDialogFragment dialog = SubscriptionDialogFragment.newInstance(true, this);
                        dialog.setCancelable(false);
                        movetoMagDetailsPage(false, position);
                        Toast.makeText(getApplicationContext(), "SUBSCRIPTION EXPIRED", Toast.LENGTH_SHORT).show();
                    } else {
                        movetoMagDetailsPage(true, position);
                    }
                } else {
                    movetoMagDetailsPage(true, position);
                }

            }

        }
    }

    @Override
    public void onLoginClicklistener() {
        moveToLoginPage();
    }

    @Override
    public void onSubscribeclickListener() {
        moveToSubscriptiomPage("Subscribe");
    }


    @Override
    public void onRestorePurchasesClickListener() {
        moveToSubscriptiomPage("RestorePurchase");
    }


    private void moveToLoginPage() {
        Intent i = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_type", "home");
        i.putExtras(bundle);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void moveToSubscriptiomPage(String fromType) {
        Intent i = new Intent(MagazineTOCAcitivity.this, SubscriptionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_type", fromType);
        bundle.putString("page_title", "");
        i.putExtras(bundle);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }


    /**
     * execute() runs on the default serial executor, unlike the thread-pool path in
     * downloadMagazineDetails.
     */
    private void updateREadStatus(String articleID, int loc) {
        UpdateReadStatusTask mUpdateReadStatusTask = new UpdateReadStatusTask(this, articleID, loc);
        mUpdateReadStatusTask.execute();


    }

    @Override
    public void onClosebuttonClickListener() {

    }

    private void checkLoginnStatus(String status) {
        AccessPreference mPreference = new AccessPreference(this);
        Gson gson = new Gson();
        String subscriberId = mPreference.getSubscriberId();
        if (subscriberId.equalsIgnoreCase("")) {
            moveToLoginPage();
        } else {
            moveToSubscriptiomPage(status);
        }
    }



    /**
     * loc must be a valid index into magazineArticleList, because the article ID is read from that
     * row.
     */
    private void movetoMagDetailsPage( boolean isLock, int loc) {
        Intent i = new Intent(this, MagazineAtricleActivity.class);
        // The reader pages the articles alone, so its index leaves out the ad rows before loc.
        int articleIndex = loc;
        for (int k = 0; k < loc; k++) {
            int type = magazineArticleList.get(k).getViewtype();
            if (type == TYPE_ONE_AD || type == TYPE_TWO_AD || type == TYPE_THREE_AD) articleIndex--;
        }

        Bundle b = new Bundle();
        b.putString("magazineIssue", month_title);
        b.putInt("magazineIndex", articleIndex);
        b.putSerializable("magazineArticleArray", null);
        b.putString("magazineArticleID", magazineArticleList.get(loc).getArticleId());
        b.putString("magazineIssue", month_title);
        b.putInt("magazineIndex", articleIndex);
        b.putString("magazineArticleID", magazineArticleList.get(loc).getArticleId());
        b.putBoolean("isFullVersion", isLock);
        b.putString("magazine_image", magazine_image);
        b.putString("magazineVersion", magazineVersion);
        b.putString("magazineId", magazineID);
        i.putExtras(b);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);


    }

    @Override
    public void TOCSelectioncallback(ArrayList<Category_TOC> magazineTOCSelectionList, String tag) {

    }

    /**
     * The row at position is marked "yes" whatever isRead says. position is the index taken when
     * the click happened, so it only hits the clicked row if the list was not rebuilt in between.
     */
    @Override
    public void readStatusCallback(boolean isRead, int position) {
            magazineArticleList.get(position).setReadStatus("yes");
            mAdapter.notifyItemChanged(position);

    }

    /**
     * The first row's view type is written back unchanged and the list is redrawn. On an empty
     * list, get(0) throws, the exception is caught, and nothing is refreshed.
     */
    public void refreshRecycler() {
        try {
            int mViewType = magazineArticleList.get(0).getViewtype();
            magazineArticleList.get(0).setViewtype(mViewType);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * instance is set in onCreate and cleared in onDestroy when it still refers to this activity.
     */
    public static MagazineTOCAcitivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds magazineArticleList for the list view: strips ad rows from an earlier call, puts an
     * ad row after every third category end, then drops rows whose view type is listed in
     * SplashScreen.failedAds. An empty list is left as it is.
     */
    private void setAd() {

        if (magazineArticleList.size() > 0) {
               Log.d("TOCsetAd",Integer.toString(magazineArticleList.size()));

                // Earlier ad rows are removed first, because this runs on every load and on every
                // switch back to the list view; keeping them would stack a second set of ads.
                for (int i = 0; i < magazineArticleList.size(); i++) {
                    if (magazineArticleList.get(i).getViewtype() == TYPE_THREE_AD || magazineArticleList.get(i).getViewtype() == TYPE_TWO_AD|| magazineArticleList.get(i).getViewtype() == TYPE_ONE_AD) {
                        magazineArticleList.remove(i);
                    }
                }


                // The counters restart so each rebuild picks ad types from the same starting
                // point.
                adIndexPosition = 0;
            pos =1;
            ArrayList<ArticlesItem> combinedSectionItems = new ArrayList<>();
               int j = 0;
                // for ads per category
            for (ArticlesItem currentArticle : magazineArticleList) {
                int articlePosition=magazineArticleList.indexOf(currentArticle);
                    if (articlePosition < (magazineArticleList.size() - 1)) {
                        // An article ends its category when the next article has a different
                        // category ID (case-insensitive); j counts these category ends.
                        if (!magazineArticleList.get(articlePosition).getCategoryId().equalsIgnoreCase(magazineArticleList.get(articlePosition + 1).getCategoryId())) {
                            combinedSectionItems.add(magazineArticleList.get(articlePosition));
                            Log.d("articlePosition",Integer.toString(articlePosition));

                            j = j + 1;
                            // An ad follows the 3rd, 6th, 9th... category end. adIndexPosition 0
                            // gives TYPE_TWO_AD, 1 gives TYPE_ONE_AD and 2 gives TYPE_THREE_AD,
                            // after which 3 % 3 == 0 resets it, so the order repeats TWO, ONE,
                            // THREE.
                            if (j % 3 == 0 && j != 0) {
                                if (adIndexPosition % 3 == 1) {
                                    this.TYPE_AD = TYPE_ONE_AD;
                                } else if (adIndexPosition % 3 == 2) {
                                    this.TYPE_AD = TYPE_THREE_AD;
                                } else if (adIndexPosition % 3 == 0) {
                                    this.TYPE_AD = TYPE_TWO_AD;
                                    adIndexPosition = 0;
                                }
                                adIndexPosition = adIndexPosition + 1;
                                // The ad row is a placeholder ArticlesItem holding only the
                                // category ID and description of the article before it. Its view
                                // type is what marks it as an ad.
                                combinedSectionItems.add(new ArticlesItem(magazineArticleList.get(articlePosition).getCategoryId(), "", "", "", "", "", "", "", "", "", "", "", "", "", magazineArticleList.get(articlePosition).getCategoryDescription(), "", "", "", "", "", "", TYPE_AD, ""));
                            }
                        }else{
                            combinedSectionItems.add(magazineArticleList.get(articlePosition));
                        }

                    }
                    // The last article always ends its category, so it is added and counted here.
                    // An ad added here reuses the current TYPE_AD without moving the rotation on,
                    // which is TYPE_TWO_AD if no ad was picked yet.
                    if (articlePosition == (magazineArticleList.size() - 1)) {
                        combinedSectionItems.add(magazineArticleList.get(articlePosition));
                        j = j + 1;
                        if (j % 3 == 0 && j != 0) {
                            combinedSectionItems.add(new ArticlesItem(magazineArticleList.get(articlePosition).getCategoryId(), "", "", "", "", "", "", "", "", "", "", "", "", "", magazineArticleList.get(articlePosition).getCategoryDescription(), "", "", "", "", "", "", TYPE_AD, ""));
                        }

                    }
            }

                // The contents are swapped in place rather than assigning a new list, because
                // mAdapter was built on this same list instance.
                magazineArticleList.clear();
                magazineArticleList.addAll(combinedSectionItems);

                if (magazineArticleList.size() > 0) {
                    // Each failedAds entry is parsed with Integer.parseInt, so a non-numeric entry
                    // throws NumberFormatException. Every row whose view type matches a listed
                    // entry is removed.
                    for (int i = 0; i < SplashScreen.failedAds.size(); i++) {
                        for (int k = 0; k < magazineArticleList.size(); k++) {
                            if (magazineArticleList.get(k).getViewtype() == Integer.parseInt(SplashScreen.failedAds.get(i).toString())) {
                                Log.d("failedAds Mag", SplashScreen.failedAds.get(i).toString());
                                magazineArticleList.remove(k);
                                k--;
                            }
                        }
                    }
                }
                Log.d("magazineArticleListsize",Integer.toString(magazineArticleList.size()));

        }
    }

    private void setGridAd() {

        for (String gridSecitonTitle:magazineGridSectionTitle){
            Log.d("gridSecitonTitle",gridSecitonTitle);
            MagazineGridSectionData mSectionData= new MagazineGridSectionData();
            mSectionData.setMagazineSectionTitle(gridSecitonTitle);
            magazineSingleItem= new ArrayList<>();

            for (ArticlesItem currentArticle:magazineArticleList){
                if(currentArticle.getCategoryDescription().equalsIgnoreCase(gridSecitonTitle)){
                    magazineSingleItem.add(currentArticle);
                    mSectionData.setCategoryId(currentArticle.getCategoryId());
                    Log.d("gridContentTitle",currentArticle.getArticleTitle());
                }
            }
            Log.d("magazineSingleItemsize",Integer.toString(magazineSingleItem.size()));
            mSectionData.setAllItemsInSection(magazineSingleItem);
            magazineGridArticleList.add(mSectionData);
        }
        magazineGridArticleList.clear();
        magazineGridArticleList.addAll(magazineGridArticleList);


    }

}
