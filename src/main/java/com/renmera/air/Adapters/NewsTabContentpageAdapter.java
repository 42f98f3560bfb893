/*
 * Fills a RecyclerView with news rows, banner-ad rows, a loader row and a divider row from one
 * shared list of NewsHomeModel items, each carrying its own view-type code. getItemViewType passes
 * that code through, except under the "Standard" template, where row 0 becomes a large header when
 * it has an image or video and a small row when it has neither. onCreateViewHolder inflates one
 * layout per code, and the holder looks up only the views that layout is expected to hold, so
 * which holder fields are set depends on the code. onBindViewHolder then branches on the model's
 * own code: it writes HTML-styled titles, dates and categories, loads news images or video
 * thumbnails through Glide and rescales them, and starts MoPub banner loads for the three numbered
 * top-ad rows. Row taps report the news ID and the current position to the OnNewsClickListener.
 */
package com.renmera.air.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnNewsClickListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class NewsTabContentpageAdapter extends RecyclerView.Adapter<NewsTabContentpageAdapter.NewsHomeItemViewHolder> {

    /**
     * Must be an Activity, because image scaling and the holder constructor both cast it to
     * Activity to read the screen width; any other Context throws ClassCastException there.
     */
    private Context mContext;
    /**
     * Kept by reference rather than copied, so the caller's later edits to this list reach the
     * adapter once RecyclerView is notified. Each index is both the row position and the item read
     * in every method.
     */
    private ArrayList<NewsHomeModel> mNewsHomeArray;
    /**
     * Compared ignoring case with "Standard", which reshapes row 0, and with "Grid"; any other
     * value leaves every row on its model's own type code.
     */
    private String pageTemplate;
    private OnNewsClickListener mClickListener;

    //Define your view type IDs here
    private int NEWS_TYPE_HEADER = 710;
    /**
     * These codes are what getItemViewType returns and what onCreateViewHolder and the holder test
     * against, so a model's getViewType must yield one of them. They only need to be distinct from
     * each other.
     */
    private int NEWS_TYPE_MEDIUM = 110;
    private int NEWS_TYPE_SMALL = 210;
    private int NEWS_TYPE_AD = 310;
    private int NEWS_TYPE_AD_DATA = 410;

    private int TYPE = 0;

    private int NEWS_TYPE_TOP_AD = 610;
    /**
     * Loader and divider rows get their layouts inflated, but onBindViewHolder has no case that
     * touches them, so they show exactly as inflated.
     */
    private int LOADER_TYPE = 510;
    private int FIRST_HEADER = 810;
    /**
     * Each of the three numbered top-ad codes loads its own banner unit at bind time;
     * NEWS_TYPE_TOP_AD shares their layout but gets no unit.
     */
    private int NEWS_TYPE_TOP_AD_3 = 601;
    private int NEWS_TYPE_TOP_AD_1 = 501;
    private int NEWS_TYPE_TOP_AD_2 = 401;


    private int CHECK_AD = 0;
    private int DIVIDER_VIEW = 801;


    /**
     * Stores the arguments as given. pageTemplate must be non-null, since getItemViewType and
     * binding call equalsIgnoreCase on it for rows.
     */
    public NewsTabContentpageAdapter(Context mContext, ArrayList<NewsHomeModel> mNewsHomeArray,
                                     OnNewsClickListener mClickListener, String pageTemplate) {
        this.mContext = mContext;
        this.mNewsHomeArray = mNewsHomeArray;
        this.mClickListener = mClickListener;
        this.pageTemplate = pageTemplate;
    }


    /**
     * Picks the layout from the code returned by getItemViewType; the holder constructor then uses
     * the same code to decide which child views to look up and size.
     */
    @NonNull
    @Override
    public NewsHomeItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        if (i == FIRST_HEADER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_header_tab_news, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == NEWS_TYPE_HEADER) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_tab_header_news, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == NEWS_TYPE_MEDIUM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_tab_medium_news, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == NEWS_TYPE_SMALL) {
            // Small rows reuse the medium layout; the small holder then resizes its image, play
            // icon and row box from the screen width.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_tab_medium_news, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == NEWS_TYPE_TOP_AD_3) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_news_top_ad_three, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == NEWS_TYPE_TOP_AD_2) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_news_top_ad_two, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == NEWS_TYPE_TOP_AD_1) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_news_top_ad, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        }else if (i == NEWS_TYPE_TOP_AD || i == NEWS_TYPE_AD) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_news_top_ad, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        }
        else if (i == NEWS_TYPE_AD_DATA) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_news_content_ad, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == LOADER_TYPE) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_loader, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        } else if (i == DIVIDER_VIEW) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.divider_view, viewGroup, false);
            return new NewsHomeItemViewHolder(v, i);
        }

        // Any code not listed above, such as an undeclared getViewType value, reaches this null
        // return.
        return null;
    }

    /**
     * Branches on the model's getViewType, not on the holder's type. At Standard row 0
     * getItemViewType can override the model's code, so each branch must only touch views that the
     * holder actually looked up, or guard those it may lack.
     */
    @Override
    public void onBindViewHolder(@NonNull final NewsHomeItemViewHolder holder, int position) {

        // Header and medium rows get a split title, a read marker, a dated subtitle for medium
        // rows only, and one image or video thumbnail.
        if (mNewsHomeArray.get(position).getViewType() == FIRST_HEADER || mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_HEADER || mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_MEDIUM) {
            // The text before the first colon is shown bold in the
            // accent colour, and the piece after it follows. For example, "Cargo: New rules" gives
            // bold "Cargo" then " New rules". Without a colon, the whole title is shown as the
            // accent part. Text after a second colon is dropped.
            String[] newsHeader = mNewsHomeArray.get(position).getNewsTitile().split(":");
            holder.mTitleContentTxt.setText(Html.fromHtml("<b><font color=" + mContext.getResources().getColor(R.color.colorAccent) + " >" + newsHeader[0] + "</font>" + (newsHeader.length > 1 ? newsHeader[1] : "") + "<br/>"));
            // The read marker is set both ways on every bind, so a recycled holder never keeps the
            // previous row's state.
            if (mNewsHomeArray.get(position).isReadStatus()) {
                holder.mContentReadImage.setVisibility(View.VISIBLE);
            } else {
                holder.mContentReadImage.setVisibility(View.GONE);
            }
            if (mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_SMALL && mNewsHomeArray.get(position).getNewsImage().length() > 0) {
                holder.imgLayout.setVisibility(View.VISIBLE);
            }
            // Only medium rows get the grey date line followed by the accent subtitle. For an "AIR
            // Plus" header with a non-empty subcategory, a subtitle "Cargo" with subcategory
            // "Fleet" becomes "Cargo - Fleet".
            if (mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_MEDIUM) {
                String subTitle;
                if(mNewsHomeArray.get(position).getHeadertitle().equalsIgnoreCase("AIR Plus") && !TextUtils.isEmpty(mNewsHomeArray.get(position).getNewsSubCategory())) {
                    subTitle = "<font color=#a1a0a0>" + mNewsHomeArray.get(position).getHeaderdateString() + "<br></font> <font color=" + mContext.getResources().getColor(R.color.colorAccent) + ">" + mNewsHomeArray.get(position).getHeaderSubTitle() + " - " + mNewsHomeArray.get(position).getNewsSubCategory() + "</font>";
                } else {
                    subTitle = "<font color=#a1a0a0>" + mNewsHomeArray.get(position).getHeaderdateString() + "<br></font> <font color=" + mContext.getResources().getColor(R.color.colorAccent) + ">" + mNewsHomeArray.get(position).getHeaderSubTitle() + "</font>";
                }
                holder.mDescritionTxt.setText(Html.fromHtml(subTitle));
            }

            // A null image string skips this block entirely, while an empty one takes the else
            // branch below.
            if (mNewsHomeArray.get(position).getNewsImage() != null) {
                if (mNewsHomeArray.get(position).getNewsImage().length() > 0) {
                    holder.playImg.setVisibility(View.GONE);
                    // The bitmap is scaled to a third of the screen width while keeping its aspect
                    // ratio: on a 1080-pixel-wide screen with a 640x360 image, the width becomes
                    // 360 and the height 360*360/640 = 202.
                    Glide.with(mContext)
                            .load(mNewsHomeArray.get(position).getNewsImage())
                            .asBitmap()
                            .placeholder(R.drawable.placeholder)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                    int targetWidth = displayMetrics.widthPixels;
                                    targetWidth = targetWidth / 3;
                                    int imageWidth = loadedImage.getWidth();
                                    // A zero-width bitmap would divide by zero, so the view is
                                    // hidden instead; the unscaled bitmap is still set on it.
                                    if (imageWidth > 0) {
                                        int targetHeight = loadedImage.getHeight() * targetWidth / imageWidth;
                                        loadedImage = Bitmap.createScaledBitmap(loadedImage, targetWidth, targetHeight, false);
                                    } else {
                                        Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                        holder.mNewsImage.setVisibility(View.GONE);
                                    }

                                    holder.mNewsImage.setImageBitmap(loadedImage);
                                }
                            });
                } else {
                    // An empty image string hides both the image and the play icon; the video
                    // check below may turn them back on.
                    holder.mNewsImage.setVisibility(View.GONE);
                    holder.playImg.setVisibility(View.GONE);
                    holder.mNewsImage.setImageResource(R.drawable.placeholder);
                }

            }

            // Runs after the image block, so for a row with a video the play icon and image view
            // end up visible, whatever the image block set.
            if (mNewsHomeArray.get(position).getVideo_url() != null) {
                if (!mNewsHomeArray.get(position).getVideo_url().equalsIgnoreCase("")) {
                    // set play image visible
                    holder.playImg.setVisibility(View.VISIBLE);
                    holder.mNewsImage.setVisibility(View.VISIBLE);
                    // The thumbnail URL uses the ID that Helper.filterVideoId takes from the video
                    // URL, with the public img.youtube.com mqdefault image.
                    String videoImageUrl = "https://img.youtube.com/vi/" + Helper.getInstance().filterVideoId(mNewsHomeArray.get(position).getVideo_url()) + "/mqdefault.jpg";
                    Glide.with(mContext)
                            .load(videoImageUrl)
                            .asBitmap()
                            .placeholder(R.drawable.placeholder)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                    // measure(0, 0) passes unspecified specs, so nativeWidth is
                                    // the width the view asks for on its own. The thumbnail is
                                    // scaled to that width keeping its ratio: a width of 300 with
                                    // a 320x180 bitmap gives a height of 180*300/320 = 168.
                                    holder.mNewsImage.measure(0, 0);
                                    int nativeWidth = holder.mNewsImage.getMeasuredWidth();
                                    int targetWidth = loadedImage.getWidth();
                                    if (targetWidth > 0) {
                                        int targetHeight = loadedImage.getHeight() * nativeWidth / targetWidth;
                                        loadedImage = Bitmap.createScaledBitmap(loadedImage, nativeWidth, targetHeight, false);
                                    } else {
                                        Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                        holder.mNewsImage.setVisibility(View.GONE);
                                    }
                                    holder.mNewsImage.setImageBitmap(loadedImage);
                                }
                            });
                } else {

                    //If No video and image set placeholder

                    holder.playImg.setVisibility(View.GONE);
                    // When both the image and video strings are empty, this turns the image view
                    // back to visible with the placeholder after the image block hid it.
                    holder.mNewsImage.setVisibility(View.VISIBLE);
                    holder.mNewsImage.setImageResource(R.drawable.placeholder);
                }
            }


        } else if (mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_SMALL) {
            // Small rows show the whole title in bold, with no colon split and no accent colour.
            String newsHeaderColor = "<b>" + mNewsHomeArray.get(position).getNewsTitile() + "</b>";
            holder.mTitleContentTxt.setText(Html.fromHtml(newsHeaderColor));

            if (mNewsHomeArray.get(position).isReadStatus()) {
                holder.mContentReadImage.setVisibility(View.VISIBLE);
            } else {
                holder.mContentReadImage.setVisibility(View.GONE);
            }

            // Under the Standard template, at row 0 this holds only for a row with no image and no
            // video. A row 0 with media is skipped there, since such a row gets the header layout,
            // which has no category or detail views.
            if (position > 0 || !pageTemplate.equalsIgnoreCase("Standard") || (position == 0 && mNewsHomeArray.get(0).getNewsImage().isEmpty() && mNewsHomeArray.get(0).getVideo_url().isEmpty())) {

                // The category line uses the header title, where medium rows use the header
                // subtitle, with " - subcategory" added for "AIR Plus" rows with a subcategory.
                // The date goes separately to mDescritionTxt in grey.
                String dateString;
                String mCatString;
                if(mNewsHomeArray.get(position).getHeadertitle().equalsIgnoreCase("AIR Plus") && !TextUtils.isEmpty(mNewsHomeArray.get(position).getNewsSubCategory())) {
                     dateString = "<font color=#a1a0a0>" + mNewsHomeArray.get(position).getHeaderdateString() + "</font>";
                     mCatString = "<font color=" + mContext.getResources().getColor(R.color.colorAccent) + ">" + mNewsHomeArray.get(position).getHeadertitle() + " - " + mNewsHomeArray.get(position).getNewsSubCategory() + "</font>";
               } else {
                     dateString = "<font color=#a1a0a0>" + mNewsHomeArray.get(position).getHeaderdateString() + "</font>";
                     mCatString = "<font color=" + mContext.getResources().getColor(R.color.colorAccent) + ">" + mNewsHomeArray.get(position).getHeadertitle() + "</font>";
                }
                Log.d("headerttext", newsHeaderColor);
                holder.mDescritionTxt.setText(Html.fromHtml(dateString));
                holder.mCatTxt.setText(Html.fromHtml(mCatString));
                // The news detail is rendered as HTML into the article view, which the media
                // branches below may hide again.
                holder.mArticleTxt.setText(Html.fromHtml((mNewsHomeArray.get(position).getNewsDetail())));
            }
            if (mNewsHomeArray.get(position).getNewsImage().length() > 0) {
                if (pageTemplate.equalsIgnoreCase("Grid") && holder.imgLayout != null) {
                    holder.imgLayout.setVisibility(View.VISIBLE);
                }
            }

            // An image takes priority over a video: a row with both shows only the image, and the
            // play icon is hidden.
            if (!mNewsHomeArray.get(position).getNewsImage().isEmpty()) {
                holder.playImg.setVisibility(View.GONE);
                holder.mNewsImage.setVisibility(View.VISIBLE);
                // Same guard as the text block above, since a header-layout holder at row 0 has no
                // article view to hide.
                if (position > 0 || !pageTemplate.equalsIgnoreCase("Standard") || (position == 0 && mNewsHomeArray.get(0).getNewsImage().isEmpty() && mNewsHomeArray.get(0).getVideo_url().isEmpty())) {
                    holder.mArticleTxt.setVisibility(View.GONE);
                }
                final String newsImageUrl = mNewsHomeArray.get(position).getNewsImage();
                // The URL is stored as a tag on the view, so the callback can tell whether the
                // holder was rebound to another row while loading; on a mismatch the bitmap is
                // dropped.
                holder.mNewsImage.setTag(R.id.header_row_image, newsImageUrl);
                // Resetting to the placeholder first keeps a recycled holder from showing the
                // previous row's picture until the new load finishes.
                holder.mNewsImage.setImageResource(R.drawable.placeholder);
                Glide.with(mContext)
                        .load(newsImageUrl)
                        .asBitmap()
                        .placeholder(R.drawable.placeholder)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                if (!newsImageUrl.equals(holder.mNewsImage.getTag(R.id.header_row_image))) {
                                    return;
                                }
                                // Same measure-and-scale step as the medium video path: scale to
                                // the measured width, with height from the bitmap's ratio.
                                holder.mNewsImage.measure(0, 0);
                                int nativeWidth = holder.mNewsImage.getMeasuredWidth();
                                int targetWidth = loadedImage.getWidth();
                                if (targetWidth > 0) {
                                    int targetHeight = loadedImage.getHeight() * nativeWidth / targetWidth;
                                    loadedImage = Bitmap.createScaledBitmap(loadedImage, nativeWidth, targetHeight, false);
                                } else {
                                    Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                    holder.mNewsImage.setVisibility(View.GONE);
                                }
                                holder.mNewsImage.setImageBitmap(loadedImage);
                            }
                        });
            } else if (mNewsHomeArray.get(position).getVideo_url() != null && !mNewsHomeArray.get(position).getVideo_url().equalsIgnoreCase("")) {
                // Video rows show the play icon over the thumbnail and hide the detail text, like
                // image rows.
                holder.playImg.setVisibility(View.VISIBLE);
                holder.mNewsImage.setVisibility(View.VISIBLE);
                if (position > 0 || !pageTemplate.equalsIgnoreCase("Standard") || (position == 0 && mNewsHomeArray.get(0).getNewsImage().isEmpty() && mNewsHomeArray.get(0).getVideo_url().isEmpty())) {
                    holder.mArticleTxt.setVisibility(View.GONE);

                }
                final String videoImageUrl = "https://img.youtube.com/vi/" + Helper.getInstance().filterVideoId(mNewsHomeArray.get(position).getVideo_url()) + "/mqdefault.jpg";
                Log.d("video_img", videoImageUrl);
                // Tagged with the thumbnail URL for the same stale-callback check as the image
                // path.
                holder.mNewsImage.setTag(R.id.header_row_image, videoImageUrl);
                holder.mNewsImage.setImageResource(R.drawable.placeholder);
                Glide.with(mContext)
                        .load(videoImageUrl)
                        .asBitmap()
                        .placeholder(R.drawable.placeholder)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                if (!videoImageUrl.equals(holder.mNewsImage.getTag(R.id.header_row_image))) {
                                    return;
                                }
                                holder.mNewsImage.measure(0, 0);
                                int nativeWidth = holder.mNewsImage.getMeasuredWidth();
                                int targetWidth = loadedImage.getWidth();
                                if (targetWidth > 0) {
                                    int targetHeight = loadedImage.getHeight() * nativeWidth / targetWidth;
                                    loadedImage = Bitmap.createScaledBitmap(loadedImage, nativeWidth, targetHeight, false);
                                } else {
                                    Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                    holder.mNewsImage.setVisibility(View.GONE);
                                }
                                holder.mNewsImage.setImageBitmap(loadedImage);
                            }
                        });
            } else {
                // Clearing the tag makes any load still pending from this holder's previous row
                // fail its tag check and discard its bitmap.
                holder.mNewsImage.setTag(R.id.header_row_image, null);
                holder.mNewsImage.setVisibility(View.GONE);
                holder.playImg.setVisibility(View.GONE);

                // Without media, the detail text is shown again, undoing a hide left by an earlier
                // row that this holder bound.
                if (position > 0 || (position == 0 && mNewsHomeArray.get(0).getNewsImage().isEmpty() && mNewsHomeArray.get(0).getVideo_url().isEmpty())) {
                    holder.mArticleTxt.setVisibility(View.VISIBLE);
                }
            }

        } else if (mNewsHomeArray.get(position).getViewType() != NEWS_TYPE_AD && mNewsHomeArray.get(position).getViewType() != NEWS_TYPE_AD_DATA) {
            if (mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_TOP_AD_3 || mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_TOP_AD_2 || mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_TOP_AD_1) {
                if (mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_TOP_AD_1) {
                    // Each numbered slot reads its ad unit ID from its own string resource and
                    // starts a load right away, on every bind of the row.
                    holder.mAdView.setAdUnitId(mContext.getString(R.string.air_news_home_ad1));
                    holder.mAdView.loadAd();
                } else if (mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_TOP_AD_2) {
                    holder.mAdView.setAdUnitId(mContext.getString(R.string.air_news_home_ad2));
                    holder.mAdView.loadAd();
                } else if (mNewsHomeArray.get(position).getViewType() == NEWS_TYPE_TOP_AD_3) {
                    holder.mAdView.setAdUnitId(mContext.getString(R.string.air_news_home_ad3));
                    holder.mAdView.loadAd();
                }
                // Only a successful load changes the UI, by making adLayout visible; failures,
                // clicks, expands and collapses are only logged.
                holder.mAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        try {
                            holder.adLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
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
    }


    /**
     * Under Standard, row 0 is chosen by its media, not by its model type: with an image or a
     * video it becomes FIRST_HEADER, and with neither it becomes NEWS_TYPE_SMALL. Both getters
     * must be non-null for row 0, since isEmpty is called on them directly. Other rows and
     * templates return the model's code unchanged.
     */
    @Override
    public int getItemViewType(int position) {

        if (pageTemplate.equalsIgnoreCase("Standard")) {

            if (position == 0) {
                if (mNewsHomeArray.get(0).getNewsImage().isEmpty() && mNewsHomeArray.get(0).getVideo_url().isEmpty()) {
                    return NEWS_TYPE_SMALL;
                } else {
                    return FIRST_HEADER;
                }
            } else {
                return mNewsHomeArray.get(position).getViewType();
            }
        } else {
            return mNewsHomeArray.get(position).getViewType();
        }
    }

    /**
     * One row per list item; with an empty list nothing is shown and no row-0 type check runs.
     */
    @Override
    public int getItemCount() {
        return mNewsHomeArray.size();
    }

    /**
     * Caches the child views of one row. Fields outside the group for the holder's type stay null,
     * so binding code must not reach them for that type.
     */
    public class NewsHomeItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleContentTxt, mCatTxt, mArticleTxt, mDescritionTxt;
        private TextView mTitleContenadtTxt;

        private RelativeLayout headerBaselayout;
        private RelativeLayout contentBaseLayout;
        private RelativeLayout adLayout;
        private RelativeLayout imgLayout;
        private RelativeLayout adSpacer;


        private ImageView mNewsImage;
        private ImageView mContentReadImage;
        private ImageView playImg;

        private MoPubView mAdView;

        /**
         * type is the code from getItemViewType, which can differ from the model's own code at
         * Standard row 0.
         */
        public NewsHomeItemViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            if (type == NEWS_TYPE_HEADER || type == FIRST_HEADER || type == NEWS_TYPE_MEDIUM) {
                mTitleContentTxt = itemView.findViewById(R.id.content_row_title);
                mNewsImage = itemView.findViewById(R.id.header_row_image);
                mContentReadImage = itemView.findViewById(R.id.content_row_readimage);
                headerBaselayout = itemView.findViewById(R.id.content_root_layout);
                playImg = itemView.findViewById(R.id.play_img);
                mDescritionTxt = itemView.findViewById(R.id.header_row_dec);


                // The top spacer fills the screen width at a 545:307 ratio: 1080 pixels wide gives
                // 1080*307/545 = 608 high.
                if (type == FIRST_HEADER) {
                    adSpacer = itemView.findViewById(R.id.top_header);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int targetWidth = displayMetrics.widthPixels;
                    int targetHeight = targetWidth * 307 / 545;

                    adSpacer.getLayoutParams().height = targetHeight;
                    adSpacer.getLayoutParams().width = targetWidth;
                }


                headerBaselayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time so it matches the current list. When
                        // the holder has no position, the index is -1 and get throws; the catch
                        // prints it instead of letting it escape the click.
                        int pos = getAdapterPosition();
                        try {
                            mClickListener.onNewsItemClickListener(mNewsHomeArray.get(pos).getNewsID(), pos);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (type == NEWS_TYPE_SMALL) {
                mCatTxt = itemView.findViewById(R.id.header_row_cat);
                mTitleContentTxt = itemView.findViewById(R.id.content_row_title);
                mNewsImage = itemView.findViewById(R.id.header_row_image);
                playImg = itemView.findViewById(R.id.play_img);
                mArticleTxt = itemView.findViewById(R.id.news_detail);
                mContentReadImage = itemView.findViewById(R.id.content_row_readimage);
                contentBaseLayout = itemView.findViewById(R.id.content_root_layout);
                mDescritionTxt = itemView.findViewById(R.id.header_row_dec);
                // The image and play icon are sized to a third of the screen width at the same
                // 545:307 ratio, and the row box to 110% of that width. On a 1080-pixel screen
                // that gives a 360x202 image and a row height of 396.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int targetWidth = displayMetrics.widthPixels;
                targetWidth = targetWidth / 3;
                int targetHeight = targetWidth * 307 / 545;

                playImg.getLayoutParams().height = targetHeight;
                playImg.getLayoutParams().width = targetWidth;

                mNewsImage.getLayoutParams().height = targetHeight;
                mNewsImage.getLayoutParams().width = targetWidth;


                contentBaseLayout.getLayoutParams().height = (targetWidth * 110) / 100;


                contentBaseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        try {
                            mClickListener.onNewsItemClickListener(mNewsHomeArray.get(pos).getNewsID(), pos);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (type == NEWS_TYPE_AD || type == NEWS_TYPE_TOP_AD || type == NEWS_TYPE_TOP_AD_3 || type == NEWS_TYPE_TOP_AD_2 || type == NEWS_TYPE_TOP_AD_1) {
                // A view of the wrong class throws on assignment; the catch prints it and leaves
                // that field and any later ones null.
                try {
                    mAdView = itemView.findViewById(R.id.ad_view_adapter);
                    adLayout = itemView.findViewById(R.id.ad_rootView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type == NEWS_TYPE_AD_DATA) {
                // Ad-data rows only look up their title view; binding excludes this type, so the
                // view keeps its inflated content.
                mTitleContenadtTxt = itemView.findViewById(R.id.content_ad_row_title);
            }
        }
    }

}
