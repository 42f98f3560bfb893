/*
 * Copies the arrow image of a speaker row into ViewHolder.imgArrow by id and clears it on unbind;
 * the lookup fails if the id is missing, and a second unbind throws.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class SpeakersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeakersAdapter.ViewHolder target;

  public SpeakersAdapter$ViewHolder_ViewBinding(SpeakersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeakersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArrow = null;
  }
}
