package com.renmera.air.GCM;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Hands GCM intents to GCMListenService while holding a wake lock until the service starts.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GCMListenService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GCMListenService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Reports the broadcast as handled.
        setResultCode(Activity.RESULT_OK);
    }
}
