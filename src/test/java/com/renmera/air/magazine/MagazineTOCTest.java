/*
 * Robolectric tests for an issue's table of contents in list and grid form, the editor's pick
 * screen, and the tablet two-pane contents screen. Each test starts its screen with the Intent
 * built by issue() and waits in list() until that RecyclerView's adapter has rows. It then checks
 * row counts, adapter types and the Intents that clicks start. await polls a condition while
 * idling the main looper, so background loading and posted callbacks can finish between checks.
 */
package com.renmera.air.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.MagazineAtricleActivity;
import com.renmera.air.Activities.MagazineSelectionAcitivity;
import com.renmera.air.Activities.MagazineTOCAcitivity;
import com.renmera.air.Activities.MagazineTabTOC;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.Adapters.MagazineGridRecyclerViewAdapter;
import com.renmera.air.Adapters.MagazineTOCAdapter;
import com.renmera.air.R;
import com.renmera.air.ServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** Job 2's screens: an issue's table of contents (list/grid), the editor's pick, the tablet TOC. */
@RunWith(RobolectricTestRunner.class)
public class MagazineTOCTest extends ServiceTest {

    @Before
    public void clearFailedAds() {
        // failedAds is a static collection on SplashScreen, so its contents could otherwise carry
        // over from earlier tests in the same process.
        SplashScreen.failedAds.clear();
    }

    /**
     * The condition is tested before each pass. If it is still false, the loop sleeps 20 ms and
     * idles the main looper so posted work runs, for up to 500 passes, about 10 seconds in all.
     * The final assert fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intent FragmentMagazine builds for an issue. */
    static Intent issue(Class<? extends Activity> screen, String id) {
        // Only the issue id and the target screen change between tests. The date, the empty image
        // and the free version are the same for every screen.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("magazineId", id).putExtra("magazineIssueDate", "October 2026")
                .putExtra("magazine_image", "").putExtra("magazineVersion", "free");
    }

    static RecyclerView list(Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        // The wait is for at least one row, so callers always get a list whose adapter has already
        // loaded.
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void tocShowsTheIssueInListOrGridAndKeepsTheChoice() throws Exception {
        MagazineTOCAcitivity toc = Robolectric.buildActivity(MagazineTOCAcitivity.class, issue(MagazineTOCAcitivity.class, "301")).setup().get();
        RecyclerView list = list(toc, R.id.recyclerview);
        MagazineTOCAdapter adapter = (MagazineTOCAdapter) list.getAdapter();
        // 5 articles in 3 categories, and the ad row after the third (the last) category
        assertEquals(6, adapter.getItemCount());
        // Every position's view type must give a non-null holder, which covers the article,
        // category and ad rows alike.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertNotNull("row " + i, adapter.onCreateViewHolder(list, adapter.getItemViewType(i)));
        }

        // The grid/list icon swaps in a grid adapter with one cell per category, three for this
        // issue.
        toc.findViewById(R.id.ico_gridlist).performClick();
        assertTrue(list.getAdapter() instanceof MagazineGridRecyclerViewAdapter);
        assertEquals(3, list.getAdapter().getItemCount());

        // A new activity for the same issue opens straight in grid mode, which shows that the
        // choice outlives the first screen.
        MagazineTOCAcitivity again = Robolectric.buildActivity(MagazineTOCAcitivity.class, issue(MagazineTOCAcitivity.class, "301")).setup().get();
        assertTrue(list(again, R.id.recyclerview).getAdapter() instanceof MagazineGridRecyclerViewAdapter);
    }

    @Test
    public void editorsPickOpensItsArticleAndTheCategoriesTheirTOC() throws Exception {
        MagazineSelectionAcitivity pick = Robolectric.buildActivity(MagazineSelectionAcitivity.class, issue(MagazineSelectionAcitivity.class, "302")).setup().get();
        RecyclerView list = list(pick, R.id.recyclerview);
        // first category's two articles, then Cargo (with its lead row) and Technology
        assertEquals(5, list.getAdapter().getItemCount());

        // The click listener is called directly with a position. Position 1 is one of the first
        // category's articles, so the reader opens with that article's id.
        pick.onEditorsPic_item_ClickListener(1, "");
        Intent article = shadowOf(pick).getNextStartedActivity();
        assertEquals(MagazineAtricleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("5007", article.getStringExtra("magazineArticleID"));

        // Position 3 falls within the Cargo entries, so a table of contents restricted to that
        // category opens, named in the category extra.
        pick.onEditorsPic_category_lickListener(3, "");
        Intent category = shadowOf(pick).getNextStartedActivity();
        assertEquals(MagazineTOCAcitivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Cargo", category.getStringExtra("category"));
    }

    /**
     * The sw600dp qualifier gives a smallest width of 600dp, so the tablet layout with its
     * category pane and article pane is inflated.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletTOCShowsCategoryAndArticlePanes() throws Exception {
        MagazineTabTOC tab = Robolectric.buildActivity(MagazineTabTOC.class, issue(MagazineTabTOC.class, "303")).setup().get();
        RecyclerView categories = list(tab, R.id.recyclerview);
        RecyclerView articles = list(tab, R.id.recyclerview_toc);
        // Issue 303 gives three categories in one pane and five articles in the other.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(5, articles.getAdapter().getItemCount());

        // Tapping the third article row starts the reader with that article's id.
        tab.onTOCitemClickListener(2, "");
        assertEquals("5013", shadowOf(tab).getNextStartedActivity().getStringExtra("magazineArticleID"));
    }
}
