/*
 * Shows subscription plans grouped by region and sends a chosen plan either into Google Play
 * billing or to a registration screen. On creation it fetches plan data in the background. The
 * JSON reply fills a region spinner, and each spinner selection refills the shared product list
 * behind the recycler view. A logged-in user's click starts a purchase, and a completed purchase
 * is reported to the server. After that report succeeds, the session is cleared through a logout
 * task and the user is sent to the login screen, whether the logout succeeds or fails.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renmera.air.Adapters.RegionSpinnerAdapter;
import com.renmera.air.Adapters.SubscriptionPlanAdapter;
import com.renmera.air.BackgroudTask.LogoutTask;
import com.renmera.air.BackgroudTask.ProductDetailTask;
import com.renmera.air.BackgroudTask.UpdateSubscriptionTask;
import com.renmera.air.InAppBilling.BillingProcessor;
import com.renmera.air.InAppBilling.TransactionDetails;
import com.renmera.air.Model.Subscription.Product;
import com.renmera.air.Model.Subscription.Region;
import com.renmera.air.Model.Subscription.SubscriptionResponse;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.LogoutCallback;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.renmera.air.Utils.Interfaces.OnRecyclerItemClickListener;
import com.renmera.air.Utils.Interfaces.SubcriptionUpdateCallback;

import java.io.IOException;
import java.util.ArrayList;

public class SubscriptionActivity extends SnackBarActivity implements OnAPIfinishListener,
        AdapterView.OnItemSelectedListener, OnRecyclerItemClickListener, SubcriptionUpdateCallback, LogoutCallback {
    private Toolbar toolbar;
    private String pageTitle;
    private Gson mGson = new Gson();
    private SubscriptionActivity mActivity;
    private Spinner spinner;
    private String TAG = "Subscriptions";
    private AppBarLayout appbar;
    private ImageView toolBarLogo, mBackArrow;
    private Spinner spRegion;
    private TextView tvMiddletext, mSiteLInktextview;
    private AccessPreference mPreference;
    private RecyclerView mRecyclerView;
    private SubscriptionPlanAdapter mSubscriptionAdapter;
    private SubscriptionResponse mSubscriptionResponse;
    /**
     * Regions from the last response; spinner positions index into this list, so it must match
     * what the spinner adapter shows.
     */
    private ArrayList<Region> mList;
    private ArrayAdapter<String> adapterRegionItem;

    /**
     * Region name of the current spinner choice, forwarded to the registration screen; it stays
     * empty until a region is selected.
     */
    private String selected_regeon = "";
    private String subScriptionType;
    /**
     * Backing list handed to the plan adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same reference.
     */
    private ArrayList<Product> mProductList;
    private boolean isLogin = false;
    private String LICENSE_KEY = "";
    private boolean readyToPurchase = false;
    private static final String PRODUCT_ID = "com.air.mag";
    private static final String SUBSCRIPTION_ID = "magazine.test";
    private static final String LOG_TAG = "Subscription";
    private static final String MERCHANT_ID = null;
    private static final String ACTIVITY_NUMBER = "activity_num";

    private TextView mtoolBarTilte;
    private BillingProcessor mBillingProcessor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // The launching intent must carry extras, because a null from getExtras() throws here;
        // from_type is later forwarded to registration.
        subScriptionType = getIntent().getExtras().getString("from_type");
        pageTitle = getIntent().getExtras().getString("page_title");
        mPreference = new AccessPreference(this);
        mActivity = this;

        getSubscriptionDetails();
        initializeView();
        setToolbar();
        // initPurchase runs last in onCreate, so mBillingProcessor is set before onActivityResult
        // or a plan click can use it.
        initPurchase();

    }

    private void initializeView() {
        spRegion = findViewById(R.id.region_spinner);
        tvMiddletext = findViewById(R.id.middle_title);
        mRecyclerView = findViewById(R.id.recyclerview);
        mSiteLInktextview = findViewById(R.id.site_link);

        // The region spinner and heading stay hidden until onSuccess has regions to show.
        spRegion.setVisibility(View.GONE);
        tvMiddletext.setVisibility(View.GONE);

        spRegion.setOnItemSelectedListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        setSnackBarView(mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mProductList = new ArrayList<>();
        // The adapter holds mProductList itself, so the clear/addAll plus notifyDataSetChanged in
        // onItemSelected update the list without a new adapter.
        mSubscriptionAdapter = new SubscriptionPlanAdapter(this, mProductList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mSubscriptionAdapter);

        // Html.fromHtml renders the underline and coloured span; the click listener sits on the
        // whole text view, not just the link words.
        Spanned spanned = Html.fromHtml("Visit <u> <font color=\"#1b7fa6\">Magazine Website</font></u> for more subscription offers.");
        mSiteLInktextview.setText(spanned);
        mSiteLInktextview.setOnClickListener(v -> {
            Uri uri = Uri.parse("http://www.magazine-publisher.example/Subscriber");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            // The default title and navigation icon are removed; the centred text view and the
            // separate back arrow take their place.
            toolbar.setNavigationIcon(null);
            mtoolBarTilte = findViewById(R.id.toolbar_centert_text);

            mtoolBarTilte.setVisibility(View.VISIBLE);
            mtoolBarTilte.setText(TAG);
        }

        mBackArrow.setOnClickListener(v -> onBackPressed());
    }

    private void getSubscriptionDetails() {
        // When offline, nothing is fetched and the spinner stays hidden.
        if (Helper.isConnected(this)) {
            ProductDetailTask mProductDetailTask = new ProductDetailTask(this);
            // A task built on the line above is always PENDING, so this check passes. On API 11
            // and later, the task runs on the shared thread pool rather than the serial executor.
            if (mProductDetailTask.getStatus() == AsyncTask.Status.PENDING
                    || mProductDetailTask.getStatus() == AsyncTask.Status.RUNNING) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mProductDetailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    mProductDetailTask.execute();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Calling finish() with the reverse slide animation makes back leave this screen sliding
        // out to the right.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    /*
     * onSuccess region
     * */
    @Override
    public void onSuccess(String result, String from) {
        // If the response or its region list is null, the try below catches the failure and the
        // spinner, already made visible, is left without an adapter.
        mSubscriptionResponse = mGson.fromJson(result, SubscriptionResponse.class);
        mList = new ArrayList<>();
        spRegion.setVisibility(View.VISIBLE);
        tvMiddletext.setVisibility(View.VISIBLE);

        try {
            mList.addAll(mSubscriptionResponse.getResponse().getRegions());
            RegionSpinnerAdapter mRegionAdapter = new RegionSpinnerAdapter(this, mList);
            spRegion.setAdapter(mRegionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *  spinner
     * */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes both mList and the response's region list, which match because mList
        // was copied from it in order. The heading uses the magazine type of the region's first
        // product, so a region with no products throws here.
        selected_regeon = mList.get(position).getRegion();
        mProductList.clear();
        tvMiddletext.setText(Html.fromHtml(mSubscriptionResponse.getResponse().getRegions()
                .get(position).getProducts().get(0).getMagType()
                + "  Digital Subscription Offer!"));
        mProductList.addAll(mSubscriptionResponse.getResponse().getRegions().get(position).getProducts());
        mSubscriptionAdapter.notifyDataSetChanged();
        // Each new region shows its plans from the top.
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void mRecyclerItemClickListener(int position, String mRegionID) {
        // Logged-in users buy through Play billing directly; others go to registration with the
        // clicked product id and the selected region.
        if (checkLoginnStatus()) {
            try {
                makePurchase(mRegionID);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            movetoSubScriptiondetail(mRegionID);
        }
    }

    private void movetoSubScriptiondetail(String mRegionID) {
        Intent intent = new Intent(this, SubscriptionRegistationActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("from_type", subScriptionType);
        mBundle.putString("product_id", mRegionID);
        mBundle.putString("region", selected_regeon);
        intent.putExtras(mBundle);
        startActivity(intent);
        // This screen is closed, so going back from registration does not return here.
        finish();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private boolean checkLoginnStatus() {
        AccessPreference mAccessPrefrence = new AccessPreference(this);
        Gson mGson = new Gson();
        // The result depends only on the stored login flag.
        if (!mAccessPrefrence.isLogin())
            return false;
        else return true;
    }

// initialize setup for billing process

    public void initPurchase() {
        // The license key comes from resources and is passed to the billing processor along with a
        // null merchant id.
        LICENSE_KEY = getResources().getString(R.string.play_console_license_key);
        // Unavailable billing only triggers a toast; the processor is still created below.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }

        mBillingProcessor = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                try {
                    if (new Helper(SubscriptionActivity.this).isConnectingToInternet()) {
                        Helper.getInstance().Log_report(TAG, "productId " + productId);
                        Helper.getInstance().Log_report(TAG, "details " + details);
                        Helper.getInstance().Log_report(TAG, "productId " + details.purchaseInfo.purchaseData.productId);
                        Helper.getInstance().Log_report(TAG, "orderId " + details.purchaseInfo.purchaseData.orderId);
                        Helper.getInstance().Log_report(TAG, "purchaseToken " + details.purchaseInfo.purchaseData.purchaseToken);
                        Helper.getInstance().Log_report(TAG, "purchaseTime " + details.purchaseInfo.purchaseData.purchaseTime);
                        mUpdateSubscription(details.purchaseInfo.purchaseData.productId, details.purchaseInfo.purchaseData.purchaseToken);
                        showToast("purchaseToken purchaseToken: " + details.purchaseInfo.purchaseData.purchaseToken);
                    } else {
                        mPreference.setSubscriptionUpdatedStatus(true);
                    }
                } catch (Exception e) {
                    mPreference.setSubscriptionUpdatedStatus(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onPurchaseHistoryRestored() {
                // Only logs the owned products and subscriptions; no state changes.
                for (String sku : mBillingProcessor.listOwnedProducts())
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                for (String sku : mBillingProcessor.listOwnedSubscriptions())
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }

            @Override
            public void onBillingInitialized() {
                // Marks the processor as ready once billing setup reports completion.
                readyToPurchase = true;

            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void makePurchase(String productId) throws IOException {
        // Launches the purchase flow for productId; its outcome arrives later through
        // onActivityResult and then onProductPurchased.
        mBillingProcessor.purchase(this, productId);
        mBillingProcessor.getPurchaseListingDetails(productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first claim on each result; only results it does not
        // handle reach the superclass.
        if (!mBillingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
     * Updating Subscription Plans
     * */

    private void mUpdateSubscription(String productId, String orderId) {
        // Subscriber id, name and email come from preferences, and three empty strings fill the
        // middle arguments. Passing this lets the task report back to this activity's callbacks.
        UpdateSubscriptionTask updateSubscriptionTask = new UpdateSubscriptionTask(mPreference.getSubscriberIdMain(),
                mPreference.getUserName(),
                mPreference.getUserEmail(),
                "",
                "",
                "",
                productId, orderId, this, true);
        if (updateSubscriptionTask.getStatus() == AsyncTask.Status.PENDING ||
                updateSubscriptionTask.getStatus() == AsyncTask.Status.RUNNING) {
            updateSubscriptionTask.execute();
        }
    }


    private void mUpdateSubscription(String productId) {
        UpdateSubscriptionTask updateSubscriptionTask = new UpdateSubscriptionTask(this, true);
        if (updateSubscriptionTask.getStatus() == AsyncTask.Status.PENDING ||
                updateSubscriptionTask.getStatus() == AsyncTask.Status.RUNNING) {
            updateSubscriptionTask.execute();
        }
    }

    @Override
    public void onUpdateCompletecallback() {
        // A successful server update ends the session, so the user must sign in again.
        clearSession();
    }

    @Override
    public void onUpdateErrorcallback() {
        // On an update error, the screen closes through the normal back path.
        onBackPressed();
    }

    private void moveToLoginPage() {
        // from_type "Subscription" tells the login screen where it was opened from; this activity
        // is not finished here.
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("from_type", "Subscription");
        intent.putExtras(mBundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }


    /*
     *
     * user logout
     **/
    public void clearSession() {
        // Does nothing when not logged in. When offline, the login screen opens without the stored
        // session being reset.
        if ((mPreference.isLogin())) {
            new Helper(this);
            if (Helper.isConnected(this)) {
                LogoutTask mLoutTask = new LogoutTask(this);
                mLoutTask.execute();
            } else {
                moveToLoginPage();
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        Toast.makeText(this, "Subscription Details Updated", Toast.LENGTH_LONG).show();
        Toast.makeText(this, "Please check your email ", Toast.LENGTH_LONG).show();
        // Resets the stored subscriber id, session and login flag and marks the subscription
        // expired before opening login.
        mPreference.setSubscriberId("");
        mPreference.setSession("");
        mPreference.setSubscriptionExpired(true);
        mPreference.setLogin(false);
        moveToLoginPage();
    }

    @Override
    public void onLogoutFailed() {
        Toast.makeText(this, "Subscription Details Updated", Toast.LENGTH_LONG).show();
        Toast.makeText(this, "Please check your email ", Toast.LENGTH_LONG).show();
        // Same reset as onLogoutSuccess, so a failed server logout still ends the local session.
        mPreference.setSubscriberId("");
        mPreference.setSession("");
        mPreference.setSubscriptionExpired(true);
        mPreference.setLogin(false);
        moveToLoginPage();
    }

    @Override
    public void onSuccess(String result, String from, int requestCode) {

    }

    /**
     * These listener callbacks are empty, so errors reported through them change nothing on
     * screen.
     */
    @Override
    public void onServerError() {

    }

    @Override
    public void onJSONError() {

    }

    @Override
    public void onFailed(String errorMessage) {

    }

    @Override
    public void onNoResult(String errorMessage) {

    }
}
