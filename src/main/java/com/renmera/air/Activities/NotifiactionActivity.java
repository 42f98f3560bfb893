/*
 * Shows a list of news categories, each with its own push-notification switch, and sends the
 * user's choices to the server when the screen is left. onCreate builds the toolbar, then the
 * RecyclerView and its backing list. It then fills that list from one of two sources: the cached
 * category response, or the saved JSON list once choices have been stored. The adapter reports
 * each toggle through OnStatusChangeListener, which edits newsCategoryArray in place. Nothing is
 * saved until back is pressed; convertListtoArray then stores the list as JSON and starts
 * NotificationStatusUpdateTask with one entry for each category that does not carry EXIT_VALUE.
 */
package com.renmera.air.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.renmera.air.Adapters.NotificationAdapter;
import com.renmera.air.BackgroudTask.NotificationStatusUpdateTask;
import com.renmera.air.Model.NewsCategory.Category;
import com.renmera.air.Model.NewsCategory.NewsCategoryResponse;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.ComparatorCategory;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;
import com.renmera.air.Utils.Interfaces.SettingsStatusChangeListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifiactionActivity extends SnackBarActivity implements SettingsStatusChangeListener, OnAPIfinishListener {
    /**
     * Also used as the toolbar title text in setToolbar.
     */
    private String TAG = "Notifications";
    /**
     * Id given to the two list-only rows added in updateDataset, one with a blank name and one
     * named "Tag"; convertListtoArray leaves entries with this id out of the server update but
     * keeps them in the saved list.
     */
    private String EXIT_VALUE = "666";
    private ImageView mBackArrow;
    private TextView mtoolBarTilte;
    private ImageView toolBarLogo;
    private AppBarLayout appbar;
    private Toolbar toolbar;
    private RecyclerView mRecyclerView;
    private NotificationAdapter mAdapter;
    /**
     * The adapter holds this same list, so edits here show after a notify call; it is also the
     * list that gets saved and sent.
     */
    private ArrayList<Category> newsCategoryArray;
    private LinearLayoutManager layoutManager;
    private AccessPreference mPreference;
    private Gson mGson = new Gson();
    /**
     * jsonFinalArray is assigned only in convertListtoArray and is read again in onSuccess.
     */
    private String mResponse, mPushnotificationResponse, jsonFinalArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifiaction);
        mPreference = new AccessPreference(this);
        setToolbar();
        // Must run before updateDataset, which adds to newsCategoryArray and notifies mAdapter,
        // both created here.
        initialiseView();
        updateDataset();


    }

    private void updateNotificationStatus(JSONArray mArray) {

        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        NotificationStatusUpdateTask newsTask = new NotificationStatusUpdateTask(this, mArray, false);
        if (newsTask.getStatus() == AsyncTask.Status.PENDING || newsTask.getStatus() == AsyncTask.Status.RUNNING) {
        }
        newsTask.execute();
    }

    /**
     * An empty saved status means no choices have been stored yet. In that case the list is built
     * from the cached category response: a fixed Magazine entry, then the two EXIT_VALUE rows,
     * then the server categories sorted by ComparatorCategory. Otherwise the saved JSON list
     * written by convertListtoArray is restored as it is, keeping each entry's status.
     */
    private void updateDataset() {
        if (mPreference.getPushNotificationStatus().equalsIgnoreCase("")) {
            mResponse = mPreference.getCategoryResponse();
            if (mResponse != null && mResponse.length() > 0) {
                try {

                    ArrayList<Category> parsedNotificationArray = new ArrayList<Category>();
                    mPushnotificationResponse = mPreference.getPushNotificationStatus();

                } catch (Exception e) {
                    e.printStackTrace();
                }


                Helper.getInstance().Log_debug("CATEGORY response  : ", mResponse);
                NewsCategoryResponse nc = mGson.fromJson(mResponse, NewsCategoryResponse.class);

                // The Magazine entry is added before the status check, so it appears even when the
                // response is not "success".
                newsCategoryArray.add(new Category("7", true, "", "Magazine"));

                // Categories and the EXIT_VALUE rows are added only when the status equals
                // "success", ignoring case, and only if at least one category came back.
                if (nc.getResponse().getStatus().equalsIgnoreCase("success")) {
                    List<Category> categories = nc.getResponse().getCategories();
                    if (categories.size() > 0) {

                        newsCategoryArray.add(new Category(EXIT_VALUE, true, "", ""));
                        newsCategoryArray.add(new Category(EXIT_VALUE, true, "", "Tag"));
                        Collections.sort(categories, new ComparatorCategory());
                        for (Category c : categories) {
                            // On a first build every category starts enabled except "Middle East",
                            // which starts disabled; each is added as a new Category built from
                            // the parsed fields.
                            if (c.getMenuName().equalsIgnoreCase("Middle East")) {
                                newsCategoryArray.add(new Category(c.getId(), false, c.getType(), c.getMenuName()));
                            } else {
                                newsCategoryArray.add(new Category(c.getId(), true, c.getType(), c.getMenuName()));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                }
            }
        } else {

            try {

                // Converting String to Array from Local
                Log.i("UPDATED_ARRAY ELSE", "" + mPreference.getPushNotificationStatus());


                Gson gson = new GsonBuilder().create();
                // The anonymous TypeToken subclass keeps the generic List<Category> type, so Gson
                // builds Category objects rather than maps.
                Type listType = new TypeToken<List<Category>>() {
                }.getType();
                List<Category> parsedObject = gson.fromJson(mPreference.getPushNotificationStatus(), listType);
                // A malformed saved string throws into the catch below, and the list stays empty.
                if (parsedObject.size() > 0) {
                    newsCategoryArray.addAll(parsedObject);
                    Log.i("UPDATED_ARRAY ELSE", "" + parsedObject.size());
                    for (Category category : parsedObject) {
                        Log.i("UPDATED_ARRAY ELSE", "" + category.getMenuName().toString());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    private void initialiseView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        newsCategoryArray = new ArrayList<>();
        mAdapter = new NotificationAdapter(this, newsCategoryArray);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        setSnackBarView(mRecyclerView);
    }

    private void setToolbar() {

        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);

            mtoolBarTilte = findViewById(R.id.toolbar_centert_text);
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

    @Override
    public void onBackPressed() {
        // The base handling runs first, then the list is saved and sent; the toolbar arrow also
        // routes here, so both ways out persist the toggles.
        super.onBackPressed();

        convertListtoArray();

        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    /**
     * Serializes newsCategoryArray for local storage and builds the server payload of category ids
     * and push flags, skipping EXIT_VALUE rows.
     */
    private void convertListtoArray() {


        try {
            JSONArray mFinalArray = new JSONArray(newsCategoryArray);

            //Converting Array to String to Save in Local Pref
            mPreference.setPushNotificationStatus(mFinalArray.toString());


            JSONArray mUpdateArray = new JSONArray();
            for (Category category : newsCategoryArray) {

                if (!category.getId().equalsIgnoreCase(EXIT_VALUE)) {
                    JSONObject mUpdateobject = new JSONObject();
                    mUpdateobject.put("categoryId", category.getId());

                    // Example: a category with id "3" switched off becomes
                    // {"categoryId":"3","pushStatus":"false"}; the flag is sent as a string, not a
                    // boolean.
                    if (category.getCategoryStatus()) {
                        mUpdateobject.put("pushStatus", "true");
                    } else {
                        mUpdateobject.put("pushStatus", "false");
                    }

                    mUpdateArray.put(mUpdateobject);
                }

            }

            Gson gson = new GsonBuilder().create();

            // The Gson form is what updateDataset reads back with its TypeToken, so it must stay a
            // plain list of Category objects; it replaces the value saved from mFinalArray above.
            jsonFinalArray = gson.toJson(newsCategoryArray);

            mPreference.setPushNotificationStatus(jsonFinalArray.toString());

            // Started only after the preference write, so the choices are already stored locally
            // whatever the request returns.
            updateNotificationStatus(mUpdateArray);

            Helper.getInstance().Log_debug(TAG, "UPDATED_ARRAY " + mUpdateArray.toString());
            Helper.getInstance().Log_debug(TAG, "UPDATED_ARRAY " + jsonFinalArray.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void OnStatusChangeListener(int position, boolean status) {
        // position comes from the adapter and must index newsCategoryArray in the adapter's order;
        // the change stays in memory until convertListtoArray runs.
        newsCategoryArray.get(position).setCategoryStatus(status);

    }

    @Override
    public void onSuccess(String message, String response) {
        // Relies on convertListtoArray having already assigned jsonFinalArray; it re-saves that
        // list and then closes the screen.
        String mCategoryArray_ = jsonFinalArray.toString();

        Helper.getInstance().Log_debug(TAG, "UPDATED_ARRAY onSuccess" + mCategoryArray_.toString());

        mPreference.setPushNotificationStatus(jsonFinalArray.toString());

        finish();

    }

    @Override
    public void onSuccess(String message, String response, int flag) {

    }

    @Override
    public void onFailed(String message) {
        // Only closes the screen; the preference written in convertListtoArray is left as it is.
        finish();
    }

    @Override
    public void onNoResult(String message) {

    }

    @Override
    public void onServerError() {

    }

    @Override
    public void onJSONError() {

    }
}
