/*
 * Gives the news tests shared helpers built on the inherited app context: launch starts the app
 * from its launcher intent and returns the intent that SplashScreen then fires at HomePage;
 * waitFor pumps the main looper until a condition holds; rowAt forces a RecyclerView layout to
 * reach one row; count reports how many content-provider rows match a selection. launch relies on
 * waitFor because SplashScreen's next start is polled for rather than expected at once.
 */
package com.renmera.air.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.ServiceTest;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** The service stand-in around each test, and the app's start that the news tests build on. */
abstract class NewsTestBase extends ServiceTest {

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, so it gives up
     * after roughly 10 s plus the looper work. It returns without failing on timeout, which leaves
     * the caller's following assert to report it. The last idle runs work posted during the final
     * check.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app by its launcher intent and returns the intent SplashScreen opens HomePage with. */
    Intent launch() throws InterruptedException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(HomePage.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The list laid out, then the row at position. */
    static View rowAt(RecyclerView list, int position) {
        // An EXACTLY spec of 600 by 3000 px gives the list a fixed size, so layout binds every row
        // that fits. A position beyond that height has no holder, and reading itemView then
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Passes a null projection and sort order, so only the matching row count matters.
     */
    int count(Uri uri, String where, String... args) {
        try (Cursor c = app.getContentResolver().query(uri, null, where, args, null)) {
            return c.getCount();
        }
    }
}
