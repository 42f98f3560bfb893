/*
 * Reads the conference id and menu from its arguments, then, when connected, starts
 * GetInboxMessages for that conference and waits for OnSuccess or OnFailed. A successful reply is
 * parsed with Gson into the shared inboxMessages list, and the indexes of read messages are
 * collected. A fresh MessageAdapter is then set, with a click callback that looks the message up
 * in that same list. openMessage picks the target screen from the message's fields and passes the
 * conference id on only to the detail screen.
 */
package com.renmera.air.Fragments.Events;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renmera.air.Activities.DelegateInboxwebview;
import com.renmera.air.Activities.MessageDetailActivity;
import com.renmera.air.Adapters.MessageAdapter;
import com.renmera.air.BackgroudTask.GetInboxMessages;
import com.renmera.air.Model.Events.ConferenceMenu;
import com.renmera.air.Model.Events.Messages.Getmessages;
import com.renmera.air.Model.Events.Messages.InboxMessage;
import com.renmera.air.R;
import com.renmera.air.Utils.Helper;
import com.renmera.air.Utils.Interfaces.OnInboxMessageFetchCompleted;

import java.util.ArrayList;

/**
 * The conference's inbox page: GetInboxMessages listed through MessageAdapter, read ones in grey.
 * A tapped message is marked read by the adapter and then opens in DelegateInboxwebview when it
 * has a web address, else in MessageDetailActivity.
 */
public class InboxFragment extends Fragment {

    /**
     * These must match the keys in InboxActivity's extras, since those extras become this
     * fragment's arguments.
     */
    private static final String KEY_CONFERENCE_ID = "com.renmera.air.conference_id";
    private static final String KEY_CONFERENCE_PAGE_LIST = "com.renmera.air.conferencePageList";

    /**
     * The list is filled in place rather than replaced, so the adapter and the click callback both
     * read its current content.
     */
    private final ArrayList<InboxMessage> inboxMessages = new ArrayList<>();
    private String mConferenceId;

    public static InboxFragment newInstance() {
        return new InboxFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        RecyclerView recycler = view.findViewById(R.id.message_load_reView);
        TextView noRecords = view.findViewById(R.id.txt_no_records);
        ProgressBar loading = view.findViewById(R.id.pdLoading);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Missing arguments are treated as an empty bundle, so the id and menu are read as null
        // instead of throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mConferenceId = args.getString(KEY_CONFERENCE_ID);
        ConferenceMenu conferenceMenu = args.getParcelable(KEY_CONFERENCE_PAGE_LIST);

        // When offline, the request is never started and the no-records text is reused for the
        // connection message.
        if (!Helper.isConnected(getContext())) {
            loading.setVisibility(View.GONE);
            noRecords.setText(R.string.internet_error);
            noRecords.setVisibility(View.VISIBLE);
            return view;
        }
        new GetInboxMessages(getContext(), new OnInboxMessageFetchCompleted() {
            @Override
            public void OnSuccess(String response) {
                // The reply can arrive after the fragment is detached, when getContext() returns
                // null, so the reply is dropped.
                if (!isAdded()) return;
                loading.setVisibility(View.GONE);
                // If the server sends no message list, the list stays empty after clear().
                ArrayList<InboxMessage> messages = new Gson().fromJson(response,
                        Getmessages.class).getResponse().getInboxMessages();
                inboxMessages.clear();
                if (messages != null) inboxMessages.addAll(messages);
                // This collects the positions of read messages: read flags [false, true, true]
                // give [1, 2]. A null flag counts as unread.
                ArrayList<Integer> read = new ArrayList<>();
                for (int i = 0; i < inboxMessages.size(); i++) {
                    if (Boolean.TRUE.equals(inboxMessages.get(i).getIsRead())) read.add(i);
                }
                noRecords.setVisibility(inboxMessages.isEmpty() ? View.VISIBLE : View.GONE);
                // The clicked position is resolved against inboxMessages at click time.
                recycler.setAdapter(new MessageAdapter(inboxMessages, getContext(), read, conferenceMenu, false, position -> openMessage(inboxMessages.get(position))));
            }

            @Override
            public void OnFailed(String error) {
                if (!isAdded()) return;
                loading.setVisibility(View.GONE);
                // On failure the no-records view keeps its layout text; no error detail is shown.
                noRecords.setVisibility(View.VISIBLE);
            }
        }, mConferenceId).execute();
        return view;
    }

    private void openMessage(InboxMessage message) {
        Intent intent;
        // TextUtils.isEmpty treats null and "" alike, so either one sends the message to
        // MessageDetailActivity.
        if (!TextUtils.isEmpty(message.getWebviewURL())) {
            intent = new Intent(getContext(), DelegateInboxwebview.class);
            intent.putExtra("pageurl", message.getWebviewURL());
            // The message title is used when the page title is null or empty.
            intent.putExtra("page_title", TextUtils.isEmpty(message.getPageTitle()) ? message.getTitle() : message.getPageTitle());
        } else {
            intent = new Intent(getContext(), MessageDetailActivity.class);
            intent.putExtra("pagetitle", message.getTitle());
            intent.putExtra("pagebody", message.getBody());
            // Only the detail screen gets the conference id. The web view screen gets just the
            // address and the title.
            intent.putExtra(KEY_CONFERENCE_ID, mConferenceId);
        }
        startActivity(intent);
    }
}
