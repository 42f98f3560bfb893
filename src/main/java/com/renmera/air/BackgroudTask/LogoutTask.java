/*
 * Ends the stored login session on the server and clears the local login state when the server
 * confirms. onPreExecute shows a progress dialog. doInBackground posts the region, device, session
 * and subscriber IDs to the logout endpoint. onPostExecute closes the dialog and parses
 * LogoutResponse. Status "1" calls onLogoutSuccess and then resets the stored session; any other
 * parsed outcome calls onLogoutFailed.
 */
package com.renmera.air.BackgroudTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Logout.LogoutResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.LogoutCallback;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.renmera.air.Utils.LoginStatus;

import java.util.HashMap;

public class LogoutTask extends AsyncTask<String, String, String> {

    /**
     * Log output from this task appears under the same tag as LoginTask.
     */
    private String TAG = "LoginTask";
    private Context mContext;
    private Gson mGson;
    private AccessPreference acessPreference;
    private OnAPIfinishListener onCompleteListener;
    private LoginResponse mLoginResponse;
    private ProgressDialog progressDialog;
    private LoginStatus mLoginStatus;
    private String response;
    private LogoutCallback mLogoutCallback;

    public LogoutTask(Context context) {
        mGson =  new Gson();
        mContext = context;
        acessPreference = new AccessPreference(mContext);
       // The Context must implement LogoutCallback; otherwise this cast throws ClassCastException
       // at construction.
       mLogoutCallback = (LogoutCallback) mContext;
    }

    public LogoutTask(Context context, LogoutCallback mLogoutCallback) {
        mGson =  new Gson();
        mContext = context;
        acessPreference = new AccessPreference(mContext);
        // This constructor is for cases where the callback object is not the Context itself.
        this.mLogoutCallback = mLogoutCallback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
         progressDialog = new ProgressDialog(mContext, R.style.RedBaseAlertDialogStyle);
         progressDialog.setIndeterminate(true);
         progressDialog.setMessage("Please wait...");
         progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {

            APPConstats mConstats = new APPConstats(mContext);
            String url = mConstats.getAirUrl() + mContext.getResources().getString(R.string.logout_url);

            HashMap<String, String> postParams = new HashMap<>();
            postParams.put(mConstats.getRegion_id(), mConstats.getREGION_ID());
            postParams.put(mConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
            postParams.put("session_id",acessPreference.getSession());
            postParams.put("subscriber_id",acessPreference.getSubscriberId());

            WebRequest webRequest = new WebRequest(mContext);
            response = webRequest.getResponsedata(postParams, url);

            Helper.getInstance().Log_debug(TAG, "response : " + response);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if(progressDialog !=null || progressDialog.isShowing()){
            progressDialog.dismiss();
        }
             // A null response calls neither callback, so the caller is not notified in that case.
             if (response != null ) {
                  LogoutResponse mLogoutResponse = null;
                  try {
                      // A parse error leaves mLogoutResponse null and falls through to
                      // onLogoutFailed.
                      mLogoutResponse = mGson.fromJson(response, LogoutResponse.class);
                  } catch (JsonSyntaxException e) {
                      e.printStackTrace();
                  }
                 if (mLogoutResponse != null && mLogoutResponse.getResponse() != null
                         && "1".equalsIgnoreCase(mLogoutResponse.getResponse().getStatus())) {
                     // The callback runs before the preferences are cleared, so code in
                     // onLogoutSuccess that reads AccessPreference still sees the old session and
                     // subscriber IDs.
                     mLogoutCallback.onLogoutSuccess();
                     acessPreference.setSubscriberId("");
                     acessPreference.setSession("");
                     // Only the general and AIRPlus expiry flags are reset. The ARM and eCin flags
                     // and the stored user name are left as they were.
                     acessPreference.setSubscriptionExpired(true);
                     acessPreference.setAIRPlusSubscriptionExpired(true);
                     acessPreference.setLogin(false);
                 }else {
                     mLogoutCallback.onLogoutFailed();
                 }
               }
            }




    /**
     * Same behaviour as LoginTask.nullChecker: null or empty becomes an empty string, and any
     * other value is returned as is.
     */
    public  String nullChecker(String value){
        try{
            if(value != null ){
                if(value.isEmpty() || value == null){
                    return  "";
                }else {
                    return value;
                }
            }else {
                return "";
            }
        }catch (Exception e){
         e.printStackTrace();
        }
      return "";
    }
}
