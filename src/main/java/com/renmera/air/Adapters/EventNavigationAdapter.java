/*
 * Shows event navigation menu items as rows, each with a title and a Glide-loaded icon, styled by
 * the item's selected flag. The list starts empty and is filled by refreshAdapter. setSelected
 * sets the flags so that at most one item is selected and then redraws every row. A tap on a row
 * calls the EventNavigation listener with the position stored in the row's tag, the item's menu
 * access value and null as the third argument.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renmera.air.Model.Events.EventNavigationMenuItems;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.EventNavigation;

import java.util.ArrayList;
import java.util.List;

public class EventNavigationAdapter extends RecyclerView.Adapter<EventNavigationAdapter.ViewHolder> {

    /**
     * refreshAdapter copies references into this adapter-owned list, so later changes to the
     * caller's list do not change the rows. The item objects themselves are shared, and
     * setSelected modifies them.
     */
    private List<EventNavigationMenuItems> navigationDatas = new ArrayList<>();
    private EventNavigation listener;
    private Context mContext;

    public EventNavigationAdapter(EventNavigation listener,Context mContext) {
        this.listener = listener;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EventNavigationMenuItems menuList = navigationDatas.get(position);

        holder.tvMenuName.setText(menuList.getPageTitle());
        Helper.getInstance().Log_debug("EventMenuIcon :",""+menuList.getIconURL());

        // The placeholder shows both while loading and after a failure. The listener only logs and
        // returns false, so Glide still sets the result or the error drawable on the icon.
        Glide.with(mContext)
                .load(menuList.getIconURL()).dontAnimate()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Helper.getInstance().Log_error("IMAGE_@Event","IMAGE ERROR "+e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Helper.getInstance().Log_debug("IMAGE_@Event","onResourceReady");
                        return false;
                    }
                })
                .into(holder.ivMenuIcon);
        // Both branches set the text color, the indicator and the background, so a recycled row
        // never keeps the selection styling of the row it showed before.
        if (menuList.isSelected()) {
            holder.tvMenuName.setTextColor(mContext.getResources()
                    .getColor(R.color.event_navigation_blue));
            holder.selectedView.setVisibility(View.VISIBLE);
            holder.rowRelative.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.light_gray));
        } else {
            holder.tvMenuName.setTextColor(mContext.getResources()
                    .getColor(R.color.eventTabColor));
            holder.selectedView.setVisibility(View.GONE);
            holder.rowRelative.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.white));
        }

        // The tag stores the position this row was last bound at; onClick parses it back into an
        // int.
        holder.itemView.setTag(position);


    }

    @Override
    public int getItemCount() {
        return navigationDatas.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, because the whole content may have changed.
     */
    public void refreshAdapter(ArrayList<EventNavigationMenuItems> navigationMenu) {
        navigationDatas.clear();
        navigationDatas.addAll(navigationMenu);
        notifyDataSetChanged();
    }

    /**
     * For example, pos 2 with four items sets item 2 to true and items 0, 1 and 3 to false. A pos
     * outside 0..size-1 leaves every item unselected.
     */
    public void setSelected(int pos) {
        for (int i = 0; i < navigationDatas.size(); i++) {
            EventNavigationMenuItems item = navigationDatas.get(i);
            item.setSelected(i == pos);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvMenuName)
        TextView tvMenuName;

        @BindView(R.id.ivMenuIcon)
        ImageView ivMenuIcon;
        @BindView(R.id.selected_view)
        View selectedView;
        @BindView(R.id.row_relative)
        RelativeLayout rowRelative;

        private ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and the holder itself handles the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The first argument comes from the tag set at bind time. The menu access is looked up
            // by the current adapter position. A click before the next layout pass has no position
            // and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onViewClick(Integer.parseInt(view.getTag().toString()), navigationDatas.get
                    (getAdapterPosition()).getMenuAccess(), null);
        }
    }
}
