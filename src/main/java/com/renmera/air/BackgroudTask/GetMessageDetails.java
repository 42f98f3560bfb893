/*
 * Posts an email and password to the delegate login endpoint in the background and hands the raw
 * reply to the MessageActivity that created the task. The constructor casts the context to
 * MessageActivity, so any other context throws ClassCastException at construction.
 */
package com.renmera.air.BackgroudTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.renmera.air.Activities.MessageActivity;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Interfaces.GetMessageobject;

import java.util.HashMap;

public class GetMessageDetails extends AsyncTask<String,String,String> {

    public GetMessageobject getMessageobject;
    public String URL;
    public Context context;
    public GetMessageDetails(Context context)
    {
        this.context=context;
        getMessageobject=(MessageActivity) context;
    }


    @Override
    protected String doInBackground(String... params) {

        URL=new APPConstats(context).getAIR_STAGING_URL()+"DelegateLogin";


        HashMap<String,String> keyvalues=new HashMap<>();
        // Reads the static REGION_ID field directly rather than going through an APPConstats
        // instance getter.
        keyvalues.put("region_id",APPConstats.REGION_ID);
        keyvalues.put("device_id","33382");
        keyvalues.put("conference_id", "10431");
        // execute must receive at least two params, email then password; fewer throws
        // ArrayIndexOutOfBoundsException on the background thread.
        keyvalues.put("email", params[0]);
        keyvalues.put("password", params[1]);
        return new WebRequest(context).getResponsedata(keyvalues,URL);
    }

    @Override
    protected void onPostExecute(String s) {
        Log.v("delegateslogindetails",""+ s);
        super.onPostExecute(s);
       getMessageobject.getmessage(s);

    }
}
