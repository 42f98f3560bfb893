/*
 * Assigns six view fields of a SpeakersFragment from views looked up by id under a root view, and
 * sets them back to null on unbind. The constructor does all the binding, and unbind can succeed
 * only once because it clears the stored target first.
 */
package com.renmera.air.Fragments.Events;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class SpeakersFragment_ViewBinding implements Unbinder {
  private SpeakersFragment target;

  public SpeakersFragment_ViewBinding(SpeakersFragment target, View source) {
    this.target = target;

    // The view with id edtSearchSpeakers is stored in the field edtSearchOrders. Each lookup
    // throws if the id is absent or the view has a different type.
    target.edtSearchOrders = Utils.findRequiredViewAsType(source, R.id.edtSearchSpeakers, "field 'edtSearchOrders'", EditText.class);
    target.recList = Utils.findRequiredViewAsType(source, R.id.recList, "field 'recList'", RecyclerView.class);
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", TextView.class);
    target.pdLoading = Utils.findRequiredViewAsType(source, R.id.pdLoading, "field 'pdLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakersFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchOrders = null;
    target.recList = null;
    target.reMain = null;
    target.txtError = null;
    target.txtNoData = null;
    target.pdLoading = null;
  }
}
