/*
 * Connects ProgramsFragment's annotated view fields to its inflated layout. The constructor looks
 * up each view by id and assigns it to the fragment, and unbind sets those fields back to null so
 * the fragment no longer holds the views.
 */
package com.renmera.air.Fragments.Events;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class ProgramsFragment_ViewBinding implements Unbinder {
  private ProgramsFragment target;

  public ProgramsFragment_ViewBinding(ProgramsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view has a
    // different type, so the layout and the field types must agree.
    target.recyDate = Utils.findRequiredViewAsType(source, R.id.recyDate, "field 'recyDate'", RecyclerView.class);
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.recyPayload = Utils.findRequiredViewAsType(source, R.id.recyPayload, "field 'recyPayload'", RecyclerView.class);
    target.TopDatePanal = Utils.findRequiredViewAsType(source, R.id.reDateHeader, "field 'TopDatePanal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProgramsFragment target = this.target;
    // A second unbind is rejected because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null is what lets the fragment's fetch callbacks detect that its view was
    // destroyed.
    target.recyDate = null;
    target.reMain = null;
    target.progressBar = null;
    target.txtMessage = null;
    target.recyPayload = null;
    target.TopDatePanal = null;
  }
}
