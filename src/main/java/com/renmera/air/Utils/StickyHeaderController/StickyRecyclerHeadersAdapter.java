/*
 * Contract for a RecyclerView adapter that returns a header id for each position, creates and
 * binds header view holders, and reports its item count.
 */
package com.renmera.air.Utils.StickyHeaderController;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    public int getItemCount();

}
