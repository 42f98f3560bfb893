/*
 * Lists bookmarked articles as category and title rows, grouped under sticky headers. The
 * sticky-header adapter interface asks getHeaderId for each position, and positions whose magazine
 * date id parses to the same number are meant to share one header. That header's text is the
 * magazine date of the position passed to onBindHeaderViewHolder. The constructor casts the
 * Context to OnArticleclickListener, and a row tap reports the position together with that
 * article's lock status.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.BookmarkHolder> implements StickyRecyclerHeadersAdapter<BookMarkAdapter.HeaderHolder> {

    private ArrayList<ArticlesItem> mBookMarkList;
    private Context mContext;
    private OnArticleclickListener mOnTOCclickListener;
    /**
     * This stays 0 and is used only as the viewType passed to the header holder.
     */
    private int TYPE = 0;


    public BookMarkAdapter(Context mContext, ArrayList<ArticlesItem> mBookMarkList) {
        this.mContext = mContext;
        this.mBookMarkList = mBookMarkList;

        // The cast fails with ClassCastException at construction if the context does not implement
        // OnArticleclickListener.
        mOnTOCclickListener = (OnArticleclickListener) mContext;
    }

    @Override
    public BookmarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mag_bookmark, parent, false);
        return new BookmarkHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(BookmarkHolder holder, int position) {

       holder.txt_cat_title.setText(mBookMarkList.get(position).getCategoryDescription());
       holder.txt_article_title.setText(mBookMarkList.get(position).getArticleTitle());


    }

    @Override
    public int getItemCount() {
        return mBookMarkList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The id must be a decimal string, for example "123" becomes 123L. A null or non-numeric
        // id throws NumberFormatException here.
        return Long.parseLong(mBookMarkList.get(position).getMagDateID());
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_toc_detail, parent, false);
        return new HeaderHolder(view, TYPE);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {

        // The header shows the date of the item at the given position, so every item meant to
        // share a header should carry the same date text as well as the same id.
        holder.headerTitle.setText(mBookMarkList.get(position).getMagDate());
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;
        RelativeLayout headerRelative;

        public HeaderHolder(View itemView, int viewType) {
            super(itemView);

            headerTitle = itemView.findViewById(R.id.header_event_title);


        }

    }

    public class BookmarkHolder extends RecyclerView.ViewHolder {

        private TextView txt_cat_title;
        private TextView txt_article_title;

        private RelativeLayout baseLayout;

        /**
         * viewType is passed through from onCreateViewHolder and not read.
         */
        public BookmarkHolder(View itemView, int viewType) {
            super(itemView);

            txt_cat_title = itemView.findViewById(R.id.category_title);
            txt_article_title = itemView.findViewById(R.id.article_title);

            baseLayout = itemView.findViewById(R.id.content_baseLayout);
            baseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    int mPosition=getAdapterPosition();
                    // While an update is pending there is no valid position, so the tap is dropped
                    // instead of indexing the list with -1.
                    if (mPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The lock status is read from the list when the tap happens, so it reflects
                    // the item at that moment and not the one from the last bind.
                    mOnTOCclickListener.onTOCitemClickListener(mPosition,mBookMarkList.get(mPosition).getLockStatus());
                }
            });
        }
    }
}
