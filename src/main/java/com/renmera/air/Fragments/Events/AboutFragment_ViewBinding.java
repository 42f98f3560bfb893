/*
 * Connects AboutFragment's view fields to views in the layout it inflated, and later releases
 * them. The constructor looks up each id under the source view and assigns the result to the
 * matching field. unbind sets every field back to null and forgets the target, so the fragment
 * holds no views after onDestroyView and a second unbind is rejected.
 */
package com.renmera.air.Fragments.Events;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is absent or the view has
    // another type. Renaming an id in the layout therefore breaks binding at once.
    target.expandedImage = Utils.findRequiredViewAsType(source, R.id.expandedImage, "field 'expandedImage'", ImageView.class);
    target.pdLoading = Utils.findRequiredViewAsType(source, R.id.pdLoading, "field 'pdLoading'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.nested_scroll_content, "field 'scrollContent'", NestedScrollView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventDesc = Utils.findRequiredViewAsType(source, R.id.event_desc, "field 'eventDesc'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'eventDate'", TextView.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIcon'", ImageView.class);
    target.locationRelative = Utils.findRequiredViewAsType(source, R.id.location_relative, "field 'locationRelative'", RelativeLayout.class);
    target.webViewDetails = Utils.findRequiredViewAsType(source, R.id.web_view_details, "field 'webViewDetails'", WebView.class);
    target.contentScrolll = Utils.findRequiredViewAsType(source, R.id.contentScrollingRelative, "field 'contentScrolll'", RelativeLayout.class);
    // Only a plain View is needed here, so no type is checked.
    target.backgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandedImage = null;
    target.pdLoading = null;
    target.txtError = null;
    target.scrollContent = null;
    target.eventTitle = null;
    target.eventDesc = null;
    target.eventDate = null;
    target.locationIcon = null;
    target.locationRelative = null;
    target.webViewDetails = null;
    target.contentScrolll = null;
    target.backgroundView = null;
  }
}
