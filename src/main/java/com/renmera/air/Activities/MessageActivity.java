/*
 * Shows the signed-in user's name and inbox messages and offers a logout button. onCreate starts
 * GetInboxMessages. Its success callback parses the JSON result with Gson, appends the inbox
 * messages to the shared list and sets a fresh MessageAdapter. The logout button starts LogoutTask
 * with this activity, which implements LogoutCallback, and a failed logout shows only a toast. The
 * All and Unread buttons only swap their text colours.
 */
package com.renmera.air.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renmera.air.Adapters.MessageAdapter;
import com.renmera.air.BackgroudTask.GetInboxMessages;
import com.renmera.air.BackgroudTask.LogoutTask;
import com.renmera.air.Model.Events.Messages.Getmessages;
import com.renmera.air.Model.Events.Messages.InboxMessage;
import com.renmera.air.R;
import com.renmera.air.SharedPreferences.AccessPreference;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.GetMessageobject;
import com.renmera.air.Utils.Interfaces.LogoutCallback;
import com.renmera.air.Utils.Interfaces.OnInboxMessageFetchCompleted;

import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity implements GetMessageobject,LogoutCallback {
    private Button logoutbutton;
    private RadioGroup radioGro;
    private TextView delegateName;
    private TextView avathrText;
    private RadioButton all;
    private RadioButton unread;
    /**
     * accessPreference supplies the displayed user name; mPreference, built from the base context,
     * is used for the login check and for clearing the subscriber ID.
     */
    AccessPreference accessPreference;
    AccessPreference mPreference;
    Getmessages getmessages;
    Gson gson;
    ArrayList<InboxMessage>inboxMessages;
    private ImageButton clossButton;
    public RecyclerView messageRecycler;
    OnInboxMessageFetchCompleted onInboxMessageFetchCompleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_message);
        logoutbutton = findViewById(R.id.fab);
        accessPreference = new AccessPreference(MessageActivity.this);
        gson = new Gson();
        inboxMessages = new ArrayList<>();
        all = findViewById(R.id.radio_all);
        all.setTextColor(getResources().getColor(R.color.white));
        unread = findViewById(R.id.radio_unread);
        unread.setTextColor(getResources().getColor(R.color.event_grey));
        radioGro = findViewById(R.id.radioGroup);
        delegateName = findViewById(R.id.delegateNAme);
        avathrText = findViewById(R.id.avatar_text);
        avathrText.setText(accessPreference.getUserName());
        delegateName.setText(accessPreference.getUserName());
        messageRecycler = findViewById(R.id.message_load_reView);
        messageRecycler.setHasFixedSize(true);
        LinearLayoutManager messagelayoutManager = new LinearLayoutManager(MessageActivity.this);
        messageRecycler.setLayoutManager(messagelayoutManager);
        mPreference = new AccessPreference(getBaseContext());
        onInboxMessageFetchCompleted = new OnInboxMessageFetchCompleted() {
            @Override
            public void OnSuccess(String result) {
                getmessages = gson.fromJson(result,Getmessages.class);
                // Messages are appended, not replaced, so the shared list grows with each
                // successful fetch.
                inboxMessages.addAll(getmessages.getResponse().getInboxMessages());
                messageRecycler.setAdapter(new MessageAdapter(inboxMessages, MessageActivity.this, new ArrayList<Integer>(), null, false, position -> { }));
            }

            @Override
            public void OnFailed(String error) {
            }
        };

       GetInboxMessages getInboxMessages = new GetInboxMessages(getApplicationContext(),onInboxMessageFetchCompleted,"");
       getInboxMessages.execute();

        logoutbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper helper=new Helper();

                // A logged-in user who is offline gets the failure toast and no task runs. A user
                // who is not logged in still gets the logout task.
                if (mPreference.isLogin()) {
                    if (Helper.isConnected(getApplicationContext())) {
                        new LogoutTask(MessageActivity.this).execute();
                    } else {
                        onLogoutFailed();
                    }
                } else {
                    new LogoutTask(MessageActivity.this).execute();
                }
            }
        });

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text colours change here; the message list itself stays as it is.
                all.setTextColor(getResources().getColor(R.color.white));
                unread.setTextColor(getResources().getColor(R.color.event_grey));
            }
        });
        unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all.setTextColor(getResources().getColor(R.color.event_grey));
                unread.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }


    @Override
    public void getmessage(String message) {
        Toast.makeText(getApplicationContext(),"working"+message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogoutSuccess() {
        // The activity finishes first, and then the stored subscriber ID is cleared.
        Toast.makeText(getApplicationContext(), "You are successfully logout", Toast.LENGTH_LONG).show();
        finish();
        mPreference.setSubscriberId("");
    }

    @Override
    public void onLogoutFailed() {
        Toast.makeText(getApplicationContext(), "Logout failed", Toast.LENGTH_LONG).show();
    }


}
