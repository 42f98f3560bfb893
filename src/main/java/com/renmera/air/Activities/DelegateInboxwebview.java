/*
 * Shows one web page inside the app, with the URL and the toolbar title taken from the "pageurl"
 * and "page_title" intent extras. The WebViewClient keeps a progress bar visible while a page
 * loads and hides it when loading finishes or fails. A main-frame load error shows a try-again
 * message in place of the page. Both the toolbar arrow and the back key just finish the activity.
 */
package com.renmera.air.Activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renmera.air.R;

public class DelegateInboxwebview extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;
    /**
     * Both defaults are overwritten in onCreate by getStringExtra, which gives null when the extra
     * is absent.
     */
    String url="";
    String pagetitle="";
    TextView tvTitle;
    ImageView toolbar_Navigation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_webview);

        progressBar = findViewById(R.id.progressBar);
        // Shown before the first load so the bar is visible even before onPageStarted fires.
        progressBar.setVisibility(View.VISIBLE);
        Intent in = getIntent();
        url=in.getStringExtra("pageurl");
        pagetitle=in.getStringExtra("page_title");
        tvTitle = findViewById(R.id.toolbar_tvTitle);
        toolbar_Navigation = findViewById(R.id.toolbar_ivNavigation);
        tvTitle.setText(pagetitle);

        toolbar_Navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            // Only main-frame errors are passed on to the older overload. A failing image or
            // script inside a loaded page therefore does not replace the page with the message.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                if (req.isForMainFrame())
                    onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            // A page that fails to load is replaced by the message.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The message view belongs to the activity layout, not the WebView, and is looked
                // up again on each error.
                TextView txtMessage = findViewById(R.id.txtMessage);
                txtMessage.setVisibility(View.VISIBLE);
                txtMessage.setText(R.string.try_again_later);
                if (null != progressBar)
                    progressBar.setVisibility(View.GONE);
            }

            //this called when url is start load
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (null != progressBar)
                    progressBar.setVisibility(View.VISIBLE);
            }

            //this called when url is done loading
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != progressBar)
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Back always closes the activity rather than stepping back through the WebView's history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
