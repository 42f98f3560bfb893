/*
 * Builds the navigation drawer list, where each NavDrawerItem's own view type code chooses the row
 * layout and decides which child views and click handler its holder wires up. Row kinds are a
 * header, a search bar, plain entries, settings and font-size entries, expandable news parents,
 * and news children. Clicks go back to the hosting context, which must implement
 * OnNavigationMenuClickListener. News parents report their expanded flag and position to
 * onNavigationMunuClickListener, while plain, settings and child rows report only their position
 * to onNavigationMenuChildClickListener. The adapter never changes the list itself; it only
 * renders the items and highlights the current one.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Model.NavDrawerItem;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.OnNavigationMenuClickListener;

import java.util.ArrayList;

public class NawDrawerAdapter extends RecyclerView.Adapter<NawDrawerAdapter.AppViewHolder> {
    ArrayList<NavDrawerItem> mNavList;
    Context mContext;
    private OnNavigationMenuClickListener mMenuClickListener;
    /**
     * These codes must match the values NavDrawerItem.getViewType returns, because getItemViewType
     * passes them straight to onCreateViewHolder.
     */
    final int TYPE_HEADER = 0;
    final int TYPE_CONTENT = 1;
    final int TYPE_CONTENT_NEWS = 100;
    final int TYPE_CONTENT_NEWS_CHILD = 101;

    final int TYPE_CONTENT_SETTINGS = 3;  // Settings item in Drawer

    final int TYPE_CONTENT_SETTINGS_FONT_CHANGE = 6;  // Font change text resize
    final int TYPE_CONTENT_SEARCH = 4;

    public NawDrawerAdapter(Context context, ArrayList<NavDrawerItem> mNavList) {
        this.mContext = context;
        this.mNavList = mNavList;
        // The context is cast at construction, so one that does not implement
        // OnNavigationMenuClickListener fails here with a ClassCastException. Both listener fields
        // then refer to that same context.
        mMenuClickListener = (OnNavigationMenuClickListener) mContext;
        mChildItemclickListener = mMenuClickListener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;

        if (i == TYPE_CONTENT) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rootview_drawer_item, viewGroup, false);
            return new AppViewHolder(view, 1);
        } else if (i == TYPE_CONTENT_NEWS) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rootview_drawer_item, viewGroup, false);
            return new AppViewHolder(view, 100);
        } else if (i == TYPE_HEADER) {

            // Header and search holders get types 0 and 4, for which the holder constructor finds
            // no views and sets no click handler.
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.header_nav_drawer, viewGroup, false);
            return new AppViewHolder(view, 0);
        } else if (i == TYPE_CONTENT_SETTINGS) {

            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rootview_drawer_settings_item, viewGroup, false);
            return new AppViewHolder(view, 3);
        } else if (i == TYPE_CONTENT_SETTINGS_FONT_CHANGE) {


            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rootview_drawer_settings_item_font_change, viewGroup, false);
            // The font-change layout is given holder type 3, so its holder finds the settings
            // views and uses the settings click handler.
            return new AppViewHolder(view, 3);


        } else if (i == TYPE_CONTENT_NEWS_CHILD) {

            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rootview_drawer_child_item, viewGroup, false);
            return new AppViewHolder(view, 101);
        } else if (i == TYPE_CONTENT_SEARCH) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rootview_drawer_search_bar, viewGroup, false);
            return new AppViewHolder(view, 4);
        }
        // Reached for any code other than the seven handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        final TextView navsettingTitle = viewHolder.navSettingTitle;
        final ImageView navsettingIcon = viewHolder.navSettingIcon;
        final TextView navtitle = viewHolder.navTitle;
        final ImageView navIcon = viewHolder.navIcon;
        final TextView navnewsChild = viewHolder.navnewsChild;

        // Settings and font-change rows share the settings title view. The current item is drawn
        // in colorAccent and every other item in black, so a recycled row never keeps an old
        // highlight. Header and search rows match no branch and bind nothing.
        if (mNavList.get(position).getViewType() == TYPE_CONTENT_SETTINGS
                || mNavList.get(position).getViewType() == TYPE_CONTENT_SETTINGS_FONT_CHANGE) {
            navsettingTitle.setText(mNavList.get(position).getTitle());
            if (mNavList.get(position).isCurrentItem()) {
                navsettingTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else {
                navsettingTitle.setTextColor(Color.BLACK);
            }
        } else if (mNavList.get(position).getViewType() == TYPE_CONTENT) {
            navtitle.setText(mNavList.get(position).getTitle());
        } else if (mNavList.get(position).getViewType() == TYPE_CONTENT_NEWS) {

            navtitle.setText(mNavList.get(position).getTitle());

        } else if (mNavList.get(position).getViewType() == TYPE_CONTENT_NEWS_CHILD) {

            // News children follow the same highlight rule as settings rows, but on the child
            // title view.
            if (mNavList.get(position).isCurrentItem()) {
                navnewsChild.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else {
                navnewsChild.setTextColor(Color.BLACK);
            }
            navnewsChild.setText(mNavList.get(position).getTitle());

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own code, which onCreateViewHolder maps to a layout and holder type.
        return mNavList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mNavList.size();
    }

    /**
     * Set in the constructor to the same context as mMenuClickListener; plain, settings and news
     * child clicks go through this reference.
     */
    private OnNavigationMenuClickListener mChildItemclickListener;

    public class AppViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root_layout, root_settings_layout;
        RelativeLayout root_layout_news_child;
        TextView navTitle;
        ImageView navIcon;
        TextView navSettingTitle;
        ImageView navSettingIcon;
        View view_red;

        //Sub item
        TextView navnewsChild;

        /**
         * Finds views and attaches a click handler only for types 1, 100, 3 and 101; font-change
         * rows arrive here as type 3.
         */
        public AppViewHolder(View view, int viewType) {
            super(view);

            if (viewType == TYPE_CONTENT) {
                navTitle = view.findViewById(R.id.nav_title);
                navIcon = view.findViewById(R.id.nav_icon);
                root_layout = view.findViewById(R.id.baseLayout);
                view_red = view.findViewById(R.id.view_side_color);

                root_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The type is checked again at click time, so a click dispatches only
                        // while the item at that position is still a plain entry.
                        int position = getPosition();
                        if (mNavList.get(position).getViewType() == TYPE_CONTENT) {
                            mChildItemclickListener.onNavigationMenuChildClickListener(
                                    position
                            );

                        }

                    }
                });
            } else if (viewType == TYPE_CONTENT_NEWS) {
                navTitle = view.findViewById(R.id.nav_title);
                navIcon = view.findViewById(R.id.nav_icon);
                root_layout = view.findViewById(R.id.baseLayout);
                view_red = view.findViewById(R.id.view_side_color);

                View.OnClickListener mListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        // NO_POSITION means the holder currently has no valid adapter position,
                        // for example while the list is being updated, so the click is dropped.
                        int adapterposition = getAdapterPosition();
                        if (adapterposition == RecyclerView.NO_POSITION) {
                            return;
                        }

                        if (mNavList.get(adapterposition).getViewType() == TYPE_CONTENT_NEWS) {
                            // Both branches hide the side colour bar and copy the item's current
                            // isExpanded value into the static expanded field before reporting it
                            // with the position. For example, clicking a news item whose
                            // isExpanded is true sends (true, position).
                            if (mNavList.get(adapterposition).isExpanded()) {
                                view_red.setVisibility(View.GONE);
                                expanded = true;
                                mMenuClickListener.onNavigationMunuClickListener(
                                        expanded, adapterposition
                                );
                            } else {
                                view_red.setVisibility(View.GONE);
                                expanded = false;
                                mMenuClickListener.onNavigationMunuClickListener(
                                        expanded, adapterposition
                                );
                            }
                        }
                    }
                };
                root_layout.setOnClickListener(mListener);
            } else if (viewType == TYPE_CONTENT_SETTINGS
                    || viewType == TYPE_CONTENT_SETTINGS_FONT_CHANGE) {
                navSettingTitle = view.findViewById(R.id.nav_setting_title);
                navSettingIcon = view.findViewById(R.id.nav_setting_icon);
                root_settings_layout = view.findViewById(R.id.baseSettingsLayout);
                root_settings_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getPosition();

                        if (mNavList.get(position).getViewType() == TYPE_CONTENT_SETTINGS
                                || mNavList.get(position).getViewType() == TYPE_CONTENT_SETTINGS_FONT_CHANGE) {
                            mChildItemclickListener.onNavigationMenuChildClickListener(
                                    position
                            );
                        }
                    }
                });

            } else if (viewType == TYPE_CONTENT_NEWS_CHILD) {
                navnewsChild = view.findViewById(R.id.nav_child_title);
                root_layout_news_child = view.findViewById(R.id.baseLaout_news_child);
                root_layout_news_child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Child rows dispatch their position without rechecking the item's type.
                        int position = getPosition();
                        mChildItemclickListener.onNavigationMenuChildClickListener(
                                position
                        );
                    }
                });
            }
        }

        boolean isClicked = false;


    }

    /**
     * Static, so every adapter instance shares one value, which holds whatever the last news
     * parent click reported.
     */
    public static boolean expanded;

}
