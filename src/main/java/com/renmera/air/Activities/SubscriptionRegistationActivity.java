/*
 * Collects a subscriber's name, email, region and phone with country code, looks the email up on
 * the server and then starts an in-app purchase, either straight away or after a renew dialog.
 * onCreate reads the intent extras, starts the country-list fetch, builds the form and sets up the
 * BillingProcessor. The fetched countries fill the spinner through onCountryDetailsFetchCallback.
 * Proceed runs validator and then SubscriptionDetailTask, whose RenewCallBack answer either shows
 * the renew dialog (onRenewSuccess) or buys at once (onRenewFailed). A completed purchase goes
 * from onProductPurchased to UpdateSubscriptionTask. Its callbacks then either clear the stored
 * login and open LoginActivity, or just close this screen.
 */
package com.renmera.air.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.renmera.air.Adapters.CountrySpinnerAdapter;
import com.renmera.air.BackgroudTask.RetriveCountryDetailsTask;
import com.renmera.air.BackgroudTask.SubscriptionDetailTask;
import com.renmera.air.BackgroudTask.UpdateSubscriptionTask;
import com.renmera.air.InAppBilling.BillingProcessor;
import com.renmera.air.InAppBilling.TransactionDetails;
import com.renmera.air.Model.Country.Country;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.CountryDetailsCallback;
import com.renmera.air.Utils.Interfaces.RenewCallBack;
import com.renmera.air.Utils.Interfaces.SubcriptionUpdateCallback;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the callback for its three background tasks and for the country spinner, so all of their
 * results arrive on this activity instance.
 */
public class SubscriptionRegistationActivity extends SnackBarActivity implements SubcriptionUpdateCallback, CountryDetailsCallback, RenewCallBack, AdapterView.OnItemSelectedListener {

    /**
     * Also shown as the toolbar title by setToolbar.
     */
    private String TAG = "Subscription";
    private Toolbar toolbar;
    private TextView mtoolBarTilte;
    private ImageView toolBarLogo, mBackArrow;
    private Button mProceedBtn;
    private EditText mEdtUserName = null, mEdtRegion = null, mEdtEmail = null, mEdtPhone = null;
    private EditText mEdtCountrycode = null;
    private AccessPreference mPreference;
    private String subScriptionType;
    private Handler handler;
    private Spinner spRegion;
    private CountrySpinnerAdapter dAdapter;
    private ArrayList<Country> mList;
    private Helper mHelper;
    private LinearLayout mLinearLayout;
    private AppBarLayout appbar;
    private RenewCallBack mRenewCallback;

    private BillingProcessor mBillingProcessor;
    /**
     * Purchase token stored by onProductPurchased; empty until a purchase arrives.
     */
    private String token = "";
    private String LICENSE_KEY = "";
    private static final String MERCHANT_ID = null;
    private static final String LOG_TAG = "iabv3";
    /**
     * Set to true once the billing handler reports that it is initialised.
     */
    private boolean readyToPurchase = false;
    /**
     * Static, so every instance shares it, and each onCreate replaces it with the "product_id"
     * extra; both purchase paths buy this product.
     */
    private static String SUBSCRIPTION_ID = " ";
    private String product_id,region;
    /**
     * Both are filled by onItemSelected and sent to the server by mUpdateSubscription. phoneNumber
     * stays empty unless phone text had been typed before a country was picked.
     */
    private String countryID = "",phoneNumber="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_registation);
        // The launching intent must carry extras; a launch without them fails here with a
        // NullPointerException.
        subScriptionType = getIntent().getExtras().getString("from_type");
        SUBSCRIPTION_ID = getIntent().getExtras().getString("product_id");
        region =getIntent().getExtras().getString("region");
        mPreference = new AccessPreference(SubscriptionRegistationActivity.this);
        mHelper = new Helper(SubscriptionRegistationActivity.this);
        // Started before initLayout creates mList, the adapter and the spinner that
        // onCountryDetailsFetchCallback fills.
        getCountryDetails();
        // Handed to SubscriptionDetailTask, so the lookup result comes back to onRenewSuccess or
        // onRenewFailed.
        mRenewCallback = this;
        setToolbar();
        initLayout();
        initPurchase();
    }

    //@Task:: To get country code details
    private void getCountryDetails() {
        RetriveCountryDetailsTask task = new RetriveCountryDetailsTask(this);
        // A task built one line above is always PENDING, so this check passes and execute runs
        // once per call.
        if (task.getStatus() == AsyncTask.Status.PENDING || task.getStatus() == AsyncTask.Status.RUNNING) {
            task.execute();
        }
    }

    private void initLayout() {
        spRegion = findViewById(R.id.country_spinner);
        mEdtRegion = findViewById(R.id.input_region);
        mEdtUserName = findViewById(R.id.input_name);
        mEdtEmail = findViewById(R.id.input_email);
        mEdtCountrycode = findViewById(R.id.Input_countrycode);
        mEdtPhone = findViewById(R.id.mEdtPhone);
        mProceedBtn = findViewById(R.id.btn_proceed);
        mLinearLayout = findViewById(R.id.baseLayout);

        // The region comes from the intent extra, not from anything the user types.
        mEdtRegion.setText(region);
        setSnackBarView(mProceedBtn);
        // The code field can't take focus, so its text is set only by the spinner selection; the
        // touch listener returns false and does not consume touches.
        mEdtCountrycode.setFocusable(false);
        mEdtCountrycode.setClickable(true);
        mEdtCountrycode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        mProceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region check uses the intent value in the region field variable, not the
                // current text of mEdtRegion.
                if(validator(mEdtUserName.getText().toString(),mEdtEmail.getText().toString(),region,mEdtCountrycode.getText().toString(),mEdtPhone.getText().toString())){
                    mSubscriptionDetails(mEdtEmail.getText().toString());
                }

            }
        });
        mList = new ArrayList<Country>();
        // Position 0 is disabled, so the first country entry can't be picked. onItemSelected
        // treats it as "no country" and clears the code.
        dAdapter = new CountrySpinnerAdapter(this, mList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                }else{
                    return true;
                }

            }
        };
        spRegion.setOnItemSelectedListener(this);
        spRegion.setAdapter(dAdapter);
        // Tapping the base layout hides the keyboard for whichever view has focus; returning false
        // leaves the touch to other handlers.
        mLinearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    //@Task:: To get the user details by using email Id from server
    private void mSubscriptionDetails(String email) {
        SubscriptionDetailTask task = new SubscriptionDetailTask(SubscriptionRegistationActivity.this, email,mRenewCallback);
        if (task.getStatus() != AsyncTask.Status.PENDING) {
            if (task.getStatus() != AsyncTask.Status.RUNNING) {

            }
        }
        // Runs on every valid Proceed; a new task is used each time, so execute is never called
        // twice on one task.
        task.execute();
    }

    /*@Task: To validate user inputs*/
    private boolean validator(String userName, String email, String region, String country_code, String phone) {
        // Every check runs, with no early return, so all invalid fields show their errors together
        // and fixed fields lose stale errors. Example: empty name plus "a@b" gives errors on both
        // fields and returns false.
        boolean valid = true;
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
           mEdtEmail.setError("enter a valid email address");
            valid = false;
        } else {
           mEdtEmail.setError(null);
        }
        if (userName.isEmpty()) {
           mEdtUserName.setError("Enter User name");
            valid = false;
        } else {
           mEdtUserName.setError(null);
        }
        if (region.isEmpty()) {
            mEdtRegion.setError("Region is Missing");
            valid = false;
        } else {
            mEdtRegion.setError(null);
        }
        if (phone.isEmpty()) {
           mEdtPhone.setError("Enter a valid phone number");
            valid = false;
        } else {
           mEdtPhone.setError(null);
        }
        // Rejects the "Select Country" placeholder and any code shorter than two characters.
        // Example: a one-character code fails, a two-character one passes.
        if (country_code.isEmpty() || country_code.length() < 2  || country_code.equals("Select Country")) {
            mEdtCountrycode.setError("Select Country");
            valid = false;
        } else {
            mEdtCountrycode.setError(null);
        }
        return valid;
    }


    //@Task:: Set toolbar data
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);
        // Title and logo setup happen only when a toolbar exists, but the back arrow is wired
        // either way.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
            mtoolBarTilte = findViewById(R.id.toolbar_centert_text);
            toolBarLogo = findViewById(R.id.home_icon);
        mtoolBarTilte.setVisibility(View.VISIBLE);
        mtoolBarTilte.setText(TAG);
    }
        mBackArrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();

        }
    });
}

    //@Action: BackPresspage
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Closes with a slide-to-the-right transition.
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    //@Action: Initialize in-app purchase
    public void initPurchase() {
        // The license key comes from string resources.
        LICENSE_KEY = getResources().getString(R.string.play_console_license_key);
        // An unavailable service only triggers a warning toast; the processor is still created
        // below.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        mBillingProcessor = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                // When online, the purchase is consumed and its product id and token are sent to
                // the server. When offline, only a preference flag is set and nothing is sent.
                if (mHelper.isConnectingToInternet()) {
                    try {
                        token = details.purchaseInfo.purchaseData.purchaseToken;
                        Boolean consumed = mBillingProcessor.consumePurchase(token);
                        mUpdateSubscription(details.purchaseInfo.purchaseData.productId, details.purchaseInfo.purchaseData.purchaseToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPreference.setSubscriptionUpdatedStatus(true);
                }

            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }


            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {
                // Restored purchase history is only logged, both owned products and owned
                // subscriptions.
                for (String sku : mBillingProcessor.listOwnedProducts()) {
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                }
                for (String sku : mBillingProcessor.listOwnedSubscriptions()) {
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);
                }
            }

        });
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    //@Task:: To make in-app purchase using product id
    private void makePurchase(String productId) throws IOException {
        // Starts the purchase flow; its result comes back through onActivityResult.
        mBillingProcessor.purchase(this, productId);
        mBillingProcessor.getPurchaseListingDetails(productId);
        Boolean consumed = mBillingProcessor.consumePurchase(token);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor sees every result first; only results it does not handle go to the
        // default handling.
        if (!mBillingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    //@Task:: Update subscription details to server
    private void mUpdateSubscription(String productId, String purchaseToken) {
        // Name and email come from preferences, which both purchase paths save just before buying.
        // Country id and phone come from the spinner selection.
        UpdateSubscriptionTask task = new UpdateSubscriptionTask("", mPreference.getUserName(), mPreference.getUserEmail(), countryID, phoneNumber, "", productId, purchaseToken, this,true);
        if (task.getStatus() != AsyncTask.Status.PENDING) {
            if (task.getStatus() != AsyncTask.Status.RUNNING) {

            }
        }
        task.execute();
    }

    /**
     * After the server saves the purchase, the stored subscriber id and session are cleared, the
     * subscription is marked expired and login is turned off. The login page then opens with
     * from_type "Subscription".
     */
    @Override
    public void onUpdateCompletecallback() {
        Toast.makeText(SubscriptionRegistationActivity.this, "Purchase details saved Successfully ", Toast.LENGTH_SHORT).show();
        Toast.makeText(SubscriptionRegistationActivity.this, "Please check your email for the password ", Toast.LENGTH_LONG).show();
        //@Task:: Erase local logins
        mPreference.setSubscriberId("");
        mPreference.setSession("");
        mPreference.setSubscriptionExpired(true);
        mPreference.setLogin(false);
        moveToLoginPage();
        // Called after startActivity, so this screen closes and back from the login page does not
        // return here.
        onBackPressed();
    }

    @Override
    public void onUpdateErrorcallback() {
        // On an update error the screen just closes; the stored login is left unchanged.
        onBackPressed();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // countryID is set even for position 0, using the placeholder entry's id.
        countryID = mList.get(pos).getCountryId();
        if(pos == 0){
            mEdtCountrycode.setText("");
        }else{
            mEdtCountrycode.setText(mList.get(pos).getIdd());
        }
        // The full number is composed only if phone text exists when the country is chosen.
        // Example: idd "91" and phone "12345" give "9112345"; typing the phone later leaves
        // phoneNumber as it was.
        if(mEdtPhone.getText().toString().length() > 0){
            phoneNumber = mList.get(pos).getIdd() + mEdtPhone.getText().toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Expects the list to hold at least one entry.
        mEdtCountrycode.setText(mList.get(0).getIdd());
    }


    @Override
    public void onCountryDetailsFetchCallback(ArrayList<Country> mFinalList) {
        // Appends to the list the adapter already holds, then notifies it so the spinner redraws.
        mList.addAll(mFinalList);
        spRegion.setVisibility(View.VISIBLE);
        dAdapter.notifyDataSetChanged();
        // Shows the first entry's code, so the fetched list must not be empty.
        mEdtCountrycode.setText(mList.get(0).getIdd());
    }

    @Override
    public void onCountryDetailsNullCallback(String message) {
        // Without country data the form can't be completed, so the screen shows the message and
        // closes.
        Toast.makeText(SubscriptionRegistationActivity.this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /*@Task:: To move user to login page after successful in-app purchase*/
    private void moveToLoginPage() {
        Intent intent = new Intent(SubscriptionRegistationActivity.this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_type", "Subscription");
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * Opens HomePage with the "Magazine" and "push_intent" extras and a slide-right transition.
     */
    private void moveToHomePage() {
        Intent intent = new Intent(SubscriptionRegistationActivity.this, HomePage.class);
        Bundle bundle = new Bundle();
        bundle.putString("article_type", "Magazine");
        bundle.putString("from_activity", "push_intent");
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    @Override
    public void onRenewSuccess() {
        // An existing subscription is found, so the user is asked to confirm before buying.
        showDialog();
    }

    @Override
    public void onRenewFailed() {
        // Continue with new purchase
        Toast.makeText(getApplicationContext(), "Processing the purchase", Toast.LENGTH_SHORT).show();
        mPreference.setUserEmail(mEdtEmail.getText().toString());
        mPreference.setUserName(mEdtUserName.getText().toString());
        try {
            makePurchase(SUBSCRIPTION_ID);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //@Action:: To show the re new dialog here to renew subscription
    //Renew Dialog
    private void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(SubscriptionRegistationActivity.this, R.style.RedBaseAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.renew_title));
        // Not cancelable, so the user must choose Cancel, which does nothing, or Confirm, which
        // buys.
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.renew_sub_title));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Continue with new purchase
                Toast.makeText(getApplicationContext(), "Processing the purchase", Toast.LENGTH_SHORT).show();
                mPreference.setUserEmail(mEdtEmail.getText().toString());
                mPreference.setUserName(mEdtUserName.getText().toString());
                try {
                    makePurchase(SUBSCRIPTION_ID);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        builder.show();
    }
}
