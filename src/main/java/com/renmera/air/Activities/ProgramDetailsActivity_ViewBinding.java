/*
 * Connects ProgramDetailsActivity's annotated view fields to the views in its layout and routes
 * the toolbar navigation click to setBackButton. The constructor looks each view up by ID under
 * the given root and fails if a view is missing or of the wrong type. unbind reverses the binding
 * by nulling every field and removing the click listener, and may run only once.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class ProgramDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ProgramDetailsActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity fields are cleared.
   */
  private View toolbarIvNavigationView;

  @UiThread
  public ProgramDetailsActivity_ViewBinding(ProgramDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetailsActivity_ViewBinding(final ProgramDetailsActivity target, View source) {
    this.target = target;

    target.txtSubTitleTwo = Utils.findRequiredViewAsType(source, R.id.txt_sub_title_two, "field 'txtSubTitleTwo'", TextView.class);
    View view;
    // Fetched untyped first because the same view both fills a field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'setBackButton'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap calls setBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackButton();
      }
    });
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", RobotoTextView.class);
    target.reToolbar = Utils.findRequiredViewAsType(source, R.id.re_toolbar, "field 'reToolbar'", RelativeLayout.class);
    target.locationLinear = Utils.findRequiredViewAsType(source, R.id.location_linear, "field 'locationLinear'", LinearLayout.class);
    target.transparent_title = Utils.findRequiredViewAsType(source, R.id.transparent_title, "field 'transparent_title'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.button_view, "field 'buttonView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_viewText, "field 'webView'", WebView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.page_end_indicator = Utils.findRequiredViewAsType(source, R.id.speaker_page_end, "field 'page_end_indicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailsActivity target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubTitleTwo = null;
    target.toolbarIvNavigation = null;
    target.toolbarTvTitle = null;
    target.reToolbar = null;
    target.locationLinear = null;
    target.transparent_title = null;
    target.txtSubTitle = null;
    target.buttonView = null;
    target.webView = null;
    target.recyclerview = null;
    target.txtLocation = null;
    target.page_end_indicator = null;

    // Removing the listener drops the view's reference back to the activity.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
