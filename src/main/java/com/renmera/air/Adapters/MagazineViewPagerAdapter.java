/*
 * Builds the pages of a ViewPager, one per magazine issue, each showing a cover image, an issue
 * title built from the date, and three article titles with their categories. instantiateItem
 * inflates a page, fills it from the magazine at that position, adds it to the container and
 * returns the view itself as the page key. isViewFromObject and destroyItem then rely on that key.
 * A tap on a cover reports its page position to the OnMagazineClickListener given to the
 * constructor.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.OnMagazineClickListener;

import java.util.ArrayList;

public class MagazineViewPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater inflter;
    ArrayList<Magazine> mMagazineArray;
    private int mCount = 0;
    private boolean isTrailversion = false;
    /**
     * Overwritten by each instantiateItem call, so these fields only point at the views of the
     * most recently built page.
     */
    private ImageView magazine_image;
    private TextView magazine_title, title1, title2, title3, cat1, cat2, cat3;
    private OnMagazineClickListener onMagazineClickListener;

    public MagazineViewPagerAdapter(Context context, ArrayList<Magazine> magazine, final OnMagazineClickListener onMagazineClickListener) {
        mContext = context;
        mMagazineArray = magazine;
        this.onMagazineClickListener = onMagazineClickListener;
        mCount = mMagazineArray.size();
        inflter = (LayoutInflater.from(mContext));
    }

    /**
     * Reads the list size on every call, so the page count follows changes made to the shared
     * list.
     */
    @Override
    public int getCount() {
        return mMagazineArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root view, so the layout's root must be a LinearLayout or
        // this cast throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = inflter.inflate(R.layout.rootview_magazine_layout, container, false);

        magazine_image = view.findViewById(R.id.magazine_image);
        magazine_title = view.findViewById(R.id.magazine_title);
        title1 = view.findViewById(R.id.title1);
        title2 = view.findViewById(R.id.title2);
        title3 = view.findViewById(R.id.title3);

        cat1 = view.findViewById(R.id.cat1);
        cat2 = view.findViewById(R.id.cat2);
        cat3 = view.findViewById(R.id.cat3);


        Log.d("getIconImage", mMagazineArray.get(position).getIconImage());

        // Skips the disk cache, shows the magazine placeholder while loading and on error, and
        // leaves the image untransformed; both listener callbacks return false so Glide handles
        // the result normally.
        Glide.with(mContext).load(mMagazineArray.get(position).getIconImage()).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.placeholde_mag)
                .error(R.drawable.placeholde_mag)
                .dontTransform()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(magazine_image);

        // The listener captures this page's position, so the callback gets the index into
        // mMagazineArray of the tapped cover.
        magazine_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMagazineClickListener.onMagazineClickListener(position);
            }
        });

        // Date, titles and categories are parsed as HTML, so markup in the model text is rendered
        // rather than shown.
        magazine_title.setText(Html.fromHtml(mMagazineArray.get(position).getDate() + " Issue"));
        title1.setText(Html.fromHtml(mMagazineArray.get(position).getTitle1()));
        title2.setText(Html.fromHtml(mMagazineArray.get(position).getTitle2()));
        title3.setText(Html.fromHtml(mMagazineArray.get(position).getTitle3()));

        cat1.setText(Html.fromHtml(mMagazineArray.get(position).getCategory1()));
        cat2.setText(Html.fromHtml(mMagazineArray.get(position).getCategory2()));
        cat3.setText(Html.fromHtml(mMagazineArray.get(position).getCategory3()));

        // The page must be added to the container before it is returned as the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
