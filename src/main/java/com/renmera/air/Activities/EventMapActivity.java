/*
 * Loads a maps search for the location text in a web view with JavaScript enabled; the same text
 * is used as the toolbar title. The progress bar stays up until onPageFinished. When offline or
 * when no location is given, the page is never loaded and a message is shown in its place.
 */
package com.renmera.air.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

/**
 * Shows a conference venue on a map page. The location text comes in the "maplocation" extra and
 * is the query of the maps address, as the conference's map page builds it.
 */
public class EventMapActivity extends AppCompatActivity {

    public static final String KEY_MAP_LOCATION = "maplocation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the sponsor web view layout, which supplies the progress bar, web view and
        // message view used below.
        setContentView(R.layout.activity_sponsor_webview);
        String location = getIntent().getStringExtra(KEY_MAP_LOCATION);
        ((TextView) findViewById(R.id.toolbar_tvTitle)).setText(location);
        ((ImageView) findViewById(R.id.toolbar_ivNavigation)).setOnClickListener(v -> onBackPressed());
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        if (Helper.isConnected(this) && location != null) {
            // Uri.encode escapes spaces and punctuation, so "Main Hall, Dubai" becomes
            // "Main%20Hall%2C%20Dubai" and stays a single query value.
            webView.loadUrl("http://maps.google.com/?q=" + Uri.encode(location));
        } else {
            progressBar.setVisibility(View.GONE);
            TextView txtMessage = findViewById(R.id.txtMessage);
            txtMessage.setVisibility(View.VISIBLE);
            // A missing location shows the try-again text even when offline. Otherwise the failure
            // was the connection, and the internet error is shown.
            txtMessage.setText(location == null ? R.string.try_again_later : R.string.internet_error);
        }
    }
}
