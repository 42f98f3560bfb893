/*
 * Loads the sponsors of one conference and delivers them to a SponsorsFragment callback.
 * doInBackground sends region, device and conference ids to the GetConferenceSponsors endpoint
 * through WebRequest and returns the raw text. onPostExecute, on the main thread, parses that text
 * into GetConferenceSponsors. It calls onEventMenuFetchSuccess when the response object is
 * present. A blank body, a null response or an exception instead calls onEventMenuFetchFailed with
 * a fixed retry message.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Fragments.Events.SponsorsFragment;
import com.renmera.air.Model.Events.GetConferenceSponsors;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class GetConferenceSponsorTask extends AsyncTask<String, Void, String> {

    private final String TAG = GetConferenceSponsorTask.class.getSimpleName();
    private Context mContext;
    private SponsorsFragment.OnEventSponsorFetchComplete onEventSponsorFetchComplete;
    private AccessPreference mAccessPreference;
    private final String mConferenceId;
    private Gson gson;

    public GetConferenceSponsorTask(Context mContext, SponsorsFragment.OnEventSponsorFetchComplete onEventSponsorFetchComplete, String mConferenceId) {
        this.mContext = mContext;
        this.onEventSponsorFetchComplete = onEventSponsorFetchComplete;
        this.mConferenceId = mConferenceId;
        mAccessPreference  = new AccessPreference(mContext);
        gson = new Gson();
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(mContext);
        // The endpoint is concatenated to the getAIR_STAGING_URL base with no separator added
        // here.
        String strURL = constats.getAIR_STAGING_URL() + "GetConferenceSponsors";
        HashMap<String, String> requestParams = new HashMap<String, String>();

        requestParams.put(constats.getRegion_id(), constats.getREGION_ID());
        requestParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        requestParams.put("conference_id", mConferenceId);

        WebRequest web = new WebRequest(mContext);
        return web.getResponsedata(requestParams, strURL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Helper.getInstance().Log_debug(TAG, s);
        try {
            // A null body throws on trim() and reaches the catch, so it is reported like a blank
            // one.
            if (s.trim().length() > 0) {
                GetConferenceSponsors getConferenceSponsors = gson.fromJson(s, GetConferenceSponsors.class);
                // Only presence of the response object is checked; its sponsor contents are passed
                // on unchecked.
                if (getConferenceSponsors.getResponse() != null) {
                    onEventSponsorFetchComplete.onEventMenuFetchSuccess("Success", getConferenceSponsors);
                } else {
                    onEventSponsorFetchComplete.onEventMenuFetchFailed("Please try again later");
                }
            } else {
                onEventSponsorFetchComplete.onEventMenuFetchFailed("Please try again later");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onEventSponsorFetchComplete.onEventMenuFetchFailed("Please try again later");
        }

    }
}
