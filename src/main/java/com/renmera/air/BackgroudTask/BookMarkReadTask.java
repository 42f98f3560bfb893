/*
 * Loads bookmarked magazine articles from the app's content provider on a background thread and
 * hands them to the calling screen. The Context passed in must implement MagazineContentCallBack
 * and must be able to host a dialog. onPreExecute shows a loading dialog, doInBackground fills
 * magazineArticleList from a cursor query, and onPostExecute hides the dialog and reports either
 * the list or a failure message. The articles travel through the magazineArticleList field, not
 * through the AsyncTask result value.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.Content.Category;
import com.renmera.air.Model.Magazine.Content.MagazineContentResponse;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;

import java.util.ArrayList;

/**
 * This class is used to fetch the data from the data base for bookmarked contents.
 */

public class BookMarkReadTask extends AsyncTask<String, ArrayList<MagazineContentResponse>, ArrayList<MagazineContentResponse>> {

    private String TAG = "MagazineContentTask";
    private Context mContext;
    private AccessPreference accessPreference;
    /**
     * doInBackground returns this list as the task result, but onPostExecute ignores that result
     * and reads magazineArticleList instead.
     */
    private ArrayList<MagazineContentResponse> magazineContentResponses;
    private Gson mGson = new Gson();
    private MagazineContentCallBack magazineContentCallBack;
    private ArrayList<Category> magazineCategoryList;
    private ArrayList<ArticlesItem> magazineArticleList;
    private Helper mHelper;

    public BookMarkReadTask(Context mContext) {
        this.mContext = mContext;
        accessPreference = new AccessPreference(mContext);
        magazineContentResponses = new ArrayList<>();
        // This cast ties the task to a Context that implements MagazineContentCallBack. Any other
        // Context fails here with ClassCastException before the task can run.
        magazineContentCallBack = (MagazineContentCallBack) mContext;
        mHelper = new Helper(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mHelper.showLoadingDialog(mContext);
    }

    @Override
    protected ArrayList<MagazineContentResponse> doInBackground(String... params) {
        // An exception escaping the fetch is only printed. onPostExecute still runs and chooses
        // success or failure from whatever the list holds.
        try {
            fetchMagazinefromDB();
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return magazineContentResponses;
    }

    @Override
    protected void onPostExecute(ArrayList<MagazineContentResponse> result) {
        super.onPostExecute(result);

        mHelper.hideaLoadingDialog();
        try {

            // An empty list gives the failure callback with a fixed message, whether no bookmarks
            // exist or the query failed. Exceptions thrown by either callback are caught and
            // printed.
            if (magazineArticleList.size() > 0) {
                magazineContentCallBack.onLocalContentReadCompleteListener(magazineArticleList, TAG);
            } else {
                magazineContentCallBack.onContentReadFailListener("Error in load magazine");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method is responsible for fetching the magazine from database.
     */
    private void fetchMagazinefromDB() {
        Helper.getInstance().Log_debug(TAG, "DATA   PRESENT");

        // The list is created before the query, so a null cursor or a query error still leaves
        // onPostExecute an empty, non-null list.
        magazineArticleList = new ArrayList<>();
        String[] selectionArgs_article = new String[]{
                "yes", "0"
        };
        Cursor cursor_article = null;
        try {
            // Selects rows whose magazine_article_bookmark equals "yes" and whose category_id is
            // not "0". The null projection returns all columns, so every name looked up below is
            // available.
            cursor_article = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI, null, "magazine_article_bookmark = ?  AND category_id != ?", selectionArgs_article, null);
            // If the provider returns a null cursor, getCount throws, the catch logs the error and
            // the list stays empty.
            if (cursor_article.getCount() > 0) {
                cursor_article.moveToFirst();
                do {
                    // Each column is read by name as a string. The constant 301 and the trailing
                    // empty string are passed where no column value is used.
                    ArticlesItem mag = new ArticlesItem(cursor_article.getString(cursor_article.getColumnIndex("category_id")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_author_url")),
                            cursor_article.getString(cursor_article.getColumnIndex("author_user_id")),
                            cursor_article.getString(cursor_article.getColumnIndex("author_name")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_article_subcat_id")),
                            cursor_article.getString(cursor_article.getColumnIndex("img_desc")),
                            cursor_article.getString(cursor_article.getColumnIndex("article_title")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_video_url")),
                            cursor_article.getString(cursor_article.getColumnIndex("locked")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_video_desc")),
                            cursor_article.getString(cursor_article.getColumnIndex("volume")),
                            cursor_article.getString(cursor_article.getColumnIndex("image_path")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_article_subcat")),
                            cursor_article.getString(cursor_article.getColumnIndex("article_id")),
                            cursor_article.getString(cursor_article.getColumnIndex("category_description")),
                            cursor_article.getString(cursor_article.getColumnIndex("articlefirstpara")),
                            cursor_article.getString(cursor_article.getColumnIndex("article_rate")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_article_stand_first")),
                            cursor_article.getString(cursor_article.getColumnIndex("articleBody")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_article_url")),
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_article_bookmark")),
                            301,
                            cursor_article.getString(cursor_article.getColumnIndex("magazine_article_read_status"))
                            , cursor_article.getString(cursor_article.getColumnIndex("magazine_month"))
                            , ""
                    );
                    magazineArticleList.add(mag);
                }
                while (cursor_article.moveToNext());
            }
        } catch (Exception e) {
            Helper.getInstance().Log_error(TAG, "Error " + e);
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path. If the loop throws partway, the rows read so far
            // stay in the list.
            if (cursor_article != null) {
                cursor_article.close();
            }
        }
    }

    /**
     * This method is responsible for parsing the json and return the array.
     *
     * @param jsonData value to be parsed.
     * @return returns the array of magazineContentResponse.
     */
    private ArrayList<MagazineContentResponse> parseMagazineContent(String jsonData) {
        // Returns a one-element list holding the Gson result for jsonData, or an empty list when
        // the JSON is malformed.
        ArrayList<MagazineContentResponse> mList = new ArrayList<>();
        try {
            MagazineContentResponse mData = mGson.fromJson(jsonData, MagazineContentResponse.class);
            mList.add(mData);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * This method is used to check the availability of the specific article data in the data base.
     *
     * @param articleID value to be checked.
     * @return returns if the article data is present or not as a boolean.
     */
    private boolean articleAvailabilty(String articleID) {
        // Checks the given id against the magazine_id column and returns true when any row
        // matches. A null cursor or a query error falls through to the catch and yields false.
        boolean exist = false;
        Cursor cursor_article_count = null;
        try {
            String[] selectionArgs = new String[]{
                    articleID
            };
            cursor_article_count = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI, null, "magazine_id = ?", selectionArgs, null);
            if (cursor_article_count.getCount() > 0) {
                exist = true;

            } else {
                exist = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor_article_count != null) {
                cursor_article_count.close();
            }
        }

        return exist;
    }

}
