/*
 * Drawer activity that builds a side menu from resource arrays and a cached news category
 * response, opens and closes its two nested groups in place, and sends child item taps to other
 * screens or to home page tabs. onCreate only sets up preferences, the helper, the static instance
 * and the home page callback. initDrawer looks its views up by id, so the layout holding them must
 * already be set. Menu taps arrive through the listener methods, which edit navDrawerItemsList and
 * notify the adapter of the exact ranges. Logout runs a background task whose outcome comes back
 * through onLogoutSuccess or onLogoutFailed.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.renmera.air.Adapters.NawDrawerAdapter;
import com.renmera.air.BackgroudTask.LogoutTask;
import com.renmera.air.BackgroudTask.NotificationStatusUpdateTask;
import com.renmera.air.Fragments.Events.FragmentEvents;
import com.renmera.air.Fragments.FragmentNewsHome;
import com.renmera.air.Model.NavDrawerItem;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.Model.NewsCategory.NewsCategoryResponse;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.ComparatorCategory;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.LogoutCallback;
import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;
import com.renmera.air.Utils.Interfaces.OnNavigationMenuClickListener;
import com.renmera.air.Utils.Interfaces.SideMenuViepagerCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationAcivity extends AppCompatActivity implements OnNavigationMenuClickListener, NetworkConnectionListener, LogoutCallback {

    public Fragment fragment = null;
    public DrawerLayout dLayout;
    public Toolbar toolbar;
    public AccessPreference mPreference;
    public Gson mGson = new Gson();
    /**
     * Categories from the cached response, sorted by ComparatorCategory; null until initDrawer
     * parses a response whose status is success.
     */
    public List<Category> categoryList;
    /**
     * Rows the adapter shows. Child rows are spliced into this same list when a group opens, so
     * every index below an open group shifts down by the number of children.
     */
    public ArrayList<NavDrawerItem> navDrawerItemsList;
    /**
     * Children shown under the group row at index 2, one per sorted category.
     */
    public ArrayList<NavDrawerItem> navDrawerClildNewsItemsList;
    /**
     * Children shown under the group row at index 4, or at 4 plus newsCtegoryCount while the news
     * group is open.
     */
    public ArrayList<NavDrawerItem> navDrawerClildOthersItemsList;
    public RecyclerView dRecyclerView;
    public NawDrawerAdapter mNavigationAdapter;
    public ActionBarDrawerToggle drawerToggle;
    public FrameLayout sidemenuFrame;
    /**
     * One object per category with its id and pushStatus "true", then one fixed entry with id "7";
     * it is sent once when no push status is stored yet.
     */
    public JSONArray notificationJsonArray;
    private View snackBarView;
    /**
     * Set to true each time a child tap is handled.
     */
    private boolean menuEventflag = false;
    /**
     * Taken from HomePage.getInstance() in onCreate; triggerHomePage calls it, so it must not be
     * null by then.
     */
    private SideMenuViepagerCallback mSideMenuViepagerCallback;
    private Helper mHelper;
    /**
     * Number of news children inserted the last time the news group opened. It lets 4 + count
     * match the others group row after it has been pushed down: with 6 categories open under row
     * 2, that row sits at 4 + 6 = 10. It keeps its value after the group closes.
     */
    private int newsCtegoryCount = 0;
    /**
     * Used here only to tag the sorted category list.
     */
    private HomePage homePage = new HomePage();
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy
     * when it still refers to this activity.
     */
    private static NavigationAcivity instance;
    /**
     * Returns null before the first onCreate and after the activity it last pointed to is
     * destroyed.
     */
    public static NavigationAcivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Only clears the field if it still points here, so destroying an older instance can't
        // clear a newer one that already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new Helper(this);
        instance = this;
        mPreference = new AccessPreference(this);
        // Read once; if HomePage has no instance at this point, the callback stays null for the
        // life of this activity.
        mSideMenuViepagerCallback = HomePage.getInstance();
    }





    /**
     * Builds the drawer rows, the news and others children, the push status payload and the drawer
     * toggle. It must run after the content view is set and after mPreference is created in
     * onCreate.
     */
    public void initDrawer() {
        // init menu
        dLayout = findViewById(R.id.drawer_layout);
        dRecyclerView = findViewById(R.id.slide_menu_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        sidemenuFrame = findViewById(R.id.sidemenu_frame);
        dRecyclerView.setLayoutManager(llm);
        dRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Row size doesn't depend on the adapter contents, so RecyclerView can skip relayout when
        // items are inserted or removed.
        dRecyclerView.setHasFixedSize(true);

        navDrawerItemsList = new ArrayList<NavDrawerItem>();
        navDrawerClildNewsItemsList = new ArrayList<NavDrawerItem>();
        navDrawerClildOthersItemsList = new ArrayList<NavDrawerItem>();

        // title and viewType are parallel arrays, so viewType must be at least as long as title or
        // the loop below throws ArrayIndexOutOfBoundsException; the others arrays follow the same
        // rule.
        String[] title = getResources()
                .getStringArray(R.array.nav_drawer_items);
        int[] viewType = getResources()
                .getIntArray(R.array.nav_viewtype);
        String[] newsChildTtite = getResources()
                .getStringArray(R.array.nav_drawer_child_new_items);
        int[] newsChildViewType = getResources()
                .getIntArray(R.array.nav_child_news_viewtype);
        String[] othersChildTitle = getResources()
                .getStringArray(R.array.nav_drawer_othres_child_items);
        int[] otherChildViewType = getResources()
                .getIntArray(R.array.nav_others_child_viewtype);


        // The adapter holds the same list object, so later in-place inserts and removals show up
        // once the notify calls are made.
        mNavigationAdapter = new NawDrawerAdapter(this, navDrawerItemsList);
        dRecyclerView.setAdapter(mNavigationAdapter);


        for (int i = 0; i < title.length; i++) {
            navDrawerItemsList.add(new NavDrawerItem(title[i], R.drawable.avatar, viewType[i], false, false));
        }

        if (mPreference.isLogin()) {
            // Index 1 is the login row; a logged-in user sees Logout, and onLogoutSuccess sets it
            // back to Login.
            navDrawerItemsList.get(1).setTitle("Logout");
        }

        // With a null or empty cached response, the whole block is skipped: no category children,
        // no others children and no push status request.
        String categoryJson = mPreference.getCategoryResponse();
        if (categoryJson != null && categoryJson.length()>0) {
            Helper.getInstance().Log_debug("CATEGORY response  : ", categoryJson);
            NewsCategoryResponse categoryResponse = mGson.fromJson(categoryJson, NewsCategoryResponse.class);
            // Any status other than success, compared ignoring case, leaves the news group with no
            // children, but the others children below are still built.
            if (categoryResponse.getResponse().getStatus().equalsIgnoreCase("success")) {
                categoryList = categoryResponse.getResponse().getCategories();
                // Sorting first fixes the drawer order and the notification payload order to the
                // comparator's order; the same sorted list is then tagged by HomePage.
                Collections.sort(categoryList,new ComparatorCategory());
                homePage.addTagtoCategoryList(getApplicationContext(),categoryList);
                JSONObject categorySelectionJsonObject = new JSONObject();
                notificationJsonArray = new JSONArray();
                try {
                    for (Category category : categoryList) {
                        // View type 101 marks a child row; the collapse loops remove consecutive
                        // rows of this type below a group row.
                        navDrawerClildNewsItemsList.add(new NavDrawerItem(category.getMenuName(), R.drawable.avatar, 101));
                        // A fresh object per category, so each array slot holds its own id.
                        categorySelectionJsonObject = new JSONObject();
                        categorySelectionJsonObject.put("categoryId",category.getId());
                        categorySelectionJsonObject.put("pushStatus","true");
                        notificationJsonArray.put(categorySelectionJsonObject);
                    }
                    categorySelectionJsonObject =  new JSONObject();
                    categorySelectionJsonObject.put("categoryId","7");
                    categorySelectionJsonObject.put("pushStatus","true");
                    notificationJsonArray.put(categorySelectionJsonObject);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // Built from parallel resource arrays, like the top-level rows.
            for (int i = 0; i < othersChildTitle.length; i++) {
                navDrawerClildOthersItemsList.add(new NavDrawerItem(othersChildTitle[i], R.drawable.avatar, otherChildViewType[i]));
            }

            mNavigationAdapter.notifyDataSetChanged();
            // An empty stored push status means the first registration hasn't been sent; every
            // category goes out with pushStatus "true". The stored value must not be null here.
            if( mPreference.getPushNotificationStatus().equalsIgnoreCase("")) {
                NotificationStatusUpdateTask mNotificationStatusUpdateTask = new NotificationStatusUpdateTask(NavigationAcivity.this, notificationJsonArray, true);
                if (mNotificationStatusUpdateTask.getStatus() != AsyncTask.Status.PENDING) {
                    if (mNotificationStatusUpdateTask.getStatus() != AsyncTask.Status.RUNNING) ;
                }
                // A new task object is created each time this runs, and an AsyncTask instance can
                // be executed only once.
                mNotificationStatusUpdateTask.execute();
            }
        }


        drawerToggle = new ActionBarDrawerToggle(this,
                dLayout, null,
                R.string.drawer_open,
                R.string.drawer_closed) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
        };
        // Lets the toggle follow drawer open, close and slide events.
        dLayout.setDrawerListener(drawerToggle);
        // Aligns the toggle's indicator with the drawer's current state.
        drawerToggle.syncState();

        GestureDetector mGestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_home_page, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action opens the drawer; the event is still passed to super.
        if (item.getItemId() == R.id.action_menu) {
            openDrawer();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * expand is the group's current state: true closes the group at position, false opens it. Only
     * rows 2 and 4 (or 4 + newsCtegoryCount) act as groups; other positions do nothing here.
     */
    @Override
    public void onNavigationMunuClickListener(boolean expand, int position) {
        final String title = navDrawerItemsList.get(position).getTitle();
        Helper.getInstance().Log_debug("OnNavigationMenu", " title :" + title);
        if (position == 2) {
            if (expand) {
                int count = 0;
                // Removes the 101-typed rows right below the group row, stopping at the list end
                // or at the first row of another type. With 5 categories this removes rows 3 to 7
                // and notifies (3, 5).
                while (navDrawerItemsList.size() > position + 1 && navDrawerItemsList.get(position + 1).getViewType() == 101) {
                    navDrawerItemsList.remove(position + 1);
                    count++;
                }
                mNavigationAdapter.notifyItemRangeRemoved(position + 1, count);
                navDrawerItemsList.get(position).setIsExpanded(false);
            } else {
                // Only one group stays open: the others group at 4 is closed before the news
                // children go in. Row 4 is its position here because the news group is still
                // closed at this point.
                if (navDrawerItemsList.get(4).isExpanded()) {
                    int count = 0;
                    while (navDrawerItemsList.size() > 5 && navDrawerItemsList.get(5).getViewType() == 101) {
                        navDrawerItemsList.remove(5);
                        count++;
                    }
                    mNavigationAdapter.notifyItemRangeRemoved(4 + 1, count);
                    navDrawerItemsList.get(4).setIsExpanded(false);
                }
                int index = position + 1;
                // Stored so the others group can still be found after it moves down.
                newsCtegoryCount = navDrawerClildNewsItemsList.size();
                for (NavDrawerItem item : navDrawerClildNewsItemsList) {
                    navDrawerItemsList.add(index, item);
                    index++;
                }
                navDrawerItemsList.get(position).setIsExpanded(true);
                // index - position - 1 is the count inserted: 5 children go in at 3 to 7, index
                // ends at 8, and 8 - 2 - 1 = 5.
                mNavigationAdapter.notifyItemRangeInserted(position + 1, index - position - 1);
            }
        }
        // Row 4 is the others group while news is closed; with news open it has moved to 4 +
        // newsCtegoryCount.
        if (position == 4 || position == 4 + newsCtegoryCount) {
            if (expand) {
                int count = 0;
                while (navDrawerItemsList.size() > position + 1 && navDrawerItemsList.get(position + 1).getViewType() == 101) {
                    navDrawerItemsList.remove(position + 1);
                    count++;
                }
                mNavigationAdapter.notifyItemRangeRemoved(position + 1, count);
                navDrawerItemsList.get(position).setIsExpanded(false);
            } else {
                int index = position + 1;
                for (NavDrawerItem item : navDrawerClildOthersItemsList) {
                    navDrawerItemsList.add(index, item);
                    index++;
                }
                navDrawerItemsList.get(position).setIsExpanded(true);
                mNavigationAdapter.notifyItemRangeInserted(position + 1, index - position - 1);
                // The news group is closed after the others children are inserted. Its rows sit
                // above, so removing them shifts the others group and its children up by the
                // removed count.
                if (navDrawerItemsList.get(2).isExpanded()) {
                    int count = 0;
                    while (navDrawerItemsList.size() > 2 + 1 && navDrawerItemsList.get(2 + 1).getViewType() == 101) {
                        navDrawerItemsList.remove(2 + 1);
                        count++;
                    }
                    mNavigationAdapter.notifyItemRangeRemoved(2 + 1, count);
                    navDrawerItemsList.get(2).setIsExpanded(false);
                }
            }
        }
    }

    @Override
    public void onNavigationMenuChildClickListener(final int position) {

        final String title = navDrawerItemsList.get(position).getTitle();
        Helper.getInstance().Log_debug("OnNavigationChild", " title :" + title);
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            public void run() {
                menuEventflag = true;
                Helper.getInstance().Log_debug("NAV", title);
                // Titles are matched against string resources, ignoring case, and the first match
                // wins; any title that matches none of them is treated as a news category name.
                if (title.equalsIgnoreCase(getResources().getString(R.string.upcoming_event))) {
                    // Switches the home page to tab 2 and schedules this activity to finish.
                    triggerHomePage(2);
                    Handler later = new Handler();
                    later.postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 100);
                    FragmentEvents.setChildFragment(title);
                    // Calls the group handler with expand true for the row one above the tapped
                    // row, which closes that group if its index is one the handler treats as a
                    // group.
                    onNavigationMunuClickListener(true, position - 1);
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.past_event))) {
                    triggerHomePage(2);
                    Handler later = new Handler();
                    later.postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 100);
                    FragmentEvents.setChildFragment(title);
                    // Same as above but two rows up, since this child sits one row lower in its
                    // group.
                    onNavigationMunuClickListener(true, position - 2);
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.magazine))) {
                    // Tab 1 of the home page; no child fragment or group change follows.
                    triggerHomePage(1);
                    Handler later = new Handler();
                    later.postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 100);

                } else if (title.equalsIgnoreCase(getResources().getString(R.string.login))) {
                    closeDrawer();
                    moveToLoginPage();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.logout))) {
                    closeDrawer();
                    // Only acts when logged in; the result arrives through the logout callbacks.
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
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.library))) {
                    movetoArchive();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.help))) {
                    // help has no screen; only the drawer is closed
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.bookmarks))) {
                    movetoBookmark();
                } else if (title.equalsIgnoreCase(getResources().getString(R.string.about))) {
                    movetoAbout();
                }else if (title.equalsIgnoreCase(getResources().getString(R.string.products))) {
                    navigateProduct();
                } else {
                    // Category fallback: tab 0, the title passed on as the selected news child,
                    // and the news group at row 2 closed.
                    triggerHomePage(0);
                    Handler later = new Handler();
                    later.postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 100);
                    FragmentNewsHome.setChildFragment(title);
                    onNavigationMunuClickListener(true, 2);
                }
                // Runs after every branch; closeDrawer does nothing if the drawer is already
                // closed.
                closeDrawer();
            }
        });


    }

    /**
     * Logged out: does nothing. Offline: reports failure through the same callback the task would
     * use, so the stored session is kept.
     */
    public void clearSession() {
        if (mPreference.isLogin()) {
            if (mHelper.isConnectingToInternet()) {
                new LogoutTask(NavigationAcivity.this).execute();
            } else {
                onLogoutFailed();
            }
        }
    }

    private void movetoAbout() {
        startActivity(new Intent(NavigationAcivity.this,AboutActivity.class));
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * Only closes the drawer when it is open, so a repeated call does nothing.
     */
    private void closeDrawer() {
        if (dLayout.isDrawerOpen(sidemenuFrame)) {
            dLayout.closeDrawer(sidemenuFrame);
        }
    }

    /**
     * Only opens the drawer when it is closed.
     */
    private void openDrawer() {
        if (!dLayout.isDrawerOpen(sidemenuFrame)) {
            dLayout.openDrawer(sidemenuFrame);
        }

    }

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

    private void navigateProduct() {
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
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle b = new Bundle();
        // The bundle carries from_type set to "toc" for LoginActivity to read.
        b.putString("from_type", "toc");
        intent.putExtras(b);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void movetoBookmark() {
        Intent intent = new Intent(this, BookMarkActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    private void movetoArchive() {
        Intent intent = new Intent(this, LibraryActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * The home page switches tabs right away through the callback; 100 ms later this activity and
     * any open MagazineSelectionAcitivity finish, which brings back the screen under them.
     */
    private void triggerHomePage(final int position) {

        Handler later = new Handler();
        later.postDelayed(new Runnable() {
            public void run() {
                finish();
                if (MagazineSelectionAcitivity.getInstance() != null) {
                    MagazineSelectionAcitivity.getInstance().finish();
                }
            }
        }, 100);
        mSideMenuViepagerCallback.OnMenuItemClicked(position);
    }

    @Override
    public void onNetworkStateChange(boolean isOnline) {
        // Shows a snackbar for each change, online or offline.
        if (isOnline) {
            showSnackBar("Device is online");
        } else {
            showSnackBar("Internet service is unavailable");
        }
    }


    /**
     * Needs a view set with setSnackBarView first; Snackbar.make can't find a parent from a null
     * view.
     */
    public void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(getSnackBarView(), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.header_title_blue_color));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        // setTextAlignment exists from API 17; older devices center the text with gravity instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        snackbar.show();
    }

    /**
     * Returns snackbar view
     *
     * @return view
     */
    public View getSnackBarView() {
        return snackBarView;
    }

    /**
     * Sets snackbar view
     *
     * @param view view
     */

    public void setSnackBarView(View view) {
        snackBarView = view;

    }

    /**
     * Clears the stored subscriber id and session and the login flag, puts the Login label back on
     * row 1, and refreshes the lists of any open magazine screens so they show the logged-out
     * state.
     */
    @Override
    public void onLogoutSuccess() {
        Toast.makeText(getApplicationContext(), "You have successfully logged out!", Toast.LENGTH_SHORT).show();
        mPreference.setSubscriberId("");
        mPreference.setSession("");
        mPreference.setLogin(false);
        navDrawerItemsList.get(1).setTitle("Login");
        mNavigationAdapter.notifyDataSetChanged();
        if (MagazineSelectionAcitivity.getInstance() != null) {
            MagazineSelectionAcitivity.getInstance().refreshRecycler();
        }
        if (MagazineTOCAcitivity.getInstance() != null) {
            MagazineTOCAcitivity.getInstance().refreshRecycler();
        }
        if (MagazineTabTOC.getInstance() != null) {
            MagazineTabTOC.getInstance().refreshRecycler();
        }
    }

    @Override
    public void onLogoutFailed() {
        // Shared by the offline path and a failed task; nothing stored is changed, so the user
        // stays logged in.
        Toast.makeText(getApplicationContext(), " Logged out Failed , Please try again later", Toast.LENGTH_SHORT).show();
    }
}
