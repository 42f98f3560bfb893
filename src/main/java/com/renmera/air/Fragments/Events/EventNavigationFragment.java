/*
 * Shows an event's side-drawer menu and drives which event page the host EventActivity displays.
 * onCreateView reads the conference menu and selection hints from the arguments, fills the
 * RecyclerView through setAdapter, then picks a starting page and opens it with replaceFragment,
 * which also highlights that row. Row taps come back through onViewClick, where the item's access
 * level decides between a message, a login screen or a page switch. The host must implement
 * RefreshDrawerCallBack and be an EventActivity, because both are cast directly.
 */
package com.renmera.air.Fragments.Events;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Adapters.EventNavigationAdapter;
import com.renmera.air.Model.Events.ConferenceMenu;
import com.renmera.air.Model.Events.EventNavigationMenuItems;
import com.renmera.air.Model.Events.MenuPage;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.EventNavigation;
import com.renmera.air.Utils.Interfaces.RefreshDrawerCallBack;

import java.util.ArrayList;
import java.util.Objects;

public class EventNavigationFragment extends Fragment implements EventNavigation {

    private final String TAG = EventNavigationFragment.class.getSimpleName();
    private final String KEY_CONFERENCE_ID = "com.renmera.air.conference_id";
    Unbinder unbinder;
    @BindView(R.id.txt_event_heading)
    TextView txtEventHeading;

    @BindView(R.id.txt_location)
    TextView txtLocation;

    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.rvNavigation)
    RecyclerView rvNavigation;

    @BindView(R.id.reBanner)
    RelativeLayout reBanner;

    @BindView(R.id.eventBackNav)
    TextView backBtn;

    @BindView(R.id.NavRefresh)
    ImageView DrawerRefresh;

    @BindView(R.id.rightarrow)
    ImageView NavBack;

    private String mPageFormat = "", mDataValue = "";
    private ConferenceMenu mConferenceMenu;
    private String mEventId = "", mBannerUrl, mBottomTitle = "";

    private ArrayList<MenuPage> conferencePageArrayList;
    private ArrayList<EventNavigationMenuItems> eventNavigationMenuItems;
    private EventNavigationAdapter adapter;
    private EventNavigationMenuItems menuItems;
    /**
     * Position of the last page opened by a menu tap, -1 until then. replaceFragment does not
     * update it, so only onViewClick and Lastclickedpostion change it, and a tap on this same
     * position is ignored.
     */
    private int lastclickedpostion = -1;

    RefreshDrawerCallBack refreshDrawerCallBack;
    AccessPreference accessPreference;

    public static EventNavigationFragment newInstance(Bundle bundle) {
        EventNavigationFragment fragment = new EventNavigationFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // The context is cast straight to RefreshDrawerCallBack, so a host that does not
            // implement it throws ClassCastException here.
            refreshDrawerCallBack = (RefreshDrawerCallBack) getContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle ev = getArguments();
        accessPreference = new AccessPreference(getContext());
        if (ev != null) {
            mEventId = ev.getString(KEY_CONFERENCE_ID);
            mConferenceMenu = ev.getParcelable("com.renmera.air.conferencePageList");
            mPageFormat = ev.getString("com.renmera.air.pageformat");
            mBottomTitle = ev.getString("com.renmera.air.bottomtitle");
            Helper.getInstance().Log_debug(TAG, "PageFormat : " + mPageFormat);
            mDataValue = ev.getString("com.renmera.air.datavalue");
            Helper.getInstance().Log_debug(TAG, "DataValue : "+mDataValue);

            // Only the menu's page list is kept; when it is null the adapter gets no rows and no
            // starting page is opened.
            if(mConferenceMenu.getMenuPages() != null){
                conferencePageArrayList = (ArrayList<MenuPage>) mConferenceMenu.getMenuPages();

            }
        }
        // Must run after conferencePageArrayList is set, since the rows are built from it, and
        // before any replaceFragment call, which marks the selection through the adapter.
        setAdapter();

        if (Helper.isTablet(Objects.requireNonNull(getContext()))) {
            mBannerUrl = mConferenceMenu.getBannerTablet();
        } else {
            mBannerUrl = mConferenceMenu.getBannerMobile();
        }
        txtEventHeading.setText(mConferenceMenu.getConferenceName());
        Log.d("EventNavigationFragment",mConferenceMenu.getLocation());
        Log.d("EventNavigationFragment",mConferenceMenu.getDate());
        // The date line shows the bottom title from the arguments; the menu's own location and
        // date are only logged.
        txtDate.setText(mBottomTitle);

        if (conferencePageArrayList != null) {
            // Start page, in order: the first page whose data value matches mDataValue, else the
            // first whose format matches mPageFormat, both case-insensitive. With pages [list/x,
            // list/y] and mDataValue y, position 1 opens; with z, format list matches position 0.
            // If neither matches, nothing opens. Without a page format, the home page or else page
            // 0 is used.
            if (mPageFormat != null) {
                boolean dataValueFound = false;
                if (mDataValue !=null){
                    // To Redirect based on Data Value
                    for (int position = 0; position < conferencePageArrayList.size(); position++) {
                        if (conferencePageArrayList.get(position).getDataValue().equalsIgnoreCase(mDataValue)) {
                            replaceFragment(position);
                            dataValueFound = true;
                            break;
                        }
                    }

                }
                if (!dataValueFound) {
                    // To Redirect based on Page Format
                    for (int position = 0; position < conferencePageArrayList.size(); position++) {
                        if (conferencePageArrayList.get(position).getPageFormat().equalsIgnoreCase(mPageFormat)) {
                            replaceFragment(position);
                            break;
                        }
                    }

                }
            } else {
                // To get click on Home page; a conference with no home page opens on its first page
                boolean homePageFound = false;
                for (int position = 0; position < conferencePageArrayList.size(); position++) {
                    if (conferencePageArrayList.get(position).getIsHomePage()) {
                        replaceFragment(position);
                        homePageFound = true;
                        break;
                    }
                }
                if (!homePageFound && !conferencePageArrayList.isEmpty()) {
                    replaceFragment(0);
                }
            }
        }

        // Both back controls share this logic: with an empty back stack, HomePage is started with
        // the BacktoHomeFromDeepLink extra before the activity finishes; otherwise the activity
        // only finishes.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    Intent intent = new Intent(getActivity(), HomePage.class);
                    intent.putExtra("BacktoHomeFromDeepLink","true");
                    startActivity(intent);
                }
                getActivity().finish();
            }
        });
        NavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    Intent intent = new Intent(getActivity(), HomePage.class);
                    intent.putExtra("BacktoHomeFromDeepLink","true");
                    startActivity(intent);
                }
                getActivity().finish();
            }
        });
        // Asks the host to reload using the current template from preferences, only when online
        // and the menu has pages; offline it shows the connection error toast.
        DrawerRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isConnected(getContext())) {
                    if (conferencePageArrayList != null && conferencePageArrayList.size() != 0) {
                        refreshDrawerCallBack.callRefresh(accessPreference.getCurrentTemplate());
                    }
                } else {

                    Toast.makeText(getContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Resets the remembered tap to row 0 and highlights it, so a later tap on row 0 is ignored
     * while other rows still switch pages.
     */
    public void Lastclickedpostion(){

        lastclickedpostion = 0;

        adapter.setSelected(lastclickedpostion);
    }

    /**
     * Called by the adapter with the tapped row and its access level. Offline, only the error
     * toast appears. Level 1 shows a register message; level 0 opens LoginActivity and closes the
     * drawer, but only when the stored subscriber id is empty; level 3 opens the page unless it
     * equals lastclickedpostion; any other level does nothing.
     */
    @Override
    public void onViewClick(int position, int menuAccess, View v) {

        Log.d("onViewClick","lintener");

        if (Helper.isConnected(getContext())){
            if (menuAccess == 1){
                Toast.makeText(getContext(), "Please register for conference to view the content", Toast.LENGTH_SHORT).show();
            }else if (menuAccess == 0) {
                if (accessPreference.getSubscriberId().equals("")){

                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "event_activity");
                    loginIntent.putExtras(bundle);
                    startActivityForResult(loginIntent, 65263);
                    ((EventActivity) getActivity()).closeNavigationDrawer();
                }
            }else if (menuAccess == 3 && position != lastclickedpostion){

                replaceFragment(position);
                lastclickedpostion = position;

            }
        } else {

            Toast.makeText(getContext(), getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Builds a fresh adapter with this fragment as its click listener; rows are supplied only when
     * the page list exists.
     */
    public void setAdapter() {

        adapter = new EventNavigationAdapter(this,getContext());
        LinearLayoutManager eventMenuLayoutManager = new LinearLayoutManager(getActivity());
        rvNavigation.setLayoutManager(eventMenuLayoutManager);
        rvNavigation.setAdapter(adapter);
        if (conferencePageArrayList != null) {
            adapter.refreshAdapter(getEventNavigationMenuItems());
        }

    }

    /**
     * Asks EventActivity to show the page at this index of the menu list and highlights the same
     * row, so both must use the same indexing.
     */
    public void replaceFragment(int position) {
        ((EventActivity) getActivity()).replaceFragment(position);
        adapter.setSelected(position);
    }

    /**
     * Lets the host sync the highlighted row from outside; -1 means no selection and is ignored.
     * Unlike replaceFragment, it also forces a full redraw.
     */
    public void setDefaultValue(int position) {
        if (position != -1) {
            adapter.setSelected(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Get Event Navigation menu items to show in side drawer navigation view

    private ArrayList<EventNavigationMenuItems> getEventNavigationMenuItems() {

        // Builds a new list each call, one item per menu page in the same order, so row positions
        // match conferencePageArrayList indices. The menuItems field ends up holding the last item
        // built.
        eventNavigationMenuItems = new ArrayList<>();

        for (MenuPage menuItem : conferencePageArrayList) {

            String dataValue = menuItem.getDataValue();
            String iconUrl = menuItem.getIconURL();
            Boolean isHome = menuItem.getIsHomePage();
            Integer orderNo = menuItem.getOrderNo();
            String pageFormat = menuItem.getPageFormat();
            Integer pageId = menuItem.getPageId();
            String pageTitle = menuItem.getPageTitle();
            int menuAcs = menuItem.getMenuAccess();

            menuItems = new EventNavigationMenuItems(dataValue, iconUrl, isHome, orderNo, pageFormat, pageId, pageTitle, menuAcs);
            eventNavigationMenuItems.add(menuItems);


        }

        return eventNavigationMenuItems;


    }


}
