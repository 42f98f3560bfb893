/*
 * Runs one of two network requests off the main thread and reports the raw reply to the caller
 * through OnAPIfinishListener. Before either request it purges articles flagged items_to_delete
 * and runs GCM registration control. In news mode it posts to the news endpoint and, on a
 * successful reply, replaces the whole article table with the parsed list; otherwise it posts to
 * the category endpoint and caches the reply text in AccessPreference. TAG is renamed per mode and
 * passed to onSuccess together with the constructor's arraySize, so the listener can tell which
 * request finished.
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
import com.renmera.air.Model.News.News;
import com.renmera.air.Model.News.NewsResponse;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsCategoriesAPITask extends AsyncTask<String, String, String> {

    private Context mContext;
    private String TAG = "NewsCategoriesAPITask";
    private Activity mActivity;
    private Helper mHelper;
    /**
     * Set by casting mContext in the constructor; every outcome, success, failure or error, is
     * delivered here from onPostExecute on the main thread.
     */
    private OnAPIfinishListener mListener;
    private AccessPreference acessPreference;
    private String ErroMessage;
    private Gson mGson = new Gson();
    private List<Category> categoryList;
    private boolean isLoadnews = false;
    private String newsCAtegory = null;
    private int arraySize = 0;
    /**
     * Holds the reply that onPostExecute reports; in news mode it stays null when the reply is
     * null or empty.
     */
    private String response;
    private String device = "";

    /**
     * mContext must implement OnAPIfinishListener or the cast throws ClassCastException;
     * selectedCategoryID is passed on to the bulk insert, and arraySize is only echoed back
     * through onSuccess.
     */
    public NewsCategoriesAPITask(Activity mActivity, Context mContext,
                                 boolean newsTask, String selectedCategoryID, int arraySize) {
        this.mContext = mContext;
        mListener = (OnAPIfinishListener) mContext;
        this.mActivity = mActivity;
        acessPreference = new AccessPreference(mContext);
        ErroMessage = mContext.getResources().getString(R.string.server_error);
        categoryList = new ArrayList<>();
        this.isLoadnews = newsTask;
        this.newsCAtegory = selectedCategoryID;
        this.arraySize = arraySize;
        mHelper = new Helper(mContext);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {
        // Runs on every execution, in both modes, before any request is sent.
        deleteJunkData();


        String gcmID = acessPreference.getGCMResgistraionID();
        GCMRegistration mRegister = new GCMRegistration(mActivity);
        // The id is read again after GCMregistrationControl, so the category request sends
        // whatever id registration left in preferences rather than the value read just above.
        mRegister.GCMregistrationControl();
        gcmID = acessPreference.getGCMResgistraionID();
        /** set-up the API **/
        APPConstats constats = new APPConstats(mContext);
        String url = constats.getAirUrl() + mContext.getResources().getString(R.string.menu_category_url);
        HashMap<String, String> data = new HashMap<>();
        WebRequest request = new WebRequest(mContext);
        // Phones send device "mobile"; tablets send an empty value.
        if (!Helper.isTablet(mContext))
            device = "mobile";
        else
            device = "";
        if (isLoadnews) {
            TAG = "NewsAPITask";
            String newsUrl = constats.getAirUrl() + mContext.getResources().getString(R.string.airplus_url);
            data.put(constats.getRegion_id(), constats.getREGION_ID());
            data.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
            data.put("article_id", "");
            data.put("category", "all");
            data.put("device", device);
            // In news mode the device id comes from Helper instead of the GCM id, and the category
            // is fixed at "all".
            String responseData = request.getResponsedata(data, newsUrl );
            Helper.getInstance().Log_debug(TAG, "CAT response : " + responseData);
            if (responseData != null && responseData.length() > 0) {
                // Stored articles are replaced only when the reply has content; a null or empty
                // reply leaves the table and the response field untouched, so onPostExecute
                // reports failure.
                setNewsDataBulkInsert(responseData, newsCAtegory);
                response = responseData;
            }
        } else {
            TAG = "CategoriesAPITask";
            data.put(constats.getRegion_id(), constats.getREGION_ID());
            data.put(constats.getDevice_id(), gcmID);
            data.put("luDate", "3-8-2016");
            data.put("device", device);
            // The category reply is cached in preferences only when non-empty, but the response
            // field is set either way and returned.
            response = new WebRequest(mContext).getResponsedata(data, url);
            if (response != null && response.length() > 0) {
                acessPreference.setCategoryResponse(response);
            }
        }
        return response;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            Helper.getInstance().Log_debug(TAG, "response : " + response);
            // Reads the response field rather than result; both hold the same value because
            // doInBackground returns the field. Null and empty replies get the same retry message,
            // and an exception thrown inside the listener's onSuccess ends in onServerError.
            if (response != null) {
                if (response.length() > 0) {
                    mListener.onSuccess(response, TAG, arraySize);
                } else {
                    mListener.onFailed("Please try again later..");
                }
            } else {
                mListener.onFailed("Please try again later..");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mListener.onServerError();
        }

    }

    /**
     * Store Data into DB
     *
     * @param mResponseJson
     * @param mCategory
     */
    private void setNewsData(String mResponseJson, String mCategory) {
        // Upserts articles one at a time: an id lookup decides between update and insert, so
        // stored rows missing from the reply are kept, unlike the bulk variant below. One
        // ContentValues is reused, and each iteration puts the same keys, so no value carries over
        // from the previous article.
        List<News> mNewsList = new ArrayList<>();
        ContentValues values = new ContentValues();
        try {


            if (mResponseJson != null) {
                NewsResponse mNewsResponse = mGson.fromJson(mResponseJson, NewsResponse.class);
                List<News> mNewsList1 = new ArrayList<>();
                // Only a reply whose status is "success", in any case, is stored; any other status
                // writes nothing.
                if (mNewsResponse.getResponse().getStatus().equalsIgnoreCase("success")) {
                    mNewsList = mNewsResponse.getResponse().getNews();
                    if (mNewsList != null && mNewsList.size() > 0) {
                        for (News news : mNewsList) {
                            String newsCategory = news.getNewsCategory();
                            String[] queryID = {news.getArticleId() + ""};
                            Cursor mCursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_CONTENT_URI, null,
                                    "id = ?", queryID, null);
                            values.put("id", nullChecker(news.getArticleId() + ""));
                            values.put("title", nullChecker(news.getArticleHeadlineData()));
                            values.put("showheader", nullChecker(news.getVolume()));
                            values.put("article", nullChecker(news.getArticlMainBody()));
                            values.put("article_image", nullChecker(news.getImagePath()));
                            values.put("news_date", nullChecker(news.getArticleDateFormatted()));
                            values.put("article_url", nullChecker(news.getNewsArticleUrl()));
                            // The category is stored as given here, without going through
                            // nullChecker.
                            values.put("article_type", newsCategory);
                            values.put("article_issue_number", nullChecker(news.getIssueNumber().toString()));
                            values.put("article_video_url", nullChecker(news.getVideoUrl()));
                            values.put("article_video_dec", nullChecker(news.getVideoDesc()));
                            values.put("article_isfree", nullChecker(news.getIsFree()));
                            values.put("article_news_subcategory", nullChecker(news.getNewsSubCategory()));


                            if (mCursor.getCount() > 0) {


                                // Update
                                mContext.getContentResolver().update(
                                        AIRDatabase.ARTICLE_CONTENT_URI,
                                        values, "id = ?",
                                        queryID);


                            } else {
                                // Insert
                                mContext.getContentResolver().insert(AIRDatabase.ARTICLE_CONTENT_URI, values);
                            }
                            mCursor.close();


                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Insert data using Bulk Insert Method
     *
     * @param mResponseJson
     * @param mCategory
     */
    private void setNewsDataBulkInsert(String mResponseJson, String mCategory) {
        // Builds one ContentValues per article at that article's list position, then clears the
        // article table and inserts the whole array in one bulkInsert call. Any exception while
        // parsing or building, such as a null issue number in toString, is thrown before the
        // delete, so the stored articles stay as they were.
        List<News> mNewsList = new ArrayList<>();
        List<News> mNewsList1 = new ArrayList<>();

        try {

            if (mResponseJson != null && mResponseJson.length() > 0) {
                NewsResponse mNewsResponse = mGson.fromJson(mResponseJson, NewsResponse.class);
                if (mNewsResponse.getResponse().getStatus().equalsIgnoreCase("success")) {
                    mNewsList = mNewsResponse.getResponse().getNews();
                    if (mNewsList != null && mNewsList.size() > 0) {
                        int subMitCount = mNewsList.size();
                        // Sized to the reply so slots line up with list positions; 25 articles
                        // fill slots 0 to 24.
                        ContentValues[] mContentValuesArray = new ContentValues[subMitCount];
                        for (News news : mNewsList) {
                            // indexOf returns the position of the first element equal to this
                            // article, searching from the start on each iteration.
                            int index = mNewsList.indexOf(news);
                            ContentValues values = new ContentValues();
                            String newsCategory = news.getNewsCategory();
                            String[] queryID = {news.getArticleId() + ""};
                            Cursor mCursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_CONTENT_URI, null,
                                    "id = ?", queryID, null);
                            values.put("id", nullChecker(news.getArticleId() + ""));
                            values.put("title", nullChecker(news.getArticleHeadlineData()));
                            values.put("showheader", nullChecker(news.getVolume()));
                            values.put("article", nullChecker(news.getArticlMainBody()));
                            values.put("article_image", nullChecker(news.getImagePath()));
                            values.put("news_date", nullChecker(news.getArticleDateFormatted()));
                            values.put("article_url", nullChecker(news.getNewsArticleUrl()));
                            // Unlike setNewsData, this variant also stores the author name and URL
                            // and passes the category through nullChecker.
                            values.put("article_type", nullChecker(news.getNewsCategory()));
                            values.put("article_issue_number", nullChecker(news.getIssueNumber().toString()));
                            values.put("article_video_url", nullChecker(news.getVideoUrl()));
                            values.put("article_video_dec", nullChecker(news.getVideoDesc()));
                            values.put("article_auther",nullChecker(news.getAuthorName()));
                            values.put("article_auther_url",nullChecker(news.getAuthorUrl()));
                            values.put("article_isfree", nullChecker(news.getIsFree()));
                            values.put("article_news_subcategory", nullChecker(news.getNewsSubCategory()));
                            mContentValuesArray[index] = values;
                            mCursor.getCount();
                            mCursor.close();
                        }
                        // replace all stored articles with the fresh list
                        mContext.getContentResolver().delete(AIRDatabase.ARTICLE_CONTENT_URI, null, null);
                        mContext.getContentResolver().
                                bulkInsert(AIRDatabase.ARTICLE_CONTENT_URI, mContentValuesArray);
                        Log.d(TAG,"BulkInsert Query");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the string, or an empty string when it is null or empty
    public String nullChecker(String value) {
        String result = "";
        try {
            if (value != null) {
                if (!value.isEmpty()) {
                    result = value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Removes every article row whose items_to_delete column is "yes"; a failure is only printed
     * and the request still goes ahead.
     */
    private void deleteJunkData(){
        try{
            String querArg[]={"yes"};
            mContext.getContentResolver().delete(AIRDatabase.
                    ARTICLE_CONTENT_URI, "items_to_delete = ?", querArg);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Logs text in pieces of at most 4000 characters, recursing on the remainder: 9,500 characters
     * log as 4000, 4000 and 1500. A null str throws NullPointerException.
     */
    public  static void longLog(String str) {
        if (str.length() > 4000) {
            Log.d("helloworld", str.substring(0, 4000));
            longLog(str.substring(4000));
        } else
            Log.d("helloworld", str);
    }
}
