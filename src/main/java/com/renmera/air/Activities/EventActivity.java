/*
 * Shows one event: it takes an event id from the launch extras or from a deep link's ConferenceID
 * query parameter, starts GetEventMenuTask to fetch that event's menu, and builds the navigation
 * fragment and, on phones, a horizontal tab strip from the returned pages. A tab tap goes through
 * onViewClick to replaceFragment(int), which maps the page's format string to a content fragment;
 * replaceFragment(Fragment, ...) then swaps it into the content container after a short delay. The
 * steps share mConferenceMenu, mEventId, mPageFormat and mposition. setviewFlag decides whether
 * the next onNewIntent reloads through setView, and the static isActive allows fragment changes
 * only while the activity is started. A login started with request code 0xfeef returns through
 * onActivityResult, which drops the current fragment so that the next resume fetches the menu
 * again.
 */
package com.renmera.air.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renmera.air.Adapters.EventNavigationTabsAdapter;
import com.renmera.air.BackgroudTask.GetEventMenuTask;
import com.renmera.air.Fragments.Events.AboutFragment;
import com.renmera.air.Fragments.Events.DelegateFragment;
import com.renmera.air.Fragments.Events.EventNavigationFragment;
import com.renmera.air.Fragments.Events.InboxFragment;
import com.renmera.air.Fragments.Events.ProgramsFragment;
import com.renmera.air.Fragments.Events.SpeakersFragment;
import com.renmera.air.Fragments.Events.SponsorsFragment;
import com.renmera.air.Fragments.Events.WebsiteViewFragment;
import com.renmera.air.Model.Events.ConferenceMenu;
import com.renmera.air.Model.Events.ConferencePages;
import com.renmera.air.Model.Events.EventNavigationMenuItems;
import com.renmera.air.Model.Events.MenuPage;
import com.renmera.air.Model.Tags;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.EventNavigation;
import com.renmera.air.Utils.Interfaces.OnEventMenuFetchComplete;
import com.renmera.air.Utils.Interfaces.OnNavigationDrawerListener;
import com.renmera.air.Utils.Interfaces.RefreshDrawerCallBack;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the drawer-visibility, refresh and tab-click callbacks so that fragments and the tabs
 * adapter can call back into this activity.
 */
public class EventActivity extends AppCompatActivity
        implements OnNavigationDrawerListener, RefreshDrawerCallBack , EventNavigation {

    /**
     * Public bundle keys, used both for the extras read in setView and for the arguments handed to
     * fragments.
     */
    public static final String TAG_URL = "com.renmera.air.Fragments.Events.url";
    public static final String KEY_CONFERENCE_ID = "com.renmera.air.conference_id";
    public static final String KEY_ISVIRTUALEVENT = "com.renmera.air.isvirtualevent";
    public static final String KEY_BOTTOMTITLE = "com.renmera.air.bottomtitle";
    private static final String TAG = "EventActivity";
    /**
     * Argument key that carries the maps query URL, set only for map pages.
     */
    private final String TAG_URL_MAPS = "com.renmera.air.Fragments.Events.maps";
    private final String KEY_CONFERENCE_PAGE_LIST = "com.renmera.air.conferencePageList";
    private final String TAG_KEY_TEMPLATE_HOME = "Template-Home";
    private final String TAG_KEY_TEMPLATE_PROGRAM = "Template-Program";
    private final String TAG_KEY_TEMPLATE_WEBSITEVIEW = "WebsiteView";
    private final String TAG_KEY_TEMPLATE_MAP = "Template-Map";
    /**
     * Page format for list pages, where the page's dataValue then chooses speakers or sponsors.
     */
    private final String TAG_KEY_LIST_SPEAKERS_AND_SPONSORS = "List";
    private final String TAG_KEY_TEMPLATE_SPEKERS = "speakers";
    private final String TAG_KEY_TEMPLATE_SPONSORS = "sponsors";
    private final String TAG_KEY_TEMPLATE_INBOX = "Template-Inbox";
    private final String TAG_IS_EXPORT_PDF = "isExportPdf";
    public final static String TAG_KEY_TEMPLATE_DELEGATE_NETWOR = "Template-DelegatesNetwork";
    /**
     * Starts true, so the first onResume, through onNewIntent, calls setView; it is cleared after
     * each such call and set again by a successful login result.
     */
    boolean setviewFlag=true;
    /**
     * Static, so it is shared by every instance: true between onStart and onStop, and checked
     * before any fragment transaction or menu rebuild.
     */
    static boolean isActive = false;
    /**
     * Holds the most recently created instance, set in onCreate and cleared when it is destroyed.
     */
    public static EventActivity eventActivity;
    public static final String KEY_DATA_VALUE = "com.renmera.air.datavalue";
    public static final String KEY_PAGE_FORMAT = "com.renmera.air.pageformat";
    private String mDataValue = "";
    /**
     * When non-null this format takes priority over the extras in setView; callRefresh and a
     * successful 0x2 result also set it.
     */
    private String mPageFormat = null;
    private boolean mIsExportPdf = false;
    ConferenceMenu mConferenceMenu;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.flContainerNavigationMenu)
    FrameLayout flContainerNavigationMenu;
    @BindView(R.id.flContainerFragment)
    FrameLayout flContainerFragment;
    @BindView(R.id.ico_share)
    ImageView imgShare;
    @BindView(R.id.event_backarrow)
    ImageView eventBackArrow;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.pbLoadingreload)
    ProgressBar pbLoadingreload;
    @BindView(R.id.txtError)
    RobotoTextView txtError;
    @BindView(R.id.toolbar_ivNavigation)
    ImageView toolbarIvNavigation;
    @BindView(R.id.myImageView)
    ImageView myImageView;
    @BindView(R.id.myImageViewText)
    TextView imageText;
    @BindView(R.id.toolbar_tvTitle)
    TextView toolbarTvTitle;
    @BindView(R.id.messagecount)
    TextView messageCount;

    @BindView(R.id.imgUser)
    RelativeLayout imgUser;

    AccessPreference accessPreference;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private GetEventMenuTask getEventMenuTask;
    private OnEventMenuFetchComplete onEventMenuFetchComplete;
    private String pagetitle = "";
    private String url = "";
    private String mEventId;
    private Handler mHandler;
    private String mTag;
    private APPConstats mAppConstant;
    private Fragment mFragment;
    /**
     * Set when the requested page format is the delegates template, and passed on to
     * DelegateFragment as "Delegatependinginpush".
     */
    private boolean delegatePendingFlag = false;
    private List<Tags> fragmentTags;
    private AccessPreference mAccessPreference;
    private String mEventPastorPresent;
    private String mIsVirtualEvent;
    private String mBottomTitle;
    private Unbinder unbinder;
    private RecyclerView eventTabsRecyclerView;
    /**
     * Index of the menu page most recently asked for; onNewIntent shows page 0 when it is still 0.
     */
    private int mposition = 0;
    private LinearLayoutManager linearLayoutManager;
    private EventNavigationTabsAdapter eventNavigationTabsAdapter;
    private ArrayList<MenuPage> conferencePageArrayList;
    private ArrayList<EventNavigationMenuItems> eventNavigationMenuItems;
    private EventNavigationMenuItems menuItems;
    private RelativeLayout recyclerViewRelative;
    private boolean from_msgActivity = false;

    /**
     * Starts at -1 so that the first tap on any tab, index 0 included, counts as a new selection
     * in onViewClick.
     */
    private  int lastclickedpostion  =-1;

    /**
     * ButterKnife installs this as the icon's click handler, but onCreate later calls
     * setOnClickListener on the same view, which replaces it.
     */
    @OnClick(R.id.toolbar_ivNavigation)
    void onClickNavigation() {
        openCloseDrawer();
    }

    private List<Integer> adpaterpostion;

    public EventActivity() {
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones and tablets use different layouts, and only the phone layout holds the tab strip,
        // so those two views are looked up only on phones.
        if (!Helper.isTablet(this)) {
            setContentView(R.layout.activity_event);
        } else {
            setContentView(R.layout.activity_event_tab);
        }

        if (!Helper.isTablet(EventActivity.this)) {
            eventTabsRecyclerView = findViewById(R.id.event_tabs_recyclerview);
            recyclerViewRelative = findViewById(R.id.recyclerview_relative);
        }

        // Binding must follow setContentView so that the annotated fields resolve against the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        onNavigationDrawerVisibility(true);
        mAppConstant = new APPConstats(EventActivity.this);
        mAccessPreference = new AccessPreference(EventActivity.this);

        eventActivity = this;
        fragmentTags = new ArrayList<>();

        mAccessPreference.getGCMResgistraionID();

        // Only whether a token exists is logged; the token itself is not kept.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "received" : "null"));


        // The drawer stays locked closed until a fetched menu unlocks it through
        // onNavigationDrawerVisibility(true).
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Share stays disabled until the menu fetch succeeds, so its listener never runs before
        // mConferenceMenu is set.
        imgShare.setEnabled(false);
        pbLoadingreload.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setavatar();



        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                null,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // The navigation icon is cleared so that the toolbar shows only the layout's own icons.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        imgShare.setVisibility(View.VISIBLE);
        accessPreference = new AccessPreference(EventActivity.this);
        // Shares the event name and URL from the loaded menu as a plain-text send intent.
        imgShare.setOnClickListener(view -> {
            String messageText = "You may be interested in the '" + mConferenceMenu.getConferenceName() + "' ";
            String URL = mConferenceMenu.getConferenceUrl();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mConferenceMenu.getConferenceName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, messageText + URL);
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        });


        // Receives the result of GetEventMenuTask for both the first load and callRefresh.
        onEventMenuFetchComplete = new OnEventMenuFetchComplete() {
            @Override
            public void onEventMenuFetchSuccess(String status, ConferencePages conferencePages) {
                pbLoading.setVisibility(View.GONE);
                 imgShare.setEnabled(true);
               // With this server message the menu is empty, so share and the user button are
               // turned off again.
               if(conferencePages.getResponse().getMessage().equalsIgnoreCase("Menu Items Not Found!"))
               {
                   imgShare.setEnabled(false);
                   imgUser.setEnabled(false);
               }

                // Shows the content and hides both spinners one second later; the null checks
                // cover views that ButterKnife cleared if the activity was destroyed during the
                // delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(flContainerFragment!=null)
                            flContainerFragment.setVisibility(View.VISIBLE);

                        if(pbLoading!=null)
                            pbLoading.setVisibility(View.GONE);
                        if(pbLoadingreload!=null)
                            pbLoadingreload.setVisibility(View.GONE);
                    }
                }, 1000);

                // Any exception while building the menu is logged, and the views keep whatever
                // state they have reached.
                try {
                    mConferenceMenu = conferencePages.getResponse().getConferenceMenu();
                    // A menu arriving while the activity is stopped is only stored; the navigation
                    // fragment and tabs are built only while started.
                    if (isActive) {
                        onNavigationDrawerVisibility(true);
                        initNavigationRecyclerView(conferencePages.getResponse().getConferenceMenu());
                        if(!Helper.isTablet(getApplicationContext())) {
                            setAdapter(conferencePages.getResponse().getConferenceMenu());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEventMenuFetchFailed(String errorMessage) {
                // A failed fetch shows the error text, hides the navigation container and keeps
                // the drawer locked; on tablets the divider is hidden as well.
                try {
                    if(Helper.isTablet(getApplicationContext())) {
                        findViewById(R.id.divider).setVisibility(View.GONE);
                    }
                    pbLoading.setVisibility(View.GONE);
                    pbLoadingreload.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                    flContainerNavigationMenu.setVisibility(View.GONE);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        DisplayMetrics displayMetrics = new DisplayMetrics();
        EventActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Offline taps do nothing. An empty subscriber id means no login, so the login
                // screen opens for a result; otherwise the inbox opens with the event id and menu.
                if (Helper.isConnected(getApplicationContext())) {

                    from_msgActivity = true;

                    if (!mAccessPreference.getSubscriberId().equals("")) {

                        Intent myIntent = new Intent(EventActivity.this, InboxActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putString(KEY_CONFERENCE_ID,mEventId);
                        bundle.putParcelable(KEY_CONFERENCE_PAGE_LIST, mConferenceMenu);
                        myIntent.putExtras(bundle);

                        startActivity(myIntent);
                     } else {
                        Intent in = new Intent(EventActivity.this, LoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("from_type", "event_activity");
                        in.putExtras(bundle);
                        startActivityForResult(in, 0xfeef);
                     }
                }
            }
        });


        // This listener replaces the bound onClickNavigation, so tapping the icon runs
        // onBackPressed.
        toolbarIvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields. The static reference is cleared only when it
        // still points here, so a newer instance keeps its own.
        unbinder.unbind();
        onEventMenuFetchComplete =null;
        if (eventActivity == this) {
            eventActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request other than 0x2 first clears setviewFlag. A successful 0xfeef login then sets
        // it again, so the onResume that follows reloads the menu through setView.
        Log.d(TAG, Integer.toString(requestCode));
        super.onActivityResult(requestCode, resultCode, data);
        imgShare.setVisibility(View.VISIBLE);
        if (requestCode == 0x2) {
            if (resultCode == Activity.RESULT_OK) {
                setviewFlag = true;
                mPageFormat = data.getStringExtra(KEY_PAGE_FORMAT);
            } else {
                setviewFlag = false;
            }
        } else {
            setviewFlag = false;
        }

        if (requestCode == 0xfeef) {
            if (resultCode == Activity.RESULT_OK) {
                setviewFlag = true;
                if (mFragment != null) {
                    // Removing the current fragment and clearing the tags lets the reload after
                    // login rebuild the page from scratch.
                    getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                }
                fragmentTags.clear();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        imgShare.setVisibility(View.VISIBLE);
        // Every resume goes through onNewIntent with getIntent(). onNewIntent stores each intent
        // with setIntent, so this is the latest intent received, and its deep link is checked
        // again on each resume.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Storing the intent means the next onResume, which passes getIntent(), sees this intent
        // again.
        setIntent(intent);
        String action = intent.getAction();
        String data = intent.getDataString();

        String DeepLinkConferenceID=null;
        // Only a VIEW intent with data counts as a deep link, and its event id comes from the
        // ConferenceID query parameter.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {

            Uri uri = intent.getData();
            DeepLinkConferenceID=uri.getQueryParameter("ConferenceID");

            // Same event as the one already shown: nothing is reloaded, so repeated resumes with
            // the same deep-link intent stay on the current page.
            if (mEventId!=null && mEventId.equals(DeepLinkConferenceID)){
                Log.d("hello","world");
            }else {
                // Example: on a first launch by deep link mEventId is null, so this branch runs;
                // with no menu yet replaceFragment(0) only logs, and one second later setView
                // fetches the linked event's menu.
                if(mposition==0){
                    replaceFragment(0);
                }
                String finalDeepLinkConferenceID = DeepLinkConferenceID;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setView(null, mPageFormat, finalDeepLinkConferenceID);
                    }
                }, 1000);
                // Cleared so that the block below does not call setView a second time for the same
                // deep link.
                setviewFlag=false;
            }

        }

        if (setviewFlag) {

            // A deep-link id, when present, overrides the conference id in the extras.
            if(DeepLinkConferenceID!=null){
                setView(null,mPageFormat,DeepLinkConferenceID);
            }
            else{
                setView(null,mPageFormat,null);
            }

            setviewFlag = false;
        }
    }


    /**
     * Resolves the event id, page format and page extras, then starts the menu fetch; the result
     * comes back through onEventMenuFetchComplete. Every caller shown passes null for
     * savedInstanceState, so the values come from the launch extras.
     */
    public void setView(Bundle savedInstanceState,String passedpageformat,String deepconferenceid) {
        imgShare.setVisibility(View.VISIBLE);
        Bundle args = null;
        if (getIntent().getExtras() != null) {
            Bundle passedBundle =getIntent().getExtras();
            if (savedInstanceState != null)
                args = savedInstanceState;

            else
                args = passedBundle;
            // A deep-link id overrides KEY_CONFERENCE_ID, and a passed page format overrides the
            // one in the extras.
            if(deepconferenceid!=null){
                Log.d("deeplinkID1",deepconferenceid);
                mEventId =deepconferenceid;
            }
            else{
                mEventId = args.getString(EventActivity.KEY_CONFERENCE_ID);
            }


            if(passedpageformat!=null){
                mPageFormat = passedpageformat;
            }
            else{

                // The literal equals KEY_PAGE_FORMAT, so it reads the same extra.
                mPageFormat = args.getString("com.renmera.air.pageformat");
            }
           if (mPageFormat!=null && mPageFormat.equals(TAG_KEY_TEMPLATE_DELEGATE_NETWOR)) {
               delegatePendingFlag = true;
           }
            mDataValue = args.getString(KEY_DATA_VALUE);
            mIsExportPdf = args.getBoolean(TAG_IS_EXPORT_PDF);
            url = args.getString(TAG_URL);
            pagetitle = args.getString("pagetitle");
            mEventPastorPresent = args.getString("pastorpresent");
            mIsVirtualEvent = args.getString(KEY_ISVIRTUALEVENT);
            mBottomTitle = args.getString("com.renmera.air.bottomtitle");
            Log.v("fsdfsgdasdsa222","" + mBottomTitle);
        }else{
            if(deepconferenceid!=null){
                Log.d("deeplinkID2",deepconferenceid);
                mEventId =deepconferenceid;
            }
        }



        // Fetches only when online and an event id is known; otherwise the error state is shown
        // and the drawer stays locked.
        if (Helper.isConnected(EventActivity.this)) {
            if (mEventId != null) {
                getEventMenuTask = new GetEventMenuTask(EventActivity.this, onEventMenuFetchComplete, mEventId);
                getEventMenuTask.execute();
            } else {
                pbLoading.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                flContainerNavigationMenu.setVisibility(View.GONE);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } else {
            txtError.setVisibility(View.VISIBLE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            txtError.setText(R.string.internet_error);
            Toast.makeText(EventActivity.this, R.string.internet_error, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Gives SpeakersFragment this activity as its listener so it can lock or unlock the
        // drawer.
        if (fragment != null && fragment instanceof SpeakersFragment) {
            ((SpeakersFragment) fragment).setOnNavigationDrawerListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(EventActivity.this, HomePage.class);
        intent.putExtra("BacktoHomeFromDeepLink", "true"); // Optional parameters
        startActivity(intent);
        finish();

    }

    public void setToolbarTitle(String title) {
        toolbarTvTitle.setText(title);
    }


    /**
     * Builds the navigation fragment from the fetched menu, passing along the requested page
     * format, data value, event id and bottom title, and replaces the fragment tagged
     * "Navigation".
     */
    public void initNavigationRecyclerView(ConferenceMenu conferencePageList) {
        pbLoading.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        mConferenceMenu = conferencePageList;
        bundle.putParcelable(KEY_CONFERENCE_PAGE_LIST, conferencePageList);
        if (mDataValue != null) {
            bundle.putString(KEY_DATA_VALUE, mDataValue);
        }
        if (mPageFormat != null) {
            bundle.putString(KEY_PAGE_FORMAT, mPageFormat);
        }
        if (mEventId != null) {
            bundle.putString(KEY_CONFERENCE_ID, mEventId);
            bundle.putString(KEY_BOTTOMTITLE, mBottomTitle);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainerNavigationMenu, EventNavigationFragment.newInstance(bundle), "Navigation").commit();
        flContainerNavigationMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Records the target and then commits the swap 320 ms later, after the drawer has had time to
     * close. The runnable reads mTag and mFragment when it runs, so if two calls arrive within the
     * delay, both runnables use the latest tag and fragment, each with its own captured position.
     */
    public void replaceFragment(Fragment fragment, String tag, Bundle args, int position) {
        try {
            closeNavigationDrawer();
            mHandler = new Handler();
            mTag = tag;
            mposition = position;
            mFragment = fragment;
            if (args != null) {
                fragment.setArguments(args);
            }
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // Skipped while the activity is stopped, so no transaction is committed after
                    // onStop.
                    if (isActive) {
                        // A tag such as "My Inbox" collapses to "Inbox", and that value is used
                        // for both the fragment tag and the toolbar title.
                        if (mTag.contains("Inbox")) {
                            mTag = "Inbox";
                        }

                        if( mConferenceMenu.getMenuPages().get(position).getPageFormat()!=null){
                            // Stores the selected page's format in preferences as the current
                            // template.
                            accessPreference.setCurrentTempalte(mConferenceMenu.getMenuPages().get(position).getPageFormat());
                        }




                        // The fragment is removed first in case it is already added, then it
                        // replaces the content container under its tag.
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        getSupportFragmentManager().beginTransaction().replace(R.id.flContainerFragment, mFragment, mTag).commit();
                        setToolbarTitle(mTag);

                    }
                }
            };
            mHandler.postDelayed(mPendingRunnable, 320);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps a menu page to a content fragment by its trimmed, case-insensitive format. Formats that
     * match no branch show the error state. An out-of-range position or a null format throws, and
     * the exception is caught and logged at the end.
     */
    public void replaceFragment(int position) {
        pbLoading.setVisibility(View.GONE);
         imgShare.setVisibility(View.VISIBLE);
          mposition=position;
        try {
            txtError.setVisibility(View.GONE);
            if (mConferenceMenu != null) {
                Log.d("mConferenceMenu", mConferenceMenu.getMenuPages().get(position).getPageTitle());
                String pageFormat = mConferenceMenu.getMenuPages().get(position).getPageFormat();
                String dataValue = mConferenceMenu.getMenuPages().get(position).getDataValue();
                Fragment fragment = null;
                Bundle bundle = null;
                String tag = null;
                // Home page: AboutFragment gets the event id, bottom title and virtual-event flag.
                if (pageFormat.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_HOME)) {
                    fragment = AboutFragment.newInstance();
                    setavatar();
                    bundle = new Bundle();
                    bundle.putString(KEY_CONFERENCE_ID, mEventId);
                    bundle.putString(KEY_BOTTOMTITLE, mBottomTitle);
                    bundle.putString(KEY_ISVIRTUALEVENT, mIsVirtualEvent);
                    tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                } else if (pageFormat.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_PROGRAM)) {
                    pbLoading.setVisibility(View.GONE);
                    fragment = ProgramsFragment.newInstance();
                    imgShare.setVisibility(View.VISIBLE);
                    setavatar();
                    bundle = new Bundle();
                    bundle.putString(KEY_CONFERENCE_ID, mEventId);
                    bundle.putString("pastorpresent", mEventPastorPresent);
                    tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                } else if (pageFormat.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_DELEGATE_NETWOR)) {

                    fragment = DelegateFragment.newInstance();
                    setavatar();
                    bundle = new Bundle();
                    bundle.putString("eventTitle", mConferenceMenu.getConferenceName());
                    bundle.putString(KEY_CONFERENCE_ID, mEventId);
                    bundle.putBoolean("Delegatependinginpush", delegatePendingFlag);
                    tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                } else if (pageFormat.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_INBOX)) {
                    setavatar();
                    bundle = new Bundle();
                    bundle.putString(KEY_CONFERENCE_ID, mEventId);
                    bundle.putParcelable(KEY_CONFERENCE_PAGE_LIST, mConferenceMenu);
                    fragment = InboxFragment.newInstance();
                    tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                } else if (pageFormat.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_WEBSITEVIEW) || pageFormat.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_MAP)) {
                    fragment = WebsiteViewFragment.newInstance();
                    bundle = new Bundle();
                    bundle.putBoolean("isPDFflag",false);

                    if (pageFormat.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_MAP)) {
                        setavatar();
                        // The location is encoded and appended to the maps query.
                        bundle.putString(TAG_URL_MAPS, "http://maps.google.com/?q=" + Uri.encode(mConferenceMenu.getLocation()));
                        tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                    } else {
                        setavatar();
                        bundle.putString(KEY_CONFERENCE_ID, mEventId);
                        bundle.putBoolean(TAG_IS_EXPORT_PDF,mConferenceMenu.getMenuPages().get(position).getIsExportPDF());


                        // Pages that cannot be exported hide the share button.
                        if(!mConferenceMenu.getMenuPages().get(position).getIsExportPDF()){
                            imgShare.setVisibility(View.INVISIBLE);
                        }

                        /*To handle deep links pdf view url as null*/

                        String link="";

                       // A TAG_URL from the launch extras takes priority over the page's own
                       // WebViewURL; when the extras lack it, getString returns null and the page
                       // URL is used.
                       if(url==null){
                            link=encodeUrl(mConferenceMenu.getMenuPages().get(position).getWebViewURL());
                          }
                        else{
                            link=encodeUrl(url);
                        }


                        String extension = link.substring(link.lastIndexOf(".") + 1);

                        if (extension.equals("pdf")) {
                            // For a PDF the page's own encoded URL is passed, not the link from
                            // the extras.
                            bundle.putString(TAG_URL, encodeUrl(mConferenceMenu.getMenuPages().get(position).getWebViewURL()));
                            bundle.putBoolean("isPDFflag",true);
                        } else {
                            bundle.putString(TAG_URL,link);
                        }
                        // A "pagetitle" extra, when present, replaces the menu's title as the tag
                        // and toolbar title.
                        if (pagetitle == null) {
                            tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                        } else {
                            tag = pagetitle;
                        }
                    }
                } else if (pageFormat.trim().equalsIgnoreCase(TAG_KEY_LIST_SPEAKERS_AND_SPONSORS)) {
                    bundle = new Bundle();
                    bundle.putString(KEY_CONFERENCE_ID, mEventId);
                    setavatar();
                    // The page's dataValue, trimmed and case-insensitive, chooses speakers or
                    // sponsors; any other value shows the error state.
                    if (dataValue != null && dataValue.trim().length() > 0 && dataValue.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_SPEKERS)) {
                        fragment = SpeakersFragment.newInstance();
                        tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                    } else if (dataValue != null && dataValue.trim().length() > 0 && dataValue.trim().equalsIgnoreCase(TAG_KEY_TEMPLATE_SPONSORS)) {
                        fragment = SponsorsFragment.newInstance();
                        tag = mConferenceMenu.getMenuPages().get(position).getPageTitle();
                    } else {
                        flContainerFragment.setVisibility(View.GONE);
                        toolbarTvTitle.setText("");
                        pbLoading.setVisibility(View.GONE);
                        txtError.setVisibility(View.VISIBLE);
                        closeNavigationDrawer();

                        // A menu with no pages also hides the navigation container.
                        if (mConferenceMenu.getMenuPages().size() <= 0) {
                            flContainerNavigationMenu.setVisibility(View.GONE);
                        }
                    }
                } else {
                    flContainerFragment.setVisibility(View.GONE);
                    toolbarTvTitle.setText("");
                    pbLoading.setVisibility(View.GONE);
                    txtError.setVisibility(View.VISIBLE);
                    closeNavigationDrawer();

                    if (mConferenceMenu.getMenuPages().size() <= 0) {
                        flContainerNavigationMenu.setVisibility(View.GONE);
                    }
                }
                // Commits only while started and only when a fragment was chosen. On phones the
                // content container is shown here; on tablets its visibility is left as the fetch
                // handler set it.
                if (fragment != null && isActive) {
                    replaceFragment(fragment, tag, bundle, position);
                    if(!Helper.isTablet(EventActivity.this)) {
                        flContainerFragment.setVisibility(View.VISIBLE);
                    }
                    flContainerNavigationMenu.setVisibility(View.VISIBLE);
                }

            } else {
                Log.d("mConferenceMenu", "null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the left drawer, opening it when closed and closing it when open.
     */
    private void openCloseDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public void closeNavigationDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))
            drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void onNavigationDrawerVisibility(Boolean isVisible) {
        if (isVisible) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void callRefresh(String pageFormat) {
        mPageFormat = pageFormat;
        pbLoadingreload.setVisibility(View.VISIBLE);
        flContainerFragment.setVisibility(View.GONE);
        getEventMenuTask = new GetEventMenuTask(EventActivity.this, onEventMenuFetchComplete, mEventId);
        getEventMenuTask.execute();
        getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
        fragmentTags.clear();
    }

    /**
     * Hides the user's initial and sets the generic avatar background on the user button.
     */
    public void Refreshavatar() {
        imageText.setVisibility(View.GONE);
        imageText.setVisibility(View.GONE);
        imgUser.setBackground(this.getResources().getDrawable(R.drawable.avatar));
    }

    public String encodeUrl(String Url) {
        URL url = null;
        try {
            url = new URL(Url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return Url;
        }

        URI uri = null;
        try {
            uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(),
                    url.getPath(), url.getQuery(), url.getRef());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        try {
            url = uri.toURL();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url.toString();
    }

    /**
     * A logged-in user is shown by the first character of the user name on a white background;
     * otherwise the generic login icon is shown.
     */
    public void setavatar() {
        if (mAccessPreference.isLogin()) {
            imageText.setVisibility(View.VISIBLE);
            Log.d("setAvatar", mAccessPreference.getUserName());
            imageText.setText(mAccessPreference.getUserName().substring(0, 1));
            myImageView.setImageResource(R.drawable.event_login_whitebg);
        } else {
            Log.d("setAvatar", "img");
            myImageView.setImageResource(R.drawable.event_login);
            imageText.setVisibility(View.GONE);
        }
    }

    public void Showsharebutton() {

        // The null check covers calls made after unbinding has cleared the field.
        if(imgShare!=null){
            imgShare.setVisibility(View.VISIBLE);
        }

    }

    public void Hidesharebutton() {
        imgShare.setVisibility(View.INVISIBLE);
    }

    public void Lastclickedpostion(){
        // Resetting to 0 makes a later tap on the first tab count as a repeat, so it is ignored
        // until another tab is chosen.
        lastclickedpostion = 0;
    }

    @Override
    public void onViewClick(int position, int menuAccess, View view) {

        scrollToCenter(view);

        if(Helper.isConnected(EventActivity.this)){

            if(menuAccess==1){
                Toast.makeText(this, "Please register for conference to view the content" ,  Toast.LENGTH_SHORT).show();
            }
            else if(menuAccess==0 && accessPreference.getSubscriberId().equals("")) {
                Intent in = new Intent(EventActivity.this, LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from_type", "event_activity");
                in.putExtras(bundle);
                startActivityForResult(in, 0xfeef);
            }
            else if(menuAccess==3 && position!=lastclickedpostion){
                replaceFragment(position);
                lastclickedpostion=position;
            }
        }
        else{
            Toast.makeText(EventActivity.this,getResources().getString(R.string.internet_error),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Used only on phones. Each call creates a new adapter and a horizontal layout manager;
     * scrollToCenter depends on the layout manager set here.
     */
    public void setAdapter(ConferenceMenu conferenceMenuArray) {

        mConferenceMenu =conferenceMenuArray;

        if (mConferenceMenu.getMenuPages() != null) {
            conferencePageArrayList = (ArrayList<MenuPage>) mConferenceMenu.getMenuPages();
        }

        eventNavigationTabsAdapter = new EventNavigationTabsAdapter(this::onViewClick, this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        eventTabsRecyclerView.setLayoutManager(linearLayoutManager);
        eventTabsRecyclerView.setAdapter(eventNavigationTabsAdapter);

        if (conferencePageArrayList != null) {
            eventNavigationTabsAdapter.refreshAdapter(getEventNavigationMenuItems());
        }

    }

    /**
     * Copies each menu page into a tab item, in the menu's order; getMenuAccess is unboxed to int.
     */
    private ArrayList<EventNavigationMenuItems> getEventNavigationMenuItems() {
        eventNavigationMenuItems = new ArrayList<>();

        for (MenuPage pages : mConferenceMenu.getMenuPages()) {
            String dataValue = pages.getDataValue();
            String iconUrl = pages.getIconURL();
            Boolean isHomePage = pages.getIsHomePage();
            Integer OrderNo = pages.getOrderNo();
            String pageFormat = pages.getPageFormat();
            Integer pageId = pages.getPageId();
            String pageTitle = pages.getPageTitle();
            int menuAccess = pages.getMenuAccess();
            menuItems = new EventNavigationMenuItems(dataValue, iconUrl, isHomePage, OrderNo, pageFormat, pageId, pageTitle,menuAccess);
            eventNavigationMenuItems.add(menuItems);
        }

        Log.d("eventNavigation", Integer.toString(eventNavigationMenuItems.size()));
        return eventNavigationMenuItems;
    }


    private void scrollToCenter(View v) {
        int position = eventTabsRecyclerView.getChildPosition(v);

        // Example: a 1080-pixel-wide strip and a 300-pixel tab give an offset of 390, which puts
        // the tab's left edge at 390 and its centre at 540.
        int offset = eventTabsRecyclerView.getWidth() / 2 - v.getWidth() / 2;
        linearLayoutManager
                .scrollToPositionWithOffset(position, offset);
    }

}
