/*
 * Adapts a list of session programs to a RecyclerView with sticky headers that group rows by
 * header id. setProgramsPayloadAdapter supplies the list and turns highlighting on or off.
 * onBindViewHolder fills each row; while highlighting is on, the first bound row whose session is
 * upcoming or in progress gets an orange header strip, and its position is stored so later binds
 * keep that row orange. getHeaderId and onBindHeaderViewHolder feed the sticky header controller.
 * Row clicks go to the ClickListener set through setOnItemClickListener.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.Model.Events.ListSessionProgram;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProgramsPayloadAdapter extends RecyclerView.Adapter<ProgramsPayloadAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<ProgramsPayloadAdapter.HeaderHolder> {
    private ClickListener clickListener;
    private List<ListSessionProgram> listSessionProgram;
    private Context context;
    /**
     * Cleared as soon as a row is highlighted, so each reset finds at most one highlighted
     * position.
     */
    private boolean showHighlight = false;
    private boolean m_showHighlight = false;
    private Long prevHeader = 0L;
    /**
     * Position of the highlighted row; NO_POSITION means no row has been chosen yet.
     */
    private int highlightPosition = RecyclerView.NO_POSITION;

    public ProgramsPayloadAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and highlight settings without notifying the view, so the caller must
     * refresh the adapter afterwards. showHighlight takes the passed value on every call.
     */
    public void setProgramsPayloadAdapter(List<ListSessionProgram> listSessionProgram, boolean m_showHighlight) {
        this.listSessionProgram = listSessionProgram;
        this.m_showHighlight = m_showHighlight;
        this.showHighlight = m_showHighlight;
        // Resetting here makes the search for the current session start over with the new list.
        this.highlightPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public ProgramsPayloadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_programs_payload, parent, false);
        return new ProgramsPayloadAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // A row with neither title nor description is hidden and also shrunk to 0x0, so it takes
        // no space in the list.
        if (listSessionProgram.get(position).getSessionTitle().isEmpty() && listSessionProgram.get(position).getDescription().isEmpty()) {
            holder.mainLinear.setVisibility(View.GONE);
            ViewGroup.LayoutParams vg = holder.mainLinear.getLayoutParams();
            vg.height = 0;
            vg.width = 0;
            holder.mainLinear.setLayoutParams(vg);
        } else {
            holder.mainLinear.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams vg = holder.mainLinear.getLayoutParams();
            // Holders are recycled, so a holder that was collapsed for an empty row gets its
            // original layout size back here.
            vg.height = holder.mainHeight;
            vg.width = holder.mainWidth;
            holder.mainLinear.setLayoutParams(vg);
        }

        // The strip is reset to white first so a recycled holder does not keep orange from another
        // position.
        holder.dateHeader.setBackgroundColor(context.getResources().getColor(R.color.white));
        // Once a position is stored, only that row stays orange on later binds, even after the
        // time has passed.
        if (position == highlightPosition) {
            holder.dateHeader.setBackgroundColor(context.getResources().getColor(R.color.event_orange));
        } else if (showHighlight) {

            Date startdate = null, endtime = null;
            Date now = Calendar.getInstance().getTime();

            try {
                // The start time must match "dd MMM yyyy HH:mm:ss" with English month names; on a
                // parse failure startdate stays null, and this row can't be highlighted.
                startdate = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH).parse(listSessionProgram.get(position).getStartTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A session that has not started yet counts as the current one; highlighting stops
            // after the first such row is bound.
            if (startdate != null && now.before(startdate)) {
                holder.dateHeader.setBackgroundColor(context.getResources().getColor(R.color.event_orange));
                showHighlight = false;
                highlightPosition = position;

            } else {

                try {
                    endtime = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.ENGLISH).parse(listSessionProgram.get(position).getEndTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // If the session is not upcoming, it is highlighted only when now lies strictly
                // between the parsed start and end times.
                if (startdate != null && endtime != null && now.after(startdate) && now.before(endtime)) {

                    holder.dateHeader.setBackgroundColor(context.getResources().getColor(R.color.event_orange));
                    showHighlight = false;
                    highlightPosition = position;

                }

            }
        }
        if (listSessionProgram.get(position).isHideTimeLable()) {
            holder.txtStartTime.setVisibility(View.GONE);
            holder.txtTimeAMPM.setVisibility(View.GONE);
        } else {
            holder.txtStartTime.setVisibility(View.VISIBLE);
            holder.txtTimeAMPM.setVisibility(View.VISIBLE);

        }
        // The converted start time is split by fixed offsets, so it must be at least 8 characters:
        // for "09:30 AM", characters 0–4 give "09:30" and 6–7 give "AM".
        String timeCoverString = Helper.getInstance().timeConverter(listSessionProgram.get(position).getStartTime());
        holder.txtStartTime.setText(timeCoverString.substring(0, 5));
        holder.txtTimeAMPM.setText(timeCoverString.substring(6, 8));
        // With no title, the description is rendered from HTML in its place.
        if (listSessionProgram.get(position).getSessionTitle().isEmpty()) {
            Spanned description = Html.fromHtml(listSessionProgram.get(position).getDescription());
            holder.txtDesc.setText(description);
            holder.txtDesc.setVisibility(View.VISIBLE);
            holder.txtTitle.setVisibility(View.GONE);
        } else {
            holder.txtTitle.setText(listSessionProgram.get(position).getSessionTitle());
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtDesc.setVisibility(View.GONE);
        }


        // The details arrow appears when there is a description or at least one speaker group to
        // open.
        if (listSessionProgram.get(position).getDescription().equals("") && listSessionProgram.get(position).getListProgramSpeakerGroup().size() == 0) {
            holder.imagedetailsArrow.setVisibility(View.GONE);
        } else {
            holder.imagedetailsArrow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose header strings parse to the same number share one sticky header; a
        // non-numeric string throws NumberFormatException.
        return Long.parseLong(listSessionProgram.get(position).getHeaderId());
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_toc_detail, parent, false);
        return new HeaderHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        Log.d("headertDate", listSessionProgram.get(position).getHeader());

        // An empty header text collapses the header to zero height; otherwise a bottom padding is
        // added below it.
        if (listSessionProgram.get(position).getHeader().isEmpty() || listSessionProgram.get(position).getHeader().equalsIgnoreCase("") || listSessionProgram.get(position).getHeader() == "") {

            holder.headerLayout.getLayoutParams().height = 0;
        } else {

            holder.headerLayout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.event_quater_standard_margin));
        }

        holder.headerTitle.setText(listSessionProgram.get(position).getHeader());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before
        // setProgramsPayloadAdapter is called.
        if (listSessionProgram != null)
            return listSessionProgram.size();
        else return 0;
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(ListSessionProgram item, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txtStartTime)
        TextView txtStartTime;
        @BindView(R.id.txttimeAMPM)
        TextView txtTimeAMPM;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.llDateHeader)
        LinearLayout dateHeader;
        @BindView(R.id.details_relative)
        RelativeLayout detailsRelative;
        @BindView(R.id.mainLinear)
        RelativeLayout mainLinear;
        @BindView(R.id.imgDetails)
        ImageView imagedetailsArrow;
        @BindView(R.id.txt_description)
        TextView txtDesc;
        /**
         * The row's layout size as inflated, kept so onBindViewHolder can restore it after
         * collapsing an empty row.
         */
        int mainWidth;
        int mainHeight;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            mainWidth = mainLinear.getLayoutParams().width;
            mainHeight = mainLinear.getLayoutParams().height;
            // The whole row acts as the click target.
            v.setOnClickListener(ProgramsPayloadAdapter.ViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that come while the item has no adapter position, such as during a data
            // change, are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // A click listener must have been set before the first click.
            clickListener.onItemClick(listSessionProgram.get(getAdapterPosition()), v);
        }
    }

    /**
     * Looks up the header's views directly by id instead of through ButterKnife.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;
        RelativeLayout headerLayout;
        View headerDivider;

        HeaderHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_event_title);
            headerLayout = itemView.findViewById(R.id.cat_base_layout);
            headerDivider = itemView.findViewById(R.id.header_divider);
        }
    }
}
