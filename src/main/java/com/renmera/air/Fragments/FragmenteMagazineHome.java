/*
 * Hosts a ViewPager with a single FragmentMagazine page titled with the "events" string. Setup is
 * posted to a Handler, so it runs after onCreateView has returned. The touch and scroll listeners
 * keep asking the parent not to intercept touches, so swipes stay with the pager.
 */
package com.renmera.air.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Adapters.OthersPagerAdapter;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

public class FragmenteMagazineHome extends Fragment {
    private ViewPager viewPager;
    private OthersPagerAdapter adapter;
    private Helper mHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_magazine_home, container, false);

        viewPager = view.findViewById(R.id.viewpager_others);
        mHelper = new Helper();
        // The Handler binds to the calling thread's looper (the main thread here); the posted
        // setup runs later and needs the fragment still attached, because it calls getActivity().
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                setupViewPager(viewPager);
            }
        });

        return view;
    }


    private void setupViewPager(ViewPager viewPager) {
        // Keeps up to 2 pages on each side alive; with one page, nothing extra is retained.
        viewPager.setOffscreenPageLimit(2);
        adapter = new OthersPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The page is added after setAdapter, so notifyDataSetChanged is what lets the pager see
        // it.
        adapter.addFrag(new FragmentMagazine(), getActivity().getResources().getString(R.string.events));
        adapter.notifyDataSetChanged();
        // Returning false leaves normal pager handling in place while blocking parent
        // interception.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Repeated on every scroll callback, since a parent may try to intercept again
                // during a drag.
                viewPager.getParent().requestDisallowInterceptTouchEvent(true);
            }
        });

    }

}
