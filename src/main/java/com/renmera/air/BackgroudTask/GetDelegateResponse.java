/*
 * Sends a delegate's answer to a connection request and reports the returned delegate to the
 * context, which must implement DelegateResponseListener. The constructor captures the requester
 * delegate id, status, message and conference id. doInBackground adds region, device and
 * subscriber ids and sends everything to RespondToConnectionRequest. onPostExecute parses the
 * reply as ConferenceDelegates. It hands the first delegate to delegatesResponseFetch, or calls
 * delegatesResponseFailed when reading fails.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.Model.Events.ConferenceDelegates;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.DelegateResponseListener;

import java.util.HashMap;

public class GetDelegateResponse extends AsyncTask<String, String, String> {

    private Context context;
    private Gson gson;
    private DelegateResponseListener delegateResponseListener;
    private AccessPreference accessPreference ;
    private String delegeteID,status,message,conference_id;

    public GetDelegateResponse(Context context, String delegeteID, String status, String message, String conference_id) {
        this.context = context;
        this.gson = new Gson();
        // The cast throws ClassCastException at construction if the context does not implement
        // DelegateResponseListener.
        this.delegateResponseListener=(DelegateResponseListener) context;
        accessPreference = new AccessPreference(context);
        this.delegeteID=delegeteID;
        this.status=status;
        this.message=message;
        this.conference_id=conference_id;
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(context);
        String strURL = constats.getAIR_STAGING_URL() + "RespondToConnectionRequest";
        HashMap<String, String> requestParams = new HashMap<>();
        // Keys are written as literal strings here; status and message are sent exactly as given
        // to the constructor.
        requestParams.put("region_id", constats.getREGION_ID());
        requestParams.put("device_id", Helper.getInstance().getDeviceID(context));
        requestParams.put("subscriber_id", accessPreference.getSubscriberId());
        requestParams.put("conference_id", conference_id);
        // The id of the delegate who made the request goes under requesterDel_id.
        requestParams.put("requesterDel_id",delegeteID);
        requestParams.put("status",status);
        requestParams.put("message", message);

        WebRequest web = new WebRequest(context);
        return web.getResponsedata(requestParams, strURL);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Expects a parseable body whose delegate list holds at least one entry. If any of those
     * conditions fails, the failure is logged and the listener's delegatesResponseFailed is called.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.v("delegateslogindetails", String.valueOf(result));
        ConferenceDelegates delegates;
        ConferenceDelegate delegate;
        try {
            // Malformed text makes Gson throw JsonSyntaxException, a RuntimeException, and a null
            // result makes fromJson return null. The NullPointerException that follows, or an
            // IndexOutOfBoundsException from an empty list, is caught as well.
            delegates = gson.fromJson(result, ConferenceDelegates.class);
            // Only the first list entry reaches the listener.
            delegate = delegates.getResponse().getConferenceDelegates().get(0);
        } catch (RuntimeException e) {
            Log.e("delegateslogindetails", "Unable to read delegate response", e);
            delegateResponseListener.delegatesResponseFailed();
            return;
        }
        // Called outside the try, so an exception thrown by the listener is not reported as a
        // failed response.
        delegateResponseListener.delegatesResponseFetch(delegate);
       // Runs after the listener and logs the whole list; delegates is surely assigned here
       // because the catch returned otherwise.
       Log.v("delegateslogindetails", "in doinback" +  delegates.getResponse().getConferenceDelegates());
    }
}
