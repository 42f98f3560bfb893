/*
 * Loads one magazine's articles for display, using the local content provider first and the server
 * when nothing is stored. On a background thread it checks whether any rows exist for the magazine
 * id. If none do and the device is online, it sends the region, device, magazine and subscriber
 * ids, parses the JSON with Gson, inserts each article, marks the magazine archived, and then
 * reads the rows back. A stored magazine opened through the callback constructor is first
 * refreshed from the server when its version is free and a subscriber id is set. Reading back
 * fills the article and category lists, and each category carries a view type for the layout.
 * onPostExecute hides the loading dialog and reports failures through the callback.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.Magazine.Content.Article;
import com.renmera.air.Model.Magazine.Content.Category;
import com.renmera.air.Model.Magazine.Content.MagazineContentResponse;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.StickyHeaderController.DateTimeUtility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * String params are accepted but never read; the result is the list of parsed server responses,
 * which stays empty when nothing was fetched.
 */
public class MagazineContentTask extends AsyncTask<String, ArrayList<MagazineContentResponse>, ArrayList<MagazineContentResponse>> {
    private String TAG = "MagazineContentTask";
    /**
     * magazineID keys every query, the issue date and image are written into each article row, and
     * magazineVersion decides whether a stored magazine is refreshed.
     */
    private String magazineID, magazine_IssueDate, magazine_image, magazineVersion;
    private MagazineContentCallBack magazineContentCallBack;
    /**
     * Starts empty in each constructor and is replaced by parseMagazineContent only when the
     * server returns a non-empty body; doInBackground returns this list.
     */
    private ArrayList<MagazineContentResponse> magazineContentResponses ;
    private Context mContext;
    private AccessPreference accessPreference;
    private Helper mHelper;
    private Gson mGson = new Gson();
    private String response;
    /**
     * View types handed to Category: FULL_CONTENT is set on the first entry of every list built
     * from the database, LOCK_N_CATEGORY marks the extra phone entry added at the second category,
     * and CATEGORY is a plain header.
     */
    private final int FULL_CONTENT= 101;
    private final int LOCK_N_CATEGORY = 201;
    private final int CATEGORY = 301;
    private final int EMPTY = 401;
    /**
     * Built by fetchMagazinefromDB or by the insert and update methods; onPostExecute reads its
     * size, so it is still null if none of them ran.
     */
    private ArrayList<Article> magazineArticleList;
    private ArrayList<Category> magazineCategoryList;
    /**
     * Format of the magazine_download_date value stamped on every row written in one run.
     */
    private String mDateFormat = "MM/dd/yyyy HH:mm:ss";
    /**
     * Set after an insert or update call that did not throw; it makes onPostExecute show the
     * success toast.
     */
    private boolean isDownLoad = false;
    /**
     * Records whether a server request was attempted, so onPostExecute can tell an offline failure
     * from other failures.
     */
    private boolean isNetConnected = false;
    /**
     * True only with the callback constructor, and it gates the refresh of already stored
     * magazines in doInBackground.
     */
    private boolean isFromMagazinePage = false;
    private boolean isTablet=false;


    /**
     * The context itself must implement MagazineContentCallBack because it is cast to the
     * callback; tasks built this way never refresh stored content.
     */
    public MagazineContentTask(Context context, String magazineID, String magazine_IssueDate, String magazine_image, String magazineVersion) {
        mContext = context;
        accessPreference = new AccessPreference(context);
        magazineContentResponses = new ArrayList<>();
        magazineContentCallBack= (MagazineContentCallBack) context;
        this.magazineID = magazineID;
        this.magazine_IssueDate = magazine_IssueDate;
        this.magazine_image = magazine_image;
        mHelper = new Helper(context);
        this.magazineVersion = magazineVersion;
        isFromMagazinePage = false;
        // isTablet is set by both constructors, so tablets build the tablet layout.
        isTablet=Helper.isTablet(context);
    }

    /**
     * Takes the callback explicitly and turns on the free-version refresh path for magazines that
     * are already stored.
     */
    public MagazineContentTask(Context context, String magazineID, String magazine_IssueDate, String magazine_image, String magazineVersion, MagazineContentCallBack magazineContentCallBack) {
        mContext = context;
        accessPreference = new AccessPreference(context);
        magazineContentResponses = new ArrayList<>();
        this.magazineID = magazineID;
        this.magazine_IssueDate = magazine_IssueDate;
        this.magazine_image = magazine_image;
        this.magazineVersion = magazineVersion;
        this.magazineContentCallBack= magazineContentCallBack;
        mHelper = new Helper(context);
        isFromMagazinePage = true;
        isTablet=Helper.isTablet(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before the background work starts; onPostExecute hides it
        // whatever the outcome.
        mHelper.showLoadingDialog(mContext);
    }

    @Override
    protected ArrayList<MagazineContentResponse> doInBackground(String... params) {
        //asks from the database whether the article is available on the data base
        try{
            // Any row with this magazine_id counts as stored, so one inserted article is enough to
            // skip the download branch.
            if(!articleAvailabilty(magazineID)) {
                //checks whether the internet is connected
                if (Helper.isConnected(mContext)){
                    // Set before the request, so a later empty response is reported as a loading
                    // error, not as missing internet.
                    isNetConnected = true;
                    //Add the api parameter here
                    String mPostUrl = new APPConstats(mContext).getAirUrl();
                    // The endpoint is the base URL plus a path from string resources, and both
                    // branches build it the same way.
                    mPostUrl += mContext.getResources().getString(R.string.magazine_article_url);

                    HashMap<String, String> postParams = new HashMap<>();
                    postParams.put("region_id",APPConstats.REGION_ID);
                    postParams.put("device_id", mHelper.getDeviceID(mContext));
                    postParams.put("magazine_id",magazineID);
                    postParams.put("subscriber_id", accessPreference.getSubscriberId());

                    // The call returns the body directly, so the request runs on this worker
                    // thread.
                    response = new WebRequest(mContext).getResponsedata(postParams, mPostUrl);
                    mHelper.Log_debug(TAG, "response : "+response);

                    //if the response is generated then the fetch data from the server and insert data to the DB
                    if (response != null && response.length()>0){
                        // Order matters: insert turns the parsed categories into rows, and only
                        // the read-back that follows builds the view-typed category list the
                        // screen uses, replacing the lists insert filled.
                        magazineContentResponses = parseMagazineContent(response);
                        insertArticleDatabase(magazineContentResponses);
                        fetchMagazinefromDB(magazineID);
                    }
                }else {
                    //if tending to download a magazine without the internet, set the network check variable
                    isNetConnected = false;
                }
            }else {
                // Stored magazines opened with the callback constructor may be refreshed here
                // before they are read.
                if (isFromMagazinePage){
                    //handling the lock unlocking stories every time when use open the magazine page
                    String subscriber_id= accessPreference.getSubscriberId();
                    // Only a free issue with a non-empty subscriber id is fetched again, so its
                    // stored locked flags follow the server; other versions or an empty id are
                    // read straight from storage.
                    if (magazineVersion.equalsIgnoreCase("free") && subscriber_id.length()>0){
                        //Add the api parameter here
                        isNetConnected = true;
                        String mPostUrl = new APPConstats(mContext).getAirUrl();
                        mPostUrl += mContext.getResources().getString(R.string.magazine_article_url);

                        HashMap<String, String> postParams = new HashMap<>();
                        postParams.put("region_id",APPConstats.REGION_ID);
                        postParams.put("device_id", mHelper.getDeviceID(mContext));
                        postParams.put("magazine_id",magazineID);
                        postParams.put("subscriber_id", accessPreference.getSubscriberId());

                        response = new WebRequest(mContext).getResponsedata(postParams, mPostUrl);
                        mHelper.Log_debug(TAG, "response : "+response);

                        //if the response is generated then the fetch data from the server and inset data to the DB
                        if (response !=null && response.length()>0){
                            magazineContentResponses = parseMagazineContent(response);
                            // Update rather than insert, so existing rows are rewritten in place
                            // by article_id.
                            updateArticleDatabase(magazineContentResponses);
                        }
                    }
                }
                //if the article is present in the DB, Reads data from the DB
                fetchMagazinefromDB(magazineID);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return magazineContentResponses;
    }

    @Override
    protected void onPostExecute(ArrayList<MagazineContentResponse> magazineContentResponses) {
        super.onPostExecute(magazineContentResponses);
        mHelper.hideaLoadingDialog();
        try {
//            The condition for check the network problem.
            if(!articleAvailabilty(magazineID) && !isNetConnected){
                magazineContentCallBack.onContentReadFailListener("Internet service is unavailable");
            }

            else if(magazineArticleList.size()<=0){
                magazineContentCallBack.onContentReadFailListener("Error in loading magazine");
            }

        }catch (Exception e){
            magazineContentCallBack.onContentReadFailListener("Magazine is Not Archived");
            e.printStackTrace();
        }finally {
            // Runs even after a failure message, so a run that wrote rows still shows the download
            // toast.
            if (isDownLoad){
                Toast.makeText(mContext, "Magazine successfully downloaded", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Rebuilds both lists from the provider rows of one magazine. Each row becomes an Article, and
     * category entries are added whenever category_description changes from the previous row.
     * Grouping compares only adjacent rows, so it relies on the articles of a category coming out
     * together.
     */
    private void fetchMagazinefromDB(String magazineID){
        Helper.getInstance().Log_debug(TAG, "DATA   PRESENT ");
        magazineArticleList = new ArrayList<>();
        magazineCategoryList = new ArrayList<>();
        Cursor cursor = null;
        String SELECTION = "magazine_id = ?";
        String[] SELECT_ARGS ={magazineID};
        try {
            // No sort order is passed, so rows come back in the provider's default order.
            cursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI,null, SELECTION, SELECT_ARGS, null);
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                String previous_article_category_description = "";
                int count = 0;
                do{
                    // Every row becomes an Article with view type CATEGORY, in cursor order.
                    magazineArticleList.add(new Article(
                            cursor.getString(cursor.getColumnIndex("articleBody")),
                            cursor.getString(cursor.getColumnIndex("articlefirstpara")),
                            cursor.getString(cursor.getColumnIndex("article_id")),
                            cursor.getString(cursor.getColumnIndex("article_rate")),
                            cursor.getString(cursor.getColumnIndex("article_title")),
                            cursor.getString(cursor.getColumnIndex("author_name")),
                            cursor.getString(cursor.getColumnIndex("author_user_id")),
                            cursor.getString(cursor.getColumnIndex("category_description")),
                            cursor.getString(cursor.getColumnIndex("image_path")),
                            cursor.getString(cursor.getColumnIndex("img_desc")),
                            cursor.getString(cursor.getColumnIndex("locked")),
                            cursor.getString(cursor.getColumnIndex("mobile_adv")),
                            cursor.getString(cursor.getColumnIndex("mobile_Adv_videio")),
                            cursor.getString(cursor.getColumnIndex("volume")),
                            cursor.getString(cursor.getColumnIndex("magazine_article_bookmark")),
                            cursor.getString(cursor.getColumnIndex("magazine_video_url")),
                            cursor.getString(cursor.getColumnIndex("magazine_video_desc")),
                            cursor.getString(cursor.getColumnIndex("magazine_article_url")),
                            cursor.getString(cursor.getColumnIndex("magazine_author_url")),CATEGORY));

                    // Tablet example: rows with categories A, A, B and C give the entries CATEGORY
                    // A, CATEGORY B and CATEGORY C, and the first entry is then switched to
                    // FULL_CONTENT.
                    if(isTablet){
                        if(!(cursor.getString(cursor.getColumnIndex("category_description")).equalsIgnoreCase(previous_article_category_description))){
                            magazineCategoryList.add(new Category(magazineArticleList, cursor.getString(cursor.getColumnIndex("category_description")), CATEGORY,"","",""));
                        }
                    }else {
                        // Phone example for rows A, A, B, C: A makes count 1 and adds CATEGORY A;
                        // the second A adds a type 501 entry; B makes count 2, adding
                        // LOCK_N_CATEGORY B and then CATEGORY B; C makes count 3 and adds CATEGORY
                        // C.
                        if(!(cursor.getString(cursor.getColumnIndex("category_description")).equalsIgnoreCase(previous_article_category_description))){
                            count++;
                            if (count==2){
                                magazineCategoryList.add(new Category(magazineArticleList, cursor.getString(cursor.getColumnIndex("category_description")), LOCK_N_CATEGORY,cursor.getString(cursor.getColumnIndex("magazine_video_url")),cursor.getString(cursor.getColumnIndex("image_path")),cursor.getString(cursor.getColumnIndex("article_title"))));
                            }
                            magazineCategoryList.add(new Category(magazineArticleList, cursor.getString(cursor.getColumnIndex("category_description")), CATEGORY,"","",""));
                        }else if(count<2){
                            // Repeated rows before the second category each add a type 501 entry
                            // with their video URL, image path and title; once count reaches 2,
                            // repeated rows add nothing.
                            magazineCategoryList.add(new Category(magazineArticleList, cursor.getString(cursor.getColumnIndex("category_description")), 501,cursor.getString(cursor.getColumnIndex("magazine_video_url")),cursor.getString(cursor.getColumnIndex("image_path")),cursor.getString(cursor.getColumnIndex("article_title"))));
                        }
                    }

                    // The comparison ignores case, so consecutive "News" and "news" rows fall into
                    // one group.
                    previous_article_category_description = cursor.getString(cursor.getColumnIndex("category_description"));

                }while (cursor.moveToNext());
            }
        }catch (Exception e){
            Helper.getInstance().Log_error(TAG, "Error " +e);
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
            // Runs even after an error, so the first entry becomes FULL_CONTENT; with no rows the
            // list is empty, get(0) throws, and doInBackground's catch absorbs it.
            magazineCategoryList.get(0).setView_type(FULL_CONTENT);
        }
    }

    /**
     * Returns a one-element list, or an empty list when the body is not valid JSON for
     * MagazineContentResponse; callers index element 0, so the empty case throws in them.
     */
    private ArrayList<MagazineContentResponse> parseMagazineContent(String response){
        ArrayList<MagazineContentResponse> magazineContentList = new ArrayList<>();
        try {
            magazineContentList.add(mGson.fromJson(response, MagazineContentResponse.class));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return magazineContentList;
    }

    /**
     * Writes every article of the first parsed response as a new provider row and then marks the
     * magazine archived; the view-typed lists are built afterwards by fetchMagazinefromDB.
     */
    private void insertArticleDatabase(ArrayList<MagazineContentResponse> magazineContentResponses){
        DateTimeUtility dateTimeUtility = new DateTimeUtility();
        String current_date = dateTimeUtility.getDateTime(mDateFormat).toString();
        // One ContentValues object is reused for every article; each loop puts every key again, so
        // no value is carried over from the previous article.
        ContentValues values = new ContentValues();

        Helper.getInstance().Log_debug(TAG, "DATA NOT PRESENT");
        Helper.getInstance().Log_debug(TAG, "CUR DATE "+current_date);
        magazineCategoryList = new ArrayList<>();
        magazineArticleList = new ArrayList<>();
        // Flattens the server categories into one article list, keeping the server's category and
        // article order.
        magazineCategoryList.addAll(magazineContentResponses.get(0).getResponse().getCategory());

        for (Category category1 : magazineCategoryList){
            magazineArticleList.addAll(category1.getArticles());
        }

        for (Article article : magazineArticleList){
            values.put("articleBody", nullChecker(article.getArticleBody()));
            values.put("articlefirstpara", nullChecker(article.getArticleFirstPara()));
            values.put("article_id", nullChecker(article.getArticleId()));
            values.put("article_rate", nullChecker(article.getArticleRate()));
            values.put("article_title", nullChecker(article.getArticleTitle()));
            values.put("author_name", nullChecker(article.getAuthorName()));
            values.put("author_user_id", nullChecker(article.getAuthorUserID()));
            values.put("category_description", nullChecker(article.getCategoryDescription()));
            values.put("image_path", nullChecker(article.getImagePath()));
            values.put("img_desc", nullChecker(article.getImgDesc()));
            // The locked flag is stored as the text form of the parsed value.
            values.put("locked", nullChecker(article.getLocked().toString()));
            values.put("mobile_adv", nullChecker(article.getMobileAdv()));
            values.put("mobile_Adv_videio", nullChecker(article.getMobileAdvVedio()));
            values.put("volume", nullChecker(article.getVolume()));
            values.put("magazine_article_url", nullChecker(article.getArticleUrl()));
            values.put("magazine_author_url", nullChecker(article.getAuthorUrl()));
            values.put("magazine_video_desc", nullChecker(article.getVideoDesc()));
            values.put("magazine_video_url", nullChecker(article.getVideoUrl()));
            values.put("magazine_id", nullChecker(magazineID));
            // Newly downloaded articles start without a bookmark.
            values.put("magazine_article_bookmark", "No");
            values.put("magazine_month", magazine_IssueDate);
            values.put("magazine_image", magazine_image);
            values.put("magazine_download_date", current_date);

            try{
                mContext.getContentResolver().insert(AIRDatabase.MAG_ARTICLE_URI,values);
                // A failed insert is logged and skipped, so the remaining articles are still
                // written.
                isDownLoad = true;

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Runs after the loop even if some inserts failed.
        magazineArchivedStatus(magazineID);
    }

    /**
     * Same conversion as insertArticleDatabase, but stored articles are rewritten by article_id
     * instead of being inserted again.
     */
    private void updateArticleDatabase(ArrayList<MagazineContentResponse> magazineContentResponses){
        DateTimeUtility dateTimeUtility = new DateTimeUtility();
        String current_date = dateTimeUtility.getDateTime(mDateFormat).toString();
        ContentValues values = new ContentValues();

        Helper.getInstance().Log_debug(TAG, "DATA NOT PRESENT");
        Helper.getInstance().Log_debug(TAG, "CUR DATE "+current_date);
        magazineCategoryList = new ArrayList<>();
        magazineArticleList = new ArrayList<>();
        magazineCategoryList.addAll(magazineContentResponses.get(0).getResponse().getCategory());

        for (Category category1 : magazineCategoryList){
            magazineArticleList.addAll(category1.getArticles());
        }

        for (Article article : magazineArticleList){
            values.put("articleBody", nullChecker(article.getArticleBody()));
            values.put("articlefirstpara", nullChecker(article.getArticleFirstPara()));
            values.put("article_id", nullChecker(article.getArticleId()));
            values.put("article_rate", nullChecker(article.getArticleRate()));
            values.put("article_title", nullChecker(article.getArticleTitle()));
            values.put("author_name", nullChecker(article.getAuthorName()));
            values.put("author_user_id", nullChecker(article.getAuthorUserID()));
            values.put("category_description", nullChecker(article.getCategoryDescription()));
            values.put("image_path", nullChecker(article.getImagePath()));
            values.put("img_desc", nullChecker(article.getImgDesc()));
            values.put("locked", nullChecker(article.getLocked().toString()));
            values.put("mobile_adv", nullChecker(article.getMobileAdv()));
            values.put("mobile_Adv_videio", nullChecker(article.getMobileAdvVedio()));
            values.put("volume", nullChecker(article.getVolume()));
            values.put("magazine_article_url", nullChecker(article.getArticleUrl()));
            values.put("magazine_author_url", nullChecker(article.getAuthorUrl()));
            values.put("magazine_video_desc", nullChecker(article.getVideoDesc()));
            values.put("magazine_video_url", nullChecker(article.getVideoUrl()));
            values.put("magazine_id", nullChecker(magazineID));
            // New rows start with "No"; an update of an existing row keeps its stored bookmark.
            values.put("magazine_article_bookmark",  "No");
            values.put("magazine_month", magazine_IssueDate);
            values.put("magazine_image", magazine_image);
            values.put("magazine_download_date", current_date);

            try{
                // Availability is checked for the magazine, not the article; on this method's only
                // call path the magazine is already stored, so each article takes the update
                // branch.
                if(articleAvailabilty(magazineID)){

                    String ARTICLE_SELECTION_WHERE = "article_id = ?";
                    String[] ARTICLE_SELECTION_ARGS = {article.getArticleId()};
                    values.remove("magazine_article_bookmark");

                    mContext.getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI,values,ARTICLE_SELECTION_WHERE,ARTICLE_SELECTION_ARGS);

                }else {
                    mContext.getContentResolver().insert(AIRDatabase.MAG_ARTICLE_URI,values);

                }
                isDownLoad = true;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        magazineArchivedStatus(magazineID);
    }

    /**
     * Returns the value unchanged unless it is null, in which case it returns an empty string; for
     * example null gives "" and "Sports" gives "Sports".
     */
    public String nullChecker (String value){
        String checkedValue = "";
        if (value !=null) {
            try{
                if (value.isEmpty()){
                    checkedValue = "";
                }else {
                    checkedValue = value;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            checkedValue = "";
        }
        return checkedValue;
    }

    /**
     * Counts the rows for the magazine id; a failed query is logged and reported as not stored.
     */
    private boolean articleAvailabilty(String magazineID){
        Cursor cursor = null;
        boolean isDown = false;
        try {

            String SELECTION = "magazine_id = ?";
            String[] SELCCTION_ARGS = {magazineID};

            cursor= mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI,null,SELECTION,SELCCTION_ARGS, null);

            if(cursor.getCount()>0){
                isDown= true;
            }else {
                isDown = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return isDown;
    }

    /**
     * Marks the magazine's row in the magazine table as archived and records its version; nothing
     * is inserted when no row with that id exists.
     */
    private void magazineArchivedStatus(String magazineID){
        Cursor cursor = null;
        try {
            ContentValues contentValues = new ContentValues();
            String WHERE_MAGAZINE_STATUS = "id = ?";
            String[] SELECT_MAG_STATUS = {magazineID};

            cursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAGAZINE_CONTENT_URI, null, WHERE_MAGAZINE_STATUS, SELECT_MAG_STATUS, null);

            contentValues.put("mag_archive","yes");

            // A non-empty subscriber id records "full"; an empty id always records "free".
            if (accessPreference.getSubscriberId().length()>0){
                contentValues.put("mag_version","full");
            }else {
                if (magazineVersion.equalsIgnoreCase("free") && accessPreference.getSubscriberId().length() > 0) {
                    contentValues.put("mag_version", "full");
                } else {
                    contentValues.put("mag_version", "free");
                }
            }

            // Updated only when the magazine row exists, matched on the same id.
            if(cursor.getCount() > 0){
                cursor.moveToFirst();
                mContext.getContentResolver().update(AIRDatabase.MAGAZINE_CONTENT_URI, contentValues, WHERE_MAGAZINE_STATUS, SELECT_MAG_STATUS);
            }

        }catch (Exception e){
            e.printStackTrace();
            Helper.getInstance().Log_error(TAG, " E : "+e.toString());
        }finally {
            if (cursor != null){
                cursor.close();
            }

        }
    }
}
