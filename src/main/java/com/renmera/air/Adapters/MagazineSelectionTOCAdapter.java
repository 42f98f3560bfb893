/*
 * Shows a magazine's table of contents as a list of rows of five kinds, each with its own layout,
 * chosen by the view type stored in every Category_TOC entry. getItemViewType passes that stored
 * value to onCreateViewHolder, which inflates the matching layout; the holder constructor then
 * looks up only the views that layout has and wires its click handler. onBindViewHolder sets the
 * category title for every row. For the two content kinds it also fills the article title,
 * subcategory header and lock/read icon, and for full-content rows an image or video thumbnail.
 * Whether a locked article shows a lock depends on login and subscription state read from
 * AccessPreference. Clicks are reported to the context, which must implement
 * OnArticleclickListener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;

import java.util.ArrayList;


public class MagazineSelectionTOCAdapter extends RecyclerView.Adapter<MagazineSelectionTOCAdapter.TOCHolder> {

    /**
     * Each entry's getView_type must be one of the five codes below, and full-content entries need
     * at least one article, since only the first is used.
     */
    private ArrayList<Category_TOC> magazineCategoryList;
    private Context mContext;
    /**
     * This is the context cast in the constructor; a context that does not implement
     * OnArticleclickListener throws ClassCastException there.
     */
    private OnArticleclickListener mOnTOCclickListener;
    /**
     * Read on every bind of a content row, so lock icons reflect login and subscription state at
     * bind time.
     */
    private AccessPreference mAccessPreference;

    /**
     * View-type codes matched against Category_TOC.getView_type. Each selects a layout in
     * onCreateViewHolder and decides which views the holder looks up.
     */
    private final int FULL_CONTENT=101;
    private final int FULL_CONTENT_TITLE=501;
    private final int LOCK_N_CATEGORY=201;
    private final int CATEGORY =301;
    private final int EMPTY =401;


    public MagazineSelectionTOCAdapter(ArrayList<Category_TOC> magazineCategoryList, Context mContext) {
        this.magazineCategoryList = magazineCategoryList;
        this.mContext = mContext;
        mOnTOCclickListener= (OnArticleclickListener)mContext;
        mAccessPreference = new AccessPreference(mContext);
    }

    @Override
    public TOCHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // create a new view

        View itemLayoutView;
        TOCHolder mh;
        // i is the raw code returned by getItemViewType for this row.
        switch (i) {
            case FULL_CONTENT:
                itemLayoutView= LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rootview_magazine_toc, viewGroup, false);
                mh = new TOCHolder(itemLayoutView, i);
                break;
             case   FULL_CONTENT_TITLE:
                itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rootview_magazine_toc_title, viewGroup, false);
                mh = new TOCHolder(itemLayoutView, i);
                break;

            case LOCK_N_CATEGORY:
                itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rootview_sel_toc_fullcontent, viewGroup, false);
                mh = new TOCHolder(itemLayoutView, i);
                break;

            case CATEGORY:
                itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rootview_sel_toc_category, viewGroup, false);
                mh = new TOCHolder(itemLayoutView, i);
                break;

            case EMPTY:
                itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rootview_empty, viewGroup, false);
                mh = new TOCHolder(itemLayoutView,i);
                break;
            // Any other code yields no holder, so the data must carry only these five codes.
            default:
                mh = null;
                break;
        }
        return mh;
    }

    @Override
    public void onBindViewHolder(final TOCHolder holder, final int i) {
        // Every layout must contain txt_category, because its title is set for all view types
        // before branching.
        final String d = magazineCategoryList.get(i).getCatgory();
        holder.mCategoryTitle.setText(Html.fromHtml(d));

        // Full-content rows describe only their first article, so getArticles must hold at least
        // one entry.
        if(magazineCategoryList.get(i).getView_type()== FULL_CONTENT) {
            holder.mTitleHeaderTxt.setText(Html.fromHtml(magazineCategoryList.get(i).getArticles().get(0).getArticleTitle()));
            holder.subcat_row_title.setText(Html.fromHtml(magazineCategoryList.get(i).getArticles().get(0).getSubCategory()));
            holder.mTOCImage.setVisibility(View.VISIBLE);

            // Lock icon when the article is locked and the reader is not logged in, has an expired
            // subscription or has an empty subscriber id. Otherwise a gray tick if read ("yes",
            // any case), else an arrow. For example, a locked article for a logged-in reader with
            // an active subscription and a non-empty id gets the tick or the arrow.
            if (magazineCategoryList.get(i).getArticles().get(0).getLockStatus().equalsIgnoreCase("true") && (!mAccessPreference.isLogin() || mAccessPreference.isSubscriptionExpired() || mAccessPreference.getSubscriberId().equalsIgnoreCase(""))) {
                holder.mLoackImage.setImageResource(R.drawable.ic_lock);
            } else if (magazineCategoryList.get(i).getArticles().get(0).getReadStatus().equalsIgnoreCase("yes")) {
                holder.mLoackImage.setImageResource(R.drawable.tick_gray);
            } else {
                holder.mLoackImage.setImageResource(R.drawable.ico_magazine_arrow);
            }


            // A null image path leaves the image and play views as they were; an empty one hides
            // both.
            if (magazineCategoryList.get(i).getArticles().get(0).getImagePath() != null) {
                if (magazineCategoryList.get(i).getArticles().get(0).getImagePath().length() > 0) {
                    holder.playImg.setVisibility(View.GONE);
                    Glide
                            .with(mContext)
                            .load(magazineCategoryList.get(i).getArticles().get(0).getImagePath())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .crossFade()
                            .placeholder(R.drawable.placeholder)
                            .listener(new RequestListener< String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target< GlideDrawable> target, boolean isFirstResource) {
                                    Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR" + e + " " + "kjhg" + isFirstResource);
                                    // A failed load hides the image. Returning false lets Glide
                                    // still apply its own failure handling to the target.
                                    holder.mTOCImage.setVisibility(View.GONE);
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target< GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    Helper.getInstance().Log_debug("IMAGE_@", "onResourceReady" + isFirstResource);
                                    return false;
                                }
                            })
                            .into(holder.mTOCImage);
                } else {
                    holder.mTOCImage.setVisibility(View.GONE);
                    holder.playImg.setVisibility(View.GONE);
                    // Setting the placeholder replaces any image left in this recycled view from
                    // an earlier binding.
                    holder.mTOCImage.setImageResource(R.drawable.placeholder);
                }
            }
            // A non-empty video URL overrides the image branch. Both views are made visible, and
            // the thumbnail load targets the same ImageView, so Glide replaces any request started
            // above for that view.
            if (magazineCategoryList.get(i).getArticles().get(0).getVideoUrl() != null && !magazineCategoryList.get(i).getArticles().get(0).getVideoUrl().equalsIgnoreCase("")) {
                holder.playImg.setVisibility(View.VISIBLE);
                holder.mTOCImage.setVisibility(View.VISIBLE);
                // The thumbnail address is built from the id that filterVideoId extracts from the
                // video URL.
                String url = "https://img.youtube.com/vi/" + Helper.getInstance().filterVideoId(magazineCategoryList.get(i).getArticles().get(0).getVideoUrl()) + "/mqdefault.jpg";
                Glide
                        .with(mContext)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .placeholder(R.drawable.placeholder)
                        .listener(new RequestListener< String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target< GlideDrawable> target, boolean isFirstResource) {
                                // Unlike the image branch, a failed thumbnail load only logs; the
                                // image view stays visible.
                                Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR" + e + " " + "kjhg" + isFirstResource);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target< GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                Helper.getInstance().Log_debug("IMAGE_@", "onResourceReady" + isFirstResource);
                                return false;
                            }
                        })
                        .into(holder.mTOCImage);
            }
        }
        else if(magazineCategoryList.get(i).getView_type()== FULL_CONTENT_TITLE){
            // Title rows take their title, subcategory and lock/read status from the entry itself,
            // not from an article list.
            holder.mTitleHeaderTxt.setText(Html.fromHtml(magazineCategoryList.get(i).getArticle_title()));

            // The subcategory header shows only when it differs, ignoring case, from the previous
            // row's, so consecutive rows of one subcategory show it once. "none" hides it. Row 0
            // has no previous row, so it shows its header unless it is "none". Any
            // exception here, such as a null subcategory, is printed and leaves the visibility
            // unchanged.
            {
                try {


                    if (!magazineCategoryList.get(i).getSubCatgory().equalsIgnoreCase("none")) {
                        if (i > 0 && magazineCategoryList.get(i).getSubCatgory().equalsIgnoreCase(magazineCategoryList.get(i - 1).getSubCatgory())) {
                            holder.subcat_row_title.setVisibility(View.GONE);
                        } else {

                            holder.subcat_row_title.setVisibility(View.VISIBLE);
                            holder.subcat_row_title.setText(Html.fromHtml(magazineCategoryList.get(i).getSubCatgory()));

                        }
                    } else {
                        holder.subcat_row_title.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Same lock rule as full-content rows, applied to the entry's own statuses;
            // getLockStatus and getReadStatus must be non-null.
            if (magazineCategoryList.get(i).getLockStatus().equalsIgnoreCase("true") && (!mAccessPreference.isLogin() || mAccessPreference.isSubscriptionExpired()||mAccessPreference.getSubscriberId().equalsIgnoreCase(""))) {
                holder.mLoackImage.setImageResource(R.drawable.ic_lock);
            } else if (magazineCategoryList.get(i).getReadStatus().equalsIgnoreCase("yes")) {
                holder.mLoackImage.setImageResource(R.drawable.tick_gray);
            } else {
                holder.mLoackImage.setImageResource(R.drawable.ico_magazine_arrow);
            }

        }
        else if(i!=1){
            holder.mCategoryTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored code unchanged, so RecyclerView pools and reuses holders by these
        // five codes.
        return magazineCategoryList.get(position).getView_type();
    }

    @Override
    public int getItemCount() {
        return magazineCategoryList.size();
    }

    /**
     * Shows the ad view and requests an ad only when Helper.isConnected reports a connection;
     * otherwise it hides the view. Any exception is printed and swallowed.
     */
    private void loadAd(PublisherAdView adView) {
        try {
            if (Helper.isConnected(mContext)) {
                adView.setVisibility(View.VISIBLE);
                adView.loadAd(new PublisherAdRequest.Builder().build());
            } else {
                adView.setVisibility(View.GONE);
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Which fields are set depends on the view type passed to the constructor, and the rest stay
     * null. onBindViewHolder must therefore touch only the views that the row's type looks up.
     */
    public class TOCHolder extends RecyclerView.ViewHolder {

        private TextView mCategoryTitle,subcat_row_title;
        private TextView mTitleContenadtTxt,mTitleHeaderTxt;
        private ImageView mTOCImage, mLoackImage;
        private RelativeLayout contentBaseLayout,cat_base_layout;
        private ImageView playImg ;
        private PublisherAdView mAdView;

        public TOCHolder(View view,int viewType) {
            super(view);



            mCategoryTitle = view.findViewById(R.id.txt_category);
            cat_base_layout = view.findViewById(R.id.cat_base_layout);
            // Full-content layouts need every id below. contentBaseLayout is used at once, so the
            // layout must contain content_root_layout.
            if(viewType==FULL_CONTENT){
                subcat_row_title = view.findViewById(R.id.subcat_row_title);
                mTitleHeaderTxt = view.findViewById(R.id.content_row_title);
                mTOCImage = view.findViewById(R.id.header_row_image);
                mLoackImage =view.findViewById(R.id.content_row_readimage);
                 playImg = view.findViewById(R.id.play_img);
                contentBaseLayout =view.findViewById(R.id.content_root_layout);
                mAdView =view.findViewById(R.id.ad_view);

                contentBaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // NO_POSITION means the row is being removed or changes are pending;
                        // returning avoids indexing the list with -1.
                        int pos= getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        // Reports the adapter position and the first article's lock status.
                        mOnTOCclickListener.onEditorsPic_item_ClickListener(pos,magazineCategoryList.get(pos).getArticles().get(0).getLockStatus());

                    }
                });

            }else if(viewType==FULL_CONTENT_TITLE){
                mLoackImage =view.findViewById(R.id.content_row_readimage);
                mTitleHeaderTxt = view.findViewById(R.id.content_row_title);
                subcat_row_title = view.findViewById(R.id.subcat_row_title);
                contentBaseLayout =view.findViewById(R.id.content_root_layout);
                contentBaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos= getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        // Title rows report their own lock status rather than an article's.
                        mOnTOCclickListener.onEditorsPic_item_ClickListener(pos,magazineCategoryList.get(pos).getLockStatus());

                    }
                });
            }
            else{
                // Every other type (lock-and-category, category, empty) takes clicks on the
                // category base layout, so those layouts must contain cat_base_layout. The second
                // argument is always an empty string.
                cat_base_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        mOnTOCclickListener.onEditorsPic_category_lickListener(getAdapterPosition(),"");

                    }
                });

            }

        }

    }



}
