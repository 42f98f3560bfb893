/*
 * Shows either a PDF or a web page, as chosen by the isPDFflag argument read in onViewCreated. For
 * a PDF, Loadpdf hides the WebView, and PdffetchFromUrl downloads the file in the background and
 * gives the stream to PDFView. For a page, LoadMapandwebview sets up the WebView, sends mailto
 * links to a mail app, and loads the maps URL in preference to the plain URL. The progress bar is
 * hidden once the PDF or page has loaded, or replaced by an error text. onDestroyView cancels any
 * PDF task, unbinds the views and shows EventActivity's share button, which onResume hides when
 * isExportPdf is false.
 */
package com.renmera.air.Fragments.Events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.renmera.air.Activities.EventActivity;
import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebsiteViewFragment extends Fragment {

    Unbinder unbinder;
    private final String TAG = WebsiteViewFragment.class.getSimpleName();
    /**
     * Argument key that decides whether onResume hides the activity's share button.
     */
    private final String TAG_IS_EXPORT_PDF = "isExportPdf";
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_error)
    RobotoTextView txtError;
    /**
     * False by default and set only in LoadMapandwebview, so in PDF mode onResume always hides the
     * share button.
     */
    private boolean isExportPdf;
    private String mapurl;

    private final String TAG_URL = "com.renmera.air.Fragments.Events.url";
    private final String TAG_URL_MAPS = "com.renmera.air.Fragments.Events.maps";

    private String url;
    private static WebsiteViewFragment instance = null;
    private PDFView pdfView;
    /**
     * Read from the isPDFflag argument; true selects the PDF path and false selects the WebView
     * path.
     */
    private Boolean ispdfflag = false;
    private PdffetchFromUrl pdfTask;


    public WebsiteViewFragment() {
        // Required empty public constructor
    }


    public static WebsiteViewFragment newInstance() {
        instance = new WebsiteViewFragment();
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        // pdfView is looked up here and again in onViewCreated, where the other views are bound.
        pdfView = view.findViewById(R.id.pdfView);
        Log.d("WebsiteViewFragment", "onCreate");


        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreateView, so webView, progressBar and txtError
        // are null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        pdfView = view.findViewById(R.id.pdfView);

        Bundle args = getArguments();


        // A missing isPDFflag reads as false and selects the web page path. args must not be null
        // here.
        ispdfflag = args.getBoolean("isPDFflag");

        if (ispdfflag) {
            Loadpdf();

        } else {
            LoadMapandwebview();
        }


    }

    /**
     * Downloads the PDF on a background thread and feeds the stream to PDFView on the main thread.
     * It uses the fragment's bound views, so it is cancelled in onDestroyView.
     */
    class PdffetchFromUrl extends AsyncTask<String, Void, InputStream> {
        PdffetchFromUrl() {
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected InputStream doInBackground(String... urls) {
            InputStream inputStream = null;
            HttpURLConnection connection;
            try {
                // Only the first argument is used as the URL.
                URL url = new URL(urls[0]);
                connection = (HttpURLConnection) url
                        .openConnection();
                // Only HTTP 200 yields a stream. Any other status, or an IOException, returns
                // null, and onPostExecute shows that as an error. On success the connection stays
                // open because the returned stream reads from it.
                if (connection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                } else {
                    connection.disconnect();
                }
            } catch (IOException e) {

            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream result) {

            if (result == null) {
                progressBar.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                // Connectivity is checked when the result arrives, to choose between the internet
                // error and the try-again message.
                txtError.setText(Helper.isConnected(getContext()) ? R.string.try_again_later : R.string.internet_error);
                return;
            }

            // For a stream, the progress bar stays visible until PDFView reports that loading has completed.
            pdfView.fromStream(result).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    // progressBar can be null if the views were unbound before PDFView finished
                    // loading.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }).load();


        }
    }

    private void Loadpdf() {
        webView.setVisibility(View.GONE);
        Bundle args = getArguments();

        Log.i("jfrfrsg",""+args.getString("com.renmera.air.Fragments.Events.url"));
        pdfTask = new PdffetchFromUrl();
        // This key has the same value as TAG_URL, so both modes read the same URL argument.
        pdfTask.execute(args.getString("com.renmera.air.Fragments.Events.url"));

    }

    private void LoadMapandwebview() {

        Bundle args = getArguments();
        // Starts as true, so without arguments onResume leaves the share button alone.
        isExportPdf = true;
        if (args != null) {
            url = args.getString(TAG_URL);
            // A missing key reads as false, which makes onResume hide the share button.
            isExportPdf = args.getBoolean(TAG_IS_EXPORT_PDF);

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // The maps URL is stored only when present, and is later loaded instead of url.
            if (args.getString(TAG_URL_MAPS) != null) {
                mapurl = args.getString(TAG_URL_MAPS);

            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            // Font size and initial zoom come from integer resources, so they can vary with the
            // resource configuration.
            webView.getSettings().setDefaultFontSize(getResources().getInteger(R.integer.html_font_size));
            webView.setInitialScale(getResources().getInteger(R.integer.html_initial_zoom_scale));

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is handled here and the method returns true, so the WebView never
                    // navigates on its own. Non-mailto links are loaded again into the same view.
                    if (url.contains("mailto")) {

                        try {

                            String to = url.substring(url.indexOf("html_pages/") + 8, url.length());
                            // A mail app is opened only when the extracted text contains @. If no
                            // app can handle it, the ActivityNotFoundException is swallowed.
                            if (to.contains("@")) {

                                Intent mailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + to ));
                                mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                                startActivity(mailIntent);
                            }

                        } catch (ActivityNotFoundException activityNotFound) {

                        }
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

            });

            // When both are set, mapurl is loaded instead of url.
            if (Helper.isConnected(getContext())) {
                try {
                    if (mapurl != null) {
                        webView.loadUrl(mapurl);
                    } else {
                        webView.loadUrl(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When offline, the WebView is hidden and the error text takes its place.
                webView.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(R.string.internet_error);
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps onPostExecute from running for an unfinished download, so it does not
        // touch views that are about to be nulled.
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
        unbinder.unbind();
        ((EventActivity) getActivity()).Showsharebutton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the share button only when isExportPdf is false; onDestroyView shows it again.
        if (isExportPdf == false) {
            ((EventActivity) getActivity()).Hidesharebutton();
        }

    }

}
