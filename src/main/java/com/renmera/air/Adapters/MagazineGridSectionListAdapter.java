/*
 * Shows a list of magazine articles as grid cards, choosing for each row either an image card or a
 * text-only card. The constructor takes the list and a context that must also implement
 * OnArticleclickListener. Binding fills the holder's views from the article at that position and
 * may start an asynchronous Glide load for a video thumbnail or an image; its callback scales the
 * bitmap to the view's width. Each holder remembers the article it was last bound to, so a late
 * image load for an earlier article is dropped. Clicks go back through the listener with the
 * article's category description, id and lock status.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;

import java.util.ArrayList;


public class MagazineGridSectionListAdapter extends RecyclerView.Adapter<MagazineGridSectionListAdapter.SingleItemRowHolder> {

    /**
     * Held by reference. The constructor calls size() on it, so it must be non-null when the
     * adapter is created; getItemCount also returns 0 for null.
     */
    private ArrayList<ArticlesItem> magazineArticleList;
    private Context mContext;
    private OnArticleclickListener onArticleclickListener;

    /**
     * The context is cast to OnArticleclickListener, which throws ClassCastException if the
     * context does not implement it; the loop only logs the size and each title.
     */
    public MagazineGridSectionListAdapter(Context context, ArrayList<ArticlesItem> magazineArticleList) {
        this.magazineArticleList = magazineArticleList;
        Log.d("magazineArticleListsize", Integer.toString(magazineArticleList.size()));
        for (int i = 0; i < magazineArticleList.size(); i++) {
            Log.d("magazineTitle", magazineArticleList.get(i).getArticleTitle());
        }

        this.mContext = context;
        onArticleclickListener = (OnArticleclickListener) context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.magazine_grid_section, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int i) {
        // boundItem is captured both in the holder and in this call's callbacks. Comparing the two
        // later tells whether the holder has since been rebound to another article.
        final ArticlesItem boundItem = magazineArticleList.get(i);
        holder.boundItem = boundItem;


        // A subcategory of "none", in any case, hides the label on both card variants; any other
        // value is rendered as HTML on both. getSubCategory must be non-null.
        if (magazineArticleList.get(i).getSubCategory().equalsIgnoreCase("none")) {
            holder.catRow.setVisibility(View.GONE);
            holder.emptyCatRow.setVisibility(View.GONE);
        } else {
            holder.catRow.setVisibility(View.VISIBLE);
            holder.emptyCatRow.setVisibility(View.VISIBLE);
            holder.catRow.setText(Html.fromHtml(magazineArticleList.get(i).getSubCategory()));
            holder.emptyCatRow.setText(Html.fromHtml(magazineArticleList.get(i).getSubCategory()));
        }
        // Title and first paragraph go to both the image card and the text-only card, because
        // which card is visible is decided below.
        holder.titleRow.setText(Html.fromHtml(magazineArticleList.get(i).getArticleTitle()));
        holder.emptyTitleRow.setText(Html.fromHtml(magazineArticleList.get(i).getArticleTitle()));
        holder.emptyDescriptionRow.setText(Html.fromHtml(magazineArticleList.get(i).getArticleFirstPara()));


        // The video URL takes priority over the image path, so an article with both shows the
        // video thumbnail with the play icon. Both getters must return non-null, since isEmpty is
        // called on them.
        if (!magazineArticleList.get(i).getVideoUrl().isEmpty()) {
            // The thumbnail address is built from the id that filterVideoId extracts from the
            // video URL.
            String imagePath = "https://img.youtube.com/vi/" + Helper.getInstance().filterVideoId(magazineArticleList.get(i).getVideoUrl()) + "/mqdefault.jpg";

            Glide.with(mContext)
                    .load(imagePath)
                    .asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation< ? super Bitmap> glideAnimation) {
                            // If the holder was recycled and rebound before this load finished,
                            // its boundItem is a different object, and the bitmap is discarded
                            // rather than shown on the wrong row.
                            if (holder.boundItem != boundItem) {
                                return;
                            }
                            // scale the bitmap to the view's width, keeping the aspect ratio
                            holder.mTOCImage.measure(0, 0);
                            // measure(0, 0) passes an unspecified spec, so this is the view's own
                            // desired width rather than its laid-out width.
                            int imageWidth = holder.mTOCImage.getMeasuredWidth();
                            final int originalWidth = resource.getWidth();
                            if (originalWidth > 0) {
                                final int originalHeigth = resource.getHeight();
                                // Height keeps the source aspect ratio. For example, a width of
                                // 300 and a 640x360 bitmap give 300 * 360 / 640 = 168 after
                                // integer division.
                                final int boundedHeigth = imageWidth * originalHeigth / originalWidth;
                                resource = Bitmap.createScaledBitmap(resource, imageWidth, boundedHeigth, false);


                            } else {

                                // A zero width would make the division above fail, so the image
                                // view is hidden instead; the unscaled bitmap is still set below.
                                Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR " + "kjhg");
                                holder.mTOCImage.setVisibility(View.GONE);
                            }

                            holder.mTOCImage.setImageBitmap(resource);
                        }
                    });
            // Image card shown with the play icon; the text-only card is hidden.
            holder.titleLinear.setVisibility(View.VISIBLE);
            holder.emptyCardView.setVisibility(View.GONE);
            holder.imageCardView.setVisibility(View.VISIBLE);
            holder.playImage.setVisibility(View.VISIBLE);
        } else if (!magazineArticleList.get(i).getImagePath().isEmpty()) {

            Glide.with(mContext)
                    .load(magazineArticleList.get(i).getImagePath())
                    .asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation< ? super Bitmap> glideAnimation) {
                            // Same recycled-holder guard and width scaling as the video branch,
                            // applied to the article's own image.
                            if (holder.boundItem != boundItem) {
                                return;
                            }
                            // scale the bitmap to the view's width, keeping the aspect ratio
                            holder.mTOCImage.measure(0, 0);
                            int imageWidth = holder.mTOCImage.getMeasuredWidth();
                            final int originalWidth = resource.getWidth();
                            if (originalWidth > 0) {
                                final int originalHeigth = resource.getHeight();
                                final int boundedHeigth = imageWidth * originalHeigth / originalWidth;
                                resource = Bitmap.createScaledBitmap(resource, imageWidth, boundedHeigth, false);


                            } else {

                                Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR " + "kjhg");
                                holder.mTOCImage.setVisibility(View.GONE);
                            }
                            holder.mTOCImage.setImageBitmap(resource);
                        }
                    });
            holder.titleLinear.setVisibility(View.VISIBLE);
            holder.emptyCardView.setVisibility(View.GONE);
            holder.imageCardView.setVisibility(View.VISIBLE);
            // Plain image: the same card setup as the video case, but with the play icon hidden.
            holder.playImage.setVisibility(View.GONE);
        } else {
            // No video and no image: only the text-only card is shown, with the title, subcategory
            // and first paragraph set above.
            holder.titleLinear.setVisibility(View.GONE);
            holder.emptyCardView.setVisibility(View.VISIBLE);
            holder.imageCardView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return (null != magazineArticleList ? magazineArticleList.size() : 0);
    }

    /**
     * Holds the views of both card variants from one layout. boundItem is written by
     * onBindViewHolder and read by the image callbacks.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        private TextView emptyDescriptionRow;
        private TextView catRow;
        private TextView emptyCatRow;
        private TextView titleRow;
        private TextView emptyTitleRow;
        private ImageView mTOCImage;
        private ImageView playImage;
        private CardView imageCardView, emptyCardView;

        private LinearLayout titleLinear;
        private ArticlesItem boundItem;


        public SingleItemRowHolder(View view) {
            super(view);
            emptyDescriptionRow = itemView.findViewById(R.id.empty_description_row);
            catRow = itemView.findViewById(R.id.cat_row);

            emptyCatRow = itemView.findViewById(R.id.empty_cat_row);
            titleRow = itemView.findViewById(R.id.title_row);

            emptyTitleRow = itemView.findViewById(R.id.empty_title_row);
            mTOCImage = itemView.findViewById(R.id.header_row_image);
            playImage = itemView.findViewById(R.id.play_img);
            imageCardView = itemView.findViewById(R.id.image_card_view);
            emptyCardView = itemView.findViewById(R.id.empty_card_view);

            titleLinear = itemView.findViewById(R.id.title_linear);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // adapter changes are pending, so the click is ignored rather than indexing
                    // the list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Log.d("onTOC22", magazineArticleList.get(position).getCategoryDescription());
                        // The article is read from the list at click time, so the listener gets
                        // whatever item is currently at that position.
                        onArticleclickListener.onGridTOCitemClickListener(magazineArticleList.get(position).getCategoryDescription(), magazineArticleList.get(position).getArticleId(), magazineArticleList.get(position).getLockStatus());


                }
            });

        }

    }


}
