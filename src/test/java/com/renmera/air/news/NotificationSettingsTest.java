/*
 * Checks the notification settings screen: rows are found by position and title, defaults are
 * read, one switch is flipped, and leaving by back both saves the choice and posts it. The posted
 * settings are read from NewsMethods.PUSH_SETTINGS, and a second screen instance proves the saved
 * state is restored.
 */
package com.renmera.air.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.NotifiactionActivity;
import com.renmera.air.R;
import com.renmera.air.service.NewsMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 11: a switch per category and Magazine, saved and posted as the JSON-array form. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest extends NewsTestBase {

    /**
     * Asserts the row title first, so a changed row order fails here rather than toggling the
     * wrong switch. The switch is looked up among the title's parent's children.
     */
    static Switch toggle(NotifiactionActivity screen, int position, String title) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        TextView name = rowAt(list, position).findViewById(R.id.nav_title);
        assertEquals(title, name.getText().toString());
        return ((android.view.View) name.getParent()).findViewById(R.id.stitch_id);
    }

    @Test
    public void switchesAreSavedAndPostedToTheService() throws Exception {
        launch();
        // Cleared after launch, so the single entry read below comes from this screen's post and
        // not from an earlier start.
        NewsMethods.PUSH_SETTINGS.clear();
        NotifiactionActivity screen = Robolectric.buildActivity(NotifiactionActivity.class).setup().get();
        assertTrue(toggle(screen, 0, "Magazine").isChecked());
        assertFalse(toggle(screen, 8, "Middle East").isChecked());
        toggle(screen, 5, "Airports").performClick();
        screen.onBackPressed();
        // Both must hold: the settings were posted, and the back press finished the screen.
        waitFor(() -> !NewsMethods.PUSH_SETTINGS.isEmpty() && screen.isFinishing());

        // Only the first entry's values are checked; the comparison uses the map's toString, so it
        // depends on the map's own key order.
        Map<String, String> kept = NewsMethods.PUSH_SETTINGS.values().iterator().next();
        assertEquals("{1=true, 2=true, 3=false, 4=true, 5=true, 6=false, 7=true}", kept.toString());
        // A fresh instance must read the saved choices: Airports now off, Latest News still on.
        NotifiactionActivity again = Robolectric.buildActivity(NotifiactionActivity.class).setup().get();
        assertFalse(toggle(again, 5, "Airports").isChecked());
        assertTrue(toggle(again, 3, "Latest News").isChecked());
    }
}
