/*
 * Asks the server whether the stored login session is still valid and updates AccessPreference
 * from the answer. doInBackground sends the session and subscriber IDs only when a session is
 * stored; otherwise it returns null without any request. onPostExecute parses the reply as
 * StatusResponse and clears the stored login on the rejecting status. No callback is invoked, so
 * callers see the outcome only through the stored preferences.
 */
package com.renmera.air.BackgroudTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Model.LoginStatusCheck.StatusResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class LoginStatusCheckTask extends AsyncTask<String, String, String> {

    private String TAG = "LoginStatusCheckTask";
    private Context mContext;
    private Gson mGson;
    private AccessPreference acessPreference;
    private ProgressDialog progressDialog;
    /**
     * Starts as null and is assigned only when a request is made, so a missing session reaches
     * onPostExecute as null.
     */
    private String response = null;

    public LoginStatusCheckTask(Context context) {
        mGson =  new Gson();
        mContext = context;
        acessPreference = new AccessPreference(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
         progressDialog = new ProgressDialog(mContext, R.style.RedBaseAlertDialogStyle);
         progressDialog.setIndeterminate(true);
         progressDialog.setMessage("Authenticating...");
    }

    @Override
    protected String doInBackground(String... strings) {
        try {

            // getSession must return a non-null string here; the comparison is called on its
            // result.
            if (!acessPreference.getSession().equalsIgnoreCase("")) {
                APPConstats mConstats = new APPConstats(mContext);
                String url = mConstats.getAirUrl() + mContext.getResources().getString(R.string.login_status_check);

                HashMap<String, String> postParams = new HashMap<>();
                postParams.put(mConstats.getRegion_id(), mConstats.getREGION_ID());
                postParams.put(mConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
                postParams.put("session_id",acessPreference.getSession());
                postParams.put("subscriber_id",acessPreference.getSubscriberId());

                WebRequest webRequest = new WebRequest(mContext);
                response = webRequest.getResponsedata(postParams, url);
                Helper.getInstance().Log_debug(TAG, "response : " + response);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        Log.v("dasf",response+"");
        if (response!=null)
        {
            StatusResponse responce_str= null;
            try {
                // A parse failure leaves responce_str null, so nothing is cleared. Any status
                // other than the one tested below also leaves the preferences unchanged.
                responce_str= mGson.fromJson(response,StatusResponse.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            // Status "2" means the session is no longer valid: clear the stored login
            if(responce_str!=null && responce_str.getResponse()!=null
                    && "2".equalsIgnoreCase(responce_str.getResponse().getStatus())){
                acessPreference.setSession("");
                acessPreference.setSubscriberId("");
                acessPreference.setUserName("");
                acessPreference.setLogin(false);
            }

        }else if(response==null)
        {
            // Reached both when no session was stored and when the request returned null, so a
            // logged-out state also sets the expired flag.
            acessPreference.setSubscriptionExpired(true);
        }

    }




}
