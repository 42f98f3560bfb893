/*
 * Binds DelegateActivity's layout views to its fields and routes clicks on three of them to its
 * handler methods, in the form Butter Knife generates; unbind reverses all of it. The one-argument
 * constructor binds against the window's decor view, so it must run after the activity has set its
 * content view. Each required lookup fails with an exception naming the field if the id is missing
 * or the view has another type. The activity's fields must be non-private for these direct
 * assignments to compile.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoBoldTextView;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class DelegateActivity_ViewBinding implements Unbinder {
  private DelegateActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View imgBackView;

  private View btnRequestView;

  private View txtResendView;

  @UiThread
  public DelegateActivity_ViewBinding(DelegateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelegateActivity_ViewBinding(final DelegateActivity target, View source) {
    this.target = target;

    View view;
    target.reMainBanner = Utils.findRequiredViewAsType(source, R.id.reMainBanner, "field 'reMainBanner'", RelativeLayout.class);
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    target.viewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'viewOne'");
    // Clickable views are looked up once, cast into the activity field, and also stored locally
    // for unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeat clicks arriving before the main thread has moved on,
    // so a fast double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", RobotoBoldTextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", RobotoTextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.btnRequest, "field 'btnRequest' and method 'onClickRequest'");
    target.btnRequest = Utils.castView(view, R.id.btnRequest, "field 'btnRequest'", Button.class);
    btnRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequest();
      }
    });
    target.btnRequestStatus = Utils.findRequiredViewAsType(source, R.id.btnRequestStatus, "field 'btnRequestStatus'", Button.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.txtResend, "field 'txtResend' and method 'onClickResent'");
    target.txtResend = Utils.castView(view, R.id.txtResend, "field 'txtResend'", RobotoBoldTextView.class);
    txtResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResent();
      }
    });
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", RobotoBoldTextView.class);
    target.meetinglayout = Utils.findRequiredViewAsType(source, R.id.meeting_layout, "field 'meetinglayout'", LinearLayout.class);
    target.meetingEmail = Utils.findRequiredViewAsType(source, R.id.meeting_email, "field 'meetingEmail'", TextView.class);
    target.meetingAvatar = Utils.findRequiredViewAsType(source, R.id.meetingAvatar, "field 'meetingAvatar'", ImageView.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.emailIcon, "field 'emailIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reMainBanner = null;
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
    target.emailIcon = null;

    // The anonymous listeners capture the activity, so clearing them lets the views stop holding a
    // reference to it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnRequestView.setOnClickListener(null);
    btnRequestView = null;
    txtResendView.setOnClickListener(null);
    txtResendView = null;
  }
}
