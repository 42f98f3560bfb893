/*
 * Fetches one news article by id from the server on a background thread and hands it to the
 * calling screen as a list of NewsHomeModel. A loading dialog is shown before the request and
 * hidden after it. The request posts region id, device id and articleId to the news URL, and the
 * answer is logged, parsed with Gson and mapped item by item. The listener, taken from the
 * context, is called only when at least one item was mapped.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renmera.air.Model.News.News;
import com.renmera.air.Model.News.NewsResponse;
import com.renmera.air.Model.NewsHomeModel;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.R;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnNewsReadCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleNewsTask extends AsyncTask<String,ArrayList<NewsHomeModel>,ArrayList<NewsHomeModel>> {
    private Context mContext;
    private String TAG="SingleNewsTask";
    private String response,atricle_id;
    private Gson mGson = new Gson();
    private ArrayList<NewsHomeModel> mNewsArrya;
    private OnNewsReadCompleteListener mReadListener;

    public SingleNewsTask(Context applicationContext, String atricle_id) {
        this.mContext=applicationContext;
        this.atricle_id=atricle_id;
        // The context must implement OnNewsReadCompleteListener; the cast runs here, so a context
        // that does not fails when the task is built.
        mReadListener=((OnNewsReadCompleteListener)mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread; it is hidden in onPostExecute whatever came back.
        Helper.getInstance().showLoadingDialog(mContext);
    }

    @Override
    protected ArrayList<NewsHomeModel> doInBackground(String... download_URL) {
        mNewsArrya=new ArrayList<>();
        APPConstats constats=new APPConstats(mContext);
        // The endpoint is the configured base URL followed by the news path string resource.
        String mUrl = constats.getAirUrl() + mContext.getResources().getString(R.string.news_url);

        HashMap<String, String> mParams = new HashMap<>();
        // Both the parameter names and their values come from APPConstats.
        mParams.put(constats.getRegion_id(), constats.getREGION_ID());
        mParams.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        mParams.put("articleId" , atricle_id);

        response=new WebRequest(mContext).getResponsedata(mParams,mUrl);
        Helper.getInstance().Log_debug(TAG," response : "+response);

        if (response!=null) {
            logLargeString(response);
        }

        // A null or unparseable response yields an empty list rather than null, so newsHomeModels
        // in onPostExecute is never null.
        mNewsArrya=getNewsData(response);

        return mNewsArrya;
    }

    @Override
    protected void onPostExecute(ArrayList<NewsHomeModel> newsHomeModels) {
        super.onPostExecute(newsHomeModels);
        Helper.getInstance().hideaLoadingDialog();
        // An empty list ends the task silently: the dialog is hidden, but the listener is not
        // called.
        if (newsHomeModels.size()>0){
            mReadListener.onnewsReadCompleteListener("single_news",newsHomeModels);
        }
    }

    private ArrayList<NewsHomeModel> getNewsData(String response) {
        ArrayList<NewsHomeModel> model=new ArrayList<>();


        if (response!=null){
            NewsResponse newsResponse = null;
            try {
                // A JsonParseException is logged and leaves newsResponse null, which the status
                // check below treats as a failure.
                newsResponse =mGson.fromJson(response,NewsResponse.class);
            } catch (JsonParseException e) {
                Log.e(TAG, "unable to parse response", e);
            }
            List<News> mSingleNewsArray=new ArrayList<>();

            // The literal comes first in equalsIgnoreCase, so a null status fails the check
            // instead of throwing.
            if (newsResponse!=null && newsResponse.getResponse()!=null
                    && "success".equalsIgnoreCase(newsResponse.getResponse().getStatus())){

                mSingleNewsArray=newsResponse.getResponse().getNews();
                if (mSingleNewsArray!=null && mSingleNewsArray.size()>0){

                    for (News news : mSingleNewsArray ) {

                        Log.d("singledataTitle", news.getArticleHeadlineData());
                        // Every item gets the same fixed arguments; only the values taken from the
                        // News getters differ between items.
                        model.add(new NewsHomeModel(news.getArticleHeadlineData(),
                                news.getArticlMainBody(),
                                news.getImagePath(),
                                news.getArticleId().toString(),
                                0,
                                1,
                                false,
                                "12",
                                "",
                                "",
                                news.getArticleDateFormatted(),
                                1L,
                                news.getNewsArticleUrl(),
                                news.getIssueNumber().toString(),news.getVideoUrl(),news.getImgDesc(),news.getVideoDesc(),news.getAuthorName(),news.getAuthorUrl(),news.getIsFree(),news.getNewsSubCategory()));



                    }
                }
            }
        }


        return model;
    }


    // Logcat truncates long lines, so the text is logged in chunks
    public void logLargeString(String str) {
        // Example: a 7000-character string is logged as 3000, then 3000, then 1000 characters,
        // with one recursive call per chunk.
        if(str.length() > 3000) {
            Log.i(TAG, str.substring(0, 3000));
            logLargeString(str.substring(3000));
        } else {
            Log.i(TAG, str);
        }
    }
}
