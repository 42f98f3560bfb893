/*
 * Shows the locally stored magazine archive in a list and lets the user open or delete an issue.
 * onCreate first works out from the saved login response whether the user counts as a trial user,
 * then builds the RecyclerView with an adapter that receives that flag. Each onResume starts a
 * ReadArchiveTask, and loaded issues arrive through onMagazineReadComplete. Loads and deletes
 * change the activity's one ArrayList in place and then notify the adapter, and listsizeIndicator
 * switches between the list and the empty-state text after every change.
 */
package com.renmera.air.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renmera.air.Adapters.ArchiveAdapter;
import com.renmera.air.BackgroudTask.MagazineDeleteTask;
import com.renmera.air.BackgroudTask.ReadArchiveTask;
import com.renmera.air.Model.Login.LoginResponse;
import com.renmera.air.Model.Login.Subscription;
import com.renmera.air.Model.Magazine.Magazine;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnMagazineClickListener;
import com.renmera.air.Utils.Interfaces.OnMagazineReadCompleteListener;
import com.renmera.air.Utils.Interfaces.OnclickItemRemoveCallback;

import java.util.ArrayList;
import java.util.List;

public class LibraryActivity extends SnackBarActivity implements OnMagazineReadCompleteListener , OnclickItemRemoveCallback , OnMagazineClickListener {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private ArchiveAdapter mAdapter;
    /**
     * Handed to ArchiveAdapter at construction; loads and deletes change this same object in place
     * and then notify the adapter, instead of assigning a new list.
     */
    private ArrayList<Magazine> mArchiveList;
    private TextView txt_empty;

    private Toolbar toolbar;
    private Helper mHelper;
    private TextView mtoolBarTilte;
    private ImageView toolBarLogo, mBackArrow;
    private String TAG = "Library";


    /**
     * True when there is no subscriber id or the matching regional subscription has ended. The
     * adapter receives this boolean by value when it is built, so a later change here does not
     * reach the adapter.
     */
    private boolean isTrailversion = false;
    private int indexPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHelper = new Helper(this);

        setContentView(R.layout.activity_archive);

        setToolbar();
        // Must run before initializeView, which passes isTrailversion to the adapter.
        checkSubscriptionStatus();
        initializeView();


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the archive each time the activity
        // comes back to the foreground, not just on first creation.
        fetchMagazineDetails();
    }

    private void initializeView() {

        txt_empty = findViewById(R.id.txt_empty);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        mArchiveList = new ArrayList<Magazine>();

        mAdapter = new ArchiveAdapter(this, mArchiveList, isTrailversion);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        setSnackBarView(mRecyclerView);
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

    /**
     * Builds a fresh ReadArchiveTask on every call. A newly built AsyncTask is PENDING, so the
     * status check passes and the task runs: on the thread pool executor from Honeycomb on, and
     * serially before that. The empty-state check right after it uses the list as it stands before
     * the read returns; onMagazineReadComplete repeats the check with the loaded data.
     */
    private void fetchMagazineDetails() {
        final ReadArchiveTask mReadArchiveTask = new ReadArchiveTask(LibraryActivity.this);
        if (mReadArchiveTask.getStatus() == AsyncTask.Status.PENDING || mReadArchiveTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                mReadArchiveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
            else
                mReadArchiveTask.execute(new String[0]);
            listsizeIndicator(mArchiveList);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }


    @Override
    public void onMagazineClickListener(int postion) {

        Intent intent;
        if (Helper.isTablet(LibraryActivity.this)) {
            intent = new Intent(LibraryActivity.this, MagazineTabTOC.class);
        } else {
            intent = new Intent(LibraryActivity.this, MagazineTOCAcitivity.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("magazineId", mArchiveList.get(postion).getId());
        bundle.putString("magazineIssueDate", mArchiveList.get(postion).getDate());
        bundle.putString("magazine_image", mArchiveList.get(postion).getIconImage());
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }

    @Override
    public void onMagazineReadComplete(String status, ArrayList<Magazine> mArchiveList) {

        this.mArchiveList.clear();
        this.mArchiveList.addAll(mArchiveList);

        // The whole content was replaced, so every row is redrawn rather than one.
        this.mAdapter.notifyDataSetChanged();
        listsizeIndicator(mArchiveList);

    }

    /**
     * Shows the RecyclerView when the list holds at least one item and the empty-state text
     * otherwise. Each branch hides the other view, so exactly one of the two is visible after a
     * call.
     */
    private void listsizeIndicator(ArrayList<Magazine> mArchiveList) {

        if (mArchiveList.size() > 0) {
            txt_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            Helper.getInstance().Log_debug(TAG, "@ if listsizeIndicator");
        } else {
            txt_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            Helper.getInstance().Log_debug(TAG, "@ else listsizeIndicator");
        }

    }

    @Override
    public void onClickitemRemove(int positon) {
        showDeleteDialog(positon);
    }
    /**
     * Runs a MagazineDeleteTask for the given id, with the same PENDING check and executor choice
     * as fetchMagazineDetails. The caller removes the row from the list itself.
     */
    private void deleteMagazine(String magazineId) {
        final MagazineDeleteTask mDeleteTask = new MagazineDeleteTask(LibraryActivity.this,magazineId);
        if (mDeleteTask.getStatus() == AsyncTask.Status.PENDING || mDeleteTask.getStatus() == AsyncTask.Status.RUNNING) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                mDeleteTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[0]);
            else
                mDeleteTask.execute(new String[0]);
            listsizeIndicator(mArchiveList);
        }
    }

    /**
     * Decides trial status from saved preferences. An empty subscriber id means trial. Otherwise
     * the stored login JSON is parsed with Gson. If its status is exactly "Success", the
     * subscriptions are searched for one whose type matches APPConstats.REGION_ID, ignoring case,
     * and trial then follows from whether Helper reports that end date as passed. With no match or
     * a non-Success status, the flag keeps its false default.
     */
    private void checkSubscriptionStatus() {
        AccessPreference mAccessPreference = new AccessPreference(LibraryActivity.this);
        String endDate = "";

        Gson gson = new Gson();
        if(mAccessPreference.getSubscriberId().equalsIgnoreCase("")){
            isTrailversion = true;
        }else{
            String jobject = mAccessPreference.getLoginDetails();
            LoginResponse mLoginResponse = gson.fromJson(jobject, LoginResponse.class);

            if(mLoginResponse.getResponse().getStatus().equals("Success")) {
                List<Subscription> mSubscriptionList = new ArrayList<>();
                mSubscriptionList.addAll(mLoginResponse.getResponse().getSubscriptions());
                // Look for the subscription matching this region
                boolean b_value = false;
                // Stops at the first match, so b_value ends true only when some subscription
                // matches. Mismatches checked before the match cannot reset it afterwards.
                for(Subscription subscription : mSubscriptionList){
                    if(subscription.getSubscriptionType().equalsIgnoreCase(APPConstats.REGION_ID)){
                        endDate = subscription.getEndDate();
                        b_value = true;
                        break;
                    }else{
                        b_value = false;
                    }
                }
                if (b_value){
                    if(new Helper(LibraryActivity.this).isSubscriptionEnd(endDate))
                        isTrailversion = true;
                    else
                        isTrailversion = false;
                }
            }

        }
    }
    /**
     * Trial users go to MagazineSelectionAcitivity. Others go straight to MagazineTOCAcitivity
     * with scroll_to set to 0. Both receive the same id, date and image extras.
     */
    private void moveToMagazineList(int position) {
        if(isTrailversion) {
            Intent intent = new Intent(LibraryActivity.this, MagazineSelectionAcitivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("magazineId", mArchiveList.get(position).getId());
            bundle.putString("magazineIssueDate", mArchiveList.get(position).getDate());
            bundle.putString("magazine_image", mArchiveList.get(position).getIconImage());
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            Intent intent = new Intent(LibraryActivity.this, MagazineTOCAcitivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("magazineId", mArchiveList.get(position).getId());
            bundle.putString("magazineIssueDate", mArchiveList.get(position).getDate());
            bundle.putString("magazine_image", mArchiveList.get(position).getIconImage());
            bundle.putInt("scroll_to", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    public void showDeleteDialog(final int postion) {
        // Not cancelable, so only the No or Yes button closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(LibraryActivity.this,R.style.RedBaseAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.delete_popup_title));
        builder.setCancelable(false);
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.yes_), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The id is read before the item is removed, because removal shifts later items.
                // For example, removing position 2 of 5 first would make position 2 hold the old
                // third issue, and the wrong one would be deleted. notifyItemRemoved then animates
                // just that row away.
                deleteMagazine(mArchiveList.get(postion).getId());
                mArchiveList.remove(postion);
                mAdapter.notifyItemRemoved(postion);
                listsizeIndicator(mArchiveList);
                dialog.dismiss();
            }
        });

        builder.show();

    }
}
