/*
 * Parses a settings answer from JSON and copies its parts into the app's content provider tables:
 * news items with their articles, magazine issues, event issues, product issues and the settings
 * row. It then stores the file download URL in preferences. doInBackground runs the five
 * populators and the preference write in a fixed order inside one try, so an exception that
 * escapes one of them skips all later steps. Each populator upserts: it counts the rows matching a
 * key column (the settings table uses no key), updates them when the count is above zero, and
 * otherwise inserts. Errors caught inside a populator are printed and reported through onFailed,
 * and onPostExecute still calls onSuccess afterwards.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.Article;
import com.renmera.air.Model.Events_one;
import com.renmera.air.Model.Issue_Event;
import com.renmera.air.Model.Issue_Magazine;
import com.renmera.air.Model.Issue_Products;
import com.renmera.air.Model.Magazine_one;
import com.renmera.air.Model.News_one;
import com.renmera.air.Model.Products_one;
import com.renmera.air.Model.Settings;
import com.renmera.air.Model.SettingsResponse;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

import java.util.ArrayList;
import java.util.List;

public class SettingsDBpopulatorTask extends AsyncTask<String, String, String> {

    private Gson mGson = new Gson();
    /**
     * Raw JSON answer; only the String constructor sets it, and doInBackground parses nothing
     * else.
     */
    private String mResponse;
    private Context mContext;
    private SettingsResponse mSettingsResponse;
    private ArrayList<SettingsResponse> mResponseArray;
    private List<News_one> mNewsArray;
    private List<Article> mNewsArticleArray;
    private List<Magazine_one> mMagazineArray;
    private List<Issue_Magazine> mMagazineIssueArray;
    private Events_one mEventArray;
    private List<Issue_Event> mEventsIssueArray;
    private Products_one mProductsArray;
    private List<Issue_Products> mProductsIssueArray;
    private Settings mSettingsArray;
    private AccessPreference mPreference;
    /**
     * Filled in doInBackground from the context rather than in a constructor, so it is null until
     * the task starts running.
     */
    private OnAPIfinishListener mListener;

    public SettingsDBpopulatorTask(Context applicationContext, String settings_res) {
        this.mResponse=settings_res;
        this.mContext=applicationContext;
        this.mPreference=new AccessPreference(mContext);
    }

    public SettingsDBpopulatorTask(Context applicationContext, ArrayList<SettingsResponse> responseArray) {
        this.mContext=applicationContext;
        this.mResponseArray=responseArray;
         this.mPreference=new AccessPreference(mContext);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... voids) {

        // The context must implement OnAPIfinishListener; this cast sits outside both try blocks,
        // so a context that does not throws ClassCastException out of the task.
        mListener=((OnAPIfinishListener)mContext);
        try {

            // A JSON syntax error is caught below and leaves mSettingsResponse without a new
            // value, so the status check and all writes are skipped.
            mSettingsResponse = mGson.fromJson(mResponse, SettingsResponse.class);
            // The status is compared ignoring case, so "success" and "SUCCESS" both pass.
            if (mSettingsResponse != null && mSettingsResponse.getStatus().equalsIgnoreCase("Success")) {

                // This order is the order of the writes. Each populator catches errors inside its
                // own try, but one thrown before that try (for example from getResult()) lands in
                // the catch below and skips every later step, including savaPrefences.
                try {
                    newsDataPopulator(mSettingsResponse);
                    magazineDataPopulator(mSettingsResponse);
                    eventDataPopulator(mSettingsResponse);
                    productsDataPopulator(mSettingsResponse);
                    settingsDataPopulator(mSettingsResponse);
                    savaPrefences(mSettingsResponse);

                }catch (Exception e){
                    e.printStackTrace();

                }
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

            try {

                // Runs on the UI thread whatever happened in doInBackground, so onSuccess also
                // follows a parse failure or an earlier onFailed from a populator.
                mListener.onSuccess("Data Inserted","SettingsDBpopulatorTask");
            }catch (Exception e) {
                    e.printStackTrace();

                }

    }

    /**
     * Upserts each news item into NEWS_CONTENT_URI keyed by name, then each of its articles into
     * ARTICLE_CONTENT_URI keyed by id. Both ContentValues objects are reused, but every key is put
     * again on each pass, so no value carries over from the previous item.
     */
    private void newsDataPopulator(SettingsResponse mSettingsResponse) {

        mNewsArray =new ArrayList<News_one>();
        mNewsArticleArray = new ArrayList<Article>();
        // Replaces the empty list made above; this getResult() call runs outside the try, so an
        // exception here reaches doInBackground's catch instead of onFailed.
        mNewsArray = mSettingsResponse.getResult().getNews();
        ContentValues contentValues = new ContentValues();
        ContentValues contentValuesArticle = new ContentValues();


        Cursor cursor=null,cursorArticle=null;
        try {
            for ( News_one newsOne : mNewsArray) {

                // The number of rows already holding this name decides between update and insert
                // below.
                cursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.NEWS_CONTENT_URI,null,"name = ?",new String[]{newsOne.getName() },null );

                contentValues.put("name", nullChecker(newsOne.getName()));
                contentValues.put("issue", nullChecker(newsOne.getIssue()));
                contentValues.put("date", nullChecker(newsOne.getDate()));
                contentValues.put("image", nullChecker(newsOne.getImage()));
                contentValues.put("restricted", nullChecker(newsOne.getRestricted()));
                contentValues.put("news_archive_url", nullChecker(newsOne.getNewsArchiveUrl()));

                // Example: a name stored once before gives a count of 1 and that row is updated in
                // place; a new name gives 0 and a row is inserted.
                if (cursor.getCount()>0){
                    mContext.getContentResolver().update(AIRDatabase.NEWS_CONTENT_URI,contentValues,"name = ?",new String[]{newsOne.getName()});
                }else {
                    mContext.getContentResolver().insert(AIRDatabase.NEWS_CONTENT_URI,contentValues);
                }
                cursor.close();


                // Fetches the item again from the response by its position; indexOf returns the
                // first element equal to newsOne, which is newsOne itself unless an earlier
                // element compares equal.
                mNewsArticleArray=mSettingsResponse.getResult().getNews().get(mNewsArray.indexOf(newsOne)).getArticles();
                for (Article articleSingle : mNewsArticleArray) {


                    cursorArticle= mContext.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_CONTENT_URI,null,"id = ?",new String[]{articleSingle.getId()},null );

                    contentValuesArticle.put("id", nullChecker(articleSingle.getId()));
                    contentValuesArticle.put("title", nullChecker(articleSingle.getTitle()));
                    contentValuesArticle.put("showheader", nullChecker(articleSingle.getShowheader()));
                    contentValuesArticle.put("article", nullChecker(articleSingle.getArticle()));
                    // Links the article to its parent news item through the item's name.
                    contentValuesArticle.put("news_date", nullChecker(newsOne.getName()));

                    if (cursorArticle.getCount()>0) {
                       mContext.getContentResolver().update(AIRDatabase.ARTICLE_CONTENT_URI,contentValuesArticle,"id = ?",new String[]{articleSingle.getId()});
                    }else{
                        mContext.getContentResolver().insert(AIRDatabase.ARTICLE_CONTENT_URI,contentValuesArticle);
                    }
                    cursorArticle.close();
                }

            }

            if (cursor != null) {
                cursor.close();
            }
            if (cursorArticle != null) {
                cursorArticle.close();
            }
        }catch (Exception e){
            e.printStackTrace();
            mListener.onFailed("Data Insertion Error");

        }


    }

    /**
     * Writes one row per magazine issue, not per magazine, keyed by issue id. Every issue of a
     * magazine gets that magazine's year in category_1.
     */
    private void magazineDataPopulator(SettingsResponse mSettingsResponse) {
        mMagazineArray = new ArrayList<Magazine_one>();
        mMagazineIssueArray = new ArrayList<Issue_Magazine>();
        mMagazineArray = mSettingsResponse.getResult().getMagazines();

        ContentValues contentValues = new ContentValues();
        Cursor cursor=null;
        try {

            for ( Magazine_one oneMagazine : mMagazineArray) {



                    // Same positional lookup as for news: indexOf returns the first element equal
                    // to oneMagazine.
                    mMagazineIssueArray = mSettingsResponse.getResult().getMagazines().get(mMagazineArray.indexOf(oneMagazine)).getIssues();

                    for ( Issue_Magazine issueOneMagazine : mMagazineIssueArray) {

                        cursor= mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAGAZINE_CONTENT_URI,null,"id = ?",new String[]{issueOneMagazine.getId()},null );

                        contentValues.put("id", nullChecker(issueOneMagazine.getId()));
                        contentValues.put("date", nullChecker(issueOneMagazine.getDate()));
                        // The generic columns hold category_1 the year, category_2 the file count,
                        // category_3 the content summary, title_1 the first full-version file and
                        // title_2 the light-version file.
                        contentValues.put("category_1", nullChecker(oneMagazine.getYear()));
                        contentValues.put("category_2", nullChecker(issueOneMagazine.getTotalFiles()));
                        contentValues.put("icon_image", nullChecker(issueOneMagazine.getIconImage()));
                        contentValues.put("title", nullChecker(issueOneMagazine.getTitle()));
                        contentValues.put("category_3", nullChecker(issueOneMagazine.getContentSummary()));
                        contentValues.put("title_1", nullChecker(issueOneMagazine.getFirstFullversionFile()));
                        contentValues.put("title_2", nullChecker(issueOneMagazine.getLightVersionFile()));


                        if (cursor.getCount() > 0) {
                            mContext.getContentResolver().update(AIRDatabase.MAGAZINE_CONTENT_URI, contentValues, "id = ?", new String[]{issueOneMagazine.getId()});
                        } else {
                            mContext.getContentResolver().insert(AIRDatabase.MAGAZINE_CONTENT_URI, contentValues);
                        }
                        cursor.close();

                    }

            }
            if (cursor != null) {
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
            mListener.onFailed("Data Insertion Error");

        }

    }

    /**
     * Events arrive as one object holding a list of issues. Each issue is upserted keyed by title,
     * so two issues with the same title end up in one row holding the later issue's values.
     */
    private void eventDataPopulator(SettingsResponse mSettingsResponse) {

        mEventArray =new Events_one();
        mEventsIssueArray = new ArrayList<Issue_Event>();
        mEventArray = mSettingsResponse.getResult().getEvents();
        ContentValues contentValues = new ContentValues();
        Cursor cursor=null;
        try {
            // getIssues() runs inside the try, so a missing events object is reported through
            // onFailed rather than escaping.
            mEventsIssueArray = mEventArray.getIssues();
            for ( Issue_Event issueOneEvent : mEventsIssueArray ){

                cursor=mContext.getApplicationContext().getContentResolver().query(AIRDatabase.EVENT_CONTENT_URI,null,"title = ?",new String[]{issueOneEvent.getTitle()},null );

                contentValues.put("title", nullChecker(issueOneEvent.getTitle()));
                contentValues.put("theme", nullChecker(issueOneEvent.getTheme()));
                contentValues.put("image", nullChecker(issueOneEvent.getImage()));
                contentValues.put("date", nullChecker(issueOneEvent.getDate()));
                contentValues.put("location", nullChecker(issueOneEvent.getLocation()));
                contentValues.put("weburl", nullChecker(issueOneEvent.getWeburl()));
                contentValues.put("showheader", nullChecker(issueOneEvent.getShowheader()));

                if (cursor.getCount()>0){
                    mContext.getContentResolver().update(AIRDatabase.EVENT_CONTENT_URI,contentValues,"title = ?",new String[]{issueOneEvent.getTitle()});
                }else {
                    mContext.getContentResolver().insert(AIRDatabase.EVENT_CONTENT_URI,contentValues);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            mListener.onFailed("Data Insertion Error");

        }
    }

    /**
     * Same pattern as events, keyed by productname, with four columns per product.
     */
    private void productsDataPopulator(SettingsResponse mSettingsResponse) {

        mProductsArray =new Products_one();
        mProductsIssueArray = new ArrayList<Issue_Products>();
        mProductsArray = mSettingsResponse.getResult().getProducts();
        ContentValues contentValues = new ContentValues();
        Cursor cursor=null;
        try {

            mProductsIssueArray = mProductsArray.getIssues();
            for ( Issue_Products issueProductSingle : mProductsIssueArray ) {


                cursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.PRODUCTS_CONTENT_URI,null,"productname = ?",new String[]{issueProductSingle.getProductname()},null );

                contentValues.put("productname", nullChecker(issueProductSingle.getProductname()));
                contentValues.put("image", nullChecker(issueProductSingle.getImage()));
                contentValues.put("weburl", nullChecker(issueProductSingle.getWeburl()));
                contentValues.put("showheader", nullChecker(issueProductSingle.getShowheader()));

                if (cursor.getCount() > 0) {
                    mContext.getContentResolver().update(AIRDatabase.PRODUCTS_CONTENT_URI, contentValues, "productname = ?", new String[]{issueProductSingle.getProductname()});
                } else {
                    mContext.getContentResolver().insert(AIRDatabase.PRODUCTS_CONTENT_URI, contentValues);
                }

                if (cursor != null) {
                    cursor.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            mListener.onFailed("Data Insertion Error");

        }
    }



    /**
     * Treats the settings table as one logical row. The query has no selection, so any existing
     * row makes the update below apply to every row, and only an empty table gets an insert.
     */
    private void settingsDataPopulator(SettingsResponse mSettingsResponse) {

        mSettingsArray =new Settings();
        mProductsIssueArray = new ArrayList<Issue_Products>();
        mSettingsArray = mSettingsResponse.getResult().getSettings();
        ContentValues contentValues = new ContentValues();
        Cursor cursor=null;
        try {

            cursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.SETTINGS_CONTENT_URI,null,null,null,null );

            contentValues.put("changed", nullChecker(mSettingsArray.getChanged()));
            contentValues.put("backgroud_image_url", nullChecker(mSettingsArray.getBackgroudImageUrl()));
            contentValues.put("banner_image_url", nullChecker(mSettingsArray.getBannerImageUrl()));

            if (cursor.getCount()>0){
                mContext.getContentResolver().update(AIRDatabase.SETTINGS_CONTENT_URI,contentValues,null,null);
            }else {
                mContext.getContentResolver().insert(AIRDatabase.SETTINGS_CONTENT_URI,contentValues);
            }

            if (cursor != null) {
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
            mListener.onFailed("Data Insertion Error");

        }
    }

    private void savaPrefences(SettingsResponse mSettingsResponse) {
        // Appends a slash, so "files" is stored as "files/"; string concatenation turns a null URL
        // into "null/".
        mPreference.setDownloadURL(mSettingsResponse.getResult().getFileDownloadUrl()+"/");

    }

    // Returns an empty string for null or empty values
    public String nullChecker(String val){
        try {
            // Every populator passes its values through here, so no column receives null;
            // whitespace-only text is not empty and is returned unchanged.
            if (val!=null){
                if (!val.isEmpty()){
                    return val;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

}
