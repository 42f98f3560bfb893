/*
 * Shows one message whose title and body arrive as intent extras, then fills in the conference
 * name if a conference menu fetch for the event id succeeds. onCreate binds the views, shows the
 * extras and the stored user name, builds the fetch callback, and starts the fetch only when
 * online with an id present. The "from_push" extra decides back navigation for both the toolbar
 * arrow and the system back key: "from_splash" reopens the splash screen, and anything else,
 * including no extra, just finishes.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.BackgroudTask.GetEventMenuTask;
import com.renmera.air.Model.Events.ConferencePages;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnEventMenuFetchComplete;

public class MessageDetailActivity extends AppCompatActivity {

    /**
     * getStringExtra returns null for a missing extra, so these can be null after onCreate despite
     * the empty-string defaults.
     */
    String pagetitle="",pagebody="",fromHomepage="";

    @BindView(R.id.txt_confreancename)
    TextView confreanceName;
    @BindView(R.id.txt_title)
    TextView title;
    @BindView(R.id.txt_description)
    TextView description;
    @BindView(R.id.confreanceimage)
    ImageView confereanceImage;
    @BindView(R.id.toolbar_tvTitle)
    TextView toolbar_title;
    @BindView(R.id.myImageView)
    ImageView myImageView;
    @BindView(R.id.toolbar_ivNavigation)
    ImageView backbutton;
    @BindView(R.id.myImageViewText)
    TextView loginText;

    private final String KEY_CONFERENCE_PAGE_LIST = "com.renmera.air.conferencePageList";
    private String mEventId = "";
    private GetEventMenuTask getEventMenuTask;
    private OnEventMenuFetchComplete onEventMenuFetchComplete;

    AccessPreference accessPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Must run after setContentView and before any bound field is touched, since every view
        // field below is assigned here.
        ButterKnife.bind(this);
        toolbar_title.setText("Message");

        Intent i=getIntent();

        pagetitle=i.getStringExtra("pagetitle");
        pagebody=i.getStringExtra("pagebody");
        title.setText(pagetitle);
        description.setText(pagebody);
        // Null when the screen is opened without this extra; both back handlers treat null the
        // same as any other value.
        fromHomepage = i.getStringExtra("from_push");
        mEventId = i.getStringExtra("com.renmera.air.conference_id");

        // Clearing the drawable leaves only the background arrow visible on the navigation icon.
        backbutton.setImageDrawable(null);
        backbutton.setBackground(getResources().getDrawable(R.drawable.ic_back_arrow_red));

        accessPreference = new AccessPreference(this);
        loginText.setText(accessPreference.getUserName());
        myImageView.setVisibility(View.GONE);

        onEventMenuFetchComplete = new OnEventMenuFetchComplete() {
            @Override
            public void onEventMenuFetchSuccess(String message, ConferencePages conferenceMenu) {

                // Title and body were already shown in onCreate; they are set again here with the
                // conference name.
                confreanceName.setText(conferenceMenu.getResponse().getConferenceMenu().getConferenceName());
                title.setText(pagetitle);
                description.setText(pagebody);
            }

            @Override
            public void onEventMenuFetchFailed(String message) {

            }
        };
        // The extras were already read and shown, so skipping the fetch just leaves the conference name blank.
        if (Helper.isConnected(this) && mEventId!=null) {
            // The callback passed here is what sets the conference name; on failure nothing
            // changes on screen.
            getEventMenuTask = new GetEventMenuTask(this, onEventMenuFetchComplete, mEventId);
            getEventMenuTask.execute();
        }

        // Same routing as onBackPressed: from_push "from_splash" goes to the splash screen, while
        // "other" or a missing extra simply finishes.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromHomepage!=null) {
                    if (fromHomepage.equals("from_splash")) {
                        Gotosplashscreen();

                    } else {
                        finish();

                    }
                }else{
                    finish();

                }
            }
        });


        // Tapping the user name always finishes, without the splash routing, even when opened with
        // "from_splash".
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Calling equals on the constant keeps a null fromHomepage from throwing.
        if("from_splash".equals(fromHomepage)){
            Gotosplashscreen();
        }else {
            finish();
        }
    }

    /**
     * The splash screen is started first, then this activity finishes so it is not left on the
     * back stack behind it.
     */
    public void Gotosplashscreen(){
        Intent next = new Intent(getApplicationContext(), SplashScreen.class);
        startActivity(next);
        finish();
    }
}
