/*
 * Shows one message from a conference delegate next to that delegate's name, designation and
 * company. Both the message and the delegate come from the launching intent. ButterKnife.bind
 * fills the annotated view fields through ViewMessage_ViewBinding, so the fields can be used only
 * after that call. The close button and the back image both just finish the screen.
 */
package com.renmera.air.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.air.Model.Events.ConferenceDelegate;
import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoBoldTextView;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class ViewMessage extends AppCompatActivity {
    /**
     * Intent extra key under which the caller puts the ConferenceDelegate parcel.
     */
    private final String DELEGATE_OBJECT = "com.renmera.air.delegate_object";
    @BindView(R.id.messageClose)
    Button messageClossButton;
    @BindView(R.id.messageView)
    RobotoTextView viewMessage;
    @BindView(R.id.delegatelogo)
    RobotoBoldTextView logoName;
    @BindView(R.id.txtNameDel)
    RobotoBoldTextView delegateName;
    @BindView(R.id.txtDesig)
    RobotoTextView designation;
    @BindView(R.id.imgBackbutton)
    ImageView ImageBackButton;
    @BindView(R.id.txtComp)
    TextView companyName;
    private ConferenceDelegate mConferenceDelegate;
    private String delegateMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_message);
        // Must run before any annotated field is used, because it assigns them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        delegateMessage = intent.getStringExtra("delegateMessage");
        // The delegate must be present; a missing extra makes the getter calls below throw a
        // NullPointerException.
        mConferenceDelegate = intent.getParcelableExtra(DELEGATE_OBJECT);

        Log.v("dyenalerrorCheck", "" + delegateMessage);

        viewMessage.setText(delegateMessage);
        // The delegate name fills both the logo text and the name field.
        logoName.setText(mConferenceDelegate.getDelegateName());
        delegateName.setText(mConferenceDelegate.getDelegateName());
        designation.setText(mConferenceDelegate.getDesignation());
        companyName.setText(mConferenceDelegate.getCompany());

        // The close button and the back image do the same thing: finish this screen.
        messageClossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewMessage.this.finish();
            }
        });

        //To finish the activity
        ImageBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewMessage.this.finish();
            }
        });
    }
}
