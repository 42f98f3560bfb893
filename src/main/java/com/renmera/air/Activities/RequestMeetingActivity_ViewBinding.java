/*
 * Connects RequestMeetingActivity's annotated view fields to the views in its layout and routes
 * clicks on the send button to onClickRequest. The constructor looks up each view by id and stores
 * it on the activity. unbind reverses this by clearing those fields and the click listener, and it
 * may run only once per binding.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class RequestMeetingActivity_ViewBinding implements Unbinder {
  private RequestMeetingActivity target;

  private View btnSendMessageView;

  public RequestMeetingActivity_ViewBinding(RequestMeetingActivity target) {
    // Uses the window's decor view as the search root, so the activity's setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RequestMeetingActivity_ViewBinding(final RequestMeetingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // expected class, naming the field in the message.
    target.imgprofile = Utils.findRequiredViewAsType(source, R.id.imgprofile, "field 'imgprofile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendMessage, "field 'btnSendMessage' and method 'onClickRequest'");
    target.btnSendMessage = Utils.castView(view, R.id.btnSendMessage, "field 'btnSendMessage'", Button.class);
    // Kept so unbind can remove the listener after the activity's own field has been cleared.
    btnSendMessageView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // opens the confirm dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRequest();
      }
    });
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_centert_text, "field 'toolbar_title'", RobotoTextView.class);
    target.backbutton = Utils.findRequiredViewAsType(source, R.id.ic_back_arrow, "field 'backbutton'", ImageView.class);
  }

  @Override
  public void unbind() {
    RequestMeetingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgprofile = null;
    target.txtName = null;
    target.txtDesignation = null;
    target.edtMessage = null;
    target.btnSendMessage = null;
    target.txtCompany = null;
    target.toolbar_title = null;
    target.backbutton = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // no longer holds it.
    btnSendMessageView.setOnClickListener(null);
    btnSendMessageView = null;
  }
}
