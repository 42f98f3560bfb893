/*
 * Posts the region id, device id and an email to the current-subscription URL on a background
 * thread and parses the answer as a LoginResponse. The constructor decides the mode. Only the
 * first reads the email from AccessPreference and keeps the preference object, and only the second
 * sets a callback, so the branch that writes preferences runs only for tasks built with the first.
 * In callback mode the result passes through mRenew from doInBackground to onPostExecute, which
 * calls exactly one of the callback's two methods.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.RenewCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fetches the current subscriptions for an email. Without a RenewCallBack it stores them in the
 * stored login details. With one, it sets mRenew from the end date of the subscription whose
 * type equals the region id.
 */
public class SubscriptionDetailTask extends AsyncTask<String,String,String> {
    private Context mContext;
    private String TAG="SubscriptionDetailTask";
    private String response;
    private Gson mGson=new Gson();
    private AccessPreference acessPreference;
    private String mEmailID;
    /**
     * Stays false unless a successful answer shows a subscription that has not ended; the boxed
     * Boolean is compared with equals in onPostExecute.
     */
    Boolean mRenew=false;
    private RenewCallBack mRenewCallBack;
    private Helper mHelper;
    public SubscriptionDetailTask(Context myApplicationContext) {
        this.mContext=myApplicationContext;
        acessPreference=new AccessPreference(mContext);
        // The email is read once, when the task is built, not when it runs.
        mEmailID=acessPreference.getUserEmail();
    }

    public SubscriptionDetailTask(Context mContext, String emailID, RenewCallBack mCallBack) {
        this.mContext=mContext;
        this.mEmailID=emailID;
        this.mRenewCallBack=mCallBack;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... voids) {

        APPConstats constats=new APPConstats(mContext);
        String mUrl = constats.getAirUrl() + mContext.getResources().getString(R.string.current_subscription_url);

        HashMap<String, String> mParams = new HashMap<>();
        mParams.put(constats.getRegion_id(), constats.getREGION_ID());
        mParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        mParams.put("email",mEmailID);

        response=new WebRequest(mContext).getResponsedata(mParams,mUrl);
        // A null response leaves mRenew false, so in callback mode onRenewFailed follows.
        if (response!=null){

            getSubscriptionDetails(response);
        }


        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Without a callback nothing happens here, because the stored login details were already
        // updated in the background.
        if (mRenewCallBack!=null){
            if (mRenew.equals(true)){
                mRenewCallBack.onRenewSuccess();
            }else {

                mRenewCallBack.onRenewFailed();
            }


        }
    }

    private void getSubscriptionDetails(String response) {

        if (response!=null){
            try {
                // Any exception while parsing or in the steps below is printed by the final catch
                // and leaves mRenew and the stored details as they were.
                LoginResponse mLoginResponse = mGson.fromJson(response, LoginResponse.class);

                if (mLoginResponse.getResponse().getStatus().equalsIgnoreCase("Success")) {

                    if (mRenewCallBack!=null){
                        String mEnddate="";
                        List<Subscription> mEndDateArray =new ArrayList<>();
                        mEndDateArray.addAll(mLoginResponse.getResponse().getSubscriptions());

                        mHelper =new Helper(mContext);

                        // Only the first subscription whose type matches the region id, ignoring
                        // case, is used; if none matches, mEnddate stays empty when it is passed
                        // to isSubscriptionEnd.
                        for (Subscription oneSub : mEndDateArray) {

                            if (oneSub.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)){
                                mEnddate=oneSub.getEndDate();

                                break;
                            }
                        }

                        // mRenew becomes true only when Helper reports that the end date has not
                        // passed.
                        if (!mHelper.isSubscriptionEnd(mEnddate)){

                            mRenew=true;
                        }else {
                            mRenew=false;
                        }


                    }else {
                        // The refreshed subscriptions go into the stored login answer, whose status
                        // "1" the screens read.
                        JsonObject loginDetails = JsonParser.parseString(acessPreference.getLoginDetails()).getAsJsonObject();
                        // JsonObject.add replaces an existing "subscriptions" member, so the rest
                        // of the stored login answer is kept and only this list changes.
                        loginDetails.getAsJsonObject("response").add("subscriptions",
                                JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("response").get("subscriptions"));
                        // Written last, so a failure in either parse above leaves the stored
                        // string unchanged.
                        acessPreference.setLoginDetails(loginDetails.toString());
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }


}
