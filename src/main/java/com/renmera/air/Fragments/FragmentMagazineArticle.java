/*
 * Shows one magazine article as a page inside an activity's ViewPager, with header media, author,
 * category, two banner ads, a login panel for locked articles, and read-aloud. newInstance packs
 * the article data into the fragment arguments; onCreateView unpacks them in initializeLayout,
 * then initLoginpanel, which relies on loackStatus and headerImageView already being set. onResume
 * reapplies the stored font level, and that rebuilds the article HTML through changeFontSize and
 * setNewsDecription. setNewsDecription and speakOut apply the same access rule to choose between
 * the teaser (sub_desc) and the full text (main_desc). Speech uses a shared engine from
 * TextToSpeachClient and reports completion back to MagazineAtricleActivity's static button and
 * flag.
 */
package com.renmera.air.Fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renmera.air.Activities.FullScreenImageActivity;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Activities.MagazineAtricleActivity;
import com.renmera.air.Activities.SubscriptionActivity;
import com.renmera.air.Activities.YoutubePlayerActivity;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.TTS.TextToSpeachClient;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance exists per pager page; the host activity drives it through the public methods
 * speakInitializer, stoptts, ttsShutDown and changeFontSize.
 */
public class FragmentMagazineArticle extends Fragment implements TextToSpeech.OnInitListener {

    /**
     * Hidden view that loads the raw main_desc; its onPageFinished hides the loading dialog and
     * refreshes the page counter.
     */
    private WebView mWebView_details;
    /**
     * Visible article body; setNewsDecription loads it first with raw HTML and then replaces it
     * with the styled teaser or full text.
     */
    private WebView mWebView_sub_details;
    private ScrollView articleScrollView;
    private ViewPager mPager;
    private Bundle bundle;
    /**
     * Teaser HTML, shown and spoken when a locked article is opened without a logged-in, active
     * subscription.
     */
    private String sub_desc;
    /**
     * Full article HTML. Its length also decides whether speech is split into chunks.
     */
    private String main_desc;
    private String articleTitle;
    private String article_image_path;
    private String articleAuther = null;
    private String article_id, category;
    /**
     * Denominator of the "current/total" page counter shown in article_count.
     */
    private int totalPages = 0;
    private Helper mHelper;
    private TextToSpeech tts;
    private AccessPreference mAccessPreference;
    private FragmentMagazineArticle mFragment;
    private TextView article_count, category_text;
    private RelativeLayout mLoginPannelView, mTitleRelativeLayout, imageRootLayout;
    private Button mLoginButton, mSubcribeButton;
    private TextView article_title, article_auther, subscriberText, readFullArticle;
    public TextView imageDEscriptionTXT;
    public TextView mTxtSiteLink;
    private ImageView headerImageView, playImagebutton;
    private String video_url;
    private String author_url;
    private String img_des;
    private String article_share_url;
    private String video_dis;
    private boolean isFullVersion = false;
    /**
     * Compared case-insensitively with "true" to mark a locked article. A null value would throw
     * at each comparison.
     */
    private String loackStatus;
    private RelativeLayout adRootView;
    private RelativeLayout adRootViewTop;
    private MoPubView mAdView, mAdViewtop;
    /**
     * The value "none" means the article has no sub-category, which changes the category label.
     */
    public String msubCategory;

    public FragmentMagazineArticle() {
    }

    /**
     * Each key written here must match the key read in initializeLayout. Three keys differ from
     * their parameter names: "imgDes", "videoDes" and "isfullVersion".
     */
    public static FragmentMagazineArticle newInstance(String sub_desc, String main_desc,
                                                      String article_image_path, String title, String author, String article_id,
                                                      int totalPages, String category, String video_url, String author_url, String article_share_url,
                                                      String img_des, String video_dis, String loackStatus, boolean isFullVersion, String msubCategory) {
        FragmentMagazineArticle fragmentMagazineArticle = new FragmentMagazineArticle();
        Bundle args = new Bundle();
        args.putString("sub_desc", sub_desc);
        args.putString("main_desc", main_desc);
        args.putString("article_image_path", article_image_path);
        args.putString("article_title", title);
        args.putString("article_auther", author);
        args.putString("article_id", article_id);
        args.putString("category", category);
        args.putString("video_url", video_url);
        args.putString("author_url", author_url);
        args.putString("article_share_url", article_share_url);
        args.putInt("totalPages", totalPages);
        args.putString("imgDes", img_des);
        args.putString("videoDes", video_dis);
        args.putString("loackStatus", loackStatus);
        args.putBoolean("isfullVersion", isFullVersion);
        args.putString("msubCategory", msubCategory);
        fragmentMagazineArticle.setArguments(args);
        return fragmentMagazineArticle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initializeLayout fills loackStatus and headerImageView, and
        // initLoginpanel reads both.
        View rootView = inflater.inflate(R.layout.fragment_magzine_article, container, false);
        mAccessPreference = new AccessPreference(getActivity());
        mHelper = new Helper(getActivity());
        mFragment = this;
        initializeLayout(rootView);
        initLoginpanel(rootView);
        initTexttoSpeech();
        return rootView;
    }

    /**
     * Binds the login/subscribe panel, styles its texts, and decides its visibility from the lock
     * flag and the stored login state.
     */
    private void initLoginpanel(View rootView) {
        mLoginPannelView = rootView.findViewById(R.id.login_panel);
        mLoginButton = rootView.findViewById(R.id.btn_login);
        mTxtSiteLink = rootView.findViewById(R.id.txt_site_link);
        subscriberText = rootView.findViewById(R.id.subscriber_text);
        readFullArticle = rootView.findViewById(R.id.read_the_full_article);
        articleScrollView = rootView.findViewById(R.id.article_scroll_view);
        imageRootLayout = rootView.findViewById(R.id.content_root_layout);
        // Both fonts are loaded from the app assets every time the view is created.
        Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        Typeface tfReg = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        readFullArticle.setTypeface(tfBold);
        subscriberText.setTypeface(tfReg);
        mTxtSiteLink.setTypeface(tfReg);
        Spanned siteLinkText = Html.fromHtml("Visit <u> <font color=" + getContext().getResources().getColor(R.color.colorAccent) + ">Publisher Website</font></u> for more subscriptions offers.");
        mTxtSiteLink.setText(siteLinkText);
        mTxtSiteLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.magazine-site.example/Subscriber");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Without a connection the user gets the no-internet dialog instead of the login screen.
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHelper.isConnectingToInternet()) {
                    moveToLoginPage();
                } else {
                    showDialog();
                }
            }
        });
        // The cases: a locked article with a logged-in but expired user shows the panel without
        // the subscriber text or login button. A locked article with an active user hides the
        // panel. A locked article with no login shows the full panel. An unlocked article hides
        // it. Whenever the panel shows, the header image stops opening full-screen.
        if (loackStatus.equalsIgnoreCase("true")) {
            if (mAccessPreference.isLogin()) {
                if (mAccessPreference.isSubscriptionExpired()) {
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    subscriberText.setVisibility(View.GONE);
                    mLoginButton.setVisibility(View.GONE);
                    headerImageView.setOnClickListener(null);
                } else {
                    mLoginPannelView.setVisibility(View.GONE);
                }
            } else {
                mLoginPannelView.setVisibility(View.VISIBLE);
                headerImageView.setOnClickListener(null);
            }
        } else {
            mLoginPannelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // The speech engine, font and HTML are refreshed on each resume, and the lock check is
        // repeated. A login or subscription change made in another screen is then reflected
        // without recreating the view.
        super.onResume();
        initTexttoSpeech();
        callNewsDetailwithStoredFont();
        // The counter stays hidden here. onPageFinished later sets it to GONE and fills in its
        // text.
        article_count.setVisibility(View.INVISIBLE);
        if (loackStatus.equalsIgnoreCase("true")) {
            if (mAccessPreference.isLogin()) {
                if (mAccessPreference.isSubscriptionExpired()) {
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    subscriberText.setVisibility(View.GONE);
                    mLoginButton.setVisibility(View.GONE);
                    headerImageView.setOnClickListener(null);
                } else {
                    mLoginPannelView.setVisibility(View.GONE);
                }
            } else {
                mLoginPannelView.setVisibility(View.VISIBLE);
                headerImageView.setOnClickListener(null);
            }
        } else {
            mLoginPannelView.setVisibility(View.GONE);
        }
    }

    private void initializeLayout(View view) {
        // Holds the arguments written by newInstance, which must have been used to create this
        // fragment.
        bundle = getArguments();
        adRootView = view.findViewById(R.id.ad_rootView);
        adRootViewTop = view.findViewById(R.id.ad_rootView_top);
        mWebView_sub_details = view.findViewById(R.id.web_view_sub_details);
        mWebView_details = view.findViewById(R.id.web_view_details);
        headerImageView = view.findViewById(R.id.header_row_image);
        playImagebutton = view.findViewById(R.id.play_button);

        // Both banners start loading here; the listeners set further down only show a container
        // after a load succeeds and hide it after a failure.
        mAdView = view.findViewById(R.id.ad_view);
        mAdView.setAdUnitId(getResources().getString(R.string.air_news_article_ad2));
        mAdView.loadAd();

        mAdViewtop = view.findViewById(R.id.ad_view_top);
        mAdViewtop.setAdUnitId(getResources().getString(R.string.air_news_article_ad1));
        mAdViewtop.loadAd();

        article_title = view.findViewById(R.id.article_title);
        article_auther = view.findViewById(R.id.article_auther);
        article_count = view.findViewById(R.id.news_count);
        category_text = view.findViewById(R.id.category_text);
        // The pager is looked up in the host activity, not in this layout, and its current item
        // drives the "n/total" counter.
        mPager = getActivity().findViewById(R.id.pager);
        imageDEscriptionTXT = view.findViewById(R.id.txt_img_des);
        mTitleRelativeLayout = view.findViewById(R.id.title_layout);
        playImagebutton.setVisibility(View.GONE);

        sub_desc = bundle.getString("sub_desc");
        main_desc = bundle.getString("main_desc");
        articleTitle = bundle.getString("article_title");
        article_image_path = bundle.getString("article_image_path");
        articleAuther = bundle.getString("article_auther");
        article_id = bundle.getString("article_id");
        totalPages = bundle.getInt("totalPages");
        category = bundle.getString("category");
        video_url = bundle.getString("video_url");
        author_url = bundle.getString("author_url");
        article_share_url = bundle.getString("article_share_url");
        img_des = bundle.getString("imgDes");
        video_dis = bundle.getString("videoDes");
        loackStatus = bundle.getString("loackStatus");
        isFullVersion = bundle.getBoolean("isfullVersion");
        msubCategory = bundle.getString("msubCategory");

        // Example: category "Sports" with sub-category "Cricket" gives "Sports - Cricket". A
        // category containing "Editor's Pick" shows just "Cricket". A sub-category of "none" shows
        // "Sports".
        if (!msubCategory.equalsIgnoreCase("none")) {
            if (category.contains("Editor's Pick")) {
                category_text.setText(msubCategory);
            } else {
                category_text.setText(category + " - " + msubCategory);
            }
        } else {
            category_text.setText(category);
        }

        // Header media comes before the click handlers, because loadImage may hide the play button
        // or give the header image its own full-screen click.
        loadImage();
        movetoVideoPlayer();
        movetoAuthorPage();

        // The title may contain HTML entities or tags, so it is rendered through Html.fromHtml.
        article_title.setText(Html.fromHtml(articleTitle));

        // Author strings that start with "by" or contain "translated" are shown as given. Any
        // other non-empty author gets a black "By " prefix. Null or empty hides the author line.
        if (articleAuther != null) {
            if (articleAuther.length() > 0) {
                article_auther.setVisibility(View.VISIBLE);
                mTitleRelativeLayout.setVisibility(View.VISIBLE);
                if (articleAuther.startsWith("by")) {
                    article_auther.setText(Html.fromHtml(articleAuther));
                } else if (articleAuther.contains("translated")) {
                    article_auther.setText(Html.fromHtml(articleAuther));
                } else {
                    article_auther.setText(Html.fromHtml("<font color=\"black\">By </font>" + articleAuther));
                }
            } else {
                article_auther.setVisibility(View.GONE);
            }
        } else {
            article_auther.setVisibility(View.GONE);
        }

        // Both the image caption and the video caption use the same TextView, so when both are
        // non-empty the video caption, set second, is the one shown.
        if (img_des != null) {
            if (img_des.length() > 0) {
                mTitleRelativeLayout.setVisibility(View.VISIBLE);
                imageDEscriptionTXT.setVisibility(View.VISIBLE);
                imageDEscriptionTXT.setText(Html.fromHtml(img_des));
            }
        }
        if (video_dis != null) {
            if (video_dis.length() > 0) {
                mTitleRelativeLayout.setVisibility(View.VISIBLE);
                imageDEscriptionTXT.setVisibility(View.VISIBLE);
                imageDEscriptionTXT.setText(Html.fromHtml(video_dis));
            }
        }

        // Top banner: its container is revealed only after a successful load and collapsed on
        // failure; the other callbacks only log.
        mAdViewtop.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                try {
                    adRootViewTop.setVisibility(View.VISIBLE);
                } catch (Exception e1) {
                    Log.d("MoPubAdView", "Error loading banner add to container");
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("MoPubAdView", "Banner failed");
                adRootViewTop.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.d("MoPubAdView", "Banner clicked");
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.d("MoPubAdView", "Banner expanded");
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.d("MoPubAdView", "Banner collapsed");
            }
        });

        // Bottom banner, with the same show-on-load and hide-on-failure handling as the top one.
        mAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                try {
                    adRootView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.d("MoPubAdView", "Error loading banner add to container");
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("MoPubAdView", "Banner failed");
                adRootView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.d("MoPubAdView", "Banner clicked");
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.d("MoPubAdView", "Banner expanded");
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.d("MoPubAdView", "Banner collapsed");
            }
        });
    }

    private SdkInitializationListener initSdkListener(MoPubView MoPudAdview) {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                MoPudAdview.loadAd();
            }
        };
    }

    /**
     * A non-empty video_url takes priority: the header shows that video's YouTube thumbnail with
     * the play button. Otherwise a non-empty article_image_path is shown and opens full-screen
     * when tapped. With neither, the header and play button are hidden. A null video_url or image
     * path would throw on isEmpty.
     */
    private void loadImage() {
        if (!video_url.isEmpty()) {
            playImagebutton.setVisibility(View.VISIBLE);
            String VideoImgeURL = "https://img.youtube.com/vi/" + Helper.getInstance().filterVideoId(video_url) + "/mqdefault.jpg";
            Glide.with(getActivity()).load(VideoImgeURL).asBitmap().placeholder(R.drawable.placeholder).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    // measure(0, 0) measures the view with unspecified constraints, and its
                    // measured width becomes the target width for scaling.
                    headerImageView.measure(0, 0);
                    int newWidth = headerImageView.getMeasuredWidth();
                    int width = bitmap.getWidth();
                    if (width > 0) {
                        // The height keeps the bitmap's aspect ratio. Example: a measured width of
                        // 720 and a 320x180 thumbnail give 720*180/320 = 405. A zero bitmap width
                        // skips scaling and the bitmap is set as it is.
                        int newHeight = newWidth * bitmap.getHeight() / width;
                        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                    } else {
                        Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                    }
                    headerImageView.setImageBitmap(bitmap);
                }
            });
        } else {
            if (!article_image_path.isEmpty()) {
                playImagebutton.setVisibility(View.GONE);
                Glide.with(getActivity()).load(article_image_path).asBitmap().placeholder(R.drawable.placeholder).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        headerImageView.measure(0, 0);
                        int newWidth = headerImageView.getMeasuredWidth();
                        int width = bitmap.getWidth();
                        if (width > 0) {
                            int newHeight = newWidth * bitmap.getHeight() / width;
                            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                        } else {
                            Helper.getInstance().Log_error("IMAGE_@", "IMAGE ERROR kjhg");
                        }
                        headerImageView.setImageBitmap(bitmap);
                    }
                });

                // Only a plain article image gets a full-screen click; the video branch leaves the
                // header without one.
                headerImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        movetoFullScreenImageActivity(article_image_path);
                    }
                });
            } else {
                headerImageView.setVisibility(View.GONE);
                playImagebutton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tapping the author opens author_url in an external viewer, but only when the URL is
     * non-empty.
     */
    private void movetoAuthorPage() {
        article_auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (author_url.length() > 0) {
                    Uri url = Uri.parse(author_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Builds the styled article page. font_size goes into the body CSS in px, and the page shows
     * either the teaser or the full text, with ad containers shown or hidden.
     */
    private void setNewsDecription(String sub_desc, String main_desc, String font_size) {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels / 2;

        String header = "<!DOCTYPE html>"
                + "<html>"
                + "<head>"
                + "<style type=\"text/css\">"
                + "@font-face {\n" + "font-family: merriweatherbold;\n"
                + " src: url('fonts/Roboto-Regular.ttf'); \n" + "}\n"
                + ".container{overflow: hidden;} p{line-height: 1.4;} figure{width: 100% !important; height: auto !important;   overflow: hidden !important;  margin:0 auto !important; padding:0 !important;} figcaption{width: 100%;margin: 0 auto !important;} a{word-break:break-all;text-decoration: none;} body {font-size:" + font_size + "px;width: device-width; font-family:merriweatherbold; text-align: justify;}"
                + ".adContainer" + "{display:table !important;}"
                + "</style>"
                + "</head>"
                + "<body>";
        // Identical to header except that .adContainer blocks are hidden. It is used for offline
        // full-text display.
        String headerNoAds = "<!DOCTYPE html>"
                + "<html>"
                + "<head>"
                + "<style type=\"text/css\">"
                + "@font-face {\n" + "font-family: merriweatherbold;\n"
                + " src: url('fonts/Roboto-Regular.ttf'); \n" + "}\n"
                + ".container{overflow: hidden;} p{line-height: 1.4;} figure{width: 100% !important; height: auto !important;   overflow: hidden !important;  margin:0 auto !important; padding:0 !important;} figcaption{width: 100%;margin: 0 auto !important;} a{word-break:break-all;text-decoration: none;} body {font-size:" + font_size + "px;width: device-width; font-family:merriweatherbold; text-align: justify;}"
                + ".adContainer" + "{display:none !important;}"
                + "</style>"
                + "</head>"
                + "<body>";
        mWebView_sub_details.getSettings().setJavaScriptEnabled(true);
        mWebView_sub_details.loadDataWithBaseURL("", main_desc, "text/html", "UTF-8", "");
        // Tapped .jpg or .png links, matched after trimming and lower-casing, open in the
        // full-screen image screen. Web links go to an external app through ACTION_VIEW. Returning
        // false lets the WebView load anything else itself.
        mWebView_sub_details.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.trim().toLowerCase().endsWith(".jpg")) {
                    movetoFullScreenImageActivity(url.toString());
                    return true;
                } else if (url != null && url.trim().toLowerCase().endsWith(".png")) {
                    movetoFullScreenImageActivity(url.toString());
                    return true;
                } else if (url != null && url.startsWith("http://") || url.startsWith("https://")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }
        });
        // Cookie acceptance is switched on for the process-wide CookieManager, not just for these
        // two views.
        CookieManager.getInstance().setAcceptCookie(true);
        // This view stays hidden; it is loaded only so its onPageFinished can close the loading
        // dialog and update the counter.
        mWebView_details.setVisibility(View.GONE);
        mWebView_details.getSettings().setJavaScriptEnabled(true);
        mWebView_details.loadDataWithBaseURL("", main_desc, "text/html", "UTF-8", "");
        mWebView_details.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.trim().toLowerCase().endsWith(".jpg")) {
                    movetoFullScreenImageActivity(url.toString());
                    return true;
                } else if (url != null && url.trim().toLowerCase().endsWith(".png")) {
                    movetoFullScreenImageActivity(url.toString());
                    return true;
                } else if (url != null && url.startsWith("http://") || url.startsWith("https://")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mHelper.hideaLoadingDialog();
                article_count.setVisibility(View.GONE);
                // The pager index is zero-based, so page index 2 of 10 gives "3/10".
                article_count.setText(mPager.getCurrentItem() + 1 + "/" + totalPages);
            }
        });
        // A reader lacks access when the article is locked and they are logged out, expired, or
        // have an empty subscriber id. Such a reader gets the teaser, and every touch on the
        // scroll view is consumed, so the page cannot be scrolled.
        if (loackStatus.equalsIgnoreCase("true")) {
            if (!mAccessPreference.isLogin() || mAccessPreference.isSubscriptionExpired() || mAccessPreference.getSubscriberId().equalsIgnoreCase("")) {
                Log.d("isSubscriptionExpired", "sub_desc");
                String htmlSub = header + " </br> " + sub_desc + "</body></html>";

                mWebView_sub_details.loadDataWithBaseURL("file:///android_asset/", htmlSub, "text/html", "UTF-8", "");

                // Block scrolling of the article for readers without access
                articleScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent arg1) {
                        return true;
                    }
                });

            } else {
                // This method runs again on every resume and font change, so any scroll block left
                // from an earlier run is cleared here.
                articleScrollView.setOnTouchListener(null);
                // Online, the full text is shown with its ad blocks and scripts. Offline, the ad
                // blocks are hidden by CSS and the first inline script's body is stripped.
                if (Helper.isConnected(getActivity())) {
                    Log.d("isSubscriptionExpired", "sub_desc1");
                    Log.d("main_desc", main_desc);
                    String html = header + " </br> " + main_desc + "</body></html>";
                    mWebView_sub_details.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
                } else {
                    Log.d("isSubscriptionExpired", "sub_desc");
                    String htmlSub = headerNoAds + " </br> " + removeScriptContent(main_desc) + "</body></html>";
                    mWebView_sub_details.loadDataWithBaseURL("file:///android_asset/", htmlSub, "text/html", "UTF-8", "");
                }
            }
        } else {
            articleScrollView.setOnTouchListener(null);
            if (Helper.isConnected(getActivity())) {
                Log.d("isSubscriptionExpired", "sub_desc1");
                Log.d("main_desc", main_desc);
                String html = header + " </br> " + main_desc + "</body></html>";
                mWebView_sub_details.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
            } else {
                Log.d("isSubscriptionExpired", "sub_desc");
                String htmlSub = headerNoAds + " </br> " + removeScriptContent(main_desc) + "</body></html>";
                mWebView_sub_details.loadDataWithBaseURL("file:///android_asset/", htmlSub, "text/html", "UTF-8", "");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The banners belong to this view hierarchy, so they are destroyed together with it;
        // onCreateView creates new ones.
        mAdViewtop.destroy();
        mAdView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only playback stops here; the engine itself comes from TextToSpeachClient.
        if (tts != null) {
            tts.stop();
        }
        super.onDestroy();
    }

    /**
     * Stops speech only while the engine is speaking; the engine is left in place for later use.
     */
    public void ttsShutDown() {
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
    }

    /**
     * Splits the string into consecutive pieces of at most partitionSize characters. Example:
     * length 9000 with size 4000 gives [0,4000), [4000,8000) and [8000,9000). An empty string
     * gives an empty list. partitionSize must be positive, or the loop never advances.
     */
    private static List<String> getParts(String string, int partitionSize) {
        List<String> parts = new ArrayList<String>();
        int len = string.length();
        for (int i = 0; i < len; i += partitionSize) {
            parts.add(string.substring(i, Math.min(len, i + partitionSize)));
        }
        return parts;
    }

    /**
     * A visible login panel means the reader lacks access, so speakOut reads the teaser. Otherwise
     * a main_desc of 4000 or more characters is script-stripped, split into 4000-character pieces
     * and queued one by one; shorter text goes through speakOut.
     */
    public void speakInitializer() {
        if (mLoginPannelView.getVisibility() == View.VISIBLE) {
            speakOut();
        } else {
            // The length is measured on the raw main_desc, but the pieces are cut from the
            // script-stripped text, so the last piece can be shorter than expected.
            if (main_desc.length() >= 4000) {
                int i = 0;
                List<String> list = getParts(removeScriptContent(main_desc), 4000);
                for (String string : list) {
                    System.out.println(string);
                    speakOutChunks(i, string);
                    i++;
                }
            } else {
                speakOut();
            }
        }
    }

    public void speakOut() {
        String text;
        try {

            // The same access rule as setNewsDecription, so the spoken text matches what is on
            // screen: the title plus the teaser, or the title plus the full text.
            if (loackStatus.equalsIgnoreCase("true")) {
                if (!mAccessPreference.isLogin() || mAccessPreference.isSubscriptionExpired() || mAccessPreference.getSubscriberId().equalsIgnoreCase("")) {
                    text = removeScriptContent(articleTitle + "\n" + sub_desc);
                } else {
                    text = removeScriptContent(articleTitle + "\n" + main_desc);
                }
            } else {
                text = removeScriptContent(articleTitle + "\n" + main_desc);
            }

            // Release strings starting with "5" (for example "5.1") use the four-argument speak
            // with the fragment's hash code as the utterance id. Every other release uses the
            // HashMap form with the fixed id "MessageId". Html.fromHtml turns the HTML into plain
            // text before it is spoken.
            String utteranceId = this.hashCode() + "";
            if (android.os.Build.VERSION.RELEASE.startsWith("5")) {
                // QUEUE_FLUSH drops anything already queued, so a new request replaces speech in
                // progress.
                tts.speak(Html.fromHtml(text).toString(), TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                tts.setOnUtteranceProgressListener(new ttsUtteranceListener());
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
                tts.speak(Html.fromHtml(text).toString(), TextToSpeech.QUEUE_FLUSH, map);
                tts.setOnUtteranceProgressListener(new ttsUtteranceListener());
            }
        } catch (Exception e) {
            // Any failure here, such as an engine that has not been set, is logged and swallowed,
            // so nothing is spoken.
            mHelper.Log_error("TTS", "error : " + e);
            e.printStackTrace();
        }
    }

    /**
     * Only the first piece (index 0) gets the title in front. QUEUE_ADD appends each piece, so the
     * pieces play in the order speakInitializer sends them.
     */
    public void speakOutChunks(int chunkIndex, String desc) {
        String text = "";
        try {
            if (chunkIndex == 0) {
                text = articleTitle + "\n" + desc;
            } else {
                text = desc;
            }
            if (android.os.Build.VERSION.RELEASE.startsWith("5")) {
                String utteranceId = this.hashCode() + "";
                tts.speak(Html.fromHtml(text).toString(), TextToSpeech.QUEUE_ADD, null, utteranceId);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
                tts.speak(Html.fromHtml(text).toString(), TextToSpeech.QUEUE_ADD, map);
            }
        } catch (Exception e) {
            mHelper.Log_error("TTS", "error : " + e);
            e.printStackTrace();
        }
    }

    private void ttsGreater21(String text) {
    }

    private void ttsUnder20(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    /**
     * Restores the "n/total" counter text before stopping speech.
     */
    public void stoptts() {
        article_count.setText(mPager.getCurrentItem() + 1 + "/" + totalPages);
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * Takes the shared engine and makes the activity's static TTS button visible; onCreateView and
     * onResume both call it.
     */
    private void initTexttoSpeech() {
        tts = TextToSpeachClient.getTTS();
        MagazineAtricleActivity.mButtonTTS.setVisibility(View.VISIBLE);
    }

    /**
     * On successful initialisation the language is set to US English; a missing or unsupported
     * language, or a failed start, is only logged.
     */
    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Helper.getInstance().Log_debug("TTS", "This Language is not supported");
            }//If language is not supported
        } else {
            Helper.getInstance().Log_debug("TTS", "Initilization Failed!");
        }
    }

    /**
     * The int overload of setTextSize applies the title size in sp. The description size is passed
     * on as a CSS px string, and the whole article page is rebuilt.
     */
    public void changeFontSize(int title_font, String des_font) {
        article_title.setTextSize(title_font);
        setNewsDecription(sub_desc, main_desc, des_font);
        Helper.getInstance().Log_debug("DETAIL_", "UPDATE " + des_font);
    }

    public String getArticle_id() {
        return article_id;
    }

    /**
     * Finds the first <script>…</script> on a single line, matched greedily and without attributes
     * on the tag. It then removes every literal occurrence of that body and leaves the empty tags.
     * Example: "a<script>x()</script>b" becomes "a<script></script>b". Null input is returned as
     * null.
     */
    public String removeScriptContent(String html) {
        if (html != null) {
            Pattern htmlPattern = Pattern.compile("<script>(.*)</script>");
            Matcher m = htmlPattern.matcher(html);
            if (m.find()) {
                html = html.replace(m.group(1), "");
            }
            return html;
        } else {
            return html;
        }
    }

    /**
     * Stored font levels 0 to 5 map to matching pairs of title and description size resources; any
     * other stored value leaves the sizes and the page unchanged.
     */
    private void callNewsDetailwithStoredFont() {
        Helper.getInstance().Log_debug("DETAIL_", "callNewsDetailwithStoredFont " + mAccessPreference.getMagazineFont());
        switch (mAccessPreference.getMagazineFont()) {
            case 0:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_1), getActivity().getResources().getString(R.string.des_font_level_1));
                break;

            case 1:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_2), getActivity().getResources().getString(R.string.des_font_level_2));
                break;

            case 2:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_3), getActivity().getResources().getString(R.string.des_font_level_3));
                break;

            case 3:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_4), getActivity().getResources().getString(R.string.des_font_level_4));
                break;

            case 4:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_5), getActivity().getResources().getString(R.string.des_font_level_5));
                break;

            case 5:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_6), getActivity().getResources().getString(R.string.des_font_level_6));
                break;
        }
    }

    /**
     * The play button opens the player with the YouTube id pulled out of video_url and passed
     * under "video_id".
     */
    private void movetoVideoPlayer() {
        playImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getActivity(), YoutubePlayerActivity.class);
                String video_id = Helper.getInstance().filterVideoId(video_url);
                bundle.putString("video_id", video_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * The image URL travels to the full-screen screen under the "NEWS_IMAGE" key.
     */
    private void movetoFullScreenImageActivity(String imageUrl) {
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("NEWS_IMAGE", imageUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The login screen is started from the host activity with request code 1252, so the result
     * goes to the activity, not to this fragment; the slide animation plays on entry.
     */
    private void moveToLoginPage() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_type", "toc");
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1252);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left);
    }

    private void moveToSubscriptiomPage() {
        Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_type", "Subscribe");
        bundle.putString("page_title", "");
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left);
    }

    /**
     * Non-cancelable notice that there is no connection; the OK button only closes it.
     */
    private void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RedBaseAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.splash_internet_title));
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.splash_internet_sub_title));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Engine callbacks can arrive off the main thread, so onDone posts its UI changes through a
     * main-looper Handler.
     */
    class ttsUtteranceListener extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {

        }

        @Override
        public void onDone(String utteranceId) {
            // When an utterance finishes, the activity's TTS button gets its red sound icon back
            // and its static isTTSEneble flag is set to true.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MagazineAtricleActivity.mButtonTTS.setImageResource(R.drawable.ico_sound_details_red);
                    MagazineAtricleActivity.isTTSEneble = true;
                }
            });
        }

        @Override
        public void onError(String utteranceId) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
