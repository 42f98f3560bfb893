/*
 * Shows a bundled HTML contact page in a WebView, with a loading dialog that onPageFinished hides.
 * Links tapped in the page are routed out of the WebView by shouldOverrideUrlLoading. Mail links
 * go to an email app and http or https links go to whatever app handles ACTION_VIEW. Any other URL
 * is loaded inside the WebView.
 */
package com.renmera.air.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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

public class ContactUsActivity extends SnackBarActivity {

    private ImageView mBackArrow;
    private WebView mWebView;
    private Helper mHelper;
    private String TAG = "PrivacyPolicyActivity";
    private String url_ = "";
    private Toolbar toolbar;
    TextView headerTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        setToolbar();
        mWebView = findViewById(R.id.web_view);
        mHelper = new Helper(ContactUsActivity.this);
        loadDetails();
        mHelper.showLoadingDialog(this);
        setSnackBarView(mWebView);
    }

    private void loadDetails() {
        url_ = "file:///android_asset/html_pages/air_contact_us.html";
        WebSettings settings = mWebView.getSettings();
        // The page's default font size comes from an integer resource, so it can differ by device
        // configuration.
        settings.setDefaultFontSize(getResources().getInteger(R.integer.html_font_size));
        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url_);
        mWebView.setWebViewClient(new WebViewClient() {



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For mail links, the address is taken as the URL text from 8 characters past the
                // start of "html_pages/" to the end. It is opened only if it contains "@".
                if(url.contains("mailto")) {
                    try {

                        String toid = url.substring(url.indexOf("html_pages/")+8, url.length());
                        if(toid.contains("@")) {
                            Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + toid));
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                            startActivity(emailIntent);
                        }

                    } catch (ActivityNotFoundException ex) {

                    }
                    return true;
                }
                // Otherwise allow the OS to handle it
                else if (url != null && url.startsWith("http://") || url.startsWith("https://")) {
                    // Web links open outside the app through the context's startActivity, and
                    // returning true stops the WebView from also loading them.
                    view.getContext().startActivity(new Intent("android.intent.action.VIEW", android.net.Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mHelper.hideaLoadingDialog();
            }
        });
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        headerTxt=findViewById(R.id.toolbar_centert_text) ;
        if (toolbar != null) {
            // The header text is set only when the toolbar exists, while the back arrow listener
            // below is attached regardless.
            headerTxt.setText(R.string.contact_us);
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
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }
}
