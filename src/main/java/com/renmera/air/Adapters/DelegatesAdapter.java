/*
 * Shows conference delegates as an alphabetical contact list with sticky letter headers, a
 * coloured initial avatar, an online dot and a designation and company line. Each bind derives a
 * colour from the subscriber id, delegate id and position, stores it on the delegate and uses it
 * for both drawables. A delegate whose name starts with the same letter, ignoring case, as the
 * previous one gets header id -1 and a hidden header. Otherwise the header id is the position and
 * the header shows the uppercase initial, so the list must be sorted by name for one header per
 * letter. filter narrows the shown list in place, and a click highlights the row and reports the
 * delegate and its colour.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.DelegateclickCallBack;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DelegatesAdapter extends RecyclerView.Adapter<DelegatesAdapter.DelegatesViewHolder> implements StickyRecyclerHeadersAdapter<DelegatesAdapter.HeaderHolder> {
    private static List<Integer> colorlistarray;
    /**
     * This field is static, so every instance shares it. It only carries the colour computed at
     * the start of a bind to the lines below it.
     */
    private static int color;
    private final String TAG = DelegatesAdapter.class.getSimpleName();
    private final WeakReference<Context> weakActivity;
    private AccessPreference mAccessPreference;
    List<Integer> colorlist;
    private List<ConferenceDelegate> delegates;
    /**
     * This is a copy of the list taken at construction. setDelegates and filter do not touch it.
     */
    private List<ConferenceDelegate> cachedListDelegates;
    private DelegateclickCallBack clickListener;
    /**
     * -1 means no row is highlighted. Otherwise it holds a position in the current delegates list,
     * set by the last click.
     */
    private int lastClickedPosition = -1;
    private Context mcontext;
    boolean setA=true;

    public DelegatesAdapter(Context mContext, List<ConferenceDelegate> delegates, DelegateclickCallBack clickListener) {
        mcontext = mContext;
        this.delegates = delegates;
        this.cachedListDelegates = new ArrayList<>();
        // Copying the elements means the delete-and-refill in filter leaves this snapshot intact.
        this.cachedListDelegates.addAll(delegates);
        this.clickListener = clickListener;
        weakActivity = new WeakReference<>(mContext);
        DelegatesAdapter.colorlistarray = new ArrayList<>();


        if (weakActivity.get() == null) {
            return;
        }
        mAccessPreference = new AccessPreference(weakActivity.get());
    }

    /**
     * This replaces the reference rather than copying, so a later filter clears and refills the
     * caller's own list.
     */
    public void setDelegates(List<ConferenceDelegate> delegates) {
        this.delegates = delegates;
        notifyDataSetChanged();
    }

    @Override
    public DelegatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, null);
        return new DelegatesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DelegatesViewHolder holder, int position) {

        Log.v("postionsdd",""+delegates.get(position).getSubscriberID()+delegates.get(position).getDelegateID());

        // Example with subscriberId 2, delegateId 3 and position 1: red is 2, green is 3+500=503
        // and blue is 2*1*3*1*1+1000=1006, all passed to Color.argb as they are. At position 0
        // every delegate gets red 0, green 500 and blue 1000. Because position is part of the
        // formula, a delegate's colour changes when filtering moves it.
        color = getRandomColor(delegates.get(position).getSubscriberID(),delegates.get(position).getDelegateID(), position);
        // Storing the colour on the model lets other code that reads the delegate see the colour
        // from its latest bind.
        delegates.get(position).setColor(color);
        try {
            ConferenceDelegate delegate = delegates.get(position);

            // This is a 5 by 5 pixel round dot in the delegate's colour with no text.
            TextDrawable online = TextDrawable.builder()
                    .beginConfig()
                    .width(5)  // width in px
                    .height(5) // height in px
                    .endConfig()
                    .buildRound("", color);

            // substring(0, 1) throws on an empty name. The surrounding catch then leaves the rest
            // of this holder as it was.
            TextDrawable labelHolder = TextDrawable.builder()
                    .beginConfig()

                    .textColor(Color.BLACK)
                    .endConfig()
                    .buildRound(delegate.getDelegateName().toUpperCase().substring(0, 1)
                            ,color);
            Helper.getInstance().Log_debug("colorcheck", "color in Adapter :" + color);


            // The index label is hidden when this name shares its first letter with the previous
            // one, using the same test as getHeaderId.
            if (position != 0 && delegates.get(position - 1).getDelegateName().toLowerCase().substring(0, 1).equals(
                    delegate.getDelegateName().toLowerCase().substring(0, 1))) {
                holder.tvIndex.setVisibility(View.GONE);
            }


            holder.ivAvatar.setImageDrawable(labelHolder);
            // The Integer id is turned into text and compared with the stored subscriber id, for
            // example 42 against "42". For the user's own entry, the name, dot and description are
            // not set on this bind.
            if (!delegate.getSubscriberID().toString().trim().equals(mAccessPreference.getSubscriberId())) {
                holder.tvName.setText(delegate.getDelegateName());
                holder.ivOnline.setImageDrawable(online);
                // With both present the text is designation, a comma and space, then company, for
                // example "Manager, Sales". With only one present, that one is shown, and with
                // neither the text is cleared so a recycled row shows nothing stale.
                if (delegate.getDesignation() != null && delegate.getDesignation().length() > 0) {
                    if (delegate.getCompany() != null && delegate.getCompany().length() > 0) {
                        holder.tvDescription.setText(delegate.getDesignation() + ", " + delegate.getCompany());
                    } else {
                        holder.tvDescription.setText(delegate.getDesignation());
                    }
                } else if (delegate.getCompany() != null && delegate.getCompany().length() > 0) {
                    holder.tvDescription.setText(delegate.getCompany());
                } else {
                    holder.tvDescription.setText("");
                }
            }

            // Both branches set the background, so only the last clicked row keeps the highlight
            // when holders are recycled.
            if (lastClickedPosition == position) {
                holder.anchorPosition.setBackgroundColor(this.mcontext.getResources().getColor(R.color.navigationDrawerselectTAB));
            } else {
                holder.anchorPosition.setBackgroundColor(this.mcontext.getResources().getColor(R.color.white));
            }

        }catch (Exception ex){
            ex.printStackTrace();

        }

    }



    @Override
    public long getHeaderId(int position) {
        ConferenceDelegate delegate = delegates.get(position);
        // Items sharing the previous item's first letter get no header of their own
        if (position != 0 && delegates.get(position - 1).getDelegateName().toLowerCase().substring(0, 1).equals(
                delegate.getDelegateName().toLowerCase().substring(0, 1))) {
            // For names "Anna", "alex" and "Ben" the ids are 0, -1 and 2, so "alex" falls under
            // the "A" header that starts at position 0.
            return -1;
        } else {
            return position;
        }

    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_programs_payload_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        ConferenceDelegate delegate = delegates.get(position);
        // This repeats the getHeaderId test, so a header bound for a continuation item is hidden
        // rather than showing a second copy of the letter.
        if (position != 0 && delegates.get(position - 1).getDelegateName().toLowerCase().substring(0, 1).equals(
                delegate.getDelegateName().toLowerCase().substring(0, 1))) {
            holder.headerLayout.setVisibility(View.GONE);
        } else {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerTitle.setText(delegate.getDelegateName().toUpperCase().substring(0, 1));
        }

    }


    @Override
    public int getItemCount() {
        return delegates.size();
    }


    private int getRandomColor(Integer subscriberId, Integer delegateId, int position) {
        Random random=new Random();
        return  Color.argb(255,subscriberId*position,delegateId*position+500,subscriberId*position*delegateId*position*position+1000);
    }


    /**
     * A name matches if its trimmed, lower-cased text contains the trimmed, lower-cased query. For
     * example, " an " matches "Anna" but not "Ben". The search runs over the current delegates
     * rather than cachedListDelegates, so each call narrows the previous result, and an empty
     * query leaves the list as it is.
     */
    public void filter(CharSequence text) {
        List<ConferenceDelegate> matches = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (ConferenceDelegate info : delegates) {
                if (info.getDelegateName().trim().toLowerCase().contains(text.toString().trim().toLowerCase())) {
                    matches.add(info);
                }
            }
        } else {
            matches.addAll(delegates);
        }
        // The matches are gathered in a list of their own first, because clearing delegates would
        // otherwise empty the list being iterated.
        delegates.clear();
        delegates.addAll(matches);
        notifyDataSetChanged();
        // addAll has already copied the references into delegates, so clearing matches does not
        // affect the shown list.
        matches.clear();
    }

    public interface ClickListener {
        void onItemClick(ConferenceDelegate delegate, int color,View view);
    }

    class DelegatesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvIndex;
        private ImageView ivAvatar;
        private TextView tvName;
        private ImageView ivOnline;
        private TextView tvDescription;
        private RelativeLayout anchorPosition;


        private DelegatesViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);
            anchorPosition =itemView.findViewById(R.id.contactlayout);
            tvIndex = itemView.findViewById(R.id.tv_index);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            ivOnline = itemView.findViewById(R.id.iv_online);
            tvDescription = itemView.findViewById(R.id.tv_designation);

        }




        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is recorded before the callback so the rebind below highlights this
            // row.
            lastClickedPosition = getAdapterPosition();
            // The colour is recomputed with the bind formula and the same position, so the
            // callback receives the colour this row was drawn with.
            DelegatesAdapter.this.clickListener.onItemClick(delegates.get(getAdapterPosition()),getRandomColor(delegates.get(getAdapterPosition()).getSubscriberID(),delegates.get(getAdapterPosition()).getDelegateID(),getAdapterPosition()),v);
            // A full rebind is needed because the previously highlighted row also has to lose its
            // background.
            notifyDataSetChanged();

        }
    }
    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;
        RelativeLayout headerLayout;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.txtHeader);
            headerLayout = itemView.findViewById(R.id.headerLayout);
            // The header text colour is set once per holder, since binding only changes the text
            // and visibility.
            headerTitle.setTextColor(itemView.getResources().getColor(R.color.black_overlay));

        }

    }

}
