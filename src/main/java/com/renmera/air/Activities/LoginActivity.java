/*
 * Signs a user in with email and password and sends them on according to where they came from. The
 * caller's from_type extra picks which pair of input fields is used. It also decides, in the
 * OnAPIfinishListener success callback, whether to return a result and close or to open HomePage.
 * A view intent carrying LoginID and Password query parameters fills those fields and presses the
 * login button after a one-second delay. Credentials are checked locally for email format and
 * length before any network call, and the call is made only while the device is connected.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.renmera.air.BackgroudTask.LoginTask;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.LoginStatusChangeListener;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

public class LoginActivity extends SnackBarActivity implements OnAPIfinishListener {

    private EditText mEdtUserName = null, mEdtPassword = null, mEdtEmail = null;
    private TextInputLayout mEmailTxt, mPasswordTxt,mEmailTxt_main, mPasswordTxt_main;
    private String mUserName = null, mPassword = null, mEmail = null;
    private Button mLoginButton;
    private TextView mforgotPass = null, mRegistration = null;
    private Toolbar toolbar;
    private AppBarLayout appbar;
    private Helper mHelper;
    private LoginStatusChangeListener mLoginStatusChangeListener;
    private TextView mtoolBarTilte, topTitle;
    private ImageView toolBarLogo, mBackArrow, mbackarrow;
    private String TAG = "Login";
    /**
     * Holds the from_type extra, or null when it is absent. The values "event_activity", "home",
     * "news" and "toc" are handled separately on success and on back.
     */
    private String incommingPagetype = null;
    private TextView forgotPassTopTitle;
    private Boolean fromDeepLink = false;
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        topTitle = findViewById(R.id.top_title);
        mEmailTxt = findViewById(R.id.txt_input_email);
        mPasswordTxt = findViewById(R.id.txt_input_password);
        mEmailTxt_main = findViewById(R.id.txt_input_email_main);
        mPasswordTxt_main = findViewById(R.id.txt_input_password_main);
        mEmailTxt.setVisibility(View.GONE);
        mPasswordTxt.setVisibility(View.GONE);

        forgotPassTopTitle = findViewById(R.id.forgot_password_top_title);
        topTitle.setVisibility(View.VISIBLE);
        forgotPassTopTitle.setVisibility(View.GONE);

        if(getIntent().getExtras() != null)
            incommingPagetype = getIntent().getExtras().getString("from_type");

        // Fetched once here; onSuccess notifies it of the login only when a from_type was
        // supplied.
        mLoginStatusChangeListener = HomePage.getInstance();
        mHelper = new Helper(this);
        // setToolbar must come before setlayout, which tints the mBackArrow found there.
        setToolbar();
        initLayout();
        // The event_activity path uses the input_email and input_password fields and tints the
        // back arrow white. Any other value, or no extra at all, uses the _main fields. Either way
        // mEdtEmail and mEdtPassword are set here, before onResume needs them.
        if(incommingPagetype != null){
            if(incommingPagetype.equalsIgnoreCase("event_activity")) {
                setlayout();
                topTitle.setText("Digital Account");
                mEdtEmail = findViewById(R.id.input_email);
                mEdtPassword = findViewById(R.id.input_password);
            }else{
                topTitle.setText("Digital Account");
                mEdtEmail = findViewById(R.id.input_email_main);
                mEdtPassword = findViewById(R.id.input_password_main);
                mEmailTxt.setVisibility(View.GONE);
                mPasswordTxt.setVisibility(View.GONE);
                mEmailTxt_main.setVisibility(View.VISIBLE);
                mPasswordTxt_main.setVisibility(View.VISIBLE);
            }
        }else  {
            mEdtEmail = findViewById(R.id.input_email_main);
            mEdtPassword = findViewById(R.id.input_password_main);
            mEmailTxt.setVisibility(View.GONE);
            mPasswordTxt.setVisibility(View.GONE);
            mEmailTxt_main.setVisibility(View.VISIBLE);
            mPasswordTxt_main.setVisibility(View.VISIBLE);
        }
    }
    private void setlayout(){
        mBackArrow.setColorFilter(getResources().getColor(R.color.white));
        mEmailTxt.setVisibility(View.VISIBLE);
        mPasswordTxt.setVisibility(View.VISIBLE);
        mEmailTxt_main.setVisibility(View.GONE);
        mPasswordTxt_main.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the launching intent through the deep-link handling, so a link that started the
        // activity is processed too, not only one delivered later.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // From deep link: fill in the credentials and log in automatically
            fromDeepLink = true;
            // Clearing the action stops the next onResume from refilling the fields and logging in
            // a second time, since onResume passes this same intent again.
            intent.setAction(null);
            mEdtEmail.setText(intent.getData().getQueryParameter("LoginID"));
            mEdtPassword.setText(intent.getData().getQueryParameter("Password"));
            Handler handler = new Handler();
            // After 1000 ms the click runs the same validation and login path as a manual tap.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoginButton.performClick();
                }
            }, 1000);
        }
    }

    private void initLayout() {
        mbackarrow = findViewById(R.id.ic_back_arrow);
        mLoginButton = findViewById(R.id.btn_login);
        mforgotPass = findViewById(R.id.resetPass);
        mRegistration = findViewById(R.id.link_signup);
        mRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mforgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signUpPapge = new Intent(getApplicationContext(), RecoverPassWordActivty.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("from_type",incommingPagetype);
                signUpPapge.putExtras(mBundle);
                startActivity(signUpPapge);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        });

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs are trimmed, so surrounding spaces neither fail validation nor reach
                // LoginTask.
                mEmail = mEdtEmail.getText().toString().trim();
                mPassword = mEdtPassword.getText().toString().trim();
                if (loginValidator(mEmail, mPassword))
                    checkUserCredential();
            }
        });
        setSnackBarView(mLoginButton);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        mBackArrow = findViewById(R.id.ic_back_arrow);
        appbar = findViewById(R.id.appbar);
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

    private void checkUserCredential() {
        // Without a connection, only a toast is shown and no task starts.
        if (Helper.isConnected(this)) {
            new LoginTask(this, mEmail, mPassword).execute();
        } else {
            Toast.makeText(this, "Internet service is unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks both fields on every call, so both errors can show at once. The email must be
     * non-empty and match Patterns.EMAIL_ADDRESS. The password needs at least three characters, so
     * "ab" fails and "abc" passes. A field that passes has its error cleared.
     */
    private boolean loginValidator(String UserName, String passWord) {
        boolean valid = true;
        if (UserName.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(UserName).matches()) {
            mEdtEmail.setError("Enter a valid email address");
            valid = false;
        } else {
            mEdtEmail.setError(null);
        }
        if (passWord.isEmpty() || passWord.length() < 3) {
            mEdtPassword.setError("Enter a valid password");
            valid = false;
        } else {
            mEdtPassword.setError(null);
        }
        return valid;
    }


    @Override
    public void onBackPressed() {
        // Back stack depth of the framework fragment manager. It is consulted only when from_type
        // matches none of the named callers.
        int stack = getFragmentManager().getBackStackEntryCount();
        // Callers "news", "toc" and "event_activity" get result code 0 and the activity closes.
        // With an empty back stack, HomePage is started and this activity stays open. Otherwise
        // result code 1324 is returned before closing.
        if ("news".equalsIgnoreCase(incommingPagetype)) {
            setResult(0, new Intent());
            finish();
            overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
        } else if ("toc".equalsIgnoreCase(incommingPagetype)) {
            setResult(0);
            finish();
            overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
        } else if ("event_activity".equalsIgnoreCase(incommingPagetype)) {
            setResult(0);
            finish();
            overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
        } else if (stack == 0) {
            startActivity(new Intent(this, HomePage.class));
        } else {
            setResult(1324);
            finish();
            overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
        }
    }

    @Override
    public void onSuccess(String result, String tag) {
        if(incommingPagetype != null){
            mLoginStatusChangeListener.logonStatusChangeIntener(Boolean.TRUE);
            if (incommingPagetype.equalsIgnoreCase("event_activity")) {
                setResult(RESULT_OK);
                finish();
                onBackPressed();
            } else if (incommingPagetype.equalsIgnoreCase("home")) {
                onBackPressed();
            } else if (incommingPagetype.equalsIgnoreCase("news")) {
                setResult(RESULT_OK, new Intent());
                finish();
                overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
            } else if (incommingPagetype.equalsIgnoreCase("toc")) {
                setResult(1);
                finish();
                overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
            } else if (incommingPagetype.equalsIgnoreCase("event_activity")) {
                setResult(1);
                finish();
                overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
            } else {
                moveToHomePage();
            }
        }else{
            Toast.makeText(this, "You have successfully logged in!", Toast.LENGTH_SHORT).show();
                moveToHomePage();
        }

    }

    @Override
    public void onSuccess(String result, String tag, int count) {

    }

    @Override
    public void onFailed(String mesage) {

        Toast.makeText(this, mesage, Toast.LENGTH_SHORT).show();
        if (mesage.contains("limit")) {
        }
    }

    @Override
    public void onNoResult(String mesage) {

    }

    @Override
    public void onServerError() {

    }

    @Override
    public void onJSONError() {

    }

    /**
     * Opens HomePage with from_activity set to push_intent; this activity is not finished here.
     */
    private void moveToHomePage() {

            Intent signUpPapge = new Intent(this, HomePage.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("from_activity", "push_intent");
            signUpPapge.putExtras(mBundle);
            startActivity(signUpPapge);
            overridePendingTransition(R.anim.slide_in_from_leftt, R.anim.slide_out_to_right);
    }
}
