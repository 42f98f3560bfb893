/*
 * Fills a carousel with magazine covers, each with a bottom bar that shows an edition label and a
 * download-state icon. On every bind it asks AccessPreference whether the user is logged in, has
 * an unexpired subscription and has a non-empty subscriber id. If all three hold, the bar reads
 * "Full Edition" with green icons, and otherwise it shows the Editor's Pick label with blue icons.
 * Within each case, an archive_status of "yes" picks the completed-download icon. Item taps pass
 * the adapter position to the listener given to the constructor.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnMagazineClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Magazine> mMagazineArray;
    private OnMagazineClickListener mMagazineSelectListener;
    private boolean isTrailversion = false;
    /**
     * One instance is created per adapter and queried on every bind, so a login or subscription
     * change appears once rows are rebound.
     */
    private AccessPreference mAccessPreference;

    public CarouselAdapter(Context mContext,ArrayList<Magazine> mMagazineArray, OnMagazineClickListener mMagazineSelectListener) {
        this.mContext = mContext;
        this.mMagazineArray = mMagazineArray;
        this.mMagazineSelectListener = mMagazineSelectListener;
        mAccessPreference=new AccessPreference(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rootview_cerousel_layout, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk.
        // dontAnimate sets the cover without the default crossfade, and fitCenter scales the whole
        // cover to fit inside the view.
        Glide.with(mContext).load(mMagazineArray.get(position).getIconImage()).
                diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholde_mag).
                dontAnimate().fitCenter()
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false leaves failure handling to Glide, which then applies its
                    // normal error or placeholder handling to the target.
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        return false;
                    }

                    // Returning false lets Glide set the loaded drawable into the target itself.
                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        return false;
                    }
                })
                .into(holder.mImageView);
        // This is set on every bind, so a recycled holder always shows the bar.
        holder.mRelativeLayout.setVisibility(View.VISIBLE);

        // Any exception in the block, such as a null archive status or subscriber id, is printed
        // and swallowed. The label and icon then keep whatever a recycled holder showed before.
        try {

            // The checks run left to right and stop at the first false one, so expiry and
            // subscriber id are only read for a logged-in user.
            if (mAccessPreference.isLogin() && !mAccessPreference.isSubscriptionExpired() && !mAccessPreference.getSubscriberId().equalsIgnoreCase("")) {
                holder.mDownloadText.setText("Full Edition");
                // The comparison ignores case, so "YES" also selects the completed icon. Any other
                // value, including an empty string, shows the plain download icon.
                if (mMagazineArray.get(position).getArchive_status().equalsIgnoreCase("yes")) {
                    Glide.with(mContext).load(R.drawable.ico_download_complete_green).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mDownloadImg);
                } else {
                    Glide.with(mContext).load(R.drawable.ico_download_green).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mDownloadImg);
                }
            } else {
                holder.mDownloadText.setText(" Editors's Pick");
                if (mMagazineArray.get(position).getArchive_status().equalsIgnoreCase("yes")) {
                    Glide.with(mContext).load(R.drawable.ico_download_complete_blue).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mDownloadImg);
                } else {
                    Glide.with(mContext).load(R.drawable.ico_download_blue).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mDownloadImg);
                }
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mMagazineArray.size();
    }

    public void setBottomBar(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageView;
        private RelativeLayout mRelativeLayout;
        private ImageView mDownloadImg;
        private TextView mDownloadText;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.img_cerousel);
            mRelativeLayout = itemView.findViewById(R.id.bottom_bar);
            mDownloadImg = itemView.findViewById(R.id.mDownloadImg);
            mDownloadText = itemView.findViewById(R.id.download_text);

            // The listener is attached once per holder and reads the position at tap time, so it
            // stays correct after the holder is recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while an update is pending has no adapter position and is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mMagazineSelectListener.onMagazineClickListener(getAdapterPosition());
                }
            });

        }
    }

    private void checkSubscriptionStatus() {
        AccessPreference access = new AccessPreference(mContext);
        Gson gson = new Gson();
        String subId = access.getSubscriberId();
        String endDates = "";
        boolean regionPresent = false;
        if (subId.equalsIgnoreCase("")) {
            isTrailversion = true;
        } else {
            String response_json = access.getLoginDetails();
            LoginResponse login = gson.fromJson(response_json, LoginResponse.class);
            if (login.getResponse().getStatus().equals("Success")) {

                List<Subscription> region = new ArrayList<>();
                region.addAll(login.getResponse().getSubscriptions());
                for (int i = 0; i < region.size(); i++) {
                    if (region.get(i).getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        endDates = region.get(i).getEndDate();
                        regionPresent = true;
                        break;
                    }
                }
                if (regionPresent) {
                    if (new Helper(mContext).isSubscriptionEnd(endDates)) {
                        isTrailversion = true;
                    } else {
                        isTrailversion = false;
                    }
                }
            }
        }
    }

}
