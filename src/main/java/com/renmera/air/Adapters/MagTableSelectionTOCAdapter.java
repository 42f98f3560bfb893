/*
 * Feeds a RecyclerView of magazine table-of-contents rows from a list of Category_TOC entries,
 * where each entry's own view type picks one of five row layouts. Binding writes each category
 * name, parsed as HTML, into the row's title view. Clicks go back to the hosting Context, which
 * must implement OnArticleclickListener. Header rows report their position with the lock status of
 * the category's first article, and every other row reports its position with an empty string. A
 * helper can also request a banner on a PublisherAdView, but only when the device is online.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmera.air.Model.Magazine.Content.Article;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;

import java.util.ArrayList;

public class MagTableSelectionTOCAdapter extends RecyclerView.Adapter<MagTableSelectionTOCAdapter.TOCHolder>{

    private Context mContext;
    private OnArticleclickListener mOnTOCclickListener;
    private ArrayList<Category_TOC> magazineCategoryList;
    private ArrayList<Article> magazineArticleList;
    /**
     * These are the five view-type codes. getItemViewType returns each category's getView_type()
     * unchanged, so the model must carry one of these values for a layout to match.
     */
    private final int FULL_CONTENT = 101;
    private final int LOCK_N_CATEGORY = 201;
    private final int CATEGORY = 301;
    private final int CATEGORY_RED = 501;
    private final int EMPTY = 401;
    int selectedPosition = 0 ;//tmp variable
    public MagTableSelectionTOCAdapter(ArrayList<Category_TOC> magazineCategoryList, Context mContext){
        this.magazineCategoryList = magazineCategoryList;
        this.magazineArticleList = magazineArticleList;
        this.mContext =mContext;
        // The cast runs at construction, so a Context that does not implement
        // OnArticleclickListener fails here with a ClassCastException rather than at the first
        // click.
        this.mOnTOCclickListener = (OnArticleclickListener)mContext;
    }

    @Override
    public TOCHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each code maps to its own layout. A code outside the five cases leaves the switch, and
        // the method returns null.
        switch (viewType) {
            case FULL_CONTENT:
                 view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_table_mag_header_toc, parent, false);
                return new TOCHolder(view, viewType);
            case LOCK_N_CATEGORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_sel_toc_fullcontent, parent, false);
                return new TOCHolder(view, viewType);
            case CATEGORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_table_sel_toc_category, parent, false);
                return new TOCHolder(view, viewType);
            case CATEGORY_RED:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_table_sel_toc_category_red, parent, false);
                return new TOCHolder(view, viewType);
            case EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_empty, parent, false);
                return new TOCHolder(view, viewType);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(final TOCHolder holder, final int position) {

        String cat =magazineCategoryList.get(position).getCatgory();
        // Html.fromHtml turns markup in the category name into styled text, so tags show as
        // formatting instead of as literal characters.
        holder.mCategoryTitle.setText(Html.fromHtml(cat));
        // Only positions other than 1 are forced visible. Row 1 keeps whatever visibility its
        // layout or a recycled holder already has.
        if(position != 1 ){
            holder.mCategoryTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return magazineCategoryList.get(position).getView_type();
    }

    @Override
    public int getItemCount() {
        return magazineCategoryList.size();
    }

    public class TOCHolder extends RecyclerView.ViewHolder{

        private TextView mTitleHeaderTxt, mTitleContenadtTxt, mCategoryTitle;
        private RelativeLayout contentBaseLayout, cat_base_layout;
        private ImageView mLoackImage, playImg, mTOCImage;
        private PublisherAdView mAdView;
        private int selectedPosition = 0 ;//tmp variable

        public TOCHolder(View itemView, int item_type) {
            super(itemView);

            // This view is looked up for every row type because onBindViewHolder writes to it at
            // every position. A layout without R.id.txt_category would throw a
            // NullPointerException at bind.
            mCategoryTitle = itemView.findViewById(R.id.txt_category);
            cat_base_layout = itemView.findViewById(R.id.cat_base_layout);

            // Header rows attach their click to content_root_layout, and all other types attach
            // theirs to cat_base_layout, so each non-header layout needs that id for the listener
            // to attach.
            switch (item_type) {
                case FULL_CONTENT:
                    mTitleHeaderTxt = itemView.findViewById(R.id.content_row_title);
                    mTOCImage = itemView.findViewById(R.id.header_row_image);
                    mLoackImage = itemView.findViewById(R.id.content_row_readimage);
                    playImg = itemView.findViewById(R.id.play_img);
                    contentBaseLayout = itemView.findViewById(R.id.content_root_layout);
                    mAdView = itemView.findViewById(R.id.ad_view); //ads

                    contentBaseLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getAdapterPosition is read at click time, so the reported index
                            // stays correct after items move. NO_POSITION means the holder is
                            // being removed, and the click is dropped.
                            int pos = getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION || magazineCategoryList.get(pos).getArticles().isEmpty()) return;
                            // A category with no articles is ignored; otherwise the first article's
                            // lock status is what gets reported.
                            String isshow = magazineCategoryList.get(pos).getArticles().get(0).getLockStatus();
                            mOnTOCclickListener.onEditorsPic_item_ClickListener(pos, isshow);
                        }
                    });
                    break;
                // Covers the LOCK_N_CATEGORY, CATEGORY, CATEGORY_RED and EMPTY rows, which all
                // report through the category callback with an empty string.
                default:
                    cat_base_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                    mOnTOCclickListener.onEditorsPic_category_lickListener(getAdapterPosition(), "");
                                }
                    });
                    break;

                }
            }
    }
    /**
     * Requests a banner only when Helper reports a connection, and hides the view otherwise. Any
     * exception, such as a null view, is printed and swallowed.
     */
    private void loadAd(PublisherAdView adView)
    {
        try {

            if(Helper.isConnected(mContext)) {
                adView.setVisibility(View.VISIBLE);
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
            else{
                adView.setVisibility(View.GONE);
            }

            // The listener is attached after loadAd has been called. It only forwards onAdLoaded
            // to the default behaviour.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
