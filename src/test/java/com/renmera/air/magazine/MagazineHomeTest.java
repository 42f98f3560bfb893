/*
 * Tests HomePage's magazine tab and the two tasks behind it: GetMagazineTask reading the issue
 * list and MagazineArticleTask downloading an issue's articles. Helpers run the tasks with
 * callbacks that set flags for waitFor, and query the content resolver to see what was stored.
 * Carousel tests page the home ViewPager to item 1, read the date and titles shown below the
 * carousel, scroll it and check which cover it settles on under phone and tablet qualifiers.
 * Download tests check the stored archive flag and article rows, the intent a tapped cover starts,
 * and that bookmarks and downloaded issues survive a later list read or download.
 */
package com.renmera.air.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.MagazineSelectionAcitivity;
import com.renmera.air.Activities.MagazineTabTOC;
import com.renmera.air.BackgroudTask.GetMagazineTask;
import com.renmera.air.BackgroudTask.MagazineArticleTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Fragments.FragmentMagazine;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.ServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Magazine tab: the issue carousel and downloading/opening an issue. */
@RunWith(RobolectricTestRunner.class)
public class MagazineHomeTest extends ServiceTest {

    /**
     * Up to 400 rounds of 20 ms looper time with a 10 ms real sleep, then a final idle that always
     * runs so posted work is done before the caller's asserts.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the named column of the first matching row, or null when none matches; the where
     * clause must hold one placeholder, filled with arg.
     */
    static String column(Uri uri, String column, String where, String arg) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, new String[]{arg}, null)) {
            return c.moveToFirst() ? c.getString(c.getColumnIndex(column)) : null;
        }
    }

    /**
     * Counts the rows matching a where clause with one placeholder, used to check how many
     * articles an issue stored.
     */
    static int count(Uri uri, String where, String arg) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, new String[]{arg}, null)) {
            return c.getCount();
        }
    }

    /** Runs the download as the carousel does; returns the TOC list the task hands on. */
    static ArrayList<Category_TOC>[] download(Context context, String id, String date) throws InterruptedException {
        // One-element arrays act as holders the anonymous callback can write, since captured
        // locals must be effectively final.
        ArrayList<Category_TOC>[] toc = new ArrayList[1];
        boolean[] done = {false};
        new MagazineArticleTask(context, id, date, "cover.jpg", "free", new MagazineContentCallBack() {
            // Either the complete or the failure callback ends the wait, while the TOC list is
            // only recorded, so toc[0] stays null if TOCSelectioncallback is not called.
            public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> articles, String s) { done[0] = true; }
            public void onContentReadFailListener(String s) { done[0] = true; }
            public void TOCSelectioncallback(ArrayList<Category_TOC> list, String s) { toc[0] = list; }
        }).execute();
        // If neither callback arrives, waitFor gives up after its rounds and the caller gets the
        // holder as it stands.
        waitFor(() -> done[0]);
        return toc;
    }

    static void readIssues(Context context) throws InterruptedException {
        boolean[] done = {false};
        // The listener ignores its arguments and only flags that the issue list was read.
        new GetMagazineTask(context, (s, magazines) -> done[0] = true).execute();
        waitFor(() -> done[0]);
    }

    /**
     * Takes the last FragmentMagazine in the fragment manager; if there is none, getView throws
     * NullPointerException.
     */
    private FragmentMagazine openMagazineTab(HomePage home) throws InterruptedException {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        FragmentMagazine fragment = null;
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMagazine) fragment = (FragmentMagazine) f;
        }
        RecyclerView carousel = fragment.getView().findViewById(R.id.recyclerview);
        // Ready only when the adapter holds three issues and at least one cover view is laid out,
        // since callers click and measure child views.
        waitFor(() -> carousel.getAdapter().getItemCount() == 3 && carousel.getChildCount() > 0);
        return fragment;
    }

    private static String text(FragmentMagazine fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void carouselShowsTheRegionsIssuesNewestFirstAndTheStoredOnesOffline() throws Exception {
        FragmentMagazine fragment = openMagazineTab(Robolectric.buildActivity(HomePage.class).setup().get());
        RecyclerView carousel = fragment.getView().findViewById(R.id.recyclerview);
        assertEquals(3, carousel.getAdapter().getItemCount());
        // The newest issue comes first: December 2026 with its title and third category below the
        // carousel, and the first cover's label reads Editors's Pick with a leading space.
        assertEquals("December 2026", text(fragment, R.id.magazine_date));
        assertEquals("The year in aviation", text(fragment, R.id.txt_title_1));
        assertEquals("Opinion", text(fragment, R.id.txt_cat_3));
        assertEquals(" Editors's Pick", ((TextView) carousel.getChildAt(0).findViewById(R.id.download_text)).getText().toString());

        // With the service stopped and all networks cleared, a new HomePage must still show the
        // December issue from what was stored.
        service.stop();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        fragment = openMagazineTab(Robolectric.buildActivity(HomePage.class).setup().get());
        assertEquals("December 2026", text(fragment, R.id.magazine_date));
    }

    /**
     * Scrolls the carousel by widths of itself, waits until it has kept still for a second and
     * returns the date shown below it. A carousel that keeps scrolling by itself is stopped after a
     * few rounds, and fails.
     */
    private static String scrollAndSettle(FragmentMagazine fragment, double widths) throws InterruptedException {
        RecyclerView carousel = fragment.getView().findViewById(R.id.recyclerview);
        // changed[0] holds the time of the last scroll state change and changed[1] counts changes;
        // at 20 the listener removes all scroll listeners through a post, so the removal runs
        // after the current callback.
        long[] changed = {SystemClock.uptimeMillis(), 0};
        RecyclerView.OnScrollListener watch = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int state) {
                changed[0] = SystemClock.uptimeMillis();
                if (++changed[1] == 20) list.post(list::clearOnScrollListeners);
            }
        };
        carousel.addOnScrollListener(watch);
        // The distance is a fraction or multiple of the carousel's width: 0.5 moves half a width,
        // -3 moves three widths back.
        carousel.smoothScrollBy((int) (carousel.getWidth() * widths), 0);
        // Settled means idle with no state change for over a second of uptime, which gives any
        // snap after the scroll time to finish.
        waitFor(() -> carousel.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && SystemClock.uptimeMillis() - changed[0] > 1000);
        assertTrue("the carousel kept scrolling", changed[1] < 20);
        carousel.removeOnScrollListener(watch);
        return text(fragment, R.id.magazine_date);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void carouselSettlesBackOnTheFirstCoverOnAPhone() throws Exception {
        FragmentMagazine fragment = openMagazineTab(Robolectric.buildActivity(HomePage.class).setup().get());
        // On a 360 dp phone half a width lands on the second cover, November, and three widths
        // back stops on the first, December.
        assertEquals("November 2026", scrollAndSettle(fragment, 0.5));
        assertEquals("December 2026", scrollAndSettle(fragment, -3));
        assertEquals("The year in aviation", text(fragment, R.id.txt_title_1));
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void everyCoverReachesTheMiddleOnATablet() throws Exception {
        FragmentMagazine fragment = openMagazineTab(Robolectric.buildActivity(HomePage.class).setup().get());
        RecyclerView carousel = fragment.getView().findViewById(R.id.recyclerview);
        View first = carousel.getChildAt(0);
        // On the tablet the first cover's centre must lie within one pixel of the carousel's
        // centre, so the first issue starts in the middle.
        assertEquals(carousel.getWidth() / 2, (first.getLeft() + first.getRight()) / 2, 1);
        assertEquals("December 2026", text(fragment, R.id.magazine_date));
        // One cover width, given as a fraction of the carousel width, brings November to the
        // middle; three carousel widths then stop on October, the third issue.
        assertEquals("November 2026", scrollAndSettle(fragment, (double) first.getWidth() / carousel.getWidth()));
        assertEquals("October 2026", scrollAndSettle(fragment, 3));
    }

    private Intent openFirstIssue() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        RecyclerView carousel = openMagazineTab(home).getView().findViewById(R.id.recyclerview);
        // Tapping the first cover starts its download, and the helper returns the intent started
        // once it ends.
        carousel.getChildAt(0).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void downloadingAnIssueStoresItAndOpensEditorsPickWithoutASubscription() throws Exception {
        // What the start's session check leaves for a reader without a session.
        new AccessPreference(RuntimeEnvironment.getApplication()).setSubscriptionExpired(true);
        // With the subscription marked expired, the first cover's issue 303 opens
        // MagazineSelectionAcitivity and is stored with mag_archive yes and four article rows.
        Intent next = openFirstIssue();
        assertEquals(MagazineSelectionAcitivity.class.getName(), next.getComponent().getClassName());
        assertEquals("303", next.getStringExtra("magazineId"));
        assertEquals("yes", column(AIRDatabase.MAGAZINE_CONTENT_URI, "mag_archive", "id = ?", "303"));
        assertEquals(4, count(AIRDatabase.MAG_ARTICLE_URI, "magazine_id = ?", "303"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletsOpenTheTabletTableOfContents() throws Exception {
        // Under the sw600dp qualifier the same tap must start MagazineTabTOC instead.
        assertEquals(MagazineTabTOC.class.getName(), openFirstIssue().getComponent().getClassName());
    }

    @Test
    public void aFirstDownloadHandsOnTheTableOfContents() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // The task must hand on a TOC list with entries for issue 302.
        ArrayList<Category_TOC> toc = download(home, "302", "November 2026")[0];
        assertNotNull(toc);
        assertFalse(toc.isEmpty());
    }

    @Test
    public void aNewIssueInTheListKeepsTheDownloadedOnesInTheLibrary() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // The list is read before and after 302's download, and after the second read 302 must
        // still have mag_archive yes.
        readIssues(home);
        download(home, "302", "November 2026");
        // The service now lists 303 as a new issue, ahead of the downloaded 302.
        home.getContentResolver().delete(AIRDatabase.MAGAZINE_CONTENT_URI, "id = ?", new String[]{"303"});
        readIssues(home);
        assertEquals("yes", column(AIRDatabase.MAGAZINE_CONTENT_URI, "mag_archive", "id = ?", "302"));
    }

    @Test
    public void twoCoversTappedBeforeTheFirstDownloadEndsOpenEachTheirOwnIssue() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        RecyclerView carousel = openMagazineTab(home).getView().findViewById(R.id.recyclerview);
        // Both taps go out before either download ends; the wait takes every started intent and
        // collects id and date pairs until two distinct ones appear, so the finishing order does
        // not matter.
        carousel.findViewHolderForAdapterPosition(0).itemView.performClick();
        carousel.findViewHolderForAdapterPosition(1).itemView.performClick();
        Set<String> opened = new HashSet<>();
        waitFor(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) opened.add(next.getStringExtra("magazineId") + " " + next.getStringExtra("magazineIssueDate"));
            return opened.size() == 2;
        });
        assertEquals(new HashSet<>(Arrays.asList("303 December 2026", "302 November 2026")), opened);
    }

    @Test
    public void aSubscribersRefreshOfAStoredFreeIssueKeepsItsBookmarks() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // The first download runs with no subscriber id; article 5006 is then bookmarked, a
        // subscriber id set and 302 downloaded again, and the bookmark must still read yes.
        download(home, "302", "November 2026");
        ContentValues marked = new ContentValues();
        marked.put("magazine_article_bookmark", "yes");
        home.getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI, marked, "article_id = ?", new String[]{"5006"});
        new AccessPreference(home).setSubscriberId("1002");
        download(home, "302", "November 2026");
        assertEquals("yes", column(AIRDatabase.MAG_ARTICLE_URI, "magazine_article_bookmark", "article_id = ?", "5006"));
    }
}
