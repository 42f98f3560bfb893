/*
 * Submits one rating of a program speaker for the current subscriber and reports the result to a
 * ProgramSpekerDetailsActivity callback. doInBackground posts the region, the device ID, the
 * program and speaker IDs, the subscriber ID, the rating factor and the rating value, cut to a
 * whole number, to the RateProgramSpeaker endpoint, and logs each value. onPostExecute parses the
 * reply as GetProgramSpeakerRating. A "success" status calls onRateSuccess with the server's
 * message, and every other outcome calls onRateFailed with a fixed retry text.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.renmera.air.Activities.ProgramSpekerDetailsActivity;
import com.renmera.air.Model.Events.GetProgramSpeakerRating;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;

import java.util.HashMap;

public class RateSpeakerRatingTask extends AsyncTask<String, Void, String> {

    private final String TAG = RateSpeakerRatingTask.class.getSimpleName();

    private Context mContext;
    private ProgramSpekerDetailsActivity.OnRateComplete onRateComplete;
    private String mSpeakerId;
    private String ratingFactor;
    /**
     * Held as text and converted only in doInBackground, so it must be a number that
     * Float.parseFloat accepts.
     */
    private String ratingValue;
    private String programId;
    private AccessPreference mAccessPreference;
    private Gson gson;

    public RateSpeakerRatingTask(Context mContext, ProgramSpekerDetailsActivity.OnRateComplete onRateComplete, String mSpeakerId,
                                 String programId, String ratingFactor, String ratingValue) {

        this.mContext = mContext;
        this.onRateComplete = onRateComplete;
        this.mSpeakerId = mSpeakerId;
        this.programId = programId;
        this.ratingFactor = ratingFactor;
        this.ratingValue = ratingValue;
        mAccessPreference = new AccessPreference(mContext);
        gson = new Gson();

    }

    @Override
    protected String doInBackground(String... params) {

        APPConstats mAppConstats = new APPConstats(mContext);
        String mURL = mAppConstats.getAIR_STAGING_URL()+"RateProgramSpeaker";
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put(mAppConstats.getRegion_id(), mAppConstats.getREGION_ID());
        mHashMap.put(mAppConstats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));
        mHashMap.put("program_id", programId);
        mHashMap.put("progSpeaker_id", mSpeakerId);
        mHashMap.put("subscriber_id", mAccessPreference.getSubscriberId());
        mHashMap.put("ratingFactor" , ratingFactor);
        // The value is parsed as a float and cut toward zero: "3.5" becomes 3.5f, then 3, then
        // "3", and "4" stays "4". A null or non-numeric value throws here, outside any try.
        mHashMap.put("ratingValue", String.valueOf((int)Float.parseFloat(ratingValue)));
        Log.d("region_id",mAppConstats.getRegion_id());
        Log.d("device_id",Helper.getInstance().getDeviceID(mContext));

        Log.d("program_id", programId);
        Log.d("progSpeaker_id", mSpeakerId);
        Log.d("subscriber_id", mAccessPreference.getSubscriberId());
        Log.d("ratingFactor" , ratingFactor);
        Log.d("ratingValue", String.valueOf((int)Float.parseFloat(ratingValue)));

        WebRequest mWebrequest = new WebRequest(mContext);
        return mWebrequest.getResponsedata(mHashMap, mURL);
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);

        // The raw reply is logged before any checks, so a failed rating can still be traced in the
        // debug log.
        Helper.getInstance().Log_debug(TAG, response);

        try{
            // A null response throws at trim and is reported as a failure, as are a blank
            // response and a response missing its body.
            if(response.trim().length()>0) {

                GetProgramSpeakerRating getProgramSpeakerRating = gson.fromJson(response, GetProgramSpeakerRating.class);
                if(getProgramSpeakerRating.getResponse()!=null) {
                    // This is an exact, case-sensitive match, so "Success" goes to onRateFailed. A
                    // null status throws and is reported through the catch with a null object.
                    if(getProgramSpeakerRating.getResponse().getStatus().equals("success")) {
                        onRateComplete.onRateSuccess(getProgramSpeakerRating.getResponse().getMessage(), getProgramSpeakerRating);
                    }
                    else{
                        // The parsed object is passed on with the generic text, and the server's
                        // own message is not used on failure.
                        onRateComplete.onRateFailed("Please try again later",getProgramSpeakerRating);
                    }
                }
                else {
                    onRateComplete.onRateFailed("Please try again later",getProgramSpeakerRating);
                }
            }
            else {
                // A blank reply has nothing to parse, so the callback gets null in place of a
                // parsed object.
                onRateComplete.onRateFailed("Please try again later",null);
            }
        }
        catch (Exception e){
            e.printStackTrace();
            // Malformed JSON, a null reply, or an exception thrown by onRateSuccess all end here
            // with a null object.
            onRateComplete.onRateFailed("Please try again later",null);
        }



    }

}
