/*
 * Loads one magazine issue's articles in the background and hands them, with a table-of-contents
 * list, to a MagazineContentCallBack. When the local article table has no rows for the issue, it
 * posts a request, parses the JSON with Gson, stores one row per article and marks the issue
 * archived. When rows exist, it reads them back, first refreshing them from the server only if the
 * callback constructor was used, the stored version is free and a subscriber id is present.
 * doInBackground leaves its results in the magazineArticleList and magazineTOCSelection fields.
 * onPostExecute reads those fields rather than its result argument, filters ad view types out and
 * picks a success or failure callback, while a loading dialog covers the whole run.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.Magazine.Article.ArticleResponse;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.StickyHeaderController.DateTimeUtility;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This Class used for
 * to get Magazine content details from Server
 * parse json result Using Gson
 */
public class MagazineArticleTask extends AsyncTask<String, ArrayList<ArticleResponse>, ArrayList<ArticleResponse>> {
    private Context mContext;
    private MagazineContentCallBack magazineContentCallBack;
    /**
     * response starts empty and holds the raw body of the most recent request.
     */
    private String response = "", magazineID, magazine_image;
    private String TAG = "MagazineContentTask";
    private Helper mHelper;
    /**
     * One Gson instance parses every response handled by this task.
     */
    private Gson mGson = new Gson();
    /**
     * Parsed server responses; returned by doInBackground, but onPostExecute works from the
     * article and TOC fields instead.
     */
    private ArrayList<ArticleResponse> magazineContentResponses;
    /**
     * TOC entries built by fetchMagazinefromDB; stays null when no database read happened.
     */
    private ArrayList<Category_TOC> magazineTOCSelection;
    /**
     * The list that onPostExecute delivers; insertArticleDatabase, updateArticleDatabase and
     * fetchMagazinefromDB each assign a new list here, so the last one called wins.
     */
    private ArrayList<ArticlesItem> magazineArticleList;
    private String magazine_IssueDate;
    /**
     * View type codes set on list items and TOC entries; the first TOC entry gets FULL_CONTENT,
     * and every stored article is read back as CATEGORY.
     */
    private final int FULL_CONTENT = 101;
    private final int LOCK_N_CATEGORY = 201;
    private final int CATEGORY = 301;
    /**
     * EMPTY has the same value as TYPE_ONE_AD, so any view-type comparison against one also
     * matches the other.
     */
    private final int EMPTY = 401;
    /**
     * Pattern for the download timestamp written to each stored article row.
     */
    private String mDateFormat = "MM/dd/yyyy HH:mm:ss";


    private AccessPreference accessPreference;
    /**
     * Set by any successful insert or update call; onPostExecute then shows the download toast.
     */
    private boolean isDownLoad = false;
    /**
     * Set when a request is sent, so onPostExecute can tell a network attempt from an offline
     * start that has no stored rows.
     */
    private boolean isNetConnected = false;
    private String magazineVersion;
    /**
     * True only with the callback constructor; it enables the refresh of an already stored issue.
     */
    private boolean isFromMagazinePage = false;
    private boolean isTablet = false;
    int adIndexPosition = 0;

    private String device = "";

    /**
     * Ad view types that onPostExecute strips from the article list when the device is offline.
     */
    private int TYPE_THREE_AD = 601;
    private int TYPE_ONE_AD = 401;
    private int TYPE_TWO_AD = 501;



    /**
     * Uses the context itself as the callback, and never refreshes articles that are already
     * stored.
     */
    public MagazineArticleTask(Context mContext, String magazineID, String magazine_IssueDate, String magazine_image,
                               String magazineVersion) {
        this.mContext = mContext;
        accessPreference = new AccessPreference(mContext);
        magazineContentResponses = new ArrayList<>();
        // The context must implement MagazineContentCallBack; otherwise this cast throws
        // ClassCastException while the task is being built.
        magazineContentCallBack = (MagazineContentCallBack) mContext;
        this.magazineID = magazineID;
        this.magazine_IssueDate = magazine_IssueDate;
        this.magazine_image = magazine_image;
        mHelper = new Helper(mContext);
        this.magazineVersion = magazineVersion;
        this.isFromMagazinePage = false;

        // Decides which TOC shape fetchMagazinefromDB builds.
        isTablet = Helper.isTablet(mContext);


    }

    /**
     * This constructor takes an explicit callback and enables the magazine-page refetch path.
     */
    public MagazineArticleTask(Context mContext, String magazineID, String magazine_IssueDate, String magazine_image,
                               String version, MagazineContentCallBack callBack) {
        this.mContext = mContext;
        accessPreference = new AccessPreference(mContext);
        magazineContentResponses = new ArrayList<>();
        this.magazineID = magazineID;
        this.magazine_IssueDate = magazine_IssueDate;
        this.magazine_image = magazine_image;
        isFromMagazinePage = true;
        magazineVersion = version;
        // Unlike the other constructor, the context here does not need to implement the callback.
        magazineContentCallBack = callBack;

        mHelper = new Helper(mContext);
        isTablet = Helper.isTablet(mContext);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before the background work starts; onPostExecute hides it before
        // sending any callback.
        mHelper.showLoadingDialog(mContext);

    }

    /**
     * Picks one of three paths. With no stored rows it downloads, but only when online. With
     * stored rows and the callback constructor it may refresh them first. Otherwise it just reads
     * the stored rows.
     */
    @Override
    protected ArrayList<ArticleResponse> doInBackground(String... resp) {
        try {
            /*
            if artilcedata is already exist in db then it will fetch artilce data from db
            */


            if (!Helper.isTablet(mContext)) {
                device = "mobile";

            } else {
                device = "";
            }


            if (!articleAvailabilty(magazineID)) {
                if (Helper.isConnected(mContext)) {
                    isNetConnected = true;
                    // The endpoint is the configured base URL followed by the article path from
                    // string resources.
                    String articleURL = new APPConstats(mContext).getAirUrl() + mContext.getResources().getString(R.string.magazine_article_url);
                    HashMap<String, String> articleParams = new HashMap<>();
                    articleParams.put("region_id", APPConstats.REGION_ID);
                    articleParams.put("device_id", mHelper.getDeviceID(mContext));
                    articleParams.put("magazine_id", magazineID);
                    articleParams.put("subscriber_id", accessPreference.getSubscriberId());
                    articleParams.put("device", "mobile");

                    Log.d("region_id", APPConstats.REGION_ID);
                    Log.d("device_id", mHelper.getDeviceID(mContext));
                    Log.d("magazine_id", magazineID);
                    Log.d("subscriber_id", accessPreference.getSubscriberId());
                    Log.d("device", "mobile");

                    // A null or empty response stores nothing, so magazineArticleList stays null;
                    // onPostExecute then throws on it and its catch reports that the magazine is
                    // not archived.
                    response = new WebRequest(mContext).getResponsedata(articleParams, articleURL);
                    if (response != null && response.length() > 0) {
                        // The stored rows are read back, as on the other paths, so that
                        // magazineTOCSelection is built too.
                        magazineContentResponses = parseMagazineContent(response);
                        // When parsing failed the list is empty and get(0) inside the insert
                        // throws. The outer catch then skips the read-back, so onPostExecute sees
                        // an empty article list and reports an error in loading.
                        insertArticleDatabase(magazineContentResponses);
                        fetchMagazinefromDB(magazineID);
                    }
                } else {
                    // With no stored rows and no network, onPostExecute reports that the internet
                    // service is unavailable.
                    isNetConnected = false;
                }
            } else if (isFromMagazinePage) {
                String subscriberId = accessPreference.getSubscriberId();
                // The refresh runs only for an issue stored as free when a subscriber id exists. A
                // null magazineVersion throws here, and the outer catch then skips the database
                // read below.
                if (magazineVersion.equalsIgnoreCase("free") && subscriberId.length() > 0) {
                    isNetConnected = true;
                    // Same request and parameters as on the download path.
                    String articleURL = new APPConstats(mContext).getAirUrl() + mContext.getResources().getString(R.string.magazine_article_url);
                    HashMap<String, String> articleParams = new HashMap<>();
                    articleParams.put("region_id", APPConstats.REGION_ID);
                    articleParams.put("device_id", mHelper.getDeviceID(mContext));
                    articleParams.put("magazine_id", magazineID);
                    articleParams.put("subscriber_id", accessPreference.getSubscriberId());
                    articleParams.put("device", "mobile");

                    Log.d("region_id", APPConstats.REGION_ID);
                    Log.d("device_id", mHelper.getDeviceID(mContext));
                    Log.d("magazine_id", magazineID);
                    Log.d("subscriber_id", accessPreference.getSubscriberId());
                    Log.d("device", "mobile");

                    response = new WebRequest(mContext).getResponsedata(articleParams, articleURL);
                    mHelper.Log_debug(TAG, "response : " + response);
                    if (response != null && response.length() > 0) {
                        magazineContentResponses = parseMagazineContent(response);
                        // Rows already exist, so they are updated in place, which keeps each
                        // stored bookmark and read status.
                        updateArticleDatabase(magazineContentResponses);
                    }
                }
                // Runs whether or not the refresh happened, so on this path the delivered list
                // comes from the database.
                fetchMagazinefromDB(magazineID);
            } else {
                fetchMagazinefromDB(magazineID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Holds parsed responses only after a successful request; otherwise it is the empty list
        // created in the constructor.
        return magazineContentResponses;
    }

    /**
     * The result argument is not read. The outcome depends on the stored rows, isNetConnected and
     * magazineArticleList.
     */
    @Override
    protected void onPostExecute(ArrayList<ArticleResponse> result) {
        super.onPostExecute(result);
        mHelper.hideaLoadingDialog();
        try{
            // Re-queries the article table on the UI thread. Stored rows or a network attempt lead
            // to the list checks; anything else is reported as no internet.
            if (articleAvailabilty(magazineID) || isNetConnected) {

                // Offline, ad view types are removed, and the index steps back after each removal
                // so the element shifted into that slot is checked too. For view types [301, 401,
                // 501], removing 401 at index 1 leaves [301, 501], and the step back lets 501, now
                // at index 1, be removed as well.
                if (!Helper.isConnected(mContext)){

                    for (int i = 0; i <  magazineArticleList.size(); i++) {

                        if ( magazineArticleList.get(i).getViewtype()== TYPE_ONE_AD ||  magazineArticleList.get(i).getViewtype() == TYPE_TWO_AD  ||  magazineArticleList.get(i).getViewtype() == TYPE_THREE_AD){
                            magazineArticleList.remove(i);
                            i--;
                        }
                    }

                }

                if (magazineArticleList.size() > 0 ) {
                    // Also removes each item whose view type equals an entry of
                    // SplashScreen.failedAds parsed as an int. A non-numeric entry throws
                    // NumberFormatException, and the catch then reports that the magazine is not
                    // archived.
                    for (int i = 0; i < SplashScreen.failedAds.size(); i++) {
                        for (int j = 0; j <  magazineArticleList.size(); j++) {

                            if(magazineArticleList.get(j).getViewtype() ==  Integer.parseInt(SplashScreen.failedAds.get(i).toString()))
                            {

                                Log.d("failedAds Mag", SplashScreen.failedAds.get(i).toString());
                                magazineArticleList.remove(j);
                                j--;

                            }

                        }

                    }

                    // The article list is delivered before the TOC list.
                    magazineContentCallBack.onLocalContentReadCompleteListener(magazineArticleList, TAG);
                    magazineContentCallBack.TOCSelectioncallback(magazineTOCSelection, TAG);
                } else {
                    magazineContentCallBack.onContentReadFailListener("Error in loading magazine");
                }
            } else {
                magazineContentCallBack.onContentReadFailListener("Internet service is unavailable");
            }
        }catch (Exception e){

            // Any exception above, such as a null article list, ends with this message.
            magazineContentCallBack.onContentReadFailListener("Magazine is Not Archived");
            e.printStackTrace();
        }finally {
            // Placed in finally so the download toast still appears when a failure callback was
            // sent.
            if (isDownLoad) {
                Toast.makeText(mContext, "Magazine successfully downloaded", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * used to read Archived magazine from local database and bind it to recycler view model
     *
     * @param mID magazine id
     * @return arrayList of magazine article content in it.
     */
    private ArrayList fetchMagazinefromDB(String mID) {
        Helper.getInstance().Log_debug(TAG, "DATA   PRESENT");

        // Fresh lists on every call, so the read-back after an insert replaces the list that
        // insertArticleDatabase built from the response.
        magazineArticleList = new ArrayList<>();
        magazineTOCSelection = new ArrayList<>();
        Cursor mCursor = null;
        String query = "magazine_id = ? ";
        String[] selectionArgs = {mID};

        try {
            // No sort order is given, so rows come in the provider's default order. The grouping
            // below compares each row only with the row before it, so a category's rows must be
            // adjacent to form one group.
            mCursor = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI, null, query, selectionArgs, null);
            // A null cursor throws here and is caught below. The TOC list then stays empty, and
            // the get(0) after the loop throws out of this method.
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                String categoryDec = "";
                int categoryCount = 0;
                do {
                    // Each stored article becomes an item of view type CATEGORY, whatever its
                    // content.
                    magazineArticleList.add(new

                            ArticlesItem(mCursor.getString(mCursor.getColumnIndex("category_id")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_author_url")),
                            mCursor.getString(mCursor.getColumnIndex("author_user_id")),
                            mCursor.getString(mCursor.getColumnIndex("author_name")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_article_subcat_id")),
                            mCursor.getString(mCursor.getColumnIndex("img_desc")),
                            mCursor.getString(mCursor.getColumnIndex("article_title")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_video_url")),
                            mCursor.getString(mCursor.getColumnIndex("locked")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_video_desc")),
                            mCursor.getString(mCursor.getColumnIndex("volume")),
                            mCursor.getString(mCursor.getColumnIndex("image_path")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_article_subcat")),
                            mCursor.getString(mCursor.getColumnIndex("article_id")),
                            mCursor.getString(mCursor.getColumnIndex("category_description")),
                            mCursor.getString(mCursor.getColumnIndex("articlefirstpara")),
                            mCursor.getString(mCursor.getColumnIndex("article_rate")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_article_stand_first")),
                            mCursor.getString(mCursor.getColumnIndex("articleBody")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_article_url")),
                            mCursor.getString(mCursor.getColumnIndex("magazine_article_bookmark")),
                            CATEGORY,
                            mCursor.getString(mCursor.getColumnIndex("magazine_article_read_status")), mCursor.getString(mCursor.getColumnIndex("magazine_month")), ""));
                    // On a tablet, only a CATEGORY entry is added, once per run of rows sharing a
                    // case-insensitive category description. The first row starts a run because
                    // categoryDec begins empty, unless its own description is empty.
                    if (isTablet) {
                        if (!mCursor.getString(mCursor.getColumnIndex("category_description")).equalsIgnoreCase(categoryDec)) {
                            magazineTOCSelection.add(new Category_TOC(magazineArticleList,
                                    mCursor.getString(mCursor.getColumnIndex("category_description")), CATEGORY, "", "", "", "", "", ""));


                        }


                    } else if (!mCursor.getString(mCursor.getColumnIndex("category_description")).equalsIgnoreCase(categoryDec)) {
                        // On a phone, each new category run increments categoryCount, and the
                        // second run is preceded by a LOCK_N_CATEGORY entry carrying its first
                        // article's details. For categories A, A, B, B, C this gives CATEGORY A,
                        // TYPE_TWO_AD, LOCK_N_CATEGORY B, CATEGORY B, CATEGORY C; later rows
                        // within a run past the first add nothing.
                        categoryCount++;
                        if (categoryCount == 2) {

                            magazineTOCSelection.add(new Category_TOC(magazineArticleList,
                                    mCursor.getString(mCursor.getColumnIndex("category_description")), LOCK_N_CATEGORY,
                                    mCursor.getString(mCursor.getColumnIndex("magazine_video_url")),
                                    mCursor.getString(mCursor.getColumnIndex("image_path")),
                                    mCursor.getString(mCursor.getColumnIndex("article_title")),
                                    mCursor.getString(mCursor.getColumnIndex("magazine_article_subcat")),
                                    mCursor.getString(mCursor.getColumnIndex("locked")),
                                    mCursor.getString(mCursor.getColumnIndex("magazine_article_read_status"))));


                        }

                        magazineTOCSelection.add(new Category_TOC(magazineArticleList,
                                mCursor.getString(mCursor.getColumnIndex("category_description")), CATEGORY, "", "", "", "", "", ""));


                    } else if (categoryCount < 2) {
                        // Reached only inside the first category run, once for each row after the
                        // run's first row.
                        magazineTOCSelection.add(new Category_TOC(magazineArticleList,
                                mCursor.getString(mCursor.getColumnIndex("category_description")), TYPE_TWO_AD,
                                mCursor.getString(mCursor.getColumnIndex("magazine_video_url")),
                                mCursor.getString(mCursor.getColumnIndex("image_path")),
                                mCursor.getString(mCursor.getColumnIndex("article_title")),
                                mCursor.getString(mCursor.getColumnIndex("magazine_article_subcat")),
                                mCursor.getString(mCursor.getColumnIndex("locked")),
                                mCursor.getString(mCursor.getColumnIndex("magazine_article_read_status"))));
                    }

                    // Remembered so the next row can be compared with this one.
                    categoryDec = mCursor.getString(mCursor.getColumnIndex("category_description"));
                    String catID = mCursor.getString(mCursor.getColumnIndex("category_id"));

                } while (mCursor.moveToNext());

            }

        } catch (Exception e) {
            Helper.getInstance().Log_error(TAG, "Error " + e);
            e.printStackTrace();

        } finally {
            if (mCursor != null)
                mCursor.close();
        }
        // The first TOC entry becomes FULL_CONTENT. With no rows the list is empty, and this
        // throws IndexOutOfBoundsException to the caller; in doInBackground that is swallowed.
        magazineTOCSelection.get(0).setView_type(FULL_CONTENT);
        ArrayList<ArticlesItem> result = new ArrayList<>();
        for (ArticlesItem article : magazineArticleList) {

            int position = magazineArticleList.indexOf(article);
            if (position < magazineArticleList.size() - 1) {

                if (!magazineArticleList.get(position).getCategoryId().equalsIgnoreCase(magazineArticleList.get(position + 1).getCategoryId())) {
                    result.add(magazineArticleList.get(position));

                } else {
                    result.add(magazineArticleList.get(position));

                }
            } else {

                result.add(magazineArticleList.get(position));

            }


        }
        // The list object is refilled rather than replaced, so the field and the returned value
        // stay the same list.
        magazineArticleList.clear();
        magazineArticleList.addAll(result);
        return magazineArticleList;
    }

    /**
     * used to covert response string to json matching string Data and return object
     *
     * @param response json string as String
     * @return data mapped as ArticleResponse class
     */
    private ArrayList<ArticleResponse> parseMagazineContent(String response) {
        ArrayList<ArticleResponse> parsedArticleResponse = new ArrayList<>();
        try {
            // The whole body maps to one ArticleResponse. Malformed JSON leaves the returned list
            // empty, and the store methods then throw on get(0).
            ArticleResponse articleResponse = mGson.fromJson(response, ArticleResponse.class);
            parsedArticleResponse.add(articleResponse);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return parsedArticleResponse;
    }

    /**
     * used to insert magazine articles into local database
     * data type and other data formatting to string done here to make database insertion and retrive with out error
     *
     * @param contentResponses magazine article content arraylist
     */
    private void insertArticleDatabase(ArrayList<ArticleResponse> contentResponses) {


        // One timestamp is shared by all rows of this download, formatted with mDateFormat.
        String currentDateTimeString = (new DateTimeUtility()).getDateTime(mDateFormat).toString();
        // One ContentValues is reused, but every column is put again for each article, so no value
        // carries over from the previous row.
        ContentValues mContentValues = new ContentValues();

        String imagePath_temp = "";
        Helper.getInstance().Log_debug(TAG, "DATA NOT PRESENT");
        Helper.getInstance().Log_debug(TAG, "CUR DATE " + currentDateTimeString);
        magazineArticleList = new ArrayList<>();

        // Throws IndexOutOfBoundsException when parsing produced no response; magazineArticleList
        // is then left empty.
        magazineArticleList.addAll(contentResponses.get(0).getResponse().getArticles());
        for (ArticlesItem article : magazineArticleList) {

            String articleimage = "";
            imagePath_temp = nullChecker(article.getImagePath());
            try {
                if (!imagePath_temp.equals("")) {
                    URL oldurl = new URL(imagePath_temp);
                    String path = oldurl.getPath();
                    String protocol = oldurl.getProtocol();

                    try {
                        URI uri = new URI(protocol, "www.periodical.example", path, null);
                        articleimage = String.valueOf(uri.toURL());

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                mContentValues.put("articleBody", nullChecker(article.getArticleBody()));
                mContentValues.put("articlefirstpara", nullChecker(article.getArticleFirstPara()));
                mContentValues.put("article_id", nullChecker(article.getArticleId()));
                mContentValues.put("article_rate", nullChecker(article.getArticleRate()));
                mContentValues.put("article_title", nullChecker(article.getArticleTitle()));
                mContentValues.put("author_name", nullChecker(article.getAuthorName()));
                mContentValues.put("author_user_id", nullChecker(article.getAuthorUserID()));
                mContentValues.put("category_description", nullChecker(article.getCategoryDescription()));
                mContentValues.put("image_path", nullChecker(articleimage));
                mContentValues.put("img_desc", nullChecker(article.getImgDesc()));
                // The boolean is stored as the text true or false.
                mContentValues.put("locked", nullChecker(article.isLocked() + ""));
                mContentValues.put("volume", nullChecker(article.getVolume()));
                mContentValues.put("magazine_article_url", nullChecker(article.getArticleUrl()));
                mContentValues.put("magazine_author_url", nullChecker(article.getAuthorUrl()));
                mContentValues.put("magazine_video_desc", nullChecker(article.getVideoDesc()));
                mContentValues.put("magazine_video_url", nullChecker(article.getVideoUrl()));
                mContentValues.put("magazine_id", nullChecker(magazineID));
                // New rows start unbookmarked and unread.
                mContentValues.put("magazine_article_bookmark", "No");
                // Issue date and cover image are written as given, without passing through
                // nullChecker.
                mContentValues.put("magazine_month", magazine_IssueDate);
                mContentValues.put("magazine_image", magazine_image);
                mContentValues.put("magazine_download_date", currentDateTimeString);
                mContentValues.put("magazine_article_subcat", nullChecker(article.getSubCategory()));
                mContentValues.put("magazine_article_subcat_id", nullChecker(article.getSubcategoryId()));
                mContentValues.put("magazine_article_stand_first", nullChecker(article.getStandFirst()));
                mContentValues.put("category_id", nullChecker(article.getCategoryId()));
                mContentValues.put("magazine_article_read_status", "no");

                try {
                    mContext.getContentResolver().insert(AIRDatabase.MAG_ARTICLE_URI, mContentValues);
                    // Set per successful insert, so one stored row is enough for the toast.
                    isDownLoad = true;
                } catch (Exception e) {
                    Log.d(TAG, "insertArticleDatabase" + "aaaaaaaaaaaaa " + article.getCategoryDescription() + e);
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                Log.d(TAG, "insertArticleDatabase" + "aaaaaaaaaaaaa " + article.getCategoryDescription() + e);
                e.printStackTrace();
            }
        }
        // Runs after the loop even when every insert failed.
        magazineArchivedStatus(magazineID);

    }

    /**
     * Refreshes stored articles from a new response, matching rows by article_id and category_id.
     * An article with no matching row is not added. Bookmark and read status keep their stored
     * values.
     */
    private void updateArticleDatabase(ArrayList<ArticleResponse> contentResponses) {


        String currentDateTimeString = (new DateTimeUtility()).getDateTime(mDateFormat).toString();
        ContentValues mContentValues = new ContentValues();

        String imagePath_temp = "";
        Helper.getInstance().Log_debug(TAG, "DATA NOT PRESENT");
        Helper.getInstance().Log_debug(TAG, "CUR DATE " + currentDateTimeString);
        magazineArticleList = new ArrayList<>();

        // Throws IndexOutOfBoundsException on an empty response list, exactly as in the insert
        // method.
        magazineArticleList.addAll(contentResponses.get(0).getResponse().getArticles());
        for (ArticlesItem article : magazineArticleList) {

            String articleimage = "";
            imagePath_temp = nullChecker(article.getImagePath());
            try {
                if (!imagePath_temp.equals("")) {
                    URL oldurl = new URL(imagePath_temp);
                    String path = oldurl.getPath();
                    String protocol = oldurl.getProtocol();

                    try {
                        URI uri = new URI(protocol, "www.periodical.example", path, null);
                        articleimage = String.valueOf(uri.toURL());

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                mContentValues.put("articleBody", nullChecker(article.getArticleBody()));
                mContentValues.put("articlefirstpara", nullChecker(article.getArticleFirstPara()));
                mContentValues.put("article_id", nullChecker(article.getArticleId()));
                mContentValues.put("article_rate", nullChecker(article.getArticleRate()));
                mContentValues.put("article_title", nullChecker(article.getArticleTitle()));
                mContentValues.put("author_name", nullChecker(article.getAuthorName()));
                mContentValues.put("author_user_id", nullChecker(article.getAuthorUserID()));
                mContentValues.put("category_description", nullChecker(article.getCategoryDescription()));
                mContentValues.put("image_path", nullChecker(articleimage));
                mContentValues.put("img_desc", nullChecker(article.getImgDesc()));
                mContentValues.put("locked", nullChecker(article.isLocked() + ""));
                mContentValues.put("volume", nullChecker(article.getVolume()));
                mContentValues.put("magazine_article_url", nullChecker(article.getArticleUrl()));
                mContentValues.put("magazine_author_url", nullChecker(article.getAuthorUrl()));
                mContentValues.put("magazine_video_desc", nullChecker(article.getVideoDesc()));
                mContentValues.put("magazine_video_url", nullChecker(article.getVideoUrl()));
                mContentValues.put("magazine_id", nullChecker(magazineID));
                mContentValues.put("magazine_article_bookmark", "No");
                mContentValues.put("magazine_month", magazine_IssueDate);
                mContentValues.put("magazine_image", magazine_image);
                mContentValues.put("magazine_download_date", currentDateTimeString);
                mContentValues.put("magazine_article_subcat", nullChecker(article.getSubCategory()));
                mContentValues.put("magazine_article_subcat_id", nullChecker(article.getSubcategoryId()));
                mContentValues.put("magazine_article_stand_first", nullChecker(article.getStandFirst()));
                mContentValues.put("category_id", nullChecker(article.getCategoryId()));

                try {
                    // Queries the table again for each article. On the only call path rows already
                    // exist, so each article is matched by article_id and category_id; the insert
                    // branch runs only if those rows are gone by then.
                    if (articleAvailabilty(magazineID)) {
                        // Uses the raw ids from the response, not the nullChecker versions written
                        // into the row.
                        String[] selectionArgs = {article.getArticleId(), article.getCategoryId()};
                        // Dropping the key leaves each stored bookmark untouched; it is put back
                        // at the top of the next article's iteration.
                        mContentValues.remove("magazine_article_bookmark");
                        mContext.getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI, mContentValues, "article_id = ?  AND category_id = ? ", selectionArgs);
                    } else {
                        mContext.getContentResolver().insert(AIRDatabase.MAG_ARTICLE_URI, mContentValues);
                    }

                    isDownLoad = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // Also re-evaluates mag_version against the current subscription state.
        magazineArchivedStatus(magazineID);

    }

    /**
     * Returns the value unchanged, or an empty string for null, so wrapped columns are never
     * written as null.
     */
    public String nullChecker(String value) {
        String reString = "";
        if (value != null) {
            try {
                if (value.isEmpty()) {
                    reString = (value);
                } else {
                    reString = value;
                }
            } catch (Exception e) {
                e.printStackTrace();
                reString = "";
            }
        } else {
            reString = "";
        }
        return reString;
    }

    /**
     * used to check whether the selected magazine is archived or not
     *
     * @param mID magazine id
     * @return boolean
     */
    private boolean articleAvailabilty(String mID) {
        boolean articleStatus = false;
        String query = "magazine_id = ?";
        String[] selectionArgs = {mID};
        Cursor cur = null;

        try {
            cur = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI, null, query, selectionArgs, null);

            // Any row for the magazine counts; a failed query or a null cursor yields false.
            if (cur.getCount() > 0) {
                articleStatus = true;
            } else {
                articleStatus = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return articleStatus;
    }

    /**
     * used to update the current magazine status as archived once magazine is archived
     *
     * @param mID magazine id
     */
    private void magazineArchivedStatus(String mID) {

        Cursor c = null;
        ContentValues mContentValues = new ContentValues();
        // Rows of the magazine content table are keyed by id, which here holds the magazine id.
        String query = "id = ?";
        String[] selectionArgs = {mID};

        try {
            c = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.MAGAZINE_CONTENT_URI, null, query, selectionArgs, null);
            mContentValues.put("mag_archive", "yes");
            // mag_version becomes full only for an issue stored as free when a subscriber id
            // exists or the subscription has not expired; every other case writes free.
            if (magazineVersion.equalsIgnoreCase("free") && (accessPreference.getSubscriberId().length() > 0 || !accessPreference.isSubscriptionExpired())) {
                mContentValues.put("mag_version", "full");
            } else if (magazineVersion.equalsIgnoreCase("free") && (accessPreference.getSubscriberId().length() > 0 || accessPreference.isSubscriptionExpired())) {
                mContentValues.put("mag_version", "free");
            }else{
                mContentValues.put("mag_version", "free");

            }
            // Only an existing row is updated; nothing is inserted for an unknown id.
            if (c.getCount() > 0) {
                c.moveToFirst();
                mContext.getContentResolver().update(AIRDatabase.MAGAZINE_CONTENT_URI, mContentValues, "id = ?", selectionArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Helper.getInstance().Log_error(TAG, " E : " + e.toString());
        } finally {
            if (c != null)
                c.close();
        }
    }

    /**
     * Logs at info level; text beyond the first 4000 characters is dropped, not split into further
     * entries.
     */
    public static void longLog(String str) {
        if (str.length() > 4000) {
            Log.i("ConferenceHELLLO", str.substring(0, 4000));
        } else
            Log.i("ConferenceHELLLO", str);
    }

}
