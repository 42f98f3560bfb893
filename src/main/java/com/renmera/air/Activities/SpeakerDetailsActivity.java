/*
 * Shows one conference speaker passed in as a Parcelable extra: the photo, name, designation with
 * company, and an HTML biography in a WebView. ButterKnife binds the views in onCreate before the
 * extras are read, then loadData fills them and hides each view whose source string is blank. Back
 * navigation, from either the toolbar icon or the system button, reopens EventActivity in speakers
 * list format for the event id passed in.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renmera.air.Model.Events.ConferenceSpeaker;
import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;

public class SpeakerDetailsActivity extends AppCompatActivity {
    private final String TAG = SpeakerDetailsActivity.class.getSimpleName();
    /**
     * Extras sent to EventActivity so that going back opens its speaker list for this event.
     */
    private final String DATAVALUE_KEY = "com.renmera.air.datavalue";
    private final String DATAVALUE_VALUE = "speakers";
    private final String PAGEFORMAT_KEY = "com.renmera.air.pageformat";
    private final String PAGEFORMAT_VALUE = "list";
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";

    /**
     * Event id from the launch extras, sent back to EventActivity on back. It stays empty when no
     * extras were given.
     */
    private String EVENT_ID = "";
    /**
     * Extra key from which the ConferenceSpeaker parcelable is read.
     */
    private final String SPEAKER_OBJECT = "com.renmera.air.speaker_object";

    @BindView(R.id.toolbar_ivNavigation)
    ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    RobotoTextView txt_Toolbar;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    
    @BindView(R.id.txt_weburl)
    TextView txtWeburl;
    @BindView(R.id.txt_details)
    WebView txtDetails;

    private Unbinder unbinder;

    private ConferenceSpeaker mConferenceSpeaker;

    /**
     * The toolbar back icon takes the same path as the system back button.
     */
    @OnClick(R.id.toolbar_ivNavigation)
    void ivClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Starts a fresh EventActivity with the speaker-list extras and the stored event id, then
        // finishes this activity.
        Intent intent = new Intent(this, EventActivity.class);
        intent.putExtra(DATAVALUE_KEY, DATAVALUE_VALUE);
        intent.putExtra(PAGEFORMAT_KEY, PAGEFORMAT_VALUE);
        intent.putExtra(EVENT_ID_KEY, EVENT_ID);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_details);
        // Binding must come before any use of the annotated view fields below.
        unbinder = ButterKnife.bind(this);

        txt_Toolbar.setText("Speaker Details");
        // The html_font_size integer resource sets the WebView's default text size for the
        // biography.
        txtDetails.getSettings().setDefaultFontSize(Integer.parseInt(getResources().getInteger(R.integer.html_font_size)+""));
        Bundle vBundle = getIntent().getExtras();
        // Without extras nothing is loaded and the views keep their layout defaults. loadData
        // relies on mConferenceSpeaker being set here.
        if (vBundle != null) {
            EVENT_ID = vBundle.getString(EVENT_ID_KEY);
            mConferenceSpeaker = vBundle.getParcelable(SPEAKER_OBJECT);
            loadData();
        }
    }

    private void loadData() {
        // Glide loads the photo into imgProfile without a fade and shows the menu drawable if
        // loading fails. Both listener methods return false, so Glide still does its own error or
        // result handling after logging.
        Glide.with(this).load(mConferenceSpeaker.getPhoto()).dontAnimate().error(R.drawable.menu).
                listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Helper.getInstance().Log_error("IMAGE_@Event", "IMAGE ERROR " + e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Helper.getInstance().Log_debug("IMAGE_@Event", "onResourceReady");
                        return false;
                    }
                }).into(imgProfile);
        // A name that is only whitespace hides the view rather than showing empty text.
        if (mConferenceSpeaker.getSpeakerName().trim().length() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(mConferenceSpeaker.getSpeakerName());
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        // Visibility depends only on the designation. The company is appended after a comma even
        // when blank, giving for example "CEO, ".
        if (mConferenceSpeaker.getDesignation().trim().length() > 0) {
            txtDescription.setVisibility(View.VISIBLE);
            txtDescription.setText(mConferenceSpeaker.getDesignation() + ", " + mConferenceSpeaker.getCompany());
        } else {
            txtDescription.setVisibility(View.GONE);
        }

        if (mConferenceSpeaker.getSpeakerDescription().trim().length() > 0) {
            txtDetails.setVisibility(View.VISIBLE);
            // Only the literal "<p>" is matched, so each bare opening paragraph tag gets justified
            // alignment, while tags that already have attributes are left as they are.
            String vHtmld = mConferenceSpeaker.getSpeakerDescription().replaceAll("<p>","<p align='justify' >");
            // A null base URL with the text/html type and utf-8 encoding renders the string
            // directly as a page.
            txtDetails.loadDataWithBaseURL(null, vHtmld, "text/html", "utf-8", null);
        } else {
            txtDetails.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder = null;
        super.onDestroy();
    }
}
