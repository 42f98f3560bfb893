/*
 * Shows the privacy policy from an HTML page bundled in the app's assets inside a WebView, under a
 * toolbar titled from a string resource. onCreate sets up the toolbar and starts the page load. It
 * then shows a loading dialog, which the WebViewClient hides once the page finishes. The WebView
 * is passed to setSnackBarView.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

public class PrivacyPolicyActivity extends SnackBarActivity {
    private String TAG = "PrivacyPolicyActivity";
    private Toolbar toolbar;
    private ImageView mBackArrow;
    private TextView toolbar_centert_text;
    private WebView mWebView;
    private Helper mHelper;
    private String url_= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setToolbar();
        mWebView=findViewById(R.id.web_view);
        // Showing and hiding the dialog both go through this same Helper object.
        mHelper= new Helper(this);
        loadDetails();
        // Called after loadUrl; the load is asynchronous and onPageFinished is delivered on the UI
        // thread after onCreate returns, so the dialog is shown before it is hidden.
        mHelper.showLoadingDialog(this);
        setSnackBarView(mWebView);
    }

    private void loadDetails() {
        url_="file:///android_asset/html_pages/air_privacy_policy.html";

        WebSettings settings = mWebView.getSettings();
        // The font size comes from an integer resource, so it can differ per device configuration.
        settings.setDefaultFontSize(getResources().getInteger(R.integer.html_font_size));

        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url_);

        // Attached after loadUrl, which still works because the page has not finished by then;
        // nothing else hides the loading dialog.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                mHelper.hideaLoadingDialog();
            }
        });
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        toolbar_centert_text=findViewById(R.id.toolbar_centert_text);
        toolbar_centert_text.setText(R.string.privacypolicy);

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
