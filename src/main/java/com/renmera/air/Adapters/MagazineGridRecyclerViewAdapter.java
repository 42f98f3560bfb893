/*
 * Builds the magazine grid: a vertical RecyclerView of sections, each row showing the section
 * title over a horizontal list of its articles rendered by MagazineGridSectionListAdapter. Every
 * third row also carries a MoPub banner sized to the screen width, using three ad unit ids in
 * turn. A recycled row's old banner is removed and destroyed before the row is rebound, so a
 * reused holder does not keep it. Through StickyRecyclerHeadersAdapter, the adapter also supplies
 * sticky headers keyed by each section's numeric category id and titled with its section name.
 */
package com.renmera.air.Adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.MagazineGridSectionData;
import com.renmera.air.R;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersAdapter;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class MagazineGridRecyclerViewAdapter extends RecyclerView.Adapter<MagazineGridRecyclerViewAdapter.ItemRowHolder> implements StickyRecyclerHeadersAdapter<MagazineGridRecyclerViewAdapter.HeaderHolder> {

    private ArrayList<MagazineGridSectionData> dataList;
    private Context mContext;

    private int adIndexPosition=0;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to read the display width
     * for ad rows.
     */
    public MagazineGridRecyclerViewAdapter(Context context, ArrayList<MagazineGridSectionData> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }


    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.magazine_grid_list_item, null);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, final int i) {


        final String sectionName = dataList.get(i).getMagazineSectionTitle();

        ArrayList<ArticlesItem> singleSectionItems = dataList.get(i).getAllTopicInSection();
        holder.magazineTitle.setText(sectionName);

        // A new inner adapter and LayoutManager are created on every bind, so the horizontal list
        // always shows the current section's items.
        MagazineGridSectionListAdapter itemListDataAdapter = new MagazineGridSectionListAdapter(mContext, singleSectionItems);

        holder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.recycler_view_list.setAdapter(itemListDataAdapter);  //item


        // One-based row number, used to pick which rows get an ad.
        int pos = i+1;

        // A recycled holder may still carry a banner from an earlier row. The loop climbs from the
        // banner to the child directly under adLayout, removes that child, and destroys the
        // MoPubView so its resources are released before the holder is reused.
        if (holder.mAdView != null) {
            View adChild = holder.mAdView;
            while (adChild.getParent() != holder.adLayout) adChild = (View) adChild.getParent();
            holder.adLayout.removeView(adChild);
            holder.mAdView.destroy();
            holder.mAdView = null;
        }

        /***********Ad rendering ************/
        if(pos % 3 == 0 && i != 0){ //ad is on 3rd position in recycler
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // The default display's width in pixels is applied to the ad root so the banner spans
            // the screen.
            final int deviceWidth = displaymetrics.widthPixels;

            // The container is shown before the banner loads and is hidden again only if loading
            // fails.
            holder.adLayout.setVisibility(View.VISIBLE);
            View view =null;

            // Rotates ad units across ad rows. Index 2 gives pos 3, and 3/3 % 3 = 1 selects the
            // second unit. Index 5 gives pos 6, which yields 2 and the third unit. Index 8 gives
            // pos 9, where 3 % 3 = 0 selects the first unit, and the cycle repeats.
            int chanceofadtoshow = (pos / 3) % 3;

            if(chanceofadtoshow == 0){

                view = LayoutInflater.from(mContext).inflate(R.layout.mag_grid_ad, null);
                holder.adLayout.addView(view);
                holder.adRelative = view.findViewById(R.id.ad_rootView_relative);
                holder.adRelative.getLayoutParams().width = deviceWidth;

                (holder).mAdView = view.findViewById(R.id.ad_view_tab);
                (holder).mAdView.setAdUnitId(mContext.getResources().getString(R.string.air_news_home_ad1));
                (holder).mAdView.loadAd();

            }else if(chanceofadtoshow == 1){

                view = LayoutInflater.from(mContext).inflate(R.layout.mag_grid_ad, null);
                holder.adLayout.addView(view);
                holder.adRelative = view.findViewById(R.id.ad_rootView_relative);
                holder.adRelative.getLayoutParams().width = deviceWidth;

                (holder).mAdView= view.findViewById(R.id.ad_view_tab);
                (holder).mAdView.setAdUnitId(mContext.getResources().getString(R.string.air_news_home_ad2));
                (holder).mAdView.loadAd();

            }else if(chanceofadtoshow ==2){

                view = LayoutInflater.from(mContext).inflate(R.layout.mag_grid_ad, null);
                holder.adLayout.addView(view);

                holder.adRelative = view.findViewById(R.id.ad_rootView_relative);
                holder.adRelative.getLayoutParams().width = deviceWidth;

                (holder).mAdView = view.findViewById(R.id.ad_view_tab);
                (holder).mAdView.setAdUnitId(mContext.getResources().getString(R.string.air_news_home_ad3));
                (holder).mAdView.loadAd();

                //reseting counter
                adIndexPosition = 0 ;

            }

            (holder).mAdView.setBannerAdListener(new MoPubView.BannerAdListener()
            {
                @Override
                public void onBannerLoaded(MoPubView banner)
                {
                    try {
                        holder.adLayout.setVisibility(View.VISIBLE);

                        //Logging
                        Log.d("MoPubAdViewGrid", "Banner success");
                    } catch (Exception e) {
                        Log.d("MoPubAdViewGrid", "Error loading banner add to container");
                    }
                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode)
                {
                    Log.d("MoPubAdViewGrid", "Banner failed");
                    holder.adLayout.setVisibility(View.GONE);

                }

                @Override
                public void onBannerClicked(MoPubView banner)
                {
                    Log.d("MoPubAdViewGrid", "Banner clicked");
                }

                @Override
                public void onBannerExpanded(MoPubView banner)
                {
                    Log.d("MoPubAdViewGrid", "Banner expanded");
                }

                @Override
                public void onBannerCollapsed(MoPubView banner)
                {
                    Log.d("MoPubAdViewGrid", "Banner collapsed");
                }
            });

            //increment Grid Ad Index
            adIndexPosition++;

        }
        else{
            holder.adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView magazineTitle;
        protected RecyclerView recycler_view_list;
        protected RelativeLayout adRelative;
        protected MoPubView mAdView;
        protected RelativeLayout adLayout;

        public ItemRowHolder(View view) {
            super(view);

            this.magazineTitle = view.findViewById(R.id.magazine_content_title);
            this.recycler_view_list = view.findViewById(R.id.recycler_view_list);
            this.adLayout=view.findViewById(R.id.ad_rootView_relative);

        }

    }


    /****************sticky header**************************/

    @Override
    public long getHeaderId(int position) {
        // The section's category id is parsed as a long, so a null or non-numeric id throws a
        // NumberFormatException here.
        return Long.parseLong(dataList.get(position).getCategoryId());
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_toc_detail, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // The header at a position shows the section title of the row at that same position.
        holder.headerTitle.setText(dataList.get(position).getMagazineSectionTitle());
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_event_title);
        }
    }
}
