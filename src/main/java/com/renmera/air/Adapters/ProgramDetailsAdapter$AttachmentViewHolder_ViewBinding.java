/*
 * Connects the five views of an attachment row in ProgramDetailsAdapter to the holder's fields by
 * id, and clears them on unbind. Each lookup through Utils.findRequiredViewAsType fails with the
 * given field description when the view is absent or of another type.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class ProgramDetailsAdapter$AttachmentViewHolder_ViewBinding implements Unbinder {
  private ProgramDetailsAdapter.AttachmentViewHolder target;

  public ProgramDetailsAdapter$AttachmentViewHolder_ViewBinding(
      ProgramDetailsAdapter.AttachmentViewHolder target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.reHeader = Utils.findRequiredViewAsType(source, R.id.reHeader, "field 'reHeader'", RelativeLayout.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProgramDetailsAdapter.AttachmentViewHolder target = this.target;
    // unbind works once. The first call nulls target, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.txtHeader = null;
    target.reHeader = null;
    target.txtLabel = null;
    target.imgIcon = null;
    target.reMain = null;
  }
}
