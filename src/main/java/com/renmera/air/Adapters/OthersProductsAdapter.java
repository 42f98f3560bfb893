/*
 * Renders a list of OtherProductsModel entries in a RecyclerView, one rootview_products row per
 * entry, and passes row taps to an OnProductsClickListener with the product id and position. The
 * list given to the constructor is kept by reference, so item count, binding and click lookups all
 * read its current contents. onCreateViewHolder inflates a row and wires the tap handler on the
 * base layout. onBindViewHolder then sets padding by position, fills the three text views from
 * HTML and loads the image through Glide, rescaling it to the view's measured width before it is
 * shown.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.AdView;
import com.renmera.air.Model.OtherProductsModel;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnProductsClickListener;

import java.util.ArrayList;

public class OthersProductsAdapter extends RecyclerView.Adapter<OthersProductsAdapter.productsItemViewHolder> {

    private ArrayList<OtherProductsModel> mProductArray;
    private OnProductsClickListener mClickListener;
    private Context mContext;
    private int TYPE = 0;
    AccessPreference mPreference;

    public class productsItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mproductsTitle;
        private TextView mproductsSubtitle;
        private TextView mproductsFooterText;
        private TextView mproductsCountry;
        private ImageView mproductsImage;
        private AdView mAdView;
        private RelativeLayout mBaseLayoutt;

        /**
         * Looks up the row's views once per holder. The tap handler resolves the holder's position
         * at tap time, not at creation, so a recycled holder reports the entry it currently shows.
         */
        public productsItemViewHolder(View itemView, int pos) {
            super(itemView);
            mproductsTitle = itemView.findViewById(R.id.products_row_title);
            mproductsSubtitle = itemView.findViewById(R.id.products_row_subtitle);
            mproductsFooterText = itemView.findViewById(R.id.products_row_footer_text);
            mproductsImage = itemView.findViewById(R.id.products_place_holder);
            mBaseLayoutt = itemView.findViewById(R.id.basseLayout);
            mBaseLayoutt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same position picks the entry whose product id is sent and is passed as
                    // the listener's second argument.
                    int po = getPosition();
                    mClickListener.onProductsItemClickListener(mProductArray.get(po).getProductId(), po);
                }
            });
        }
    }

    public OthersProductsAdapter(Context context, ArrayList<OtherProductsModel> products, OnProductsClickListener clickListener) {
        mContext = context;
        mProductArray = products;
        mClickListener = clickListener;
        mPreference = new AccessPreference(context);
    }

    @Override
    public productsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rootview_products, parent, false);
        // viewType reaches the holder as pos, which the holder does not read; it is 0 here because
        // getItemViewType is not overridden.
        return new productsItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final com.renmera.air.Adapters.OthersProductsAdapter.productsItemViewHolder holder, final int position) {
        TextView mproductsTitle = holder.mproductsTitle;
        TextView mproductsSubtitle = holder.mproductsSubtitle;
        TextView mproductsFooterText = holder.mproductsFooterText;
        final ImageView mproductsImage = holder.mproductsImage;
        // setPadding takes left, top, right, bottom, so the first row gets top padding and the
        // last row gets right padding. With three items, row 0 has top padding, row 2 has right
        // padding and row 1 has none. A single item takes the first branch only. The else branch
        // clears padding left over on a recycled holder.
        if (position == 0) {
            holder.mBaseLayoutt.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.product_half_standard_margin), 0, 0);
        } else if (position == mProductArray.size() - 1) {
            holder.mBaseLayoutt.setPadding(0, 0, (int) mContext.getResources().getDimension(R.dimen.product_half_standard_margin), 0);
        } else {
            holder.mBaseLayoutt.setPadding(0, 0, 0, 0);
        }
        // Decodes the subtitle HTML, then strips the tag text that escaped markup turns into,
        // along with leftover entities. For example "&lt;p&gt;Hi&lt;/p&gt;" decodes to "<p>Hi</p>"
        // and ends as "Hi". "&amp;" becomes a space and "&ndash;" is dropped.
        String productsub = Html.fromHtml(mProductArray.get(position).getProductsudtitile()).toString().
                replaceAll("<(.*?)>", "").
                replaceAll("<(.*?)n", "").
                replaceFirst("(.*?)>", "").
                replaceAll("&nbsp;", " ").
                replaceAll("&amp;", " ").
                replaceAll("&ndash;", "");
        Log.d("productSUB", productsub);
        // Title and footer keep the Spanned result of Html.fromHtml, so inline styling survives.
        // The subtitle is set as the plain string cleaned above.
        mproductsTitle.setText(Html.fromHtml(mProductArray.get(position).getProducttitle()));
        mproductsSubtitle.setText(productsub);
        mproductsFooterText.setText(Html.fromHtml(mProductArray.get(position).getProductfooterText()));
        // Loads the image as a Bitmap into a target bound to the ImageView so it can be rescaled before it reaches
        // the ImageView.
        Glide.with(mContext)
                .load(mProductArray.get(position).getProductImage())
                .asBitmap()
                .placeholder(R.drawable.placeholde_mag)
                .into(new BitmapImageViewTarget(holder.mproductsImage) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        // scale the image to the view's measured width, keeping the aspect ratio
                        holder.mproductsImage.measure(0, 0);
                        // measure(0, 0) measures with an unspecified spec, so reqWidth is the
                        // width the ImageView asks for on its own, not the width the parent gives
                        // it.
                        int reqWidth = holder.mproductsImage.getMeasuredWidth();
                        Bitmap b = resource;
                        int oldWidth = b.getWidth();
                        Bitmap mBitmap;

                        // A zero-width bitmap would divide by zero in the height formula, so it is
                        // shown unscaled and an error is logged.
                        if (oldWidth > 0) {
                            // Height keeps the aspect ratio in integer math, multiplying before
                            // dividing. An 800x600 bitmap with reqWidth 400 gives 600*400/800 =
                            // 300, so it becomes 400x300.
                            mBitmap = Bitmap.createScaledBitmap(b, reqWidth, (b.getHeight() * reqWidth / oldWidth), false);
                        } else {
                            mBitmap = b;
                            Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                        }

                        // This sets the bitmap on the view directly instead of calling the
                        // superclass, so the rescaled copy is the image shown.
                        holder.mproductsImage.setImageBitmap(mBitmap);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mProductArray.size();
    }
}
