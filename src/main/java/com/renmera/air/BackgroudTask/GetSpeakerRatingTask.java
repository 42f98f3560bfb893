/*
 * Fetches the rating data for one speaker in one program and reports it to a
 * ProgramSpekerDetailsActivity.OnFetchComplete callback. doInBackground posts the region, device,
 * program, speaker and subscriber IDs to GetProgramSpeakerRatingByID on the staging base URL and
 * returns the raw text. onPostExecute parses that text into GetProgramSpeakerRating on the UI
 * thread and calls either the success or the failure callback.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.renmera.air.Activities.ProgramSpekerDetailsActivity;
import com.renmera.air.Model.Events.GetProgramSpeakerRating;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class GetSpeakerRatingTask extends AsyncTask<String,Void,String> {

    private final String TAG = GetSpeakerRatingTask.class.getSimpleName();
    private Context mContext;
    private  ProgramSpekerDetailsActivity.OnFetchComplete onFetchComplete;
    private String mSpeakerId;
    private String programId;
    private AccessPreference mAccessPreference;
    private Gson gson;


    public GetSpeakerRatingTask(Context context, ProgramSpekerDetailsActivity.OnFetchComplete onFetchComplete, String speakerId, String programId) {
        mContext = context;
        this.onFetchComplete = onFetchComplete;
        this.mSpeakerId = speakerId;
        this.programId = programId;
        mAccessPreference = new AccessPreference(context);
        gson = new Gson();
    }

    @Override
    protected String doInBackground(String... strings) {
        APPConstats mConstats = new APPConstats(mContext);
        // The endpoint name is appended to the staging base URL as a literal rather than read from
        // a string resource.
        String url = mConstats.getAIR_STAGING_URL()+"GetProgramSpeakerRatingByID";

        HashMap<String, String> postParams = new HashMap<>();
        postParams.put(mConstats.getRegion_id(), mConstats.getREGION_ID());
        postParams.put(mConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        postParams.put("program_id", programId);
        postParams.put("progSpeaker_id", mSpeakerId);
        // The subscriber ID is read from preferences when the task runs, so the result reflects
        // whoever is logged in at that moment.
        postParams.put("subscriber_id", mAccessPreference.getSubscriberId());
        Helper.getInstance().Log_debug(TAG, "subscriber_Name : "+mAccessPreference.getUserName()+ "/ subscriber_email : "+ mAccessPreference.getUserEmail()+" / subscriber_id " + mAccessPreference.getSubscriberId());

        WebRequest webRequest = new WebRequest(mContext);

        return  webRequest.getResponsedata(postParams, url);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Helper.getInstance().Log_debug(TAG, s);
        try {
            // Exactly one callback fires per run. Success needs a parsed object with a non-null
            // response. Blank text, a null response object, or any exception all give the same
            // failure message; a null s also ends there, because trim throws.
            if(s.trim().length() > 0 ) {

               GetProgramSpeakerRating mProgramSpeakerRatings = gson.fromJson(s, GetProgramSpeakerRating.class);

                if(mProgramSpeakerRatings.getResponse()!= null){
                    onFetchComplete.onEventFetchSuccess("Success", mProgramSpeakerRatings);
                }else{
                    onFetchComplete.onEventFetchFailed("Please try again later");
                }
            }else {
                onFetchComplete.onEventFetchFailed("Please try again later");
            }
        }catch (Exception e) {
               e.printStackTrace();
            onFetchComplete.onEventFetchFailed("Please try again later");
        }
    }
}
