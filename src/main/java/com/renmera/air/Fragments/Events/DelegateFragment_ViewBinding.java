/*
 * Connects DelegateFragment's view fields to the views of its inflated layout, and clears them
 * again. The constructor resolves twenty ids under the source view, each with a type check, and
 * stores them in the fragment's fields. unbind sets all twenty back to null and forgets the
 * target, so a second unbind fails instead of passing silently.
 */
package com.renmera.air.Fragments.Events;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.CustomViews.FastScroller;

public class DelegateFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private DelegateFragment target;

  public DelegateFragment_ViewBinding(DelegateFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing from the layout or
    // the view has another type. A layout change to any of these ids must keep the field type in
    // step.
    target.reMain = Utils.findRequiredViewAsType(source, R.id.reMain, "field 'reMain'", RelativeLayout.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    // The scroller field is typed as the app's own FastScroller view, so the view with this id
    // must be of that class.
    target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", FastScroller.class);
    target.reContainer = Utils.findRequiredViewAsType(source, R.id.reContainer, "field 'reContainer'", RelativeLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.noRecords = Utils.findRequiredViewAsType(source, R.id.txt_no_records, "field 'noRecords'", TextView.class);
    target.delegateSearch = Utils.findRequiredViewAsType(source, R.id.edtSearchDelegate, "field 'delegateSearch'", EditText.class);
    target.pendingBtn = Utils.findRequiredViewAsType(source, R.id.radio_button_pending, "field 'pendingBtn'", RadioButton.class);
    target.closeimg = Utils.findRequiredViewAsType(source, R.id.closeimg, "field 'closeimg'", ImageView.class);
    target.delegatePopUp = Utils.findRequiredViewAsType(source, R.id.delegate_popup, "field 'delegatePopUp'", RelativeLayout.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.btnRequest = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'btnRequest'", Button.class);
    // Ids are looked up only under source, so the pdLoading and txtError ids can also appear in
    // other layouts, such as the one AboutFragment binds.
    target.pdLoading = Utils.findRequiredViewAsType(source, R.id.pdLoading, "field 'pdLoading'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    // The RecyclerView field rvContacts is bound to the view with id list.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvContacts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegateFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment keeps no reference to
    // views from a destroyed layout.
    target.reMain = null;
    target.sectionTitle = null;
    target.scroller = null;
    target.reContainer = null;
    target.activityMain = null;
    target.radioGroup = null;
    target.noRecords = null;
    target.delegateSearch = null;
    target.pendingBtn = null;
    target.closeimg = null;
    target.delegatePopUp = null;
    target.imgProfile = null;
    target.txtName = null;
    target.txtDesignation = null;
    target.txtCompany = null;
    target.txtMessage = null;
    target.btnRequest = null;
    target.pdLoading = null;
    target.txtError = null;
    target.rvContacts = null;
  }
}
