package com.renmera.air.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renmera.air.Model.Events.ConferenceSpeaker;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists conference speakers with name, a "designation, company" line, a photo loaded by Glide and
 * an arrow when a description exists. filter narrows the shown list by a name search, starting
 * each time from a copy taken in the constructor, and notifies the view itself. The list passed to
 * the constructor is the one shown and is cleared and refilled by filter. Clicks go to the
 * ClickListener set through setOnItemClickListener.
 */
public class SpeakersAdapter extends RecyclerView.Adapter<SpeakersAdapter.ViewHolder> {

    private ClickListener clickListener;
    private List<ConferenceSpeaker> listSpeakers;
    private Context context;
    /**
     * Full list as it was at construction; filter always starts from it, so items added to the
     * caller's list later are lost on the next filter call.
     */
    private List<ConferenceSpeaker> cachedListSpeakers;

    public SpeakersAdapter(List<ConferenceSpeaker> listSpeakers, Context context) {
        this.listSpeakers = listSpeakers;
        this.context = context;
        this.cachedListSpeakers = new ArrayList<>();
        this.cachedListSpeakers.addAll(listSpeakers);
    }

    @Override
    public SpeakersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_speakers, parent, false);
        return new SpeakersAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SpeakersAdapter.ViewHolder holder, int position) {
        holder.txtSponserName.setText(listSpeakers.get(position).getSpeakerName());
        // Designation and company are joined with ", " when both are non-empty; otherwise
        // whichever one is present is shown alone.
        if (listSpeakers.get(position).getDesignation() != null && listSpeakers.get(position).getDesignation().length() > 0) {
            if (listSpeakers.get(position).getCompany() != null && listSpeakers.get(position).getCompany().length() > 0) {
                holder.txtSponserDescription.setText(listSpeakers.get(position).getDesignation() + ", " + listSpeakers.get(position).getCompany());
            } else {
                holder.txtSponserDescription.setText(listSpeakers.get(position).getDesignation());
            }
        } else if (listSpeakers.get(position).getCompany() != null && listSpeakers.get(position).getCompany().length() > 0) {
            holder.txtSponserDescription.setText(listSpeakers.get(position).getCompany());
        } else {
            // Set to empty explicitly so a recycled holder does not show the previous speaker's
            // text.
            holder.txtSponserDescription.setText("");
        }

        // The speaker description must be non-null; whitespace alone counts as empty and hides the
        // arrow.
        if(listSpeakers.get(position).getSpeakerDescription().trim().length() > 0) {
            holder.imgArrow.setVisibility(View.VISIBLE);
        } else {
            holder.imgArrow.setVisibility(View.GONE);
        }


        // The default speaker image is shown while loading and on failure; both listener methods
        // return false, so Glide still sets the placeholder or image itself.
        Glide.with(context).load(listSpeakers.get(position).getPhoto())
                .dontAnimate().placeholder(R.drawable.speakerdefault).error(R.drawable.speakerdefault)
                .listener(new RequestListener<String, GlideDrawable>() {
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
                })
                .into(holder.imgSpeaker);
    }

    @Override
    public int getItemCount() {
        return listSpeakers.size();
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Matching is a trimmed, case-insensitive substring test on the speaker name, so " an "
     * matches "Anna"; an empty query restores every cached speaker.
     */
    public void filter(CharSequence charSequence) {
        List<ConferenceSpeaker> filterdNames = new ArrayList<>();
        //new array list that will hold the filtered data
        listSpeakers.clear();
        // The list is refilled from the cache before the loop, so each call searches all speakers
        // and not the result of the previous filter.
        listSpeakers.addAll(cachedListSpeakers);
        if (!TextUtils.isEmpty(charSequence)) {
            //looping through existing elements

            for (ConferenceSpeaker s : listSpeakers) {

                if (s.getSpeakerName().trim().toLowerCase().contains(charSequence.toString().trim().toLowerCase())) {

                    filterdNames.add(s);
                }
            }
        } else {
            filterdNames.addAll(cachedListSpeakers);
        }
        // The same list object given to the constructor is replaced in place, so the caller sees
        // the filtered contents too.
        listSpeakers.clear();
        listSpeakers.addAll(filterdNames);
        notifyDataSetChanged();
        // Clearing the temporary list does not affect listSpeakers, which already holds copies of
        // its references.
        filterdNames.clear();
    }

    public interface ClickListener {
        void onItemClick(ConferenceSpeaker item, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgSpeaker;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        TextView txtSponserName;
        TextView txtSponserDescription;

        RelativeLayout reMain;

        public ViewHolder(View v) {
            super(v);

            v.setOnClickListener(SpeakersAdapter.ViewHolder.this);
            imgSpeaker = v.findViewById(R.id.imgSpeaker);
            txtSponserName = v.findViewById(R.id.txt_sponser_name);
            txtSponserDescription = v.findViewById(R.id.txt_sponser_description);
            reMain = v.findViewById(R.id.reMain);
            // ButterKnife binds only imgArrow here; the other views are found by id in the lines
            // above.
            ButterKnife.bind(this, v);
        }


        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is checked first because it can be NO_POSITION during a data change; a
            // click listener must already be set.
            clickListener.onItemClick(listSpeakers.get(position), v);
        }
    }


}
