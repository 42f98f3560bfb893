/*
 * Sends per-category push notification on/off settings to the server. The caller supplies the
 * JSONArray of status entries. doInBackground posts the device token, platform, region and device
 * ID together with that array, under the key "Category", to a URL built from the base URL and a
 * string resource. When isfromStart is false, the context is used as the OnAPIfinishListener and a
 * loading dialog covers the call. onPostExecute hides the dialog and reports the result from the
 * reply's status field. When isfromStart is true, the task runs without a dialog and reports
 * nothing.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.Model.NewsCategory.NewsCategoryResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.ComparatorCategory;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationStatusUpdateTask extends AsyncTask<String, String, String> {

    private String response;
    private Context mContext;
    private String mPlatForm = "android";
    private AccessPreference acessPreference;
    private OnAPIfinishListener mOnAPIfinishListener;
    /**
     * Chooses between a silent run with no dialog and no callbacks (true) and a user-facing run
     * with a dialog and callbacks (false).
     */
    private boolean isfromStart = true;
    private String TAG = "NotificationStatusUpdateTask";
    private JSONArray statusJsonArray;
    private String statusString;

    /**
     * When isfromStart is false, mContext must implement OnAPIfinishListener, or the cast below
     * throws ClassCastException.
     */
    public NotificationStatusUpdateTask(Context mContext, JSONArray jsonArray, boolean isfromStart) {
        this.mContext = mContext;
        this.statusJsonArray = jsonArray;
        this.isfromStart = isfromStart;
        this.acessPreference = new AccessPreference(mContext);
        if (!isfromStart) {
            this.mOnAPIfinishListener = (OnAPIfinishListener) mContext;
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!isfromStart) {
            Helper.getInstance().showLoadingDialog(mContext);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        try {

            Helper.getInstance().Log_debug(TAG, "request Array : " + statusJsonArray);
            String gcmID = acessPreference.getGCMResgistraionID();
            APPConstats mAppConstats = new APPConstats(mContext);
            String mNewsURL = mAppConstats.getAirUrl() + mContext.getResources().getString(R.string.push_notification_url);
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("DeviceToken", gcmID);
            mHashMap.put("Platform", mPlatForm);
            mHashMap.put("region_id", mAppConstats.getREGION_ID());
            mHashMap.put("device_id", Helper.getInstance().getDeviceID(mContext));
            WebRequest mWebrequest = new WebRequest(mContext);
            // The status array is sent under the key "Category" next to the flat parameters in
            // mHashMap.
            response = mWebrequest.getResponsedata(mHashMap, "Category", statusJsonArray, mNewsURL);
            Helper.getInstance().Log_debug(TAG, "response : " + response);

        } catch (JsonSyntaxException e) {

            e.printStackTrace();
            return null;
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs on every completion, even on a silent run where no dialog was shown.
        Helper.getInstance().hideaLoadingDialog();
        try {
            // onPostExecute reads the response field rather than s. A null or empty reply produces
            // no callback at all.
            if (response != null) {
                if (response.length() > 0) {
                    JSONObject mJsonObject = new JSONObject(response);
                    // The status is read from response.status and compared case-insensitively. For
                    // example, {"response":{"status":"Success"}} counts as success, and a
                    // user-facing run then gets onSuccess(TAG, "").
                    if (mJsonObject.getJSONObject("response").get("status").toString().equalsIgnoreCase("success")) {
                        Helper.getInstance().Log_debug(TAG, "response : " + mJsonObject.getJSONObject("response").get("status"));
                        if (!isfromStart) {
                            mOnAPIfinishListener.onSuccess(TAG, "");
                        }
                    } else if (mOnAPIfinishListener != null) {
                        mOnAPIfinishListener.onFailed(TAG);
                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // the listener is only set when not started from the app start
            if (mOnAPIfinishListener != null) {
                mOnAPIfinishListener.onFailed(TAG);
            }

        } catch (Exception e) {
            // Other exceptions, including any thrown by a listener callback, are only printed.
            e.printStackTrace();
        }
    }


    /********initial  category status update************/


    private JSONArray initialPushCategorySetup() {
        // Builds a default status array from the category reply cached in preferences. Every
        // category is included, sorted with ComparatorCategory, each with pushStatus "true", and a
        // fixed categoryId "7" entry is appended last. The array is empty when nothing is cached
        // or the cached status is not "success". Gson parse errors are not caught here.
        List<Category> categories = new ArrayList<>();
        NewsCategoryResponse newsCategoryResponse = null;
        Gson gson = new Gson();
        JSONArray statusJSonArray = new JSONArray() ;
        String catoregoryData = acessPreference.getCategoryResponse();
        try {
            if (catoregoryData != null) {
                if (catoregoryData.length() > 0) {
                    newsCategoryResponse = gson.fromJson(catoregoryData, NewsCategoryResponse.class);
                    if (newsCategoryResponse.getResponse().getStatus().equalsIgnoreCase("success")) {
                        categories = newsCategoryResponse.getResponse().getCategories();
                        Collections.sort(categories, new ComparatorCategory());
                        for (Category category : categories) {
                            JSONObject pushEntry = new JSONObject();
                            pushEntry.put("categoryId",category.getId());
                            pushEntry.put("pushStatus","true");
                            statusJSonArray.put(pushEntry);

                        }
                        // Added after the loop, so this entry is always last and present only when
                        // the cached status was "success".
                        JSONObject pushEntry = new JSONObject();
                        pushEntry.put("categoryId","7");
                        pushEntry.put("pushStatus","true");
                        statusJSonArray.put(pushEntry);
                    }
                    Helper.getInstance().Log_debug(TAG, " UPDATE STATUS : " + statusJSonArray);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return statusJSonArray;
    }

}
