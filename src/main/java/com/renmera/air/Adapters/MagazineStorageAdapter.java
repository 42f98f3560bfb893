/*
 * Lists storage options on a settings screen, each with an HTML-rendered title and a tick shown
 * only when the option is selected. A tap reports the row's position and true to the context,
 * which must implement SettingsStatusChangeListener. The adapter never changes the selection
 * itself, so a tick changes only after the list entries are updated and the row is rebound.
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

import com.renmera.air.Model.AppSettings.Storage;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.SettingsStatusChangeListener;

import java.util.ArrayList;

public class MagazineStorageAdapter extends RecyclerView.Adapter<MagazineStorageAdapter.Viewholder>{
    private Context mContext;
    private ArrayList<Storage>  mList;
    private SettingsStatusChangeListener mListener;

    public MagazineStorageAdapter(Context context, ArrayList<Storage> list) {
        this.mContext=context;
        this.mList=list;
        // The cast throws ClassCastException if the context does not implement
        // SettingsStatusChangeListener.
        this.mListener = (SettingsStatusChangeListener)mContext;

    }

    @Override
    public Viewholder onCreateViewHolder(final ViewGroup viewGroup, int i) {

        //Inflate item layout and create ViewHolder

        View      v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rootview_storage, viewGroup, false);
        // getItemViewType is not overridden, so i is always 0 here.
        return new Viewholder(v,i);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        TextView txt_title = holder.txtTitle;
        ImageView mTick = holder.mTick;
        txt_title.setText(Html.fromHtml(mList.get(position).getTitle()));
        // Both states are set explicitly because holders are recycled; setting only VISIBLE would
        // leave a tick on rows that are no longer selected.
        if(mList.get(position).isSelected())
        {
            mTick.setVisibility(View.VISIBLE);
        }
        else{
            mTick.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder  {
        private TextView txtTitle;
        private ImageView mTick;
        private View mDevider;
private RelativeLayout contentLayout;

        public Viewholder(View v,int i) {
            super(v);
            txtTitle=v.findViewById(R.id.nav_title);
            mTick=v.findViewById(R.id.stitch_id);
            mDevider =v.findViewById(R.id.devider);
contentLayout =v.findViewById(R.id.content_baseLayout);
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps while the row has no adapter position, such as during removal, are
                    // dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.OnStatusChangeListener(getAdapterPosition(),true);
                }
            });
        }

    }
}
