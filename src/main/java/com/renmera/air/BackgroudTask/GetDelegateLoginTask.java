/*
 * Signs a delegate in to one conference with an email and password and reports the outcome to the
 * context, which must implement DelegateLoginComplete. doInBackground sends region, device and
 * conference ids plus the credentials through WebRequest. onPostExecute then parses the reply into
 * DelegateLoginModel. A status of exactly "success" calls onDelegateLoginComplete with the whole
 * model, and any other status passes the server's message to onDelegateLoginFailed. A blank body
 * or an exception passes a fixed retry message instead.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Model.Events.DelegateLogin.DelegateLoginModel;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.DelegateLoginComplete;

import java.util.HashMap;

public class GetDelegateLoginTask extends AsyncTask<String, Void, String> {

    private final String TAG = GetDelegateLoginTask.class.getSimpleName();
    private final String mConferenceId;
    private Context mContext;
    private DelegateLoginComplete onLoginComplete;
    private Gson gson;
     private String userName,password;

    public GetDelegateLoginTask(Context mContext,  String mConferenceId,String userName,String password) {
        this.mContext = mContext;
        // The context must implement DelegateLoginComplete; otherwise this cast throws
        // ClassCastException at construction.
        this.onLoginComplete = (DelegateLoginComplete) mContext;
        this.mConferenceId = mConferenceId;
        gson = new Gson();
        this.userName=userName;
        this.password=password;
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats constats = new APPConstats(mContext);
        String strURL = constats.getAIR_STAGING_URL() + "DelegateLogin";

        HashMap<String, String> requestParams = new HashMap<String, String>();

        requestParams.put(constats.getRegion_id(), constats.getREGION_ID());
        requestParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        requestParams.put("conference_id", mConferenceId);
        // The user name is sent under the key email, with the password alongside it as a plain
        // request parameter.
        requestParams.put("email", userName);
        requestParams.put("password", password);

        WebRequest web = new WebRequest(mContext);
        return web.getResponsedata(requestParams, strURL);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Helper.getInstance().Log_debug(TAG, s);

        try {
            if (s.trim().length() > 0) {
                DelegateLoginModel model = gson.fromJson(s, DelegateLoginModel.class);
                // The comparison is case-sensitive, so "Success" takes the failure branch; a null
                // response or status throws and is caught below.
                if(model.getResponse().getStatus().equals("success")){
                    onLoginComplete.onDelegateLoginComplete(model);
                }
                else{
                    // The server's message is passed on as is, so a null message reaches the
                    // listener as null.
                    onLoginComplete.onDelegateLoginFailed(model.getResponse().getMessage());
                }
            } else {
                onLoginComplete.onDelegateLoginFailed("Please try again later");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onLoginComplete.onDelegateLoginFailed("Please try again later");
        }

    }
}
