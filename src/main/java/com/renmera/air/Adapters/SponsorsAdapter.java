/*
 * Displays conference sponsors in a RecyclerView, with each row showing a name, a sponsor type
 * description and a logo loaded through Glide. Taps go to the onSponsoronClickListner given at
 * construction, carrying the sponsor's link, name and HTML detail. The adapter keeps its own
 * snapshot of the starting sponsor list. filter rebuilds the visible list from that snapshot by
 * matching names, then redraws every row. The visible list is the caller's own list object, so
 * filtering changes it for the caller too.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renmera.air.Model.Events.ConferenceSponsor;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.onSponsoronClickListner;

import java.util.ArrayList;
import java.util.List;

public class SponsorsAdapter extends RecyclerView.Adapter<SponsorsAdapter.ViewHolder> {
    /**
     * Rows are bound from this list by position. filter empties and refills it in place, so it
     * must be a mutable list.
     */
    private List<ConferenceSponsor> listSponsors;
    private Context context;
    private static SponsorsAdapter.ClickListener clickListener;
    private onSponsoronClickListner sponsoronClickListner;
    private List<ConferenceSponsor> cachedListSponsors;

    public SponsorsAdapter(List<ConferenceSponsor> listSponsors, Context context, onSponsoronClickListner sponsoronClickListner) {
        this.listSponsors = listSponsors;
        this.context = context;
        this.sponsoronClickListner = sponsoronClickListner;
        // The snapshot is taken only here. Sponsors added to listSponsors later are lost on the
        // next filter call, because filter always starts again from this copy.
        cachedListSponsors = new ArrayList<>();
        cachedListSponsors.addAll(listSponsors);
    }

    @Override
    public SponsorsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sponsors, parent, false);
        return new SponsorsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SponsorsAdapter.ViewHolder holder, int position) {
        holder.txtSponserName.setText(listSponsors.get(position).getSponsorName());
        holder.txtSponserDescription.setText(listSponsors.get(position).getSponsorTypeDesc());
        Log.d("logoURL",listSponsors.get(position).getSponsorLogo());
        // The logo URL is loaded at its original size and fitted into the image view with
        // fitCenter. Both the source and the transformed image are kept in Glide's disk cache.
        Glide.with(context).load(listSponsors.get(position).getSponsorLogo())
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks only log and return false, which leaves Glide to apply its
                    // normal error or result handling to the target.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Helper.getInstance().Log_error("IMAGE_@Event", "IMAGE ERROR " + e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Helper.getInstance().Log_debug("IMAGE_@Event", "onResourceReady");
                        return false;
                    }
                }).into(holder.imgSponsor);

        // Setting a listener on each bind replaces the one installed in the ViewHolder
        // constructor, so taps reach onSponsoronClickListner instead of ViewHolder.onClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives NO_POSITION while a row is being removed, or after the
                // data set changed but before the next layout pass. The tap is then ignored, so
                // the list is never indexed with -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position is read when the tap happens, not captured at bind time, so after a
                // filter the tap reports the sponsor now shown in that row.
                String sponsorLink = listSponsors.get(holder.getAdapterPosition()).getSponsorLink();
                String sponsorName = listSponsors.get(holder.getAdapterPosition()).getSponsorName();
                String Htmldetails =  listSponsors.get(holder.getAdapterPosition()).getHTMLDetail();
                sponsoronClickListner.clicked(sponsorLink,sponsorName,Htmldetails);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listSponsors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtSponserName;
        TextView txtSponserDescription;
        ImageView imgSponsor;
        RelativeLayout reMain;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imgSponsor = itemView.findViewById(R.id.imgSponsor);
            txtSponserName = itemView.findViewById(R.id.txt_sponser_name);
            txtSponserDescription = itemView.findViewById(R.id.txt_sponser_description);
            reMain = itemView.findViewById(R.id.reMain);

        }

        @Override
        public void onClick(View v) {
        }
    }

    public void setOnItemClickListener(SponsorsAdapter.ClickListener clickListener) {
        SponsorsAdapter.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(ConferenceSponsor sponsor, View view);
    }

    /**
     * Keeps sponsors whose trimmed, lower-cased name contains the trimmed, lower-cased query.
     * Example: the query " AB " against "Fabric" and "Steel" compares "ab" with "fabric" and
     * "steel", so only Fabric is kept. A null or empty query restores the full snapshot.
     */
    public void filter(CharSequence conttaint) {
        List<ConferenceSponsor> nList = new ArrayList<>();
        // The visible list is first reset to the full snapshot, so each search starts from all
        // sponsors and not from the previous search's result.
        listSponsors.clear();
        listSponsors.addAll(cachedListSponsors);

        String charString = TextUtils.isEmpty(conttaint) ? "" : conttaint.toString();

        if (!TextUtils.isEmpty(charString)) {
            for (ConferenceSponsor user : listSponsors) {
                String StrUserName = user.getSponsorName().trim().toLowerCase();
                if (StrUserName.contains(charString.toString().trim().toLowerCase())) {
                    nList.add(user);
                }
            }
        } else {
          nList.addAll(cachedListSponsors);
        }
        // addAll copies the matched references into listSponsors, so clearing nList afterwards
        // leaves the visible rows intact.
        listSponsors.clear();
        listSponsors.addAll(nList);
        // No per-item changes are worked out, so every row is rebound.
        notifyDataSetChanged();
        nList.clear();
    }

}
