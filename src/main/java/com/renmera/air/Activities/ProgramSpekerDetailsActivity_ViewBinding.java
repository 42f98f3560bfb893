/*
 * Connects ProgramSpekerDetailsActivity's annotated fields to views and routes the navigation
 * icon's click to onNavigationback. Views are looked up under the window's decor view unless
 * another root is given, and each required lookup fails with the quoted field name if the view is
 * absent or of the wrong type. unbind clears every bound field and the click listener, and calling
 * it a second time throws IllegalStateException.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class ProgramSpekerDetailsActivity_ViewBinding implements Unbinder {
  private ProgramSpekerDetailsActivity target;

  /**
   * Keeps the navigation view so unbind can detach its click listener after the activity's field
   * has been nulled.
   */
  private View view7f09038b;

  public ProgramSpekerDetailsActivity_ViewBinding(ProgramSpekerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgramSpekerDetailsActivity_ViewBinding(final ProgramSpekerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onNavigationback'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f09038b = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // calls onNavigationback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigationback();
      }
    });
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", TextView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDesignation = Utils.findRequiredViewAsType(source, R.id.txtDesignation, "field 'txtDesignation'", TextView.class);
    target.recyRating = Utils.findRequiredViewAsType(source, R.id.recyRating, "field 'recyRating'", RecyclerView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", WebView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtcompany, "field 'txtCompany'", TextView.class);
    target.nestedSVLinear = Utils.findRequiredViewAsType(source, R.id.nested_sv_linear, "field 'nestedSVLinear'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgramSpekerDetailsActivity target = this.target;
    // Setting target to null first makes a second unbind fail fast instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvNavigation = null;
    target.toolbarTvTitle = null;
    target.imgProfile = null;
    target.txtName = null;
    target.txtDesignation = null;
    target.recyRating = null;
    target.txtDescription = null;
    target.txtCompany = null;
    target.nestedSVLinear = null;
    target.bannerLayout = null;

    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
  }
}
