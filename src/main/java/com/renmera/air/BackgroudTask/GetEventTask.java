/*
 * Loads the conference list in the background and hands it, sorted, to a listener on the UI
 * thread. When the device is online it posts the region and device ids to the conference endpoint;
 * when offline it falls back to the last response saved in preferences. Either response goes
 * through getEventData, which parses it with Gson and flattens every detail of every event into a
 * single OtherEventModel list that doInBackground then sorts with ComparatorEvents. onPostExecute
 * passes the result to the listener with an empty string as the first argument.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renmera.air.Model.Events.Event;
import com.renmera.air.Model.Events.EventDetail;
import com.renmera.air.Model.Events.EventsResponse;
import com.renmera.air.Model.OtherEventModel;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.ComparatorEvents;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnEventReadCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GetEventTask extends AsyncTask<String, ArrayList<OtherEventModel>, ArrayList<OtherEventModel>> {

    private Context mContext = null;
    private AccessPreference acessPreference;

    private Gson mGson = new Gson();
    private ArrayList<OtherEventModel> mEventArray;
    private String response;

    private final String TAG = GetEventTask.class.getSimpleName();

    private OnEventReadCompleteListener mReadListener;

    public GetEventTask(Context context, OnEventReadCompleteListener listener) {
        mContext = context;
        mReadListener = listener;
        acessPreference = new AccessPreference(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    protected ArrayList<OtherEventModel> doInBackground(String... params) {
        // Starts empty so that a null or empty response still returns a non-null, empty list to
        // the listener.
        mEventArray = new ArrayList<>();
        if (Helper.isConnected(mContext)) {
            APPConstats constats = new APPConstats(mContext);
            String url = constats.getAIR_STAGING_URL() + "GetConferencesApp";
            HashMap<String, String> keyValues = new HashMap<>();

            // Parameter names come from APPConstats getters, so the keys sent are whatever those
            // return.
            keyValues.put(constats.getRegion_id(), constats.getREGION_ID());
            keyValues.put(constats.getDevice_id(), Helper.getInstance().getDeviceID(mContext));

            // The network response is logged twice: once through the helper's debug log and once
            // in 4000-character chunks by longLog.
            response = new WebRequest(mContext).getResponsedata(keyValues, url);
            Helper.getInstance().Log_debug(TAG, "conference response : " + response);
            longLog(response);
        } else {
            //From Shared Preference
            response = acessPreference.getEventResponse();
        }

        // Fresh and cached responses share the same parse and sort; a null or zero-length response
        // skips both.
        if (response != null && response.length() > 0) {
            mEventArray = getEventData(response);
            Collections.sort(mEventArray, new ComparatorEvents());
        }
        return mEventArray;
    }


    @Override
    protected void onPostExecute(ArrayList<OtherEventModel> otherEventModels) {
        super.onPostExecute(otherEventModels);
        try {
            // Exceptions thrown by the listener are caught and printed so they do not escape the
            // UI-thread callback.
            mReadListener.onEventReadComplete("", otherEventModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when the JSON fails to parse, the response wrapper is missing, or the
     * status is anything other than "success" (case-insensitive). The preference cache is written
     * only on success, so a failed reply never replaces the last good copy. Example: two events
     * with 3 and 2 details produce 5 models, each carrying its parent event's status.
     */
    private ArrayList<OtherEventModel> getEventData(String response) {
        ArrayList<OtherEventModel> eventListArray = new ArrayList<>();
        if (response != null) {
            EventsResponse eventdata = null;
            try {
                eventdata = mGson.fromJson(response, EventsResponse.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            List<Event> events = new ArrayList<>();
            if (eventdata != null && eventdata.getResponseEvent() != null && "success".equalsIgnoreCase(eventdata.getResponseEvent().getStatus())) {
                acessPreference.setEventResponse(response);
                events = eventdata.getResponseEvent().getEvents();
                for (Event event : events) {
                    for (EventDetail eventdetail : event.getEventDetails()) {
                        Log.d("eventTitle", eventdetail.getTitle());
                        Log.d("isDataconfiemd", eventdetail.getIsDateConfirmed());
                        Log.d("isvirtualevent", eventdetail.getIsVirtualEvent());
                        eventListArray.add(new OtherEventModel(eventdetail.getId(), eventdetail.getTitle(), eventdetail.getTheme(), eventdetail.getDate(), eventdetail.getLocation(), eventdetail.getImage(), eventdetail.getWeburl(), Helper.getInstance().getEventDate(eventdetail.getStartdate()), Helper.getInstance().getEventDateInMillisecond(eventdetail.getStartdate()),eventdetail.getBottomtitle(),event.getEventStatus(),eventdetail.getIsDateConfirmed(),eventdetail.getIsVirtualEvent()));
                    }
                }
            }

        }
        return eventListArray;
    }

    /**
     * Logs the string in pieces of at most 4000 characters under one tag, recursing on the
     * remainder; a 9000-character string logs 4000, then 4000, then 1000 characters.
     */
    public static void longLog(String str) {
        if (str.length() > 4000) {
            Log.d("helloworld", str.substring(0, 4000));
            longLog(str.substring(4000));
        } else
            Log.d("helloworld", str);
    }

}
