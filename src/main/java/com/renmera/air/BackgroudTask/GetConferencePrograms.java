/*
 * Requests the program schedule of one conference in the background and passes the parsed model to
 * a ProgramsFragment callback. doInBackground sends region, device, conference and subscriber ids
 * through WebRequest and returns the response text. AsyncTask delivers that text to onPostExecute
 * on the main thread. There the full body is first logged in chunks by longLog and then parsed
 * with Gson. A non-null response object counts as success; a blank body, a null response or a
 * parse error reports a fixed retry message instead.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.renmera.air.Fragments.Events.ProgramsFragment;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class GetConferencePrograms extends AsyncTask<String, Void, String> {

    private final String TAG = GetConferencePrograms.class.getSimpleName();
    private final String mConferenceId;
    private final ProgramsFragment.OnEventProgramsFetchComplete onEventProgramsFetchComplete;
    private Context mContext;
    private AccessPreference mAccessPreference;
    private Gson gson;

    public GetConferencePrograms(Context mContext, String mConferenceId, ProgramsFragment.OnEventProgramsFetchComplete onEventProgramsFetchComplete) {
        this.mContext = mContext;
        this.mConferenceId = mConferenceId;
        mAccessPreference = new AccessPreference(mContext);
        this.onEventProgramsFetchComplete = onEventProgramsFetchComplete;
        gson = new Gson();
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(mContext);
        String strURL = constats.getAIR_STAGING_URL() + "GetConferencePrograms";

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put(constats.getRegion_id(), constats.getREGION_ID());
        requestParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        requestParams.put("conference_id", mConferenceId);
        requestParams.put("subscriber_id", mAccessPreference.getSubscriberId());
        Log.d("conference_id", mConferenceId);
        Log.d("API_URL", strURL);
        WebRequest web = new WebRequest(mContext);
        return web.getResponsedata(requestParams, strURL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        longLog(s);
        Helper.getInstance().Log_debug(TAG, s);
        try {
            if (s.trim().length() > 0) {
                // The model class has the same simple name as this task, so it is written fully
                // qualified to avoid resolving to this AsyncTask.
                com.renmera.air.Model.Events.GetConferencePrograms conferencePrograms = gson.fromJson(s,com.renmera.air.Model.Events.GetConferencePrograms.class);
                // Only the top-level response is checked, so a response holding no programs still
                // goes to onEventFetchSuccess.
                if (conferencePrograms.getResponse() != null) {
                    onEventProgramsFetchComplete.onEventFetchSuccess("Success", conferencePrograms);
                } else {
                    onEventProgramsFetchComplete.onEventFetchFailed("Please try again later");
                }
            } else {
                onEventProgramsFetchComplete.onEventFetchFailed("Please try again later");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onEventProgramsFetchComplete.onEventFetchFailed("Please try again later");
        }

    }

    // Logs the string in chunks of 4000 characters.
    public static void longLog(String s) {
        // For example, a 9000-character string logs 4000 characters, recurses on the remaining
        // 5000, logs 4000 more and finally logs the last 1000; recursion depth grows by one per
        // 4000 characters.
        if (s.length() > 4000) {
            Log.d("ConferenceHELLLO", s.substring(0, 4000));
            longLog(s.substring(4000));
        }else Log.d("ConferenceHELLLO", s);
    }


}
