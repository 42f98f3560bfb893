/*
 * Turns the login layout into a password-recovery form by hiding the password field, the
 * forgot-password link and the signup link, and relabelling the button "Submit". An intent extra
 * "from_type" decides which of the two email inputs is used and styled. A button tap validates the
 * email and, when online, starts RecoverPasswordTask with this activity as its
 * OnAPIfinishListener. Success toasts and returns to the previous screen, and failure toasts the
 * server message.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.renmera.air.BackgroudTask.RecoverPasswordTask;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.LoginStatusChangeListener;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

/**
 * Extends SnackBarActivity so the button can serve as the snackbar anchor set in initLayout.
 */
public class RecoverPassWordActivty extends SnackBarActivity implements OnAPIfinishListener {
    /**
     * Holds the current user name
     */
    private String mUserName = null;

    /**
     * Holds the current password
     */
    private String mPassword = null;

    /**
     * Holds the current email that was entered
     */
    private String mEmail = null;

    /**
     * Input field
     */
    private EditText mEdtUserName = null;

    /**
     * Input field
     */
    private EditText mEdtPassword = null;

    /**
     * Input field
     */
    private EditText mEdtEmail = null;


    /**
     * For forgot password
     */
    private TextView mforgotPass = null;

    private TextView mRegistration = null;

    /**
     * Also used as the visible toolbar title text in setToolbar.
     */
    private String TAG = "New Login";

    /**
     * for the loginStatusChangeListener
     */
    private LoginStatusChangeListener mLoginStatusChangeListener;


    /**
     * Holds the toolbar view
     */
    private Toolbar toolbar;
    private ImageView mBackArrow;
    private AppBarLayout appbar;
    private TextView mtoolBarTilte;
    private ImageView toolBarLogo;

    private TextView top_title, forgotPassTopTitle;

    /**
     * Each input pair exists twice in the layout; initLayout shows the email input of one pair and
     * hides the other three.
     */
    private TextInputLayout mEmailTxt, mPasswordTxt;
    private TextInputLayout mEmailTxt_main, mPasswordTxt_main;
    /**
     * Never null: it starts as "" and getString supplies "" when the extra is missing.
     */
    private String incommingPagetype = "";

    private Button mLoginButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mLoginStatusChangeListener = HomePage.getInstance();


        if (getIntent().getExtras() != null) {
            incommingPagetype = getIntent().getExtras().getString("from_type", "");
        }
        // setToolbar must run first, because setlayout, reached from initLayout, uses mBackArrow
        // found there.
        setToolbar();
        initLayout();
    }

    private void initLayout() {

        mEmailTxt = findViewById(R.id.txt_input_email);
        mPasswordTxt = findViewById(R.id.txt_input_password);
        mEmailTxt_main = findViewById(R.id.txt_input_email_main);
        mPasswordTxt_main = findViewById(R.id.txt_input_password_main);


        mEdtPassword = findViewById(R.id.input_password);
        mLoginButton = findViewById(R.id.btn_login);//Same for Recover Password also
        mforgotPass = findViewById(R.id.resetPass);
        mRegistration = findViewById(R.id.link_signup);

        top_title = findViewById(R.id.top_title);//Right now it is a common textview for login and RecoverPass

        //Recover password changes
        mEdtPassword.setVisibility(View.GONE);
        mforgotPass.setVisibility(View.GONE);
        mRegistration.setVisibility(View.GONE);

        mLoginButton.setText("Submit");

        forgotPassTopTitle = findViewById(R.id.forgot_password_top_title);

        top_title.setVisibility(View.GONE);
        forgotPassTopTitle.setVisibility(View.VISIBLE);
        forgotPassTopTitle.setText("Please input your email address.\nWe shall send the details to your inbox.");


        /*Snackbar view on bottom*/
        setSnackBarView(mLoginButton);


        /**
         * Set a listener to if the log in button was click
         */
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            // mEdtEmail is assigned later in this method, after the listener is set but before any
            // tap can occur.
            public void onClick(View v) {

                mEmail = mEdtEmail.getText().toString().trim();
                mPassword = mEdtEmail.getText().toString().trim();
                // The task only starts if the email passes validation; otherwise the field shows
                // its error.
                if (validator(mEmail)) {
                    checkUserCredential();
                }
            }
        });


        // Since incommingPagetype is never null, one branch always runs: "event_activity" in any
        // case selects the first input pair, and any other value, including "" when no extra was
        // sent, selects the "_main" pair.
        if (incommingPagetype != null) {

            if (incommingPagetype.equalsIgnoreCase("event_activity")) {

                setlayout();

                mEdtEmail = findViewById(R.id.input_email);
                mEmailTxt.setVisibility(View.VISIBLE);
                mPasswordTxt.setVisibility(View.GONE);
                mEmailTxt_main.setVisibility(View.GONE);
                mPasswordTxt_main.setVisibility(View.GONE);
            } else {
                mEdtEmail = findViewById(R.id.input_email_main);
                mEmailTxt.setVisibility(View.GONE);
                mPasswordTxt.setVisibility(View.GONE);
                mEmailTxt_main.setVisibility(View.VISIBLE);
                mPasswordTxt_main.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the event-flow version a white back arrow and a dark primary button.
     */
    private void setlayout() {
        mBackArrow.setColorFilter(getResources().getColor(R.color.white));
        mLoginButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    private void setToolbar() {

        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);//back

        appbar = findViewById(R.id.appbar);

        // The toolbar title is set only when a toolbar exists, while the back-arrow listener is
        // attached in both cases.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            toolbar.setNavigationIcon(null);
            mtoolBarTilte = findViewById(R.id.toolbar_centert_text);
            toolBarLogo = findViewById(R.id.home_icon);
            mtoolBarTilte.setVisibility(View.VISIBLE);
            mtoolBarTilte.setText(TAG);
        }

        mBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }


    /**
     * Validate and call the api
     */
    private void checkUserCredential() {

        // Offline, only a toast is shown and no request is made.
        if (Helper.isConnected(this)) {
            new RecoverPasswordTask(this, mEmail).execute();

        } else {
            Toast.makeText(this, "Internet service is unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rejects an empty string or one not matching Android's EMAIL_ADDRESS pattern; a valid entry
     * clears any earlier error on the field.
     */
    private boolean validator(String email) {
        boolean valid = true;
        if (email.isEmpty() ||
                !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEdtEmail.setError("Enter a valid email address");
            valid = false;
        } else {
            mEdtEmail.setError(null);
        }

        return valid;
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, finish is called and a left-to-right slide animation
        // replaces the default transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }

    //for Recover Password

    @Override
    public void onSuccess(String result, String tag) {

        Toast.makeText(this, "Please check your email for the new password", Toast.LENGTH_SHORT).show();
        onBackPressed();


    }

    @Override
    public void onSuccess(String result, String tag, int count) {
        onBackPressed();
    }

    @Override
    public void onJSONError() {

    }



    @Override
    public void onServerError() {

    }


    @Override
    public void onFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoResult(String msg) {

    }

}
