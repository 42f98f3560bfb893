/*
 * Shows a list of OtherEventModel items as RecyclerView rows grouped under sticky headers, reading
 * every value from the caller's list by position. Each row gets an HTML-rendered title and date
 * plus an optional image loaded by Glide. The item's header type serves as the header id, and
 * onBindHeaderViewHolder fills each header from the item at the position it is bound for. A tap on
 * a row's base layout passes that item's event id and position to the OnEventClickListener.
 * encodeUrl is a separate helper that rebuilds a URL string through java.net.URI so that its parts
 * are escaped.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdView;
import com.renmera.air.Model.OtherEventModel;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnEventClickListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersAdapter;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

public class EventMainAdapter extends RecyclerView.Adapter<EventMainAdapter.EventItemViewHolder> implements StickyRecyclerHeadersAdapter<EventMainAdapter.HeaderHolder> {

    private static final String TAG = EventMainAdapter.class.getSimpleName();

    /**
     * The constructor replaces this empty list with the caller's list object, so the adapter reads
     * whatever that list holds at bind time.
     */
    private ArrayList<OtherEventModel> mEventArray = new ArrayList<>();
    private OnEventClickListener mClickListener;
    private Context mContext;
    private int TYPE=0;

    public EventMainAdapter(Context context, ArrayList<OtherEventModel> mEventArray, OnEventClickListener mClickListener) {
        this.mContext = context;
        this.mEventArray = mEventArray;
        this.mClickListener = mClickListener;
    }

    @Override
    public EventItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout params of the root element take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_event, parent, false);
        return new EventItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final EventItemViewHolder holder, final int position) {
        final TextView meventTitle = holder.meventTitle;
        final TextView mEventSubtitle = holder.mEventSubtitle;
        final TextView meventDate = holder.meventDate;
        final TextView meventDate1 = holder.meventDate1;
        final ImageView mEventImage = holder.mEventImage;


        final String COUNTRY_NAME = mEventArray.get(position).getCountry();
        final String TITLE = mEventArray.get(position).getTitle();
        final String DATE = mEventArray.get(position).getEventBottomTitle();

        // Html.fromHtml turns markup in the title and date into styled text, so tags and entities
        // are not shown literally.
        meventTitle.setText(Html.fromHtml(TITLE));
        meventDate.setText(Html.fromHtml(DATE));


        // A null URL hides the image and starts no load; an empty string also hides it, but the
        // Glide call below still runs.
        if (mEventArray.get(position).getEventImage() != null) {


            if (mEventArray.get(position).getEventImage().length() > 0) {

                mEventImage.setVisibility(View.VISIBLE);

            } else {
                mEventImage.setVisibility(View.GONE);
            }


            // The placeholder shows until the load finishes. If the load fails, the image view is
            // hidden. Returning false from both callbacks leaves the rest of the handling to
            // Glide.
            Glide.with(mContext).load(mEventArray.get(position).getEventImage()).placeholder(R.drawable.placeholder).dontAnimate().listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    mEventImage.setVisibility(View.GONE);
                    Log.v("vfgjkbon" + "Exception", String.valueOf(e));
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                    return false;
                }

            }).into(mEventImage);


        } else {
            // Holders are recycled, so the view is hidden explicitly here; otherwise a row without
            // an image could keep the image of a previous row.
            mEventImage.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {

        return mEventArray.size();
    }


    @Override
    public long getHeaderId(int i) {
        // Rows whose items share a header type return the same id, which is how rows are grouped
        // under one header.
        return mEventArray.get(i).getHeaderType();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        final View header = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.header_others_event, viewGroup, false);

        return new HeaderHolder(header, TYPE);
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderHolder viewholder, final int position) {

        final TextView headerTitle = viewholder.headerTitle;
        final TextView eventLiner = viewholder.eventLiner;
        // Only the header bound for position 0 shows the liner view. Every other header hides it,
        // because recycled header views can arrive with it still visible.
        if(position==0){
            eventLiner.setVisibility(View.VISIBLE);
        }else{
            eventLiner.setVisibility(View.GONE);
        }

        // Header text is taken from the item at the row position the header is being bound for.
        headerTitle.setText(mEventArray.get(position).getHeaderText());

    }


    public class EventItemViewHolder extends RecyclerView.ViewHolder {

        private TextView meventTitle;
        private TextView mEventSubtitle;
        private TextView meventDate;
        private TextView meventDate1;
        private ImageView mEventImage;
        private RelativeLayout mBaseLayoutt;
        private AdView mAdView;

        public EventItemViewHolder(View view, int type) {
            super(view);


            meventTitle = view.findViewById(R.id.event_row_title);
            mEventSubtitle = view.findViewById(R.id.event_row_subtitle);
            meventDate = view.findViewById(R.id.event_row_date);
            mEventImage = view.findViewById(R.id.event_place_holder);
            mBaseLayoutt = view.findViewById(R.id.basseLayout);


            // The click target is the base layout inside the row, not the whole item view.
            mBaseLayoutt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so the lookup follows the item the holder currently shows.
                    int pos = EventItemViewHolder.this.getPosition();
                    Helper.getInstance().Log_debug(TAG, "Event_id :" + mEventArray.get(pos).getEventId());
                    mClickListener.onEventItemClickListener(mEventArray.get(pos).getEventId(), pos);
                }
            });
        }
    }


    /**
     * Rebuilds the given URL through a URI so that its parts are properly escaped.
     *
     * @param url
     * @return
     */
    public String encodeUrl(String url) {
        URL url2 = null;
        try {
            url2 = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        URI uri = null;
        try {
            uri = new URI(url2.getProtocol(), url2.getUserInfo(), url2.getHost(), url2.getPort(), url2.getPath(), url2.getQuery(), url2.getRef());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        try {
            url2 = uri.toURL();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url2.toString();
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * headerTitle holds the group's text; eventLiner is the divider that is shown only above
         * the first group.
         */
        TextView headerTitle,eventLiner;

        public HeaderHolder(View itemView, int type) {
            super(itemView);

            headerTitle = itemView.findViewById(R.id.header_event_title);
            eventLiner = itemView.findViewById(R.id.event_liner);

        }
    }

}
