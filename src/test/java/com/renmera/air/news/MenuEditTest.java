/*
 * Robolectric tests for the tag editor that opens from the home screen's edit icon. They drive
 * MenuEditActivity's two radio modes: the full tag list with its search field, and the user's own
 * selected tags. Outcomes are read from the selected column of the news tag provider through
 * selected(). The first test sends the editor's result Intent back to HomePage and expects its
 * pager and drawer to follow the new tags. It then fills the provider up to the 20-tag limit. The
 * second test checks that a tap on a stale row leaves the first add in place.
 */
package com.renmera.air.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.MenuEditActivity;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: my tags added with the search, reordered/removed, at most 20; back refreshes home. */
@RunWith(RobolectricTestRunner.class)
public class MenuEditTest extends NewsTestBase {

    /**
     * Returns the tag name and the number of rows with that name and selected = 1, for example
     * Boeing:1 after an add and Boeing:0 after a removal. A single assertEquals then shows both
     * the name and the count.
     */
    String selected(String name) {
        return name + ":" + count(AIRDatabase.NEWS_TAG_CONTENT_URI, "name = ? AND selected = ?", name, "1");
    }

    @Test
    public void addSearchRemoveLimitAndRefreshHome() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class, launch()).setup().get();
        home.findViewById(R.id.ico_edit).performClick();
        // The Intent the edit icon starts is kept. It is used to build the editor and later to
        // hand the editor's result back to home.
        Intent editIntent = shadowOf(home).getNextStartedActivity();
        MenuEditActivity edit = Robolectric.buildActivity(MenuEditActivity.class, editIntent).setup().get();

        edit.findViewById(R.id.radio_button_editCategories).performClick();
        EditText search = edit.findViewById(R.id.edtSearchCategories);
        // Searching B narrows the list to three rows. The click on row 1 selects Boeing, as the
        // selected check confirms.
        search.setText("B");
        assertEquals(3, edit.list.getAdapter().getItemCount());
        rowAt(edit.list, 1).performClick();
        assertEquals("Boeing:1", selected("Boeing"));
        // After Boeing is added the filtered list drops to two rows, so a selected tag leaves the
        // searchable list.
        assertEquals(2, edit.list.getAdapter().getItemCount());
        search.setText("");
        // Clearing the search brings back the full list of seven rows.
        assertEquals(7, edit.list.getAdapter().getItemCount());
        rowAt(edit.list, 0).performClick(); // first of the full list: Airbus
        assertEquals("Airbus:1", selected("Airbus"));

        edit.findViewById(R.id.radio_button_mycategories).performClick();
        // Boeing is the first of my tags. Its remove icon clears its selected flag and leaves one
        // tag, Airbus.
        assertEquals("Boeing", ((TextView) rowAt(edit.list, 0).findViewById(R.id.tag_name)).getText().toString());
        rowAt(edit.list, 0).findViewById(R.id.menu_remove_icon).performClick();
        assertEquals("Boeing:0", selected("Boeing"));
        assertEquals(1, edit.list.getAdapter().getItemCount());

        // Going back finishes the editor with a result whose categoryrefresh extra is the string
        // true.
        edit.onBackPressed();
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals("true", result.getStringExtra("categoryrefresh"));
        // receiveResult gives home the editor's result as onActivityResult would, matched by the
        // Intent that started the editor.
        shadowOf(home).receiveResult(editIntent, Activity.RESULT_OK, result);
        // After the refresh, home's pager has seven pages and the drawer has gained an Airbus row.
        waitFor(() -> ((ViewPager) home.findViewById(R.id.viewpager_news)).getAdapter().getCount() == 7);
        assertEquals(7, ((ViewPager) home.findViewById(R.id.viewpager_news)).getAdapter().getCount());
        assertNotNull(row(home.findViewById(R.id.slide_menu_list), "Airbus"));

        // 19 more selected tags make 20: the next add shows the limit dialog and changes nothing
        for (int i = 0; i < 19; i++) {
            ContentValues v = new ContentValues();
            v.put("category", "Extra");
            v.put("name", "Extra" + i);
            v.put("selected", "1");
            // These rows go straight into the provider, so the editor sees them only when it is
            // built again below.
            app.getContentResolver().insert(AIRDatabase.NEWS_TAG_CONTENT_URI, v);
        }
        edit = Robolectric.buildActivity(MenuEditActivity.class, editIntent).setup().get();
        edit.findViewById(R.id.radio_button_editCategories).performClick();
        // Adding one more tag from the full list shows a dialog, and the selected count staying at
        // 20 shows that nothing was written.
        rowAt(edit.list, 0).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(20, count(AIRDatabase.NEWS_TAG_CONTENT_URI, "selected = ?", "1"));
    }

    @Test
    public void aSecondRowTappedBeforeTheListIsRedrawnLeavesTheFirstAdded() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class, launch()).setup().get();
        home.findViewById(R.id.ico_edit).performClick();
        MenuEditActivity edit = Robolectric.buildActivity(MenuEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.radio_button_editCategories).performClick();
        // Both row views are captured before any click, so the second click lands on a view from
        // the list as it stood before the first add redrew it.
        View first = rowAt(edit.list, 0), second = rowAt(edit.list, 1);
        first.performClick(); // Airbus
        second.performClick();
        // Only Airbus is checked here, because the first add has to survive whatever the stale
        // second tap does.
        assertEquals("Airbus:1", selected("Airbus"));
    }
}
