/*
 * Copies each view of a ProgramsPayloadAdapter row into the matching ViewHolder field by resource
 * id, and clears those fields again on unbind. The constructor does all lookups at once through
 * Utils.findRequiredViewAsType, which fails with an exception naming the field when an id is
 * missing from the row layout or has the wrong view type. unbind releases the views so the holder
 * no longer keeps them alive, and it can run only once per binding object.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class ProgramsPayloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgramsPayloadAdapter.ViewHolder target;

  public ProgramsPayloadAdapter$ViewHolder_ViewBinding(ProgramsPayloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view is looked up by id, cast to the field's declared type and stored; the quoted string
    // only names the field in the error message when the lookup fails.
    target.mainLinear = Utils.findRequiredViewAsType(source, R.id.mainLinear, "field 'mainLinear'", RelativeLayout.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'txtStartTime'", TextView.class);
    target.txtTimeAMPM = Utils.findRequiredViewAsType(source, R.id.txttimeAMPM, "field 'txtTimeAMPM'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.dateHeader = Utils.findRequiredViewAsType(source, R.id.llDateHeader, "field 'dateHeader'", LinearLayout.class);
    target.imagedetailsArrow = Utils.findRequiredViewAsType(source, R.id.imgDetails, "field 'imagedetailsArrow'", ImageView.class);
    target.detailsRelative = Utils.findRequiredViewAsType(source, R.id.details_relative, "field 'detailsRelative'", RelativeLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramsPayloadAdapter.ViewHolder target = this.target;
    // A second unbind call lands here because the previous call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the holder is released even though
    // its views are cleared through the local copy.
    this.target = null;

    target.mainLinear = null;
    target.txtStartTime = null;
    target.txtTimeAMPM = null;
    target.txtTitle = null;
    target.dateHeader = null;
    target.imagedetailsArrow = null;
    target.detailsRelative = null;
    target.txtDesc = null;
  }
}
