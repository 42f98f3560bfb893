/*
 * Shows event navigation items as tabs, each with a title and a Glide-loaded icon. The highlighted
 * tab is tracked by the adapter's own selectedPosition, and the items' selected flags decide only
 * each tab's background. refreshAdapter replaces the items, and setSelected sets those flags.
 * Tapping a tab reports its tag position, the item's menu access and the tapped view to the
 * EventNavigation listener, then moves selectedPosition to the tapped tab and redraws all tabs.
 * With fewer than six items, each tab's width is set to an equal share of the screen width.
 */
package com.renmera.air.Adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class EventNavigationTabsAdapter extends RecyclerView.Adapter<EventNavigationTabsAdapter.ViewHolder> {

    private List<EventNavigationMenuItems> navigationDatas = new ArrayList<>();
    private EventNavigation listener;
    private Context mContext;
    /**
     * Starts at 0, so the first tab is highlighted until a tap moves it. setSelected never changes
     * this field.
     */
    private int selectedPosition = 0;

    public EventNavigationTabsAdapter(EventNavigation listener, Context mContext) {
        this.listener = listener;
        this.mContext = mContext;
    }

    @Override
    public EventNavigationTabsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_tabs_item_navigation, parent, false);
        return new EventNavigationTabsAdapter.ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final EventNavigationTabsAdapter.ViewHolder holder, final int position) {
        EventNavigationMenuItems menuList = navigationDatas.get(position);
        // The title is split on single spaces and the words are joined with the line separator;
        // for example, "Event Schedule" becomes "Event", a line break, then "Schedule". The joined
        // string only goes to the log, and the TextView receives the title unchanged.
        String[] splits = menuList.getPageTitle().split(" ");
        String menuString = "";
        for(String x: splits ){
            if(!menuString.isEmpty()){
                menuString += System.getProperty("line.separator") +x;
            }else{
                menuString = x;
            }

        }
        Log.d("menuString",menuString);
        holder.tvMenuName.setText(menuList.getPageTitle());
        Helper.getInstance().Log_debug("EventMenuIcon :",""+menuList.getIconURL());

        // Failures fall back to the placeholder as the error drawable. The listener only logs and
        // returns false, so Glide's normal handling still applies.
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

            // Highlighting follows selectedPosition, not menuList.isSelected(). Both branches set
            // the color and the indicator, so recycled tabs are restyled completely.
            if (position == selectedPosition) {
                Log.d("selectedPosition",Integer.toString(selectedPosition));
                holder.tvMenuName.setTextColor(mContext.getResources()
                        .getColor(R.color.event_navigation_blue));
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                Log.d("position",Integer.toString(position));
                holder.tvMenuName.setTextColor(mContext.getResources()
                        .getColor(R.color.eventTabColor));
                holder.selectedView.setVisibility(View.GONE);
            }

        // The listener captures the bound position. Every tap ends in notifyDataSetChanged, so all
        // tabs are rebound and get listeners with current positions.
        holder.rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onViewClick(Integer.parseInt(view.getTag().toString()), navigationDatas.get
                        (position).getMenuAccess(), view);
                // The listener is called before selectedPosition changes, so the callback still
                // sees the old highlighted tab. The full redraw then moves the highlight.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // Get the screen width in pixels
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The cast above requires mContext to be an Activity; any other Context throws
        // ClassCastException here.
        int width = displaymetrics.widthPixels;
        // With fewer than six tabs, share the screen width equally among them
        if (navigationDatas.size()<6) {
            // For example, a 1080-pixel-wide screen with 4 items gives each tab 270 pixels. The
            // list is never empty during a bind, so the division is safe. With six or more items,
            // the width from the layout stays.
            holder.rootLinear.getLayoutParams().width = width/navigationDatas.size();
        }
        // Phones and tablets get the same handling: a light gray background for items whose
        // selected flag is set, transparent otherwise, and the position stored as the item view's
        // tag.
        if (!Helper.isTablet(mContext)) {
            holder.itemView.setBackgroundResource(menuList.isSelected() ?
                    R.color.light_gray : android.R.color.transparent);
            holder.itemView.setTag(position);
        }
        else {
            holder.itemView.setBackgroundResource(menuList.isSelected() ?
                    R.color.light_gray : android.R.color.transparent);
            holder.itemView.setTag(position);
        }


    }

    @Override
    public int getItemCount() {
        return navigationDatas.size();
    }

    /**
     * The items are copied into the adapter's own list and every tab is rebound. selectedPosition
     * is kept, so it may point past the end of a shorter list.
     */
    public void refreshAdapter(ArrayList<EventNavigationMenuItems> navigationMenu) {
        navigationDatas.clear();
        navigationDatas.addAll(navigationMenu);
        notifyDataSetChanged();
    }

    /**
     * Sets exactly the item at pos as selected; an out-of-range pos clears all flags. The flags
     * change backgrounds only; the highlighted tab stays where selectedPosition points.
     */
    public void setSelected(int pos) {
        for (int i = 0; i < navigationDatas.size(); i++) {
            EventNavigationMenuItems item = navigationDatas.get(i);
            item.setSelected(i == pos);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMenuName)
        TextView tvMenuName;

        @BindView(R.id.ivMenuIcon)
        ImageView ivMenuIcon;
        @BindView(R.id.root_linear)
        LinearLayout rootLinear;
        @BindView(R.id.selected_view)
        View selectedView;

        private ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
