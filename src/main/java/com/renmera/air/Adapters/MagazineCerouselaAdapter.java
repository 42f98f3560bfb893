/*
 * Supplies a BaseAdapter-backed carousel of magazine covers, one CerouselFrame per Magazine, each
 * showing the cover image and a bottom bar with a label and a download-state icon. The constructor
 * records the item count and works out once, from stored preferences and login JSON, whether the
 * user only has trial access. That flag then picks the bar's label and icon colour for every
 * frame. getView reuses frames, refreshes the image and bar for the given position, and forwards
 * clicks to OnMagazineClickListener with that position. Frames start dimmed with the bar hidden
 * until setSelected(true) is called on them.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnMagazineClickListener;
import com.renmera.air.Utils.Interfaces.OnMagazineReadCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MagazineCerouselaAdapter extends BaseAdapter {
    Context mContext;
    private OnMagazineReadCompleteListener mListener;
    private OnMagazineClickListener mmagazineClickListener;
    ArrayList<Magazine> mMagazineArray;
    private int[] mResourceIds = {R.drawable.poster1,
            R.drawable.poster2,
            R.drawable.poster3,
            R.drawable.poster4,
            R.drawable.poster5};
    /**
     * This is the reported count. It starts as the list size, and afterwards only addView changes
     * it, independent of any later changes to mMagazineArray.
     */
    private int mCount=0;

    /**
     * Set only by checkSubscriptionStatus during construction. True selects the Editor's Pick
     * label with blue icons, and false selects the Magazine label with green icons.
     */
    private boolean isTrailversion = false; //sub edition

    public MagazineCerouselaAdapter(Context context,ArrayList<Magazine> magarray,OnMagazineReadCompleteListener listener,OnMagazineClickListener magazineClickListener) {
        this.mContext = context;
        this.mMagazineArray=magarray;
        this.mListener=listener;
        this.mmagazineClickListener=magazineClickListener;
        mCount=mMagazineArray.size();
        checkSubscriptionStatus();

    }
    public int getCount() {
        return mCount;
    }

    public Object getItem(int position) {
        return mMagazineArray.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView,
                             ViewGroup parent) {

        CerouselFrame cerouselFrame;

        // Every view this method returns is a CerouselFrame, so a recycled convertView is cast
        // back to one.
        if (convertView == null) {
            cerouselFrame = new CerouselFrame(mContext);
        } else {
            cerouselFrame = (CerouselFrame) convertView;
        }

        cerouselFrame.setImageResource(position);
        cerouselFrame.setBottomBar(position);

        // The listener is replaced on every call, so a reused frame reports its current position
        // rather than the one it was first built for.
        cerouselFrame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mmagazineClickListener.onMagazineClickListener(position);
            }
        });

        return cerouselFrame;
    }
    /**
     * Raises the count by one and redraws without changing mMagazineArray. The list must already
     * hold the extra magazine, or getView will index past its end.
     */
    public void addView() {
        mCount = mCount + 1;
        notifyDataSetChanged();
    }

    public class CerouselFrame extends FrameLayout {

        private Button mButton;
        private ImageView mImageView,mDownloadImg;
        private TextView mDownloadText;
        private RelativeLayout mRelativeLayout;

        public void setBottomBar(int positio)
        {
            try {
                if(isTrailversion){
                    mDownloadText.setText(" Editors's Pick");
                    // The check ignores case, so "yes", "YES" and "Yes" all show the
                    // completed-download icon. Any other value shows the plain download icon.
                    if(mMagazineArray.get(positio).getArchive_status().equalsIgnoreCase("yes"))
                    {
                        Glide.with(mContext).load(R.drawable.ico_download_complete_blue).diskCacheStrategy(DiskCacheStrategy.ALL).into(mDownloadImg);
                    }else{
                        Glide.with(mContext).load(R.drawable.ico_download_blue).diskCacheStrategy(DiskCacheStrategy.ALL).into(mDownloadImg);
                    }
                }else{
                    mDownloadText.setText("Magazine");
                    if(mMagazineArray.get(positio).getArchive_status().equalsIgnoreCase("yes"))
                    {
                        Glide.with(mContext).load(R.drawable.ico_download_complete_green).diskCacheStrategy(DiskCacheStrategy.ALL).into(mDownloadImg);
                    }else{
                        Glide.with(mContext).load(R.drawable.ico_download_green).diskCacheStrategy(DiskCacheStrategy.ALL).into(mDownloadImg);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }


        public void setImageResource(int position) {
            // dontAnimate stops Glide's transition, so a reused frame swaps covers without fading.
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            Glide.with(mContext)
                    .load(mMagazineArray.get(position).getIconImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .dontAnimate().into(mImageView);
        }
        public CerouselFrame(Context context) {
            super(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            mButton = new Button(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated without a parent and then added with MATCH_PARENT parameters,
            // so the carousel layout fills the frame.
            View view = inflater.inflate(R.layout.rootview_cerousel_layout, null);
            mImageView=view.findViewById(R.id.img_cerousel);
            mDownloadImg=view.findViewById(R.id.mDownloadImg);
            mDownloadText=view.findViewById(R.id.download_text);
            mRelativeLayout=view.findViewById(R.id.bottom_bar);
            addView(view, lp);
            setBackgroundColor(Color.WHITE);
            // Frames start in the unselected look: bar hidden and cover at half opacity.
            setSelected(false);
        }

        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (selected) {
                mRelativeLayout.setVisibility(View.VISIBLE);
                mImageView.setAlpha(1.f);
            } else {
                // INVISIBLE, unlike GONE, hides the bar but keeps its space reserved in the
                // layout.
                mRelativeLayout.setVisibility(View.INVISIBLE);
                mImageView.setAlpha(0.5f);
            }
        }
    }

    /**
     * Decides isTrailversion. An empty subscriber id means trial. Otherwise the stored login JSON
     * is parsed, and if its status is "Success", the first subscription whose type matches
     * APPConstats.REGION_ID decides access by its end date. A missing login, a non-success status
     * or no matching subscription leaves the flag at its initial false.
     */
    private void checkSubscriptionStatus(){
        AccessPreference accessPreference=new AccessPreference(mContext);
        Gson gson=new Gson();

        String subcrid = accessPreference.getSubscriberId();

        boolean isSubscription = false;
        String endin = "";

        //subscription
        if(subcrid.equalsIgnoreCase("")){
            isTrailversion = true; //not a paid user
        }else{
            //fetch subscribee date
            String loginjson = accessPreference.getLoginDetails();
            // Gson returns null for missing or empty JSON text, and the next check skips that
            // case.
            LoginResponse userlocdet = gson.fromJson(loginjson, LoginResponse.class);


            if(userlocdet != null){
                if (userlocdet.getResponse().getStatus().equals("Success")) {

                    List<Subscription> subscriptions = new ArrayList<>();
                    subscriptions.addAll(userlocdet.getResponse().getSubscriptions());

                    for(Subscription itm : subscriptions){

                        if(itm.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)){
                            isSubscription = true;
                            endin = itm.getEndDate();
                            break;
                        }
                    }

                    if(isSubscription){
                        // Helper judges from the end date whether the subscription has run out. An
                        // expired subscription puts the user on trial, and an active one grants
                        // full access.
                        boolean timeup = new Helper(mContext).isSubscriptionEnd(endin); //time is up...

                        if(timeup){
                            isTrailversion = true; //not a paid user
                        }
                        else{
                            isTrailversion = false; // full access
                        }
                    }


                }
            }

        }

    }
}
