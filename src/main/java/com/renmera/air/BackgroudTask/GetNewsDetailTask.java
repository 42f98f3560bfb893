/*
 * Loads stored news articles for one page on a background thread and hands them to a listener on
 * the UI thread, and can also write articles parsed from a JSON news response into the article
 * table. The constructor stores the page descriptors and context that getNewsData later reads:
 * PageType picks the filter column and PageHead gives the tag value. doInBackground calls
 * getNewsData, which queries the joined article and read-status provider, maps each row to a
 * NewsHomeModel and sorts the list with ComparatorNews. onPostExecute then passes that list to the
 * listener.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.News.News;
import com.renmera.air.Model.News.NewsResponse;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.ComparatorNews;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnNewsReadCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//To get News as per the categories


public class GetNewsDetailTask extends AsyncTask<String, ArrayList<NewsHomeModel>, ArrayList<NewsHomeModel>> {
    private String tabHeader, PageHead, PageType, PageTemplate,PageCategory, response;
    private Helper mhHelper = new Helper();
    private AccessPreference acessPreference;
    private Gson mGson = new Gson();
    private OnNewsReadCompleteListener mReadListener;
    private Context mContext;
    private ArrayList<NewsHomeModel> mNewsArrya;
    /**
     * Of these codes, only NEWS_TYPE_SMALL is used, as the type given to every model built from
     * the cursor.
     */
    private int NEWS_TYPE_MEDIUM = 110;
    private int NEWS_TYPE_SMALL = 210;
    private int NEWS_TYPE_AD = 310;
    private int NEWS_TYPE_AD_DATA = 410;
    private String TAG, articleDate, isFree,PageTilte;

    public GetNewsDetailTask(Context context, OnNewsReadCompleteListener listener, String PageId){
    }

    /**
     * The context passed in must implement OnNewsReadCompleteListener, because it is cast to that
     * type below; any other context throws ClassCastException when the task is constructed.
     */
    public GetNewsDetailTask(Context applicationContext, String tabHeader, String PageHeading, String PageType, String PageTemplate,
                 String isfeee) {
        this.mContext = applicationContext;
        this.tabHeader = tabHeader;
        this.PageHead = PageHeading;
        this.PageType = PageType;
        this.PageTemplate = PageTemplate;
        this.articleDate = articleDate;
        this.isFree = isfeee;
        acessPreference = new AccessPreference(mContext);
        this.TAG ="GetNewsTask "+PageType;
        mReadListener = (OnNewsReadCompleteListener) applicationContext;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<NewsHomeModel> doInBackground(String... params) {
        // The params passed to execute are ignored; the query uses only the values stored by the
        // constructor.
        Helper.getInstance().Log_debug("DB page date",articleDate);
           // Starting from an empty list means the listener gets an empty list, not null, when
           // getNewsData throws.
           mNewsArrya = new ArrayList<NewsHomeModel>();
           // PageTilte is copied from PageHead so each built model carries the page heading.
           PageTilte = PageHead;
           PageCategory = "";
           try {
               mNewsArrya = getNewsData();
           }catch (Exception e){
               e.printStackTrace();
           }
        return mNewsArrya;
    }

    @Override
    protected void onPostExecute(ArrayList<NewsHomeModel> mNArryList) {
        super.onPostExecute(mNArryList);
            // The empty string is the first argument the listener receives on every completion.
            mReadListener.onnewsReadCompleteListener("",mNArryList);
    }

    // Reads the stored articles for the tag or category and sorts them
    private ArrayList<NewsHomeModel> getNewsData() {
        Cursor mCursor = null;
        ArrayList<NewsHomeModel> mArrya = new ArrayList<NewsHomeModel>();
        try {
            try {
                String mSelection = null;
                String[] mSelectionArgument = null;

                // The comparison ignores case, so PageType "Tag" with PageHead "budget" gives
                // "article_tag = ?" with ["budget"], and any other PageType filters article_type
                // by PageType itself. A null PageType throws here, and the inner catch then
                // returns an empty list.
                if (PageType.equalsIgnoreCase("tag")){
                    mSelection = "article_tag" + " = ?";
                    mSelectionArgument =  new String[]{PageHead};
                }else {
                    mSelection = "article_type" + " = ?";
                    mSelectionArgument =  new String[]{PageType};
                }

                Uri mAirNewsLinkURI = AIRDatabase.ARTICLE_JOIN_READ_STATUS_URI;
                // A null projection returns every column of the joined URI, so each column read by
                // name below must be present in that result.
                mCursor = mContext.getApplicationContext().getContentResolver().query(mAirNewsLinkURI, null, mSelection, mSelectionArgument, null);
                // The count check keeps moveToFirst and the do-while from reading a cursor with no
                // rows.
                if (mCursor != null && mCursor.getCount() > 0) {
                    mCursor.moveToFirst();
                    do {
                        // Apart from the cursor columns, each model gets the same fixed values:
                        // NEWS_TYPE_SMALL, 1, false, "12", the page title and 0L.
                        mArrya.add(new NewsHomeModel(mCursor.getString(mCursor.getColumnIndex("title")),
                                mCursor.getString(mCursor.getColumnIndex("article")), mCursor.getString(mCursor.getColumnIndex("article_image")),
                                mCursor.getString(mCursor.getColumnIndex("id")), NEWS_TYPE_SMALL, 1, false, "12", PageTilte, mCursor.getString(mCursor.getColumnIndex("article_type")), mCursor.getString(mCursor.getColumnIndex("news_date")),
                                0L, mCursor.getString(mCursor.getColumnIndex("article_url")), mCursor.getString(mCursor.getColumnIndex("article_issue_number")),
                                mCursor.getString(mCursor.getColumnIndex("article_video_url")), mCursor.getString(mCursor.getColumnIndex("article_video_dec")),
                                mCursor.getString(mCursor.getColumnIndex("article_image_dec")), mCursor.getString(mCursor.getColumnIndex("article_auther")),
                                mCursor.getString(mCursor.getColumnIndex("article_auther_url")) , mCursor.getString(mCursor.getColumnIndex("article_isfree")),
                                mCursor.getString(mCursor.getColumnIndex("article_news_subcategory"))));
                    } while (mCursor.moveToNext());
                }
                String ipsm = mContext.getResources().getString(R.string.ipsm);
                // If a row throws while being read, this sort is skipped and the rows read so far
                // are returned unsorted.
                Collections.sort(mArrya, new ComparatorNews());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed on both the normal and the exception path.
                if (mCursor != null) {
                    mCursor.close();
                }
            }
        } finally {
        }
        return mArrya;
    }
    /**
     * Parses the response with Gson and writes only when the status equals "success", ignoring
     * case; each article is then updated if a row with its id exists, or inserted if not. An
     * exception stops the loop, but rows already written stay.
     */
    private void setNewsData(String responseJson) {
        ArrayList<NewsHomeModel> mTmpNewsArry = new ArrayList<NewsHomeModel>();
        ContentValues mCv = new ContentValues();
        String[] mSelectionArg = null;
        String mSelection = null;
        try {
            if (responseJson != null){
                try {
                    NewsResponse mResponseObj = mGson.fromJson(responseJson, NewsResponse.class);
                    mTmpNewsArry = new ArrayList<NewsHomeModel>();
                    if (mResponseObj.getResponse().getStatus().equalsIgnoreCase("success")) {
                        List<News> newsArry = mResponseObj.getResponse().getNews();
                        if (newsArry != null && newsArry.size() > 0){
                            for (News mNewsObj : newsArry){
                                mSelection = "id" + " = ?";
                                mSelectionArg = new String[] {mNewsObj.getArticleId()+""};
                               // This lookup by id only decides between update and insert; its
                               // columns are not read.
                               Cursor mCursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_CONTENT_URI,
                                        null, mSelection, mSelectionArg, null);
                                // The same ContentValues object is reused for every article, but
                                // all seven keys are put again each time, so no value carries over
                                // from the previous article.
                                mCv.put("id", nullChecker(mNewsObj.getArticleId()+""));
                                mCv.put("title", nullChecker(mNewsObj.getArticleHeadlineData()));
                                mCv.put("showheader", nullChecker(mNewsObj.getVolume()));
                                mCv.put("article", nullChecker(mNewsObj.getArticlMainBody()));
                                // The image column is always written as an empty string.
                                mCv.put("article_image", nullChecker(""));
                                mCv.put("news_date", nullChecker(mNewsObj.getArticleDateFormatted()));
                                mCv.put("article_type", nullChecker(mNewsObj.getNewsCategory()));
                                // The update uses the same id selection as the lookup, so it
                                // changes only the row that was found.
                                if (mCursor.getCount() > 0) {
                                    mContext.getContentResolver().update(AIRDatabase.ARTICLE_CONTENT_URI, mCv, mSelection, mSelectionArg);
                                } else {
                                    mContext.getContentResolver().insert(AIRDatabase.ARTICLE_CONTENT_URI, mCv);
                                }
                                mCursor.close();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {

        }

    }
    // Used to update the db
    public String nullChecker( String value) {
        if (value != null) {
            try {
                if (value.isEmpty()) {
                    value = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                value = "";
            }
            return value;
        } else {
            return "";
        }
    }
}
