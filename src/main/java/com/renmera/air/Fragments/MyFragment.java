/*
 * Builds one pager page showing an "Image N" label and a 400 by 400 pixel image inside a scalable
 * root. newInstance packs the position and scale into arguments, and onCreateView reads them back.
 */
package com.renmera.air.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renmera.air.R;
import com.renmera.air.Utils.CustomViews.MyLinearLayout;

public class MyFragment extends Fragment {
    /**
     * Fragment.instantiate creates the fragment by reflection with these arguments, which survive
     * re-creation.
     */
    public static Fragment newInstance(Context context, int pos,
                                       float scale) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putFloat("scale", scale);
        return Fragment.instantiate(context, MyFragment.class.getName(), b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // With no parent container there is nothing to show, so no view is created.
        if (container == null) {
            return null;
        }

        // Raw pixels, not density-independent units, applied to the image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(400,400);
        LinearLayout l = (LinearLayout) inflater
                .inflate(R.layout.mf, container, false);

        int pos = this.getArguments().getInt("pos");

        TextView tv = l.findViewById(R.id.text);
        tv.setText("Image " + pos);
        ImageView iv = l.findViewById(R.id.pagerImg);
        iv.setLayoutParams(params);
        iv.setPadding(15, 15, 15, 15);
        MyLinearLayout root = l.findViewById(R.id.root);
        float scale = this.getArguments().getFloat("scale");
        // Applies the scale given to newInstance to the root layout.
        root.setScaleBoth(scale);

        return l;
    }
}
