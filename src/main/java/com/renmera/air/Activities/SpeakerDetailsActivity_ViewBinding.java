/*
 * Binds the speaker-details screen's views into the fields of a SpeakerDetailsActivity and wires
 * the toolbar navigation icon to that activity's ivClick method; unbind reverses every assignment.
 * The constructor must run after the activity's layout is set, because each required lookup throws
 * when the id is missing or the view has the wrong type.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class SpeakerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only while bound; unbind sets it to null and uses that null to detect a second call.
   */
  private SpeakerDetailsActivity target;

  /**
   * Keeps the navigation icon so unbind can remove its click listener, which captures the
   * activity.
   */
  private View view7f09038b;

  public SpeakerDetailsActivity_ViewBinding(SpeakerDetailsActivity target) {
    // The window's decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public SpeakerDetailsActivity_ViewBinding(final SpeakerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtWeburl = Utils.findRequiredViewAsType(source, R.id.txt_weburl, "field 'txtWeburl'", TextView.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txtDetails'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'ivClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f09038b = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap calls ivClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick();
      }
    });
    target.txt_Toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'txt_Toolbar'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    SpeakerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtWeburl = null;
    target.txtDetails = null;
    target.toolbarIvNavigation = null;
    target.txt_Toolbar = null;

    // Clearing the listener drops the anonymous class's reference to the old target.
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
  }
}
