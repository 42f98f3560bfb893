/*
 * Runs the app's main screen: a three-page view pager (news, magazine, events) linked to a tab
 * layout, plus a side drawer whose RecyclerView rows come from resource arrays, the news
 * categories cached in preferences, and selected tags read from a content provider. Page changes
 * go through onPageSelected into onMainTabSelected. That method, the drawer header clicks and the
 * tab callbacks all collapse and re-expand child rows inside navDrawerItemsList, with news
 * children after index 2 and the other children after index 4. Deep-link and push extras read in
 * onCreate and onNewIntent are held in fields until onActionCompleteListener runs. Background
 * tasks handle logout, subscription sync and push-status registration.
 */
package com.renmera.air.Activities;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renmera.air.Adapters.HomeViewPagerAdapter;
import com.renmera.air.Adapters.NawDrawerAdapter;
import com.renmera.air.BackgroudTask.LogoutTask;
import com.renmera.air.BackgroudTask.NotificationStatusUpdateTask;
import com.renmera.air.BackgroudTask.SubscriptionDetailTask;
import com.renmera.air.BackgroudTask.UpdateSubscriptionTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Fragments.Events.FragmentEvents;
import com.renmera.air.Fragments.FragmentMagazine;
import com.renmera.air.Fragments.FragmentNewsHome;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.NavDrawerItem;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.Model.NewsCategory.NewsCategoryResponse;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.ComparatorCategory;
import com.renmera.air.Utils.CustomViews.ParentViewPager;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.LoginStatusChangeListener;
import com.renmera.air.Utils.Interfaces.LogoutCallback;
import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;
import com.renmera.air.Utils.Interfaces.OnActionCompleteListener;
import com.renmera.air.Utils.Interfaces.OnNavigationMenuClickListener;
import com.renmera.air.Utils.Interfaces.ReadStatusChangeListener;
import com.renmera.air.Utils.Interfaces.SideMenuViepagerCallback;
import com.renmera.air.Utils.Interfaces.TabSelectectCallback;
import com.renmera.air.Utils.LoginStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePage extends AppCompatActivity
        implements OnNavigationMenuClickListener, OnActionCompleteListener, SideMenuViepagerCallback, LoginStatusChangeListener, NetworkConnectionListener,
        ReadStatusChangeListener, TabSelectectCallback, ViewPager.OnPageChangeListener, LogoutCallback {
    /**
     * Static reference to the latest created HomePage, set first thing in onCreate after the
     * layout is inflated, so other classes can reach an Activity without holding their own
     * context.
     */
    public static Activity mActivity;
    private static final int MENU_EDIT_ACTICITY_REQUEST_CODE = 123;
    /**
     * Set in onCreate after the views are looked up; getInstance returns null until the first
     * onCreate and afterwards always returns the most recently created instance.
     */
    private static HomePage instance;
    /**
     * Public and assigned from outside; onNetworkStateChange forwards to it before showing its
     * snackbar, so it has to be set before any connectivity change is delivered.
     */
    public NetworkConnectionListener mNetworkConnectionListener;
    /**
     * Exit window in milliseconds used by onBackPressed; back_pressed is static and stores the
     * time of the previous press, starting at 0, so the very first press always shows the toast.
     */
    private static final int TIME_DELAY = 2000;
    private static long back_pressed;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    private DrawerLayout dLayout;
    private RecyclerView dRecyclerView;
    private NawDrawerAdapter mNavigationAdapter;
    private Toolbar toolbar;

    /**
     * Starts empty and is replaced in initDrawer by the sorted cached categories with the selected
     * tags appended after them.
     */
    private List<Category> categoryList;
    private TabLayout tabLayout;
    private ActionBarDrawerToggle drawerToggle;

    private FrameLayout sidemenuFrame;
    private AccessPreference mPreference;
    private Gson mGson;
    private ParentViewPager viewPager;
    private ImageView menuItem;

    private ImageView editItem;
    private ImageView bookmarkItem;
    private ImageView archiveItem;
    /**
     * Backing list of mNavigationAdapter: top-level rows from nav_drawer_items, with child rows
     * spliced in after index 2 (news categories) or index 4 (others). The removal loops recognise
     * children only by view type 101, and every category child is created with that type.
     */
    private ArrayList<NavDrawerItem> navDrawerItemsList;
    private ArrayList<NavDrawerItem> navDrawerClildNewsItemsList;
    private ArrayList<NavDrawerItem> navDrawerClildOthersItemsList;
    private String from_activity;
    private String from_deeplink;
    private Helper mHelper;
    private HomeViewPagerAdapter adapter;
    private String from_URL;
    private GoogleApiClient client;
    /**
     * Defaults to empty, but onCreate overwrites it with extras.getString, which can yield null;
     * initDrawer checks for null before using it.
     */
    private String push_msg_article_type = "";
    public ReadStatusChangeListener mReadStatusChangeListener;
    /**
     * Number of news children inserted the last time the news group was expanded.
     * onNavigationMunuClickListener uses it to find the others header after it has been pushed
     * down: with 6 categories expanded the header sits at 4 + 6 = 10.
     */
    private int newsCtegoryCount = 0;
    /**
     * Stays false until onActionCompleteListener runs; onNewIntent uses it to decide between
     * selecting a tab immediately and storing the target in from_URL.
     */
    private Boolean actionComplete = false;
    /**
     * Built in initDrawer with one push entry per category plus one fixed entry, and handed to
     * NotificationStatusUpdateTask when no push status has been saved yet.
     */
    private JSONArray notificationJsonArray;

    public static HomePage getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_base);
        mActivity = HomePage.this;
        // mPreference must exist before initDrawer, onResume and the login callbacks run, since
        // each of them reads login state or cached responses from it.
        mPreference = new AccessPreference(this);
        mGson = new Gson();
        mHelper = new Helper();
        loadIntertitialAd();
        toolbar =  findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        menuItem = findViewById(R.id.ico_menu);
        editItem = findViewById(R.id.ico_edit);
        bookmarkItem = findViewById(R.id.ico_bookmark);
        archiveItem = findViewById(R.id.ico_library);
        // Bookmark and library icons start hidden; onPageSelected shows them only while the
        // magazine page is current.
        bookmarkItem.setVisibility(View.GONE);
        archiveItem.setVisibility(View.GONE);
        categoryList = new ArrayList<>();
        instance = this;

        // Launch extras. A from_activity of "push_intent" marks a notification tap, and its
        // article_type later decides in initDrawer whether the magazine page opens instead of
        // news.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Log.d("extra","not null");
            from_activity = extras.getString("from_activity");
            if (from_activity != null) {
                if (from_activity.equalsIgnoreCase("push_intent")) {
                    Log.d("Home Page","click on notification");
                    push_msg_article_type = extras.getString("article_type");
                    Helper.getInstance().Log_debug(TAG, "FROM : " + push_msg_article_type);
                }
                Helper.getInstance().Log_debug(TAG, "FROM : " + from_activity);
            }
            // Any non-null value here makes onActionCompleteListener select the events tab once
            // loading completes.
            from_deeplink = extras.getString("BacktoHomeFromDeepLink");
        }


        // The status is fixed to ACTIVE and only logged; nothing else in this method reads it.
        LoginStatus loginStatus = LoginStatus.ACTIVE;
        Helper.getInstance().Log_debug(TAG, "LOGINSTATUS : " + loginStatus);

        AccessPreference accessPreference = new AccessPreference(HomePage.this);
        // On the very first launch only, the first-time flag is cleared and the count order
        // preference is seeded with "1".
        if (accessPreference.getIsFirstTime()) {
            accessPreference.setIsFirstTime(false);
            accessPreference.setCount_order("1");
        }

        // The toolbar gets no title and no navigation icon; the drawer is opened from menuItem's
        // click listener instead of a home button.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
        }


        // Order matters: the adapter must exist before setupWithViewPager creates the tabs from
        // it, setupTabIcons needs those three tabs, and initDrawer comes later because it selects
        // tabs and casts adapter.getItem(0).
        setupViewPager(viewPager);

        // With three pages, a limit of 2 keeps all three fragments alive from any current page, so
        // the casts on adapter.getItem(n) elsewhere refer to live fragments.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        tabLayout.getTabAt(0).select();


        dLayout = findViewById(R.id.drawer_layout);
        dRecyclerView = findViewById(R.id.slide_menu_list);
        initDrawer();

        client = new GoogleApiClient.Builder(HomePage.this).addApi(AppIndex.API).build();
        updatePendingSubscription();
        // The launch intent goes through the same deep-link handling as later intents.
        // actionComplete is still false here, so a target tab is only stored in from_URL.
        onNewIntent(getIntent());

        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
                // Redraws the drawer rows on every open so current-row and expansion flags changed
                // while it was closed are shown.
                mNavigationAdapter.notifyDataSetChanged();
            }
        });

        editItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent editIntent = new Intent(getApplicationContext(), MenuEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from_type", "toc");
                editIntent.putExtras(bundle);
                // The request code lets onActivityResult tell this result apart and reload
                // categories and the drawer when the edit screen reports a change.
                startActivityForResult(editIntent, MENU_EDIT_ACTICITY_REQUEST_CODE);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        });



        bookmarkItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movetoBookmark();
            }
        });


        archiveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movetoArchive();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login may have changed in another activity, so the Login/Logout row is re-synced and the
        // magazine carousel refreshed on every resume.
        loginStatusChangeCheck();
        magazinepageRefresh();
        Log.d(TAG,"onRESUME");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG,"onNewIntent");

        // Only ACTION_VIEW intents are handled, and the second path segment selects the page. For
        // a path /x/Magazine the segments are ["x", "Magazine"]; get(1) is "Magazine", so tab 1 is
        // chosen now or remembered. Any other segment value is ignored.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            List<String> pathSegments = intent.getData().getPathSegments();
            if (pathSegments.size()>1)
            {
                Log.d(TAG,pathSegments.get(1));

                // After loading has completed, the matching tab is selected immediately; before
                // that, tab selection would happen before the fragments are ready, so only the
                // name is stored.
                if(actionComplete)
                {
                    if(pathSegments.get(1).equalsIgnoreCase("Tag"))
                    {
                        tabLayout.getTabAt(0).select();
                    }
                    else if(pathSegments.get(1).equalsIgnoreCase("Magazine"))
                    {
                        tabLayout.getTabAt(1).select();
                    }
                    else if(pathSegments.get(1).equalsIgnoreCase("Events"))
                    {
                        tabLayout.getTabAt(2).select();
                    }
                }else
                {
                    // remembered until the content has loaded, see onActionCompleteListener
                    if(pathSegments.get(1).equalsIgnoreCase("Tag"))
                    {
                        from_URL = "Tag";
                    }
                    else if(pathSegments.get(1).equalsIgnoreCase("Magazine"))
                    {
                        from_URL = "Magazine";
                    }
                    else if(pathSegments.get(1).equalsIgnoreCase("Events"))
                    {
                        from_URL = "Events";
                    }
                }
            }


        }
    }
    /**
     * Runs only when a pending subscription is stored in preferences. A new task is created on
     * each call, so its status is PENDING and execute can run it.
     */
    private void updatePendingSubscription() {
        if (mPreference.getPedingSubscription() != null) {
            UpdateSubscriptionTask task = new UpdateSubscriptionTask(this, false);
            if (task.getStatus() == AsyncTask.Status.PENDING) {
            } else if (task.getStatus() == AsyncTask.Status.RUNNING) {
            }
            task.execute();
        }
    }
    /**
     * Each tab gets a custom TextView inflated from custom_main_tab. onPageSelected later looks up
     * R.id.tab inside these views to recolour them, and getTabAt(0..2) requires the adapter to
     * have created exactly these three tabs first.
     */
    private void setupTabIcons() {
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_main_tab, null);
        tabOne.setText(getResources().getString(R.string.news));
        tabOne.setTextColor(Color.WHITE);
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabSecond = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_main_tab, null);
        tabSecond.setText(getResources().getString(R.string.magazine));
        tabSecond.setTextColor(Color.WHITE);
        tabSecond.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabSecond);

        TextView tabThird = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_main_tab, null);
        tabThird.setText(getResources().getString(R.string.events));
        tabThird.setTextColor(Color.WHITE);
        tabThird.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabThird);
    }

    /**
     * Positions are fixed. The rest of the class casts getItem(0) to FragmentNewsHome, getItem(1)
     * to FragmentMagazine and getItem(2) to FragmentEvents.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(0, new FragmentNewsHome(), getResources().getString(R.string.news));
        adapter.addFragment(1, new FragmentMagazine(), getResources().getString(R.string.magazine));
        adapter.addFragment(2, new FragmentEvents(), getResources().getString(R.string.events));
        viewPager.setAdapter(adapter);
        // This activity is the page-change listener, so every page switch runs onPageSelected,
        // which sets toolbar icons and drawer state.
        viewPager.setOnPageChangeListener(this);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the drawer from scratch: all three row lists are re-created, so calling it again (as
     * onActivityResult does) discards any expanded children and current-row flags.
     */
    private void initDrawer() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        sidemenuFrame =findViewById(R.id.sidemenu_frame);
        dRecyclerView.setLayoutManager(mLayoutManager);
        dRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dRecyclerView.setHasFixedSize(true);

        navDrawerItemsList = new ArrayList<>();
        navDrawerClildNewsItemsList = new ArrayList<>();
        navDrawerClildOthersItemsList = new ArrayList<>();


        String[] navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        int[] navMenuTypes = getResources().getIntArray(R.array.nav_viewtype);

        String[] othresNavMenuTitles = getResources().getStringArray(R.array.nav_drawer_othres_child_items);
        int[] othresNavMenuTypes = getResources().getIntArray(R.array.nav_others_child_viewtype);
        mNavigationAdapter = new NawDrawerAdapter(this, navDrawerItemsList);
        dRecyclerView.setAdapter(mNavigationAdapter);

        // Relies on nav_viewtype holding at least as many entries as nav_drawer_items; each title
        // gets the type at the same index.
        for (int i = 0; i < navMenuTitles.length; i++) {
            int menuType = navMenuTypes[i];
            Helper.getInstance().Log_debug(TAG, "TYPE: " + menuType);
            Helper.getInstance().Log_debug(TAG, "navTitle: " + navMenuTitles[i]);
            NavDrawerItem navDrawerItem = new NavDrawerItem(navMenuTitles[i], R.drawable.avatar, menuType,false,false);
            navDrawerItemsList.add(navDrawerItem);
        }

        // Row 1 is the Login/Logout entry; its title is switched here and in every login-related
        // callback.
        if (mPreference.isLogin()) {
            navDrawerItemsList.get(1).setTitle("Logout");
        }
        // Without a cached category response, no category children, no other children and no push
        // registration are set up, because all of that lives inside this block.
        String responseData = mPreference.getCategoryResponse();
        if (responseData != null && responseData.length() > 0) {
            Helper.getInstance().Log_debug("CATEGORY response  : ", responseData);
            NewsCategoryResponse newsCategoryResponse = mGson.fromJson(responseData, NewsCategoryResponse.class);

            // Only a response whose status equals "success" (any case) provides categories; any
            // other status still builds the other children below.
            if (newsCategoryResponse.getResponse().getStatus().equalsIgnoreCase("success"))
            {
                categoryList = newsCategoryResponse.getResponse().getCategories();

                // Categories are sorted with ComparatorCategory first; the selected tags are then
                // appended after them in their stored tag order, so tags always follow the sorted
                // categories.
                Collections.sort(categoryList, new ComparatorCategory());
                categoryList = addTagtoCategoryList(getApplicationContext(), categoryList);

                JSONObject obj = new JSONObject();
                notificationJsonArray = new JSONArray();
                try {
                    for (Category category : categoryList) {
                        // Each category becomes a child row of type 101 titled with its menu name,
                        // and gets a push entry with pushStatus "true".
                        navDrawerClildNewsItemsList.add(new NavDrawerItem(category.getMenuName(), R.drawable.avatar, 101));
                        JSONObject pushEntry = new JSONObject();
                        pushEntry.put("categoryId", category.getId());
                        pushEntry.put("pushStatus", "true");
                        notificationJsonArray.put(pushEntry);
                    }

                    // One more push entry with a fixed categoryId is added after the per-category
                    // entries.
                    JSONObject pushEntry = new JSONObject();
                    pushEntry.put("categoryId", "7");
                    pushEntry.put("pushStatus", "true");
                    notificationJsonArray.put(pushEntry);

                    // Expands the news group with the first category marked current, since page 0
                    // is selected at startup.
                    onNewsTabSelected(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }finally {
                    // Runs even after a JSONException, and only while page 0 is current. An
                    // article_type of "Magazine" switches to page 1; any other non-null value,
                    // including empty, is passed with from_activity to the news fragment.
                    if (viewPager.getCurrentItem()==0)
                    {
                        tabLayout.getTabAt(0).select();
                        if (push_msg_article_type !=null)
                        {
                            if (push_msg_article_type.trim().length()>0 && push_msg_article_type.equalsIgnoreCase("Magazine"))
                            {
                                viewPager.setCurrentItem(1);
                                tabLayout.getTabAt(1).select();
                            }
                            else {
                                ((FragmentNewsHome)adapter.getItem(0)).setPush_msg_article_type(push_msg_article_type);
                                FragmentNewsHome.setFrom_activiry(from_activity);
                            }

                        }
                    }
                }
            }
            // Other children take their titles and view types from nav_drawer_othres_child_items
            // and nav_others_child_viewtype at matching indexes.
            for (int i = 0; i < othresNavMenuTitles.length; i++) {
                int menuType = othresNavMenuTypes[i];
                navDrawerClildOthersItemsList.add(new NavDrawerItem(othresNavMenuTitles[i], R.drawable.avatar, menuType));
            }
            mNavigationAdapter.notifyDataSetChanged();
            // Push status is sent only while the stored status is the empty string, so
            // registration happens once until that preference is filled.
            if (mPreference.getPushNotificationStatus().equalsIgnoreCase("")) {

                NotificationStatusUpdateTask task = new NotificationStatusUpdateTask(this, notificationJsonArray, true);
                if (task.getStatus() == AsyncTask.Status.PENDING) {
                    // My AsyncTask has not started yet
                } else if (task.getStatus() == AsyncTask.Status.RUNNING) {
                    // My AsyncTask is currently doing work in doInBackground()
                }
                task.execute();
            }
        }



        // No toolbar is passed, so the toggle only tracks drawer state; the overridden callbacks
        // add nothing beyond the superclass.
        drawerToggle = new ActionBarDrawerToggle(this, dLayout,
                null,
                R.string.drawer_open,
                R.string.drawer_closed) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        dLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        GestureDetector mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });


    }

    /**
     * Removes the consecutive type-101 rows right after index 4 when that header is expanded. This
     * assumes the news group is collapsed so the others header sits at 4; with 3 children at 5 to
     * 7, count ends at 3.
     */
    private void removeOthersCategories() {
        if (navDrawerItemsList.get(4).isExpanded()) {
            int count = 0;
            while (navDrawerItemsList.size() > 5 && (navDrawerItemsList.get(5).getViewType()) == 101) {
                navDrawerItemsList.remove(5);
                count++;
            }
            mNavigationAdapter.notifyItemRangeRemoved(5, count);
            navDrawerItemsList.get(4).setIsExpanded(false);
        }
    }

    /**
     * Inserts the other children at indexes 5 onward. With 3 children, position ends at 8 and (8 -
     * 4) - 1 = 3 rows are reported as inserted.
     */
    private void appendOthersCategories() {
        if (!navDrawerItemsList.get(4).isExpanded()) {
            int position = 5;
            for (NavDrawerItem navDrawerItem : navDrawerClildOthersItemsList) {
                navDrawerItemsList.add(position, navDrawerItem);
                position++;
            }
            navDrawerItemsList.get(4).setIsExpanded(true);
            mNavigationAdapter.notifyItemRangeInserted(5, (position - 4) - 1);
        }
    }

    /**
     * Inserts every news child starting at index 3 and records their number in newsCtegoryCount.
     * With 6 categories position ends at 9, and (9 - 2) - 1 = 6 rows are reported.
     */
    private void appendNewsCategories() {
        if (!navDrawerItemsList.get(2).isExpanded()) {
            newsCtegoryCount = navDrawerClildNewsItemsList.size();
            int position = 3;
            for (NavDrawerItem navDrawerItem : navDrawerClildNewsItemsList) {
                navDrawerItemsList.add(position, navDrawerItem);
                position++;
            }
            navDrawerItemsList.get(2).setIsExpanded(true);
            mNavigationAdapter.notifyItemRangeInserted(3, (position - 2) - 1);
        }
    }

    /**
     * The removal notice and the collapsed flag are applied even when the group was not expanded;
     * in that case count stays 0 and nothing moves.
     */
    private void removeNewsCategories() {
        int count = 0;
        if (navDrawerItemsList.get(2).isExpanded()) {
            while ( navDrawerItemsList.size() > 3 && (navDrawerItemsList.get(3).getViewType()) == 101) {
                navDrawerItemsList.remove(3);
                count++;
            }
        }
        mNavigationAdapter.notifyItemRangeRemoved(3, count);
        navDrawerItemsList.get(2).setIsExpanded(false);
    }

    /**
     * Both helpers check the drawer state first, so repeated calls while already closed or open do
     * nothing.
     */
    private void closeDrawer() {
        if (dLayout.isDrawerOpen(sidemenuFrame)) {
            dLayout.closeDrawer(sidemenuFrame);
        }
    }

    private void openDrawer() {
        if (!dLayout.isDrawerOpen(sidemenuFrame)) {
            dLayout.openDrawer(sidemenuFrame);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the edit screen carrying data is handled, and only when
        // its "categoryrefresh" extra is "true".
        if (requestCode == MENU_EDIT_ACTICITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getStringExtra("categoryrefresh").equalsIgnoreCase("true")) {
                Handler handler = new Handler();
                // Posted so it runs after onActivityResult returns. Detaching and re-attaching the
                // news fragment recreates its view, and initDrawer rebuilds the drawer from the
                // category response and tags as they are stored now.
                handler.post(new Runnable() {
                    public void run() {
                            FragmentNewsHome fragment = (FragmentNewsHome) adapter.getItem(0);
                            FragmentManager mFragmentManager = getSupportFragmentManager();
                            FragmentTransaction ft = mFragmentManager.beginTransaction();
                            ft.detach(fragment);
                            ft.attach(fragment);
                            ft.commit();
                            initDrawer();

                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within TIME_DELAY exit. First press at 10000 ms shows the toast and stores
        // 10000; a second press at 11500 passes because 10000 + 2000 > 11500. A press at 12500
        // would only toast again.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis())
            super.onBackPressed();

        else
            Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
        back_pressed = System.currentTimeMillis();

    }

    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Instance field, but field initialisers run before onCreate, so TAG is already set when
     * onCreate logs with it.
     */
    private String TAG = "HomePage";

    /**
     * isOpend is the header's expanded state at the time of the click. Index 2 is the news header:
     * expanding it first collapses the others group so the news children land right after index 2.
     */
    @Override
    public void onNavigationMunuClickListener(boolean isOpend, int position) {
        String navTitle = navDrawerItemsList.get(position).getTitle();
        if (position == 2) {
            if (!isOpend) {
                removeOthersCategories();
                appendNewsCategories();
            } else {
                removeNewsCategories();
            }
        }
        // The others header is at 4 when news is collapsed, or at newsCtegoryCount + 4 when news
        // is expanded. With 6 news children it is at 10: children go in at 11 onward, header 10 is
        // marked expanded, then removing news children 3 to 8 moves the header back to 4.
        if (position == 4 || position == ((newsCtegoryCount + 4))) {
            if (!isOpend) {
                position++;
                int j = position;
                for (NavDrawerItem navDrawerItem : navDrawerClildOthersItemsList) {
                    navDrawerItemsList.add(position, navDrawerItem);
                    position++;
                }
                navDrawerItemsList.get(j - 1).setIsExpanded(true);
                // (position - j) - 1 + 1 equals the number of other children inserted; with 3
                // children, j = 11 and position ends at 14, giving 3.
                mNavigationAdapter.notifyItemRangeInserted(j, (position - j) - 1 + 1);
                removeNewsCategories();
            } else {
                removeOthersCategories();
            }
        }
    }

    /**
     * The title is read before posting, so the runnable acts on the row that was clicked even if
     * the list changes in between.
     */
    @Override
    public void onNavigationMenuChildClickListener(final int position) {
        final String title = navDrawerItemsList.get(position).getTitle();

        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                Helper.getInstance().Log_debug("NAV", title);
                // Event children switch to page 2 after 100 ms and tell FragmentEvents which child
                // to show. position - 1 and position - 2 assume upcoming and past events are the
                // first and second rows under the others header, whose group is then collapsed.
                if (title.equalsIgnoreCase(getResources().getString(R.string.upcoming_event))) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            viewPager.setCurrentItem(2);
                        }
                    }, 100);
                    FragmentEvents.setChildFragment(title);
                    onNavigationMunuClickListener(true, position - 1);
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.past_event))) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            viewPager.setCurrentItem(2);
                        }
                    }, 100);
                    FragmentEvents.setChildFragment(title);
                    onNavigationMunuClickListener(true, position - 2);
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.magazine))) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            viewPager.setCurrentItem(1);
                        }
                    }, 100);
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.login))) {
                    closeDrawer();
                    moveToLoginPage();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.logout))) {
                    closeDrawer();
                    clearSession();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.notification))) {
                    moveTonotofication();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.termsofuse))) {
                    moveTonotoTermsofUse();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.privacypolicy))) {
                    moveTonotoPrivacyPolicy();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.contact_us))) {
                    moveToContactus();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.storage))) {
                    moveToMagazineStorage();
                }
                else if (title.equalsIgnoreCase(getResources().getString(R.string.library))) {
                    movetoArchive();
                }
                else if (title.equalsIgnoreCase(getResources().getString(R.string.about))) {
                    movetoAbout();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.help))) {
                    // help has no screen of its own
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.bookmarks))) {
                    movetoBookmark();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.products))) {
                    navigateProduct();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            viewPager.setCurrentItem(0);
                        }
                    }, 100);
                    FragmentNewsHome.setChildFragment(title);
                    onNavigationMunuClickListener(true, 2);
                }
                // Runs after every branch; the login and logout branches also close the drawer
                // earlier, before starting their screen or task.
                closeDrawer();
            }
        });
    }
    /**
     * Does nothing when not logged in. Offline, failure is reported through onLogoutFailed and the
     * stored session is left as it is.
     */
    public void clearSession() {
        if (mPreference.isLogin()) {
                if (Helper.isConnected(this)) {
                    LogoutTask task = new LogoutTask(this);
                    task.execute();
                } else {
                    onLogoutFailed();
                }
            }
        }


    /**
     * Each navigation helper starts its screen with the same slide-in-from-right transition; only
     * the login screen also receives a from_type of "HOME".
     */
    private void moveToContactus() {
        Intent intent = new Intent(getApplicationContext(), ContactUsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
    private void moveTonotofication() {
        Intent intent = new Intent(getApplicationContext(), NotifiactionActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
    private void navigateProduct( ) {
        Intent intent = new Intent(getApplicationContext(), ProductActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
    private void moveTonotoTermsofUse() {
        Intent intent = new Intent(getApplicationContext(), TermsOfUseActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void moveTonotoPrivacyPolicy() {
        Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
    private void moveToMagazineStorage() {
        Intent intent = new Intent(getApplicationContext(), MagazineStorageActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
    private void moveToLoginPage() {
        Intent loginIntent = new Intent(HomePage.this, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_type", "HOME");
        loginIntent.putExtras(bundle);
        startActivity(loginIntent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void movetoArchive() {
        Intent intent = new Intent(HomePage.this, LibraryActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void movetoBookmark() {
        Intent intent = new Intent(HomePage.this, BookMarkActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
    private void movetoAbout() {
        Intent intent = new Intent(HomePage.this,AboutActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * Marks loading as complete so later deep links select their tab at once. The deep-link-back
     * flag selects events first; a stored from_URL is applied after it, so it wins, and it is then
     * cleared so it is applied only once.
     */
    @Override
    public void onActionCompleteListener() {
        actionComplete = true;
        mHelper.hideaLoadingDialog();
        if (from_deeplink != null) {
            tabLayout.getTabAt(2).select();
        }
        if (from_URL !=null)
        {
            if(from_URL.equalsIgnoreCase("Tag"))
            {
               tabLayout.getTabAt(0).select();
            }
            else if (from_URL.equalsIgnoreCase("Magazine")){
                tabLayout.getTabAt(1).select();
                Log.d("from_URL","onActionCompleteListener MAgazine");
            }
            else if (from_URL.equalsIgnoreCase("Events")){
                tabLayout.getTabAt(2).select();
            }
            from_URL = null;

        }


    }

    @Override
    public void logonStatusChangeIntener(boolean isLoggedIn) {
        if (isLoggedIn) {
            Toast.makeText(this, "You have successfully logged in!", Toast.LENGTH_SHORT).show();
        } else {
            navDrawerItemsList.get(1).setTitle("Login");
        }
        mNavigationAdapter.notifyDataSetChanged();
    }

    /**
     * Sets row 1 from the preference login flag and redraws the whole list.
     */
    private void loginStatusChangeCheck() {

        if (mPreference.isLogin()) {
            navDrawerItemsList.get(1).setTitle("Logout");
        }
        else {
            navDrawerItemsList.get(1).setTitle("Login");
        }
        mNavigationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkStateChange(boolean isConnected) {
        // The listener is called first, then a snackbar reports the new state.
        mNetworkConnectionListener.onNetworkStateChange(isConnected);
        if (isConnected) {
            showSnackBar("Device is online");
        } else {
            showSnackBar("Internet service is unavailable");
        }
    }

    /**
     * The snackbar is anchored on the drawer list and recoloured. From API 17 the text is centred
     * with text alignment; older versions use horizontal gravity.
     */
    public void showSnackBar(String messsage) {
        Snackbar mSnackbar = Snackbar
                .make(dRecyclerView, messsage, Snackbar.LENGTH_SHORT);
        View snackbarView = mSnackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.header_title_blue_color));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        mSnackbar.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // All three branches set every tab label to white; they differ only in toolbar icons. Page
        // 0 shows edit, page 1 shows bookmark and library, page 2 shows none.
        if (position == 0) {
            TextView newsTab = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab);
            newsTab.setTextColor(getResources().getColor(R.color.white));
            TextView magazineTab = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab);
            magazineTab.setTextColor(getResources().getColor(R.color.white));
            TextView eventsTab = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab);
            eventsTab.setTextColor(getResources().getColor(R.color.white));


            editItem.setVisibility(View.VISIBLE);
            bookmarkItem.setVisibility(View.GONE);
            archiveItem.setVisibility(View.GONE);
        }
        else if(position == 1){
            TextView newsTab = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab);
            newsTab.setTextColor(getResources().getColor(R.color.white));
            TextView magazineTab = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab);
            magazineTab.setTextColor(getResources().getColor(R.color.white));
            TextView eventsTab = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab);
            eventsTab.setTextColor(getResources().getColor(R.color.white));


            editItem.setVisibility(View.GONE);
            bookmarkItem.setVisibility(View.VISIBLE);
            archiveItem.setVisibility(View.VISIBLE);
        }
        else if(position == 2){
            TextView newsTab = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab);
            newsTab.setTextColor(getResources().getColor(R.color.white));
            TextView magazineTab = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab);
            magazineTab.setTextColor(getResources().getColor(R.color.white));
            TextView eventsTab = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tab);
            eventsTab.setTextColor(getResources().getColor(R.color.white));


            editItem.setVisibility(View.GONE);
            bookmarkItem.setVisibility(View.GONE);
            archiveItem.setVisibility(View.GONE);
        }
        // The drawer is synced to the newly selected page after the icons change.
        onMainTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onNewsRead(String newsId, int position) {
        Helper.getInstance().Log_debug("READ_STATUS ID ACT", "NewsID");
        // Forwarded to mReadStatusChangeListener, which other code must set before any read event
        // arrives.
        mReadStatusChangeListener.onNewsRead(newsId, position);
    }

    @Override
    public void OnMenuItemClicked(final int viewPagerPosition) {

        // The page change runs 100 ms later on a new handler, after the current callback has
        // returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                viewPager.setCurrentItem(viewPagerPosition);
            }
        }, 100);
    }

    @Override
    public void onLogoutSuccess() {
        Toast.makeText(getApplicationContext(), "You have successfully logged out!", Toast.LENGTH_SHORT).show();
        // Subscriber id and session are blanked, row 1 reverts to "Login", and the magazine
        // carousel is refreshed.
        mPreference.setSubscriberId("");
        mPreference.setSession("");
        navDrawerItemsList.get(1).setTitle("Login");
        mNavigationAdapter.notifyDataSetChanged();
        magazinepageRefresh();
    }

    @Override
    public void onLogoutFailed() {
        Toast.makeText(getApplicationContext(), " Logged out Failed , Please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMainTabSelected(int position) {
        // Page 0 expands news children with the news fragment's inner page highlighted, and page 2
        // expands other children with the events fragment's inner page highlighted. Any other page
        // collapses both groups, marks row 3 as current and checks the subscription.
        if (position == 0) {
            navDrawerItemsList.get(3).setCurrentItem(false);
            mNavigationAdapter.notifyDataSetChanged();
            onNewsTabSelected(((FragmentNewsHome) adapter.getItem(0)).getCurrentPagerPosition());
        } else if (position == 2) {
            navDrawerItemsList.get(3).setCurrentItem(false);
            mNavigationAdapter.notifyDataSetChanged();
            onOthersTabSelected(((FragmentEvents) adapter.getItem(2)).getCurrentPagerPosition());
        } else {
            removeNewsCategories();
            removeOthersCategories();
            navDrawerItemsList.get(3).setCurrentItem(true);
            mNavigationAdapter.notifyDataSetChanged();
            checksubscriptionStatus();
        }
    }

    @Override
    public void onNewsTabSelected(int currentPostion) {
        // Both groups are collapsed first so index 3 is where the news children begin. The child
        // whose index equals currentPostion is marked current: with currentPostion 2, the third
        // category is highlighted.
        removeNewsCategories();
        removeOthersCategories();
        if (!navDrawerItemsList.get(2).isExpanded()) {
            newsCtegoryCount = navDrawerClildNewsItemsList.size();
            int position = 3;
            for (NavDrawerItem navDrawerItem : navDrawerClildNewsItemsList) {
                if (navDrawerClildNewsItemsList.indexOf(navDrawerItem) == currentPostion) {
                    navDrawerItem.setCurrentItem(true);
                } else {
                    navDrawerItem.setCurrentItem(false);
                }
                navDrawerItemsList.add(position, navDrawerItem);
                position++;
            }
            navDrawerItemsList.get(2).setIsExpanded(true);
            mNavigationAdapter.notifyItemRangeInserted(3, (position - 2) - 1);
        }
    }

    @Override
    public void onOthersTabSelected(int currentPostion) {
        // Collapses both groups first so the others header is back at 4 and its children go in
        // from index 5; the child at index currentPostion is marked current.
        removeNewsCategories();
        removeOthersCategories();
        if (!navDrawerItemsList.get(4).isExpanded()) {
            int position = 5;
            for (NavDrawerItem navDrawerItem : navDrawerClildOthersItemsList) {
                if (navDrawerClildOthersItemsList.indexOf(navDrawerItem) == currentPostion) {
                    navDrawerItem.setCurrentItem(true);
                } else {
                    navDrawerItem.setCurrentItem(false);
                }
                navDrawerItemsList.add(position, navDrawerItem);
                position++;
            }
            navDrawerItemsList.get(4).setIsExpanded(true);
            mNavigationAdapter.notifyItemRangeInserted(5, (position - 4) - 1);
        }
    }
    /**
     * The ad unit id comes from a string resource. Closing an ad triggers a new request, so
     * another one is loading after each dismissal.
     */
    private void loadIntertitialAd() {
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_intetitial));
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //ad dismissed
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mPublisherInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs only when logged in and the stored login response has status "1". It uses the first
     * subscription whose type equals APPConstats.REGION_ID. If Helper reports its end date as
     * passed, subscription details are fetched and "Subscription Expired" is shown; with no match
     * nothing happens.
     */
    private void checksubscriptionStatus() {
        Gson gson = new Gson();
        if (mPreference.isLogin()) {
            LoginResponse loginResponse = gson.fromJson(mPreference.getLoginDetails(), LoginResponse.class);
            if (loginResponse.getResponse().getStatus().equals("1")) {
                List<Subscription> list = new ArrayList<>();
                list.addAll(loginResponse.getResponse().getSubscriptions());
                boolean isValid = false;
                String endDate = "";
                for (Subscription data : list) {
                    if (data.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        endDate = data.getEndDate();
                        isValid = true;
                        break;
                    }
                }
                if (isValid) {
                    if(mHelper.isSubscriptionEnd(endDate))
                    {
                        mSubscriptionDetails();
                        Toast.makeText(this, "Subscription Expired", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * A new task is created per call and executed once.
     */
    private void mSubscriptionDetails() {
        SubscriptionDetailTask task = new SubscriptionDetailTask(this);
        if (task.getStatus() == AsyncTask.Status.PENDING) {

        } else if (task.getStatus() == AsyncTask.Status.RUNNING) {
        }

        task.execute();
    }
    /**
     * Any exception from the cast or the carousel refresh is printed and ignored, so onResume and
     * onLogoutSuccess continue.
     */
    private void magazinepageRefresh() {
            try
            {
                FragmentMagazine magazineFragment;
                magazineFragment = (FragmentMagazine) adapter.getItem(1);
                if (null != magazineFragment)
                    magazineFragment.reFreashCerousel();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

         }
    /**
     * On API 26 and later, the channel is created before posting. The notification reopens
     * HomePage in a new, cleared task. Its from_activity is "push_intent1", which does not equal
     * "push_intent", so onCreate will not read article_type. Id 0 makes each call replace the
     * previous notification.
     */
    private void generateNotification(String body) {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel("YOUR_NOTIFICATION_CHANNEL_ID", "ALDEN", importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent notificationIntent = new Intent(this, HomePage.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putString("article_type", "Agents");
        b.putString("from_activity","push_intent1");
        Intent resultIntent = new Intent(this, HomePage.class).putExtras(b).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = "YOUR_NOTIFICATION_CHANNEL_ID";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.event_time_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(0, notificationBuilder.build());
    }
    /**
     * Posts a fixed notification each time the timer runs it.
     */
    class MyTimerTask extends TimerTask{
        @Override
        public void run() {
            generateNotification("Hello world");
        }
    }

    /**
     * Appends one Category per content-provider row whose "selected" column is "1", ordered by
     * tagorder ascending. The tag name fills two fields and the rest are fixed values. The same
     * list is changed and returned. Any exception, including a null cursor, is logged, and the
     * list is returned with the rows added so far.
     */
    public List<Category> addTagtoCategoryList(Context context, List<Category> list){
        Cursor cursor = null;
        try{
            String selection = "selected = ?";
            String[] selectionArg = { "1" };
            cursor = context.getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI,null,selection,selectionArg, "tagorder ASC");
            if(cursor.getCount()>0)
            {
                cursor.moveToFirst();
                do{
                    Log.d("categeory",cursor.getString(cursor.getColumnIndex("name")));
                    list.add(new Category(cursor.getString(cursor.getColumnIndex("name")),
                            "0","Standard","True",cursor.getString(cursor.getColumnIndex("name")),"tag"));
                }while (cursor.moveToNext());

            }

        }catch (Exception e){
            Helper.getInstance().Log_error(TAG,"Error "+e);
            e.printStackTrace();
        }
        finally {
            // The cursor is closed whether or not the query or loop failed.
            if(cursor!=null)
                cursor.close();
        }

        return list;
    }


    /**
     * Shows the loading dialog, then posts a full rebuild of the pager and tabs to the UI thread.
     * The dialog is hidden by onActionCompleteListener, not by onPostExecute.
     */
    public class SyncUItask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mHelper.showLoadingDialog(HomePage.this);
        }
        @Override
        protected String doInBackground(String... msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupViewPager(viewPager);
                    tabLayout.setupWithViewPager(viewPager);
                    setupTabIcons();
                    tabLayout.getTabAt(0).select();
                }
            });
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

}
