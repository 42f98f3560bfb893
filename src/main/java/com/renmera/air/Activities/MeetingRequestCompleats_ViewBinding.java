/*
 * Assigns each annotated view field of MeetingRequestCompleats from the layout and clears the
 * fields again later. The one-argument constructor searches the activity's decor view. Each lookup
 * is required, so a missing id or wrong view type throws with the quoted field name in the
 * message. unbind nulls every bound field and can succeed only once.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoBoldTextView;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class MeetingRequestCompleats_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MeetingRequestCompleats target;

  public MeetingRequestCompleats_ViewBinding(MeetingRequestCompleats target) {
    // The decor view is the window's root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingRequestCompleats_ViewBinding(MeetingRequestCompleats target, View source) {
    this.target = target;

    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    // viewOne is bound as a plain View, so no type check is made.
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", RobotoBoldTextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", RobotoTextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", RobotoTextView.class);
    target.btnRequest = Utils.findRequiredViewAsType(source, R.id.btnRequest, "field 'btnRequest'", Button.class);
    target.btnRequestStatus = Utils.findRequiredViewAsType(source, R.id.btnRequestStatus, "field 'btnRequestStatus'", Button.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", RobotoTextView.class);
    target.txtResend = Utils.findRequiredViewAsType(source, R.id.txtResend, "field 'txtResend'", RobotoBoldTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", RobotoBoldTextView.class);
    target.meetinglayout = Utils.findRequiredViewAsType(source, R.id.meeting_layout, "field 'meetinglayout'", LinearLayout.class);
    target.meetingEmail = Utils.findRequiredViewAsType(source, R.id.meeting_email, "field 'meetingEmail'", TextView.class);
    target.meetingAvatar = Utils.findRequiredViewAsType(source, R.id.meetingAvatar, "field 'meetingAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeetingRequestCompleats target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no references to its views after unbinding.
    target.reMain = null;
    target.viewOne = null;
    target.imgBack = null;
    target.imgProfile = null;
    target.txtName = null;
    target.txtDesignation = null;
    target.txtCompany = null;
    target.btnRequest = null;
    target.btnRequestStatus = null;
    target.txtMessage = null;
    target.txtResend = null;
    target.txtEmail = null;
    target.meetinglayout = null;
    target.meetingEmail = null;
    target.meetingAvatar = null;
  }
}
