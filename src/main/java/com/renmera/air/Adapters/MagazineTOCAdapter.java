/*
 * Shows a magazine's table of contents in a RecyclerView, with sticky category headers, from a
 * single list of ArticlesItem rows. Each row's viewtype code picks either an article card or one
 * of three banner ad layouts. onCreateViewHolder and TOCHolder find only the views that layout
 * has, and onBindViewHolder fills them by the same code. Headers are grouped by each row's
 * category id and titled with its category description. Article taps go back to the hosting
 * Context through OnArticleclickListener, using the row's position in the same list.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.Content.Category;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersAdapter;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

/**
 * One adapter serves both the row views and the sticky header views, so every callback indexes the
 * same magazineArticleList by adapter position.
 */
public class MagazineTOCAdapter extends RecyclerView.Adapter<MagazineTOCAdapter.TOCHolder> implements StickyRecyclerHeadersAdapter<MagazineTOCAdapter.HeaderHolder> {

    private ArrayList<Category> magazineCategoryList;
    /**
     * Backs every row, view type, header id, header title and click lookup, so its order is the
     * on-screen order.
     */
    private ArrayList<ArticlesItem> magazineArticleList;
    private Context mContext;
    private OnArticleclickListener mOnTOCclickListener;
    private AccessPreference mAccessPreference;
    /**
     * Passed to each HeaderHolder when it is created; nothing in this adapter changes it from
     * zero.
     */
    private int TYPE = 0;
    private int CHECK_AD = 0;
    /**
     * View-type codes that each ArticlesItem's getViewtype must return; getItemViewType passes
     * them straight to onCreateViewHolder, whose switch matches only these four.
     */
    private final int CATEGORY = 301;
    private final int TYPE_ONE_AD = 401;
    private final int TYPE_TWO_AD = 501;
    private final int TYPE_THREE_AD = 601;

    public MagazineTOCAdapter(ArrayList<ArticlesItem> magazineArticleList, Context mContext) {
        this.magazineCategoryList = magazineCategoryList;
        this.magazineArticleList = magazineArticleList;
        this.mContext = mContext;
        // The cast throws ClassCastException at construction unless the given Context implements
        // OnArticleclickListener, so the host that receives clicks must also be the Context passed
        // here.
        mOnTOCclickListener = (OnArticleclickListener) mContext;
        mAccessPreference = new AccessPreference(mContext);

    }

    /**
     * Each view type inflates its own layout, and the holder is told the type so it binds only the
     * views that layout contains.
     */
    @Override
    public TOCHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            switch (viewType){
                case CATEGORY:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.rootview_magazine_toc_details, parent, false);
                    return new TOCHolder(v,viewType);
                case TYPE_ONE_AD:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.rootview_toc_ad_one, parent, false);
                    return new TOCHolder(v,viewType);
                case TYPE_TWO_AD:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.rootview_toc_ad_two, parent, false);
                    return new TOCHolder(v,viewType);
                case TYPE_THREE_AD:
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.rootview_toc_ad_three, parent, false);
                    return new TOCHolder(v,viewType);
                default: return null;
            }
    }


    @Override
    public void onBindViewHolder(final TOCHolder holder, final int position) {

        // Article rows; the ad branch below handles the three ad codes.
        if(magazineArticleList.get(position).getViewtype()==CATEGORY) {

            magazineArticleList.get(position).getCategoryDescription();
            // A sub-category of "none", in any letter case, hides the category label on both card
            // variants; any other value is shown as HTML on both.
            if(magazineArticleList.get(position).getSubCategory().equalsIgnoreCase("none")){

                holder.catRow.setVisibility(View.GONE);
                holder.emptyCatRow.setVisibility(View.GONE);
            }else {
                holder.catRow.setVisibility(View.VISIBLE);
                holder.emptyCatRow.setVisibility(View.VISIBLE);
                holder.catRow.setText(Html.fromHtml(magazineArticleList.get(position).getSubCategory()));
                holder.emptyCatRow.setText(Html.fromHtml(magazineArticleList.get(position).getSubCategory()));
            }
            // Title is written to both the image card and the text-only card, so it appears
            // whichever card ends up visible; only the text-only card also gets the first
            // paragraph.
            holder.titleRow.setText(Html.fromHtml(magazineArticleList.get(position).getArticleTitle()));
            holder.emptyTitleRow.setText(Html.fromHtml(magazineArticleList.get(position).getArticleTitle()));
            holder.emptyDescriptionRow.setText(Html.fromHtml(magazineArticleList.get(position).getArticleFirstPara()));
            // A video URL takes precedence over an image path; when both are empty, the row falls
            // back to the text-only card.
            if (!magazineArticleList.get(position).getVideoUrl().isEmpty()) {
                holder.playImg.setVisibility(View.VISIBLE);

                final String thumbnailUrl = "https://img.youtube.com/vi/" + Helper.getInstance().filterVideoId(magazineArticleList.get(position).getVideoUrl()) + "/mqdefault.jpg";
                // Tags the image view with the URL it now expects, because holders are recycled
                // and a slower load started for an earlier row may finish after this bind.
                holder.mTOCImage.setTag(thumbnailUrl);
                Glide.with(mContext)
                        .load(thumbnailUrl)
                        .asBitmap()
                        .placeholder(R.drawable.placeholder)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Drops a bitmap whose URL no longer matches the view's tag, so a
                                // recycled row never shows another article's image.
                                if (!thumbnailUrl.equals(holder.mTOCImage.getTag())) {
                                    return;
                                }
                                // A measure spec of 0 is UNSPECIFIED, so this yields the view's
                                // own desired width rather than its laid-out width.
                                holder.mTOCImage.measure(0, 0);
                                int newWidth = holder.mTOCImage.getMeasuredWidth();
                                int width = resource.getWidth();
                                // Scale to the image view's width, keeping the aspect ratio
                                if (width > 0) {
                                    // Multiplying before dividing keeps precision: a 320x180
                                    // bitmap with newWidth 640 gives 180 * 640 / 320 = 360.
                                    int newHeight = (resource.getHeight()) * newWidth / width;
                                    resource = Bitmap.createScaledBitmap(
                                            resource, newWidth, newHeight, false);
                                } else {
                                    Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                }
                                holder.mTOCImage.setImageBitmap(resource);
                            }
                        });

                // Shows the image card and hides the text-only card; the same three settings
                // follow the image-path branch.
                holder.titleLinear.setVisibility(View.VISIBLE);
                holder.emptyCardView.setVisibility(View.GONE);
                holder.imageCardView.setVisibility(View.VISIBLE);


            }else if(!magazineArticleList.get(position).getImagePath().isEmpty()){
                // Clears the play icon, which a recycled holder may still show from an earlier
                // video row.
                holder.playImg.setVisibility(View.GONE);
                final String imagePath = magazineArticleList.get(position).getImagePath();
                holder.mTOCImage.setTag(imagePath);
                Glide.with(mContext)
                        .load(magazineArticleList.get(position).getImagePath())
                        .asBitmap()
                        .placeholder(R.drawable.placeholder)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Same stale-load check as for video thumbnails, keyed on the
                                // image path.
                                if (!imagePath.equals(holder.mTOCImage.getTag())) {
                                    return;
                                }
                                holder.mTOCImage.measure(0, 0);
                                int newWidth = holder.mTOCImage.getMeasuredWidth();
                                int width = resource.getWidth();
                                // Scale to the image view's width, keeping the aspect ratio
                                if (width > 0) {
                                    // Same aspect-preserving scale as above: a 600x400 image into
                                    // a 300-wide view becomes 300x200.
                                    int newHeight = (resource.getHeight()) * newWidth / width;
                                    resource = Bitmap.createScaledBitmap(
                                            resource, newWidth, newHeight, false);
                                } else {
                                    Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                }
                                holder.mTOCImage.setImageBitmap(resource);
                            }
                        });
                holder.titleLinear.setVisibility(View.VISIBLE);
                holder.emptyCardView.setVisibility(View.GONE);
                holder.imageCardView.setVisibility(View.VISIBLE);
            } else {
                // Clearing the tag makes any pending load from this holder's previous row fail its
                // tag check and be ignored.
                holder.mTOCImage.setTag(null);
                holder.titleLinear.setVisibility(View.GONE);
                holder.emptyCardView.setVisibility(View.VISIBLE);
                holder.imageCardView.setVisibility(View.GONE);
            }

        } else if(magazineArticleList.get(position).getViewtype()==TYPE_ONE_AD ||
                magazineArticleList.get(position).getViewtype()==TYPE_TWO_AD ||
                magazineArticleList.get(position).getViewtype()==TYPE_THREE_AD){
            // Each ad type loads its own ad unit id from string resources, so the three ad codes
            // map one-to-one to three units.
            if(magazineArticleList.get(position).getViewtype()==TYPE_ONE_AD){
                Log.d("AdView","TYPE_ONE");
                holder.mAdView.setAdUnitId(mContext.getString(R.string.air_mag_home_ad1));
                holder.mAdView.loadAd();
            }else if(magazineArticleList.get(position).getViewtype()==TYPE_TWO_AD){
                Log.d("AdView","TYPE_TWO");
                holder.mAdView.setAdUnitId(mContext.getString(R.string.air_mag_home_ad2));
                holder.mAdView.loadAd();
            } else if(magazineArticleList.get(position).getViewtype()==TYPE_THREE_AD){
                Log.d("AdView","TYPE_THREE");
                holder.mAdView.setAdUnitId(mContext.getString(R.string.air_mag_home_ad3));
                holder.mAdView.loadAd();
            }
                // Set again on every bind, replacing the holder's earlier listener; adLayout is
                // made visible only when a banner loads, and a failure only logs, leaving the
                // layout's visibility unchanged.
                holder.mAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        try {
                            //Success!
                            holder.adLayout.setVisibility(View.VISIBLE);
                        }
                        catch (Exception e){
                            Log.d( "MoPubAdView" , "Error loading banner add to container" );

                        }
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        //Failure
                        Log.d( "MoPubAdView" , "Banner failed" );

                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {
                        Log.d( "MoPubAdView" , "Banner clicked" );

                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {
                        Log.d( "MoPubAdView" , "Banner expanded" );

                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {
                        Log.d( "MoPubAdView" , "Banner collapsed" );

                    }
                });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's stored code unchanged, so the list's codes alone decide which layouts
        // are inflated.
        return magazineArticleList.get(position).getViewtype();
    }

    @Override
    public int getItemCount() {
        return magazineArticleList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with the same parsed category id share one sticky header; an id that is
        // not a decimal long makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(magazineArticleList.get(position).getCategoryId());
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_toc_detail, parent, false);
        // All headers use the one header layout, whatever the row type below them.
        return new HeaderHolder(v, TYPE);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder headerolder, int position) {
        // The header text comes from the row at the given position, so rows grouped under one id
        // should carry the same category description.
        headerolder.headerTitle.setText(magazineArticleList.get(position).getCategoryDescription());
    }

    /**
     * Holds only the title view of the sticky header layout.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;

        public HeaderHolder(View itemView, int veiwtype) {
            super(itemView);

            headerTitle = itemView.findViewById(R.id.header_event_title);
        }
    }

    /**
     * Which fields are filled depends on viewType: article holders leave adLayout null, and ad
     * holders set only mAdView and adLayout, so binding code must touch only the fields that match
     * the row's type.
     */
    public class TOCHolder extends RecyclerView.ViewHolder {
        private LinearLayout titleLinear;
        private CardView imageCardView;
        private CardView emptyCardView;
        private TextView emptyTitleRow;
        private TextView catRow;
        private TextView emptyCatRow;
        private TextView titleRow;
        private ImageView mTOCImage;
        private ImageView playImg;
        private TextView emptyDescriptionRow;
        private RelativeLayout contentBaseLayout;
        private MoPubView mAdView;
        private RelativeLayout adLayout;

        public TOCHolder(View itemView, int viewType) {
            super(itemView);
            if(viewType==CATEGORY) {
                emptyDescriptionRow = itemView.findViewById(R.id.empty_description_row);
                catRow = itemView.findViewById(R.id.cat_row);
                emptyCatRow = itemView.findViewById(R.id.empty_cat_row);
                titleRow = itemView.findViewById(R.id.title_row);
                emptyTitleRow = itemView.findViewById(R.id.empty_title_row);
                mTOCImage = itemView.findViewById(R.id.header_row_image);
                playImg = itemView.findViewById(R.id.play_img);
                contentBaseLayout = itemView.findViewById(R.id.content_root_layout);
                mAdView = itemView.findViewById(R.id.ad_view);
                imageCardView = itemView.findViewById(R.id.image_card_view);
                emptyCardView = itemView.findViewById(R.id.empty_card_view);
                titleLinear = itemView.findViewById(R.id.title_linear);
                // The click handler is attached once per holder and reads the position at click
                // time, so it stays correct after the holder is rebound to another row.
                contentBaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int possition = getAdapterPosition();
                        // NO_POSITION means the holder is no longer tied to a row, for example
                        // during removal, so the click is ignored instead of indexing the list.
                        if (possition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Sends the position together with that row's lock status, so the host can
                        // decide what to open without looking the item up again.
                        mOnTOCclickListener.onTOCitemClickListener(possition, magazineArticleList.get(possition).getLockStatus());
                    }
                });
                // Fonts are loaded from assets each time an article holder is created;
                // createFromAsset throws if the font files are missing from assets.
                Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");


                Typeface medTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Medium.ttf");

                titleRow.setTypeface(boldTypeface);
                emptyTitleRow.setTypeface(boldTypeface);
                catRow.setTypeface(medTypeface);
                emptyCatRow.setTypeface(medTypeface);

            } else {
                // Ad layouts use their own view ids for the banner and its container, different
                // from the article layout's ids.
                mAdView = itemView.findViewById(R.id.ad_view_tab);
                adLayout = itemView.findViewById(R.id.ad_rootView_relative);
            }
        }
    }
}
