/*
 * Shows one program speaker's profile and lets the user rate that speaker per rating factor.
 * onCreate reads the speaker, program id and two flag strings from the Intent. It decides whether
 * the rating grid is visible and starts GetSpeakerRatingTask, whose OnFetchComplete callback
 * stores the reply and calls intiRecycler to build the grid. Each rating-bar change goes through
 * OnRecordEventListener to a RateSpeakerRatingTask. Its OnRateComplete callbacks then write the
 * server's rating for that factor back into the shared speakerRatings list and redraw it. initView
 * fills the name, designation, company, HTML description and photo from the same speaker object.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renmera.air.Adapters.SpeakerRatingAdapter;
import com.renmera.air.BackgroudTask.GetSpeakerRatingTask;
import com.renmera.air.BackgroudTask.RateSpeakerRatingTask;
import com.renmera.air.Model.Events.GetProgramSpeakerRating;
import com.renmera.air.Model.Events.ProgramAttachmentAndSpeakerGroup;
import com.renmera.air.Model.Events.SpeakerRating;
import com.renmera.air.R;
import com.renmera.air.Utils.APPConstats;
import com.renmera.air.Utils.CustomViews.RoundedCornersTransformation;
import com.renmera.air.Utils.Helper;

import java.util.List;

/**
 * The activity expects its Intent to carry a parcelable speaker group and string extras for the
 * program id, "DelegateSpeakerRegister" and "pastorpresent"; onCreate calls methods on all of
 * these without null checks.
 */
public class ProgramSpekerDetailsActivity extends AppCompatActivity {

    @BindView(R.id.nested_sv_linear)
    LinearLayout nestedSVLinear;
    @BindView(R.id.bannerLayout)
    LinearLayout bannerLayout;
    @BindView(R.id.txtcompany)
    TextView txtCompany;

    /**
     * TAG_KEY and TAG_KEY_PROGRAM_ID are the Intent extra keys a caller must use for the speaker
     * group and the program id; TAG only labels log output.
     */
    private final String
            TAG = ProgramSpekerDetailsActivity.class.getSimpleName(),
            TAG_KEY = "com.renmera.air." + "program_speaker_details",
            TAG_KEY_PROGRAM_ID = "com.renmera.air." + "program_ID";
    @BindView(R.id.toolbar_ivNavigation)
    ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    TextView toolbarTvTitle;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDesignation)
    TextView txtDesignation;
    @BindView(R.id.recyRating)
    RecyclerView recyRating;
    @BindView(R.id.txt_description)
    WebView txtDescription;
    /**
     * Kept as a field so the fetch task receives a callback object owned by this activity.
     */
    private OnFetchComplete onFetchComplete;
    private GetSpeakerRatingTask getSpeakerRatingTask;
    private String programId = null;
    private GetProgramSpeakerRating programSpeakerRating;
    private SpeakerRatingAdapter speakerRatingAdapter;
    /**
     * The same list object is handed to SpeakerRatingAdapter and later changed in place by the
     * rate callbacks, so after set() only notifyDataSetChanged is needed to redraw.
     */
    private List<SpeakerRating> speakerRatings;
    private String mEventPastorPresent;
    private String DelegateSpeakerRegister;

    @OnClick(R.id.toolbar_ivNavigation)
    void onNavigationback() {
        onBackPressed();
    }

    ProgramAttachmentAndSpeakerGroup speakerGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_speker_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        toolbarTvTitle.setText("Speaker");
        // All setup, including initView, runs only when an Intent is present.
        if (intent != null) {
            speakerGroup = intent.getParcelableExtra(TAG_KEY);
            programId = intent.getStringExtra(TAG_KEY_PROGRAM_ID);
            DelegateSpeakerRegister = intent.getStringExtra("DelegateSpeakerRegister");
            mEventPastorPresent= intent.getStringExtra("pastorpresent");
            Log.d("mEventPastorPresent", mEventPastorPresent);
            Log.d("DelegateSpeakerRegister", DelegateSpeakerRegister);
            // The rating grid shows only when both checks pass, compared case-insensitively: for
            // example "PAST" with "2" shows it, while "past" with "1" or "present" with "2" hides
            // it. The fetch below still runs in every case.
            if (mEventPastorPresent.equalsIgnoreCase("past")) {
                if (DelegateSpeakerRegister.equalsIgnoreCase("2")){
                    recyRating.setVisibility(View.VISIBLE);
                } else {
                    recyRating.setVisibility(View.GONE);
                }
            } else {
                recyRating.setVisibility(View.GONE);
            }

            // On success the reply is stored before intiRecycler runs, because intiRecycler reads
            // programSpeakerRating. A failed fetch only logs, so no grid is ever built.
            onFetchComplete = new OnFetchComplete() {
                @Override
                public void onEventFetchSuccess(String message, GetProgramSpeakerRating response) {
                    Helper.getInstance().Log_debug(TAG,"Success");
                    programSpeakerRating = response;
                    intiRecycler();
                }

                @Override
                public void onEventFetchFailed(String message) {
                    Helper.getInstance().Log_debug(TAG,"Failed");

                }
            };

            // The speaker id is passed as a string, together with the program id, to identify
            // whose ratings to load.
            if (Helper.isConnected(this)){
                getSpeakerRatingTask = new GetSpeakerRatingTask(this,onFetchComplete,String.valueOf(speakerGroup.getSpeaker().getProgSpeakerID()),programId);
                getSpeakerRatingTask.execute();
            } else {
                Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
                try {
                    speakerRatingAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // The profile fields are filled from the Intent data regardless of whether the rating
            // fetch was started.
            initView();
        }
    }

    /**
     * Builds both callbacks first, then attaches an adapter only if the fetched reply contains a
     * rating list; with a null list nothing is attached and the grid stays empty.
     */
    private void intiRecycler() {

        OnRateComplete onRateComplete = new OnRateComplete() {
            @Override
            public void onRateSuccess(String message, GetProgramSpeakerRating response) {
                // Only the first rating in the reply is used. Its factor id is matched against
                // every local entry, so with local factor ids [3, 5] and a reply for factor 5,
                // index 1 is replaced by the server's object.
                if (response.getResponse().getSpeakerRating().size() > 0){
                    SpeakerRating rating = response.getResponse().getSpeakerRating().get(0);
                    Helper.getInstance().Log_debug(TAG,"Speaker rated response Success@ :"+rating.getRatingFactorID()+" value @ :"+rating.getRatingValue());
                    // The loop does not stop at the first match, so duplicate factor ids in the
                    // local list are all replaced.
                    for (int i =0 ;i<speakerRatings.size();i++) {
                        if (speakerRatings.get(i).getRatingFactorID().equals(response.getResponse().getSpeakerRating().get(0).getRatingFactorID())) {
                            speakerRatings.set(i,response.getResponse().getSpeakerRating().get(0));
                            Helper.getInstance().Log_debug(TAG,"Speaker rated response success updated @ :"+i+" "+rating.getRatingFactorID()+" value @ :"+rating.getRatingValue());
                            speakerRatingAdapter.notifyDataSetChanged();
                        }
                    }
                    // The server's message is shown only when at least one rating came back; an
                    // empty rating list produces no toast.
                    Toast.makeText(ProgramSpekerDetailsActivity.this, response.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRateFailed(String message, GetProgramSpeakerRating response) {
                // On failure the server's copy of that factor is written back the same way, which
                // undoes the local bar change. The message toast shows even when no rating came
                // back. Without a reply the bars are redrawn from the unchanged list.
                if (response == null || response.getResponse() == null) {
                    speakerRatingAdapter.notifyDataSetChanged();
                    Toast.makeText(ProgramSpekerDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.getResponse().getSpeakerRating().size() > 0){
                    for (int i =0 ;i<speakerRatings.size();i++) {
                        if (speakerRatings.get(i).getRatingFactorID().equals(response.getResponse().getSpeakerRating().get(0).getRatingFactorID())) {
                            speakerRatings.set(i,response.getResponse().getSpeakerRating().get(0));
                            speakerRatingAdapter.notifyDataSetChanged();
                        }
                    }
                }
                Toast.makeText(ProgramSpekerDetailsActivity.this, response.getResponse().getMessage(), Toast.LENGTH_SHORT).show();

            }
        };

        // Called by the adapter when a bar changes; it sends the new value for that single factor
        // to the server.
        OnRecordEventListener ratingListener = new OnRecordEventListener() {
            @Override
            public void onRatingBarChange(SpeakerRating rating,float ratingValue) {
                Helper.getInstance().Log_debug(TAG,"Speaker rated @ :"+rating.getRatingFactorID()+" value @ :"+ratingValue);
                // Offline, nothing is sent and the adapter is told to redraw from the unchanged
                // list, which puts the moved bar back to its stored value.
                if (Helper.isConnected(ProgramSpekerDetailsActivity.this)){
                    new RateSpeakerRatingTask(ProgramSpekerDetailsActivity.this,
                            onRateComplete,
                            String.valueOf(speakerGroup.getSpeaker().getProgSpeakerID()),
                            programId,String.valueOf(rating.getRatingFactorID()),
                            String.valueOf(ratingValue)).execute();
                } else {
                    Toast.makeText(ProgramSpekerDetailsActivity.this, "No Internet! Please try again later.", Toast.LENGTH_LONG).show();
                    speakerRatingAdapter.notifyDataSetChanged();
                }
            }
        };

        // The grid uses two columns; the null check covers a reply without a rating list.
        if (programSpeakerRating.getResponse().getSpeakerRating() != null){
            speakerRatings = programSpeakerRating.getResponse().getSpeakerRating();

            speakerRatingAdapter = new SpeakerRatingAdapter(speakerRatings,ratingListener);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            recyRating.setLayoutManager(layoutManager);
            recyRating.setItemAnimator(new DefaultItemAnimator());
            recyRating.setAdapter(speakerRatingAdapter);
        }
    }

    /**
     * Reads every field from speakerGroup, so it must run after onCreate has taken the speaker
     * from the Intent.
     */
    private void initView() {
        txtName.setText(speakerGroup.getSpeaker().getSpeakerName());
        txtDesignation.setText(speakerGroup.getSpeaker().getDesignation());
        txtCompany.setText(speakerGroup.getSpeaker().getCompany());

        // Every "<p>" tag becomes a justified paragraph before loading. Tags that already carry
        // attributes, such as "<p class='x'>", are not matched and stay unjustified.
        String justifyHtml = speakerGroup.getSpeaker().getSpeakerDescription().replaceAll("<p>","<p align='justify' >");

        Log.d("justifyHtml", justifyHtml);
        // The asset folder as base URL lets relative references in the description resolve to
        // bundled asset files.
        txtDescription.loadDataWithBaseURL("file:///android_asset/", justifyHtml, "text/html", "UTF-8", "");
        txtDescription.getSettings().setDefaultFontSize(16);

        // The photo is loaded at its original size, cached on disk in all forms and given rounded
        // corners of radius 15 with the shared margin constant.
        Glide.with(this).load(speakerGroup.getSpeaker().getPhoto()).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade().bitmapTransform(new RoundedCornersTransformation(this, 15, APPConstats.sMargin))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Helper.getInstance().Log_error("IMAGE_@Event", "IMAGE ERROR " + e);
                        // Returning false from both listener methods leaves the normal Glide
                        // handling in place, so the listener only adds logging.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Helper.getInstance().Log_debug("IMAGE_@Event", "onResourceReady");
                        return false;
                    }
                })
                .into(imgProfile);
    }


    /**
     * Callback contract for the speaker-rating fetch task: success carries the parsed reply,
     * failure only a message.
     */
    public interface OnFetchComplete{
        void onEventFetchSuccess(String message,GetProgramSpeakerRating response);
        void onEventFetchFailed(String message);
    }

    /**
     * Callback contract for the rate task; both outcomes may carry a reply whose first rating is
     * the server's current value for the rated factor.
     */
    public interface OnRateComplete{
        void onRateSuccess(String message,GetProgramSpeakerRating response);
        void onRateFailed(String message,GetProgramSpeakerRating response);
    }
    /**
     * Passed to SpeakerRatingAdapter so each bar change reports its rating item and the new float
     * value.
     */
    public interface OnRecordEventListener{
        void onRatingBarChange(SpeakerRating speakerRating,float ratingValue);
    }



}
