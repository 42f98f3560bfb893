/*
 * Copies the title text view and the rating bar of a speaker rating row into the matching
 * ViewHolder fields by id, and clears them on unbind. Each lookup fails with an exception naming
 * the field if the id is missing or has the wrong type, and unbind throws if called twice.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SpeakerRatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeakerRatingAdapter.ViewHolder target;

  public SpeakerRatingAdapter$ViewHolder_ViewBinding(SpeakerRatingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtRatingTitle = Utils.findRequiredViewAsType(source, R.id.txt_rating_title, "field 'txtRatingTitle'", TextView.class);
    target.sponsorRating = Utils.findRequiredViewAsType(source, R.id.sponsor_rating, "field 'sponsorRating'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    SpeakerRatingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.txtRatingTitle = null;
    target.sponsorRating = null;
  }
}
