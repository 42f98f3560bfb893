/*
 * Shows the "about" page for one conference. onCreateView hides the content and collapses the app
 * bar. It then reads the conference id and two display flags from the arguments and, when the
 * device is online, starts a GetEventHomepage task that reports back through an
 * OnEventMenuFetchComplete callback. On success the callback reveals the content and calls
 * initContent, which stores the Conference in mConference and fills the title, theme, bottom
 * title, banner and HTML description from it. The banner height comes from the usable screen width
 * and the downloaded bitmap's aspect ratio, and the scrolling content is padded down by that
 * height. Views are bound in onCreateView and released in onDestroyView.
 */
package com.renmera.air.Fragments.Events;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmera.air.Activities.EventMapActivity;
import com.renmera.air.BackgroudTask.GetEventHomepage;
import com.renmera.air.Model.Events.Conference;
import com.renmera.air.Model.Events.ConferenceGeneralInfo;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;

public class AboutFragment extends Fragment {
    /**
     * Set by newInstance to the newest fragment and cleared in onDestroy.
     */
    private static AboutFragment instance;
    private final String TAG = AboutFragment.class.getSimpleName();

    @BindView(R.id.expandedImage)
    ImageView expandedImage;
    @BindView(R.id.pdLoading)
    ProgressBar pdLoading;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.nested_scroll_content)
    NestedScrollView scrollContent;
    @BindView(R.id.event_title)
    TextView eventTitle;
    @BindView(R.id.event_desc)
    TextView eventDesc;
    @BindView(R.id.event_date)
    TextView eventDate;
    @BindView(R.id.location_icon)
    ImageView locationIcon;
    @BindView(R.id.location_relative)
    RelativeLayout locationRelative;
    @BindView(R.id.web_view_details)
    WebView webViewDetails;
    @BindView(R.id.contentScrollingRelative)
    RelativeLayout contentScrolll;
    @BindView(R.id.background_view)
    View backgroundView;
    Unbinder unbinder;
    CollapsingToolbarLayout toolbarLayout;
    AppBarLayout appBarLayout;
    /**
     * Container for the page content; it stays GONE until the fetch reports success.
     */
    View mIncudedLayout;

    /**
     * Passed to GetEventHomepage as its result callback; created in onCreateView and set to null
     * in onDestroy.
     */
    private OnEventMenuFetchComplete menuFetchComplete;
    private GetEventHomepage getEventHomepage;
    private String mConferenceId;

    /**
     * Argument string compared case-insensitively with "true" in initContent. A missing argument
     * gives an empty string, which counts as not virtual.
     */
    private String isVirtualEvent;
    /**
     * Argument text shown as is in eventDate.
     */
    private String BottomTitle;
    private ConferenceGeneralInfo mConferenceGeneralInfo;
    /**
     * Set only by initContent, so it stays null until a fetch succeeds; the location click handler
     * relies on that null check.
     */
    private Conference mConference;

    /**
     * Sets no arguments. Unless the caller supplies a Bundle with the conference keys before the
     * fragment is shown, onCreateView starts no fetch.
     */
    public static AboutFragment newInstance() {
        instance = new AboutFragment();

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        mIncudedLayout = rootView.findViewById(R.id.incContent);
        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        // Content starts hidden and the app bar collapsed without animation; the success callback
        // reverses both.
        mIncudedLayout.setVisibility(View.GONE);
        appBarLayout.setExpanded(false, false);
        toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
        // Binding must come before the listeners and argument handling below, which use
        // locationRelative, scrollContent, txtError and pdLoading.
        unbinder = ButterKnife.bind(this, rootView);
        final Bundle args = getArguments();
        // Both methods touch bound views inside try/catch. A result that arrives after unbind
        // (fields null) therefore only prints a stack trace.
        menuFetchComplete = new OnEventMenuFetchComplete() {
            @Override
            public void onEventMenuFetchSuccess(String message, ConferenceGeneralInfo conferenceGeneralInfo) {
                try {
                    mConferenceGeneralInfo = conferenceGeneralInfo;
                    pdLoading.setVisibility(View.INVISIBLE);
                    appBarLayout.setExpanded(true, true);
                    mIncudedLayout.setVisibility(View.VISIBLE);
                    // A successful fetch whose info is null still ends with the error text shown,
                    // and content views stay unfilled.
                    if (mConferenceGeneralInfo == null) {
                        txtError.setVisibility(View.VISIBLE);
                    } else
                        initContent();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEventMenuFetchFailed(String message) {
                try {
                    pdLoading.setVisibility(View.INVISIBLE);
                    txtError.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Opens EventMapActivity with the conference location string under the extra
        // "maplocation". Taps do nothing until initContent has set mConference, and initContent
        // removes this listener for virtual events.
        locationRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConference == null)
                    return;
                Intent intent = new Intent(getContext(), EventMapActivity.class);
                intent.putExtra("maplocation", mConference.getLocation());
                getContext().startActivity(intent);
            }
        });
        if (scrollContent != null) {
            scrollContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any vertical change moves the app bar up by half the scroll offset; for
                    // example, scrollY 200 places it at y = -100.
                    if (scrollY > oldScrollY || scrollY < oldScrollY) {
                        appBarLayout.setY(0.0f - scrollY * 0.5f);
                    }
                }
            });
        }

        // With no arguments nothing is fetched and no error is shown.
        if (args != null) {
            // Missing keys fall back to empty strings, so the task can receive "" as the
            // conference id.
            mConferenceId = args.getString("com.renmera.air.conference_id", "");
            isVirtualEvent = args.getString("com.renmera.air.isvirtualevent", "");
            BottomTitle = args.getString("com.renmera.air.bottomtitle", "");
            Helper.getInstance().Log_error(TAG, mConferenceId);
            getEventHomepage = new GetEventHomepage(getActivity(), menuFetchComplete, mConferenceId);
            // When offline, no request is made; the internet error text replaces the progress bar.
            if (Helper.isConnected(getContext())) {
                getEventHomepage.execute();
            } else {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(R.string.internet_error);
                pdLoading.setVisibility(View.INVISIBLE);
            }
        }
        return rootView;
    }

    /**
     * Runs only from the success callback with non-null info. Any exception partway through, for
     * example from a null string, is caught and printed, and later views stay unfilled.
     */
    private void initContent() {
        try {

            mConference = mConferenceGeneralInfo.getResponse().getConference();
            eventTitle.setText(mConference.getConferenceName());
            // A theme X is shown as Theme:"X"; an empty theme hides the description view.
            if (!mConference.getTheme().isEmpty())
                eventDesc.setText("Theme:\"" + mConference.getTheme() + "\"");
            else
                eventDesc.setVisibility(View.GONE);

            Log.d("Date", mConference.getDate());
            Log.d("Location", mConference.getLocation());
            Log.d("Country", mConference.getCountry());

            String strDate = "";
            if (!mConference.getDate().isEmpty())
                strDate = mConference.getDate() + "";
            if (!mConference.getLocation().isEmpty())
                strDate += ", " + System.getProperty("line.separator") + mConference.getLocation();
            if (!mConference.getCountry().isEmpty())
                mConference.getCountry();

            // The date view shows the bottom title passed in the arguments.
            eventDate.setText(BottomTitle);
            Log.v("isVirtualEvent", "" + isVirtualEvent);
            // Virtual events show no location icon and have their map click listener removed.
            if (isVirtualEvent.equalsIgnoreCase("true")) {
                locationIcon.setVisibility(View.GONE);
                locationRelative.setOnClickListener(null);
            }
            final int bannerWidth;
            String bannerURL;
            // Tablets use the tablet banner URL and phones the mobile one.
            if (Helper.isTablet(getContext()))
                bannerURL = mConference.getBannerTablet();
            else
                bannerURL = mConference.getBannerMobile();

            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Usable width is the screen width, minus the event navigation width on tablets. For
            // example, a 1200 px screen with a 300.0 px navigation dimension gives 900; the float
            // dimension is truncated to int.
            int fragmentWidth = displaymetrics.widthPixels;
            if (Helper.isTablet(getContext()))
                fragmentWidth = fragmentWidth - (int) getContext().getResources().getDimension(R.dimen.event_navigation_width);

            Log.d("BannerURL", bannerURL);
            // Copied into a final local so the Glide callback below can capture it.
            bannerWidth = fragmentWidth;
            // Without a banner URL there is no top padding, so the content starts at the top.
            if (bannerURL.isEmpty()) {
                contentScrolll.setPadding(0, 0, 0, 0);
                backgroundView.setPadding(0, 0, 0, 0);
            } else {
                // Loads the banner as a Bitmap with a placeholder; sizing happens in
                // onResourceReady once the bitmap arrives.
                Glide.with(getActivity()).load(bannerURL).asBitmap()
                        .placeholder(R.drawable.placeholder)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The view may already be unbound by the time the image arrives.
                                if (expandedImage == null)
                                    return;
                                int resourceWidth = resource.getWidth();
                                if (resourceWidth > 0) {
                                    Log.d("width", Integer.toString(bannerWidth));
                                    Log.d("resourceHeight", Integer.toString(resource.getHeight()));
                                    Log.d("reousceWidth", Integer.toString(resource.getWidth()));
                                    int resourceHeight = resource.getHeight();
                                    // Height that keeps the image's aspect ratio at bannerWidth.
                                    // For example, bannerWidth 900 and a 1800x600 image give
                                    // 900*600/1800 = 300. Multiplying before dividing keeps
                                    // integer precision.
                                    int resizeFactor = bannerWidth * resourceHeight / resourceWidth;
                                    expandedImage.getLayoutParams().height = resizeFactor;
                                    appBarLayout.getLayoutParams().height = resizeFactor;
                                    Log.d("height", Integer.toString(resizeFactor));
                                    // The bitmap is rescaled to exactly bannerWidth x resizeFactor
                                    // with filtering off.
                                    resource = Bitmap.createScaledBitmap(resource, bannerWidth, resizeFactor, false);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    );
                                    backgroundView.setLayoutParams(lp);
                                    // The content is pushed down by the banner height so it starts
                                    // below the image.
                                    contentScrolll.setPadding(0, resizeFactor, 0, 0);
                                } else {
                                    Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                                    contentScrolll.setPadding(0, 0, 0, 0);
                                    backgroundView.setPadding(0, 0, 0, 0);
                                }
                                expandedImage.setImageBitmap(resource);
                            }
                        });
            }

            String description = mConference.getDescription();
            // The description is rendered in the WebView with the font size taken from the
            // html_font_size integer resource.
            setNewsDecription(description, "", Integer.toString(getResources().getInteger(R.integer.html_font_size)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the static instance and the fetch callback.
     */
    @Override
    public void onDestroy() {
        instance = null;
        menuFetchComplete = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Wraps the description in a full HTML page whose inline CSS sets justified Arial text at
     * fontSize pixels and full-width figures, then loads it into webViewDetails.
     */
    private void setNewsDecription(String description, String description2,
                                   String fontSize) {

        // replaceAll takes a regex, but this pattern has no special characters, so it matches
        // literally. Inline left alignment becomes justified, matching the body rule.
        description = description
                .replaceAll("text-align: left;", "text-align: justify;");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Get the size of the phone screen in pixels.
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

        int mediawidth = displaymetrics.widthPixels / 2;

        String head = "<!DOCTYPE html><html><head><style type=\"text/css\">@font-face {\n" +
                "font-family: Arial, Helvetica, sans-serif;\n" +
                "}\n" +
                ".container{overflow: hidden;} p{line-height: 1.4;} figure{width: 100% !important; height: auto !important;   overflow: hidden !important;  margin:0 auto !important; padding:0 !important;} figcaption{width: 100%;margin: 0 auto !important;} img{ height: auto;} a{word-break:break-all;text-decoration: none;} body {font-size:" + fontSize.toString() + "px;width: device-width; font-family:Arial, Helvetica, sans-serif; text-align: justify;}" +
                ".adContainer{display:table !important;" +
                "}" +
                "</style></head><body>";
        webViewDetails.getSettings().setJavaScriptEnabled(true);
        // Links tapped in the page are sent out as ACTION_VIEW intents; returning true keeps the
        // WebView itself from navigating.
        webViewDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });


        CookieManager.getInstance().setAcceptCookie(true);

        // With the asset folder as base URL, relative references in the HTML resolve against app
        // assets.
        webViewDetails.loadDataWithBaseURL("file:///android_asset/",
                head + description + "</body></html>", "text/html", "UTF-8", "");

        int visibility = webViewDetails.getVisibility();
    }

    /**
     * Callback for the homepage fetch. Success carries the parsed info, which this fragment treats
     * as an error when null; the failure message is not shown.
     */
    public interface OnEventMenuFetchComplete {
        void onEventMenuFetchSuccess(String message, ConferenceGeneralInfo conferenceGeneralInfo);

        void onEventMenuFetchFailed(String message);
    }


}
