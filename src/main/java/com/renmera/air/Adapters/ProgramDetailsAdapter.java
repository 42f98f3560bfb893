/*
 * Shows a mixed list of program attachments and speakers, where each
 * ProgramAttachmentAndSpeakerGroup row's getType picks the layout: 0 inflates layout_attachment
 * into an AttachmentViewHolder, and 1 inflates layout_speaker into a SpeakerViewHolder.
 * getItemViewType and onBindViewHolder switch on the same type value, so a row is bound through
 * the holder class created for it and the casts in the set methods match. Rows are grouped under
 * section headers that show only where the header text changes from the previous row. A tap on
 * either holder looks up the row at the current adapter position and passes it, with the tapped
 * view, to the listener set through setOnClickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renmera.air.Model.Events.ProgramAttachmentAndSpeakerGroup;
import com.renmera.air.R;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.CustomViews.RoundedCornersTransformation;
import com.renmera.air.Utils.Helper;

import java.util.ArrayList;

public class ProgramDetailsAdapter extends RecyclerView.Adapter {

    ArrayList<ProgramAttachmentAndSpeakerGroup> mList;
    Context mContext;
    private OnClickListener onClickListener;

    public ProgramDetailsAdapter(ArrayList<ProgramAttachmentAndSpeakerGroup> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View attachWiew = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attachment, parent, false);
                viewHolder=new AttachmentViewHolder(attachWiew);
                break;
            case 1:
                View speakerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_speaker, parent, false);
                viewHolder = new SpeakerViewHolder(speakerView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramAttachmentAndSpeakerGroup listItem = mList.get(position);
        // A null entry, or a type other than 0 or 1, leaves the holder as it was.
        if (listItem != null) {
            switch (listItem.getType()) {
                case 1:
                    setSpeakerType(holder, position);
                    break;
                case 0:
                    setAttachmentType(holder, position);
                    break;
            }
        }
    }

    private void setSpeakerType(RecyclerView.ViewHolder holder, int position) {
        Log.v("airlogspeaker",""+mList.get(position).getSpeaker().getRating());
        // The header shows only when it differs from the previous row's header. For headers
        // "A","A","B" it appears at positions 0 and 2. The previous row's header may be null.
        if (position != 0 && TextUtils.equals(mList.get(position - 1).getHeader(), mList.get(position).getHeader())) {
            ((SpeakerViewHolder) holder).reHeader.setVisibility(View.GONE);
        } else {
            ((SpeakerViewHolder) holder).reHeader.setVisibility(View.VISIBLE);
            ((SpeakerViewHolder) holder).txtHeader.setText(mList.get(position).getHeader());
        }
        // Runs after the change check and overrides it: a null or empty header is hidden even at
        // position 0. A non-empty header gets its text set again, which matters only when the
        // block is visible.
        if (TextUtils.isEmpty(mList.get(position).getHeader()))
            ((SpeakerViewHolder) holder).reHeader.setVisibility(View.GONE);
        else
            ((SpeakerViewHolder) holder).txtHeader.setText(mList.get(position).getHeader());

        ((SpeakerViewHolder) holder).txtSpeakerName.setText(mList.get(position).getSpeaker().getSpeakerName());

        // Designation and company are joined with a comma when both are non-empty; "Editor" and
        // "Press" give "Editor, Press". Either one alone is shown alone. Neither one gives an
        // empty string, so a recycled holder does not keep an earlier speaker's text.
        if (mList.get(position).getSpeaker().getDesignation() != null && mList.get(position).getSpeaker().getDesignation().length() > 0) {
            if (mList.get(position).getSpeaker().getCompany() != null && mList.get(position).getSpeaker().getCompany().length() > 0) {
                ((SpeakerViewHolder) holder).txtSpeakerDescription.setText(mList.get(position).getSpeaker().getDesignation() + ", " + mList.get(position).getSpeaker().getCompany());
            } else {
                ((SpeakerViewHolder) holder).txtSpeakerDescription.setText(mList.get(position).getSpeaker().getDesignation());
            }
        } else {
            if (mList.get(position).getSpeaker().getCompany() != null && mList.get(position).getSpeaker().getCompany().length() > 0) {
                ((SpeakerViewHolder) holder).txtSpeakerDescription.setText(mList.get(position).getSpeaker().getCompany());
            } else {
                ((SpeakerViewHolder) holder).txtSpeakerDescription.setText("");
            }
        }
        Log.v("dskf", "" + mList.get(position).getSpeaker().getPhoto());
        // Loads the speaker photo with corners rounded by APPConstats.sCorner and sMargin, caches
        // it on disk under Glide's ALL strategy, and requests the original size instead of one
        // fitted to the view.
        Glide.with(mContext).load(mList.get(position).getSpeaker().getPhoto())
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .bitmapTransform(new RoundedCornersTransformation(mContext, APPConstats.sCorner, APPConstats.sMargin))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks only log and return false, so Glide goes on with its normal
                    // handling of the failure or the loaded image.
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
                .into(((SpeakerViewHolder) holder).imgSpeaker);
    }

    /**
     * Uses the same header rules as setSpeakerType, including hiding an empty header. Only the
     * label text comes from the attachment, via its page title.
     */
    private void setAttachmentType(RecyclerView.ViewHolder holder, int position) {
        if (position != 0 && TextUtils.equals(mList.get(position - 1).getHeader(), mList.get(position).getHeader())) {
            ((AttachmentViewHolder) holder).reHeader.setVisibility(View.GONE);
        } else {
            ((AttachmentViewHolder) holder).reHeader.setVisibility(View.VISIBLE);
            ((AttachmentViewHolder) holder).txtHeader.setText(mList.get(position).getHeader());
        }
        if (TextUtils.isEmpty(mList.get(position).getHeader()))
            ((AttachmentViewHolder) holder).reHeader.setVisibility(View.GONE);
        else
            ((AttachmentViewHolder) holder).txtHeader.setText(mList.get(position).getHeader());
        ((AttachmentViewHolder) holder).txtLabel.setText(mList.get(position).getAttachment().getPageTitle());

    }

    @Override
    public int getItemViewType(int position) {
        // 0 = attachment, 1 = speaker
        switch (mList.get(position).getType()) {
            case 0:
                return 0;
            case 1:
                return 1;

        }
        // Any type other than 0 or 1 maps to -1.
        return -1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Both holders call this listener on every tap, so it has to be set before the list can be
     * tapped.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickItem(ProgramAttachmentAndSpeakerGroup group, View view);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated SpeakerViewHolder binding,
     * and the whole row view is the tap target.
     */
    class SpeakerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.reMain)
        RelativeLayout reMain;
        @BindView(R.id.txt_header)
        TextView txtHeader;
        @BindView(R.id.reHeader)
        RelativeLayout reHeader;
        @BindView(R.id.imgSpeaker)
        ImageView imgSpeaker;
        @BindView(R.id.txt_speaker_name)
        TextView txtSpeakerName;
        @BindView(R.id.txt_speaker_description)
        TextView txtSpeakerDescription;
        @BindView(R.id.imgArrow)
        ImageView imageArrow;

        @Override
        public void onClick(View view) {
            // NO_POSITION arrives when the holder was removed or its position is not yet known.
            // Returning here keeps mList.get from being called with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ProgramAttachmentAndSpeakerGroup productsModel = mList.get(getAdapterPosition());
            onClickListener.onClickItem(productsModel, view);
        }

        public SpeakerViewHolder(View itemView) {
            super(itemView);
            // The binding runs before the click listener is set, so the view fields are filled by
            // the time any tap arrives.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Bound the same way as SpeakerViewHolder through its own generated binding, with the whole
     * row as the tap target.
     */
    class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.reMain)
        RelativeLayout reMain;
        @BindView(R.id.txt_header)
        TextView txtHeader;
        @BindView(R.id.reHeader)
        RelativeLayout reHeader;
        @BindView(R.id.txt_label)
        TextView txtLabel;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @Override
        public void onClick(View view) {
            // Guards against a tap on a holder whose position is unknown, as in SpeakerViewHolder.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ProgramAttachmentAndSpeakerGroup attachmentModel = mList.get(getAdapterPosition());
            onClickListener.onClickItem(attachmentModel, view);
        }

        public AttachmentViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }

}
