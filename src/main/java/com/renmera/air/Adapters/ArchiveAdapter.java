/*
 * Binds a list of Magazine items to archive rows, each showing a cover image loaded through Glide,
 * the region id and date, and three category and title pairs. The Context passed to the
 * constructor is cast to both OnMagazineClickListener and OnclickItemRemoveCallback, so it must
 * implement both. A tap on a row's view or delete button reports that row's adapter position to
 * the matching callback, and the receiver looks the item up in the same list.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.R;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Interfaces.OnMagazineClickListener;
import com.renmera.air.Utils.Interfaces.OnclickItemRemoveCallback;

import java.util.ArrayList;

public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.ArchiveHolder> {

    private Context mContext;
    /**
     * Held by reference rather than copied, so whoever removes items after a delete callback must
     * also notify this adapter, or later positions will no longer match the list.
     */
    private ArrayList<Magazine> mArchiveList;
    private OnMagazineClickListener mListener;
    private OnclickItemRemoveCallback mItemRemoveListener;
    private boolean isTrailversion = false;


    /**
     * isTrail is read only here, so the button label stays fixed for the life of this adapter.
     */
    public ArchiveAdapter(Context mContext, ArrayList<Magazine> mArchiveList,boolean isTrail) {
        this.mContext = mContext;
        this.mArchiveList = mArchiveList;
        isTrailversion=isTrail;
        // Both casts run at construction, so a context missing either interface throws
        // ClassCastException here and not on the first tap.
        this.mListener = (OnMagazineClickListener) mContext;
        mItemRemoveListener = (OnclickItemRemoveCallback) mContext;
    }

    @Override
    public ArchiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_archive, parent, false);
        return new ArchiveHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ArchiveHolder holder, int position) {
        Glide.with(mContext).load(mArchiveList.get(position).getIconImage()).
                diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(holder.img_book);
        // The label is REGION_ID, then one space, then the item's date string.
        holder.txt_date_title.setText(APPConstats.REGION_ID + " " + mArchiveList.get(position).getDate());


        holder.cat1.setText(mArchiveList.get(position).getCategory1());
        holder.cat2.setText(mArchiveList.get(position).getCategory2());
        holder.cat3.setText(mArchiveList.get(position).getCategory3());

        holder.title1.setText(mArchiveList.get(position).getTitle1());
        holder.title2.setText(mArchiveList.get(position).getTitle2());
        holder.title3.setText(mArchiveList.get(position).getTitle3());

        // Both branches set the text, so a recycled holder never keeps the label from an earlier
        // bind.
        if (isTrailversion){
            holder.btn_view.setText("Editor's Pic");
        }else {
            holder.btn_view.setText("Magazine");
        }

    }

    @Override
    public int getItemCount() {
        return mArchiveList.size();
    }

    public class ArchiveHolder extends RecyclerView.ViewHolder {
        private Button btn_view;

        private ImageView img_book;
        private TextView txt_date_title;

        private TextView cat1;
        private TextView cat2;
        private TextView cat3;

        private TextView title1;
        private TextView title2;
        private TextView title3;

        private Button btn_delete;

        private TextView txt_booktype;


        public ArchiveHolder(View itemView, int viewType) {
            super(itemView);

            img_book = itemView.findViewById(R.id.img_book);

            txt_date_title = itemView.findViewById(R.id.row_title);

            btn_delete = itemView.findViewById(R.id.btn_delete);
            btn_view = itemView.findViewById(R.id.btn_book_type);


            cat1 = itemView.findViewById(R.id.cat1);
            cat2 = itemView.findViewById(R.id.cat2);
            cat3 = itemView.findViewById(R.id.cat3);

            title1 = itemView.findViewById(R.id.title1);
            title2 = itemView.findViewById(R.id.title2);
            title3 = itemView.findViewById(R.id.title3);


            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The position comes from getAdapterPosition(); a tap while an update is
                    // still pending (NO_POSITION) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemRemoveListener.onClickitemRemove(getAdapterPosition());

                }
            });
            btn_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // This uses the same NO_POSITION guard as the delete button, so a tap on a row
                    // that is still being laid out is ignored.
                    mListener.onMagazineClickListener(getAdapterPosition());
                }
            });


        }
    }
}
