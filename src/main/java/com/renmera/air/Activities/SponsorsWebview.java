/*
 * Shows a sponsor page inside a WebView. It either loads the sponsor URL passed in the intent or,
 * when an HTML detail string is supplied, wraps that HTML in a styled page. onCreate binds the
 * views and reads the event id, URL, HTML and toolbar title extras. It then picks a path: offline
 * shows an internet error, online with empty HTML calls openURL, and otherwise it calls
 * setHTMLDetail. Each loading path installs its own WebViewClient, replacing the MyWebViewClient
 * set first, and hides the progress bar when the page finishes.
 */
package com.renmera.air.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;

public class SponsorsWebview extends AppCompatActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.txtMessage)
    RobotoTextView txtMessage;

    @BindView(R.id.toolbar_tvTitle)
    RobotoTextView toolbar_title;

    @BindView(R.id.toolbar_ivNavigation)
    ImageView backbutton;

    Toolbar mTopToolbar;
    final private String TAG_KEY_TEMPLATE_PROGRAM = "Template-Program";
    final private String PAGEFORMAT_KEY = "com.renmera.air.pageformat";
    final private String EVENT_ID_KEY = "com.renmera.air.conference_id";
    final private String TAG_KEY_LIST_SPEAKERS_AND_SPONSORS = "List";
    final private String KEY_DATA_VALUE = "com.renmera.air.datavalue";

    private String SPONSORS_URL_TAG = "com.renmera.air.sponsors_url";
    private String SPONSORS_HTMLDETAIL = "com.renmera.air.htmldetail";
    private String TAG_KEY_TEMPLATE_SPONSORS = "sponsors";

    private String eventId = "";
    String HTMLDetail;
    String Sponsor_Link;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_webview);
        ButterKnife.bind(this);
        txtMessage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        eventId = intent.getStringExtra(EVENT_ID_KEY);
        Sponsor_Link = intent.getStringExtra(SPONSORS_URL_TAG);
        HTMLDetail = intent.getStringExtra(SPONSORS_HTMLDETAIL);

        toolbar_title.setText(intent.getStringExtra("Headdername"));
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new MyWebViewClient());

        if (Helper.isConnected(this)) {
            // TextUtils.isEmpty treats both null and "" as absent, so the URL is used only when no
            // HTML was passed; the HTML path renders at 14px.
            if(TextUtils.isEmpty(HTMLDetail)){openURL();}else{setHTMLDetail(HTMLDetail,"14");}

        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(R.string.internet_error);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void openURL() {
        // loadUrl returns before the page loads, so the client installed right after it still
        // receives this load's callbacks.
        webView.loadUrl(Sponsor_Link);

        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures show the error message, so a failed image or script
                // inside the page is ignored. The call forwards to the four-argument overload so
                // both signatures share one handler.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(R.string.try_again_later);
                progressBar.setVisibility(View.GONE);
            }




            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    private void setHTMLDetail(String htmlDetail, String textSize) {
        String mimeType = "text/html";
        String encoding = "UTF-8";


        // The CSS forces images and figures to full width with auto height and lets long links
        // break. The body font size comes from textSize, so "14" yields font-size:14px.
        String header = "<!DOCTYPE html><html><head><style type=\"text/css\">@font-face {\n" +
                "font-family: merriweatherbold;\n src: url('fonts/arial.ttf'); \n}\n" +
                ".container{overflow: hidden;} p{line-height: 1.4;} figure{width: 100% !important; height: auto !important;   overflow: hidden !important;  margin:0 auto !important; padding:0 !important;} figcaption{width: 100%;margin: 0 auto !important;} img{width: 100% !important; height: auto;} a{word-break:break-all;text-decoration: none;} body {font-size:" + textSize + "px;width: device-width; font-family:merriweatherbold; text-align: justify;}.adContainer{display:table !important;}</style></head><body>";

        WebSettings wvSettings = webView.getSettings();
        wvSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("mailto")) {

                    try {

                        String EmailId = url.substring(url.indexOf("html_pages/") + 8, url.length());
                        if (EmailId.contains("@")) {

                            Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + EmailId));
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                            startActivity(emailIntent);

                        }

                    } catch (ActivityNotFoundException ex) {

                    }

                    return true;

                } else if (url != null && ((url.startsWith("http://")) || (url.startsWith("https://")))) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // The asset base URL lets relative references such as the font path resolve against the
        // app's bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/", header + htmlDetail + "</body></html>", mimeType, encoding, "");
    }


    /**
     * Loads every link inside the same WebView. It stays in effect only on the offline path,
     * because both loading paths replace it.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }
}
