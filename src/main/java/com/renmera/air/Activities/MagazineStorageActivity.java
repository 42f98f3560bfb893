/*
 * Lets the user pick one of five fixed storage periods and keeps the choice in AccessPreference.
 * onCreate sets up the toolbar, then the list and adapter, then fills the options; initialiseView
 * must run before loadDataset because it creates storageArray and mAdapter. When the adapter
 * reports a tap through OnStatusChangeListener, the tapped title is saved and the whole list is
 * rebuilt from the saved value.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.Adapters.MagazineStorageAdapter;
import com.renmera.air.Model.AppSettings.Storage;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Interfaces.SettingsStatusChangeListener;

import java.util.ArrayList;

public class MagazineStorageActivity extends SnackBarActivity implements SettingsStatusChangeListener{

    private RecyclerView mRecyclerView;
    private ArrayList<Storage> storageArray;
    private LinearLayoutManager layoutManager;
    private MagazineStorageAdapter mAdapter;
    private AccessPreference mPreference;

    /**
     * Also used as the centred toolbar title text.
     */
    private String TAG = "Storage";
    private ImageView toolBarLogo;
    private Toolbar toolbar;
    private TextView mtoolBarTilte;
    private ImageView mBackArrow;
    private TextView txt_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_storage);
        mPreference = new AccessPreference(MagazineStorageActivity.this);
        setToolbar();
        initialiseView();
        loadDataset();
    }

    private void loadDataset() {

        // Clearing first keeps repeated reloads from each tap from duplicating the options.
        storageArray.clear();

        storageArray.add(new Storage("1 month", false));
        storageArray.add(new Storage("6 months", false));
        storageArray.add(new Storage("3 months", false));
        storageArray.add(new Storage("1 year", false));
        storageArray.add(new Storage("Never Delete", false));

        // A row is selected only if its title equals the saved value, ignoring case. Saved "1
        // year" selects only the fourth row; a saved value matching no title leaves none selected.
        for (Storage lcObject : storageArray) {
            int position = storageArray.indexOf(lcObject);
            if (storageArray.get(position).getTitle().equalsIgnoreCase(mPreference.getMagazineStorageStatus())) {
                storageArray.get(position).setSelected(true);
            } else {
                storageArray.get(position).setSelected(false);
            }
        }
        mAdapter.notifyDataSetChanged();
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
        // Set outside the toolbar null check, so the layout must contain ic_back_arrow.
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initialiseView() {
        mRecyclerView=findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        storageArray = new ArrayList<>();
        mAdapter = new MagazineStorageAdapter(MagazineStorageActivity.this, storageArray);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        setSnackBarView(mRecyclerView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    @Override
    public void OnStatusChangeListener(int position, boolean isSelected) {
        storageArray.get(position).setSelected(true);
        mPreference.setMagazineStorageStatus(storageArray.get(position).getTitle());
        loadDataset();
    }

}
