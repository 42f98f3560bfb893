/*
 * Lists tags that can be added to a menu, under sticky headers that group rows by the tag's
 * category id and show its category name. The list is replaced with setTag or shortened with
 * removeAt. A tap on a row hands the tag at the holder's current position to the
 * MenuAddClickCallBack passed in.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.MenuEditActivity;
import com.renmera.air.Model.NewsTag.Tag;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.MenuAddClickCallBack;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class MenuAddAdapter extends RecyclerView.Adapter<MenuAddAdapter.TagsViewHolder> implements StickyRecyclerHeadersAdapter<MenuAddAdapter.HeaderHolder> {
    private Context mcontext;
    private ArrayList<Tag> tagList;
    private int lastClickedPosition = -1;
    private MenuAddClickCallBack clickListener;

    private MenuEditActivity menuEditActivity;

    private final String TAG = MenuAddAdapter.class.getSimpleName();

    public MenuAddAdapter(Context context, ArrayList<Tag> arrayList, final MenuAddClickCallBack listener) {
        this.mcontext = context;
        this.tagList = arrayList;
        this.clickListener = listener;
    }

    /**
     * Keeps the given list itself and redraws every row, so later changes to that list show up on
     * the next bind.
     */
    public void setTag(ArrayList<Tag> arrayList) {
        this.tagList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public TagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout attributes from XML are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_add_row, null);
        return new TagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagsViewHolder holder, int position) {
        holder.tagName.setText(tagList.get(position).getName());
    }

  @Override
  public long getHeaderId(int position) {
      // Tags with the same category id share one sticky header; the id must be a decimal string
      // that fits in a long, or Long.parseLong throws NumberFormatException.
      return Long.parseLong(tagList.get(position).getCategoryid());
  }

    @Override
    public MenuAddAdapter.HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(com.renmera.air.R.layout.header_menuedit, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(MenuAddAdapter.HeaderHolder holder, int position) {
        holder.headerTitle.setText(tagList.get(position).getCategory());
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }


    /**
     * Removes one tag and animates its row out, then marks the rows from that position on as
     * changed so they rebind at their new positions; position must lie between 0 and size minus
     * one.
     */
    public void removeAt(int position) {
        tagList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, tagList.size());
    }


    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerTitle;
        RelativeLayout headerLayout;

        public HeaderHolder(View view) {
            super(view);
            headerTitle = view.findViewById(R.id.header_event_title);

        }
    }


    class TagsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tagName;
        private ImageView addIcon;

        private TagsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tagName = itemView.findViewById(R.id.tag_name);
            addIcon = itemView.findViewById(R.id.menu_add_icon);
        }

        @Override
        public void onClick(View v) {
            // Reads the position at click time so the tag still matches the row after removals;
            // NO_POSITION means the holder has no item, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onItemClick(tagList.get(position), v);
        }
    }

    public interface ClickListener {
        void onItemClick(Tag tag, View v);
    }
}
