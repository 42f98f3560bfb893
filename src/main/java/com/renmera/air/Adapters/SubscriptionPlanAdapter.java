/*
 * Lists subscription products in a RecyclerView, one line of text per product, and passes taps to
 * the hosting Context, which must implement OnRecyclerItemClickListener. Each row's text joins the
 * product's description, currency and rate and renders the result as HTML. A tap reports the row
 * position and that product's store id.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Model.Subscription.Product;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.OnRecyclerItemClickListener;

import java.util.ArrayList;

public class SubscriptionPlanAdapter extends RecyclerView.Adapter<SubscriptionPlanAdapter.SubcriptionViewHolder> {

    private Context mcoContext;
    private ArrayList<Product> mSubcriptionList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private int TYPE_CONTENT = 0;


    public SubscriptionPlanAdapter(Context mcoContext, ArrayList<Product> mSubcriptionList) {
        this.mcoContext = mcoContext;
        this.mSubcriptionList = mSubcriptionList;
        // This cast throws ClassCastException unless the Context passed in implements
        // OnRecyclerItemClickListener.
        mOnRecyclerItemClickListener = (OnRecyclerItemClickListener) mcoContext;
    }

    @Override
    public SubcriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rootview_subcription, parent, false);
        return new SubcriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubcriptionViewHolder holder, int position) {
        // Example: description "Monthly", currency "USD" and rate "4.99" give "Monthly - USD
        // 4.99". The joined string goes through Html.fromHtml, so tags or entities in any field
        // are rendered rather than shown as typed.
        holder.tvPlanText.setText(Html.fromHtml(mSubcriptionList.get(position).getItemDesc() + " - " + mSubcriptionList.get(position).getCurrency() + " " + mSubcriptionList.get(position).getSubRate()));
    }

    @Override
    public int getItemCount() {
        return mSubcriptionList.size();

    }


    public class SubcriptionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPlanText;

        public SubcriptionViewHolder(final View itemView) {
            super(itemView);
            tvPlanText = itemView.findViewById(R.id.row_title);
            /**Create Item ClickListner for Recycleview*/
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it reflects the row's current
                    // place in mSubcriptionList.
                    mOnRecyclerItemClickListener.mRecyclerItemClickListener(getAdapterPosition(), mSubcriptionList.get(getAdapterPosition()).getStoreId());
                }
            });

        }
    }

}
