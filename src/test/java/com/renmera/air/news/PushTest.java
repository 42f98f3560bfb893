/*
 * Drives push messages end to end. A GCM receive broadcast is turned into a started
 * GCMListenService, which is run by hand for two messages. The resulting notifications are checked
 * for a channel and for the activity each content intent opens. The tests then follow the Magazine
 * route through SplashScreen to HomePage's tab. They also check that SingleNewsActivity's share
 * stays inert until the pushed article loads, and that a message push goes straight from
 * SplashScreen to MessageDetailActivity.
 */
package com.renmera.air.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.MessageDetailActivity;
import com.renmera.air.Activities.SingleNewsActivity;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.GCM.GCMListenService;
import com.renmera.air.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

/** Job 9: a GCM message becomes a notification that opens the article or the app. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends NewsTestBase {

    /**
     * Builds the broadcast a GCM delivery would send. The category must match the package for the
     * receiver to take it. For a Magazine push the article id is null.
     */
    static Intent gcm(String type, String articleId) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.renmera.air")
                .putExtra("from", "sender").putExtra("type", type).putExtra("articleId", articleId)
                .putExtra("title", "Push " + type).putExtra("message", "A message");
    }

    @Test
    public void pushesPostNotificationsOpeningTheArticleOrTheApp() throws Exception {
        app.sendBroadcast(gcm("Breakingnews", "10100"));
        // Delivers the broadcast; the receiver's service start is then read back from the shadow,
        // because Robolectric does not run the service by itself.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMListenService.class.getName(), started.getComponent().getClassName());
        // The captured intent is the first command with startId 1; the second message reuses the
        // same service instance with startId 2.
        ServiceController<GCMListenService> service = Robolectric.buildService(GCMListenService.class, started).create().startCommand(0, 1);
        service.withIntent(gcm("Magazine", null)).startCommand(0, 2);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // One notification per message, and the index order matches the send order, so 0 is the
        // breaking-news push and 1 is the Magazine push.
        assertEquals(2, shown.size());
        assertNotNull(manager.getNotificationChannel(shown.get(0).getChannelId()));
        // Robolectric keeps the intent wrapped by each PendingIntent, so the target and extras can
        // be checked without firing it.
        Intent article = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SingleNewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("10100", article.getStringExtra("articleId"));
        Intent other = shadowOf(shown.get(1).contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), other.getComponent().getClassName());
        // A Magazine push carries no article, so it opens the app through SplashScreen with its
        // type passed on.
        assertEquals("Magazine", other.getStringExtra("article_type"));

        // Opened after an earlier start, the magazine push shows the Magazine tab.
        launch();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, other).setup().get();
        // Read straight after setup without waitFor, so this route must start HomePage during
        // setup itself.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
        TabLayout tabs = Robolectric.buildActivity(HomePage.class, home).setup().get().findViewById(R.id.tabs);
        // Index 1 of the tabs is the Magazine tab the push asks for.
        waitFor(() -> tabs.getSelectedTabPosition() == 1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void shareBeforeThePushedArticleArrivesDoesNothing() throws Exception {
        // Opened as from a push, with only create, start and resume, so the article is still
        // loading when the first checks run.
        SingleNewsActivity single = Robolectric.buildActivity(SingleNewsActivity.class, new Intent(app, SingleNewsActivity.class)
                .putExtra("from_activity", "push_intent").putExtra("article_type", "Breakingnews").putExtra("articleId", "10100"))
                .create().start().resume().get();
        ViewPager pager = single.findViewById(R.id.pager);
        // An empty pager means there is no article to share yet.
        assertEquals(0, pager.getAdapter().getCount());
        single.findViewById(R.id.ico_share).performClick();
        assertNull(shadowOf(single).getNextStartedActivity());

        // Once the article arrives the pager has pages, and the same button now opens a share
        // chooser.
        waitFor(() -> pager.getAdapter().getCount() > 0);
        single.findViewById(R.id.ico_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(single).getNextStartedActivity().getAction());
    }

    @Test
    public void messagePushOpensTheMessageFromSplash() {
        Intent push = new Intent(app, SplashScreen.class).putExtra("from_activity", "push_intent")
                .putExtra("com.renmera.air.pageformat", "").putExtra("pagetitle", "Welcome")
                .putExtra("body", "See you at the summit").putExtra("notificationBlastID", "1");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, push).setup().get();
        // Read without waiting, so SplashScreen must pick MessageDetailActivity during setup.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The push's body extra is handed on under the name pagebody.
        assertEquals("See you at the summit", next.getStringExtra("pagebody"));
    }
}
