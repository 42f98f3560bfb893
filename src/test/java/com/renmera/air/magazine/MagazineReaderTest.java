/*
 * Tests MagazineAtricleActivity as reached from the table of contents: tapInTOC builds
 * MagazineTOCAcitivity for an issue and calls its item click, read builds the reader from the
 * started intent and waits for a shown page, and page gets that page's view from the pager
 * adapter. Article state the reader writes, such as read status and bookmarks, is checked through
 * the content resolver. Tests cover the toolbar actions, the font bar's starting level, locked
 * articles under three login states, paging past a TOC ad row and the brightness bar, with
 * SplashScreen's failed ads cleared before each.
 */
package com.renmera.air.magazine;

import static com.renmera.air.magazine.MagazineTOCTest.await;
import static com.renmera.air.magazine.MagazineTOCTest.issue;
import static com.renmera.air.magazine.MagazineTOCTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renmera.air.Activities.FullScreenImageActivity;
import com.renmera.air.Activities.MagazineAtricleActivity;
import com.renmera.air.Activities.MagazineTOCAcitivity;
import com.renmera.air.Activities.SplashScreen;
import com.renmera.air.Activities.YoutubePlayerActivity;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.R;
import com.renmera.air.ServiceTest;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.TTS.TextToSpeachClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the magazine reader, opened from the table of contents. */
@RunWith(RobolectricTestRunner.class)
public class MagazineReaderTest extends ServiceTest {

    @Before
    public void clearFailedAds() {
        // failedAds is static, so it is emptied before each test to keep one test's ad state from
        // reaching the next.
        SplashScreen.failedAds.clear();
    }

    /** Taps a row of the issue's TOC and gives the reader's intent. */
    private Intent tapInTOC(String issue, int row) throws Exception {
        MagazineTOCAcitivity toc = Robolectric.buildActivity(MagazineTOCAcitivity.class, issue(MagazineTOCAcitivity.class, issue)).setup().get();
        list(toc, R.id.recyclerview);
        // The click handler is called directly with the row and an empty string, not through a row
        // tap; the intent it starts is then taken from the shadow.
        toc.onTOCitemClickListener(row, "");
        return shadowOf(toc).getNextStartedActivity();
    }

    private MagazineAtricleActivity read(Intent intent) throws Exception {
        MagazineAtricleActivity reader = Robolectric.buildActivity(MagazineAtricleActivity.class, intent).setup().get();
        ViewPager pager = reader.findViewById(R.id.pager);
        // Waits until the pager has pages and the current page's fragment has a view, since page
        // and the tests read that view.
        await(() -> pager.getAdapter().getCount() > 0 && page(reader) != null);
        return reader;
    }

    /** The view of the page shown. */
    private static View page(MagazineAtricleActivity reader) {
        ViewPager pager = reader.findViewById(R.id.pager);
        // The pager's adapter must be a FragmentPagerAdapter, or this cast throws
        // ClassCastException.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private String column(String articleId, String column) {
        try (Cursor c = app.getContentResolver().query(AIRDatabase.MAG_ARTICLE_URI, new String[]{column}, "article_id = ?", new String[]{articleId}, null)) {
            // A row is assumed for the article id; with none, getString on the empty cursor
            // throws.
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void readerPagesTheIssueWithBookmarkReadMarksShareFontSpeechAndImage() throws Exception {
        // Row 0 of issue 301 opens article 5001 as the first of five pages, and opening it must
        // mark 5001 read.
        MagazineAtricleActivity reader = read(tapInTOC("301", 0));
        ViewPager pager = reader.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        await(() -> "yes".equals(column("5001", "magazine_article_read_status")));

        // The bookmark icon toggles: the first tap stores yes, the second no.
        reader.findViewById(R.id.ico_bookmark).performClick();
        assertEquals("yes", column("5001", "magazine_article_bookmark"));
        reader.findViewById(R.id.ico_bookmark).performClick();
        assertEquals("no", column("5001", "magazine_article_bookmark"));

        reader.findViewById(R.id.ico_share).performClick();
        // The share tap starts a chooser whose wrapped EXTRA_INTENT carries text ending in the
        // path for issue 301, article 5001.
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/magazine/301/5001"));

        ((SeekBar) reader.findViewById(R.id.zoomSeekbar)).setProgress(4);
        // Moving the zoom bar to 4 must be stored as the magazine font level.
        assertEquals(4, new AccessPreference(reader).getMagazineFont());

        // The static flag is set directly so the sound icon speaks, and the TextToSpeech shadow
        // must report the article's opening words.
        MagazineAtricleActivity.isTTSEneble = true;
        reader.findViewById(R.id.ico_sound).performClick();
        assertTrue(shadowOf(TextToSpeachClient.getTTS()).getLastSpokenText().startsWith("Regional carriers rethink"));

        // Tapping the header image opens FullScreenImageActivity with the article's image path as
        // NEWS_IMAGE.
        page(reader).findViewById(R.id.header_row_image).performClick();
        Intent image = shadowOf(reader).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("NEWS_IMAGE").endsWith("/images/5001.jpg"));

        // Paging to the second article must mark 5002 read as well.
        pager.setCurrentItem(1);
        await(() -> "yes".equals(column("5002", "magazine_article_read_status")));
    }

    @Test
    public void theFontBarOpensAtTheMagazineLevelNotTheNewsLevel() throws Exception {
        AccessPreference preference = new AccessPreference(app);
        // Magazine and news fonts are set to different levels, so the bar's starting progress
        // shows which of the two it reads.
        preference.setMagazineFont(4);
        preference.setNewsFont(0);
        MagazineAtricleActivity reader = read(tapInTOC("301", 0));
        assertEquals(4, ((SeekBar) reader.findViewById(R.id.zoomSeekbar)).getProgress());
    }

    @Test
    public void lockedArticleShowsFirstParagraphAndLoginUnlessASubscriptionIsInForce() throws Exception {
        // Row 1 of issue 301 is a locked article, and the same intent is reopened for each state.
        Intent locked = tapInTOC("301", 1);
        AccessPreference preference = new AccessPreference(app);
        for (int state = 0; state < 3; state++) {
            // guest; logged in with an expired subscription; logged in with one in force
            preference.setLogin(state > 0);
            preference.setSubscriberId(state > 0 ? "1002" : "");
            preference.setSubscriptionExpired(state < 2);
            View page = page(read(locked));
            // The text shown is read from the data last loaded with a base URL into the page's
            // detail WebView.
            String shown = shadowOf((WebView) page.findViewById(R.id.web_view_sub_details)).getLastLoadDataWithBaseURL().data;
            // States 0 and 1 show the login panel, only state 2 shows the subscribers' text, and
            // every state shows the first paragraph.
            assertEquals("state " + state, state < 2, page.findViewById(R.id.login_panel).getVisibility() == View.VISIBLE);
            assertEquals("state " + state, state == 2, shown.contains("for subscribers"));
            assertTrue(shown.contains("Leasing in a tight market: the first paragraph"));
        }
    }

    @Test
    public void articleAfterATOCAdRowOpensOnItsOwnPageWithItsVideo() throws Exception {
        // an issue of four categories: the TOC puts an ad row after the third
        for (int k = 1; k <= 4; k++) {
            // Each row gets empty strings in the listed columns and then its own values: issue
            // 399, categories 41 to 44, articles 3991 to 3994, with a YouTube link only on the
            // fourth.
            ContentValues v = new ContentValues();
            for (String c : new String[]{"magazine_author_url", "author_user_id", "author_name", "magazine_article_subcat_id", "img_desc",
                    "magazine_video_desc", "volume", "image_path", "article_rate", "magazine_article_stand_first", "magazine_article_url", "magazine_month"})
                v.put(c, "");
            v.put("magazine_id", "399");
            v.put("category_id", "4" + k);
            v.put("category_description", "Section " + k);
            v.put("article_id", "399" + k);
            v.put("article_title", "Story " + k);
            v.put("articlefirstpara", "Lead " + k);
            v.put("articleBody", "Body " + k);
            v.put("locked", "false");
            v.put("magazine_article_subcat", "none");
            v.put("magazine_article_bookmark", "no");
            v.put("magazine_article_read_status", "no");
            v.put("magazine_video_url", k == 4 ? "https://www.youtube.com/watch?v=vid4" : "");
            app.getContentResolver().insert(AIRDatabase.MAG_ARTICLE_URI, v);
        }
        // With the ad row, TOC row 4 is the fourth article, and the reader must open on pager
        // index 3, not 4.
        MagazineAtricleActivity reader = read(tapInTOC("399", 4));
        assertEquals(3, ((ViewPager) reader.findViewById(R.id.pager)).getCurrentItem());

        // The play button must start YoutubePlayerActivity with vid4, the v parameter of the
        // fourth article's watch URL.
        page(reader).findViewById(R.id.play_button).performClick();
        Intent video = shadowOf(reader).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid4", video.getStringExtra("video_id"));
    }

    @Test
    public void openingTheBrightnessBarKeepsTheScreenLevel() throws Exception {
        // The system brightness is set to 120 and must be unchanged after the brightness bar
        // opens.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        MagazineAtricleActivity reader = read(tapInTOC("301", 0));
        reader.findViewById(R.id.ico_brightness).performClick();
        assertEquals(120, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
    }
}
