/*
 * Shows a magazine's table of contents as one RecyclerView list that mixes article rows with three
 * kinds of banner-ad rows, under sticky headers grouped by category. Each item's own view type
 * chooses three things: the layout in onCreateViewHolder, the views TOCHolder looks up, and the
 * branch taken in onBindViewHolder. An article row shows the category title, image and subcategory
 * title only where they differ from the row above. Its icon is a lock, a read tick or an arrow,
 * chosen from the item and the stored login and subscription state. Taps on an article row go back
 * to the hosting Context through OnArticleclickListener.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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

public class MagazineTOC_Tab_Adapter extends RecyclerView.Adapter<MagazineTOC_Tab_Adapter.TOCHolder> implements StickyRecyclerHeadersAdapter<MagazineTOC_Tab_Adapter.HeaderHolder> {
    /**
     * View type codes; getItemViewType returns each item's getViewtype() unchanged, so every item
     * must carry exactly one of these values for its row to be built and bound.
     */
    private final int CATEGORY = 301;
    private final int TYPE_THREE_AD = 601, TYPE_ONE_AD = 401, TYPE_TWO_AD = 501;
    /**
     * Static, so it is shared by every instance of this adapter; each article-row bind overwrites
     * it with that row's category description and then compares it with the previous row's.
     */
    public static String category;
    private ArrayList<ArticlesItem> magazineArticleList;
    private ArrayList<Category> magazineCategoryList;
    private Context mContext;
    private AccessPreference mAccessPreference;
    private OnArticleclickListener mOnTOCclickListener;
    /**
     * Set during each article bind to say whether this row shows the category image; only the
     * image-loading block further down reads it.
     */
    private Boolean setImg = false;
    /**
     * Incremented each time a bound row starts a new category; rows are rebound while scrolling,
     * so it counts binds rather than distinct categories.
     */
    private int category_count = 0;
    private int scrollCount = 0;
    private int TYPE = 0;

    public MagazineTOC_Tab_Adapter(ArrayList<ArticlesItem> magazineContents, Context mContext) {
        this.magazineArticleList = magazineContents;
        this.mContext = mContext;
        // The Context must implement OnArticleclickListener, or this cast throws
        // ClassCastException when the adapter is created.
        mOnTOCclickListener = ((OnArticleclickListener) mContext);
        mAccessPreference = new AccessPreference(mContext);
    }

    @Override
    public TOCHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Each case inflates the layout for one view type and tells TOCHolder which set of views
        // to look up; any other type falls through to return null.
        switch (viewType) {
            case CATEGORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_magazine_toc_tab, parent, false);
                return new TOCHolder(view, CATEGORY);
            case TYPE_ONE_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_toc_ad_one, parent, false);
                return new TOCHolder(view, TYPE_ONE_AD);
            case TYPE_TWO_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_toc_ad_two, parent, false);
                return new TOCHolder(view, TYPE_TWO_AD);
            case TYPE_THREE_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_toc_ad_three, parent, false);
                return new TOCHolder(view, TYPE_THREE_AD);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(final TOCHolder holder, final int position) {
        if (magazineArticleList.get(position).getViewtype() == CATEGORY) {

            category = magazineArticleList.get(position).getCategoryDescription();


            // An article shows the lock only when its flag is "true" (any case) and the user is
            // logged out, has an expired subscription or has an empty subscriber id; otherwise the
            // icon shows whether the article was read ("yes") or not.
            if (magazineArticleList.get(position).getLockStatus().equalsIgnoreCase("true") && (!mAccessPreference.isLogin() || mAccessPreference.isSubscriptionExpired() || mAccessPreference.getSubscriberId().equalsIgnoreCase(""))) {
                holder.mLoackImage.setImageResource(R.drawable.ic_lock);
            } else {
                if (magazineArticleList.get(position).getReadStatus().equalsIgnoreCase("yes")) {
                    holder.mLoackImage.setImageResource(R.drawable.tick_gray);
                } else {
                    holder.mLoackImage.setImageResource(R.drawable.ico_magazine_arrow);
                }
            }

            // The first row has no row above to compare with, so it always shows the category
            // header, image and subcategory title, and hides the ad view that this layout also
            // holds.
            if (position == 0) {
                holder.mAdViewTab.setVisibility(View.GONE);
                holder.mCategoryTitle.setVisibility(View.VISIBLE);
                holder.baseLayout.setVisibility(View.VISIBLE);
                holder.mTOCImage.setVisibility(View.VISIBLE);
                holder.subcat_row_title.setVisibility(View.VISIBLE);
                holder.subcat_row_title.setText(Html.fromHtml(magazineArticleList.get(position).getSubCategory()));
                setImg = true;

            } else if (position > 0) {

                // A subcategory of "none" is never shown, and one equal (ignoring case) to the
                // previous row's is hidden so the title appears once per run; for subcategories X,
                // X, Y the title shows on the first and third rows.
                if (magazineArticleList.get(position).getSubCategory().equalsIgnoreCase("none")) {
                    holder.subcat_row_title.setVisibility(View.GONE);
                } else {
                    if (magazineArticleList.get(position).getSubCategory().equalsIgnoreCase
                            (magazineArticleList.get(position - 1).getSubCategory())) {
                        holder.subcat_row_title.setVisibility(View.GONE);
                    } else {
                        holder.subcat_row_title.setVisibility(View.VISIBLE);
                        holder.subcat_row_title.setText(Html.fromHtml(magazineArticleList.get(position).getSubCategory()));
                    }
                }


                // Only the first article of a category shows the category header and image
                if (category.equalsIgnoreCase(magazineArticleList.get(position - 1).getCategoryDescription())) {
                    holder.mCategoryTitle.setVisibility(View.GONE);
                    holder.baseLayout.setVisibility(View.GONE);
                    holder.mTOCImage.setVisibility(View.GONE);
                    holder.mAdViewTab.setVisibility(View.GONE);
                    setImg = false;
                } else {
                    // The previous row belongs to another category, so this row opens a new group;
                    // for categories A, A, B, rows 0 and 2 show the header and image and row 1
                    // hides them.
                    holder.baseLayout.setVisibility(View.VISIBLE);
                    holder.mCategoryTitle.setVisibility(View.VISIBLE);
                    holder.mTOCImage.setVisibility(View.VISIBLE);
                    setImg = true;
                    category_count++;
                }
            } else {
                holder.mCategoryTitle.setVisibility(View.VISIBLE);
                holder.mTOCImage.setVisibility(View.VISIBLE);
                holder.baseLayout.setVisibility(View.VISIBLE);
                setImg = true;
            }


            // Set on every article row, even where mCategoryTitle is hidden, so a recycled holder
            // always carries this row's category text.
            holder.mCategoryTitle.setText(Html.fromHtml(category));

            holder.mTitleHeaderTxt.setText(Html.fromHtml(magazineArticleList.get(position).getArticleTitle()));

            // Only rows that show the category image load one; a null path leaves the image view
            // as it was, and an empty path hides it together with the play icon.
            if (setImg) {
                if (magazineArticleList.get(position).getImagePath() != null) {
                    if (magazineArticleList.get(position).getImagePath().length() > 0) {
                        // Caches both source and transformed images on disk and shows the
                        // placeholder until the load ends; on failure the listener hides the image
                        // view and returns false so Glide still applies its own error handling.
                        Glide.with(mContext).load(magazineArticleList.get(position).getImagePath())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder)
                                .fitCenter()
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR" + e + " kjhg" + isFirstResource);
                                        holder.mTOCImage.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {

                                        Helper.getInstance().Log_debug("IMAGE_@", "onResourceReady" + isFromMemoryCache);
                                        return false;
                                    }
                                })
                                .into(holder.mTOCImage);
                    } else {
                        holder.mTOCImage.setVisibility(View.GONE);
                        holder.playImg.setVisibility(View.GONE);
                        holder.mTOCImage.setImageResource(R.drawable.placeholde_mag);
                    }
                }


            }


        } else if (magazineArticleList.get(position).getViewtype() == TYPE_ONE_AD || magazineArticleList.get(position).getViewtype() == TYPE_TWO_AD || magazineArticleList.get(position).getViewtype() == TYPE_THREE_AD) {

            // Each ad type maps to its own ad unit id string resource, and the banner starts
            // loading right after the id is set.
            if (magazineArticleList.get(position).getViewtype() == TYPE_ONE_AD) {
                holder.mAdViewTab.setAdUnitId(mContext.getString(R.string.air_mag_home_ad1));
                holder.mAdViewTab.loadAd();
            } else if (magazineArticleList.get(position).getViewtype() == TYPE_TWO_AD) {
                holder.mAdViewTab.setAdUnitId(mContext.getString(R.string.air_mag_home_ad2));
                holder.mAdViewTab.loadAd();
            } else if (magazineArticleList.get(position).getViewtype() == TYPE_THREE_AD) {
                holder.mAdViewTab.setAdUnitId(mContext.getString(R.string.air_mag_home_ad3));
                holder.mAdViewTab.loadAd();
            }

            // The ad container becomes visible only once a banner has loaded; failures, clicks,
            // expands and collapses are just logged.
            holder.mAdViewTab.setBannerAdListener(new MoPubView.BannerAdListener() {

                @Override
                public void onBannerLoaded(MoPubView banner) {
                    try {
                        holder.adLayout.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        Log.d("MoPubAdView", "Error loading banner add to container");
                    }
                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    Log.d("MoPubAdView", "Banner failed");
                }

                @Override
                public void onBannerClicked(MoPubView banner) {
                    Log.d("MoPubAdView", "Banner clicked");
                }

                @Override
                public void onBannerExpanded(MoPubView banner) {
                    Log.d("MoPubAdView", "Banner expanded");
                }

                @Override
                public void onBannerCollapsed(MoPubView banner) {
                    Log.d("MoPubAdView", "Banner collapsed");
                }

            });


        }
    }

    /**
     * Returns the item's stored type code, which onCreateViewHolder switches on.
     */
    @Override
    public int getItemViewType(int position) {
        return magazineArticleList.get(position).getViewtype();
    }

    @Override
    public int getItemCount() {
        return magazineArticleList.size();
    }

    /**
     * Rows with the same category id share one sticky header; the id must be a decimal string that
     * fits in a long, or Long.parseLong throws NumberFormatException.
     */
    @Override
    public long getHeaderId(int position) {
        return Long.parseLong(magazineArticleList.get(position).getCategoryId());
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {

        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_toc_detail, parent, false);
        return new HeaderHolder(view, TYPE);
    }

    /**
     * Titles the header with the category description of the item at the position passed in.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.headerTitle.setText(magazineArticleList.get(position).getCategoryDescription());
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;

        public HeaderHolder(View view, int viewType) {
            super(view);
            headerTitle = view.findViewById(R.id.header_event_title);
        }
    }

    /**
     * Holds either article-row or ad-row views depending on the type passed in; the fields of the
     * other kind stay null, so binding code must check the view type before using them.
     */
    public class TOCHolder extends RecyclerView.ViewHolder {
        private TextView mTitleHeaderTxt, mTitleContenadtTxt, mCategoryTitle;
        private RelativeLayout adRootView, contentBaseLayout, baseLayout;
        private ImageView mLoackImage, gray_arrow, mTOCImage, playImg;
        private TextView subcat_row_title;
        private MoPubView mAdViewTab;
        private RelativeLayout adLayout;

        public TOCHolder(View view, int viewType) {
            super(view);
            if (viewType == CATEGORY) {
                mTitleHeaderTxt = view.findViewById(R.id.content_row_title);
                mCategoryTitle = view.findViewById(R.id.txt_category);
                mTOCImage = view.findViewById(R.id.header_row_image);
                subcat_row_title = view.findViewById(R.id.subcat_row_title);
                mLoackImage = view.findViewById(R.id.content_row_readimage);
                gray_arrow = view.findViewById(R.id.gray_arrow);
                playImg = view.findViewById(R.id.play_img);
                contentBaseLayout = view.findViewById(R.id.content_root_layout);
                mAdViewTab = view.findViewById(R.id.ad_view);
                // The gray arrow is hidden once at creation and is not shown again by this
                // adapter.
                gray_arrow.setVisibility(View.GONE);
                baseLayout = view.findViewById(R.id.cat_base_layout);
                contentBaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time instead of capturing it at bind time;
                        // NO_POSITION means the holder is no longer tied to an item, so the click
                        // is dropped.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnTOCclickListener.onTOCitemClickListener(position, magazineArticleList.get(position).getLockStatus());
                    }
                });
            } else {
                // Ad layouts use a different ad view id from the article layout and add the
                // container that onBannerLoaded makes visible.
                mAdViewTab = view.findViewById(R.id.ad_view_tab);
                adLayout = view.findViewById(R.id.ad_rootView_relative);
            }
        }
    }
}
