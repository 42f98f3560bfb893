/*
 * Fetches subscription product details from the server behind a progress dialog and hands the raw
 * reply to the calling context, which must implement OnAPIfinishListener. doInBackground posts the
 * region, the device ID and the platform to a URL built from the base URL and the subscription
 * products string resource, and stores the reply in the response field. The list passed on to
 * onPostExecute is always a new empty list, and the listener gets the raw string instead.
 * onPostExecute closes the dialog and then calls onSuccess or onFailed.
 */
package com.renmera.air.BackgroudTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Model.OtherEventModel;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductDetailTask extends AsyncTask<String, ArrayList<OtherEventModel>, ArrayList<OtherEventModel>> {
    private OnAPIfinishListener onCompleteListener;
    private String response;
    private String TAG = "ProductDetailTask";
    private Gson mGson = new Gson();
    private Context mContext;
    private AccessPreference acessPreference;
    private ProgressDialog progressDialog;
    private String email, password;
    private ArrayList<OtherEventModel> mEventArray;

    public ProductDetailTask(Context context) {
        this.mContext = context;
        this.email = email;
        this.password = password;
        this.acessPreference = new AccessPreference(context);
        // The context must implement OnAPIfinishListener, or this cast throws ClassCastException.
        // It also needs to be one that can show a dialog, since onPreExecute opens one on it.
        this.onCompleteListener = (OnAPIfinishListener) context;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(mContext, R.style.RedBaseAlertDialogStyle);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setMessage("Fetching Details...");
        this.progressDialog.show();
    }

    @Override
    protected ArrayList<OtherEventModel> doInBackground(String... params) {

        mEventArray = new ArrayList<>();

        try {
            acessPreference.getGCMResgistraionID();

            APPConstats mAppConstats = new APPConstats(mContext);
            String mProductDetailURL = mAppConstats.getAirUrl() + mContext.getResources().getString(R.string.subscription_products_url);

            HashMap<String, String> mHashMap = new HashMap<>();

            mHashMap.put(mAppConstats.getRegion_id(), mAppConstats.getREGION_ID());
            mHashMap.put(mAppConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
            mHashMap.put("platform", "android");

            WebRequest mWebrequest = new WebRequest(mContext);
            // The reply is kept in the response field, which onPostExecute reads, rather than
            // returned.
            response = mWebrequest.getResponsedata(mHashMap, mProductDetailURL);
        } catch (JsonSyntaxException e) {

            e.printStackTrace();
        }

        return mEventArray;
    }

    @Override
    protected void onPostExecute(ArrayList<OtherEventModel> otherEventModels) {
        super.onPostExecute(otherEventModels);
        try {
            // The dialog is cancelled only if it still exists and is showing.
            if(this.progressDialog != null) {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.cancel();
                }
            }
            // Any non-null reply, even an empty one, counts as success. The raw reply is the first
            // argument to onSuccess and TAG the second.
            if(response != null)
            {
                onCompleteListener.onSuccess(response, TAG);
            }
            else
            {
               onCompleteListener.onFailed( "Server Error");
            }
        } catch (Exception e) {
            // If a callback throws, onFailed is called again with an empty message.
            onCompleteListener.onFailed("");
            e.printStackTrace();
        }
    }
}
