/*
 * Syncs the magazine list from the server into the local content provider, then returns the
 * provider's contents, sorted, to a listener. When online, doInBackground requests magazines for
 * the region, device id and device type, and magazineDataPopulator upserts each returned magazine
 * by id. Whether online or not, readMagazines then reads every row back from MAGAZINE_CONTENT_URI.
 * The listener therefore always receives the local copy, which stays unchanged if no usable reply
 * arrived. The class also holds a replace-all bulk loader and an age-based deletion routine driven
 * by the storage setting in preferences.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.Model.Magazine.MagazineResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnMagazineReadCompleteListener;
import com.renmera.air.Utils.StickyHeaderController.ComparatorMagazine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class GetMagazineTask extends AsyncTask<String, ArrayList<Magazine>, ArrayList<Magazine>> {

    private String TAG = "GetMagazineTask";

    private Context mContext = null;
    private AccessPreference acessPreference;

    private Gson mGson = new Gson();
    private ArrayList<Magazine> mMagazineArray;
    private String response;
    /**
     * Set only when online: "mobile" on phones and an empty string on tablets; sent as the device
     * parameter.
     */
    private String device;

    private OnMagazineReadCompleteListener mReadListener;


    public GetMagazineTask(Context context, OnMagazineReadCompleteListener listener) {
        mContext = context;
        mReadListener = listener;
        acessPreference = new AccessPreference(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    protected ArrayList<Magazine> doInBackground(String... params) {
        mMagazineArray = new ArrayList<>();
        if (Helper.isConnected(mContext)) {
            if (!Helper.isTablet(mContext)) {
                device = "mobile";
            } else {
                device = "";
            }

            APPConstats appConstats = new APPConstats(mContext);

            // This URL is built from getAirUrl plus a path from a string resource, not from the
            // staging URL.
            String url = appConstats.getAirUrl() + mContext.getResources().getString(R.string.magazine_new);
            acessPreference.getGCMResgistraionID();



            HashMap<String, String> keyValues = new HashMap<>();
            keyValues.put("region_id", appConstats.getREGION_ID());
            keyValues.put("device_id", Helper.getInstance().getDeviceID(mContext));
           keyValues.put("device",device);
            Log.v("logairmagazines","region_id "+appConstats.getREGION_ID());
            Log.v("logairmagazines","id  "+Helper.getInstance().getDeviceID(mContext));
            Log.v("logairmagazines","Device "+device);
            Log.v("logairmagazines","API URL "+url);
            response = new WebRequest(mContext).getResponsedata(keyValues, url);
            Helper.getInstance().Log_debug(TAG, "responsemag : " + response);

            // The provider is written only when a non-empty response arrives; otherwise the stored
            // rows are left as they are.
            if (response != null && response.length() > 0) {
                magazineDataPopulator(response);
            }

        }

            // Runs regardless of connectivity or sync outcome, so the result reflects whatever the
            // provider currently holds.
            mMagazineArray = readMagazines();


        return mMagazineArray;
    }


    @Override
    protected void onPostExecute(ArrayList<Magazine> eventModels) {
        super.onPostExecute(eventModels);
        try {
            Log.d("Hello220","world");
            // Exceptions from the listener are caught and printed rather than propagated on the UI
            // thread.
            mReadListener.onMagazineReadComplete("", eventModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private ArrayList<Magazine> readMagazines() {
        ArrayList<Magazine> magazineArray = new ArrayList<>();
        Cursor mMagazineCursor = null;
        try {
            mMagazineCursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAGAZINE_CONTENT_URI, null, null, null, null);
            Helper.getInstance().Log_debug(TAG, "MAGAZINE CUSOR COUNT : " + mMagazineCursor.getCount());
            // The count check keeps moveToFirst and the do-while from reading an empty cursor; the
            // loop then visits each row once.
            if (mMagazineCursor.getCount() > 0) {
                mMagazineCursor.moveToFirst();
                do {
                    Magazine magazine = new Magazine(mMagazineCursor.getString(mMagazineCursor.getColumnIndex("category_1"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("category_2"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("category_3"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("date"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("icon_image"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("id"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("title"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("title_1"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("title_2"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("title_3"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("mag_archive"))
                            , mMagazineCursor.getString(mMagazineCursor.getColumnIndex("mag_version")));

                    magazineArray.add(magazine);
                }
                while (mMagazineCursor.moveToNext());
                Collections.sort(magazineArray, new ComparatorMagazine());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finally
        {
            if(mMagazineCursor != null) {
                mMagazineCursor.close();
            }
        }
        return magazineArray;
    }

    /**
     * Maps the storage setting, compared case-insensitively, to a SQLite date cutoff and deletes
     * both article and magazine rows older than it. For example, "3 months" removes article rows
     * whose magazine_month is before now minus 90 days, and magazine rows whose date is before the
     * same cutoff. "Never Delete" skips both deletes, and any exception is printed.
     */
    private void magazinebackgoundDelete() {
        String deletionTime = "";
        String magazineDeletionTime ="";
        try {
            String delDuration = new AccessPreference(mContext).getMagazineStorageStatus();
            if (!delDuration.equalsIgnoreCase("Never Delete")) {
                if (delDuration.equalsIgnoreCase("1 month")) {
                    deletionTime = "magazine_month < date('now', '-30 days')";
                    magazineDeletionTime = "date < date('now', '-30 days')";
                } else if (delDuration.equalsIgnoreCase("6 months")) {
                    deletionTime = "magazine_month < date('now', '-180 days')";
                    magazineDeletionTime = "date < date('now', '-180 days')";
                } else if (delDuration.equalsIgnoreCase("3 months")) {
                    deletionTime = "magazine_month < date('now', '-90 days')";
                    magazineDeletionTime = "date < date('now', '-90 days')";
                } else if (delDuration.equalsIgnoreCase("1 year")) {
                    deletionTime = "magazine_month < date('now', '-365 days')";
                    magazineDeletionTime = "date < date('now', '-365 days')";
                }

                mContext.getContentResolver().delete(AIRDatabase.MAG_ARTICLE_URI, deletionTime, null);
                mContext.getContentResolver().delete(AIRDatabase.MAGAZINE_CONTENT_URI, magazineDeletionTime, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For each magazine in a "success" reply, looks up an existing row by id and updates it, or
     * inserts a new row with mag_archive "no" and mag_version "free". Updates leave those two
     * columns untouched, so the local archive and version state survives a refresh. Any parse or
     * provider error is printed and stops the remaining upserts.
     */
    private void magazineDataPopulator(String response) {
        List<Magazine> magazineList = new ArrayList<>();
        MagazineResponse magazinedata;
        String idList = "(";
        ContentValues values = new ContentValues();
        Cursor magazineCursor = null;
        if (response != null) {
            try {
                magazinedata = mGson.fromJson(response, MagazineResponse.class);
                if (magazinedata.getResponse().getStatus().equalsIgnoreCase("success")) {
                    magazineList = magazinedata.getResponse().getMagazines();

                    if (magazineList != null && magazineList.size() > 0) {
                        for (Magazine magazine : magazineList) {
                            // The same ContentValues object is reused across magazines, so it is
                            // cleared first. Without this, mag_archive and mag_version from a
                            // previous insert would carry into the next update.
                            values.clear();
                            // Builds a quoted id list; after two magazines with ids 12 and 15 it
                            // reads "('12','15',".
                            idList = idList + "'" + magazine.getId() + "',";

                            String where = "id = ?";
                            String[] args = new String[]{magazine.getId()};
                            // Closes the previous iteration's cursor before opening a new one; the
                            // last cursor is closed in finally.
                            if (magazineCursor != null) {
                                magazineCursor.close();
                            }
                            magazineCursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAGAZINE_CONTENT_URI, null, where, args, null);

                            // nullChecker turns null fields into empty strings before they are
                            // stored.
                            values.put("id", nullChecker(magazine.getId()));
                            values.put("date", nullChecker(magazine.getDate()));
                            values.put("category_1", nullChecker(magazine.getCategory1()));
                            values.put("category_2", nullChecker(magazine.getCategory2()));
                            values.put("icon_image", nullChecker(magazine.getIconImage()));
                            values.put("title", nullChecker(magazine.getTitle()));
                            values.put("category_3", nullChecker(magazine.getCategory3()));
                            values.put("title_1", nullChecker(magazine.getTitle1()));
                            values.put("title_2", nullChecker(magazine.getTitle2()));
                            values.put("title_3", nullChecker(magazine.getTitle3()));

                            if (magazineCursor.getCount() > 0) {
                                mContext.getContentResolver().update(AIRDatabase.MAGAZINE_CONTENT_URI, values, where, args);
                            } else {
                                values.put("mag_archive", "no");
                                values.put("mag_version", "free");

                                mContext.getContentResolver().insert(AIRDatabase.MAGAZINE_CONTENT_URI, values);
                            }

                        }
                    }

                    // Drops the trailing comma and closes the parenthesis, so "('12','15',"
                    // becomes "('12','15')".
                    idList = idList.substring(0, idList.length() - 1);
                    idList = idList + ")";
                    delUnwatedMagazine(idList);

                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally
            {
                if(magazineCursor != null)
                {
                    magazineCursor.close();
                }
            }
        }
    }

    public void delUnwatedMagazine(String idList) {

    }

    /**
     * Replaces the whole magazine table with the reply: it builds one ContentValues per magazine,
     * deletes every existing row, then bulk-inserts. Unlike magazineDataPopulator, it sets no
     * mag_archive or mag_version values.
     */
    private void magazineBulkDataPopulator(String response) {
        List<Magazine> magazineList = new ArrayList<>();
        MagazineResponse magazinedata;
        if (response != null) {
            try {
                magazinedata = mGson.fromJson(response, MagazineResponse.class);
                if (magazinedata.getResponse().getStatus().equalsIgnoreCase("success")) {
                    magazineList = magazinedata.getResponse().getMagazines();

                    if (magazineList != null && magazineList.size() > 0) {
                        final ContentValues[] contValuesArray = new ContentValues[magazineList.size()];
                        for (Magazine magazine : magazineList) {
                            int index = magazineList.indexOf(magazine);
                            contValuesArray[index] = new ContentValues();

                            contValuesArray[index].put("id", nullChecker(magazine.getId()));
                            contValuesArray[index].put("date", nullChecker(magazine.getDate()));
                            contValuesArray[index].put("category_1", nullChecker(magazine.getCategory1()));
                            contValuesArray[index].put("category_2", nullChecker(magazine.getCategory2()));
                            contValuesArray[index].put("category_3", nullChecker(magazine.getCategory3()));
                            contValuesArray[index].put("title_1", nullChecker(magazine.getTitle1()));
                            contValuesArray[index].put("title_2", nullChecker(magazine.getTitle2()));
                            contValuesArray[index].put("title_3", nullChecker(magazine.getTitle3()));
                            contValuesArray[index].put("icon_image", nullChecker(magazine.getIconImage()));
                            contValuesArray[index].put("title", nullChecker(magazine.getTitle()));

                        }

                        // The delete runs only after all values are built, so an exception while
                        // building them leaves the existing rows in place.
                        mContext.getContentResolver().delete(AIRDatabase.MAGAZINE_CONTENT_URI, null, null);
                        mContext.getContentResolver().bulkInsert(AIRDatabase.MAGAZINE_CONTENT_URI, contValuesArray);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns "" for null or empty input and the text unchanged otherwise; for example, null
     * becomes "" and "Spring" stays "Spring".
     */
    public String nullChecker(String text) {
        if (text != null) {
            try {
                if (text.isEmpty()) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            return text;
        } else {
            return "";
        }
    }


}
