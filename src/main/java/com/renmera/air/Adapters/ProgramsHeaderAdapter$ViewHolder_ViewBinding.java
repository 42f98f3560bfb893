/*
 * Connects the date text and its container in a ProgramsHeaderAdapter row to the holder's fields
 * by id, and clears them on unbind.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class ProgramsHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgramsHeaderAdapter.ViewHolder target;

  public ProgramsHeaderAdapter$ViewHolder_ViewBinding(ProgramsHeaderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llDateHeader = Utils.findRequiredViewAsType(source, R.id.llDateHeader, "field 'llDateHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgramsHeaderAdapter.ViewHolder target = this.target;
    // unbind works once. target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.llDateHeader = null;
  }
}
