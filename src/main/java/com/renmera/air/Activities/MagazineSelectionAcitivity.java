/*
 * Shows one magazine issue as a list of categories and opens the matching category or article
 * screen on tap. onCreate reads the issue id, date, cover image and version from the intent extras
 * and starts MagazineArticleTask. It then builds the list, adapter, ad banner, toolbar and drawer.
 * Results come back through the MagazineContentCallBack methods: TOCSelectioncallback fills the
 * category list the adapter shows, and onLocalContentReadCompleteListener replaces the article
 * list that the click handlers index by position. Editor-pick taps mark the article read and run a
 * subscription check, which sets whether the reader opens the full version. A static instance lets
 * other code reach the live activity, for example to call refreshRecycler.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Adapters.MagazineSelectionTOCAdapter;
import com.renmera.air.BackgroudTask.MagazineArticleTask;
import com.renmera.air.BackgroudTask.UpdateReadStatusTask;
import com.renmera.air.Fragments.SubscriptionDialogFragment;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.Content.MagazineContentResponse;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;
import com.renmera.air.Utils.Interfaces.OnDialogEventListener;
import com.renmera.air.Utils.Interfaces.OnReadstatusChange;

import java.util.ArrayList;
import java.util.List;

public class MagazineSelectionAcitivity extends NavigationAcivity implements MagazineContentCallBack, OnArticleclickListener, OnDialogEventListener, OnReadstatusChange {

    /**
     * Issue date from the "magazineIssueDate" extra; it is passed on to every child screen as the
     * issue label.
     */
    private String month_title = "";
    private String magazineID = "";
    private RecyclerView mRecyclerView;
    /**
     * Filled only by onLocalContentReadCompleteListener. Editor-pick clicks and readStatusCallback
     * index it by position, so a position must be below its size.
     */
    private ArrayList<ArticlesItem> magazineArticleList;
    private ArrayList<MagazineContentResponse> magazineContentResponsesList;
    /**
     * Given to the adapter when it is built and only changed in place afterwards (addAll), so
     * notifyDataSetChanged picks up new rows.
     */
    private ArrayList<Category_TOC> magazineCategoryList;
    private MagazineSelectionTOCAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the most recently created instance for getInstance(). It is set in onCreate and
     * cleared in onDestroy when it still refers to this activity.
     */
    private static MagazineSelectionAcitivity instance;
    private RelativeLayout ad_layout;
    private PublisherAdView mAdView;
    private Toolbar toolbar;
    private TextView txt_mag_month;
    private ImageView mBackArrow;  private AppBarLayout appbar;

    private String magazine_image = "";
    private String magazineVersion;
    private Boolean IS_MOVE_TO_DETAIL_PAGE =false;

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    /**
     * Returns null before the first onCreate and after the stored activity is destroyed.
     */
    public static MagazineSelectionAcitivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points here. Destroying an older copy after a newer
        // one has run onCreate then leaves the newer reference alone.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_magazine_tocacitivity);
        // With no extras the strings keep their "" defaults and magazineVersion stays null. A
        // missing key inside a present bundle also yields null.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            magazineID = mBundle.getString("magazineId");
            month_title = mBundle.getString("magazineIssueDate");
            magazine_image = mBundle.getString("magazine_image");
            magazineVersion = mBundle.getString("magazineVersion");
        }
        // The task starts before initializeUI creates the lists and adapter. A callback delivered
        // on the main thread cannot run until onCreate returns, so by then those objects exist.
        downloadMagazineDetails();
        initializeUI();
        loadAd();
        setToolbar();
        initDrawer();

    }



    private void initializeUI() {

        ad_layout=findViewById(R.id.heade_layout);
        mAdView = findViewById(R.id.ad_view_top);
        mRecyclerView =findViewById(R.id.recyclerview);

        magazineContentResponsesList = new ArrayList<>();
        magazineCategoryList = new ArrayList<>();
        magazineArticleList = new ArrayList<>();

        layoutManager =new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MagazineSelectionTOCAdapter(magazineCategoryList, this);
        mRecyclerView.setAdapter(mAdapter);
        setSnackBarView(mRecyclerView);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);
        if (toolbar != null) {

            // Title, up button and navigation icon are all cleared, so the custom ic_back_arrow
            // view is the only back control.
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);

        }

        // This runs outside the toolbar null check, so the layout must contain ic_back_arrow or
        // this line throws.
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void downloadMagazineDetails() {
        MagazineArticleTask mRema = new MagazineArticleTask(MagazineSelectionAcitivity.this,magazineID,month_title,magazine_image,magazineVersion);

        // A newly built task is PENDING, so it is always started here.
        if ((mRema.getStatus() == AsyncTask.Status.PENDING || mRema.getStatus() == AsyncTask.Status.RUNNING)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The shared thread pool lets this task run alongside other AsyncTasks instead of
                // queuing behind them on the serial default executor.
                mRema.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mRema.execute();
            }
        }
    }

    /**
     * The banner container is hidden when offline or on load failure and shown once an ad loads.
     * Any exception is logged and swallowed, so ad setup never stops the screen from opening.
     */
    public void loadAd() {
        try {
            if (Helper.isConnected(HomePage.getInstance())) {
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } else {
                ad_layout.setVisibility(View.GONE);
            }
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


    @Override
    public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> mArticlesDetail, String tag) {
        // Clearing first means a repeated delivery replaces the articles rather than appending.
        // The adapter is not notified here because it shows the category list.
        magazineArticleList.clear();
        magazineArticleList.addAll(mArticlesDetail);

    }

    @Override
    public void TOCSelectioncallback(ArrayList<Category_TOC> mCategores, String tag) {
        // Categories are appended without clearing, so each delivery adds to the rows already
        // shown.
        magazineCategoryList.addAll(mCategores);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onContentReadFailListener(String errorMessage) {
        // Leaves this screen and then shows the error as a short toast.
        onBackPressed();
        Toast.makeText(this,errorMessage,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The slide-in-from-left and out-to-right pair reverses the right-to-left slide used when
        // this screen opens child screens.
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    @Override
    public void onTOCitemClickListener(int position, String lockStatus) {
        movetoDetailPage(position);
        Log.d("onTOC","MagazineSelectionActivcity");
    }

    @Override
    public void onEditorsPic_item_ClickListener(int position, String lockStatus) {
        // Marks the article read in the background, then opens it through the subscription check
        // in showNewsFragmentDialog.
        updateREadStatus(magazineArticleList.get(position).getArticleId(),position);
        showNewsFragmentDialog(position);
    }

    @Override
    public void onEditorsPic_category_lickListener(int position, String category) {
        onMagazineSelect(position);

    }
    /**
     * Opens the category screen with that category's name and its index as "scroll_to", plus the
     * issue details needed to reload the issue there.
     */
    private void onMagazineSelect(int position) {
        Intent mIntent = new Intent(MagazineSelectionAcitivity.this, MagazineTOCAcitivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("magazineId",magazineID);
        mBundle.putString("magazineIssueDate",month_title);
        mBundle.putString("magazine_image", magazine_image);
        mBundle.putString("category",magazineCategoryList.get(position).getCatgory());
        mBundle.putInt("scroll_to",position);
        mBundle.putString("magazine_image", magazine_image);
        mBundle.putString("magazineVersion", magazineVersion);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * isLockStatus is sent as "isFullVersion". Only the article id is passed and
     * "magazineArticleArray" is null, unlike movetoDetailPage, which sends the whole list.
     */
    private void movetoMagDetailsPage(boolean isLockStatus, int position) {
        //load Detail page
        Intent mIntent = new Intent(MagazineSelectionAcitivity.this, MagazineAtricleActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("magazineIssue", month_title);
        mBundle.putInt("magazineIndex", position);
        mBundle.putSerializable("magazineArticleArray", null);
        mBundle.putString("magazineArticleID",magazineArticleList.get(position).getArticleId());
        mBundle.putBoolean("isFullVersion", isLockStatus);
        mBundle.putString("magazine_image", magazine_image);
        mBundle.putString("magazineVersion", magazineVersion);
        mBundle.putString("magazineId",magazineID);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }

    private void showNewsFragmentDialog(int position) {

        try {
            getSupportFragmentManager();

            // With no subscriber id, the article's own lock flag decides. For example, lockStatus
            // "false" opens the limited view, and any other value, such as "true", opens the full
            // one.
            if (mPreference.getSubscriberId().equalsIgnoreCase("")) {
                SubscriptionDialogFragment fragment1 = SubscriptionDialogFragment.newInstance(false, MagazineSelectionAcitivity.this);

                fragment1.setCancelable(false);

                if(magazineArticleList.get(position).getLockStatus().equalsIgnoreCase("false")){
                    movetoMagDetailsPage(false,position);
                }else{
                    movetoMagDetailsPage(true,position);
                }

            } else {
                String temp = mPreference.getLoginDetails();
                LoginResponse mRemoteLoginVo = mGson.fromJson(temp, LoginResponse.class);
                // Only a login response with status "1" goes on; any other status opens nothing.
                if (mRemoteLoginVo.getResponse().getStatus().equals("1")) {
                    boolean valid_subscription = false;
                    String end_date = "";
                    List<Subscription> temp_subscription = new ArrayList<>();
                    // getSubscriptions must not be null. The NullPointerException that addAll
                    // would throw is not covered by the JsonSyntaxException catch.
                    temp_subscription.addAll(mRemoteLoginVo.getResponse().getSubscriptions());
                    if(temp_subscription.size()>0){
                        for (Subscription lcObject: temp_subscription) {
                            // The first subscription whose type equals APPConstats.REGION_ID,
                            // ignoring case, supplies the end date; later ones are ignored.
                            if (lcObject.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                                end_date=lcObject.getEndDate();
                                valid_subscription = true;
                                break;
                            }
                        }
                    }else{
                        // An empty subscription list counts as valid, with end_date left empty for
                        // Helper.isSubscriptionEnd to judge.
                        valid_subscription=true;
                    }

                    if (valid_subscription) {
                        // Ended subscription gives isFullVersion false; otherwise true. For
                        // example, subscriptions exist but none matches REGION_ID goes to the else
                        // branch below and opens the full version.
                        boolean isNeedSubscribe = new Helper(this).isSubscriptionEnd(end_date);
                        if (isNeedSubscribe) {
                            SubscriptionDialogFragment fragment1 = SubscriptionDialogFragment.newInstance(true, MagazineSelectionAcitivity.this);
                            fragment1.setCancelable(false);
                            movetoMagDetailsPage(false,position);
                        } else {
                            movetoMagDetailsPage(true,position);
                        }
                    } else {
                        movetoMagDetailsPage(true,position);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both subscribe and restore-purchases taps open the subscription screen with from_type
     * "Subscribe".
     */
    @Override
    public void onSubscribeclickListener() {

        moveToSubscriptiomPage("Subscribe");
    }


    @Override
    public void onRestorePurchasesClickListener() {

        moveToSubscriptiomPage("Subscribe");
    }

    @Override
    public void onLoginClicklistener() {

    }

    @Override
    public void onClosebuttonClickListener() {

    }

    private void updateREadStatus(String artilce_ID, int position) {

        // Uses the default serial execute(), unlike downloadMagazineDetails. The position travels
        // with the article id to the task.
        UpdateReadStatusTask mRema = new UpdateReadStatusTask(MagazineSelectionAcitivity.this,artilce_ID,position);
        mRema.execute();
    }

    private void moveToSubscriptiomPage(String type){
        Intent mIntent = new Intent(MagazineSelectionAcitivity.this, SubscriptionActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("from_type", type);
        mBundle.putString("page_title", "");
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * The whole article list goes in as a Serializable, so every ArticlesItem must be serializable
     * when the intent is written out.
     */
    private void movetoDetailPage(int position) {
        //load Detail page
            Intent mIntent = new Intent(MagazineSelectionAcitivity.this, MagazineAtricleActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("magazineIssue", month_title);
            mBundle.putInt("magazineIndex", position);
            mBundle.putSerializable("magazineArticleArray", magazineArticleList);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }

    @Override
    public void onGridTOCitemClickListener(String categoryDescription, String articleId, String lockStatus) {

    }

    @Override
    public void readStatusCallback(boolean status, int position) {

        magazineArticleList.get(position).setReadStatus("yes");
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Writes the first category's view type back unchanged and redraws every row. With no
     * categories yet, get(0) throws; the catch logs it and nothing refreshes.
     */
    public void refreshRecycler() {
        try {
            int viewType = magazineCategoryList.get(0).getView_type();
            magazineCategoryList.get(0).setView_type(viewType);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
