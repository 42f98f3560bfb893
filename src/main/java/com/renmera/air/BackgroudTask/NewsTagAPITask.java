/*
 * Refreshes the locally stored news tags from the server in the background and keeps the tags the
 * user had already selected. doInBackground first reads the selected tags from the news tag
 * content provider. It then runs GCM registration and posts the region, the registration ID and a
 * fixed date parameter to the GetNewsTags endpoint. A non-empty reply goes to
 * setNewsTagDataBulkInsert, which may replace the table and then marks the saved selections again
 * by name. onPostExecute only logs the reply.
 */
package com.renmera.air.BackgroudTask;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.GCM.GCMRegistration;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.Model.NewsTag.NewsTagResponse;
import com.renmera.air.Model.NewsTag.Tag;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsTagAPITask extends AsyncTask<String, String, String> {
    /**
     * Starts as "NewsCategoriesAPITask" and is set to "NewsTagAPITask" partway through
     * doInBackground, so earlier log lines use the first value.
     */
    private String TAG = "NewsCategoriesAPITask";
    private Gson mGson = new Gson();
    private String response;
    private OnAPIfinishListener mListener;
    private Context mContext;
    private AccessPreference acessPreference;
    private Activity mActivity;
    private String ErroMessage;
    private boolean isLoadnews;
    private List<Category> categoryList;
    private String newsCAtegory;
    private int arraySize = 0;
    private String device = "";
    private Helper mHelper;
    /**
     * Filled at the start of doInBackground, before the table can be cleared.
     * setNewsTagDataBulkInsert iterates it without a null check, which holds because
     * fetchSelectedNewsTagFromDB returns a list in every case.
     */
    private ArrayList<Tag> selectedTag;

    public NewsTagAPITask(Activity mActivity, Context mContext, boolean isLoadnews,String newsCAtegory,int arraySize) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.acessPreference = new AccessPreference(mContext);
        this.ErroMessage = mContext.getResources().getString(R.string.server_error);
        this.categoryList = new ArrayList<>();
        this.isLoadnews = isLoadnews;
        this.newsCAtegory = newsCAtegory;
        this.arraySize = arraySize;
        this.mHelper = new Helper(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // This must run before setNewsTagDataBulkInsert, because that method deletes every row,
        // including the selected flags and orders read here.
        selectedTag = fetchSelectedNewsTagFromDB();

        // The registration ID actually sent is read on the line after GCMregistrationControl
        // returns, so whatever that call stores is what the server receives.
        acessPreference.getGCMResgistraionID();
        GCMRegistration PushNOtification = new GCMRegistration(mActivity);
        PushNOtification.GCMregistrationControl();
        String gcmRegistraionID = acessPreference.getGCMResgistraionID();
        APPConstats mAppConstats = new APPConstats(mContext);
        String mNewsTagURL = mAppConstats.getAIR_STAGING_URL() + "GetNewsTags";
        HashMap<String, String> mHashMap = new HashMap<>();
        WebRequest mWebrequest = new WebRequest(mContext);
        // Phones get "mobile" and tablets get an empty string.
        if(!Helper.isTablet(mContext))
        {
            device = "mobile";
        }
        else {
            device = "";
        }
        TAG = "NewsTagAPITask";
        mHashMap.put(mAppConstats.getRegion_id(), mAppConstats.getREGION_ID());
        mHashMap.put(mAppConstats.getDevice_id(), gcmRegistraionID);
        mHashMap.put("luDate", "3-8-2016");
        response = mWebrequest.getResponsedata(mHashMap, mNewsTagURL);
        // A null or empty reply leaves the stored tags as they were, but the raw reply is still
        // returned to onPostExecute.
        if(response != null && response.length() > 0) {
            setNewsTagDataBulkInsert(response);
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {

            // Logs the response field, which holds the same value passed in as s.
            Helper.getInstance().Log_debug(TAG, "NewsTagresponse : " + response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //******************************************************************
    //* Insert into DB
    //******************************************************************
    private void setNewsTagDataBulkInsert(String categoryData) {
        // The whole body runs inside one try, so a parse failure, or a reply without a response
        // object or status, is only printed. In that case the tags are neither replaced nor
        // reselected.
        NewsTagResponse newsCategoryResponse = null;
        ContentValues[] tagRows = null;
        List<Tag> mNewstags = new ArrayList<>();
        try {
            if(categoryData != null) {
                if (categoryData.length() > 0) {
                    Log.d("getNewsCatogeories", "i am here");
                    newsCategoryResponse = mGson.fromJson(categoryData, NewsTagResponse.class);
                    mNewstags = new ArrayList<>();
                    // The table is replaced only when the status is "success" (any case) and at
                    // least one tag group is present. Otherwise the stored rows stay as they were.
                    if (newsCategoryResponse.getResponse().getStatus().equalsIgnoreCase("success")) {

                        mNewstags = newsCategoryResponse.getResponse().getNewTags();
                        if (mNewstags != null && mNewstags.size() > 0) {

                            // Deletes every row first, so tags the server no longer returns
                            // disappear. This is why the selections were read before the request.
                            this.mContext.getContentResolver().delete(AIRDatabase.NEWS_TAG_CONTENT_URI, null, null);

                            for (Tag tagGroup : mNewstags) {
                                // Each tag group gets its own array, sized to its tag count, and
                                // its own bulkInsert call.
                                tagRows = new ContentValues[tagGroup.getTagDetails().size()];
                                int indexvalue = 0;
                                for (String tagName : tagGroup.getTagDetails()) {
                                    // The slot comes from indexOf, which gives the first match.
                                    // With details ["a","b","a"], the indexes are 0, 1, 0, so the
                                    // second "a" overwrites slot 0 and slot 2 stays null.
                                    indexvalue = tagGroup.getTagDetails().indexOf(tagName);
                                    Log.d("index:", Integer.toString(indexvalue));

                                    ContentValues value = new ContentValues();

                                    // Every row in a group carries the group's category.
                                    // nullChecker turns a null category or name into "".
                                    value.put("category", nullChecker(tagGroup.getTagCategories()));
                                    value.put("name", nullChecker(tagName));
                                    // New rows start unselected, and no tagorder is written here.
                                    // The order is restored only for reselected tags.
                                    value.put("selected", "0");

                                    tagRows[indexvalue] = value;
                                }

                                this.mContext.getContentResolver().bulkInsert(AIRDatabase.NEWS_TAG_CONTENT_URI, tagRows);
                            }
                        }
                    }
                    // Runs whatever the status was, marking the earlier selections again. A saved
                    // name that no longer exists in the table is skipped by setSelectedStatus.
                    for (Tag tag : selectedTag) {
                        Log.d("selectedTAgNasme",tag.getName());

                        setSelectedStatus(tag.getName(),tag.getOrder());
                    }

                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Returns "" for null or empty input and the input unchanged otherwise. For example, null
     * gives "" and "Energy" gives "Energy".
     */
    public String nullChecker(String value)
    {
        if(value != null)
        {
            try
            {
                if (value.isEmpty()) {
                    return "" ;
                }
                else
                {
                    return value ;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return "";
        }
        else
        {
            return "";
        }
    }
    /**
     * Returns the rows whose selected column is "1", ordered by tagorder ascending. The result is
     * an empty list when nothing matches or when the query fails; a null cursor throws at getCount
     * and is caught.
     */
    private ArrayList<Tag> fetchSelectedNewsTagFromDB() {
        Cursor categoryCursor = null;
        ArrayList<Tag> tagArrayList = new ArrayList<>();
        try {
            String[] selection = {"1"};
            categoryCursor = this.mContext.getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI, null, "selected = ?", selection, "tagorder ASC");
            if (categoryCursor.getCount() > 0) {
                categoryCursor.moveToFirst();
                do {
                    // The fifth constructor argument is passed as null, because only category,
                    // name, order and selected state are stored in the table.
                    Tag tagDetails = new Tag(categoryCursor.getString(categoryCursor.getColumnIndex("category")),
                            categoryCursor.getString(categoryCursor.getColumnIndex("name")),
                            categoryCursor.getString(categoryCursor.getColumnIndex("tagorder")),
                            categoryCursor.getString(categoryCursor.getColumnIndex("selected")),
                            null);
                    tagArrayList.add(tagDetails);
                } while (categoryCursor.moveToNext());
                // The finally block still closes the cursor on this early return.
                return tagArrayList;
            }
        } catch (Exception e) {
            Helper.getInstance().Log_error(TAG, "Error " + e);
            e.printStackTrace();
        } finally {
            if (categoryCursor != null) {
                categoryCursor.close();
            }
        }
        return tagArrayList;
    }
    /*
        ----------------------------Update Selected ----------------
     */
    private void setSelectedStatus(String selectedTagNAme, String order) {

        // Looks for rows with this exact name. Only if one exists does it set selected to "1" and
        // tagorder to the saved order, so the user's earlier ordering survives the refresh. The
        // update hits every row with that name, in every category.
        Cursor cursor = null;

        ContentValues value = new ContentValues();
        String[] selection = {selectedTagNAme};
        String[] column = new String[]{"selected"};
        try {
            cursor = this.mContext.getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_TAG_CONTENT_URI, column,
                    "name = ? ", selection, null);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                value.put("selected", "1");
                value.put("tagorder", order);

                this.mContext.getContentResolver().update(AIRDatabase.NEWS_TAG_CONTENT_URI, value,
                        "name = ? ", selection);
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so one failing tag does not stop the caller's
            // loop over the remaining selections.
            Helper.getInstance().Log_error("BOOKMERK", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
