/*
 * Shows the bundled terms-of-use HTML page in a WebView with a centred toolbar title and a back
 * arrow. onCreate sets up the toolbar, starts loading the page and then shows a loading dialog.
 * loadUrl only starts the load, and onPageFinished is delivered on the main thread after onCreate
 * returns. So the dialog is always shown before the WebViewClient hides it.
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

// To show terms of use in web view
public class TermsOfUseActivity extends SnackBarActivity {
    private WebView mWebView;
    private String TAG = "TermsOfUseActivity";
    /**
     * Filled by loadDetails with the asset page's address.
     */
    private String url_ = "";
    private Toolbar toolbar;
    private ImageView mBackArrow;
    private TextView toolbar_centert_text;
    private Helper mHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        setToolbar();
        mWebView = findViewById(R.id.web_view);
        mHelper = new Helper(TermsOfUseActivity.this);
        loadDetails();
        mHelper.showLoadingDialog(TermsOfUseActivity.this);
        setSnackBarView(mWebView);
    }



    //Load data here
    private void loadDetails() {
        // Loads from the app's bundled assets, not from the network.
        url_ = "file:///android_asset/html_pages/air_terms_of_use.html"; // load local html here
        final WebSettings webSettings = mWebView.getSettings();
        // Font size comes from an integer resource, and JavaScript is enabled for the page.
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.html_font_size));
        webSettings.setJavaScriptEnabled(true);

        mWebView.loadUrl(url_);
        // Set after loadUrl; this still works because page callbacks arrive later on the main
        // thread.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mHelper.hideaLoadingDialog();
            }
        });

    }

    //@Task:: To set toolbar layout and it's components
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        toolbar_centert_text =findViewById(R.id.toolbar_centert_text);
        // The title comes from a string resource and is set whether or not a toolbar exists.
        toolbar_centert_text.setText(R.string.termsofuse);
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

    //@Action: BackPresspage
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Closes with a slide-to-the-right transition.
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

}
