/*
 * Fetches breaking-news headlines from the AIR server in the background and hands them to an
 * OnAPIfinishListener on the UI thread as one HTML-ready string. doInBackground builds the request
 * from APPConstats and a string resource, sends it through WebRequest, parses the reply with Gson
 * and joins the headlines. onPostExecute maps the outcome to onSuccess or onFailed and always tags
 * it with "GetBreakingNews".
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Model.BreakingNews.BreakingNews;
import com.renmera.air.Model.BreakingNews.BreakingNewsResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.HashMap;

/**
 * This class is used to fetch the breaking news data from the server and return it to the listener.
 */

public class GetBreakingNews extends AsyncTask<String, String, String> {

    private String TAG = "GetBreakingNews";
    private Context mContext;
    /**
     * Holds the raw server reply first, then is overwritten with the joined headlines, an empty
     * string or null.
     */
    private String response;
    private OnAPIfinishListener mListener;
    private AccessPreference acessPreference;
    private Gson mGson = new Gson();

    public GetBreakingNews(Context mContext, OnAPIfinishListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        acessPreference = new AccessPreference(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {
        try {
            APPConstats mAppConstats = new APPConstats(mContext);
            String service = mContext.getResources().getString(R.string.breaking_news);
            final String url = mAppConstats.getAirUrl() + service;
            HashMap<String, String> requestParams = new HashMap<>();
            // The request carries two parameters, region id and device id. Their key names and the
            // region value come from APPConstats.
            requestParams.put(mAppConstats.getRegion_id(), mAppConstats.getREGION_ID());
            requestParams.put(mAppConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
            response = new WebRequest(mContext).getResponsedata(requestParams, url);
            Helper.getInstance().Log_debug(TAG, "response : " + response);
            BreakingNewsResponse mBreakingNewsResponse = mGson.fromJson(response, BreakingNewsResponse.class);
            // The status is compared with "success" ignoring case. A missing response or status
            // object throws, and the catch turns that into null.
            if (mBreakingNewsResponse.getResponse().getStatus().equalsIgnoreCase("success")) {
                response = "";
                for (BreakingNews mBreakingNews : mBreakingNewsResponse.getResponse().getBreakingNews()) {
                    // indexOf finds the position of the current headline object, so the separator
                    // can depend on whether it is the first headline.
                    int positon = mBreakingNewsResponse.getResponse().getBreakingNews().indexOf(mBreakingNews);
                    // The first headline gets two spaces and later ones an HTML bullet entity.
                    // Example: "A" and "B" become "  A &#8226; B".
                    String text = (positon == 0) ? "  " : " &#8226; ";
                    response += text + mBreakingNewsResponse.getResponse().getBreakingNews().get(positon).getBreakingNews();
                }

                Helper.getInstance().Log_debug("BREAK_", response);

            } else {
                Helper.getInstance().Log_debug("BREAK_", response);
                response = "";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            response = null;
        }
        // If anything above throws, null is returned.
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // Empty reaches onSuccess as an empty string. Null, or onSuccess itself throwing,
            // leads to onFailed.
            if (s != null) {
                if (!s.equalsIgnoreCase("")) {
                    mListener.onSuccess(s, TAG);
                } else {
                    mListener.onSuccess("", TAG);
                }
            } else {
                mListener.onFailed(TAG);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mListener.onFailed(TAG);
        }

    }
}
