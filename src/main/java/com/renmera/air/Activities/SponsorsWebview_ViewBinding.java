/*
 * Looks up the five views a SponsorsWebview screen needs and stores them in the activity's fields,
 * then clears those fields again on unbind. Each lookup is required, so a missing or wrongly typed
 * view fails at binding time with a message naming the field.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class SponsorsWebview_ViewBinding implements Unbinder {
  private SponsorsWebview target;

  public SponsorsWebview_ViewBinding(SponsorsWebview target) {
    // With no explicit root, the search starts at the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SponsorsWebview_ViewBinding(SponsorsWebview target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", RobotoTextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbar_title'", RobotoTextView.class);
    target.backbutton = Utils.findRequiredViewAsType(source, R.id.toolbar_ivNavigation, "field 'backbutton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SponsorsWebview target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.txtMessage = null;
    target.toolbar_title = null;
    target.backbutton = null;
  }
}
