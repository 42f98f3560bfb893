/*
 * Holds app-wide settings. Each instance carries the service base URL, a staging URL and the
 * region and device ids, which the constructor fills from fixed strings and from the given
 * Context's string resources. Static fields hold a shared region code, a home-page ad position and
 * drawing values. Instance fields belong to one object, while the static fields are shared by
 * every caller.
 */
package com.renmera.air.Utils;

import android.content.Context;

import com.renmera.air.R;

public class APPConstats {

    public static final boolean DEBUG = true;

    public String AIR_URL = "";
    /**
     * Static and not final, so any code can move the ad slot for every reader.
     */
    public static int HOMEPAGE_AD_POSITION = 5;
    private String AIR_STAGING_URL = "";
    private Context mContext;
    private String region_id;
    private String device_id;

    public APPConstats(Context pContext) {

        mContext                = pContext;
        AIR_URL                 = "http://service2.newsportal.example/AIRRestService.svc/";
        AIR_STAGING_URL         = "http://service2.newsportal.example/AIRRestService.svc/";
        setAirUrl(AIR_URL);
        // Read once from the Context's resources here; setRegion_id and setDevice_id can replace
        // these values afterwards.
        region_id               = pContext.getResources().getString(R.string.region_id);
        setRegion_id(region_id);
        device_id               = pContext.getResources().getString(R.string.device_id);
        setDevice_id(device_id);
    }

    /**
     * Static, so setREGION_ID on any instance changes the value seen through every instance; it is
     * separate from the resource-loaded region_id field.
     */
    public static String REGION_ID          = "AIR";

    public String getREGION_ID() {
        return REGION_ID;
    }

    public void setREGION_ID(String REGION_ID) {
        APPConstats.REGION_ID = REGION_ID;
    }

    public String getAirUrl() {
        return AIR_URL;
    }

    public void setAirUrl(String airUrl) {
        AIR_URL = airUrl;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getAIR_STAGING_URL() {
        return AIR_STAGING_URL;
    }

    public void setAIR_STAGING_URL(String AIR_STAGING_URL) {
        this.AIR_STAGING_URL = AIR_STAGING_URL;
    }

    /**
     * Shared, mutable drawing values; a change made by one caller is seen by all.
     */
    public static String sColor     = "#7D9067";
    public static int sCorner       = 15;
    public static int sBorder       = 10;
    public static int sMargin       = 2;
}
