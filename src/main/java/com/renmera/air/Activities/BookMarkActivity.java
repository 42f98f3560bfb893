/*
 * Lists bookmarked articles under sticky date headers and opens a tapped one in
 * MagazineAtricleActivity, in full or limited form depending on login and subscription. Each
 * onResume starts a BookMarkReadTask that reports back through onLocalContentReadCompleteListener
 * or onContentReadFailListener. Both refill the shared mBookMarkList that the adapter displays and
 * then toggle the empty-state text. A tap arrives in onTOCitemClickListener, goes to
 * showNewsFragmentDialog to choose the version, and ends in movetoMagDetailsPage.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renmera.air.Adapters.BookMarkAdapter;
import com.renmera.air.BackgroudTask.BookMarkReadTask;
import com.renmera.air.Fragments.SubscriptionDialogFragment;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Article.ArticlesItem;
import com.renmera.air.Model.Magazine.TOC.Category_TOC;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.MagazineContentCallBack;
import com.renmera.air.Utils.Interfaces.OnArticleclickListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class BookMarkActivity extends AppCompatActivity implements MagazineContentCallBack, OnArticleclickListener {
    /**
     * Doubles as the toolbar title set in setToolbar.
     */
    private String TAG = "Bookmarks";
    /**
     * The adapter holds this same list object, so it must be changed in place with clear/addAll
     * and never reassigned, or the adapter will keep showing the old list.
     */
    private ArrayList<ArticlesItem> mBookMarkList;
    private RecyclerView mRecyclerView;
    private StickyRecyclerHeadersDecoration headersDecor;
    private LinearLayoutManager layoutManager;
    private BookMarkAdapter mAdapter;
    private TextView txt_empty;
    private Toolbar toolbar;
    private ImageView mBackArrow;
    private TextView mtoolBarTilte;
    private ImageView toolBarLogo;
    private AccessPreference mPreference;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);
        setToolbar();
        initializeView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in onCreate, makes bookmarks changed on another screen show up on
        // return.
        fetchMagazineDetails();
    }

    private void initializeView() {
        txt_empty = findViewById(R.id.txt_empty);
        mRecyclerView = findViewById(R.id.recyclerview);


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBookMarkList = new ArrayList<>();
        mAdapter = new BookMarkAdapter(this, mBookMarkList);

        mRecyclerView.setLayoutManager(layoutManager);
        // The header decoration reads from the same adapter, so it follows every
        // notifyDataSetChanged on the list.
        headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(headersDecor);
        mRecyclerView.setAdapter(mAdapter);
        mPreference = new AccessPreference(BookMarkActivity.this);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
            mtoolBarTilte = findViewById(R.id.toolbar_centert_text);
            toolBarLogo = findViewById(R.id.home_icon);
            mtoolBarTilte.setVisibility(View.VISIBLE);
            mtoolBarTilte.setText(TAG);

        }

        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void fetchMagazineDetails() {
        BookMarkReadTask mBookMarkReadTask = new BookMarkReadTask(BookMarkActivity.this);
        // A freshly constructed AsyncTask is always PENDING, so this check passes and a new read
        // starts on every resume.
        if (mBookMarkReadTask.getStatus() == AsyncTask.Status.PENDING || mBookMarkReadTask.getStatus() == AsyncTask.Status.RUNNING) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // On API 11 and up the thread-pool executor runs the read alongside other
                    // AsyncTasks instead of waiting in the default serial queue; the task gets no
                    // parameters.
                    mBookMarkReadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,(new String[]{}));
                } else {
                    mBookMarkReadTask.execute();
                }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    @Override
    public void onLocalContentReadCompleteListener(ArrayList<ArticlesItem> articles, String tag) {

        mBookMarkList.clear();
        mBookMarkList.addAll(articles);
        // Numbers date groups in list order: the id goes up each time an article's magDate
        // differs, ignoring case, from the previous one. For dates A, A, B, A the ids are 1, 1, 2,
        // 3, so equal dates share an id only when they are next to each other.
        String lastStringtvalue = "";
        int i=0;
        for (ArticlesItem articlesItem:articles) {
        if(!articlesItem.getMagDate().equalsIgnoreCase(lastStringtvalue))
        {
            lastStringtvalue = articlesItem.getMagDate();
            i++;
        }
            articlesItem.setMagDateID(Integer.toString(i));
        }
        // The adapter is notified before the visibility switch, so the list already holds the new
        // rows when it becomes visible.
        mAdapter.notifyDataSetChanged();
        listsizeIndicator(articles);
    }

    @Override
    public void onEditorsPic_category_lickListener(int Position, String Cname) {

    }

    @Override
    public void onEditorsPic_item_ClickListener(int Position, String lockStatus) {

    }

    @Override
    public void onContentReadFailListener(String message) {
        // A failed read empties the list, and the empty-state text is shown in place of stale
        // bookmarks.
        mBookMarkList.clear();
        mAdapter.notifyDataSetChanged();
        listsizeIndicator(mBookMarkList);
    }

    /**
     * Controls the visibility of views related to articles availability
     * */
    private void listsizeIndicator(ArrayList<ArticlesItem> mBookMarkList) {

        // Shows txt_empty and hides the list when there are no rows, and does the reverse
        // otherwise.
        if (mBookMarkList.size() == 0)
        {
            txt_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        else
        {
            txt_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTOCitemClickListener(int position, String lockStatus) {
        // The position is an index into mBookMarkList, which showNewsFragmentDialog and
        // movetoMagDetailsPage use directly.
        showNewsFragmentDialog(position);
        Log.d("onTOC","BookMarkActivity");
    }

    @Override
    public void TOCSelectioncallback(ArrayList<Category_TOC> categories, String tag) {

    }

    @Override
    public void onGridTOCitemClickListener(String categoryDescription, String articleId, String lockStatus) {

    }


    /**
     * Picks which version to open. Logged out: a lockStatus of "false" opens the limited version,
     * any other value the full one. Logged in with status "1": the first subscription whose type
     * equals APPConstats.REGION_ID decides. If it has expired, per Helper.isSubscriptionEnd, the
     * limited version opens with a "Subscription Expired" toast; otherwise the full version opens.
     * With no matching subscription the full version also opens. A login status other than "1"
     * opens nothing.
     */
    private void showNewsFragmentDialog(int position) {
        getSupportFragmentManager();
        SubscriptionDialogFragment dialog = null;
        if(!mPreference.isLogin()) {
            dialog = SubscriptionDialogFragment.newInstance(false,this);
            dialog.setCancelable(false);
            if(mBookMarkList.get(position).getLockStatus().equalsIgnoreCase("false")) {
                movetoMagDetailsPage(false,position);
            }
            else
            {
                movetoMagDetailsPage(true,position);
            }
        }
        else {
            String value =  mPreference.getLoginDetails();
            // Login details are kept as a JSON string in preferences and parsed back into
            // LoginResponse with Gson on each tap.
            LoginResponse loginResponse = mGson.fromJson(value,LoginResponse.class);
            if(loginResponse.getResponse().getStatus().equals("1")) {
                List<Subscription> subscriptionList = new ArrayList<>();
                subscriptionList.addAll(loginResponse.getResponse().getSubscriptions());
                boolean Issubscription = false;
                String enddate ="";
                for (Subscription subscription:subscriptionList) {
                    if(subscription.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)) {
                        Issubscription = true;
                        enddate =subscription.getEndDate();
                        // Stopping at the first match means its end date alone decides, even if
                        // later subscriptions also match.
                        break;
                    }
                }

                if(Issubscription) {

                   if( new Helper(this).isSubscriptionEnd(enddate)){
                       dialog = SubscriptionDialogFragment.newInstance(true,this);
                       dialog.setCancelable(false);
                       movetoMagDetailsPage(false,position);
                       Toast.makeText(getApplicationContext(),"Subscription Expired",Toast.LENGTH_SHORT).show();
                   }
                   else {
                       movetoMagDetailsPage(true,position);
                   }
                }
                else {
                    movetoMagDetailsPage(true,position);
                }
            }
        }
    }

    /**
     * Sends the whole bookmark list together with the chosen article's id, not its position, with
     * the index fixed at 0 and the image, version and magazine id left null.
     */
    private void movetoMagDetailsPage(boolean fullVersion,int position) {
        Intent mMagDetailIntent = new Intent(this, MagazineAtricleActivity.class);
        Bundle mBundle = new Bundle();

        mBundle.putString("magazineIssue", mBookMarkList.get(position).getMagDate());
        mBundle.putInt("magazineIndex", 0);
        mBundle.putSerializable("magazineArticleArray", mBookMarkList);
        mBundle.putString("magazineArticleID",mBookMarkList.get(position).getArticleId());
        mBundle.putBoolean("isFullVersion",fullVersion);
        mBundle.putString("magazine_image", null);
        mBundle.putString("magazineVersion", null);
        mBundle.putString("magazineId", null);

        mMagDetailIntent.putExtras(mBundle);
        startActivity(mMagDetailIntent);
        // Slides in from the right, the mirror of the slide-out used by onBackPressed.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }
}
