/*
 * Turns each incoming push message into a system notification. onMessageReceived copies the
 * message fields into instance fields, raises a per-instance notification id and calls
 * sendNotification. sendNotification reads type and articleId from those fields rather than from
 * its parameters, so the fields must be set before it runs. The type decides where a tap leads: a
 * breaking-news type opens the single-article screen with the article id, and any other type opens
 * the splash screen. The notification is posted on the high-importance "air_push" channel.
 */
package com.renmera.air.GCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.SingleNewsActivity;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

public class GCMListenService extends GcmListenerService {
    private static final String TAG = " @ GCM";
    private NotificationManager mNotificationManager;
    /**
     * Raised once per message by this service instance, so the first message gets id 1, the next
     * 2, and so on.
     */
    private int NOTIFICATION_ID = 0;
    PendingIntent contentIntent;
    /**
     * Set to "off" here; sendNotification plays the default sound only when this equals "1".
     */
    private String NOTIFICATION_SOUND = "off";
    private String title = "", subtitle = "", key = "", message = "", articleId = "", type = "",nCount = "";

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Helper.getInstance().Log_debug(TAG, " GCM: " + from);
        Helper.getInstance().Log_debug(TAG, " GCM data:  " + data);
        super.onMessageReceived(from, data);
        // Bundle.getString gives null for a missing key, so any of these fields can be null; they
        // stay on the instance for sendNotification to read.
        message     = data.getString("message");
        title       = data.getString("title");
        subtitle    = data.getString("subtitle");
        articleId   = data.getString("articleId");
        type        = data.getString("type");
        nCount      = data.getString("msgcnt");
        // Distinct ids keep notifications apart, and as PendingIntent request codes they stop
        // FLAG_UPDATE_CURRENT from overwriting the extras of an earlier notification's intent.
        NOTIFICATION_ID = ++NOTIFICATION_ID;

        Helper.getInstance().Log_debug(TAG, "TITLE from GCM: " + title);
        Helper.getInstance().Log_debug(TAG, "subtitle from GCM: " + subtitle);
        Helper.getInstance().Log_debug(TAG, "Message from GCM: " + message);
        Helper.getInstance().Log_debug(TAG, "articleId from GCM: " + articleId);
        Helper.getInstance().Log_debug(TAG, "type from GCM: " + type);
        Helper.getInstance().Log_debug(TAG, "NOTIFICATION_ID from GCM: " + nCount);


        // The match ignores case, and a null type falls to the else branch because
        // equalsIgnoreCase(null) is false.
        if ("Breakingnews".equalsIgnoreCase(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("article_type", type);
            bundle.putString("from_activity", "push_intent");
            bundle.putString("articleId", articleId);

            contentIntent = PendingIntent.getActivity(GCMListenService.this, NOTIFICATION_ID, new Intent(GCMListenService.this, SingleNewsActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("article_type", type);
            bundle.putString("from_activity", "push_intent");

            contentIntent = PendingIntent.getActivity(GCMListenService.this, NOTIFICATION_ID, new Intent(GCMListenService.this, HomePage.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), PendingIntent.FLAG_UPDATE_CURRENT);

        }
        // Passes the fields as arguments, but type and articleId reach sendNotification only
        // through the fields.
        sendNotification(title, message, subtitle, NOTIFICATION_ID);

    }

    /**
     * Builds and posts the notification under id; the same id would replace the notification
     * already shown under it.
     */
    private void sendNotification(String title, String message,String subtitle,int id) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // This branch sets the contentIntent that is finally attached, replacing the one built in
        // onMessageReceived. Breaking news opens SingleNewsActivity with the article id; any other
        // type opens SplashScreen with the extra marker "from_news".
        if ("Breakingnews".equalsIgnoreCase(type)){
            Bundle bundle = new Bundle();
            bundle.putString("article_type", type);
            bundle.putString("from_activity", "push_intent");
            bundle.putString("articleId", articleId);

        contentIntent = PendingIntent.getActivity(GCMListenService.this,id, new Intent(GCMListenService.this, SingleNewsActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), PendingIntent.FLAG_UPDATE_CURRENT);

        }else {
            Bundle bundle = new Bundle();
            bundle.putString("article_type", type);
            bundle.putString("from_activity", "push_intent");
            bundle.putString("from_news", "push_news");

            contentIntent = PendingIntent.getActivity(GCMListenService.this, id, new Intent(GCMListenService.this, SplashScreen.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), PendingIntent.FLAG_UPDATE_CURRENT);

        }


        // From Android 8 a notification shows only in a channel of the app's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mNotificationManager.createNotificationChannel(new NotificationChannel("air_push", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        // The channel id must match the channel created above; on versions before Android 8 the id
        // is not used.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(GCMListenService.this, "air_push");

        // Case-insensitive, so only "1" in any case selects the branch with the default ringtone;
        // otherwise an empty vibration pattern is set and no sound is set.
        if (NOTIFICATION_SOUND.equalsIgnoreCase("1")) {

            notificationBuilder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)


                    .setLargeIcon(icon)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                    .setContentText(message)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSound(defaultSoundUri)
                    .setSubText(subtitle);
            notificationBuilder.setContentIntent(contentIntent);
        }else {

            notificationBuilder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setLargeIcon(icon)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                    .setContentText(message)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setVibrate(new long[0])
                    .setSubText(subtitle);
            notificationBuilder.setContentIntent(contentIntent);
        }

        notificationBuilder.setContentIntent(contentIntent);
        Notification notification = notificationBuilder.build();
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Added after build, so the default vibration applies in both branches, including the one
        // that set an empty pattern.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        mNotificationManager.notify(id, notification);

    }



}
