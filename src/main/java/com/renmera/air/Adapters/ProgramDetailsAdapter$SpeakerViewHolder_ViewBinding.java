/*
 * Connects the seven views of a speaker row in ProgramDetailsAdapter to the holder's fields by id,
 * and clears them on unbind. Each lookup through Utils.findRequiredViewAsType fails with the given
 * field description when the view is absent or of another type, so the speaker layout must contain
 * every id used here.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class ProgramDetailsAdapter$SpeakerViewHolder_ViewBinding implements Unbinder {
  private ProgramDetailsAdapter.SpeakerViewHolder target;

  public ProgramDetailsAdapter$SpeakerViewHolder_ViewBinding(ProgramDetailsAdapter.SpeakerViewHolder target,
      View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.reHeader = Utils.findRequiredViewAsType(source, R.id.reHeader, "field 'reHeader'", RelativeLayout.class);
    target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.imgSpeaker, "field 'imgSpeaker'", ImageView.class);
    target.txtSpeakerName = Utils.findRequiredViewAsType(source, R.id.txt_speaker_name, "field 'txtSpeakerName'", TextView.class);
    target.txtSpeakerDescription = Utils.findRequiredViewAsType(source, R.id.txt_speaker_description, "field 'txtSpeakerDescription'", TextView.class);
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    // The field is named imageArrow while the layout id is imgArrow; the message uses the field
    // name.
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imageArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgramDetailsAdapter.SpeakerViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.reHeader = null;
    target.imgSpeaker = null;
    target.txtSpeakerName = null;
    target.txtSpeakerDescription = null;
    target.reMain = null;
    target.imageArrow = null;
  }
}
