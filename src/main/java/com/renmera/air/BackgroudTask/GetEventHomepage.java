/*
 * Fetches the general information of one conference and delivers it to an AboutFragment callback.
 * doInBackground sends region, device and conference ids to the GetConferenceGeneralInfo endpoint
 * through WebRequest and returns the response text. onPostExecute parses that text into
 * ConferenceGeneralInfo on the main thread. A present response object triggers
 * onEventMenuFetchSuccess. A blank body, a null response or any exception triggers
 * onEventMenuFetchFailed with a fixed retry message.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Fragments.Events.AboutFragment;
import com.renmera.air.Model.Events.ConferenceGeneralInfo;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class GetEventHomepage extends AsyncTask<String, Void, String> {

    private final String TAG = GetEventHomepage.class.getSimpleName();
    private Context mContext;
    private AboutFragment.OnEventMenuFetchComplete mMenuFetchComplete;
    private AccessPreference mAccessPreference;
    private final String mConferenceId;
    private Gson gson;

    public GetEventHomepage(Context mContext, AboutFragment.OnEventMenuFetchComplete mMenuFetchComplete, String mConferenceId) {
        this.mContext = mContext;
        this.mMenuFetchComplete = mMenuFetchComplete;
        this.mConferenceId = mConferenceId;
        mAccessPreference = new AccessPreference(mContext);
        gson = new Gson();
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(mContext);
        // The endpoint requested is GetConferenceGeneralInfo, appended directly to the base URL.
        String strURL = constats.getAIR_STAGING_URL() + "GetConferenceGeneralInfo";

        HashMap<String, String> requestParams = new HashMap<String, String>();

        requestParams.put(constats.getRegion_id(), constats.getREGION_ID());
        requestParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        requestParams.put("conference_id", mConferenceId);

        // The full URL is logged before the request is made, so it appears even when the call
        // fails.
        Helper.getInstance().Log_debug(TAG, strURL);

        WebRequest web = new WebRequest(mContext);
        return web.getResponsedata(requestParams, strURL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Helper.getInstance().Log_debug(TAG, s);
        try {
            // A null body throws on trim() and ends in the catch, giving the same retry message as
            // a blank one.
            if (s.trim().length() > 0) {
                ConferenceGeneralInfo conferenceHomePageData = gson.fromJson(s, ConferenceGeneralInfo.class);
                // Only the top-level response object is checked before the model is handed on.
                if (conferenceHomePageData.getResponse() != null) {
                    mMenuFetchComplete.onEventMenuFetchSuccess("Success", conferenceHomePageData);
                } else {
                    mMenuFetchComplete.onEventMenuFetchFailed("Please try again later");
                }
            } else {
                mMenuFetchComplete.onEventMenuFetchFailed("Please try again later");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mMenuFetchComplete.onEventMenuFetchFailed("Please try again later");
        }

    }
}
