/*
 * Fetches inbox messages for one conference in the background and reports either the raw JSON or a
 * failure to a callback on the UI thread. doInBackground posts the region, device id, push token,
 * subscriber id and conference id. onPostExecute parses the reply with Gson only to check its
 * status, then forwards the unparsed string on success.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renmera.air.Model.Events.Messages.Getmessages;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnInboxMessageFetchCompleted;

import java.util.HashMap;

public class GetInboxMessages extends AsyncTask<String, Void, String> {
    /**
     * Holds the raw server reply once doInBackground has run; it is the same value passed to
     * onPostExecute.
     */
    public String response;

    Context mContext;
    OnInboxMessageFetchCompleted onInboxMessageFetchCompleted;
    AccessPreference accessPreference;
    Gson mgson;
    String eventid;

    public GetInboxMessages(Context context, OnInboxMessageFetchCompleted onInboxMessageFetchCompleted, String eventid) {
        mContext = context;
        this.onInboxMessageFetchCompleted = onInboxMessageFetchCompleted;
        accessPreference = new AccessPreference(context);
        this.mgson = new Gson();
        this.eventid = eventid;
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats appConstats = new APPConstats(mContext);
        String url = appConstats.getAIR_STAGING_URL() + "GetInboxMessages";
        HashMap<String, String> keyvalue = new HashMap<>();
        keyvalue.put(appConstats.getRegion_id(), appConstats.getREGION_ID());
        keyvalue.put("device_id", Helper.getInstance().getDeviceID(mContext));
        keyvalue.put("deviceToken", accessPreference.getGCMResgistraionID());
        keyvalue.put("subscriber_id", accessPreference.getSubscriberId());
        // The conference id comes from the constructor; params passed to execute are not read.
        keyvalue.put("conference_id", eventid);

        response = new WebRequest(mContext).getResponsedata(keyvalue, url);
        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Getmessages getmessages;
        try {
            // Gson returns null for null or empty input, which the check below treats the same as
            // a parse failure.
            getmessages = mgson.fromJson(result, Getmessages.class);
        } catch (JsonParseException e) {
            getmessages = null;
        }
        // A missing wrapper, a missing status, or a status of exactly "failed" (case-sensitive)
        // reports "Server error". Every other status, including unexpected values, counts as
        // success and passes the raw string on.
        if (getmessages == null || getmessages.getResponse() == null || getmessages.getResponse().getStatus() == null || getmessages.getResponse().getStatus().equals("failed")) {
            onInboxMessageFetchCompleted.OnFailed("Server error");
        } else
            onInboxMessageFetchCompleted.OnSuccess(result);

    }
}
