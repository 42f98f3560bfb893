/*
 * Assigns WebsiteViewFragment's webView, progressBar and txtError from the inflated layout, and
 * sets them to null on unbind. txtError must be a RobotoTextView in that layout. pdfView is not
 * handled here, because the fragment looks it up itself.
 */
package com.renmera.air.Fragments.Events;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class WebsiteViewFragment_ViewBinding implements Unbinder {
  private WebsiteViewFragment target;

  public WebsiteViewFragment_ViewBinding(WebsiteViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", RobotoTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsiteViewFragment target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.txtError = null;
  }
}
