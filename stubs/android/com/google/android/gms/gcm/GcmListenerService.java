/*
 * Stand-in for GCM's GcmListenerService (play-services-gcm, not served here): a Service that hands
 * each intent it is started with (a GCM receive intent, as GcmBroadcastReceiver forwards it) to
 * onMessageReceived(from, extras) on the main thread, releases the receiver's wake lock and stops
 * itself.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.legacy.content.WakefulBroadcastReceiver;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle data = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
            String from = data.getString("from");
            data.remove("from");
            try {
                onMessageReceived(from, data);
            } finally {
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
