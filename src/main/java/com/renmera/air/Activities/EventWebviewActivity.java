/*
 * Unwraps the parcelled item to its attachment, shows the attachment's page title in the toolbar,
 * and loads its web address in a web view with JavaScript enabled. Missing data and a missing
 * connection both end with the progress bar hidden and a message shown in place of the page.
 * Otherwise the progress bar hides on onPageFinished.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renmera.air.Model.Events.ListProgramAttachment;
import com.renmera.air.Model.Events.ProgramAttachmentAndSpeakerGroup;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

/**
 * Opens one program attachment, passed by ProgramDetailsActivity as a
 * ProgramAttachmentAndSpeakerGroup under KEY, in a web view titled with the attachment's title.
 */
public class EventWebviewActivity extends AppCompatActivity {

    public static final String KEY = "com.renmera.air.activities.eventwebviewactivity.key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_webview);
        ((ImageView) findViewById(R.id.toolbar_ivNavigation)).setOnClickListener(v -> onBackPressed());
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        TextView txtMessage = findViewById(R.id.txtMessage);
        ProgramAttachmentAndSpeakerGroup item = getIntent().getParcelableExtra(KEY);
        // A missing extra and an item without an attachment both leave attachment null, so one
        // check below covers both.
        ListProgramAttachment attachment = item == null ? null : item.getAttachment();
        // Returning here skips the title and web view setup, so the toolbar keeps the layout's own
        // title.
        if (attachment == null || attachment.getWebviewURL() == null) {
            progressBar.setVisibility(View.GONE);
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(R.string.try_again_later);
            return;
        }
        ((TextView) findViewById(R.id.toolbar_tvTitle)).setText(attachment.getPageTitle());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The connection is checked only after the data is found valid, so a bad item shows the
        // try-again text even when offline.
        if (Helper.isConnected(this)) {
            webView.loadUrl(attachment.getWebviewURL());
        } else {
            progressBar.setVisibility(View.GONE);
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(R.string.internet_error);
        }
    }
}
