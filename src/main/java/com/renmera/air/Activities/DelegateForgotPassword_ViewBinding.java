/*
 * Butter Knife binding for DelegateForgotPassword. The constructor finds the back image, the email
 * field and the send button in the given view tree, which is the window's decor view by default,
 * and assigns them to the activity's fields. It fails if any view is missing or has the wrong
 * type. unbind clears those fields and may be called only once.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class DelegateForgotPassword_ViewBinding implements Unbinder {
  private DelegateForgotPassword target;

  @UiThread
  public DelegateForgotPassword_ViewBinding(DelegateForgotPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelegateForgotPassword_ViewBinding(DelegateForgotPassword target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_ivNavigation, "field 'backBtn'", ImageView.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailTxt'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.delegate_send, "field 'sendBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateForgotPassword target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.emailTxt = null;
    target.sendBtn = null;
  }
}
