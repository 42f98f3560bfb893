/*
 * Assigns the five @BindView fields of SponsorsFragment from the inflated layout and sets them to
 * null on unbind. The search field is not bound here. SponsorsFragment's fetch callbacks depend on
 * pdLoading being null after unbind to stop updating views.
 */
package com.renmera.air.Fragments.Events;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class SponsorsFragment_ViewBinding implements Unbinder {
  private SponsorsFragment target;

  public SponsorsFragment_ViewBinding(SponsorsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there has another type.
    target.recList = Utils.findRequiredViewAsType(source, R.id.recList, "field 'recList'", RecyclerView.class);
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", TextView.class);
    target.pdLoading = Utils.findRequiredViewAsType(source, R.id.pdLoading, "field 'pdLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorsFragment target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recList = null;
    target.reMain = null;
    target.txtError = null;
    target.txtNoData = null;
    target.pdLoading = null;
  }
}
