/*
 * Shows one product by loading the string it receives under "PRODUCT_CONTENT" as a URL in a
 * WebView with JavaScript enabled. A loading dialog is shown once the load has started and is
 * hidden by the WebViewClient when the page finishes. The toolbar arrow and the back button both
 * finish the screen with a slide animation.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

public class ProductsdetailActivity extends SnackBarActivity {
    private String TAG = "ProductsdetailActivity";
    private Toolbar toolbar;
    private ImageView mBackArrow;
    private WebView mWebView;
    private String mProductContent;
    private Helper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productsdetail);
        setToolbar();
        mWebView = findViewById(R.id.product_web_view);
        // The activity must be started with extras holding PRODUCT_CONTENT, as ProductActivity
        // does; with no extras at all, getExtras returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        mProductContent = bundle.getString("PRODUCT_CONTENT");
        mHelper = new Helper(this);
        Helper.getInstance().Log_debug(TAG, "PRODUCT : " + mProductContent);
        loadDetails();
        // Shown after loadUrl; onPageFinished arrives later on the UI thread and hides it through
        // the same Helper.
        mHelper.showLoadingDialog(this);
        setSnackBarView(mWebView);
    }

    private void loadDetails() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mProductContent);

        // Nothing else hides the loading dialog, so without this client it would stay on screen.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mHelper.hideaLoadingDialog();
            }
        });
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
        // Runs the base back handling, finishes, then plays the slide-right exit; the toolbar
        // arrow routes here too.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }
}
