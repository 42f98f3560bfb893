/*
 * Logs a user in with email and password, stores the session and subscription state in
 * AccessPreference, and reports to the calling Activity. onPreExecute shows a progress dialog.
 * doInBackground posts the region, device, email and password to the login endpoint on the staging
 * base URL. onPostExecute closes the dialog, parses LoginResponse and branches on its status.
 * Status "1" saves the login data and per-product expiry flags, then calls onSuccess; every other
 * outcome calls onFailed.
 */
package com.renmera.air.BackgroudTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.renmera.air.Utils.LoginStatus;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginTask extends AsyncTask<String, String, String> {

    private String TAG = "LoginTask";
    private Context mContext;
    private Gson mGson;
    private AccessPreference acessPreference;
    private OnAPIfinishListener onCompleteListener;
    private LoginResponse mLoginResponse;
    private ProgressDialog progressDialog;
    private LoginStatus mLoginStatus;
    private Helper mHelper;
    private String response;
    private String email;
    private String password;
    public LoginTask(Context context, String email, String password) {
        mGson =  new Gson();
        mContext = context;
        this.email = email;
        this.password = password;
        acessPreference = new AccessPreference(mContext);
        // The Context must implement OnAPIfinishListener; otherwise this cast throws
        // ClassCastException when the task is constructed rather than when it reports.
        onCompleteListener = (OnAPIfinishListener) mContext;
        // This Helper instance is later used to test each subscription's end date.
        mHelper = new Helper(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
         progressDialog = new ProgressDialog(mContext, R.style.RedBaseAlertDialogStyle);
         progressDialog.setIndeterminate(true);
         progressDialog.setMessage("Authenticating...");
         progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            acessPreference.getGCMResgistraionID();
            APPConstats mConstats = new APPConstats(mContext);
            String url = mConstats.getAIR_STAGING_URL() + mContext.getResources().getString(R.string.login_url);

            HashMap<String, String> postParams = new HashMap<>();
            postParams.put(mConstats.getRegion_id(), mConstats.getREGION_ID());
            postParams.put(mConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
            Helper.getInstance().Log_debug(TAG, "Device_id : "+Helper.getInstance().getDeviceID(mContext));
            postParams.put("email",email);
            postParams.put("password",password);

            WebRequest webRequest = new WebRequest(mContext);
            response = webRequest.getResponsedata(postParams, url);
            Helper.getInstance().Log_debug(TAG, "response : " + response);
            Log.v("loginsatuidasd",response+"");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        Log.d("LoginTask response", response + "");
        try {

            // The dialog is cancelled before any parsing, so it closes even when the reply is
            // malformed.
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.cancel();
            }
            if (response != null) {

                // A null anywhere along the getResponse().getStatus() chain throws, and the outer
                // catch turns it into the generic retry message.
                mLoginResponse = mGson.fromJson(response, LoginResponse.class);
                if (mLoginResponse.getResponse().getStatus().equals("1")) {
                    ArrayList<Subscription> subscriptionList = new ArrayList<>(0);
                    // A null subscriptions list makes addAll throw, which also ends in the generic
                    // failure.
                    subscriptionList.addAll(mLoginResponse.getResponse().getSubscriptions());

                    // With at least one subscription, the session data is saved. With none, no
                    // session or login flag is stored, yet onSuccess is still called below.
                    if(subscriptionList.size()>0) {
                        // nullChecker turns a missing subscriber or session ID into an empty
                        // string before it is stored.
                        acessPreference.setSubscriberId(nullChecker(mLoginResponse.getResponse().getSubscriberId()));
                        acessPreference.setSubscriberIdMain(nullChecker(mLoginResponse.getResponse().getSubscriberId()));
                        acessPreference.setSession(nullChecker(mLoginResponse.getResponse().getLoginDetails().getSessionId()));
                        acessPreference.setUserName(mLoginResponse.getResponse().getLoginDetails().getSubscriberName());
                        acessPreference.setUserEmail(email);
                        // The whole raw response is kept as the login details.
                        acessPreference.setLoginDetails(response);
                        acessPreference.setLogin(true);
                        // Mark everything expired first; active subscriptions below clear their flag
                        acessPreference.setSubscriptionExpired(true);
                        acessPreference.setAIRPlusSubscriptionExpired(true);
                        acessPreference.setARMSubscriptionExpired(true);
                        acessPreference.seteCinSubscriptionExpired(true);


                        // Each subscription whose type matches one of four names
                        // (case-insensitive) sets its own flag, and unknown types are ignored.
                        // When a type repeats, the later entry wins. For example, an active
                        // AIRPlus entry followed by an ended one leaves AIRPlus expired.
                        for(Subscription subscription : subscriptionList){

                            Log.d("loginTask", subscription.getSubscriptionType());
                            // The main subscription is matched against the static
                            // APPConstats.REGION_ID and drives the general expiry flag.
                            if (subscription.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)){
                                if(mHelper.isSubscriptionEnd(subscription.getEndDate())){
                                    acessPreference.setSubscriptionExpired(true);
                                }else {
                                    acessPreference.setSubscriptionExpired(false);
                                }
                            }else if(subscription.getSubscriptionType().equalsIgnoreCase("AIRPlus")){
                                if(mHelper.isSubscriptionEnd(subscription.getEndDate())){
                                    acessPreference.setAIRPlusSubscriptionExpired(true);
                                }else {
                                    acessPreference.setAIRPlusSubscriptionExpired(false);
                                }
                            }else if(subscription.getSubscriptionType().equalsIgnoreCase("ARM")){
                                if(mHelper.isSubscriptionEnd(subscription.getEndDate())){
                                    acessPreference.setARMSubscriptionExpired(true);
                                }else {
                                    acessPreference.setARMSubscriptionExpired(false);
                                }
                            }else if(subscription.getSubscriptionType().equalsIgnoreCase("eCin")){
                                if(mHelper.isSubscriptionEnd(subscription.getEndDate())){
                                    acessPreference.seteCinSubscriptionExpired(true);
                                }else {
                                    acessPreference.seteCinSubscriptionExpired(false);
                                }
                            }
                        }
                    }else{
                        // Only the general and AIRPlus flags are set here; the ARM and eCin flags
                        // keep their earlier stored values.
                        acessPreference.setSubscriptionExpired(true);
                        acessPreference.setAIRPlusSubscriptionExpired(true);
                    }

                    // onSuccess receives the raw response and TAG, so a listener shared by several
                    // tasks can tell which one finished.
                    onCompleteListener.onSuccess(response, TAG);

                } else if(mLoginResponse.getResponse().getStatus().equals("2")){
                    mLoginStatus = LoginStatus.EXPIRED;
                    // Clears the subscriber ID, session and login flag before reporting the server
                    // message. The user name and email stay as stored.
                    acessPreference.setSubscriberId("");
                    acessPreference.setSession("");
                    acessPreference.setLogin(false);
                    onCompleteListener.onFailed(mLoginResponse.getResponse().getMessage());
                }else {
                    onCompleteListener.onFailed(mLoginResponse.getResponse().getMessage());


                }
            }else {
                // A null reply from doInBackground is reported with the generic retry message.
                onCompleteListener.onFailed("Please try again Later");
            }
        }catch (Exception e) {
            e.printStackTrace();

            onCompleteListener.onFailed("Please try again Later");
        }

    }

    /**
     * Returns value unchanged unless it is null or empty, in which case it returns an empty
     * string, so it never returns null. For example, null gives "" and "abc" gives "abc".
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
