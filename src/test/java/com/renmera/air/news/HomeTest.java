/*
 * Robolectric tests for the home screen: its tab bar, the news pager, the side drawer's menu rows,
 * a deep link, and the breaking news ticker. Both tests start HomePage with an Intent from
 * launch() in NewsTestBase. They use that base's row and waitFor helpers to find drawer rows by
 * label and to wait on state. ticker() searches the whole view tree, because the ticker sits
 * inside the news pages rather than at a fixed place in the activity layout.
 */
package com.renmera.air.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Activities.NotifiactionActivity;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 and 5: the home tabs, the drawer, a deep link and the breaking news ticker. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends NewsTestBase {

    @Test
    public void tabsAndDrawerOpenTheirScreens() throws Exception {
        // The same launch Intent is kept so that the screen can be rebuilt with it after login.
        Intent intent = launch();
        HomePage home = Robolectric.buildActivity(HomePage.class, intent).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        // The tab bar has three tabs with Magazine in the middle, and the news pager holds six
        // pages.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Magazine", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        ViewPager news = home.findViewById(R.id.viewpager_news);
        assertEquals(6, news.getAdapter().getCount());

        RecyclerView drawer = home.findViewById(R.id.slide_menu_list);
        assertNotNull(row(drawer, "Route Analysis"));
        // The Airports drawer row moves the news pager to page index 2 instead of starting an
        // activity.
        row(drawer, "Airports").performClick();
        waitFor(() -> news.getCurrentItem() == 2);
        assertEquals(2, news.getCurrentItem());

        row(drawer, "Notification").performClick();
        // peekNextStartedActivity leaves the Intent queued, so the getNextStartedActivity that
        // follows still returns it. The wait allows for a start that is posted rather than made at
        // once.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(NotifiactionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(drawer, "Login").performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Once the login flag is stored, a new HomePage is built. Its drawer is read through
        // HomePage.getInstance(), and the test expects the logged-in menu with a Logout row.
        new AccessPreference(app).setLogin(true);
        Robolectric.buildActivity(HomePage.class, intent).setup();
        assertNotNull(row(HomePage.getInstance().findViewById(R.id.slide_menu_list), "Logout"));
    }

    @Test
    public void deepLinkSelectsItsTabAndTheTickerShowsBreakingNews() throws Exception {
        launch();
        // A deep link Intent whose path ends in Magazine must select the Magazine tab, at index 1.
        HomePage home = Robolectric.buildActivity(HomePage.class, link("http://www3.magazine.example/x/Magazine", HomePage.class)).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        waitFor(() -> tabs.getSelectedTabPosition() == 1);
        assertEquals(1, tabs.getSelectedTabPosition());

        // each news page shows the ticker above its list
        waitFor(() -> ticker(home.getWindow().getDecorView()) != null);
        TextView ticker = ticker(home.getWindow().getDecorView());
        String text = ticker.getText().toString();
        // The breaking headlines are joined with a bullet separator, and the headline text Old
        // story must not appear among them.
        assertTrue(text, text.contains("Northwind Air orders twelve new jets \u2022 Night flights resume after runway works"));
        assertFalse(text.contains("Old story"));
        // The ticker's container must be visible, not only the text view inside it.
        assertEquals(View.VISIBLE, ((View) ticker.getParent()).getVisibility());
    }

    /**
     * Depth-first search that returns the first breakkNews view whose text already holds the
     * breaking headline. Tickers that are still empty are passed over. Any view with that id is
     * cast to TextView.
     */
    private static TextView ticker(View view) {
        if (view.getId() == R.id.breakkNews && ((TextView) view).getText().toString().contains("Night flights")) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = ticker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
