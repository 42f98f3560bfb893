/*
 * Shows a remote web page in a WebView under a toolbar whose only navigation is a custom back
 * arrow. onCreate sets the layout, wires the toolbar, starts the page load and then shows a
 * loading dialog; the WebViewClient's onPageFinished callback hides that dialog once the page is
 * done. Leaving goes through onBackPressed, which finishes the activity with a slide-out
 * transition.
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

public class AboutActivity extends SnackBarActivity {

    private ImageView mBackArrow;
    private WebView mWebView;
    private Helper mHelper;
    private String TAG = "PrivacyPolicyActivity";
    private String url_ = "";
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setToolbar();
        mWebView = findViewById(R.id.web_view);
        mHelper = new Helper(AboutActivity.this);
       loadDetails();
        mHelper.showLoadingDialog(this);
        setSnackBarView(mWebView);
    }

    private void loadDetails() {
        url_ = "http://www3.magazine.example/About-Us";
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url_);
        // The client is attached after loadUrl but in the same main-thread pass, so onPageFinished
        // still reaches it and hides the dialog shown in onCreate.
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
            // The title is blanked and the built-in up/home icon removed so the layout's own back
            // arrow is the only navigation control.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
        }
        // mBackArrow is looked up outside the toolbar null check, so the layout must contain
        // ic_back_arrow or this line throws.
        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }
    }
