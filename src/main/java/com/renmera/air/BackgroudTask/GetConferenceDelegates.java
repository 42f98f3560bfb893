/*
 * Fetches the delegate list of one conference on a background thread and reports the parsed result
 * to a callback. doInBackground sends region, device, conference and subscriber ids through
 * WebRequest and returns the response text. AsyncTask then passes that text to onPostExecute on
 * the main thread, which parses it into ConferenceDelegates with Gson. It then calls exactly one
 * of onEventFetchSuccess or onEventFetchFailed. The callback and conference id are fixed at
 * construction, and an AsyncTask instance can be executed only once.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Model.Events.ConferenceDelegates;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnEventDelegateFetchComplete;

import java.util.HashMap;

public class GetConferenceDelegates extends AsyncTask<String, Void, String> {

    private final String TAG = GetConferenceDelegates.class.getSimpleName();
    private Context mContext;
    private OnEventDelegateFetchComplete onEventDelegateFetchComplete;
    private AccessPreference mAccessPreference;
    private final String mConferenceId;
    private Gson gson;

    public GetConferenceDelegates(Context mContext, OnEventDelegateFetchComplete onEventDelegateFetchComplete, String mConferenceId) {
        this.mContext = mContext;
        this.onEventDelegateFetchComplete = onEventDelegateFetchComplete;
        this.mConferenceId = mConferenceId;
        mAccessPreference  = new AccessPreference(mContext);
        gson = new Gson();
    }

    /**
     * Takes the callback from the context itself, so the context passed here must implement
     * OnEventDelegateFetchComplete or the cast throws ClassCastException.
     */
    public GetConferenceDelegates(Context mContext, String mConferenceId) {
        this.mContext = mContext;
        this.onEventDelegateFetchComplete = (OnEventDelegateFetchComplete) mContext;
        this.mConferenceId = mConferenceId;
        mAccessPreference  = new AccessPreference(mContext);
        gson = new Gson();
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(mContext);
        // The endpoint name is appended directly to the base URL from getAIR_STAGING_URL, so any
        // separator has to be part of that base.
        String strURL = constats.getAIR_STAGING_URL() + "GetConferenceDelegates";
        HashMap<String, String> requestParams = new HashMap<String, String>();

        requestParams.put(constats.getRegion_id(), constats.getREGION_ID());
        requestParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        requestParams.put("conference_id", mConferenceId);
        requestParams.put("subscriber_id", mAccessPreference.getSubscriberId());

        WebRequest web = new WebRequest(mContext);
        return web.getResponsedata(requestParams, strURL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Helper.getInstance().Log_debug(TAG, s);
        try {
            // A blank body counts as failure; a null body makes trim() throw NullPointerException,
            // which the catch below also turns into the failure callback.
            if (s.trim().length() > 0) {
                ConferenceDelegates delegates = gson.fromJson(s, ConferenceDelegates.class);
                // Success needs a non-null delegate list; if getResponse() itself is null the call
                // throws and lands in the catch, so every path ends in one callback.
                if (delegates.getResponse().getConferenceDelegates() != null) {
                    onEventDelegateFetchComplete.onEventFetchSuccess("Success", delegates);
                } else {
                    onEventDelegateFetchComplete.onEventFetchFailed("Please try again later");
                }
            } else {
                onEventDelegateFetchComplete.onEventFetchFailed("Please try again later");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onEventDelegateFetchComplete.onEventFetchFailed("Please try again later");
        }
    }


}
