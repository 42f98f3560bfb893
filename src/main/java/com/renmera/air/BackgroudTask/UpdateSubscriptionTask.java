/*
 * Sends a subscription update to the server on a background thread and keeps a copy of the request
 * in preferences until the server accepts it. The full constructor builds a fresh request from its
 * arguments and reports back through the context as a SubcriptionUpdateCallback. The two-argument
 * constructor resends the request saved by an earlier failed run and reports to no one.
 * doInBackground posts the map, then getSubscriptionDetails parses the reply. A "Success" status
 * stores the reply as login details and clears the saved request; a null reply or any other status
 * saves the map built in doInBackground for a later retry.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.SubcriptionUpdateCallback;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

public class UpdateSubscriptionTask extends AsyncTask<String, String, String> {
    private String TAG = "SubscriptionDetailTask";
    private HashMap<String, String> meMap;
    private Gson mGson = new Gson();
    private String response;
    private Helper mHelper;
    private Context mContext;
    private boolean showLoader = false;
    /**
     * True only from the two-argument constructor. It makes doInBackground send the saved request
     * instead of meMap, and it stops onPostExecute from calling the callback, which that
     * constructor leaves unset.
     */
    private boolean isPending = false;

    private String EMPTY = "";
    private String subscriberId = EMPTY;
    private String userName = EMPTY;
    private String mEmailID = EMPTY;
    private String product = EMPTY;
    private String countryId = EMPTY;
    private String phoneNumber = EMPTY;
    private String receiptData = EMPTY;
    private String packageName = EMPTY;
    private String productId = EMPTY;
    private String token = EMPTY;
    private String platform = EMPTY;
    private String region_id = EMPTY;

    private AccessPreference acessPreference;
    private SubcriptionUpdateCallback mSubcriptionUpdateCallback;

    /**
     * Resend mode: only the email comes from preferences, and every other request field stays an
     * empty string.
     */
    public UpdateSubscriptionTask(Context context, boolean loader) {
        mContext = context;
        acessPreference = new AccessPreference(mContext);
        mEmailID = acessPreference.getUserEmail();
        mHelper = new Helper(mContext);
        showLoader = loader;
        isPending = true;
    }

    public UpdateSubscriptionTask(String subscriberId, String userName, String mEmailID, String country_id,
                                  String phone, String receiptData, String productId, String token, Context context,
                                  boolean showLoader) {
        this.subscriberId = subscriberId;
        this.userName = userName;
        this.mEmailID = mEmailID;
        this.countryId = country_id;
        this.phoneNumber = phone;
        this.receiptData = receiptData;
        this.productId = productId;
        this.token = token;
        this.mContext = context;
        this.showLoader = showLoader;
        acessPreference = new AccessPreference(mContext);
        mHelper = new Helper(mContext);
        // The context must implement SubcriptionUpdateCallback, or this cast throws
        // ClassCastException while the task is being built.
        mSubcriptionUpdateCallback = (SubcriptionUpdateCallback) context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showLoader) {
            mHelper.showLoadingDialog(mContext);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        APPConstats mAppConstats = new APPConstats(mContext);
        try {

            // The endpoint is the base URL from APPConstats followed by a string resource; a
            // missing resource lands in the catch below.
            String url = mAppConstats.getAirUrl() + mContext.getResources().getString(R.string.update_subscription_url);

            meMap = new HashMap<String, String>();
            // Key names for region and device id come from APPConstats, and the "product" entry
            // reuses the region id value.
            meMap.put(mAppConstats.getRegion_id(), mAppConstats.getREGION_ID());
            meMap.put(mAppConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
            meMap.put("platform", "android");
            meMap.put("subscriberId", subscriberId);
            meMap.put("name", userName);
            meMap.put("email", mEmailID);
            meMap.put("product", mAppConstats.getREGION_ID());
            meMap.put("countryId", countryId);
            meMap.put("phone", phoneNumber);
            meMap.put("productId", productId);
            meMap.put("packageName", mContext.getPackageName());
            meMap.put("receiptData", "");
            meMap.put("token", token);

            WebRequest webReq = new WebRequest(mContext);
            // Resend mode posts the map read back from preferences, but meMap is still built
            // above, and meMap is what gets saved if this attempt fails too.
            if (!isPending) {
                response = webReq.getResponsedata(meMap, url);
            } else {
                response = webReq.getResponsedata(getPendingSubscriptionDetails(), url);
            }
            // A null response counts as a failed send, so the request is kept for a later retry.
            if (response != null) {
                getSubscriptionDetails(response);
            } else {
                storePendingUpdation(meMap);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            storePendingUpdation(meMap);
        }
        // Returns the raw reply, or null when the request failed; onPostExecute does not read the
        // value.
        return response;
    }

    @Override
    protected void onPostExecute(String value) {
        super.onPostExecute(value);
        mHelper.hideaLoadingDialog();
        // Only a task built with the full constructor reports completion, and it reports after
        // success and failure alike.
        if (!isPending)
            mSubcriptionUpdateCallback.onUpdateCompletecallback();
    }

    /**
     * Parse errors, including a reply without a response object or status, are only logged, so the
     * pending copy is neither saved nor cleared in that case.
     */
    private void getSubscriptionDetails(String value) {
        if (value != null) {
            try {
                LoginResponse res = mGson.fromJson(value, LoginResponse.class);
                String status = res.getResponse().getStatus();
                // The status compare ignores case, so "success" or "SUCCESS" also count; any other
                // status keeps the request pending.
                if (status.equalsIgnoreCase("Success")) {
                    acessPreference.setLoginDetails(value);
                    acessPreference.setSubscriptionUpdatedStatus(false);
                    clearPendingUpdation();
                } else {
                    storePendingUpdation(meMap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the saved request JSON back into a map through a TypeToken for the generic type.
     * Returns null when nothing is saved or the JSON is malformed.
     */
    private HashMap<String, String> getPendingSubscriptionDetails() {
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();

        HashMap<String, String> map = null;

        try {
            if (acessPreference.getPedingSubscription() != null)
                map = mGson.fromJson(acessPreference.getPedingSubscription(), type);


        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Overwrites any earlier saved request, so only the latest failed one is kept for retry; a
     * failure to build the JSON is only logged.
     */
    private void storePendingUpdation(HashMap<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            acessPreference.setPedingSubscription(String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearPendingUpdation() {
        try {
            // Clears the saved request by storing null in its place.
            acessPreference.setPedingSubscription(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
