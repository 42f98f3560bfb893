/*
 * Shows inbox messages as rows with a title, a body and a tinted read indicator, and opens a
 * message only after it has been marked read. Binding picks each row's tint from the shared
 * notificationIndicator list of read positions, unless flag forces every row blue. A row click
 * starts NotificationMarkAsRead for that message's blast id. Its success callback grays the
 * indicator, records the position as read and then calls the details listener.
 */
package com.renmera.air.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.BackgroudTask.NotificationMarkAsRead;
import com.renmera.air.Model.Events.ConferenceMenu;
import com.renmera.air.Model.Events.Messages.InboxMessage;
import com.renmera.air.R;
import com.renmera.air.Utils.Interfaces.MessageDetailsClickListner;
import com.renmera.air.Utils.Interfaces.NotificationMarkAsReadListner;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * Backing list: its size is the row count, and row i shows element i.
     */
    ArrayList<InboxMessage> inboxMessages;
    Context mcontext;
    /**
     * Adapter positions already marked read. The list is stored, not copied, so additions made
     * after a successful mark are visible to whoever passed it in.
     */
    ArrayList<Integer> notificationIndicator;
    ConferenceMenu mConferenceMenu;
    /**
     * When true, bind ignores notificationIndicator and tints every row blue. It is a boxed
     * Boolean, so a null value would throw on unboxing in bind.
     */
    Boolean flag;
    /**
     * Holds the task from the most recent row click; each click replaces it with a new instance.
     */
    public NotificationMarkAsRead notificationMarkAsRead;

    MessageDetailsClickListner messageDetailsClickListner;

    public MessageAdapter(ArrayList<InboxMessage> inboxMessages, Context mcontext, ArrayList<Integer> notificationIndicator, ConferenceMenu conferenceMenu, Boolean flag, MessageDetailsClickListner messageDetailsClickListner) {
        this.inboxMessages = inboxMessages;
        this.mcontext = mcontext;
        this.notificationIndicator = notificationIndicator;
        mConferenceMenu = conferenceMenu;
        this.flag = flag;
        this.messageDetailsClickListner = messageDetailsClickListner;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.message_text, viewGroup, false);
        MessageAdapter.ViewHolder mViewHolder = new ViewHolder(view);
        // Every newly created holder starts blue; bind still reapplies the colour because holders
        // are recycled.
        mViewHolder.notificationstatusButton.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.event_blue));
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder viewHolder, final int i) {
        // Example: with flag false and notificationIndicator holding 2, row 2 is gray and rows 0,
        // 1 and 3 are blue; with flag true, all four are blue.
        if (!flag) {
            if (notificationIndicator.contains(i)) {
                viewHolder.notificationstatusButton.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.light_gray));

            } else {
                viewHolder.notificationstatusButton.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.event_blue));
            }
        } else {
            viewHolder.notificationstatusButton.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.event_blue));

        }

        viewHolder.head.setText(inboxMessages.get(i).getTitle());
        viewHolder.sub.setText(inboxMessages.get(i).getBody());

        // The listener captures i, the position at bind time, so both the message sent to the task
        // and the position recorded as read come from that bind.
        viewHolder.linearLayoutclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details listener is reached only through this success callback, so a click
                // whose mark-as-read fails neither grays the row nor opens the message.
                NotificationMarkAsReadListner readlistner = new NotificationMarkAsReadListner() {
                    @Override
                    public void Redirectionsucess() {
                        viewHolder.notificationstatusButton.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.light_gray));
                        // Recorded as read, so a later bind of this row keeps it gray.
                        if (!notificationIndicator.contains(i)) notificationIndicator.add(i);
                        messageDetailsClickListner.onmessageclick(i);
                    }

                    @Override
                    public void Redirectionfailed() {

                    }
                };
                // The request is keyed by the message's notification blast id, while the read
                // record above is keyed by adapter position.
                notificationMarkAsRead=new NotificationMarkAsRead(mcontext,inboxMessages.get(i).getNotificationBlastId(),readlistner);
                notificationMarkAsRead.execute();



            }
        });
    }

    @Override
    public int getItemCount() {
        return inboxMessages.size();
    }

    /**
     * Caches the title, body, clickable container and indicator button from the message_text
     * layout, so bind does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView head, sub;
        LinearLayout linearLayoutclick;
        Button notificationstatusButton;

        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            sub = itemView.findViewById(R.id.sub);
            linearLayoutclick = itemView.findViewById(R.id.linearlayoutclick);
            notificationstatusButton = itemView.findViewById(R.id.noticicationindicator);


        }
    }
}
