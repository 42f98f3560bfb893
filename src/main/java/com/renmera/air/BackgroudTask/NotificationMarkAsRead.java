/*
 * Tells the server that one notification has been read and then notifies a listener.
 * doInBackground posts the region, the device ID, the stored push registration token, the
 * notification id and a message category of "0" to the NotificationMarkAsRead endpoint.
 * onPostExecute then calls Redirectionsucess on the listener passed to the constructor.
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
import com.renmera.air.Utils.Interfaces.NotificationMarkAsReadListner;

import java.util.HashMap;

public class NotificationMarkAsRead extends AsyncTask<String ,Void,String> {
    Context mcontext;
    String notificationblastID;
    String response;
    AccessPreference accessPreference;
    NotificationMarkAsReadListner notificationMarkAsReadListner;
    /**
     * The listener must not be null, because onPostExecute calls it on every run without a check.
     */
    public NotificationMarkAsRead(Context mcontext,String notificationblastID,NotificationMarkAsReadListner notificationMarkAsReadListner) {
        this.mcontext = mcontext;
        this.notificationblastID = notificationblastID;
        this.notificationMarkAsReadListner = notificationMarkAsReadListner;
        accessPreference = new AccessPreference(mcontext);
    }

    @Override
    protected String doInBackground(String... voids) {
        APPConstats mAppConstats = new APPConstats(mcontext);
        WebRequest webRequest = new WebRequest(mcontext);
        String CallURL = mAppConstats.getAIR_STAGING_URL() + "NotificationMarkAsRead";
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put(mAppConstats.getRegion_id(), mAppConstats.getREGION_ID());
        // device_id comes from Helper, while deviceToken is the stored GCM registration ID, so the
        // two keys carry different values.
        mHashMap.put("device_id", Helper.getInstance().getDeviceID(mcontext));
        mHashMap.put("deviceToken", accessPreference.getGCMResgistraionID());
        mHashMap.put("notification_id", notificationblastID);
        mHashMap.put("messageCategory", "0");
        // The reply is kept in the response field and also returned, and onPostExecute works from
        // the returned value s.
        response = webRequest.getResponsedata(mHashMap,CallURL);
        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {

        Gson mgson;
        Getmessages getmessages = null;
        mgson = new Gson();
        // The parsed result is not used. A response that is not valid JSON is ignored here.
        try {
            getmessages = mgson.fromJson(s,Getmessages.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        // Runs for any response, including a null, failed or unparsable one.
        notificationMarkAsReadListner.Redirectionsucess();
        super.onPostExecute(s);
    }
}
