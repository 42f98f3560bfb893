/*
 * Screen where a user enters an email address to ask for a password reset. Tapping send trims the
 * field and checks it against the platform email pattern. Only when the address passes and the
 * device is connected does it start RecoverPasswordTask, which reports back through the
 * OnAPIfinishListener callbacks implemented here. A success shows a hint to check email and closes
 * the screen, and a failure message is shown as a toast. The JSON-error, no-result and
 * server-error callbacks do nothing.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.BackgroudTask.RecoverPasswordTask;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnAPIfinishListener;

public class DelegateForgotPassword extends AppCompatActivity implements View.OnClickListener, OnAPIfinishListener {

    @BindView(R.id.toolbar_ivNavigation)
    ImageView backBtn;
    @BindView(R.id.emailEditText)
    EditText emailTxt;
    @BindView(R.id.delegate_send)
    Button sendBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delegate_forgot_password);
        // Binding must come after setContentView so the annotated views exist; the listener calls
        // below would otherwise hit null fields.
        ButterKnife.bind(this);

        backBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delegate_send:
                if (validator(emailTxt.getText().toString().trim())){
                    checkUserCredential();
                }
                break;
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }

    private void checkUserCredential() {
        if (Helper.isConnected(DelegateForgotPassword.this)){
            // The field is read and trimmed again here, so the task gets the same value validator
            // just accepted unless the text changed in between.
            new RecoverPasswordTask(DelegateForgotPassword.this, emailTxt.getText().toString().trim()).execute();
        }
        else{
            Toast.makeText(DelegateForgotPassword.this, "Internet service is unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String result, String tag) {
        Toast.makeText(this, "Please check your email  ", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onSuccess(String result, String tag, int count) {
        // This variant also closes the screen, but without the check-email toast.
        onBackPressed();
    }

    @Override
    public void onJSONError() {

    }



    @Override
    public void onFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoResult(String message) {

    }

    @Override
    public void onServerError() {

    }


    private boolean validator(String email) {
        boolean isValid = true;
        // An empty string is caught before the pattern match. On failure the error stays on the
        // field until a later valid submit clears it in the else branch.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            emailTxt.setError("Enter a valid email address");
            isValid = false;
        }
        else{
            emailTxt.setError(null);
        }
        return isValid;
    }

}
