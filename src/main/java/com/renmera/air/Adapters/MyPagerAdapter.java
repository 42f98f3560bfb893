/*
 * Supplies ten pager pages and animates their root views while the user scrolls, giving a carousel
 * where the centred page is full size and flat and its neighbours are shrunk to 0.7 and turned 60
 * degrees. The same instance acts as the page change listener. onPageSelected records the swipe
 * direction, and onPageScrolled rescales and rotates the current, next, previous and second-next
 * roots on every scroll frame. Roots are looked up through the fragment manager each time, and a
 * failed lookup yields null, so every transform is null-guarded.
 */
package com.renmera.air.Adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Fragments.FragmentMagazine;
import com.renmera.air.Fragments.MyFragment;
import com.renmera.air.R;
import com.renmera.air.Utils.CustomViews.MyLinearLayout;
import com.renmera.air.Utils.Helper;
import com.nineoldandroids.view.ViewHelper;

public class MyPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private boolean swipedLeft = false;
    /**
     * Starts at 9, the last of the ten indices, so the first selection counts as a left swipe only
     * when it is page 9.
     */
    private int lastPage = 9;
    private FragmentManager fm;

    /**
     * Resting rotation in degrees, plus the alpha range, exposed to other classes through the
     * static getters below.
     */
    private static float minDegree = 60;
    private static float minAlpha = 0.6f;
    private static float maxAlpha = 1.0f;

    private MyLinearLayout cur = null;
    private MyLinearLayout next = null;
    private MyLinearLayout prev = null;

    private MyLinearLayout prevprev = null;
    private MyLinearLayout nextnext = null;

    private Context context;
    private int counter = 0;
    private float scale;//固定缩放比

    private boolean IsBlured;

    public static float getMinDegree() {
        return minDegree;
    }

    public static float getMinAlpha() {
        return minAlpha;
    }

    public static float getMaxAlpha() {
        return maxAlpha;
    }


    public MyPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.fm = fm;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // The first page is created at full scale; every other page starts at 0.7, the same
        // resting size onPageScrolled gives a neighbour, and is passed to MyFragment with its
        // position.
        if (position == FragmentMagazine.FIRST_PAGE) {
            scale=1;
        } else {
            scale=0.7f;
            IsBlured=true;
        }

        Helper.getInstance().Log_debug("position", String.valueOf(position));
        Fragment fragment = MyFragment.newInstance(context, position, scale);

        // These references are refreshed again on every scroll frame, so the values set here only
        // last until scrolling starts.
        cur = getRootView(position);
        next = getRootView(position + 1);
        prev = getRootView(position - 1);

        return fragment;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int posiONoffsetPixels) {
        if (positionOffset >= 0f && positionOffset <= 1f) {
            // Squaring eases the motion. At offset 0.5 the value becomes 0.25, so cur scales to 1
            // - 0.3 * 0.25 = 0.925 and next to 0.7 + 0.075 = 0.775, while next turns from -60 to
            // -45 degrees and cur from 0 to 15.
            positionOffset = positionOffset * positionOffset;

            cur = getRootView(position);
            next = getRootView(position + 1);
            prev = getRootView(position - 1);

            // The page two ahead is pinned at its resting alpha and rotation, so it is already
            // turned by the time it becomes next.
            nextnext = getRootView(position + 2);
            if (nextnext != null) {
                ViewHelper.setAlpha(nextnext, minAlpha);
                ViewHelper.setRotationY(nextnext, -minDegree);
            }

            if (cur != null) {
                cur.setScaleBoth(1.0f - 0.30f * positionOffset);
                ViewHelper.setRotationY(cur, 0);
            }

            if (next != null) {
                next.setScaleBoth(0.7f + 0.3f * positionOffset);
                ViewHelper.setRotationY(next, -minDegree);
            }

            // The previous page is held at the full 60 degree turn on the opposite side.
            if (prev != null)
                ViewHelper.setRotationY(prev, minDegree);

            if (swipedLeft) {
                if (next != null)
                    ViewHelper.setRotationY(next, -minDegree + minDegree * positionOffset);
                if (cur != null)
                    ViewHelper.setRotationY(cur, 0 + minDegree * positionOffset);
            } else {
                if (next != null)
                    ViewHelper.setRotationY(next, -minDegree + minDegree * positionOffset);
                if (cur != null)
                    ViewHelper.setRotationY(cur, 0 + minDegree * positionOffset);
            }
        }

        // After squaring, this holds only for an original offset of 1 or more; the current root is
        // then restored to full alpha.
        if (positionOffset >= 1) {
            ViewHelper.setAlpha(cur, maxAlpha);
        }
    }

    @Override
    public void onPageSelected(int position) {
        //Check if swiped to left or right
        if (lastPage <= position) {
            // Example: going from page 3 to 4, or reselecting 3, sets swipedLeft true; going from
            // 3 to 2 sets it false.
            swipedLeft = true;
        } else if (lastPage > position) {
            swipedLeft = false;
        }
        lastPage = position;
    }

    private String getFragmentTag(int position) {
        return null;
    }

    //Get the root layout of the Fragment which is a MyLinearLayout
    private MyLinearLayout getRootView(int position) {
        // Any exception along the lookup chain, such as no matching fragment or a fragment without
        // a view, is swallowed and becomes null.
        try {
            MyLinearLayout root = (MyLinearLayout) fm.findFragmentByTag(getFragmentTag(position)).getView().findViewById(R.id.root);
            if (root != null)
                return root;
        } catch (Exception e) {
        }
        return null;
    }
}
