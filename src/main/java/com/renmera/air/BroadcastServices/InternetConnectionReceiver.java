/*
 * Turns connectivity broadcasts into calls on a NetworkConnectionListener, picking the listener
 * from the screens that currently have a live instance. A missing active network reports false and
 * a connected one reports true; other states report nothing.
 */
package com.renmera.air.BroadcastServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.Lifecycle;

import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.NavigationAcivity;
import com.renmera.air.Activities.SnackBarActivity;
import com.renmera.air.Utils.Interfaces.NetworkConnectionListener;

public class InternetConnectionReceiver extends BroadcastReceiver {

    public static boolean firstTime = true;
    /**
     * Set in onReceive. If no screen instance has been seen it stays null, and the listener calls
     * below then throw inside the try and are swallowed.
     */
    NetworkConnectionListener mListener;
    @Override
    public void onReceive(Context context, Intent intent) {

        // NavigationAcivity takes priority. When only HomePage exists, the SnackBarActivity
        // screen in front listens while it is resumed, else HomePage itself. If neither exists,
        // mListener keeps whatever an earlier broadcast to this receiver set.
        if (NavigationAcivity.getInstance() != null){
            mListener = NavigationAcivity.getInstance();
        } else if(HomePage.getInstance() != null){
            SnackBarActivity shown = SnackBarActivity.getInstance();
            mListener = shown != null && shown.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) ? shown : HomePage.getInstance();
        }

        try {
            // Only Wi-Fi state changes, connectivity changes and boot completion are handled; any
            // other action is ignored, and a null action throws into the catch.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION) ||
                    intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION) ||
                    intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    mListener.onNetworkStateChange(false);
                } else {
                    NetworkInfo.State network = networkInfo.getState();
                    // Only CONNECTED is reported. CONNECTING, DISCONNECTING and the like send
                    // nothing, so listeners hear of a loss only when no active network remains.
                    switch (network) {
                        case CONNECTED:

                            mListener.onNetworkStateChange(true);

                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
