/*
 * Loads the product list in the background and hands it to an OnProductsReadCompleteListener on
 * the UI thread. When the device is connected, doInBackground posts the region and device IDs to
 * the product endpoint. getProductData(String) parses the reply with Gson and maps each Product to
 * an OtherProductsModel. Only a reply with status "success" is written back to AccessPreference,
 * so later offline runs replay the last good online result. A second getProductData without
 * arguments builds the same model type from the products content provider and sorts it.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.OtherProductsModel;
import com.renmera.air.Model.Products.Product;
import com.renmera.air.Model.Products.ProductResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.ComparatorProducts;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnProductsReadCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GetProductsTask extends AsyncTask<String, ArrayList<OtherProductsModel>, ArrayList<OtherProductsModel>> {

    private String TAG = "GetProductsTask";
    private  OnProductsReadCompleteListener mReadListener;
    private Context mContext;
    private  Gson mGson;
    private AccessPreference acessPreference;
    private String response;
    private ArrayList<OtherProductsModel> mProductsArray;


    public GetProductsTask(Context context, OnProductsReadCompleteListener readListener) {
        mGson =  new Gson();
        mContext = context;
        mReadListener = readListener;
        acessPreference = new AccessPreference(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<OtherProductsModel> doInBackground(String... strings) {
        // Reset on every run, so the listener receives an empty list rather than null when there
        // is no reply or parsing fails.
        mProductsArray = new ArrayList<>();
        Helper.getInstance().Log_debug(TAG, "mProductsArray SIZE : "+ mProductsArray.size());
        if (Helper.isConnected(mContext)) {
            final APPConstats mConstats = new APPConstats(mContext);
            final String url = mConstats.getAirUrl() + mContext.getResources().getString(R.string.product_url);
            acessPreference.getGCMResgistraionID();

            // The request body holds only the region ID and device ID, keyed by names supplied by
            // APPConstats.
            HashMap<String, String> postparams = new HashMap<>();
            postparams.put(mConstats.getRegion_id(), mConstats.getREGION_ID());
            postparams.put(mConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));

            WebRequest webRequest = new WebRequest(mContext);
            response = webRequest.getResponsedata(postparams,url);
            Helper.getInstance().Log_debug(TAG, " onLine response : "+ response);
        } else {
            // No connection: fall back to the last stored product response
            response = acessPreference.getProductResponse();
            Helper.getInstance().Log_debug(TAG, " offline response : "+ response);
        }

        // A null or empty reply, from a failed request or from nothing being stored yet, skips
        // parsing and returns the empty list.
        if(response != null && response.length() > 0) {
            mProductsArray = getProductData(response);
        }


        return mProductsArray;
    }

    @Override
    protected void onPostExecute(ArrayList<OtherProductsModel> otherProductsModels) {
        super.onPostExecute(otherProductsModels);
        try{
            // The status text is always empty. Exceptions thrown inside the listener are caught
            // and printed so they do not escape onto the UI thread.
            mReadListener.onProductsReadComplete("", otherProductsModels);
        }catch (Exception e){
         e.printStackTrace();
        }
    }


    /**
     * Returns an empty list on malformed JSON, a missing response object, or any status other than
     * "success" (compared case-insensitively). The raw text is cached only in the success case, so
     * an error reply never overwrites the stored copy.
     */
    private ArrayList<OtherProductsModel> getProductData(String mResponse){
        ArrayList<OtherProductsModel> mPdata = new ArrayList<>();
        if(mResponse != null) {
            ProductResponse mProductsResp;
            try {
                mProductsResp = mGson.fromJson(mResponse, ProductResponse.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
                return mPdata;
            }
            ArrayList<Product> mProdcutArray = new ArrayList<>();
            if (mProductsResp != null && mProductsResp.getResponse() != null
                    && "success".equalsIgnoreCase(mProductsResp.getResponse().getStatus())) {
                acessPreference.setProductResponse(mResponse);
                mProdcutArray.addAll(mProductsResp.getResponse().getProducts());
                for (Product mProdcuts : mProdcutArray) {
                    // The sixth constructor argument is always an empty string. The other values
                    // are copied from the product as parsed.
                    mPdata.add(new OtherProductsModel(mProdcuts.getId(), mProdcuts.getProductname(), mProdcuts.getProductdescription(), mProdcuts.getBottom_title(), mProdcuts.getImage(), "" , mProdcuts.getWeburl()));
                }
            }
        }
        return mPdata;
    }



    /**
     * Builds one model per row of PRODUCTS_CONTENT_URI, with an empty description and web URL and
     * a fixed bottom title, then sorts with ComparatorProducts. Any exception, including one from
     * a null cursor, is printed and returns whatever was collected before it. The cursor is closed
     * in finally.
     */
    private ArrayList<OtherProductsModel> getProductData(){
        ArrayList<OtherProductsModel> mPdata = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor =  mContext.getApplicationContext().getContentResolver()
                    .query(AIRDatabase.PRODUCTS_CONTENT_URI, null, null, null, null);
            Helper.getInstance().Log_debug(TAG,"CUSOR COUNT : "+ cursor.getCount());
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    mPdata.add(new OtherProductsModel(cursor.getString(cursor.getColumnIndex("id")),
                            cursor.getString(cursor.getColumnIndex("productname")),
                            "",
                            "AID online",
                            cursor.getString(cursor.getColumnIndex("image")),
                            "",
                            ""));
                }while (cursor.moveToNext());
                Collections.sort(mPdata, new ComparatorProducts());
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
      return mPdata;
    }

}
