/*
 * Shows one row per speaker rating factor: its description and a MaterialRatingBar set to the
 * stored value. Each ViewHolder registers a rating listener when it is created, and rating changes
 * made by the user are passed to the OnRecordEventListener together with the factor at the
 * holder's position. The adapter reads the list it is given and does not copy it.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.Activities.ProgramSpekerDetailsActivity;
import com.renmera.air.Model.Events.SpeakerRating;
import com.renmera.air.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SpeakerRatingAdapter extends RecyclerView.Adapter<SpeakerRatingAdapter.ViewHolder> {


    Context context;
    List<SpeakerRating> speakerRatings;
    ProgramSpekerDetailsActivity.OnRecordEventListener listener;

    public SpeakerRatingAdapter(List<SpeakerRating> speakerRatings, ProgramSpekerDetailsActivity.OnRecordEventListener listener) {
        this.speakerRatings = speakerRatings;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ll_speaker_rating, parent, false);
        return new SpeakerRatingAdapter.ViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(final SpeakerRatingAdapter.ViewHolder holder, int position) {


        holder.txtRatingTitle.setText(speakerRatings.get(position).getFactorDescription());
        // intValue drops the fractional part, so a stored value of 3.7 shows as three stars.
        holder.sponsorRating.setRating(speakerRatings.get(position).getRatingValue().intValue());

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return speakerRatings.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rating_title)
        TextView txtRatingTitle;
        @BindView(R.id.sponsor_rating)
        MaterialRatingBar sponsorRating;

        public ViewHolder(View v, final ProgramSpekerDetailsActivity.OnRecordEventListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            sponsorRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Only user changes are reported, so the setRating call in onBindViewHolder
                    // does not send values back to the listener.
                    if (fromUser)
                        listener.onRatingBarChange(speakerRatings.get(getLayoutPosition()), rating);
                }
            });

        }


    }
}
