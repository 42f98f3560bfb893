/*
 * Runs the launch screen. It loads three banner ads, checks the login session, and sends
 * push-notification launches to the right screen. It then refreshes news tags and categories
 * before moving on to HomePage. onCreate does the setup in order and ends with callCategoryAPI,
 * whose background tasks report back through the OnAPIfinishListener methods. onSuccess and
 * onFailed decide whether to open HomePage, and showDialog offers exit or retry when there is
 * neither cached category data nor a connection. from_activity and article_type are shared between
 * onCreate and these callbacks and are passed on to HomePage.
 */
package com.renmera.air.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.renmera.air.BackgroudTask.LoginStatusCheckTask;
import com.renmera.air.BackgroudTask.NewsCategoriesAPITask;
import com.renmera.air.BackgroudTask.NewsTagAPITask;
import com.renmera.air.BackgroudTask.NotificationMarkAsRead;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.FileManager.FileManager;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.NotificationMarkAsReadListner;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SplashScreen extends SnackBarActivity implements OnAPIfinishListener {
    private AccessPreference mPreference;
    private Gson mGson;
    private NewsTagAPITask mNewsTagsAPITask ;
    private NewsCategoriesAPITask mNewsCategoriesAPITask;
    private List<Category> categoryList;
    private Activity mActivity;
    private Helper mHelper;
    private View view;
    private String article_type = "";
    private String from_activity = "fromStart";
    private FileManager mManager;
    private AVLoadingIndicatorView mLoader;
    private TextView txtSponser;
    private String push_news = null;
    NotificationMarkAsReadListner notificationMarkAsReadListner;
    String mDataValue;
    String mPageFormat;
    String mEventId;
    String mwebURL;
    String notificationBlastID;
    String pagebody;
    String pageTitle;
    private MoPubView mAdView1;
    private MoPubView mAdView2;
    private MoPubView mAdView3;
    private MoPubView mAdViewToc1;
    private MoPubView mAdViewToc2;
    private MoPubView mAdViewtoc3;

    /**
     * Static, so it outlives this activity and is shared with any class reading
     * SplashScreen.failedAds. Each banner failure appends a code (501, 401 or 601 for the first,
     * second and third view), and nothing here removes entries.
     */
    public static ArrayList failedAds = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mHelper = new Helper(this);
        setContentView(R.layout.activity_spash_screen);


        mAdView1 = findViewById(R.id.ad_view_adapter1);
        mAdView2 = findViewById(R.id.ad_view_adapter2);
        mAdView3 = findViewById(R.id.ad_view_adapter3);

        // Ad unit ids have to be set before loadAd, which runs only once the SDK has finished
        // initialising below.
        mAdView1.setAdUnitId(getResources().getString(R.string.air_news_home_ad1));
        mAdView2.setAdUnitId(getResources().getString(R.string.air_news_home_ad2));
        mAdView3.setAdUnitId(getResources().getString(R.string.air_news_home_ad3));

        // The SDK is configured with the first banner's ad unit id; the other two ids are set only
        // on their own views.
        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getResources().getString(R.string.air_news_home_ad1));

        // initializeSdk completes asynchronously, so loadAd is deferred into this callback rather
        // than called right after the unit ids are set.
        MoPub.initializeSdk(this, builder.build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // SDK is ready, request the banners
                mAdView1.loadAd();
                mAdView2.loadAd();
                mAdView3.loadAd();
                Log.d("Mopub1", "SDK initialized");
            }
        });

        // The three listeners differ only in their log tags and in the code each one adds to
        // failedAds on failure.
        mAdView1.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                try {
                    Log.d("MoPubAdView1", "Success");
                } catch (Exception e) {
                    Log.d("MoPubAdView", "Error loading banner add to container");
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("MoPubAdView1", "501 Banner failed");
                // Records which banner failed: 501 marks the first view.
                failedAds.add(501);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.d("MoPubAdView1", "Banner clicked");
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.d("MoPubAdView1", "Banner expanded");

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.d("MoPubAdView1", "Banner collapsed");
            }
        });

        mAdView2.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                try {
                    Log.d("MoPubAdView2", "Success");
                } catch (Exception e) {
                    Log.d("MoPubAdView2", "Error loading banner add to container");
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("MoPubAdView2", "401 Banner failed");
                failedAds.add(401);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.d("MoPubAdView2", "Banner clicked");
            }


            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.d("MoPubAdView2", "Banner expanded");

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.d("MoPubAdView2", "Banner collapsed");
            }
        });

        mAdView3.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                Log.d("MoPubAdView3", "Banner succeed");
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("MoPubAdView3", "601 Banner failed");
                failedAds.add(601);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.d("MoPubAdView", "Banner clicked");
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.d("MoPubAdView", "Banner expanded");

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.d("MoPubAdView", "Banner collapsed");
            }
        });

        // The divider is kept as the anchor for showsnackBar, so it must be found before any API
        // callback can fail.
        view = findViewById(R.id.devider);
        mLoader = findViewById(R.id.avloadingIndicatorView);
        txtSponser = findViewById(R.id.txt_sponser);

        mPreference = new AccessPreference(this);
        mGson = new Gson();
        categoryList = new ArrayList<>();
        // The session check runs only when connected and is independent of the category flow; its
        // result is not awaited here.
        sessionCheck();

        try {
            Bundle extras = getIntent().getExtras();

            // Without a from_activity extra the defaults stay in place, so a normal launch skips
            // all push routing and article_type stays empty.
            if (extras != null && extras.getString("from_activity") != null) {
                from_activity = extras.getString("from_activity");
                push_news = extras.getString("from_news");
                if (from_activity.equalsIgnoreCase("push_intent")) {
                    // A news push closes any running HomePage instance first, so the article opens
                    // on a fresh home screen.
                    if (push_news != null && push_news.equalsIgnoreCase("push_news")) {
                        if (HomePage.getInstance() != null) {
                            HomePage.getInstance().finish();
                        }
                        article_type = extras.getString("article_type");
                        // This finishes the splash screen, but onCreate still goes on to
                        // callCategoryAPI. Because from_activity is "push_intent" there, its
                        // offline and success paths do not open HomePage a second time.
                        moveToHOmepage();

                    } else if (getIntent().getExtras() != null) {


                        Bundle extras1 = getIntent().getExtras();
                        mPageFormat = extras1.getString("com.renmera.air.pageformat");
                        mEventId = extras1.getString("com.renmera.air.conference_id");
                        mDataValue = extras1.getString("com.renmera.air.datavalue");
                        mwebURL = extras1.getString("com.renmera.air.Fragments.Events.url");
                        notificationBlastID = extras1.getString("notificationBlastID");
                        pageTitle = extras1.getString("pagetitle");
                        pagebody= extras1.getString("body");
                        // mark the push notification as read
                        notificationReadasMarkApi(notificationBlastID);
                        // An empty page format means a plain text message; any other format opens
                        // EventActivity with the page data. If the extra is missing, equals on
                        // null throws, the catch below resets from_activity to "fromStart", and
                        // the category callbacks then open HomePage as for a normal launch.
                        if (  mPageFormat.equals("") ){
                            // plain message notification
                            Intent intent = new Intent(this, MessageDetailActivity.class);
                            intent.putExtra("pagetitle",pageTitle);
                            intent.putExtra("pagebody",pagebody);
                            intent.putExtra("from_push","from_splash");
                            intent.putExtra("com.renmera.air.conference_id", mEventId);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            // A running EventActivity is closed first, so only one instance shows
                            // the new page.
                            if (EventActivity.eventActivity != null)
                                EventActivity.eventActivity.finish();

                            article_type = extras.getString("article_type");
                            Intent intent = new Intent(this, EventActivity.class);
                            intent.putExtra("article_type", article_type);
                            intent.putExtra("from_activity", from_activity);
                            intent.putExtra("com.renmera.air.conference_id", mEventId);
                            intent.putExtra("com.renmera.air.pageformat", mPageFormat);
                            intent.putExtra("com.renmera.air.datavalue", mDataValue);
                            intent.putExtra("com.renmera.air.Fragments.Events.url", mwebURL);
                            intent.putExtra("pagetitle",pageTitle);
                            startActivity(intent);
                            finish();
                        }

                    }
                    // Runs for every push_intent launch, including after the branches above have
                    // already started another screen.
                    article_type = extras.getString("article_type");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Falling back to "fromStart" lets the later callbacks navigate to HomePage normally.
            from_activity = "fromStart";
        }
        // Called on every launch path, including those that have already finished this activity.
        callCategoryAPI();
    }

    public  void notificationReadasMarkApi(String notificationdBlastID){
        // Both callbacks are empty, so neither success nor failure of the read-marking call
        // changes anything on this screen.
        notificationMarkAsReadListner = new NotificationMarkAsReadListner() {
            @Override
            public void Redirectionsucess() {

            }
            @Override
            public void Redirectionfailed() {

            }
        };
        NotificationMarkAsRead   mNotificationMark = new NotificationMarkAsRead(getApplicationContext(), notificationdBlastID,notificationMarkAsReadListner);
        mNotificationMark.execute();
    }


    /**
     * Uses the static Helper.isConnected check, while the category flow uses the instance method
     * isConnectingToInternet.
     */
    public void sessionCheck(){
        if(Helper.isConnected(this)){
            new LoginStatusCheckTask(this).execute();
        }
    }
    /**
     * The tags task starts whenever the device is online. The categories step depends on the
     * cached response. With a cache, being online refreshes it and being offline goes straight to
     * HomePage unless the launch came from a push. Without a cache, being online fetches the data
     * and being offline shows the blocking retry dialog, since there is nothing to display.
     */
    private void callCategoryAPI() {
        if (mHelper.isConnectingToInternet()) {
            Log.d("callCategoryAPI", "mNewsTagsAPITask");
            mNewsTagsAPITask = new NewsTagAPITask(mActivity, this, false ,"",0);
            mNewsTagsAPITask.execute();
        }

        if (mPreference.getCategoryResponse() != null) {
            if (mHelper.isConnectingToInternet()) {
                mNewsCategoriesAPITask = new NewsCategoriesAPITask(mActivity, this, false,"",( 0));
                mNewsCategoriesAPITask.execute();
            } else if (!from_activity.equalsIgnoreCase("push_intent")) {
                Log.d("moveToHOmepage", "callCategoryAPI");
                moveToHOmepage();
            }
        } else {
            if (mHelper.isConnectingToInternet()) {
                mNewsCategoriesAPITask = new NewsCategoriesAPITask(mActivity, this, false,"",( 0));
                mNewsCategoriesAPITask.execute();
            } else {
                showDialog();
            }
        }

    }

    /**
     * Unlike callCategoryAPI, the retry path never starts the tags task. While still offline it
     * shows the dialog again, so the user moves between retry and exit until a connection appears.
     */
    private void callCategoryAPIonRetry() {
        if (mHelper.isConnectingToInternet()) {
            mNewsCategoriesAPITask = new NewsCategoriesAPITask(mActivity, this, false,"",( 0));
            mNewsCategoriesAPITask.execute();

        } else {
            showDialog();
        }
    }

    @Override
    public void onSuccess(String result, String fromService) {

    }

    /**
     * A "CategoriesAPITask" result starts a second categories task with the flag set to true and
     * the list size as its last argument. categoryList is only ever created empty in this class,
     * so that value is 0. Running on THREAD_POOL_EXECUTOR lets the task run alongside other
     * AsyncTasks instead of queueing on the serial default executor. Any other fromService value
     * opens HomePage unless the launch came from a push.
     */
    @Override
    public void onSuccess(String result, String fromService, int itemSize) {
        if (fromService.equalsIgnoreCase("CategoriesAPITask")) {
            mNewsCategoriesAPITask = new NewsCategoriesAPITask(mActivity, this, true,"",
                    (categoryList.size()));
            mNewsCategoriesAPITask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {

            if (!from_activity.equalsIgnoreCase("push_intent")) {
                moveToHOmepage();
            }

        }
    }

    /**
     * Any failure shows the message and moves on to HomePage regardless of from_activity; the
     * toast is added only when the device is offline.
     */
    @Override
    public void onFailed(String failedMessage) {
        showsnackBar(failedMessage);
        Log.d("moveToHOmepage", "moveToHOmepageFailed");
        moveToHOmepage();
        if (!mHelper.isConnectingToInternet()) {
            Toast.makeText(this, failedMessage, Toast.LENGTH_LONG).show();
        }
    }

    /*
    * SnackBar
    * */
    private void showsnackBar(String message) {
        Snackbar mSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        mSnackbar.show();
    }

    /**
     * Passes article_type and from_activity to HomePage and finishes the splash screen so Back
     * does not return to it. The slide transition is set after startActivity and finish, which is
     * where it takes effect.
     */
    private void moveToHOmepage() {
        Log.d("moveToHOmepage", "moveToHOmepageMain");
        Intent intent = new Intent(SplashScreen.this, HomePage.class);
        intent.putExtra("article_type", article_type);
        intent.putExtra("from_activity", from_activity);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }


    /**
     * The dialog cannot be cancelled, so it closes only through Exit, which finishes the activity,
     * or Retry.
     */
    private void showDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.RedBaseAlertDialogStyle);
        alertDialogBuilder.setTitle(getResources().getString(R.string.splash_internet_title));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(getResources().getString(R.string.splash_internet_sub_title));
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callCategoryAPIonRetry();
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onServerError() {
    }

    @Override
    public void onJSONError() {
    }

    @Override
    public void onNoResult(String failedMessage) {
    }


    /**
     * Maps codes 0 to 3 to a short reason; any other code, including negatives, gives "Unknown
     * error".
     */
    private String getErrorReason(int returnCode) {
        switch (returnCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network Error";
            case 3:
                return "No fill";
            default:
                return "Unknown error";
        }
    }
}
