/*
 * Lists date strings as tappable headers and marks the selected one with a red border. The
 * selection is kept in the static lastClickedPosition, shared by every instance, and is set either
 * by a tap or through setAdapterPosition. setProgramsHeaderAdapter has to supply the list before
 * the adapter is used, since item count and binding read it directly.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.R;

import java.util.List;

public class ProgramsHeaderAdapter extends RecyclerView.Adapter<ProgramsHeaderAdapter.ViewHolder> {

    private Context context;
    private List<String> date;
    private ClickListener clickListener;
    /**
     * -1 means no date is selected, so no row gets the border.
     */
    private static int lastClickedPosition = -1;

    public ProgramsHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setProgramsHeaderAdapter(List<String> date) {
        this.date = date;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_redate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String date = this.date.get(position);
        holder.txtDate.setText(date);
        // Rows that are not selected reset their background to 0, so a recycled holder loses a
        // border it had before.
        if (lastClickedPosition == position) {
            holder.llDateHeader.setBackgroundResource(R.drawable.event_program_border_red);
        }else{
            holder.llDateHeader.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return date.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.llDateHeader)
        LinearLayout llDateHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            lastClickedPosition = getAdapterPosition();
            // Rebinding every row moves the border from the old selection to the new one before
            // the listener gets the date, position and view.
            notifyItemRangeChanged(0,date.size());
            clickListener.onItemClick(ProgramsHeaderAdapter.this.date.get(getAdapterPosition()), getAdapterPosition(),view);

        }
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(String data, int pos,View view);
    }
    /**
     * Does not notify the adapter, so the border moves only when rows are next bound.
     */
    public void setAdapterPosition(int position){
        lastClickedPosition=position;
    }

}
