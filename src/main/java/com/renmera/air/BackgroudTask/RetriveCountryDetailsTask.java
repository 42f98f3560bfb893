/*
 * Fetches the list of countries from the server and passes it, headed by a "Select Country"
 * placeholder, to the hosting component's CountryDetailsCallback. A loading dialog is shown in
 * onPreExecute and hidden in onPostExecute. The list lives in a field shared across the three
 * phases: onPreExecute seeds the placeholder, doInBackground appends parsed countries, and
 * onPostExecute chooses between the two callbacks from its size; the String result passed between
 * phases is always null and unused.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Model.Country.Country;
import com.renmera.air.Model.Country.CountryResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.CountryDetailsCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class RetriveCountryDetailsTask extends AsyncTask<String, String, String> {
    private
    String TAG = "Country";

    private
    ArrayList<Country> mCountryArrayList;
    private
    Context mContext;
    private
    Gson mGson = new Gson();
    private
    String response;
    private AccessPreference mAccessPreference;
    private
    CountryDetailsCallback mCountryDetailsCallback;
    private
    Helper mHelper;

    public RetriveCountryDetailsTask(Context context) {
        mContext = context;
        mCountryDetailsCallback = (CountryDetailsCallback) context;
        mAccessPreference = new AccessPreference(context);
        mCountryArrayList = new ArrayList<>();
        mHelper = new Helper(context);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mHelper.showLoadingDialog(mContext);
        // The placeholder is added on the main thread before doInBackground starts, so it is
        // always element 0 and the list is never empty.
        mCountryArrayList
                .add(new Country("Select Country", "0", "0", "0"));





    }

    @Override
    protected String doInBackground(String... params) {
        try {
            mAccessPreference.getGCMResgistraionID();
            APPConstats airConstant = new APPConstats(mContext);
            String url           = airConstant.getAirUrl() +
                               mContext.getResources()
                                       .getString(R.string.get_counties);
            HashMap<String, String> data = new HashMap<>();
            data.put(airConstant.getRegion_id(), airConstant.getREGION_ID());
            data.put(airConstant.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
            data.put("platform", "android");

            response = new WebRequest(mContext).getResponsedata(data, url);

            if (response != null) {
                CountryResponse cResponse = mGson.fromJson(response, CountryResponse.class);
               // Countries are appended only when the envelope parses, its status equals "Success"
               // ignoring case, and a country list is present; otherwise the list keeps only the
               // placeholder.
               if (cResponse != null && cResponse.getResponse() != null
                       && "Success".equalsIgnoreCase(cResponse.getResponse().getStatus())
                       && cResponse.getResponse().getCountries() != null) {
                   mCountryArrayList.addAll(cResponse.getResponse().getCountries());
                   }
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        mHelper.hideaLoadingDialog();
        // A size above 1 means at least one real country followed the placeholder; with only the
        // placeholder, for example after a failed request or a non-success status, the callback
        // gets a connectivity message instead.
        if (mCountryArrayList.size() > 1) {
            mCountryDetailsCallback.onCountryDetailsFetchCallback(mCountryArrayList);
        } else {
            mCountryDetailsCallback.onCountryDetailsNullCallback("Please Check Your Internet Connection");
        }

    }
}
