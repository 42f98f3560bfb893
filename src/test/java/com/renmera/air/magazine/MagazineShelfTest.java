/*
 * Robolectric tests for the screens that hold downloaded issues: the library list, the bookmarks
 * list, and the storage-period screen together with the sweep that MagazineDeleteTask runs. Each
 * test builds a real activity and fills the content provider through the helpers shared from
 * MagazineHomeTest. It then checks the RecyclerView rows, the Intents that clicks start, and the
 * provider rows and columns. When data changes while a screen is already open, the test pauses and
 * resumes that screen before its checks. Those checks expect the new rows, so the screen has to
 * reload during that pause and resume.
 */
package com.renmera.air.magazine;

import static com.renmera.air.magazine.MagazineHomeTest.column;
import static com.renmera.air.magazine.MagazineHomeTest.count;
import static com.renmera.air.magazine.MagazineHomeTest.download;
import static com.renmera.air.magazine.MagazineHomeTest.readIssues;
import static com.renmera.air.magazine.MagazineHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Activities.BookMarkActivity;
import com.renmera.air.Activities.LibraryActivity;
import com.renmera.air.Activities.MagazineAtricleActivity;
import com.renmera.air.Activities.MagazineStorageActivity;
import com.renmera.air.Activities.MagazineTOCAcitivity;
import com.renmera.air.BackgroudTask.MagazineDeleteTask;
import com.renmera.air.DataBase.AIRDatabase;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.ServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** Bookmarks, the library and the storage setting with its sweep. */
@RunWith(RobolectricTestRunner.class)
public class MagazineShelfTest extends ServiceTest {

    /**
     * The library, bookmarks and storage screens all show their list under the same view id, so
     * this one lookup serves every test here.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    @Test
    public void libraryListsDownloadedIssuesOpensAndDeletesThem() throws Exception {
        // setup() runs create, start, resume and visible, so the library already has its adapter
        // before any issue is downloaded.
        ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        LibraryActivity library = controller.get();
        // The issue list is read first, and then one issue is downloaded while the library is
        // already on screen.
        readIssues(library);
        download(library, "303", "December 2026");
        // The library was filled before the download, so pausing and resuming it is the only
        // prompt the test gives it to pick up the new issue.
        controller.pause().resume();
        // Both counts are needed. The adapter count shows that the data reached the adapter, and
        // the child count shows that a row view was laid out, so getChildAt(0) below is not null.
        waitFor(() -> list(library).getAdapter().getItemCount() == 1 && list(library).getChildCount() == 1);

        View row = list(library).getChildAt(0);
        // The expected title is the issue label handed to download with "AIR " in front of it.
        assertEquals("AIR December 2026", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        // The book button on a downloaded row opens that issue's table of contents and carries the
        // issue id.
        row.findViewById(R.id.btn_book_type).performClick();
        Intent open = shadowOf(library).getNextStartedActivity();
        assertEquals(MagazineTOCAcitivity.class.getName(), open.getComponent().getClassName());
        assertEquals("303", open.getStringExtra("magazineId"));

        // Delete first asks for confirmation, and the removal goes ahead only after the positive
        // button of the latest AlertDialog is pressed.
        row.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is judged from the provider: no article rows remain for the issue, the adapter
        // is empty, and the issue's mag_archive flag is back to no.
        waitFor(() -> count(AIRDatabase.MAG_ARTICLE_URI, "magazine_id = ?", "303") == 0);
        assertEquals(0, list(library).getAdapter().getItemCount());
        assertEquals("no", column(AIRDatabase.MAGAZINE_CONTENT_URI, "mag_archive", "id = ?", "303"));
    }

    @Test
    public void bookmarksListTheMarkedArticlesByIssueAndOpenTheReader() throws Exception {
        // This library activity serves only as the context for download and is not used
        // afterwards.
        download(Robolectric.buildActivity(LibraryActivity.class).setup().get(), "303", "December 2026");
        ContentValues marked = new ContentValues();
        marked.put("magazine_article_bookmark", "yes");
        // The bookmark is set straight through the content resolver on a single article row,
        // before the bookmarks screen is created, so its first load already sees the mark.
        RuntimeEnvironment.getApplication().getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI, marked, "article_id = ?", new String[]{"5014"});
        BookMarkActivity bookmarks = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
        waitFor(() -> list(bookmarks).getAdapter().getItemCount() == 1 && list(bookmarks).getChildCount() == 1);

        View row = list(bookmarks).getChildAt(0);
        assertEquals("What passengers want next", ((TextView) row.findViewById(R.id.article_title)).getText().toString());
        // Tapping the row opens the reader with the article id and with the issue label that came
        // from the downloaded issue.
        row.performClick();
        Intent open = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(MagazineAtricleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5014", open.getStringExtra("magazineArticleID"));
        assertEquals("December 2026", open.getStringExtra("magazineIssue"));
    }

    @Test
    public void aBookmarkAddedWhileTheEmptyBookmarksWereOpenShowsOnReturn() throws Exception {
        ActivityController<BookMarkActivity> controller = Robolectric.buildActivity(BookMarkActivity.class).setup();
        BookMarkActivity bookmarks = controller.get();
        View empty = bookmarks.findViewById(R.id.txt_empty);
        // Nothing has been downloaded yet, so the empty-state text has to show before any data is
        // added.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The download and the bookmark both happen while this screen is open and already showing
        // its empty state.
        download(bookmarks, "303", "December 2026");
        ContentValues marked = new ContentValues();
        marked.put("magazine_article_bookmark", "yes");
        bookmarks.getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI, marked, "article_id = ?", new String[]{"5014"});
        // Returning to the screen must fill the list and also swap the empty text for the list, as
        // the visibility checks below require.
        controller.pause().resume();
        waitFor(() -> list(bookmarks).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list(bookmarks).getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void storageChoiceIsKeptAndTheSweepDeletesOnlyOlderIssues() throws Exception {
        MagazineStorageActivity storage = Robolectric.buildActivity(MagazineStorageActivity.class).setup().get();
        // Clicking the first option row stores that row's label in AccessPreference, and the check
        // reads it back exactly as written.
        list(storage).getChildAt(0).findViewById(R.id.content_baseLayout).performClick();
        AccessPreference preference = new AccessPreference(storage);
        assertEquals("1 month", preference.getMagazineStorageStatus());
        // stitch_id is the tick on the chosen row. It is looked up on the same first child and can
        // appear only after a redraw, which is why the test waits for it.
        View tick = list(storage).getChildAt(0).findViewById(R.id.stitch_id);
        waitFor(() -> tick.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tick.getVisibility());

        // Two issues are downloaded so that the sweep has one to delete and one to keep.
        readIssues(storage);
        download(storage, "302", "November 2026");
        download(storage, "303", "December 2026");
        ContentValues old = new ContentValues();
        // The older issue's download date is moved 40 days back and stored as Date.toString(),
        // which is past the one-month period chosen above. The offset is 40 × 24 × 60 × 60 × 1000
        // = 3,456,000,000 ms, more than int can hold, so the long literal 40L keeps the product
        // from overflowing.
        old.put("magazine_download_date", new Date(System.currentTimeMillis() - 40L * 24 * 60 * 60 * 1000).toString());
        storage.getContentResolver().update(AIRDatabase.MAG_ARTICLE_URI, old, "magazine_id = ?", new String[]{"302"});
        // The task is run directly with true, and the wait is on the old issue's archive flag
        // turning to no.
        new MagazineDeleteTask(storage, true).execute();
        waitFor(() -> "no".equals(column(AIRDatabase.MAGAZINE_CONTENT_URI, "mag_archive", "id = ?", "302")));

        assertEquals(0, count(AIRDatabase.MAG_ARTICLE_URI, "magazine_id = ?", "302"));
        assertEquals("no", column(AIRDatabase.MAGAZINE_CONTENT_URI, "mag_archive", "id = ?", "302"));
        // The newer issue, still inside the period, keeps its four article rows.
        assertEquals(4, count(AIRDatabase.MAG_ARTICLE_URI, "magazine_id = ?", "303"));
    }
}
