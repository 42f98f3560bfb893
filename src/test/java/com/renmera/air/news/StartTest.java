package com.renmera.air.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.BackgroudTask.NewsCategoriesAPITask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.renmera.air.service.ServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 1, the start: SplashScreen by its launcher intent, the service's data, then HomePage. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends NewsTestBase {

    @Test
    public void launcherStartLoadsTagsCategoriesAndNewsThenOpensHome() throws Exception {
        launch();
        // The category response is kept as raw text, so a known category name is searched for in
        // it.
        assertTrue(new AccessPreference(app).getCategoryResponse().contains("Route Analysis"));
        // Freshly loaded tags are stored unselected, and eight are expected.
        assertEquals(8, count(AIRDatabase.NEWS_TAG_CONTENT_URI, "selected = ?", "0"));
        // "all": each category's first page of ten
        assertEquals(10, count(AIRDatabase.ARTICLE_CONTENT_URI, "article_type = ?", "Latest"));
        // MiddleEast stores only four, below the ten-per-page size.
        assertEquals(4, count(AIRDatabase.ARTICLE_CONTENT_URI, "article_type = ?", "MiddleEast"));
    }

    @Test
    public void offlineWithNothingCachedOffersRetryOrExit() {
        // Marking the default network inactive makes the app treat itself as offline before
        // anything has been cached.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Button exit = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Exit", exit.getText().toString());
        // Exit must finish the splash; the idle runs the click's posted work first.
        exit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    /** One news task against the stand-in stores the data's articles of a category. */
    @Test
    public void newsTaskStoresTheCategoryArticlesOfTheServiceData() throws Exception {
        List<String> done = new ArrayList<>();
        class Listener extends ContextWrapper implements OnAPIfinishListener {
            Listener() { super(app); }
            public void onSuccess(String r, String from) { }
            /**
             * Only this overload and onFailed record a call, so the wait below ends on success or
             * failure, and a failure shows up as "failed".
             */
            public void onSuccess(String r, String from, int n) { done.add(from); }
            public void onFailed(String m) { done.add("failed"); }
            public void onNoResult(String m) { }
            public void onServerError() { }
            public void onJSONError() { }
        }
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new NewsCategoriesAPITask(activity, new Listener(), true, "", 0).execute();
        waitFor(() -> !done.isEmpty());
        // The task reports itself as NewsAPITask on success.
        assertEquals("NewsAPITask", done.get(0));
        List<String> expected = new ArrayList<>();
        for (JsonElement a : ServiceStub.data("news_articles.json").getAsJsonArray()) {
            if (a.getAsJsonObject().get("NewsCategory").getAsString().equals("Airports")) {
                expected.add(a.getAsJsonObject().get("ArticleId").getAsString());
            }
        }
        assertEquals(4, expected.size());
        for (String id : expected) {
            // Each expected article is stored exactly once under the Airports type.
            assertEquals(1, count(AIRDatabase.ARTICLE_CONTENT_URI, "id = ? AND article_type = ?", id, "Airports"));
        }
        // Equal totals mean no Airports rows exist beyond the expected ones.
        assertEquals(expected.size(), count(AIRDatabase.ARTICLE_CONTENT_URI, "article_type = ?", "Airports"));
    }
}
