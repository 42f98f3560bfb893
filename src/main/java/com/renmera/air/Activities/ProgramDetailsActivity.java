/*
 * Shows one session program handed over in the launching intent. onCreate fills the header texts
 * (title, location, date, time range), renders the description as HTML in a WebView, and then
 * intiRecyclerView builds the list of speakers and attachments. The list is a single flat sequence
 * of ProgramAttachmentAndSpeakerGroup rows, each tagged with a type. Tapping a row opens a web
 * page for an attachment or a speaker details screen for a speaker, passing on the program ID, a
 * register flag and the pastor-present value. The view fields are filled by
 * ProgramDetailsActivity_ViewBinding when ButterKnife.bind runs.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.air.Adapters.ProgramDetailsAdapter;
import com.renmera.air.Model.Events.ListSessionProgram;
import com.renmera.air.Model.Events.ProgramAttachmentAndSpeakerGroup;
import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;
import com.renmera.air.Utils.Helper;

import java.util.ArrayList;

public class ProgramDetailsActivity extends AppCompatActivity {
    /**
     * Extra keys shared with the launching and launched activities; a value stored under any other
     * key is not found and comes back as null or the default.
     */
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    private final String listsessionprogram = "com.renmera.air.listsessionprogram";
    private final String PAGEFORMAT_KEY = "com.renmera.air.pageformat";
    private final String TAG_KEY_TEMPLATE_PROGRAM = "Template-Program";
    private final String TAG_KEY_PROGRAM_ID = "com.renmera.air.program_ID";
    private final String TAG_KEY = "com.renmera.air.program_speaker_details";
    private final String TAG = ProgramDetailsActivity.class.getSimpleName();
    /**
     * Read from the "pastorpresent" extra and handed on unchanged to the speaker details screen.
     */
    private String mEventPastorPresent;
    ProgramDetailsAdapter mAdapter;
    /**
     * The program being shown, unparcelled in onCreate; intiRecyclerView and the click handler
     * both read it, so it must be set before either runs.
     */
    private ListSessionProgram sessionProgram;
    String subTitleTwo;

    /**
     * Register status from the "delegateregisterStatus" extra, 0 when absent; a speaker tap passes
     * "2" on only when this is exactly 2, and "0" for every other value.
     */
    private Integer DelegateSpeakerRegister;
    private String URL_KEY = "com.renmera.air.activities.eventwebviewactivity.key";

    /**
     * Adapter rows: all speaker rows (type 1) in group order first, then all attachment rows (type
     * 0).
     */
    private ArrayList<ProgramAttachmentAndSpeakerGroup> attachmentAndSpeakerGroupArrayList;

    /**
     * Assigned by ProgramDetailsActivity_ViewBinding during ButterKnife.bind; every bound field is
     * null before that call.
     */
    @BindView(R.id.txt_sub_title_two)
    TextView txtSubTitleTwo;
    @BindView(R.id.toolbar_ivNavigation)
    ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
      RobotoTextView toolbarTvTitle;
    @BindView(R.id.re_toolbar)
    RelativeLayout reToolbar;
    @BindView(R.id.location_linear)
    LinearLayout locationLinear;
    @BindView(R.id.transparent_title)
    TextView transparent_title;

    @BindView(R.id.txt_sub_title)
    TextView txtSubTitle;
    @BindView(R.id.button_view)
    TextView buttonView;
    @BindView(R.id.web_viewText)
    WebView webView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.speaker_page_end)
    ImageView page_end_indicator;


    /**
     * Bound to the toolbar navigation icon, so it behaves the same as the system back button.
     */
    @OnClick({R.id.toolbar_ivNavigation})
    void setBackButton() {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Filled from the EVENT_ID_KEY extra; stays empty when the intent carries no extras.
     */
    private String eventId ="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_details);
        // Must come right after setContentView, because every view field used below is still null
        // until binding runs.
        ButterKnife.bind(this);
        toolbarTvTitle.setText("Program Details");
         buttonView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultFontSize(getResources().getInteger(R.integer.html_font_size));
        Bundle bundle = getIntent().getExtras();
        // Without extras only the toolbar title is set, and the list is never created.
        if (bundle != null) {
            // getIntExtra falls back to 0, so a missing status behaves like any non-2 value.
            DelegateSpeakerRegister = getIntent().getIntExtra("delegateregisterStatus",0);
            eventId = bundle.getString(EVENT_ID_KEY);
            mEventPastorPresent = bundle.getString("pastorpresent");
            // Every line below calls methods on this object, so the intent must carry the program
            // under this key.
            sessionProgram   = bundle.getParcelable(listsessionprogram);
            // An empty session title hides the title view instead of leaving a blank line.
            if(sessionProgram.getSessionTitle().isEmpty()){
                transparent_title.setVisibility(View.GONE);
            }else {
                transparent_title.setText(sessionProgram.getSessionTitle());
            }


            transparent_title.getHeight(); //Here getHeight() returns you current height.

            // TextUtils.isEmpty treats both null and "" as empty, so a missing location hides the
            // whole location row.
            if(TextUtils.isEmpty(sessionProgram.getSessionLocation())){
                locationLinear.setVisibility(View.GONE);
            }else {
                txtLocation.setText(sessionProgram.getSessionLocation());
            }

            String subTitle = Helper.getInstance().dateConvert(sessionProgram.getStartTime());
            txtSubTitle.setText(subTitle);
            String EndTime = Helper.getInstance().timeConverter(sessionProgram.getEndTime());
            // When the end time converts to null, only the start time is shown; otherwise the line
            // reads "start to end", for example "9:00 to 10:30" in whatever format timeConverter
            // returns.
            if (EndTime != null) {
                subTitleTwo =Helper.getInstance().timeConverter(sessionProgram.getStartTime()) + " to " + EndTime;
            }else {
                subTitleTwo =Helper.getInstance().timeConverter(sessionProgram.getStartTime());
            }

            // The "timehideflag" extra defaults to false, so the time line is shown unless the
            // caller asks to hide it.
            if(bundle.getBoolean("timehideflag")){
                txtSubTitleTwo.setVisibility(View.GONE);
            }else {
                txtSubTitleTwo.setVisibility(View.VISIBLE);
                txtSubTitleTwo.setText(subTitleTwo);
            }


            if(sessionProgram.getDescription() != null || sessionProgram.getDescription() != ""){
                // The description is wrapped in a small HTML page with justified text and side
                // padding before it is loaded.
                String text = "<html><head><style type=\"text/css\">@font-face {font-family:Arial, Helvetica, sans-serif;}body {font-family:Arial, Helvetica, sans-serif;text-align: justify;padding-left:12px;padding-right:12px} ul {padding-left:15px;padding-right:12px)</style></head><body>" + sessionProgram.getDescription() + "</body></html>";
                // A null base URL loads the markup directly as UTF-8 HTML, not from a network
                // address.
                webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                webView.setBackgroundColor(Color.parseColor("#F6F7F9"));
            }

            // A whitespace-only description keeps the button hidden; it was already hidden at the
            // top of onCreate.
            if(sessionProgram.getDescription().trim().length()>0){

            }else {

                buttonView.setVisibility(View.GONE);
            }


            // Runs last, after sessionProgram is set, since it reads the speaker groups and
            // attachments.
            intiRecyclerView();


        }
    }

    /**
     * Flattens each speaker group into one row per speaker, each carrying its group name as
     * header, then adds one "Other" row per attachment. Example: group A with two speakers, group
     * B with one and two attachments give five rows: A, A, B, Other, Other. The end-of-page
     * indicator is shown when either source list is non-empty.
     */
    private void intiRecyclerView() {
        attachmentAndSpeakerGroupArrayList = new ArrayList<>();
        if (sessionProgram.getListProgramSpeakerGroup().size()>0){
            page_end_indicator.setVisibility(View.VISIBLE);
            for (int i =0; i < sessionProgram.getListProgramSpeakerGroup().size();i++){
                for (int j =0; j < sessionProgram.getListProgramSpeakerGroup().get(i).getListProgramSpeakers().size();j++){
                    ProgramAttachmentAndSpeakerGroup programAttachmentAndSpeakerGroup = new ProgramAttachmentAndSpeakerGroup();
                    programAttachmentAndSpeakerGroup.setHeader(sessionProgram.getListProgramSpeakerGroup().get(i).getSpeakerGroupName());
                    // Type 1 marks a speaker row; the click handler branches on this value.
                    programAttachmentAndSpeakerGroup.setType(1);
                    programAttachmentAndSpeakerGroup.setSpeaker(sessionProgram.getListProgramSpeakerGroup().get(i).getListProgramSpeakers().get(j));
                    attachmentAndSpeakerGroupArrayList.add(programAttachmentAndSpeakerGroup);
                }

            }
        }
        if (sessionProgram.getListProgramAttachments().size()>0){
            page_end_indicator.setVisibility(View.VISIBLE);
            for (int i =0; i < sessionProgram.getListProgramAttachments().size();i++){

                new ProgramAttachmentAndSpeakerGroup();
                ProgramAttachmentAndSpeakerGroup programAttachmentAndSpeakerGroup = new ProgramAttachmentAndSpeakerGroup();
                programAttachmentAndSpeakerGroup.setHeader("Other");
                // Type 0 marks an attachment row, which opens the web view on tap.
                programAttachmentAndSpeakerGroup.setType(0);
                programAttachmentAndSpeakerGroup.setAttachment(sessionProgram.getListProgramAttachments().get(i));
                attachmentAndSpeakerGroupArrayList.add(programAttachmentAndSpeakerGroup);
            }
        }



        mAdapter = new ProgramDetailsAdapter(attachmentAndSpeakerGroupArrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProgramDetailsActivity.this);
        // Auto-measure lets the list take its size from its content, and nested scrolling is
        // turned off so it sends no nested scroll events to a parent.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new ProgramDetailsAdapter.OnClickListener() {
            @Override
            public void onClickItem(ProgramAttachmentAndSpeakerGroup selectedItem, View v) {
                // Types are compared as strings; a type 0 row sends the whole row to
                // EventWebviewActivity under URL_KEY.
                if (String.valueOf(selectedItem.getType()).equals(String.valueOf(0))){
                    Helper.getInstance().Log_debug(TAG, "Attacment @"+selectedItem.getAttachment().getPageTitle() );
                    Intent intent = new Intent(ProgramDetailsActivity.this, EventWebviewActivity.class);
                    Log.i("gvrgv",""+selectedItem.getAttachment().getWebviewURL());
                    intent.putExtra(URL_KEY, selectedItem);
                    startActivity(intent);
                } else if (String.valueOf(selectedItem.getType()).equals(String.valueOf(1)) && DelegateSpeakerRegister == 2) {

                    // Reached only for a speaker row when the register status is 2; the speaker
                    // screen gets the row, the program ID as a string and "2".
                    Helper.getInstance().Log_debug(TAG, "Speaker @"+ selectedItem.getSpeaker().getSpeakerName() );
                    Intent intent = new Intent(ProgramDetailsActivity.this, ProgramSpekerDetailsActivity.class);
                    intent.putExtra(TAG_KEY, selectedItem);
                    String programid = String.valueOf(sessionProgram.getProgramID());
                    intent.putExtra(TAG_KEY_PROGRAM_ID,  programid);
                    intent.putExtra("DelegateSpeakerRegister", "2");
                    intent.putExtra("pastorpresent",mEventPastorPresent);
                    startActivity(intent);

                }else {

                    // Every row that matched neither branch above lands here, including speaker
                    // rows when the status is not 2, and passes "0" instead.
                    Helper.getInstance().Log_debug(TAG, "Speaker @"+ selectedItem.getSpeaker().getSpeakerName() );
                    Intent intent = new Intent(ProgramDetailsActivity.this, ProgramSpekerDetailsActivity.class);
                    intent.putExtra(TAG_KEY, selectedItem);
                    String programid = String.valueOf(sessionProgram.getProgramID());
                    intent.putExtra(TAG_KEY_PROGRAM_ID,  programid);
                    intent.putExtra("DelegateSpeakerRegister", "0");
                    intent.putExtra("pastorpresent",mEventPastorPresent);
                    startActivity(intent);
                }
            }
        });

    }
}
