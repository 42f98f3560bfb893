/*
 * Loads every magazine whose mag_archive column equals "yes" from the app's content provider on a
 * background thread and hands the sorted list to the hosting component. The constructor casts the
 * Context to OnMagazineReadCompleteListener, so the caller must pass a context that implements it
 * or construction fails with a ClassCastException. doInBackground delegates to
 * readArchivedMagazines, and onPostExecute, which AsyncTask runs on the main thread, delivers that
 * list to the listener.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnMagazineReadCompleteListener;
import com.renmera.air.Utils.StickyHeaderController.ComparatorMagazine;

import java.util.ArrayList;
import java.util.Collections;

public class ReadArchiveTask extends AsyncTask<String, ArrayList<Magazine>, ArrayList<Magazine>> {

    private
    String TAG = "GetMagazineTask";
    private
    Context mContext;
    private
    String response;
    private
    OnMagazineReadCompleteListener mReadListener;
    private
    Gson mGson = new Gson();
    private
    AccessPreference acessPreference;
    private
    ArrayList<Magazine> mMagazineArray;


    public
    ReadArchiveTask(Context context) {
       mContext = context;
        mReadListener = (OnMagazineReadCompleteListener) context;
        acessPreference = new AccessPreference(context);
    }

    @Override
    protected
    void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected
    ArrayList<Magazine> doInBackground(String... params) {
        mMagazineArray = new ArrayList<>();
        // readArchivedMagazines never returns null, so the result is at worst an empty list.
        mMagazineArray = readArchivedMagazines();
        return mMagazineArray;


    }

    @Override
    protected
    void onPostExecute(ArrayList<Magazine> result) {
        super.onPostExecute(result);


        try {
            // The first argument is always an empty string; an exception thrown by the listener is
            // printed and swallowed, so delivery problems never escape the task.
            mReadListener.onMagazineReadComplete("", result);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private
    ArrayList<Magazine> readArchivedMagazines() {
        ArrayList<Magazine> magazineArrayList = new ArrayList<>();
        Cursor cur = null;
        try {
            String whereArg[] = {"yes"};
            cur = mContext.getApplicationContext()
                    .getContentResolver()
                    .query(AIRDatabase.MAGAZINE_CONTENT_URI, null, "mag_archive = ?",
                            whereArg, null);
            Helper.getInstance().Log_debug(TAG , "MAGAZINE CURSOR COUNT : "+ cur.getCount());
            // Rows are read and sorted only when the cursor has at least one row; an empty result
            // goes straight to returning the empty list.
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                do {
                    // Each row becomes one Magazine built from twelve string columns in a fixed
                    // order that must match the constructor's parameters; column indexes are
                    // looked up by name on every row.
                    magazineArrayList
                            .add(new Magazine(cur.getString(cur.getColumnIndex("category_1")),
                                    cur.getString(cur.getColumnIndex("category_2")),
                                    cur.getString(cur.getColumnIndex("category_3")),
                                    cur.getString(cur.getColumnIndex("date")),
                                    cur.getString(cur.getColumnIndex("icon_image")),
                                    cur.getString(cur.getColumnIndex("id")),
                                    cur.getString(cur.getColumnIndex("title")),
                                    cur.getString(cur.getColumnIndex("title_1")),
                                    cur.getString(cur.getColumnIndex("title_2")),
                                    cur.getString(cur.getColumnIndex("title_3")),
                                    cur.getString(cur.getColumnIndex("mag_archive")),
                                    cur.getString(cur.getColumnIndex("mag_version"))));


                } while (cur.moveToNext());
                // Sorting happens once, after all rows are collected; if an exception interrupts
                // the loop, the rows added so far are returned unsorted.
                Collections.sort(magazineArrayList,new ComparatorMagazine());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor whether reading succeeds or throws; the null
            // check covers a failure before the query assigns it.
            if (cur != null) {
                cur.close();
            }
        }
        return magazineArrayList;
    }


}
