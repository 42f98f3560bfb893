package com.renmera.air.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renmera.air.Fragments.FragmentNewsContent;

import java.util.ArrayList;

/**
 * The news pager of FragmentNewsHome: one FragmentNewsContent page per category or tag, from the
 * caller's list (kept, not copied; the caller fills it and then notifies).
 */
public class NewsViewPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<FragmentNewsContent> pages;

    public NewsViewPagerAdapter(FragmentManager fm, ArrayList<FragmentNewsContent> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
