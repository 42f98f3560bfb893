package com.renmera.air.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renmera.air.Fragments.FragmentMagazineArticle;

import java.util.List;

/**
 * Pages of the magazine reader. Keeps the caller's list, so pages the caller adds to it show
 * after notifyDataSetChanged.
 */
public class MagazineArticlePagerAdapter extends FragmentPagerAdapter {

    private List<FragmentMagazineArticle> fragments;

    public MagazineArticlePagerAdapter(FragmentManager fm, List<FragmentMagazineArticle> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
