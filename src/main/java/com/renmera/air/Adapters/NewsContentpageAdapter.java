/*
 * Turns a list of NewsHomeModel items into RecyclerView rows: a large header row, compact news
 * rows with a thumbnail or video preview, and banner ad rows. getItemViewType picks each row's
 * type, onCreateViewHolder inflates the matching layout, and the holder constructor finds that
 * layout's views, sizes them from the screen width and wires clicks to OnNewsClickListener.
 * onBindViewHolder fills compact rows with text, padding, image and read state, and starts the ad
 * load for ad rows. The adapter keeps a reference to the caller's list rather than a copy, so any
 * change to it must be followed by a RecyclerView notify call. The context must be an Activity,
 * because holders cast it to read display metrics.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnNewsClickListener;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class NewsContentpageAdapter extends RecyclerView.Adapter <NewsContentpageAdapter.NewsHomeItemViewHolder> {

        /**
         * View type codes. getItemViewType returns them and onCreateViewHolder switches on them,
         * so every value a model returns from getViewType must be one of these. Position 0 is the
         * exception, since it is chosen from that item's media.
         */
        private final int NEWS_TYPE_MEDIUM = 110;
        private final int NEWS_TYPE_SMALL = 210;
        private final int NEWS_TYPE_AD = 310;
        private final int NEWS_TYPE_AD_DATA = 410;
        private final int TYPE = 0;
        private final int LOADER_TYPE = 510;
        private final int NEWS_TYPE_TOP_AD_3 = 601;
        private final int NEWS_TYPE_TOP_AD_1 = 501;
        private final int NEWS_TYPE_TOP_AD_2 = 401;
        /**
         * Used to inflate nothing itself, but to read resources and strings, to start Glide loads,
         * and, cast to Activity, to read display metrics.
         */
        private Context mContext;
        /**
         * Gets the news ID and adapter position when a header or compact row is tapped.
         */
        private OnNewsClickListener mClickListener;
        /**
         * The same list object the caller passed in. Item counts, view types and all bound data
         * are read from it on demand.
         */
        private ArrayList<NewsHomeModel> mNewsHomeArray;

        public NewsContentpageAdapter(Context context, ArrayList<NewsHomeModel> newsArray, OnNewsClickListener clickLstn) {
            mContext = context;
            mNewsHomeArray = newsArray;
            mClickListener = clickLstn;
        }

        /**
         * Inflates one layout per view type and passes the type on, so the holder only looks up
         * the views that layout has. TYPE (0) inflates rootview_item, and the holder finds no
         * views for it. A type matching no case falls through to null.
         */
        @Override
        public NewsHomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_item, parent, false);
                    return new NewsHomeItemViewHolder(v1, viewType);

                case NEWS_TYPE_MEDIUM:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_header_news, parent, false);
                    return new NewsHomeItemViewHolder(view, viewType);

                case NEWS_TYPE_SMALL:
                    View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_news_content, parent, false);
                    return new NewsHomeItemViewHolder(contentView, viewType);

                case NEWS_TYPE_AD:
                    View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_news_ad, parent, false);
                    return new NewsHomeItemViewHolder(adView, viewType);

                case NEWS_TYPE_AD_DATA:
                    View adDataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_news_content_ad, parent, false);
                    return new NewsHomeItemViewHolder(adDataView, viewType);

                case NEWS_TYPE_TOP_AD_1:
                    View topAdDataView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_news_top_ad, parent, false);
                    return new NewsHomeItemViewHolder(topAdDataView, viewType);

                case NEWS_TYPE_TOP_AD_2:
                    View topAdDataView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_news_top_ad_two, parent, false);
                    return new NewsHomeItemViewHolder(topAdDataView1, viewType);

                case NEWS_TYPE_TOP_AD_3:
                    View topAdDataView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_news_top_ad_three, parent, false);
                    return new NewsHomeItemViewHolder(topAdDataView2, viewType);

                case LOADER_TYPE:
                    View loaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_loader, parent, false);
                    return new NewsHomeItemViewHolder(loaderView, viewType);
            }
            return null;
        }

        /**
         * Only compact rows and the four ad types get data here. Header rows and NEWS_TYPE_AD_DATA
         * rows show whatever their layout and constructor set up.
         */
        @Override
        public void onBindViewHolder(final NewsHomeItemViewHolder holder, final int position) {

            // Every read below goes back to the list by this index. Nothing is cached per holder.
            final int pos = position;
            Log.d("ViewType", Integer.toString(mNewsHomeArray.get(pos).getViewType()));
            Log.d("position", Integer.toString(position));
            // The small branch follows getItemViewType, so it only runs on holders built with the
            // small row fields. The other branches use the type stored in the model, so the holder
            // built for that position must carry the fields they use.
            if (getItemViewType(pos) == NEWS_TYPE_SMALL) {
                // The title is passed through Html.fromHtml inside bold tags, so any markup in the
                // title text is rendered as well.
                holder.mTitleHeaderTxt.setText(Html.fromHtml("<b>" + mNewsHomeArray.get(pos).getNewsTitile() + " </b>"));

                // The detail text is parsed as HTML too. It is only shown when the row has neither
                // video nor image.
                holder.mArticleText.setText(Html.fromHtml(mNewsHomeArray.get(pos).getNewsDetail()));
                // Only for an "AIR Plus" header title (any case) with a non-empty subcategory does
                // the accent part read "title - subcategory". Every other row shows just the
                // header title after the grey date and separator.
                if (mNewsHomeArray.get(pos).getHeadertitle().equalsIgnoreCase("AIR Plus") && !TextUtils.isEmpty(mNewsHomeArray.get(pos).getNewsSubCategory())) {
                    holder.mNewsDec.setText(Html.fromHtml("<font color=#a1a0a0>" + mNewsHomeArray.get(pos).getHeaderdateString() + " | </font> <font color=" + mContext.getResources().getColor(R.color.colorAccent) + ">" + mNewsHomeArray.get(pos).getHeadertitle() + " - " + mNewsHomeArray.get(pos).getNewsSubCategory() + "</font>"));


                } else {
                    // The accent colour is the int that getColor returns, concatenated into the
                    // font tag as a decimal number.
                    holder.mNewsDec.setText(Html.fromHtml("<font color=#a1a0a0>" + mNewsHomeArray.get(pos).getHeaderdateString() + " | </font> <font color=" + mContext.getResources().getColor(R.color.colorAccent) + ">" + mNewsHomeArray.get(pos).getHeadertitle() + "</font>"));
                }

                // The first two positions pad according to the first item, not the current one.
                // When item 0 has no media it is itself a small row and takes the margins.
                // Otherwise item 1 is the first small row after the header and takes them instead.
                // Other rows get back the layout's own half-margin padding on the inner layout.
                final int halfMargin = (int) mContext.getResources().getDimension(R.dimen.news_row_half_margin);
                if (position == 0) {

                    if ((mNewsHomeArray.get(0).getNewsImage().isEmpty() && (mNewsHomeArray.get(0).getVideo_url().isEmpty()))) {
                        holder.contentBaseLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.news_row_margin),
                                (int) mContext.getResources().getDimension(R.dimen.news_row_margin),
                                (int) mContext.getResources().getDimension(R.dimen.news_row_margin),
                                (int) mContext.getResources().getDimension(R.dimen.news_row_half_margin));

                    }

                } else if (position == 1) {

                    if ((mNewsHomeArray.get(0).getNewsImage().isEmpty()) && (mNewsHomeArray.get(0).getVideo_url().isEmpty())) {
                        holder.rootRelative.setPadding(0, 0, 0, 0);
                        holder.contentBaseLayout.setPadding(halfMargin, halfMargin, halfMargin, halfMargin);
                    } else {
                        holder.contentBaseLayout.setPadding((int) mContext.getResources().getDimension(R.dimen.news_row_margin),
                                (int) mContext.getResources().getDimension(R.dimen.news_row_margin),
                                (int) mContext.getResources().getDimension(R.dimen.news_row_margin),
                                (int) mContext.getResources().getDimension(R.dimen.news_row_half_margin));

                    }
                } else {
                    // Every later row has the padding on its outer layout cleared and its inner
                    // layout's padding put back to the layout's half margin.
                    holder.rootRelative.setPadding(0, 0, 0, 0);
                    holder.contentBaseLayout.setPadding(halfMargin, halfMargin, halfMargin, halfMargin);
                }

                // A video URL wins over an image. The row shows the play overlay and a thumbnail
                // and hides the article text, even if an image URL is also set.
                if (mNewsHomeArray.get(pos).getVideo_url() != null && !mNewsHomeArray.get(pos).getVideo_url().equalsIgnoreCase("")) {

                    holder.playImg.setVisibility(View.VISIBLE);
                    holder.imgLayout.setVisibility(View.VISIBLE);
                    holder.mNewsImage.setVisibility(View.VISIBLE);
                    holder.mArticleText.setVisibility(View.GONE);
                    // The helper pulls the video ID out of the stored URL, and the preview comes
                    // from YouTube's thumbnail host at the mqdefault size.
                    String videoId = Helper.getInstance().filterVideoId(mNewsHomeArray.get(pos).getVideo_url());
                    final String img_url = "https://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";
                    // The tag records which URL this holder is waiting for. A recycled holder gets
                    // a new tag on its next bind, so a late result for the old row is rejected in
                    // onResourceReady.
                    holder.mNewsImage.setTag(img_url);
                    Glide.with(mContext)
                            .load(img_url)
                            .asBitmap()
                            .placeholder(R.drawable.placeholder)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Drops a bitmap that arrives after the holder has been
                                    // rebound to a different URL. Without this check an old
                                    // picture would appear in a reused row.
                                    if (!img_url.equals(holder.mNewsImage.getTag())) return;
                                    // Measures with both specs 0, which is MeasureSpec.UNSPECIFIED
                                    // with size 0, and uses the measured width as the target width
                                    // for scaling.
                                    holder.mNewsImage.measure(0, 0);
                                    int desiredWidth = holder.mNewsImage.getMeasuredWidth();

                                    Bitmap src = resource;
                                    int width = src.getWidth();
                                    // A zero-width bitmap skips scaling, which also avoids
                                    // dividing by zero, and is set unscaled after the error is
                                    // logged.
                                    if (width > 0) {
                                        int height = src.getHeight();
                                        // Keeps the aspect ratio using int arithmetic, multiplying
                                        // before dividing. For example, 320x180 scaled to a target
                                        // width of 360 gives 180*360/320 = 202.
                                        height = (height * desiredWidth / width);
                                        width = desiredWidth;
                                        // Passing false turns off bilinear filtering during the
                                        // resize.
                                        src = Bitmap.createScaledBitmap(src, width, height, false);
                                    } else {
                                        Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                    }

                                    holder.mNewsImage.setImageBitmap(src);


                                }
                            });

                } else if (!mNewsHomeArray.get(pos).getNewsImage().isEmpty()) {
                    // Image-only rows show the image block without the play overlay. The rest of
                    // the flow, including the tag check and the scaling, matches the video branch,
                    // with the image URL as the tag.
                    holder.imgLayout.setVisibility(View.VISIBLE);
                    holder.mNewsImage.setVisibility(View.VISIBLE);
                    holder.playImg.setVisibility(View.GONE);
                    holder.mArticleText.setVisibility(View.GONE);
                    final String newsImage = mNewsHomeArray.get(pos).getNewsImage();
                    holder.mNewsImage.setTag(newsImage);
                    Glide.with(mContext)
                            .load(newsImage)
                            .asBitmap()
                            .placeholder(R.drawable.placeholder)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (!newsImage.equals(holder.mNewsImage.getTag())) return;
                                    holder.mNewsImage.measure(0, 0);
                                    int desiredWidth = holder.mNewsImage.getMeasuredWidth();

                                    Bitmap src = resource;
                                    int width = src.getWidth();
                                    if (width > 0) {
                                        int height = src.getHeight();
                                        height = (height * desiredWidth / width);
                                        width = desiredWidth;
                                        src = Bitmap.createScaledBitmap(src, width, height, false);
                                    } else {
                                        Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                    }

                                    holder.mNewsImage.setImageBitmap(src);


                                }
                            });

                } else {
                    // A row with no media hides the whole image block, caps the title at two lines
                    // and shows the detail text in its place.
                    holder.imgLayout.setVisibility(View.GONE);
                    holder.mTitleHeaderTxt.setMaxLines(2);
                    holder.mArticleText.setVisibility(View.VISIBLE);
                }

                // Shows the read marker only for items whose read status is set, and clears it
                // otherwise so recycled rows don't keep a stale marker.
                if (mNewsHomeArray.get(pos).isReadStatus()) {
                    holder.mContentReadImage.setVisibility(View.VISIBLE);
                } else {
                    holder.mContentReadImage.setVisibility(View.GONE);

                }
            } else if ((mNewsHomeArray.get(pos).getViewType() == NEWS_TYPE_AD) || (mNewsHomeArray.get(pos).getViewType() == NEWS_TYPE_TOP_AD_3) || (mNewsHomeArray.get(pos).getViewType() == NEWS_TYPE_TOP_AD_2) || (mNewsHomeArray.get(pos).getViewType() == NEWS_TYPE_TOP_AD_1)) {

                // Ad rows are chosen by the type stored in the model. Each top ad type loads its
                // own ad unit string, while NEWS_TYPE_AD gets no unit ID or load call in this
                // method.
                if (mNewsHomeArray.get(pos).getViewType() == NEWS_TYPE_TOP_AD_1) {
                    holder.mAdView.setAdUnitId(mContext.getString(R.string.air_news_home_ad1));
                    holder.mAdView.loadAd();
                } else if (mNewsHomeArray.get(pos).getViewType() == NEWS_TYPE_TOP_AD_2) {
                    holder.mAdView.setAdUnitId(mContext.getString(R.string.air_news_home_ad2));
                    holder.mAdView.loadAd();
                } else if (mNewsHomeArray.get(pos).getViewType() == NEWS_TYPE_TOP_AD_3) {
                    holder.mAdView.setAdUnitId(mContext.getString(R.string.air_news_home_ad3));
                    holder.mAdView.loadAd();
                }
                // Set on every bind, which replaces the listener left by the row's previous
                // position. It is attached after loadAd has been called.
                holder.mAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        try {
                            // The ad container becomes visible only once a banner loads. A failed
                            // load is just logged and the container keeps its current visibility.
                            holder.adLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Log.d("MoPubAdViewNews", "Error loading banner add to container");
                        }
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        Log.d("MoPubAdViewNews", "Banner failed");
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
         * Builds an SDK initialization callback that loads an ad into the given view once
         * initialization finishes.
         */
        private SdkInitializationListener initSdkListener(final MoPubView moPubView) {
            return new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    moPubView.loadAd();
                }
            };
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 ignores the stored type. With no image and no video URL it becomes a
            // compact row, otherwise it becomes the header, so an item 0 with an image URL is
            // MEDIUM.
            if (position == 0) {
                if ((mNewsHomeArray.get(0).getNewsImage().isEmpty()) && (mNewsHomeArray.get(0).getVideo_url().isEmpty())) {
                    return NEWS_TYPE_SMALL;
                } else {
                    return NEWS_TYPE_MEDIUM;
                }
            }
            // Every later position uses the type stored in the model as is.
            return mNewsHomeArray.get(position).getViewType();
        }

        @Override
        public int getItemCount() {
            // Follows the shared list's current size, so an empty list creates no rows.
            return mNewsHomeArray.size();
        }

        /**
         * Each field is filled only for the view types whose layout has it, and all others stay
         * null. Bind code must only touch the fields that belong to the holder's type.
         */
        public class NewsHomeItemViewHolder extends RecyclerView.ViewHolder {
            private TextView mTitleContenadtTxt;
            private TextView mTitleHeaderTxt;
            private TextView mArticleText;
            private TextView mNewsDec;
            private ImageView mNewsImage;
            private ImageView playImg;
            private ImageView mContentReadImage;
            /**
             * Found only in the four banner ad layouts, and set up with a unit ID and listener in
             * onBindViewHolder.
             */
            private MoPubView mAdView;
            private RelativeLayout headerContentBaseLayout;
            /**
             * The compact row's inner layout, which takes both the click listener and the
             * position-based padding.
             */
            private LinearLayout contentBaseLayout;
            private RelativeLayout topHeaderRelative;
            private RelativeLayout imgLayout, adLayout;
            private LinearLayout textLinear;
            /**
             * The compact row's outer layout, whose padding is cleared for rows after the first
             * two.
             */
            private RelativeLayout rootRelative;

            public NewsHomeItemViewHolder(View itemView, int viewType) {
                super(itemView);
                // The header image area spans the full screen width at a 545:307 ratio. On a 1080
                // px wide screen that is 1080*307/545 = 608 px tall.
                if (viewType == NEWS_TYPE_MEDIUM) {
                    headerContentBaseLayout = itemView.findViewById(R.id.content_root_layout);
                    topHeaderRelative = itemView.findViewById(R.id.top_header_relative);

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;
                    int height = (width * 307) / 545;
                    topHeaderRelative.getLayoutParams().height = height;
                    topHeaderRelative.getLayoutParams().width = width;
                    headerContentBaseLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition returns NO_POSITION while the row is being
                            // removed or the data has changed without a layout pass. Such taps are
                            // ignored instead of indexing the list with -1.
                            final int pos = getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) return;
                            mClickListener.onNewsItemClickListener(mNewsHomeArray.get(pos).getNewsID(), pos);
                        }
                    });

                } else if (viewType == NEWS_TYPE_SMALL) {
                    // Compact rows size their image, play overlay and text block to a third of the
                    // screen width at the same 545:307 ratio. On a 1080 px screen that is 360 px
                    // wide and 110520/545 = 202 px tall.
                    rootRelative = itemView.findViewById(R.id.root_relative);
                    mTitleHeaderTxt = itemView.findViewById(R.id.content_row_title);
                    mNewsDec = itemView.findViewById(R.id.header_row_dec);
                    mNewsImage = itemView.findViewById(R.id.header_row_image);
                    playImg = itemView.findViewById(R.id.play_img);
                    mContentReadImage = itemView.findViewById(R.id.content_row_readimage);
                    contentBaseLayout = itemView.findViewById(R.id.content_root_layout);
                    imgLayout = itemView.findViewById(R.id.imageBaseLayout);
                    mArticleText = itemView.findViewById(R.id.news_detail);
                    textLinear = itemView.findViewById(R.id.text_linear);

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels / 3;
                    int height = (width * 307) / 545;
                    // The text block gets the image's height so that title and text line up with
                    // the thumbnail.
                    textLinear.getLayoutParams().height = height;
                    playImg.getLayoutParams().height = height;
                    playImg.getLayoutParams().width = width;
                    mNewsImage.getLayoutParams().height = height;
                    mNewsImage.getLayoutParams().width = width;
                    imgLayout.getLayoutParams().height = height;
                    imgLayout.getLayoutParams().width = width;
                    contentBaseLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final int pos = getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) return;
                            mClickListener.onNewsItemClickListener(mNewsHomeArray.get(pos).getNewsID(), pos);
                        }
                    });
                } else if ((viewType == NEWS_TYPE_AD) || (viewType == NEWS_TYPE_TOP_AD_3) || (viewType == NEWS_TYPE_TOP_AD_2) || (viewType == NEWS_TYPE_TOP_AD_1)) {
                    // All four banner types share one layout structure, with the ad view and its
                    // container under the same IDs.
                    try {
                        mAdView = itemView.findViewById(R.id.ad_view_adapter);
                        adLayout = itemView.findViewById(R.id.ad_rootView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (viewType == NEWS_TYPE_AD_DATA) {
                    // NEWS_TYPE_AD_DATA only looks up its title view, and nothing in this adapter
                    // writes to it.
                    mTitleContenadtTxt = itemView.findViewById(R.id.content_ad_row_title);

                }
            }
        }
    }
