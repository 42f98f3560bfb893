/*
 * Loads the news list for one page in the background and hands it to a listener on the UI thread.
 * For pull-to-refresh and pagination it posts to the archive endpoint and writes each returned
 * article into the content provider. Refresh then re-reads the list from the provider, while
 * pagination parses the response directly. A plain load only reads the provider. Every list is
 * interleaved with an ad row after each ninth article. The per-page load-more counters are static,
 * so they are shared by every task instance in the process.
 */
package com.renmera.air.BackgroudTask;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Model.News.News;
import com.renmera.air.Model.News.NewsResponse;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnNewsReadCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The String parameters are never read, because every input comes through the constructor. The
 * result is the finished row list that onPostExecute passes to the listener.
 */
public class GetNewsTask extends AsyncTask<String, ArrayList<NewsHomeModel>, ArrayList<NewsHomeModel>> {

    /* ArrayList of News Data */
    private ArrayList<NewsHomeModel> mNewsArrya;

    /* Activity or Fragment Context */
    private Context mContext;

    /* News Page Title */
    private String PageTilte;

    /* Category */
    private String PageCategory;

    /* Page Type */
    private String PageType;

    /* Tag */
    private String PageTag;

    /* Page Template Type */
    private String PageTemplate;

    /* To set the page title */
    private String PageHead;

    /**
     * Set in the constructor to "GetNewsTask " plus the page type, so log lines from different
     * pages can be told apart.
     */
    private String TAG;

    /* Load more request count of each page */
    private static int loadMoreAIRPlus = 0;
    /**
     * Working copy that setLoadcount fills from the counter of the current page type. Like the
     * per-page counters, it is static and survives across task instances for the life of the
     * process.
     */
    private static int loadMorenews = 0;
    private static int loadMorePeople = 0;
    private static int loadMoreRisk = 0;
    private static int loadMoreAgents = 0;
    private static int loadMoreMiddle = 0;
    private static int loadMoreAsia = 0;

    private static String currentPagetype = "empty";
    /* Last Aritcle ID page by page to getmore news */
    private String lastArticleID;

    /* Activity or Fragment Callback */
    private OnNewsReadCompleteListener mReadListener;

    /* Helper Class to show dialogs etc */
    private Helper mhHelper = new Helper();

    /* Gson class to Convert Json string to POJO class */
    private Gson mGson = new Gson();

    /* Response String from the WEb Call */
    private String response;

    /* Flag to check whether it is normal calling or pullto refersh calling */
    private boolean isPulltoreferesh = false;

    /* Flag to check whether it is normal calling or Pagination calling */
    private boolean isPaginationEnable = false;

    /* AccessPreference class to set and get data from preference */
    private AccessPreference acessPreference;

    /* Helper Class */
    private Helper mHelper;

    /* Free news flag */
    private String isFree;

    /**
     * Chooses which of the three ad view types the next ad row gets. It is kept across both list
     * builders of this instance and is never reset to its starting value between calls.
     */
    int adIndexPosition = 0;
    /**
     * One-based count of articles already placed in the current list. A value divisible by 9
     * triggers an ad row.
     */
    int pos = 1;
    /**
     * Filled in doInBackground and sent as the "device" request parameter.
     */
    private String device = "";

    /**
     * View-type codes stored on each row. Every article starts as NEWS_TYPE_SMALL, and
     * NEWS_TYPE_MEDIUM is applied only to the first row of a Standard-template page on a phone.
     */
    private int NEWS_TYPE_MEDIUM = 110;
    private int NEWS_TYPE_SMALL = 210;
    private int NEWS_TYPE_AD = 310;
    private int NEWS_TYPE_TOP_AD = 610;
    private int NEWS_TYPE_AD_DATA = 410;
    /**
     * Overwritten with 401, 601 or 501 just before each ad row is built.
     */
    private int TYPE_AD = 0;



    private int DIVIDER_VIEW = 801;

    /***************************************************************************************************
     * Get News Task Construct
     ****************************************************************************************************/
    public GetNewsTask(Context context, OnNewsReadCompleteListener readCompleteListener, String PageHead) {
    }

    /**
     * The loading dialog is shown only for a plain provider read, when neither refresh nor
     * pagination is set. It is hidden again in onPostExecute.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!isPulltoreferesh && !isPaginationEnable) {
            mhHelper.showLoadingDialog(mContext);
        }
    }

    @Override
    protected ArrayList<NewsHomeModel> doInBackground(String... params) {


        // A fresh list is made here, so a failure anywhere below returns whatever was assigned so
        // far instead of null.
        mNewsArrya = new ArrayList<>();
        // The page heading is stamped onto every row as its page title.
        PageTilte = PageHead;
        // Cleared on every run and only written to the debug log afterwards.
        PageCategory = "";
        try {
            /* For pullto refersh and Load More case, we can call the web call, other wise we can check in our database is there any updates to show */
            APPConstats apiName = new APPConstats(mContext);
            // Refresh and pagination both post to this same endpoint and differ only in the
            // article_id they send.
            String url = apiName.getAIR_STAGING_URL() + "GetArchiveNews2020";
            HashMap<String, String> requestParams = new HashMap<String, String>();

            // Tablets send an empty device value and phones send "mobile".
            if (Helper.isTablet(mContext)) {
                device = "";
            } else {
                device = "mobile";
            }
            // Refresh sends an empty article_id, so the list is requested from the start and not
            // from a known article.
            if (isPulltoreferesh) {
                acessPreference.getGCMResgistraionID();
                requestParams.put(apiName.getRegion_id(), apiName.getREGION_ID());
                requestParams.put(apiName.getDevice_id(), mHelper.getDeviceID(mContext));
                requestParams.put("article_id", "");
                // Tag pages send tabHeader as the "tag" parameter. All other pages send the page
                // type as "category". The provider rows, however, are tagged and filtered with
                // PageHead.
                if (!"tag".equals(PageType)) {
                    requestParams.put("category", PageType);
                } else {
                    requestParams.put("tag", tabHeader);
                }
                requestParams.put("device", device);
                long startTime = System.currentTimeMillis();
                // Blocks this worker thread until the body comes back as a string, then times the
                // round trip for the log.
                response = new WebRequest(mContext).getResponsedata(requestParams, url);
                long elapsedTime = System.currentTimeMillis() - startTime;
                System.out.println("Total elapsed http request/response time in milliseconds: " + elapsedTime);
                Log.d("response1", response);
                // Saves the articles first, so that the read below returns them joined with their
                // read status.
                setNewsData(response, isPaginationEnable);
                mNewsArrya = getNewsData();
            }

            /* Called for Load More Process */
            if (isPaginationEnable) {
                // Copies the page's counter before incrementing it, so the log shows the value
                // from before this request. For example, the first AIRPlus load-more logs 0 and
                // leaves loadMoreAIRPlus at 1. Page types outside the six cases leave every
                // counter unchanged.
                setLoadcount();
                Log.d("loadMorenews", Integer.toString(loadMorenews));
                addLoadcount();
                Log.d("LoadmoreNews", String.valueOf(loadMorenews));
                acessPreference.getGCMResgistraionID();
                requestParams.put(apiName.getRegion_id(), apiName.getREGION_ID());
                requestParams.put(apiName.getDevice_id(), mHelper.getDeviceID(mContext));
                // The last article the caller already has marks where the next page begins.
                requestParams.put("article_id", lastArticleID);
                if (!"tag".equals(PageType)) {
                    requestParams.put("category", PageType);
                } else {
                    requestParams.put("tag", tabHeader);
                }
                requestParams.put("device", device);
                long startTime = System.currentTimeMillis();
                response = new WebRequest(mContext).getResponsedata(requestParams, url);
                long elapsedTime = System.currentTimeMillis() - startTime;
                System.out.println("Total elapsed http request/response time in milliseconds: " + elapsedTime);
                // These rows are stored with items_to_delete set to "yes", which separates them
                // from rows saved by a refresh.
                setNewsData(response, isPaginationEnable);
                // Returns only the newly fetched page, parsed from the response and not from the
                // provider. Its ad positions are therefore counted from this page's first article.
                mNewsArrya = getNewsData(response);
            } else {
                Log.d("GetNewtaskelse", PageHead + "|" + PageType);
                // The plain path shows whatever the provider already holds for this page.
                mNewsArrya = getNewsData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mNewsArrya;
    }

    /**
     * The listener gets "loadeMore" for pagination, so it can append rows, and an empty string for
     * every other load.
     */
    @Override
    protected void onPostExecute(ArrayList<NewsHomeModel> formattedData) {
        super.onPostExecute(formattedData);

        /* Send the News Data to the callback */
        if (isPaginationEnable) {
            /* Send Received News Data's with the Load More flag to differ from PullToRefresh callback */
            mReadListener.onnewsReadCompleteListener("loadeMore", formattedData);
        } else {
            Log.d(TAG, PageHead);
            Log.d(TAG, PageType);
            mReadListener.onnewsReadCompleteListener("", formattedData);
        }
        mhHelper.hideaLoadingDialog();

    }

    /***************************************************************************************************
     * Parse the Response String, if it is returned from the server
     ****************************************************************************************************/
    private ArrayList<NewsHomeModel> getNewsData(String response) {
        // Parsing is not guarded here. A malformed body or a missing "response" object throws out
        // to the catch in doInBackground, and the empty list from the start of that method is
        // returned.
        ArrayList<NewsHomeModel> array = new ArrayList<>();
        if (response != null) {
            NewsResponse newsData = mGson.fromJson(response, NewsResponse.class);
            List<News> data = new ArrayList<>();
            // Articles are used only when the status is "success", compared without regard to
            // case. Any other status yields an empty list.
            if (newsData.getResponse().getStatus().equalsIgnoreCase("success")) {
                data = newsData.getResponse().getNews();
                if (data != null && data.size() > 0) {
                    for (News news : data) {
                        // A missing image path is stored as an empty string, and present paths go
                        // through nullChecker unchanged. Rows from the network are always marked
                        // unread.
                        if (news.getImagePath() == null) {
                            Log.d("dataTitle", news.getArticleId().toString() + " : " + news.getArticleHeadlineData());
                            array.add(new NewsHomeModel(news.getArticleHeadlineData(), news.getArticlMainBody(), "", news.getArticleId().toString(), NEWS_TYPE_SMALL, 1, false, "12", PageTilte, news.getNewsCategory(), news.getArticleDateFormatted(), 1L, news.getNewsArticleUrl(), news.getIssueNumber().toString(), news.getVideoUrl(), news.getVideoDesc(), news.getImgDesc(), news.getAuthorName(), news.getAuthorUrl(), news.getIsFree(), news.getNewsSubCategory()));

                        } else {
                            Log.d("dataTitle1", news.getArticleId().toString() + " : " + news.getArticleHeadlineData());
                            array.add(new NewsHomeModel(news.getArticleHeadlineData(), news.getArticlMainBody(), nullChecker(news.getImagePath()), news.getArticleId().toString(), NEWS_TYPE_SMALL, 1, false, "12", PageTilte, news.getNewsCategory(), news.getArticleDateFormatted(), 1L, news.getNewsArticleUrl(), news.getIssueNumber().toString(), news.getVideoUrl(), news.getVideoDesc(), news.getImgDesc(), news.getAuthorName(), news.getAuthorUrl(), news.getIsFree(), news.getNewsSubCategory()));

                        }
                    }
                }
            }
        }

        // The ad interleaving below is the same as in the provider reader.
        try {
            if (array.size() > 0) {
                mHelper.Log_debug("DB", "PageCategory : " + PageCategory);

                pos = 1;
                ArrayList<NewsHomeModel> finalArray = new ArrayList<>();

                /* Add an ad item after every ninth news, rotating the ad types */
                for (NewsHomeModel news : array) {


                    // indexOf returns the first element equal to news, so for any found element i
                    // always lies within the list.
                    int i = array.indexOf(news);
                    if (i < array.size()) {

                        finalArray.add(array.get(i));

                        // pos is advanced in both branches, so it counts only articles. With 20
                        // articles, ads follow articles 9 and 18, which gives 22 rows.
                        if (pos % 9 == 0) {
                            pos++;
                            // Ad types rotate 501, 401, 601, 501, and so on. At 0 the code sets
                            // 501, resets to 0 and then increments to 1. The value 1 gives 401, 2
                            // gives 601, and 3 wraps back to 501.
                            if (adIndexPosition % 3 == 1) {
                                TYPE_AD = 401;
                            } else if (adIndexPosition % 3 == 2) {
                                TYPE_AD = 601;
                            } else if ((adIndexPosition % 3 == 0)) {
                                TYPE_AD = 501;
                                adIndexPosition = 0;
                            }

                            adIndexPosition++;

                            // The ad row copies every field of the article it follows, changing
                            // only the view type and the read flag.
                            finalArray.add(new NewsHomeModel(array.get(i).getNewsTitile(), array.get(i).getNewsDetail(), array.get(i).getNewsImage(), array.get(i).getNewsID(), TYPE_AD, 1, false, "12", PageTilte, array.get(i).getHeaderType(), array.get(i).getHeaderdateString(), 1L, array.get(i).getNewsUrl(), array.get(i).getIssueNumber(), array.get(i).getVideo_url(), array.get(i).getVideo_descritpin(), array.get(i).getImage_descritpin(), array.get(i).getAuther_name(), array.get(i).getAuther_url(), array.get(i).getIsFree(), array.get(i).getNewsSubCategory()));

                        } else {
                            pos++;
                        }
                    }

                }

                // The interleaved rows replace the plain list inside the same object that is
                // returned.
                array.clear();
                array.addAll(finalArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    /***************************************************************************************************
     * Read Data from the  Database and populate to the POJO class
     ****************************************************************************************************/
    private ArrayList<NewsHomeModel> getNewsData() {

        ArrayList<NewsHomeModel> array = new ArrayList<>();
        /* Content Resolver Constructs */
        String[] selectionAgrs;
        String selection;
        Cursor result = null;
        try {

            Log.d("getNewsTaskTag", PageHead);
            Log.d("getNewsTaskTag", PageType);
            // Tag pages match article_tag against PageHead. Other pages match article_type against
            // the page type.
            if (PageType.equalsIgnoreCase("tag")) {
                selection = "article_tag = ?";
                selectionAgrs = new String[]{PageHead};
            } else {
                selection = "article_type = ?";
                selectionAgrs = new String[]{PageType};
            }
            // This URI returns the articles joined with their read status, which supplies the
            // "status" column read below.
            result = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_JOIN_READ_STATUS_URI, null, selection, selectionAgrs, null);
            Log.d("getNewsTaskTag", Integer.toString(result.getCount()));
            if (null != result && result.getCount() > 0) {

                /* Move Cursor to first Index */
                result.moveToFirst();
                do {
                    // The read flag comes from the joined "status" column, so articles already
                    // opened show as read.
                    array.add(new NewsHomeModel(result.getString(result.getColumnIndex("title")), result.getString(result.getColumnIndex("article")), result.getString(result.getColumnIndex("article_image")), result.getString(result.getColumnIndex("id")),
                             NEWS_TYPE_SMALL, 1,
                            checkReadStatus(result.getString(result.getColumnIndex("status"))), "12", PageTilte, result.getString(result.getColumnIndex("article_type")), result.getString(result.getColumnIndex("news_date")), 1L, result.getString(result.getColumnIndex("article_url")), result.getString(result.getColumnIndex("article_issue_number")), result.getString(result.getColumnIndex("article_video_url")), result.getString(result.getColumnIndex("article_video_dec")), result.getString(result.getColumnIndex("article_image_dec")), result.getString(result.getColumnIndex("article_auther")), result.getString(result.getColumnIndex("article_auther_url")), result.getString(result.getColumnIndex("article_isfree")), result.getString(result.getColumnIndex("article_news_subcategory"))));

                } while (result.moveToNext());
                result.close();

            }
            // The inner catch keeps an interleaving or template failure from discarding the rows
            // already read.
            try {
                if (array.size() > 0) {
                    mHelper.Log_debug("DB", "PageCategory : " + PageCategory);

                    pos = 1;
                    ArrayList<NewsHomeModel> finalArray = new ArrayList<>();

                    /* Add an ad item after every ninth news, rotating the ad types */
                    for (NewsHomeModel news : array) {


                        int i = array.indexOf(news);
                        if (i < array.size()) {

                            finalArray.add(array.get(i));

                            if (pos % 9 == 0) {
                                pos++;
                                if (adIndexPosition % 3 == 1) {
                                    TYPE_AD = 401;
                                } else if (adIndexPosition % 3 == 2) {
                                    TYPE_AD = 601;
                                } else if ((adIndexPosition % 3 == 0)) {
                                    TYPE_AD = 501;
                                    adIndexPosition = 0;
                                }

                                adIndexPosition++;
                                finalArray.add(new NewsHomeModel(array.get(i).getNewsTitile(), array.get(i).getNewsDetail(), array.get(i).getNewsImage(), array.get(i).getNewsID(), TYPE_AD, 1, false, "12", PageTilte, array.get(i).getHeaderType(), array.get(i).getHeaderdateString(), 1L, array.get(i).getNewsUrl(), array.get(i).getIssueNumber(), array.get(i).getVideo_url(), array.get(i).getVideo_descritpin(), array.get(i).getImage_descritpin(), array.get(i).getAuther_name(), array.get(i).getAuther_url(), array.get(i).getIsFree(), array.get(i).getNewsSubCategory()));

                            } else {
                                pos++;
                            }
                        }

                    }

                    array.clear();
                    array.addAll(finalArray);

                    // The first row is always an article, because ads only follow the ninth
                    // article. On phones with the Standard template that article is shown in the
                    // medium layout. A null PageTemplate throws here after the interleaving has
                    // already been applied.
                    if (PageTemplate.equalsIgnoreCase("Standard") && !Helper.isTablet(mContext)) {
                        array.get(0).setViewType(NEWS_TYPE_MEDIUM);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            result.close();
        }
        return array;
    }

    /**
     * Selects which per-page load-more counter feeds loadMorenews. The "eDaily" page type uses
     * loadMoreAsia.
     */
    public void setLoadcount() {
        switch (PageType) {
            case "AIRPlus":
                loadMorenews = loadMoreAIRPlus;
                break;
            case "iMove":
                loadMorenews = loadMorePeople;
                break;
            case "ARM":
                loadMorenews = loadMoreRisk;
                break;
            case "Agent":
                loadMorenews = loadMoreAgents;
                break;
            case "MiddleEast":
                loadMorenews = loadMoreMiddle;
                break;
            case "eDaily":
                loadMorenews = loadMoreAsia;
                break;
        }
    }

    /**
     * Advances only the current page's counter. Unknown page types fall through every case and
     * change nothing.
     */
    public void addLoadcount() {
        switch (PageType) {
            case "AIRPlus":
                loadMoreAIRPlus = loadMoreAIRPlus + 1;
                break;
            case "iMove":
                loadMorePeople = loadMorePeople + 1;
                break;
            case "ARM":
                loadMoreRisk = loadMoreRisk + 1;
                break;
            case "Agent":
                loadMoreAgents = loadMoreAgents + 1;
                break;
            case "MiddleEast":
                loadMoreMiddle = loadMoreMiddle + 1;
                break;
            case "eDaily":
                loadMoreAsia = loadMoreAsia + 1;
                break;
        }
    }

    /**
     * Null becomes an empty string, and any other value is returned as it is, including an empty
     * string. This keeps every value written to the provider non-null.
     */
    public String nullChecker(String string) {

        String value;
        if (string != null) {
            try {
                if (string.isEmpty()) {
                    value = "";
                } else {
                    value = string;
                }

            } catch (Exception e) {
                e.printStackTrace();
                value = "";
            }
        } else {
            value = "";
        }

        return value;
    }

    /***************************************************************************************************
     * Check whether the news are readed or not
     ****************************************************************************************************/
    private boolean checkReadStatus(String status) {
        // True only for "yes" in any letter case. Null and every other value count as unread.
        boolean icheckStatus = false;
        if (status != null) {
            if (status.equalsIgnoreCase("yes")) {
                icheckStatus = true;
            } else {
                icheckStatus = false;
            }
        } else {
            icheckStatus = false;
        }

        return icheckStatus;
    }

    private String issue_number;
    /**
     * Sent as the "tag" request parameter for tag pages.
     */
    private String tabHeader;

    /***************************************************************************************************
     * Get News Asynctaks Construct
     ****************************************************************************************************/
    public GetNewsTask(Context context, OnNewsReadCompleteListener readCompleteListener, String tabHeader, String PageHead, String PageType, String PageTemplate, String issue_number, boolean isPulltoreferesh, boolean isPaginationEnable, String isFree, String lastArticleID) {
        this.mContext = context;
        this.mReadListener = readCompleteListener;
        this.tabHeader = tabHeader;
        this.PageHead = PageHead;
        this.PageType = PageType;
        this.PageTemplate = PageTemplate;
        this.issue_number = issue_number;
        this.isPulltoreferesh = isPulltoreferesh;
        this.lastArticleID = lastArticleID;
        this.isPaginationEnable = isPaginationEnable;
        this.acessPreference = new AccessPreference(mContext);
        this.mHelper = new Helper(mContext);
        this.isFree = isFree;
        this.TAG = "GetNewsTask " + PageType;
    }

    /***************************************************************************************************
     * Parse the Response String, if it is returned from the server, and save the news into the database
     ****************************************************************************************************/
    private void setNewsData(String response, boolean isPaginationEnable) {

        /* Values of each news to save */
        ContentValues privateDB = new ContentValues();

        /* To check the News Resouces */
        Cursor result = null;

        // A null response writes nothing.
        if (response != null) {
            try {
                NewsResponse newsData = mGson.fromJson(response, NewsResponse.class);
                List<News> data = new ArrayList<>();
                if (newsData.getResponse().getStatus().equalsIgnoreCase("success")) {
                    data = newsData.getResponse().getNews();
                    if (data != null && data.size() > 0) {
                        for (News news : data) {


                            Log.d("Inserting to DB", nullChecker(news.getNewsCategory()));
                            String[] selectionAgrs = new String[]{news.getArticleId() + ""};
                            // The cursor from the previous article is closed before the existence
                            // check for the next id.
                            if (result != null)
                                result.close();
                            result = mContext.getApplicationContext().getContentResolver().query(AIRDatabase.ARTICLE_CONTENT_URI, null, "id = ?", selectionAgrs, null);

                            String imageURl = nullChecker(news.getImagePath());

                            privateDB.put("id", nullChecker(news.getArticleId() + ""));
                            privateDB.put("title", nullChecker(news.getArticleHeadlineData()));
                            privateDB.put("showheader", nullChecker(news.getVolume()));
                            privateDB.put("article", nullChecker(news.getArticlMainBody()));

                            privateDB.put("article_image", imageURl);

                            privateDB.put("news_date", nullChecker(news.getArticleDateFormatted()));
                            privateDB.put("article_url", nullChecker(news.getNewsArticleUrl()));
                            privateDB.put("article_video_url", nullChecker(news.getVideoUrl()));
                            privateDB.put("article_video_dec", nullChecker(news.getVideoDesc()));
                            privateDB.put("article_image_dec", nullChecker(news.getImgDesc()));
                            privateDB.put("article_type", nullChecker(news.getNewsCategory()));
                            // A null issue number throws here. The catch below then stops the
                            // loop, and articles already written stay in the provider.
                            privateDB.put("article_issue_number", nullChecker(news.getIssueNumber().toString()));
                            privateDB.put("article_auther", nullChecker(news.getAuthorName()));
                            privateDB.put("article_auther_url", nullChecker(news.getAuthorUrl()));
                            privateDB.put("article_isfree", nullChecker(news.getIsFree()));
                            privateDB.put("article_news_subcategory", nullChecker(news.getNewsSubCategory()));
                            if ("tag".equals(PageType)) {
                                privateDB.put("article_tag", PageHead);
                            }


                            // Rows saved by pagination are marked "yes" and rows saved by a
                            // refresh are marked "no" in items_to_delete.
                            if (isPaginationEnable) {
                                privateDB.put("items_to_delete", "yes");
                            } else {
                                privateDB.put("items_to_delete", "no");
                            }

                            // For an id already present, tag pages insert a further row carrying
                            // their tag, while other pages update the existing row by id. An id
                            // not yet present is always inserted.
                            if (result.getCount() > 0) {
                                if (PageType.equalsIgnoreCase("tag")) {
                                    mContext.getContentResolver().insert(AIRDatabase.ARTICLE_CONTENT_URI, privateDB);
                                } else {
                                    mContext.getContentResolver().update(AIRDatabase.ARTICLE_CONTENT_URI, privateDB, "id = ?", selectionAgrs);
                                }
                            } else {
                                mContext.getContentResolver().insert(AIRDatabase.ARTICLE_CONTENT_URI, privateDB);
                            }


                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor from the last article checked, including when the loop stopped
                // on an exception.
                if (result != null)
                    result.close();
            }
        }
    }

    /**
     * Logs a long string in consecutive pieces of at most 4000 characters each. For example, 9000
     * characters go out as 4000, 4000 and 1000. A null string throws.
     */
    public static void longLog(String str) {

        final int maxLogLength = 4000;
        if (str.length() > maxLogLength) {
            Log.d("helloworld", str.substring(0, maxLogLength));
            // Each recursive call handles the rest of the string, so the recursion depth grows
            // with its length divided by 4000.
            longLog(str.substring(maxLogLength));
        } else {
            Log.d("helloworld", str);
        }
    }


}
