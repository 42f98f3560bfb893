/*
 * Shows a list of notification categories, each with a title and an on/off switch, and reports
 * every toggle to the context with the row's position and new state. Positions 0 and 1 use one
 * layout, position 2 uses a title layout, and every later position uses a third layout. The
 * context passed in must implement SettingsStatusChangeListener, because the constructor casts it.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.SettingsStatusChangeListener;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Viewholder> {

    private Context mContext;
    private SettingsStatusChangeListener mListener;
    private ArrayList<Category> newsCategoryArray;

    public NotificationAdapter(Context context, ArrayList<Category> mCategoryArray) {
        mContext = context;
        newsCategoryArray = mCategoryArray;
        // Throws ClassCastException here if the context does not implement
        // SettingsStatusChangeListener.
        mListener = (SettingsStatusChangeListener) mContext;
    }

    @Override
    public NotificationAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType only returns 0, 1 or 3, so the else branch inflates the news layout for
        // type 3.
        if (viewType == 0) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_notification, parent, false);
            return new NotificationAdapter.Viewholder(v1, viewType);
        } else if (viewType == 1) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_notification_title, parent, false);
            return new NotificationAdapter.Viewholder(v1, viewType);
        } else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_notification_news, parent, false);
            return new NotificationAdapter.Viewholder(v1, viewType);
        }

    }

    @Override
    public void onBindViewHolder(NotificationAdapter.Viewholder viewholder, int position) {
        TextView txtTitle = viewholder.txtTitle;
        Switch switchBtn = viewholder.mSwitch;
        View devider = viewholder.mDevider;
        // An empty menu name hides both the switch and the divider, whatever the position. This is
        // checked first, so it also wins at position 2. Position 2 itself hides only the switch
        // and leaves the divider as the layout or an earlier bind set it.
        if (newsCategoryArray.get(position).getMenuName().equalsIgnoreCase("")) {
            switchBtn.setVisibility(View.GONE);
            devider.setVisibility(View.GONE);
        } else if (position == 2) {
            switchBtn.setVisibility(View.GONE);
        } else {
            switchBtn.setVisibility(View.VISIBLE);
            devider.setVisibility(View.VISIBLE);
        }

        txtTitle.setText(Html.fromHtml(newsCategoryArray.get(position).getMenuName()));
        // Shows the category's stored status on the switch.
        switchBtn.setChecked(newsCategoryArray.get(position).getCategoryStatus());

    }

    @Override
    public int getItemCount() {
        return newsCategoryArray.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to type 0 and position 2 to type 1. Every position from 3 on maps
        // to 3.
        if (position < 2) {
            return 0;
        } else if (position == 2) {
            return 1;
        } else {
            return 3;
        }
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private View itemView;
        private Switch mSwitch;
        private View mDevider;

        public Viewholder(View itemView, int viewType) {
            super(itemView);
            // All three layouts must contain these IDs, because the switch listener is attached
            // for every view type.
            txtTitle = itemView.findViewById(R.id.nav_title);
            mSwitch = itemView.findViewById(R.id.stitch_id);
            mDevider = itemView.findViewById(R.id.devider);
            mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Reports the position only while the holder is bound, so toggles during
                    // removal or before a layout pass are ignored.
                    final int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    mListener.OnStatusChangeListener(pos, checked);
                }
            });
        }


    }
}
