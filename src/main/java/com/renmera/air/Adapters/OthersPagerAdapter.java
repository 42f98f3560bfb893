/*
 * Keeps two parallel lists, fragments and titles, which addFrag fills together so that an index
 * into one matches the other. The pager reads both by position. Fragments must be added before the
 * adapter is set, or followed by notifyDataSetChanged.
 */
package com.renmera.air.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the fragments added with addFrag, each with its title.
 */
public class OthersPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public OthersPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Each fragment is appended at the end, so page order follows the order of the calls.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
