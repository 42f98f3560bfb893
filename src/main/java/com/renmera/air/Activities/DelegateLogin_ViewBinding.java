/*
 * Butter Knife binding for DelegateLogin. The constructors find the login button, the header text,
 * the forgot-password link, the back image and the two input fields in the given view tree, or in
 * the window's decor view by default. They assign these views to the activity's package-visible
 * fields. Each lookup fails with an error naming the field if the view is missing or has another
 * type. unbind nulls those fields and drops its reference to the activity, so a second call
 * throws.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class DelegateLogin_ViewBinding implements Unbinder {
  private DelegateLogin target;

  @UiThread
  public DelegateLogin_ViewBinding(DelegateLogin target) {
    // The decor view holds the whole window, so the lookups search the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelegateLogin_ViewBinding(DelegateLogin target, View source) {
    this.target = target;

    target.delegateLogin = Utils.findRequiredViewAsType(source, R.id.delegate_login, "field 'delegateLogin'", Button.class);
    target.delegateHeader = Utils.findRequiredViewAsType(source, R.id.delegateHeader, "field 'delegateHeader'", TextView.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_ivNavigation, "field 'backBtn'", ImageView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", EditText.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'userPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delegateLogin = null;
    target.delegateHeader = null;
    target.forgotPassword = null;
    target.backBtn = null;
    target.userEmail = null;
    target.userPassword = null;
  }
}
