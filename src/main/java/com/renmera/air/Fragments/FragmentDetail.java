/*
 * Shows one news article as a page in a pager and gates it by subscription. newInstance packs the
 * article and next-story values into arguments, and onCreateView reads them back into fields.
 * onCreateView then starts two banners, sizes the header image or video thumbnail, applies the
 * lock rules and builds the next-story preview. The body is rendered in a WebView only through
 * setNewsDecription, which first runs from onResume via the stored font level and again on each
 * font change. Text-to-speech uses a shared engine from TextToSpeachClient and reports through
 * static fields and static buttons on the host activities.
 */
package com.renmera.air.Fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.renmera.air.Activities.FullScreenImageActivity;
import com.renmera.air.Activities.LoginActivity;
import com.renmera.air.Activities.NewsDetailActivity;
import com.renmera.air.Activities.SingleNewsActivity;
import com.renmera.air.Activities.YoutubePlayerActivity;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.FontChangeListener;
import com.renmera.air.Utils.LockableNestedScrollView;
import com.renmera.air.Utils.TTS.TextToSpeachClient;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives text-to-speech init results, YouTube player init results and font-size change
 * callbacks, so one instance acts as the listener for all three.
 */
public class FragmentDetail extends Fragment implements TextToSpeech.OnInitListener, YouTubePlayer.OnInitializedListener, FontChangeListener{

    /**
     * Static, so these are shared by every page; speakOut fills them only when the text is longer
     * than the engine's input limit.
     */
    public static String ttsFirstChunk, ttsRemainder;
    /**
     * Set to true by speakOut when it splits text; nothing in this class resets it to false.
     */
    public static Boolean IS_SUCCESS = false;
    public TextView subscriberText;
    FontChangeListener mFontChangeListener;
    public TextView txtSiteLink;
    private ImageView headerImage;
    private TextView headerDate, headerPageTitle, headerPageSubTitle;
    public TextView headerNewTitle;
    private Helper mHelper;
    private ViewPager mPager;
    private TextView mNewsCount;
    /**
     * All of these are copied from the fragment arguments in onCreateView; newsImg is later
     * rewritten in place by infoLock for infographics.
     */
    private String PageName, PageHead, PageType, newsDate, newsTitle, newsTile, newsDetail,newsImg, newsDescription;
    private String myUrl;
    /**
     * ListPosition is the zero-based index of this page and totalItems is the count shown in the
     * "< n of m >" label.
     */
    private int ListPosition, totalItems;
    private Button textSizeButton;
    private WebView mWebView;
    private ImageView play_img;
    private String video_url;
    public TextView imageDEscriptionTXT;
    private String img_des, video_dis,AutherName,AutherURL;
    private TextToSpeech tts;
    /**
     * Static, so each onCreateView replaces the one reference shared by all pages;
     * fontsizeControll attaches its listener to whichever bar was bound last.
     */
    public static SeekBar zoomSeekBar;
    public String video_id;
    public TextView article_auther;
    private AccessPreference mAccessPreference;
    private String isFree;
    /**
     * mLoginPannelView is the subscribe or login overlay, and its visibility also decides how much
     * text speakOut reads aloud.
     */
    private RelativeLayout mLoginPannelView, imageRelative, nextImageRelative, adRootView, adRootViewTop, nextRelative;
    private ProgressBar progressBar;
    private Button mLoginButton;
    /**
     * Request code that onActivityResult checks to handle the text-to-speech voice-data check.
     */
    private static final int MY_DATA_CHECK_CODE = 1234;
    private LinearLayout headerSpacer;
    private Bundle bundle;
    /**
     * Request code passed to the YouTube recovery error dialog in onInitializationFailure.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private YouTubePlayerSupportFragment youtubePlayerFragment;
    /**
     * Click counter for the text-size button: odd counts show the zoom bar and even counts hide
     * it.
     */
    private int count = 0;
    /**
     * mAdViewtop fills the top banner slot and mAdView the lower one; both are destroyed in
     * onDestroyView.
     */
    private MoPubView mAdView, testingmAdView, mAdViewtop;
    private boolean isAdLoaded = false;
    public int endTime = 65000;

    private ImageView nextPlayImg, nextTitleImage;
    public TextView nextDateText,nextTitleText;
    public TextView nextImage;
    private CirclePageIndicator circlePageIndicator;
    private String nextTitle,nextNewSubCategory,nextHeaderDateString,nextVideoUrl,nextNewsImage,newSubCategory;

    /**
     * Scrolling is switched off with setScrollingEnabled(false) whenever the article is locked, so
     * the reader cannot scroll past the panel.
     */
    private LockableNestedScrollView scroller;

    public TextView lockViewLabel;
    private LinearLayout lockView;
    private ImageView lockViewIcon;

    private PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * Passed to the host activity's startActivityForResult, so the login result goes to the
     * activity's onActivityResult and not to the one in this fragment.
     */
    private static final int LOGIN_STATUS_CHECK_CODE = 6332;
    private FragmentDetail mFragmentDetail;
    private SwipeRefreshLayout swipeView;

    private LinearLayout navigateLinear;


    /**
     * Each value is stored under a fixed key that onCreateView reads back, including the
     * misspelled "listPoasition", so keys must match exactly in both places; headerDate and
     * nextImage are stored as "nextHeaderDateString" and "nextNewsImage".
     */
    public static FragmentDetail newInstance(String PageName,String Page_Head,String pageType,String Newsdate,String Newstitle,
                                             String News_detail,String news_Image,String video_url,
                                             int fromListPoasition,int totalItems,String img_des,String video_dis,String autharName, String autharUrl, String isFree,
                                             String nextTitle,String headerDate,String nextImage,String nextVideoUrl,String newSubCategory) {


        FragmentDetail myFragment = new FragmentDetail();
        Bundle args = new Bundle();
        args.putString("pageName", PageName);
        args.putString("pageHead",Page_Head);
        args.putString("pageType",pageType);
        args.putString("newsDate",Newsdate);
        args.putString("newsTitle",Newstitle);
        args.putString("newsDetail",News_detail);
        args.putString("newsImg",news_Image);
        args.putString("video_url",video_url);
        args.putInt("listPoasition",fromListPoasition);
        args.putInt("totalItems", totalItems);
        args.putString("imgDes",img_des);
        args.putString("videoDes", video_dis);
        args.putString("AutherName", autharName);
        args.putString("AutherURL", autharUrl);
        args.putString("isFree", isFree);
        args.putString("nextTitle",nextTitle);
        args.putString("nextHeaderDateString",headerDate);
        args.putString("nextNewsImage",nextImage);
        args.putString("nextVideoUrl",nextVideoUrl);
        args.putString("newSubCategory", newSubCategory);
        // Fragment arguments are kept by the framework when the fragment is re-created, so the
        // page can be rebuilt from this bundle alone.
        myFragment.setArguments(args);

        return myFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Inflates the layout, starts both banners, binds views, reads the arguments, sizes the header
     * and then runs the helpers in a fixed order; the article body itself is loaded later from
     * onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);

        // MoPub banners
        mAdViewtop = view.findViewById(R.id.ad_view_top);
        mAdView = view.findViewById(R.id.ad_view);
        // Both ad unit ids come from string resources, and the two banners load independently of
        // each other.
        mAdViewtop.setAdUnitId(getResources().getString(R.string.air_news_article_ad1));
        mAdView.setAdUnitId(getResources().getString(R.string.air_news_article_ad2));
        mAdViewtop.loadAd();
        mAdView.loadAd();


        // Set a listener to receive callbacks about when a banner has finished
        // loading, failed to load, or has been clicked.
        mAdViewtop.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // adRootViewTop is only assigned further down in onCreateView; any exception while
                // showing it is caught and logged so a late or early callback cannot crash the
                // page.
                try {
                    adRootViewTop.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.d("MoPubAdView", "Error loading banner add to container");
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("MoPubAdView", "Banner failed");
                // On failure the top ad container is hidden so its empty slot takes no space.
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

        // Same handling as the top banner, but for adRootView and the lower slot; the log tags are
        // the reverse of the field names.
        mAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                try {
                    adRootView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.d("topMoPubAdView", "Error loading banner add to container");
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("topMoPubAdView", "Banner failed");
                adRootView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                Log.d("topMoPubAdView", "Banner clicked");
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                Log.d("topMoPubAdView", "Banner expanded");
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                Log.d("topMoPubAdView", "Banner collapsed");
            }
        });
        // Supplies login state, per-section subscription expiry and the stored font level used in
        // initLoginpanel, onResume and callNewsDetailwithStoredFont.
        mAccessPreference = new AccessPreference(getActivity());

        mWebView = view.findViewById(R.id.webviewtool);

        circlePageIndicator = view.findViewById(R.id.indicator);
        mHelper = new Helper();
        // Looked up in the activity's layout, not this fragment's, because the pager that holds
        // all pages belongs to the host; setNewsDecription binds the indicator to it.
        mPager = getActivity().findViewById(R.id.pager);
        headerDate = view.findViewById(R.id.header_date);
        headerPageTitle = view.findViewById(R.id.header_title);
        imageDEscriptionTXT = view.findViewById(R.id.txt_img_des);
        headerPageSubTitle = view.findViewById(R.id.header_subtitle);
        headerPageSubTitle = view.findViewById(R.id.header_subtitle);
        headerNewTitle = view.findViewById(R.id.content_row_title);
        mNewsCount = view.findViewById(R.id.news_count);
        headerImage = view.findViewById(R.id.parallax_image_view);
        article_auther = view.findViewById(R.id.article_auther);


        zoomSeekBar = view.findViewById(R.id.zoomSeekbar);

        textSizeButton = view.findViewById(R.id.textSizeButton);
        play_img = view.findViewById(R.id.play_img);
        scroller = view.findViewById(R.id.nested_scroll_view);
        imageRelative = view.findViewById(R.id.parallax_image_view_relative);
        nextImageRelative = view.findViewById(R.id.imageBaseLayout);
        nextRelative = view.findViewById(R.id.next_relative);

        nextPlayImg = view.findViewById(R.id.next_play_img);
        nextDateText = view.findViewById(R.id.next_row_dec);
        nextTitleText = view.findViewById(R.id.next_row_title);
        nextTitleImage = view.findViewById(R.id.next_row_image);

        navigateLinear = view.findViewById(R.id.navigateLinear);

        adRootView = view.findViewById(R.id.ad_rootView);
        adRootViewTop = view.findViewById(R.id.ad_rootView_top);

        youtubePlayerFragment = new YouTubePlayerSupportFragment();
        // The YouTube fragment reports back to this class through onInitializationSuccess or
        // onInitializationFailure.
        youtubePlayerFragment.initialize(getString(R.string.youtube_api_key), this);
        // The zoom bar starts hidden and is only shown by the text-size button click handler.
        zoomSeekBar.setVisibility(View.GONE);

        // lockView is the overlay over the header for locked videos and infographics; infoLock
        // shows it and movetoVideoPlayer checks it.
        lockView = view.findViewById(R.id.lockView);
        lockViewIcon = view.findViewById(R.id.lockViewIcon);
        lockViewLabel = view.findViewById(R.id.lockViewLabel);

        headerSpacer = view.findViewById(R.id.header_spacer);

        mFragmentDetail = FragmentDetail.this;

        // Bundle.getString gives null for any absent key; nextTitle, nextVideoUrl, AutherName,
        // img_des and video_dis are null-checked later, but PageType, isFree, video_url, newsImg,
        // newsDate and newSubCategory are used directly, so callers must supply them.
        bundle = this.getArguments();
        PageName = bundle.getString("pageName");
        PageHead = bundle.getString("pageHead");
        PageType = bundle.getString("pageType");
        newsDate = bundle.getString("newsDate");
        newsTitle = bundle.getString("newsTitle");
        newsDetail = bundle.getString("newsDetail");
        newsImg = bundle.getString("newsImg");
        video_url = bundle.getString("video_url");
        // getInt gives 0 when the key is absent, which makes the label read "< 1 of m >".
        ListPosition = bundle.getInt("listPoasition");
        totalItems= bundle.getInt("totalItems");
        img_des = bundle.getString("imgDes");
        video_dis = bundle.getString("videoDes");

        AutherName = bundle.getString("AutherName");
        AutherURL = bundle.getString("AutherURL");
        isFree = bundle.getString("isFree");

        nextTitle = bundle.getString("nextTitle");
        nextHeaderDateString = bundle.getString("nextHeaderDateString");
        nextNewsImage = bundle.getString("nextNewsImage");
        nextVideoUrl = bundle.getString("nextVideoUrl");
        newSubCategory = bundle.getString("newSubCategory");
        nextNewSubCategory = bundle.getString("nextNewSubCategory");

        headerNewTitle.setText(newsTitle);


        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Keeps the header at a 545:307 ratio with integer division; for a 1080-pixel-wide screen,
        // 1080 × 307 / 545 = 608 pixels high.
        int height = (width * 307) / 545;
        // The spacer, the header image and the play overlay get the same size so they stack
        // exactly; no requestLayout is needed here because the view has not been laid out yet.
        headerSpacer.getLayoutParams().height = height;
        headerSpacer.getLayoutParams().width = width;
        headerImage.getLayoutParams().height = height;
        headerImage.getLayoutParams().width = width;
        play_img.getLayoutParams().height = height;
        play_img.getLayoutParams().width = width;


        // The date goes through Html.fromHtml, so it may carry simple markup.
        headerDate.setText(Html.fromHtml(newsDate));


        // The caption is shown only for a non-empty image description; if both are empty or null,
        // the view keeps the visibility set in the layout.
        if (img_des != null) {
            if (img_des.length()>0){
                imageDEscriptionTXT.setVisibility(View.VISIBLE);
                imageDEscriptionTXT.setText(Html.fromHtml(img_des));
            }
        }
        // Checked after the image description, so a non-empty video description replaces any image
        // caption text.
        if (video_dis != null){
            if (video_dis.length()>0){
                imageDEscriptionTXT.setVisibility(View.VISIBLE);
                imageDEscriptionTXT.setText(Html.fromHtml(video_dis));
            }
        }
        // Each helper relies on views bound above; initLoginpanel also binds the login panel views
        // that speakOut later reads.
        movetoVideoPlayer();
        fontsizeControll();
        loadImage();
        movetoAuthorPage();
        initLoginpanel(view);

        setNextStory();
        initTexttoSpeech();
        // Runs after initLoginpanel, so the lock overlay always starts hidden here; onResume calls
        // infoLock again and can show it.
        lockView.setVisibility(View.GONE);

        // The author line gets a black separator: text starting with "by" gets " | ", text
        // containing " by " gets "| ", and other text gets "| By ", for example "Desk Report"
        // becomes "| By Desk Report".
        if(AutherName !=null){
            if(AutherName.length()>0){
                article_auther.setVisibility(View.VISIBLE);
                if(AutherName.startsWith("by")){
                    article_auther.setText(Html.fromHtml("<font color=\"black\"> | </font>"+AutherName));
                } else if(AutherName.contains(" by ")){
                    article_auther.setText(Html.fromHtml("<font color=\"black\">| </font>"+AutherName));
                }else{
                    article_auther.setText(Html.fromHtml("<font color=\"black\">| By </font>"+AutherName));
                }
            }else {
                article_auther.setVisibility(View.GONE);
            }
        }


        // The header container moves by half the scroll offset in either direction, so it scrolls
        // at half speed behind the content; at scrollY 400 it sits at Y 200.
        if (scroller != null) {
            scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Parallax effect on the header image
                    if (scrollY > oldScrollY) {
                        imageRelative.setY(scrollY * 0.5f);
                    }
                    if (scrollY < oldScrollY) {
                        imageRelative.setY(scrollY * 0.5f);
                    }
                }
            });
        }


        return view;
    }

    /**
     * Builds a listener that starts loading the given banner once the ad SDK reports that
     * initialization has finished.
     */
    private SdkInitializationListener initSdkListener(final MoPubView moPubView) {
        return new SdkInitializationListener() {
            /* MoPub SDK initialized; load the banner. */
            @Override
            public void onInitializationFinished() {
                moPubView.loadAd();
            }
        };
    }


    /**
     * Binds the login panel, wires the login and site-link actions, and then applies the same lock
     * rules that onResume applies again.
     */
    private void initLoginpanel(View v) {
        mLoginButton = v.findViewById(R.id.btn_login);
        txtSiteLink = v.findViewById(R.id.txt_site_link);
        subscriberText = v.findViewById(R.id.subscriber_text);
        mLoginPannelView = v.findViewById(R.id.login_panel);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login screen opens only when online; "from_type" "news" tells it where the
                // request came from, and the slide animation plays on the host activity.
                if (mHelper.isConnected(getActivity())) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from_type", "news");
                    loginIntent.putExtras(bundle);
                    getActivity().startActivityForResult(loginIntent, LOGIN_STATUS_CHECK_CODE);
                    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                } else {
                    // Offline, a non-cancelable dialog is shown instead, and its OK button only
                    // dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.RedBaseAlertDialogStyle);
                    builder.setTitle(getResources().getString(R.string.splash_internet_title)).setCancelable(false);
                    builder.setMessage(getResources().getString(R.string.splash_internet_sub_title))
                            .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    builder.show();
                }
            }

        });


        // The accent color is inserted into the font tag as its integer value.
        Spanned description =  Html.fromHtml("Visit <u> <font color=" + getContext().getResources().getColor(R.color.colorAccent) + ">AIR Website</font></u> for more subscriptions offers.");
        txtSiteLink.setText(description);
        txtSiteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://www.news-portal.example/Subscriber";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });


        // For the three subscription sections, a logged-in user with an expired subscription sees
        // the panel without the subscriber text and login button; a logged-out user sees the full
        // panel; an active subscriber gets scrolling and no panel. Only the AIRPlus branch calls
        // infoLock.
        if (PageType.equalsIgnoreCase("AIRPlus")) {
            if (mAccessPreference.isLogin()) {
                if (mAccessPreference.isAIRPlusSubscriptionExpired()) {
                    scroller.setScrollingEnabled(false);
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    subscriberText.setVisibility(View.GONE);
                    mLoginButton.setVisibility(View.GONE);
                    infoLock(true);
                } else {
                    scroller.setScrollingEnabled(true);
                    mLoginPannelView.setVisibility(View.GONE);
                    infoLock(false);
                }
            } else {
                scroller.setScrollingEnabled(false);
                mLoginPannelView.setVisibility(View.VISIBLE);
                infoLock(true);
            }
        } else if(PageType.equalsIgnoreCase("ARM")) {
            if (mAccessPreference.isLogin()) {
                if (mAccessPreference.isARMSubscriptionExpired()) {
                    scroller.setScrollingEnabled(false);
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    subscriberText.setVisibility(View.GONE);
                    mLoginButton.setVisibility(View.GONE);
                } else {
                    scroller.setScrollingEnabled(true);
                    mLoginPannelView.setVisibility(View.GONE);
                }
            } else {
                scroller.setScrollingEnabled(false);
                mLoginPannelView.setVisibility(View.VISIBLE);
            }
        } else if(PageType.equalsIgnoreCase("eCin")) {
            if (mAccessPreference.isLogin()) {
                if (mAccessPreference.iseCinSubscriptionExpired()) {
                    scroller.setScrollingEnabled(false);
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    subscriberText.setVisibility(View.GONE);
                    mLoginButton.setVisibility(View.GONE);
                } else{
                    scroller.setScrollingEnabled(true);
                    mLoginPannelView.setVisibility(View.GONE);
                }
            } else {
                scroller.setScrollingEnabled(false);
                mLoginPannelView.setVisibility(View.VISIBLE);
            }
        } else {
            // Other sections never show the lock overlay and are locked only when isFree equals
            // "False", ignoring case, and the user is logged out; any other isFree value is
            // treated as free.
            lockView.setVisibility(View.GONE);
            if(isFree.equalsIgnoreCase("False")) {
                if (mAccessPreference.isLogin()) {
                    scroller.setScrollingEnabled(true);
                    mLoginPannelView.setVisibility(View.GONE);
                } else {
                    scroller.setScrollingEnabled(false);
                    mLoginPannelView.setVisibility(View.VISIBLE);
                }
            } else {
                scroller.setScrollingEnabled(true);
                mLoginPannelView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * true means the page is locked: Video and Infographic show the overlay with their own icon
     * and message, Podcast only resizes the header, and other types hide the overlay. false
     * resizes Podcast and Infographic headers and reloads the infographic image.
     */
    private void infoLock(boolean BooleanValue) {
        if (BooleanValue) {
            if (newSubCategory.equalsIgnoreCase("Video")){
                lockView.setVisibility(View.VISIBLE);
                lockViewIcon.setImageResource(R.drawable.whitelock);
                lockViewLabel.setText("This video is only available to subscribers. Subscribe now to watch.");
            } else if (newSubCategory.equalsIgnoreCase("Infographic")){
                lockView.setVisibility(View.VISIBLE);
                lockViewIcon.setImageResource(R.drawable.unview);
                lockViewLabel.setText("This photo is only viewable by subscribers. Subscribe now");
            } else if (newSubCategory.equalsIgnoreCase("Podcast")){
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;

                // Podcast headers use a 1781:1000 ratio; for a width of 1080, 1080 × 1000 / 1781 =
                // 606 pixels.
                int height = (width * 1000) / 1781;
                headerSpacer.getLayoutParams().height = height;
                headerImage.getLayoutParams().height = height;

                // The layout params are changed in place after the view may already be laid out,
                // so requestLayout is needed for the new height to take effect.
                headerSpacer.requestLayout();
                headerImage.requestLayout();
                lockView.setVisibility(View.GONE);
            } else {
                lockView.setVisibility(View.GONE);
            }

        } else {
            if (newSubCategory.equalsIgnoreCase("Podcast")){
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;

                int height = (width * 1000) / 1781;
                headerSpacer.getLayoutParams().height = height;
                headerImage.getLayoutParams().height = height;

                headerSpacer.requestLayout();
                headerImage.requestLayout();
            } else if (newSubCategory.equalsIgnoreCase("Infographic")){
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;

                // Infographic headers use an 889:1000 ratio and are taller than wide; for a width
                // of 1080, 1080 × 1000 / 889 = 1214 pixels.
                int height = (width * 1000) / 889;
                headerSpacer.getLayoutParams().height = height;
                headerImage.getLayoutParams().height = height;

                headerSpacer.requestLayout();
                headerImage.requestLayout();

                Log.d("full_width :", Integer.toString(width));
                Log.d("headerImage width :", Integer.toString(headerImage.getWidth()));
                Log.d("headerImage height :", Integer.toString(headerImage.getHeight()));

                // The newsImg field is rewritten: on tablets "Infographic/" is inserted after
                // "/_AIRPlus_Infographics/" unless already present, and on phones "/mlarge/"
                // becomes "/Infographic/"; both are unchanged by a repeat call, which matters
                // because onResume runs this each time.
                if (newSubCategory.equalsIgnoreCase("Infographic")){
                    if (mHelper.isTablet(getActivity())){
                        if (!newsImg.contains("/_AIRPlus_Infographics/Infographic/")) {
                            newsImg = newsImg.replace("/_AIRPlus_Infographics/", "/_AIRPlus_Infographics/Infographic/");
                        }
                    } else {
                        newsImg = newsImg.replace("/mlarge/", "/Infographic/");
                    }
                }
                Log.d("newsImg :", newsImg);
                // Both listener methods return false, so Glide still applies its own result or
                // error handling to headerImage.
                Glide.with(getActivity()).load(newsImg).diskCacheStrategy(DiskCacheStrategy
                        .ALL).placeholder(R.drawable.placeholder).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(headerImage);
            }
            lockView.setVisibility(View.GONE);
        }
    }

    /**
     * A tap opens AutherURL in an external viewer only when it is non-empty; AutherURL must not be
     * null once the author line can be tapped.
     */
    private void movetoAuthorPage() {
        article_auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AutherURL.length()>0) {
                    String url = AutherURL;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }
        });
    }


    /**
     * Takes the engine from TextToSpeachClient and shows the speech buttons on whichever of the
     * two host activities has one bound; it runs on create, on resume and after a passed
     * voice-data check.
     */
    private void initTexttoSpeech(){
        tts = TextToSpeachClient.getTTS();
        if(NewsDetailActivity.mButtonTTS != null) NewsDetailActivity.mButtonTTS.setVisibility(View.VISIBLE);
        if(SingleNewsActivity.mButtonTTS != null) SingleNewsActivity.mButtonTTS.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty video_url wins and shows a YouTube thumbnail with the play overlay; otherwise a
     * non-empty newsImg is shown and made tappable; with neither, the header and its spacer are
     * removed.
     */
    private void loadImage(){
        if(!video_url.isEmpty()){
            imageRelative.setVisibility(View.VISIBLE);
            headerSpacer.setVisibility(View.VISIBLE);
            play_img.setVisibility(View.VISIBLE);
            // The thumbnail URL is built from the video id that Helper extracts, using the
            // mqdefault size.
            final String video_img = "https://img.youtube.com/vi/"+Helper.getInstance().filterVideoId(video_url)+"/mqdefault.jpg";

            Glide.with(getActivity())
                    .load(video_img)
                    .asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // measure(0, 0) measures with an unspecified size so a width is
                            // available before layout; the bitmap is scaled to that width with its
                            // aspect kept, so a 320×180 image at width 1080 becomes 1080 × 180 /
                            // 320 = 607 high.
                            headerImage.measure(0, 0 );
                            int width = headerImage.getMeasuredWidth();
                            int inwidth = resource.getWidth();
                            int inheight = resource.getHeight();
                            // A zero-width bitmap cannot be scaled, so it is set as is and an
                            // error is logged.
                            if (inwidth > 0 ){
                                int newHeight  = (width * inheight) / inwidth;
                                Bitmap  newIcon = Bitmap.createScaledBitmap(resource, width, newHeight, false);
                                resource = newIcon;
                            }else
                                Helper.getInstance().Log_error("IMAGE_@","IMAGE ERROR kjhg");

                            headerImage.setImageBitmap(resource);
                        }
                    });
        }else if(!newsImg.isEmpty()){
            imageRelative.setVisibility(View.VISIBLE);
            headerSpacer.setVisibility(View.VISIBLE);
            play_img.setVisibility(View.GONE);
            Glide.with(getActivity())
                    .load(newsImg)
                    .asBitmap()
                    .placeholder(R.drawable.placeholder)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            headerImage.measure(0, 0 );
                            int width = headerImage.getMeasuredWidth();
                            int inwidth = resource.getWidth();
                            int inheight = resource.getHeight();
                            if (inwidth > 0 ){
                                int newHeight  = (width * inheight) / inwidth;
                                Bitmap  newIcon = Bitmap.createScaledBitmap(resource, width, newHeight, false);
                                resource = newIcon;
                            }else
                                Helper.getInstance().Log_error("IMAGE_@","IMAGE ERROR kjhg");

                            headerImage.setImageBitmap(resource);
                        }
                    });

            // The listener reads the newsImg field at tap time, so a URL rewritten later by
            // infoLock is the one opened full screen.
            headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    movetoFullScreenImageActivity(newsImg);
                }
            });
        }else {
            imageRelative.setVisibility(View.GONE);
            headerSpacer.setVisibility(View.GONE);
        }
    }

    /**
     * Re-runs speech setup, renders the body at the stored font size and reapplies the lock rules,
     * so a login made in LoginActivity takes effect when the page is shown again.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            initTexttoSpeech();
            callNewsDetailwithStoredFont();
            // The pager indicator stays hidden; onPageFinished hides it again after each render.
            circlePageIndicator.setVisibility(View.GONE);

            if (PageType.equalsIgnoreCase("AIRPlus")) {
                if (mAccessPreference.isLogin()) {
                    if(mAccessPreference.isAIRPlusSubscriptionExpired()) {
                        scroller.setScrollingEnabled(false);
                        mLoginPannelView.setVisibility(View.VISIBLE);
                        subscriberText.setVisibility(View.GONE);
                        mLoginButton.setVisibility(View.GONE);
                        infoLock(true);
                        // The header tap listener is removed when locked so the full-size image
                        // cannot be opened.
                        headerImage.setOnClickListener(null);
                    } else {
                        scroller.setScrollingEnabled(true);
                        mLoginPannelView.setVisibility(View.GONE);
                        infoLock(false);
                    }
                } else {
                    scroller.setScrollingEnabled(false);
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    infoLock(true);
                    headerImage.setOnClickListener(null);
                }
            } else if (PageType.equalsIgnoreCase("ARM")) {
                if (mAccessPreference.isLogin()) {
                    if(mAccessPreference.isARMSubscriptionExpired()) {
                        scroller.setScrollingEnabled(false);
                        mLoginPannelView.setVisibility(View.VISIBLE);
                        subscriberText.setVisibility(View.GONE);
                        mLoginButton.setVisibility(View.GONE);
                        headerImage.setOnClickListener(null);
                    } else{
                        scroller.setScrollingEnabled(true);
                        mLoginPannelView.setVisibility(View.GONE);
                    }
                } else {
                    scroller.setScrollingEnabled(false);
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    headerImage.setOnClickListener(null);
                }
            } else if (PageType.equalsIgnoreCase("eCin")) {
                if (mAccessPreference.isLogin()) {
                    if(mAccessPreference.iseCinSubscriptionExpired()) {
                        scroller.setScrollingEnabled(false);
                        mLoginPannelView.setVisibility(View.VISIBLE);
                        subscriberText.setVisibility(View.GONE);
                        mLoginButton.setVisibility(View.GONE);
                        headerImage.setOnClickListener(null);
                    } else {
                        scroller.setScrollingEnabled(true);
                        mLoginPannelView.setVisibility(View.GONE);
                    }
                } else{
                    scroller.setScrollingEnabled(false);
                    mLoginPannelView.setVisibility(View.VISIBLE);
                    headerImage.setOnClickListener(null);
                }
            } else {
                if(isFree.equalsIgnoreCase("False")) {
                    if(mAccessPreference.isLogin()) {
                        scroller.setScrollingEnabled(true);
                        mLoginPannelView.setVisibility(View.GONE);
                    } else {
                        scroller.setScrollingEnabled(false);
                        mLoginPannelView.setVisibility(View.VISIBLE);
                        headerImage.setOnClickListener(null);
                    }
                } else {
                    scroller.setScrollingEnabled(true);
                    mLoginPannelView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Creates the interstitial, sets its unit id and a listener, and starts loading;
     * requestNewInterstitial depends on this object already existing.
     */
    private void loadIntertitialAd() {
        mPublisherInterstitialAd = new PublisherInterstitialAd(getActivity().getApplicationContext());
        mPublisherInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_intetitial));
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {

            }
        });


        // Request ad here
        requestNewInterstitial();
    }
    /**
     * Builds a publisher request and loads it into mPublisherInterstitialAd, so loadIntertitialAd
     * must run first.
     */
    private void requestNewInterstitial() {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mPublisherInterstitialAd.loadAd(adRequest);
    }

    /**
     * The button is hidden but still wired: first click count 1 shows the zoom bar, second click
     * count 2 hides it, and so on.
     */
    private void fontsizeControll() {
        textSizeButton.setVisibility(View.GONE);
        textSizeButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                count++;


                if(count % 2 == 0) {
                    zoomSeekBar.setVisibility(View.GONE);
                }
                else {
                    zoomSeekBar.setVisibility(View.VISIBLE);
                }
            }

        });

        // Progress 0 to 5 selects one of six size levels, each a title integer and a body string
        // from resources; other values change nothing, and the choice is not saved to preferences.
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                switch (i) {
                    case 0:
                        headerNewTitle.setTextSize(getActivity().getResources().getInteger(R.integer.title_font_level_1));
                        setNewsDecription(newsDetail,getActivity().getResources().getString(R.string.des_font_level_1));
                        break;
                    case 1:
                        headerNewTitle.setTextSize(getActivity().getResources().getInteger(R.integer.title_font_level_2));
                        setNewsDecription(newsDetail,getActivity().getResources().getString(R.string.des_font_level_2));
                        break;
                    case 2:
                        headerNewTitle.setTextSize(getActivity().getResources().getInteger(R.integer.title_font_level_3));
                        setNewsDecription(newsDetail,getActivity().getResources().getString(R.string.des_font_level_3));
                        break;
                    case 3:
                        headerNewTitle.setTextSize(getActivity().getResources().getInteger(R.integer.title_font_level_4));
                        setNewsDecription(newsDetail,getActivity().getResources().getString(R.string.des_font_level_4));
                        break;
                    case 4:
                        headerNewTitle.setTextSize(getActivity().getResources().getInteger(R.integer.title_font_level_5));
                        setNewsDecription(newsDetail,getActivity().getResources().getString(R.string.des_font_level_5));
                        break;
                    case 5:
                        headerNewTitle.setTextSize(getActivity().getResources().getInteger(R.integer.title_font_level_6));
                        setNewsDecription(newsDetail,getActivity().getResources().getString(R.string.des_font_level_6));
                        break;
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Wraps the body in a page whose CSS sets the body font size from fontfile, loads it into the
     * WebView, routes link taps, and refreshes the page counter and indicator; fontfile is a
     * number in text form, so "18" becomes font-size:18px.
     */
    private void setNewsDecription(String newsDescription, String fontfile) {

        String onlineHtmlHead,offlineHtmlHead;

        Log.d("desc", "content: " + newsDescription);

        // When offline, the body is rebuilt from newsDetail with the script content removed,
        // whatever text was passed in. The offline branch below strips it again and uses
        // offlineHtmlHead, which points its font at the bundled asset.
        if(!mHelper.isConnected(getActivity())){
            newsDescription = removeScriptContent(newsDetail);
        }

        Log.d("pageType",PageType);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int a1= width / 2;

        onlineHtmlHead ="<!DOCTYPE html><html><head><style type=\"text/css\">@font-face {\n"
                + "font-family: Arial, Helvetica, sans-serif;\n"
                + "}\n"
                + ".container{overflow: hidden;} p{line-height: 1.4;} figure{width: 100% !important; height: auto !important;   overflow: hidden !important;  margin:0 auto !important; padding:0 !important;} figcaption{width: 100%;margin: 0 auto !important;} a{word-break:break-all;text-decoration: none;} body {font-size:"+fontfile
                + "px;width: device-width; font-family:Arial, Helvetica, sans-serif; text-align: justify;}.adContainer{display:table !important;}</style></head><body>";

        offlineHtmlHead ="<!DOCTYPE html><html><head><style type=\"text/css\">@font-face {\n"
                + "font-family: merriweatherbold;\n"
                + " src: url('fonts/arial.ttf'); \n"
                + "}\n"
                + ".container{overflow: hidden;} p{line-height: 1.4;} figure{width: 100% !important; height: auto !important;   overflow: hidden !important;  margin:0 auto !important; padding:0 !important;} figcaption{width: 100%;margin: 0 auto !important;} a{word-break:break-all;text-decoration: none;} body {font-size:"+fontfile
                + "px;width: device-width; font-family:Arial, Helvetica, sans-serif; text-align: justify;}.adContainer{display:table !important;}</style></head><body>";

        // JavaScript is on so scripts in the article body can run online, while every file-access
        // setting is off.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Every "show_teaser=true" in the body becomes "show_teaser=false" before loading.
        String News_description = newsDescription.replace("show_teaser=true", "show_teaser=false");

        // Link taps are routed in order: mailto links, then .jpg and .png images, then http or
        // https links; anything else is loaded by the WebView itself.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("mailto")) {
                    try {
                        String email = url.substring(url.indexOf("html_pages/")+8,url.length());
                        if(email.contains("@")){
                            Intent email_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + email));
                            email_intent.putExtra(Intent.EXTRA_SUBJECT, "");
                            email_intent.putExtra(Intent.EXTRA_TEXT, "");
                            startActivity(email_intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // cannot send email for some reason
                    }
                    // Every mailto URL is consumed, so the WebView never navigates to it, even
                    // when no mail app opened.
                    return true;
                }

                // Matching is by ending after trimming and lowercasing, so "X.JPG" opens full
                // screen, but "x.jpeg" or "x.jpg?w=1" fall through to the web-link check.
                if (url != null && url.trim().toLowerCase().endsWith(".jpg")) {
                    movetoFullScreenImageActivity(url.toString());
                    return true;
                }
                if (url != null && url.trim().toLowerCase().endsWith(".png")) {
                    movetoFullScreenImageActivity(url.toString());
                    return true;
                }


                // Web links open in an external app, while other schemes return false and load
                // inside the WebView.
                if ((url != null && url.startsWith("http://")) || (url.startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }

            }

            // Once a page finishes, the Helper loading dialog and the pager indicator are hidden.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mHelper.hideaLoadingDialog();
                circlePageIndicator.setVisibility(View.GONE);
            }
        });
        if(mHelper.isConnected(getActivity())) {
            Log.d("hello world",onlineHtmlHead+"</body></html>");
            // The base URL is the asset folder, so relative references in the HTML, such as
            // fonts/arial.ttf in offlineHtmlHead, resolve against the app's assets.
            mWebView.loadDataWithBaseURL("file:///android_asset/", onlineHtmlHead + News_description + "</body></html>", "text/html", "UTF-8", "");
        }else {
            mWebView.loadDataWithBaseURL("file:///android_asset/", offlineHtmlHead + removeScriptContent(News_description) + "</body></html>","text/html","UTF-8","");
        }

        // The page's own index is 0-based and the label is 1-based: page 0 of 12 shows "< 1 of 12 >".
        int pagecount = ListPosition+1;
        mNewsCount.setText("< "+pagecount+" of "+totalItems+" >");
        // The indicator is bound to the activity's pager on every render, not only once.
        circlePageIndicator.setViewPager(mPager);

    }

    /**
     * FontChangeListener callback; it does the same as changeFontSize but without the debug log.
     */
    @Override
    public void onFontChangedListenr(int fontValue, String fontfile) {
       headerNewTitle.setTextSize(fontValue);
        setNewsDecription(newsDetail,fontfile);
    }

    /**
     * setTextSize with a bare number uses scaled pixels for the title, while the body size goes
     * into the CSS as pixels.
     */
    public void changeFontSize(int fontValue, String fontfile) {
        headerNewTitle.setTextSize(fontValue);
        setNewsDecription(newsDetail,fontfile);
        Helper.getInstance().Log_debug("DETAIL_","UPDATE "+fontfile);
    }

    /**
     * The banners belong to this view hierarchy, so they are destroyed with it; onCreateView
     * creates and loads new ones.
     */
    @Override
    public void onDestroyView() {
        mAdViewtop.destroy();
        mAdView.destroy();
        super.onDestroyView();
    }

    /**
     * Only stops speech; the engine came from TextToSpeachClient and is not shut down here.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
        }
        super.onDestroy();
    }

    /**
     * A locked page reads only the title and first paragraph, and an open page reads the title and
     * the whole body; script content is removed first and long text is split at the engine's
     * limit.
     */
    public void speakOut() {
        try {
            HashMap<String, String> myHashRender = new HashMap<String, String>();
            myHashRender.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UniqueID");

            if(mLoginPannelView.getVisibility()==View.VISIBLE){
                String TTSHTML = newsDetail;
                // Splits on "</p>" and keeps the first part with the tag added back, so
                // "<p>A</p><p>B</p>" becomes "<p>A</p>"; with no "</p>", the whole text is kept
                // plus a trailing "</p>".
                String[] PurchaseHTML = TTSHTML.split("</p>");
                TTSHTML = PurchaseHTML[0]+"</p>";
                TTSHTML = removeScriptContent(newsTitle+"\n"+TTSHTML);
                // Text longer than the engine's input limit is split: only the first chunk is
                // spoken here, and the rest is left in the static ttsRemainder with
                // IS_SUCCESS set, for whoever reads those fields.
                if (TTSHTML.length() > TextToSpeech.getMaxSpeechInputLength()) {
                    IS_SUCCESS = true;
                    // The limit is measured on the markup before Html.fromHtml strips tags, so the
                    // text spoken is never longer than the limit.
                    ttsFirstChunk = TTSHTML.substring(0, TextToSpeech.getMaxSpeechInputLength());
                    ttsRemainder = TTSHTML.substring(TextToSpeech.getMaxSpeechInputLength(), TTSHTML.length());
                    // QUEUE_FLUSH drops any speech already queued, so calling again restarts from
                    // the top.
                    tts.speak(Html.fromHtml(ttsFirstChunk).toString(), TextToSpeech.QUEUE_FLUSH, null, "utteranceId");

                } else
                    tts.speak(Html.fromHtml(TTSHTML).toString(), TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
            } else {
                String TTSHTML = newsTitle+"\n"+newsDetail;
                TTSHTML = removeScriptContent(TTSHTML);

                if (TTSHTML.length() > TextToSpeech.getMaxSpeechInputLength()) {
                    IS_SUCCESS = true;
                    ttsFirstChunk = TTSHTML.substring(0, TextToSpeech.getMaxSpeechInputLength());
                    ttsRemainder = TTSHTML.substring(TextToSpeech.getMaxSpeechInputLength(), TTSHTML.length());
                    tts.speak(Html.fromHtml(ttsFirstChunk).toString(), TextToSpeech.QUEUE_FLUSH, null, "utteranceId");

                } else
                    tts.speak(Html.fromHtml(TTSHTML).toString(), TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
            }

            // Replaces any progress listener set in onInit, so from the first speakOut on,
            // completion resets the button through ttsUtteranceListener.
            tts.setOnUtteranceProgressListener(new ttsUtteranceListener());

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops whenever an engine is present, without releasing it.
     */
    public void stoptts() {
        if (tts != null) {
            tts.stop();
        }
    }

    /**
     * Only stops playback, and only while speaking; the engine is not released.
     */
    public void ttsShutDown() {
        if ((tts != null) && (tts.isSpeaking())){
            tts.stop();
        }
    }

    /**
     * Only the voice-data check is handled: a pass reattaches the engine, any other result opens
     * the system screen for installing voice data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                initTexttoSpeech();
            }
            else {
                Intent installTTSIntent = new Intent();
                installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installTTSIntent);
            }
        }
    }


    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            // US English is requested; missing or unsupported language data is only logged, and
            // the engine stays in use.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Helper.getInstance().Log_debug("TTS","This Language is not supported");
            }
            else
                Helper.getInstance().Log_debug("TTS","TonInit SUCCESS");

            // This listener only swaps the activity's speech button icon when an utterance
            // finishes.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

                @Override
                public void onStart(String utteranceId) {

                }

                @Override
                public void onDone(String utteranceId) {
                    NewsDetailActivity.mButtonTTS.setImageResource(R.drawable.ico_sound_details_red_click);

                }
                @Override
                public void onError(String utteranceId) {

                }
            });
        } else {
            Helper.getInstance().Log_debug("TTS","Initilization Failed!");
        }
    }

    /**
     * Progress callbacks arrive off the main thread, so onDone posts to the main looper before
     * touching the button and the isTTSEneble flag.
     */
    class ttsUtteranceListener extends UtteranceProgressListener {
        @Override
        public void onStart(String s) {

        }

        @Override
        public void onDone(String s) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (NewsDetailActivity.mButtonTTS != null) NewsDetailActivity.mButtonTTS.setImageResource(R.drawable.ico_sound_details_red);
                    NewsDetailActivity.isTTSEneble = true;
                }
            });
        }
        @Override
        public void onError(String s) {

        }
    }

    /**
     * Removes the text between the first "<script>" and the last "</script>" on the same line,
     * keeping the tags, so "a<script>x()</script>b" becomes "a<script></script>b"; tags with
     * attributes or scripts across lines are not matched, and null gives null.
     */
    public String removeScriptContent(String inputString) {
        if (inputString != null) {
            String scriptRegex = "<script>(.*)</script>";
            Pattern pattern = Pattern.compile(scriptRegex);
            Matcher matcher = pattern.matcher(inputString);
            if (matcher.find()) {
                String content = matcher.group(1);
                // replace removes every copy of the captured text anywhere in the input, not just
                // the one inside the script tags.
                inputString = inputString.replace(content, "");
            }
        }
        return inputString;
    }

    /**
     * Maps the stored level 0 to 5 to the same resource pairs as the zoom bar; any other stored
     * value renders nothing, and since this is the body's first render, the WebView then stays
     * empty.
     */
    private void callNewsDetailwithStoredFont() {
        Log.v("newsddetailslogs", "callNewsDetailwithStoredFont() ");
        int fontIndex = mAccessPreference.getNewsFont();
        switch (fontIndex) {
            case 0:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_1),getActivity().getResources().getString(R.string.des_font_level_1));
                break;
            case 1:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_2),getActivity().getResources().getString(R.string.des_font_level_2));
                break;
            case 2:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_3),getActivity().getResources().getString(R.string.des_font_level_3));
                break;
            case 3:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_4),getActivity().getResources().getString(R.string.des_font_level_4));
                break;
            case 4:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_5),getActivity().getResources().getString(R.string.des_font_level_5));
                break;
            case 5:
                changeFontSize(getActivity().getResources().getInteger(R.integer.title_font_level_6),getActivity().getResources().getString(R.string.des_font_level_6));
                break;
        }
    }

    private void movetoVideoPlayer() {

        play_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player opens only while the lock overlay is hidden, so locked videos cannot
                // be played from the header.
                if(lockView.getVisibility() == View.GONE) {
                    Bundle bundle = new Bundle();
                    Intent i = new Intent(getActivity(),YoutubePlayerActivity.class);
                    bundle.putString("video_id",Helper.getInstance().filterVideoId(video_url));
                    i.putExtras(bundle);
                    startActivity(i);
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frame_fragment, youtubePlayerFragment);
                }
            }
        });
    }

    /**
     * A fresh player loads the video id from video_url with the default style and no fullscreen
     * control flags; a restored player just resumes.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        if (!wasRestored) {
            player.loadVideo(mHelper.filterVideoId(video_url));
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            player.setFullscreenControlFlags(0);
            player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {

                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onStopped() {

                }

                @Override
                public void onBuffering(boolean b) {

                }

                @Override
                public void onSeekTo(int i) {

                }
            });
        } else {
            player.play();
        }
    }

    /**
     * Recoverable errors show the library's dialog with RECOVERY_DIALOG_REQUEST; others show a
     * long toast built from the error_player format string.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(getActivity(), RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage =
                    String.format(getString(R.string.error_player), result.toString());
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shared by the header tap and by image links in the WebView, and passes the URL under
     * "NEWS_IMAGE".
     */
    private void movetoFullScreenImageActivity(String newsImg) {
        Intent intent = new Intent(getActivity(), FullScreenImageActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("NEWS_IMAGE", newsImg);
        intent.putExtras(mBundle);
        startActivity(intent);
    }


    /**
     * A null nextTitle hides the whole preview; otherwise four views each call
     * NewsDetailActivity.MoveNext, and the thumbnail comes from nextVideoUrl or nextNewsImage.
     */
    private void setNextStory() {

        if(nextTitle == null) {
            nextRelative.setVisibility(View.GONE);
        } else {
            navigateLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsDetailActivity.MoveNext();
                }
            });

            nextImageRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsDetailActivity.MoveNext();
                }
            });

            nextTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsDetailActivity.MoveNext();
                }
            });
            nextDateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsDetailActivity.MoveNext();
                }
            });

            nextTitleText.setText(nextTitle);

            // The date is shown in grey, followed by a separator and the page name in the accent
            // color.
            String headerContent = "<font color=#a1a0a0>" + nextHeaderDateString + " | " + "</font>";
            String mSubHeader = " <font color=" + getContext().getResources().getColor(R.color.colorAccent) + ">" + PageName + "</font>";

            nextDateText.setText(Html.fromHtml(headerContent + mSubHeader));

            // A null nextVideoUrl only hides the play icon, and no thumbnail is loaded; an empty
            // one loads the article image instead.
            if(nextVideoUrl != null) {
                if (!nextVideoUrl.equalsIgnoreCase("")) {

                    nextPlayImg.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the thumbnail's space while loading; onResourceReady makes
                    // it visible, and returning false lets Glide still set the drawable.
                    nextTitleImage.setVisibility(View.INVISIBLE);

                    final String video_img = "https://img.youtube.com/vi/"+ Helper.getInstance().filterVideoId(nextVideoUrl) + "/mqdefault.jpg";
                    Glide.with(getActivity()).load(video_img).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().placeholder(R.drawable.placeholder).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            Helper.getInstance().Log_error("IMAGE_@","IMAGE ERROR"+e+" "+ video_img);
                            nextTitleImage.setVisibility(View.INVISIBLE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            Helper.getInstance().Log_debug("IMAGE_@","onResourceReady"+isFirstResource);
                            nextTitleImage.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(nextTitleImage);
                } else {
                    nextPlayImg.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(nextNewsImage).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // For an article image, a failed load removes the view with GONE,
                            // while the video branch keeps the space with INVISIBLE.
                            nextTitleImage.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    }).into(nextTitleImage);
                }
            } else {
                nextPlayImg.setVisibility(View.GONE);
            }
        }
    }

}
