package com.renmera.air.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renmera.air.Fragments.Events.InboxFragment;
import com.renmera.air.R;

/**
 * The inbox opened from EventActivity's user icon: a toolbar over InboxFragment, which gets this
 * screen's extras (the conference id and its menu) as arguments.
 */
public class InboxActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        ((TextView) findViewById(R.id.toolbar_tvTitle)).setText("Inbox");
        findViewById(R.id.toolbar_ivNavigation).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            InboxFragment fragment = InboxFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.flContainerFragment, fragment, "Inbox").commit();
        }
    }
}
