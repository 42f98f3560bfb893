/*
 * Butter Knife binding for DelegateRecipient. The constructors find the two meeting buttons, the
 * name, designation, remark and company texts, the avatar and back images and the RobotoTextView
 * toolbar title. They search the given view tree, which is the window's decor view by default, and
 * assign the views to the activity's fields. A view that is missing or has another type makes the
 * lookup fail with a message naming the field. unbind nulls all nine fields and clears its
 * reference to the activity.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class DelegateRecipient_ViewBinding implements Unbinder {
  private DelegateRecipient target;

  @UiThread
  public DelegateRecipient_ViewBinding(DelegateRecipient target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelegateRecipient_ViewBinding(DelegateRecipient target, View source) {
    this.target = target;

    target.acceptMeeting = Utils.findRequiredViewAsType(source, R.id.btnAcceptMeeting, "field 'acceptMeeting'", Button.class);
    target.rejectMeeting = Utils.findRequiredViewAsType(source, R.id.btnRejectMeeting, "field 'rejectMeeting'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'name'", TextView.class);
    target.designation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'designation'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.imgprofile = Utils.findRequiredViewAsType(source, R.id.imgprofile, "field 'imgprofile'", ImageView.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'companyname'", TextView.class);
    // The title view has to be the custom RobotoTextView to match the field's declared type; a
    // plain TextView with this id fails the type check.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_centert_text, "field 'toolbar_title'", RobotoTextView.class);
    target.backbutton = Utils.findRequiredViewAsType(source, R.id.ic_back_arrow, "field 'backbutton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateRecipient target = this.target;
    // The target reference works as the once-only flag: it is cleared before the fields, so a
    // repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptMeeting = null;
    target.rejectMeeting = null;
    target.name = null;
    target.designation = null;
    target.remark = null;
    target.imgprofile = null;
    target.companyname = null;
    target.toolbar_title = null;
    target.backbutton = null;
  }
}
