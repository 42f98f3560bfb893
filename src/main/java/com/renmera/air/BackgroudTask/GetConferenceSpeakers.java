/*
 * Loads the speaker list of one conference and reports it to a SpeakersFragment callback.
 * doInBackground sends region, device and conference ids through WebRequest and returns the body
 * text. onPostExecute parses that text on the main thread into ConferenceSpeakers with Gson. A
 * non-null response object triggers onEventMenuFetchSuccess. A blank body, a null response object
 * or any exception while parsing triggers onEventMenuFetchFailed with a fixed retry message.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Fragments.Events.SpeakersFragment;
import com.renmera.air.Model.Events.ConferenceSpeakers;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class GetConferenceSpeakers extends AsyncTask<String, Void, String> {

    private final String TAG = GetConferenceSpeakers.class.getSimpleName();
    private final String mConferenceId;
    private Context mContext;
    private SpeakersFragment.OnEventSpeakersFetchComplete onEventSpeakersFetchComplete;
    private AccessPreference mAccessPreference;
    private Gson gson;

    public GetConferenceSpeakers(Context mContext, SpeakersFragment.OnEventSpeakersFetchComplete onEventSpeakersFetchComplete, String mConferenceId) {
        this.mContext = mContext;
        this.onEventSpeakersFetchComplete = onEventSpeakersFetchComplete;
        this.mConferenceId = mConferenceId;
        mAccessPreference  = new AccessPreference(mContext);
        gson = new Gson();
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(mContext);
        String strURL = constats.getAIR_STAGING_URL() + "GetConferenceSpeakers";
        // Only region, device and conference ids are sent; unlike the delegate and program
        // requests, no subscriber_id is added.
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
            // Checking the trimmed length first keeps a blank body away from Gson; a null body
            // throws on trim() and is handled by the catch.
            if (s.trim().length() > 0) {
                ConferenceSpeakers conferenceSpeakers = gson.fromJson(s, ConferenceSpeakers.class);
                if (conferenceSpeakers.getResponse() != null) {
                    onEventSpeakersFetchComplete.onEventMenuFetchSuccess("Success",conferenceSpeakers);
                } else {
                    onEventSpeakersFetchComplete.onEventMenuFetchFailed("Please try again later");
                }
            } else {
                onEventSpeakersFetchComplete.onEventMenuFetchFailed("Please try again later");
            }
        } catch (Exception ex) {
            // Every failure path uses the same text, so the fragment cannot tell a network problem
            // from a malformed body.
            ex.printStackTrace();
            onEventSpeakersFetchComplete.onEventMenuFetchFailed("Please try again later");
        }

    }

}
