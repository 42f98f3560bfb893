/*
 * Lists the tags already on a menu, each row showing a tag name with remove and move icons. Only
 * the remove icon has a listener: its click hands the tag and its bound position to the
 * MenuEditClickCallBack given to the constructor. setTag replaces the whole list.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Model.NewsTag.Tag;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.MenuEditClickCallBack;

import java.util.ArrayList;

public class MenuEditAdapter extends RecyclerView.Adapter<MenuEditAdapter.TagsViewHolder> {
    private Context mcontext;
    private ArrayList<Tag> tagList;
    private int lastClickedPosition = -1;
    private MenuEditClickCallBack clickListener;

    private final String TAG = MenuAddAdapter.class.getSimpleName();

    public MenuEditAdapter(Context context, ArrayList<Tag> arrayList, final MenuEditClickCallBack listener) {
        this.mcontext = context;
        this.tagList = arrayList;
        this.clickListener = listener;
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setTag(ArrayList<Tag> arrayList) {
        this.tagList = arrayList;
        notifyDataSetChanged();

    }

    @Override
    public MenuEditAdapter.TagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout attributes from XML are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_edit_row, null);
        return new MenuEditAdapter.TagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuEditAdapter.TagsViewHolder holder, int position) {
        holder.tagName.setText(tagList.get(position).getName());
        // The position is captured when the row is bound, and the listener is replaced on every
        // bind, so a rebound holder reports its new row.
        final int finalPosition = position;
        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(tagList.get(finalPosition), finalPosition, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    class TagsViewHolder extends RecyclerView.ViewHolder {
        private TextView tagName;
        private ImageView removeIcon;
        private ImageView moveIcon;

        private TagsViewHolder(View itemView) {
            super(itemView);
            tagName = itemView.findViewById(R.id.tag_name);
            removeIcon = itemView.findViewById(R.id.menu_remove_icon);
            moveIcon = itemView.findViewById(R.id.menu_move_icon);
        }
    }

    public interface ClickListener {
        void onItemClick(Tag tag, View v);

    }
}
