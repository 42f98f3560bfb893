/*
 * Lists other products in a RecyclerView, loaded by GetProductsTask each time the screen resumes,
 * with a banner ad that is hidden when offline or when loading fails. onCreate creates the click
 * listener before the adapter, and the read-complete listener before any task runs, so both exist
 * when they are handed over. The task reports back through mListener, which replaces the list
 * contents and switches between the list and an empty message. Tapping a row opens
 * ProductsdetailActivity with that product's content.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renmera.air.Adapters.OthersProductsAdapter;
import com.renmera.air.BackgroudTask.GetProductsTask;
import com.renmera.air.Model.OtherProductsModel;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnProductsClickListener;
import com.renmera.air.Utils.Interfaces.OnProductsReadCompleteListener;
import com.renmera.air.Utils.StickyHeaderController.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

public class ProductActivity extends AppCompatActivity {
    private String TAG = "FragmentOthersProducts";
    private ImageView mBackArrow;
    private StickyRecyclerHeadersDecoration headersDecor;
    private RecyclerView mRecyclerView;
    private OthersProductsAdapter mAdapter;
    private ArrayList<OtherProductsModel> mProductArray;
    private LinearLayoutManager layoutManager;
    private int NEWS_TYPE_MEDIUM = 110, NEWS_TYPE_SMALL = 210, NEWS_TYPE_AD = 310, NEWS_TYPE_AD_DATA = 410;
    private TextView mEptytext;
    private Helper mHelper;
    /**
     * Built in loadCompletListener and passed to every GetProductsTask.
     */
    private OnProductsReadCompleteListener mListener;
    private OnProductsClickListener mProductClickListener;
    private PublisherAdView mAdView;
    private RelativeLayout adRootView;

    @Override
    public void onBackPressed() {
        // finish and the transition come before the base call, so the slide-right animation is set
        // for this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Must come before initializeView: the adapter receives mProductClickListener at
        // construction and would get null if it were not yet set.
        productsClickListener();
        initializeView();
        // Must follow initializeView, which looks up mAdView and adRootView.
        loadAd();
        loadCompletListener();
        // Assigned last, but only mListener's callback uses it, and that runs after the task
        // completes.
        mHelper = Helper.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the user returns, for example from the
        // detail page; the listener clears before adding, so repeated loads do not duplicate rows.
        updateDataSet();
    }

    private void updateDataSet() {
        // A new task is created per call, because an AsyncTask instance can run only once.
        GetProductsTask productsTask = new GetProductsTask(this, mListener);
        if (productsTask.getStatus() == AsyncTask.Status.PENDING || productsTask.getStatus() == AsyncTask.Status.RUNNING) {
        }
        productsTask.execute();
    }

    public void loadAd() {
        try {
            // Offline, no request is made and the ad area is hidden at once; online, the ad size
            // is read from integer resources and the area waits for the listener below to show or
            // hide it.
            if (Helper.isConnected(this)) {
                AdSize adSize = new AdSize(getResources().getInteger(R.integer.ad_width), getResources().getInteger(R.integer.ad_height));
                mAdView.setAdSizes(adSize);
                PublisherAdRequest mad = new PublisherAdRequest.Builder().build();
                mAdView.loadAd(mad);
            } else {
                adRootView.setVisibility(View.GONE);
            }


            // Attached after loadAd; the load is asynchronous, so its outcome still reaches this
            // listener.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adRootView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adRootView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeView() {
        mEptytext = findViewById(R.id.txt_empty);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        mProductArray = new ArrayList<>();
        mAdapter = new OthersProductsAdapter(this, mProductArray, mProductClickListener);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // ----------------------------- Add ---------------------//
        mAdView = findViewById(R.id.ad_view);
        adRootView = findViewById(R.id.ad_rootView);


        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void loadCompletListener() {

        mListener = new OnProductsReadCompleteListener() {
            @Override
            public void onProductsReadComplete(String status, ArrayList<OtherProductsModel> mProducts) {

                // Clearing first makes each result a full replacement: a load of 5 products
                // followed by a load of 0 leaves the list empty and shows the empty message
                // instead of stale rows.
                mProductArray.clear();
                mProductArray.addAll(mProducts);

                if (mProductArray.size() > 0) {
                    mEptytext.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    Helper.getInstance().Log_debug(TAG, "mProductArray SIZE : " + mProductArray.size());
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();


                } else {
                    mRecyclerView.setAdapter(mAdapter);

                    mEptytext.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }

                mHelper.hideaLoadingDialog();
            }
        };
    }

    private void productsClickListener() {

        mProductClickListener = new OnProductsClickListener() {
            @Override
            public void onProductsItemClickListener(String productId, int position) {

                // productId is not used here. position must index mProductArray in adapter order.
                movetoProductsDetailPage(mProductArray.get(position).getProductContent());
            }
        };
    }

    /**
     * Passes the content string under "PRODUCT_CONTENT", which ProductsdetailActivity reads and
     * loads as a URL in its WebView.
     */
    private void movetoProductsDetailPage(String productContent) {

        Intent mDetailPage = new Intent(this, ProductsdetailActivity.class);
        Bundle bdl = new Bundle();
        bdl.putString("PRODUCT_CONTENT", productContent);
        mDetailPage.putExtras(bdl);
        startActivity(mDetailPage);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

}
