package com.renmera.air.events;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.EventActivity;
import com.renmera.air.ServiceTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The service stand-in around each events test, and the waits and lookups they share. Waiting lets
 * the main looper's clock run on, for the screens' delayed commits.
 */
abstract class EventsTestBase extends ServiceTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list laid out, then the row at position. */
    static View rowAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** EventActivity opened as an events list opens it, once its page for the extras is shown. */
    static EventActivity openEvent(Intent intent) throws InterruptedException {
        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(com.renmera.air.R.id.flContainerFragment) != null);
        return activity;
    }

    static Intent eventIntent(String conferenceId) {
        return new Intent(RuntimeEnvironment.getApplication(), EventActivity.class)
                .putExtra(EventActivity.KEY_CONFERENCE_ID, conferenceId)
                .putExtra(EventActivity.KEY_BOTTOMTITLE, "bottom")
                .putExtra(EventActivity.KEY_ISVIRTUALEVENT, "false")
                .putExtra("pastorpresent", conferenceId.startsWith("2") ? "past" : "present");
    }

    static Intent next(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
