/*
 * Hosts a two-tab pager of upcoming and past events with custom tab views. onCreateView builds the
 * pager and tabs and links them; page changes are reported to the activity through
 * TabSelectectCallback, and other code can switch tabs by name through the static
 * setChildFragment. On a network state change, the fragment on the current page is asked to load
 * its ad.
 */
package com.renmera.air.Fragments.Events;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmera.air.Adapters.OthersPagerAdapter;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;
import com.renmera.air.Utils.Interfaces.TabSelectectCallback;

public class FragmentEvents extends Fragment implements NetworkConnectionListener,ViewPager.OnPageChangeListener{

    /**
     * These are static because setChildFragment is static. They point at the most recently created
     * view and are cleared when that view is destroyed; setChildFragment does nothing while no view
     * exists.
     */
    private static TabLayout tabLayout;
    private static ViewPager viewPager;
    private OthersPagerAdapter adapter;
    private static final String TAG = "FragmentEvents";
    private Helper mHelper;
    private TabSelectectCallback mTabSelectectCallback;

    public FragmentEvents() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_others, container, false);
        viewPager = view.findViewById(R.id.viewpager_others);
        mHelper = new Helper();
        tabLayout = view.findViewById(R.id.tabs_others);
        // Order matters: the pager needs its adapter and pages before setupWithViewPager creates
        // tabs from it, and setupTabIcons needs those two tabs to exist.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        // Marks the first tab's custom view selected so it starts in its selected look.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The identity check leaves the static fields alone when they already belong to a newer
        // view from another instance.
        if (view != null && viewPager == view.findViewById(R.id.viewpager_others)) {
            viewPager = null;
            tabLayout = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TabSelectectCallback, or this cast throws.
        mTabSelectectCallback = (TabSelectectCallback) context;
    }

    /**
     * Assumes exactly the two pages added in setupViewPager: tab 0 gets the upcoming label and tab
     * 1 the past label, both with their drawables cleared.
     */
    private void setupTabIcons() {
        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_child_tab, null);
        tabOne.setText(getActivity().getResources().getString(R.string.upcoming_event));
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabThree = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_child_tab, null);
        tabThree.setText(getActivity().getResources().getString(R.string.past_event));
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        tabLayout.getTabAt(1).setCustomView(tabThree);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added after the adapter is set, so notifyDataSetChanged below is what makes
        // the pager see them. Their order fixes index 0 as upcoming and 1 as past, which
        // setChildFragment and the tab labels rely on.
        adapter = new OthersPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.addFrag(new FragmentEventsUpcoming(), getActivity().getResources().getString(R.string.upcoming_event));
        adapter.addFrag(new FragmentEventsPast(), getActivity().getResources().getString(R.string.past_event));

        viewPager.setOnPageChangeListener(this);

        adapter.notifyDataSetChanged();

        // Stops parent views from intercepting touches that start on the pager so horizontal
        // swipes reach it; returning false still leaves the event to the pager's own handling.
        viewPager.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    /**
     * Header names match case-insensitively: upcoming selects page 0, past page 1, and any other
     * value leaves the page unchanged.
     */
    public static void setChildFragment(String header) {
        Helper.getInstance().Log_debug(TAG, "header " + header);
        if (viewPager == null) {
            return;
        }
        if (header.equalsIgnoreCase("upcoming")) {
            viewPager.setCurrentItem(0);
        } else if (header.equalsIgnoreCase("past")) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onNetworkStateChange(boolean networkStatus) {
        // Each block casts the current page to one fragment type and, on ClassCastException, falls
        // back to the other, so both blocks reach loadAd on whichever page is showing; any other
        // exception is only printed.
        try {
            FragmentEventsUpcoming currentFragment = (FragmentEventsUpcoming) adapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.loadAd();
            }
        } catch (ClassCastException e){
            FragmentEventsPast currentFragment = (FragmentEventsPast) adapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FragmentEventsPast currentFragment = (FragmentEventsPast) adapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.loadAd();
            }
        } catch (ClassCastException e){
            FragmentEventsUpcoming currentFragment = (FragmentEventsUpcoming) adapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Forwards the selected index, 0 for upcoming and 1 for past, to the host activity.
        mTabSelectectCallback.onOthersTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reads the shared static pager, which belongs to the most recently created view of any
     * instance.
     */
    public int getCurrentPagerPosition(){
        return viewPager.getCurrentItem();
    }
}
