/*
 * Sends a connection request message from the current subscriber to another conference delegate
 * and reports the result to a RequestMeetingActivity callback. doInBackground posts the region,
 * the device ID, the conference ID, the subscriber ID from preferences, the respondent delegate ID
 * and the message text to the SendDelConnectionRequest endpoint, and returns the raw reply.
 * onPostExecute parses the reply as ConferenceDelegates and calls onEventFetchSuccess or
 * onEventFetchFailed on the main thread.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Activities.RequestMeetingActivity;
import com.renmera.air.Model.Events.ConferenceDelegates;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class PostDelegateConnectionRequest extends AsyncTask<String, Void, String> {

    private final String TAG = PostDelegateConnectionRequest.class.getSimpleName();

    private Context mContext;
    /**
     * The caller receives the server's message on success, and on failure either the server's
     * message or the generic "Please try again later".
     */
    private RequestMeetingActivity.OnEventRequestMessageSuccess onEventRequestMessageSuccess;
    private final String mConferenceId;
    private final String mDelegateId;
    private final String mMessageBody;
    private AccessPreference mAccessPreference;
    private Gson gson;
    public PostDelegateConnectionRequest(Context mContext, RequestMeetingActivity.OnEventRequestMessageSuccess onEventRequestMessageSuccess,
                                         String mConferenceId, String mDelegateId, String mMessageBody) {

        this.mContext = mContext;
        this.onEventRequestMessageSuccess = onEventRequestMessageSuccess;
        this.mConferenceId = mConferenceId;
        mAccessPreference = new AccessPreference(mContext);
        this.mDelegateId = mDelegateId;
        this.mMessageBody = mMessageBody;
        gson = new Gson();

    }

    @Override
    protected String doInBackground(String... params) {

        APPConstats mAppConstats = new APPConstats(mContext);
        String mURL = mAppConstats.getAIR_STAGING_URL()+"SendDelConnectionRequest";
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put(mAppConstats.getRegion_id(), mAppConstats.getREGION_ID());
        mHashMap.put(mAppConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        mHashMap.put("conference_id", mConferenceId);
        // The subscriber ID is read from preferences on each run, so the request goes out for
        // whoever is stored at that moment.
        mHashMap.put("subscriber_id", mAccessPreference.getSubscriberId());
        mHashMap.put("respondentDel_id" , mDelegateId);
        mHashMap.put("message", mMessageBody);
        WebRequest mWebrequest = new WebRequest(mContext);
        return mWebrequest.getResponsedata(mHashMap, mURL);
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        try{
            // A null reply throws at trim and reaches the catch below. A blank reply takes the
            // else branch. Both end in the generic retry message.
            if(response.trim().length()>0) {

                ConferenceDelegates delegates = gson.fromJson(response, ConferenceDelegates.class);
                // Success is reported only for a "success" status; another status passes the
                // service's message on as a failure.
                if(delegates.getResponse()!=null && "success".equalsIgnoreCase(delegates.getResponse().getStatus())) {
                    onEventRequestMessageSuccess.onEventFetchSuccess(delegates.getResponse().getMessage(),delegates);
                }
                else {
                    onEventRequestMessageSuccess.onEventFetchFailed(delegates.getResponse() == null ? "Please try again later" : delegates.getResponse().getMessage());
                }
            }
            else{
                onEventRequestMessageSuccess.onEventFetchFailed("Please try again later");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            // Malformed JSON ends here, and so does an exception thrown inside
            // onEventFetchSuccess, so a failing success callback is followed by a failure
            // callback.
            onEventRequestMessageSuccess.onEventFetchFailed("Please try again later");
        }

    }

}
