/*
 * Loads the page list of one conference and delivers it to an OnEventMenuFetchComplete callback.
 * doInBackground sends region, device and conference ids to GetConferencePages through WebRequest,
 * together with the user name, subscriber id and token kept in AccessPreference. onPostExecute
 * parses the reply into ConferencePages on the main thread. It calls onEventMenuFetchSuccess when
 * the response object is present. A blank body, a null response or an exception calls
 * onEventMenuFetchFailed instead.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Model.Events.ConferencePages;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnEventMenuFetchComplete;

import java.util.HashMap;

public class GetEventMenuTask extends AsyncTask<String, Void, String> {

    private final String TAG = GetEventMenuTask.class.getSimpleName();
    private Context mContext;
    private OnEventMenuFetchComplete mMenuFetchComplete;
    private String mConferenceId;
    private AccessPreference mAccessPreference;
    private Gson gson;

    public GetEventMenuTask(Context mContext, OnEventMenuFetchComplete mMenuFetchComplete, String mConferenceId) {
        this.mContext = mContext;
        this.mMenuFetchComplete = mMenuFetchComplete;
        this.mConferenceId = mConferenceId;
        mAccessPreference = new AccessPreference(mContext);
        gson = new Gson();
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(mContext);
        String strURL = constats.getAIR_STAGING_URL() + "GetConferencePages";
        HashMap<String, String> requestParams = new HashMap<String, String>();

        requestParams.put(constats.getRegion_id(), constats.getREGION_ID());
        requestParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        requestParams.put("conference_id", mConferenceId);
        // Besides the ids, this request carries the stored user name under subscriber_Name and the
        // value of getGCMResgistraionID under deviceToken.
        requestParams.put("subscriber_Name", mAccessPreference.getUserName());
       requestParams.put("subscriber_id", mAccessPreference.getSubscriberId());
      requestParams.put("deviceToken",  mAccessPreference.getGCMResgistraionID());
        WebRequest web = new WebRequest(mContext);

        // Conference id and URL are logged before the request, so they show up even if it fails.
        Helper.getInstance().Log_debug("mConferenceId", mConferenceId);
        Helper.getInstance().Log_debug(TAG + "API_URL", strURL);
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
                ConferencePages conferencePages = gson.fromJson(s, ConferencePages.class);
                // Only the response object is checked; the pages inside it reach the callback
                // unchecked.
                if (conferencePages.getResponse() != null) {
                    mMenuFetchComplete.onEventMenuFetchSuccess("Success", conferencePages);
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
