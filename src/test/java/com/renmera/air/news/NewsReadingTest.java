/*
 * Robolectric tests for reading news. They cover a category page's list with refresh, paging and
 * read ticks, and the NewsDetailActivity reader with its pager, image and video headers, share,
 * font size, speech and paid-content lock. Articles come from ServiceStub's news_articles.json.
 * load() runs GetNewsTask to put a category into the content provider before a reader is opened.
 * article() and title() read expected values from the same JSON, so the assertions follow the stub
 * data. open() builds the reader and waits until its pager has pages and the current page has a
 * view; currentPage() then returns that page's fragment. bind() creates and binds a holder
 * directly, so row contents can be read even for rows that are not on screen.
 */
package com.renmera.air.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.renmera.air.Activities.FullScreenImageActivity;
import com.renmera.air.Activities.HomePage;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Activities.NewsDetailActivity;
import com.renmera.air.Activities.YoutubePlayerActivity;
import com.renmera.air.BackgroudTask.GetNewsTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.Fragments.FragmentNewsContent;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.LockableNestedScrollView;
import com.renmera.air.Utils.TTS.TextToSpeachClient;
import com.renmera.air.service.ServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** News lists, reading an article (pager, image, video, paywall), share, font size and speech. */
@RunWith(RobolectricTestRunner.class)
public class NewsReadingTest extends NewsTestBase {

    @Test
    public void newsListRefreshesLoadsMoreAndTicksRead() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class, launch()).setup().get();
        // The Latest News page is found by its PageName in the home screen's fragment tree,
        // including nested child fragments.
        FragmentNewsContent page = newsPage(home.getSupportFragmentManager(), "Latest News");
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // The first load shows article 10073 but not the article with the next lower id. Only
        // paging can bring in that older article.
        waitFor(() -> titles(page).contains(title(10073)));
        assertFalse(titles(page).contains(title(10072)));

        // pull to refresh brings back from the service what the provider lost
        app.getContentResolver().delete(AIRDatabase.ARTICLE_CONTENT_URI, "article_type = ?", new String[]{"Latest"});
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipeContainer);
        ((SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();
        // Both conditions are needed. The spinner has stopped and the deleted title is back, so
        // the list was refilled rather than left over.
        waitFor(() -> !swipe.isRefreshing() && titles(page).contains(title(10073)));

        // load more: with the list's end in view, the page after the last article id is asked for
        layOut(list, 3000);
        waitFor(() -> titles(page).contains(title(10069)));

        // read tick: a tapped row opens the article and is marked read
        layOut(list, 300);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_root_layout).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        String id = open.getStringExtra("NewsArticleID");
        // The read status is kept per article id in its own provider table, and yes marks the
        // article read.
        waitFor(() -> "yes".equals(readStatus(id)));
        // A freshly bound holder for the same position shows the read tick image.
        assertEquals(View.VISIBLE, bind(list, 1).itemView.findViewById(R.id.content_row_readimage).getVisibility());
    }

    @Test
    public void soundAndPauseBeforeTheArticlesArriveLeaveTheReaderWorking() throws Exception {
        load("Latest", "Latest News");
        Intent intent = new Intent(app, NewsDetailActivity.class)
                .putExtra("PageName", "Latest").putExtra("PageHead", "Latest").putExtra("PageType", "Latest")
                .putExtra("isFree", "True").putExtra("NewsArticleID", "10100").putExtra("Itemposition", 0);
        // The reader is created, started and resumed but not made visible, so its pager may still
        // be empty when the sound icon is pressed.
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).create().start().resume();
        NewsDetailActivity detail = controller.get();
        ViewPager pager = detail.findViewById(R.id.pager);
        // Zero pages here proves that sound is pressed before the articles arrive.
        assertEquals(0, pager.getAdapter().getCount());
        detail.findViewById(R.id.ico_sound).performClick();
        // Pausing, resuming and making the reader visible must still let it fill its pager and
        // show the requested article.
        controller.pause().resume().visible();

        waitFor(() -> pager.getAdapter().getCount() > 0 && currentPage(detail).getView() != null);
        assertEquals(title(10100), text(currentPage(detail).getView(), R.id.content_row_title));
    }

    @Test
    public void articlePagerShowsTheStoryAndOpensImageAndVideo() throws Exception {
        load("Latest", "Latest News");
        NewsDetailActivity detail = openArticle("Latest", "True", 10076);
        ViewPager pager = detail.findViewById(R.id.pager);
        View page = currentPage(detail).getView();
        int index = pager.getCurrentItem();
        assertEquals(title(10076), text(page, R.id.content_row_title));
        // The counter is one-based. For example, index 0 in a pager of 20 pages reads "< 1 of 20
        // >".
        assertEquals("< " + (index + 1) + " of " + pager.getAdapter().getCount() + " >", text(page, R.id.news_count));
        // The next-story row shows the title of the article that follows this one in the list.
        assertEquals(title(10075), text(page, R.id.next_row_title));
        assertTrue(text(page, R.id.article_auther).contains(article(10076).get("AuthorName").getAsString()));
        // The data last passed to the WebView's loadDataWithBaseURL must contain the article's
        // body exactly as it appears in the JSON.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webviewtool)).getLastLoadDataWithBaseURL().data
                .contains(article(10076).get("ArticlMainBody").getAsString()));

        // the video header opens the player with the video's id
        page.findViewById(R.id.play_img).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("stubvideo01", video.getStringExtra("video_id"));
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, video).setup().get();
        // The player activity hosts a YouTubePlayerSupportFragment in frame_fragment.
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.frame_fragment) instanceof YouTubePlayerSupportFragment);

        // the next story's row moves the pager on; an image header opens full screen
        page.findViewById(R.id.navigateLinear).performClick();
        // The main looper is idled so the pager's page change is applied before the current item
        // is read.
        idle();
        assertEquals(index + 1, pager.getCurrentItem());
        View next = currentPage(detail).getView();
        assertEquals("< " + (index + 2) + " of " + pager.getAdapter().getCount() + " >", text(next, R.id.news_count));
        next.findViewById(R.id.parallax_image_view).performClick();
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), image.getComponent().getClassName());
        // The full-screen viewer receives the next article's ImagePath from the JSON.
        assertEquals(article(10075).get("ImagePath").getAsString(), image.getStringExtra("NEWS_IMAGE"));
        FullScreenImageActivity full = Robolectric.buildActivity(FullScreenImageActivity.class, image).setup().get();
        full.findViewById(R.id.btn_close).performClick();
        // The close button finishes the viewer.
        assertTrue(full.isFinishing());
    }

    @Test
    public void shareSendsTheTitleAndLink() throws Exception {
        load("Latest", "Latest News");
        NewsDetailActivity detail = openArticle("Latest", "True", 10100);
        detail.findViewById(R.id.ico_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND. Its text is the headline, a
        // newline, and the article URL.
        assertEquals(title(10100) + "\n" + article(10100).get("NewsArticleUrl").getAsString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fontSizeIsAppliedAndKept() throws Exception {
        load("Latest", "Latest News");
        NewsDetailActivity detail = openArticle("Latest", "True", 10100);
        detail.findViewById(R.id.ico_font).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.font_layout).getVisibility());
        ((SeekBar) detail.findViewById(R.id.font_layout).findViewById(R.id.zoomSeekbar)).setProgress(4);
        assertEquals(4, new AccessPreference(app).getNewsFont());
        WebView body = currentPage(detail).getView().findViewById(R.id.webviewtool);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data
                .contains("font-size:" + app.getString(R.string.des_font_level_5) + "px"));

        // A second reader for another article starts with progress 4, which shows that the choice
        // is kept between screens.
        NewsDetailActivity again = openArticle("Latest", "True", 10094);
        assertEquals(4, ((SeekBar) again.findViewById(R.id.font_layout).findViewById(R.id.zoomSeekbar)).getProgress());
    }

    @Test
    public void speechReadsTheArticleAndStops() throws Exception {
        load("Latest", "Latest News");
        NewsDetailActivity detail = openArticle("Latest", "True", 10100);
        detail.findViewById(R.id.ico_sound).performClick();
        String spoken = shadowOf(TextToSpeachClient.getTTS()).getLastSpokenText();
        // Speech starts with the headline and goes on into the body, which includes the sentence
        // The story in brief.
        assertTrue(spoken.startsWith(title(10100)));
        assertTrue(spoken.contains("The story in brief."));
        detail.findViewById(R.id.ico_sound).performClick();
        // A second press stops the shared TextToSpeech instance returned by getTTS().
        assertTrue(shadowOf(TextToSpeachClient.getTTS()).isStopped());
    }

    @Test
    public void paidArticleStaysLockedWithoutASubscriptionInForce() throws Exception {
        // Both the paid AIR Plus category and Latest are loaded, so a paid article and a free one
        // can both be opened.
        load("AIRPlus", "AIR Plus");
        load("Latest", "Latest News");
        // not logged in
        View page = currentPage(openArticle("AIRPlus", "False", 10099)).getView();
        assertLocked(page);

        // logged in from the article's login button, but the account's subscription has ended
        ActivityController<NewsDetailActivity> controller = open("AIRPlus", "False", 10099);
        NewsDetailActivity detail = controller.get();
        currentPage(detail).getView().findViewById(R.id.btn_login).performClick();
        // The login screen is built from the Intent that the article's login button started.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        ((EditText) login.get().findViewById(R.id.input_email_main)).setText("expired@example.com");
        ((EditText) login.get().findViewById(R.id.input_password_main)).setText("expired123");
        login.get().findViewById(R.id.btn_login).performClick();
        // Login succeeds and the stored flag turns true, but this account's subscription has
        // ended.
        waitFor(() -> new AccessPreference(app).isLogin());
        // After pause and resume the page is read again. It is still locked, and its login button
        // is now hidden.
        controller.pause().resume();
        page = currentPage(detail).getView();
        assertLocked(page);
        assertEquals(View.GONE, page.findViewById(R.id.btn_login).getVisibility());
        // a locked article is read out only up to its first paragraph
        detail.findViewById(R.id.ico_sound).performClick();
        assertFalse(shadowOf(TextToSpeachClient.getTTS()).getLastSpokenText().contains("The story in brief."));

        // a free category's article is open to the same reader
        assertTrue(((LockableNestedScrollView) currentPage(openArticle("Latest", "True", 10100)).getView()
                .findViewById(R.id.nested_scroll_view)).isScrollingEnabled());
    }

    private static void assertLocked(View page) {
        // A locked page shows the login panel, and its LockableNestedScrollView has scrolling
        // turned off.
        assertEquals(View.VISIBLE, page.findViewById(R.id.login_panel).getVisibility());
        assertFalse(((LockableNestedScrollView) page.findViewById(R.id.nested_scroll_view)).isScrollingEnabled());
    }

    // ---- helpers ----

    /** A category page's pull to refresh, as FragmentNewsContent runs it, fills the provider. */
    private void load(String type, String head) throws InterruptedException {
        List<Object> done = new ArrayList<>();
        // The callback adds each received list to done, and the first call ends the wait. head is
        // passed as both the page name and the heading; only type and head differ between callers.
        new GetNewsTask(app, (status, list) -> done.add(list), head, head, type, "Standard", "", true, false, "True", "").execute();
        waitFor(() -> !done.isEmpty());
    }

    private NewsDetailActivity openArticle(String type, String isFree, int id) throws InterruptedException {
        return open(type, isFree, id).get();
    }

    private ActivityController<NewsDetailActivity> open(String type, String isFree, int id) throws InterruptedException {
        // type is used as the page name, heading and page type alike, and isFree is the string
        // True or False.
        Intent intent = new Intent(app, NewsDetailActivity.class)
                .putExtra("PageName", type).putExtra("PageHead", type).putExtra("PageType", type)
                .putExtra("isFree", isFree).putExtra("NewsArticleID", String.valueOf(id)).putExtra("Itemposition", 0);
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // Waiting for the current page's view means callers can use getView() without a null
        // check.
        waitFor(() -> pager.getAdapter().getCount() > 0 && currentPage(controller.get()).getView() != null);
        return controller;
    }

    private static Fragment currentPage(NewsDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.pager);
        // The current page's fragment is taken from the adapter's getItem at the pager's current
        // index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * Depth-first search through the fragment managers that matches on PageName. It descends only
     * into added fragments, because a child fragment manager cannot be used until its parent is
     * attached.
     */
    private static FragmentNewsContent newsPage(FragmentManager fm, String name) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof FragmentNewsContent && name.equals(((FragmentNewsContent) f).PageName)) return (FragmentNewsContent) f;
            FragmentNewsContent found = f.isAdded() ? newsPage(f.getChildFragmentManager(), name) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The titles a news page shows: its header and every row. */
    private static List<String> titles(FragmentNewsContent page) {
        List<String> out = new ArrayList<>();
        out.add(text(page.getView(), R.id.header_content_row_title));
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = bind(list, i).itemView.findViewById(R.id.content_row_title);
            // Rows without a content_row_title, such as other view types, are skipped, and the
            // texts are trimmed before comparison.
            if (t != null) out.add(t.getText().toString().trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // createViewHolder and bindViewHolder do not go through layout, so any position can be
        // read. The unchecked cast is needed because getAdapter returns a wildcard adapter type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private String readStatus(String id) {
        try (Cursor c = app.getContentResolver().query(AIRDatabase.ARTICLE_READ_STATUS_URI, null, "id = ?", new String[]{id}, null)) {
            // Returns null when there is no status row for the id. The try-with-resources block
            // closes the cursor.
            return c != null && c.moveToFirst() ? c.getString(c.getColumnIndex("status")) : null;
        }
    }

    private static JsonObject article(int id) {
        // The stub JSON array is scanned on every call, and the test fails with an AssertionError
        // if the id is absent.
        for (JsonElement a : ServiceStub.data("news_articles.json").getAsJsonArray()) {
            if (a.getAsJsonObject().get("ArticleId").getAsInt() == id) return a.getAsJsonObject();
        }
        throw new AssertionError("no article " + id);
    }

    private static String title(int id) {
        return article(id).get("ArticleHeadlineData").getAsString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    private static void layOut(RecyclerView list, int height) {
        // The list is measured with exact specs, 600 px wide and the given height, and then laid
        // out at that size, so the RecyclerView binds the rows that fit. A 3000 px layout brings
        // the end of the list into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, height);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not those
        // inherited from superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void idle() {
        // Runs everything queued on the main looper, including posted pager and click work.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
