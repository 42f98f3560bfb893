/*
 * Registers the device for cloud messaging after checking that Google Play services is usable. The
 * Activity constructor sets up preferences, the helper and the sender ID read from a string
 * resource; GCMregistrationControl checks Play services and then registers on a background thread.
 * When registration finishes, the value saved to preferences is the Firebase instance token, not
 * the registration id.
 */
package com.renmera.air.GCM;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;

import java.io.IOException;

public class GCMRegistration {
    AccessPreference acessPreference;
    Helper helper;
    private final String TAG = "GCMRegistration";
    private Context GCMcontext;
    GoogleCloudMessaging gcm;
    private String SENDER_ID;
    private String regid;
    Activity GSMActivity;

    /**
     * Request code passed to the Play services error dialog, so the activity can tell its result
     * apart.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public GCMRegistration(Activity activity) {
        GCMcontext = activity.getBaseContext();
        GSMActivity = activity;
        acessPreference = new AccessPreference(GCMcontext);
        helper          = new Helper(GCMcontext);
        SENDER_ID       = GCMcontext.getResources().getString(R.string.GCMProductID);
    }

    /**
     * Sets only the context; acessPreference, helper, SENDER_ID and GSMActivity stay null.
     */
    GCMRegistration(Context mcontext){
        GCMcontext =  mcontext;
    }


    /**
     * Returns true only when Play services reports SUCCESS. A user-recoverable error shows the
     * error dialog over GSMActivity, and any exception yields false.
     */
    private boolean checkPlayServices() {
        try {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(GCMcontext);
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, GSMActivity,
                            PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    Log.i(TAG, "This device is not supported.");
                }
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void GCMregistrationControl() {
        if (checkPlayServices()) {
            // The register call blocks, so it runs in doInBackground, and onPostExecute then runs
            // on the main thread.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String msg = "";
                    try {
                        // The GoogleCloudMessaging instance is created lazily and reused on later
                        // calls on this object.
                        if (gcm == null) {
                            gcm = GoogleCloudMessaging.getInstance(GCMcontext);
                        }
                        regid = gcm.register(SENDER_ID);
                        msg = "Device registered, registration ID=" + regid;

                    } catch (IOException ex) {
                        // On IOException regid keeps its previous value, which is null on a first
                        // attempt.
                        msg = "Error :" + ex.getMessage();
                    }
                    return msg;
                }

                @Override
                protected void onPostExecute(String msg) {
                    Log.w(TAG, msg);
                    // Runs whether or not registration succeeded, because the stored value is the
                    // Firebase token and not regid.
                    acessPreference.setGCMResgistraionID(FirebaseInstanceId.getInstance().getToken());
                    Log.e(TAG, "gcm...registration method: " + acessPreference.getGCMResgistraionID());
                    Log.e(TAG, "device ID " + helper.getDeviceID(GCMcontext));
                    Log.e(TAG, "reg ID " + regid);
                }

            }.execute(null, null, null);
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
        }
    }
}
