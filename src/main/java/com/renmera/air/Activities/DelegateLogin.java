/*
 * Delegate login screen for one event, whose id arrives as the "com.renmera.air.conference_id"
 * extra. The login button needs a non-empty trimmed email and password and a connection, then
 * starts GetDelegateLoginTask, which answers through the DelegateLoginComplete callbacks here. On
 * success the session id, subscriber id and name are stored in AccessPreference, and EventActivity
 * opens for the same event with page format "files", replacing this screen. On failure the message
 * is shown as a toast. A link opens DelegateForgotPassword.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.BackgroudTask.GetDelegateLoginTask;
import com.renmera.air.Model.Events.DelegateLogin.DelegateLoginModel;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.DelegateLoginComplete;

public class DelegateLogin extends AppCompatActivity implements View.OnClickListener, DelegateLoginComplete {

    @BindView(R.id.delegate_login)
    Button delegateLogin;

    @BindView(R.id.delegateHeader)
    TextView delegateHeader;

    @BindView(R.id.forgot_password)
    TextView forgotPassword;

    @BindView(R.id.toolbar_ivNavigation)
    ImageView backBtn;

    AccessPreference accessPreference;

    @BindView(R.id.user_email)
    EditText userEmail;

    @BindView(R.id.user_password)
    EditText userPassword;

    private final String TAG = SpeakerDetailsActivity.class.getSimpleName();
    private final String PAGEFORMAT_KEY = "com.renmera.air.pageformat";
    private final String PAGEFORMAT_VALUE = "Template-DelegatesNetwork";
    private final String EVENT_ID_KEY = "com.renmera.air.conference_id";
    /**
     * Stays empty unless the launching intent carries the conference id. The value goes both to
     * the login task and on to EventActivity.
     */
    private String EVENT_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delegate_login);
        accessPreference = new AccessPreference(this);
        ButterKnife.bind(this);

        backBtn.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        delegateLogin.setOnClickListener(this);
        delegateHeader.setAlpha(1);

        if(getIntent() != null){
            EVENT_ID = getIntent().getExtras().getString(EVENT_ID_KEY);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        // finish() runs first, and super.onBackPressed() then applies the default back handling to
        // the activity that is already finishing.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delegate_login:
                // Both fields are trimmed before the emptiness check, so input of only spaces
                // counts as empty and leads to the toast below.
                if (!userEmail.getText().toString().trim().equals("") && !userPassword.getText().toString().trim().equals("")) {
                    if (Helper.isConnected(this)) {
                        new GetDelegateLoginTask(this, EVENT_ID, userEmail.getText().toString().trim(), userPassword.getText().toString().trim()).execute();
                    } else {
                        Toast.makeText(this, R.string.internet_error, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please fill all details", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.forgot_password:
                startActivity(new Intent(this, DelegateForgotPassword.class));
                break;
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }

    @Override
    public void onDelegateLoginComplete(DelegateLoginModel model) {
        // The response chain is read without null checks, so this callback relies on a response
        // that includes login details.
        accessPreference.setSession(model.getResponse().getLoginDetails().getSessionId());
        accessPreference.setSubscriberId(model.getResponse().getSubscriberId());
        accessPreference.setUserName(model.getResponse().getLoginDetails().getSubscriberName());
        Intent intent = new Intent(DelegateLogin.this, EventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EVENT_ID_KEY, EVENT_ID);
        // The page format passed on is the literal "files", not PAGEFORMAT_VALUE.
        bundle.putString(PAGEFORMAT_KEY, "files");
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so going back from EventActivity
        // does not return here.
        finish();
    }

    @Override
    public void onDelegateLoginFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
