/*
 * Looks up each view EventActivity needs by id, checks its type, and stores it in the matching
 * field of the activity. A missing or mistyped view fails at binding time with a message naming
 * the field. The one-argument constructor binds against the window's decor view, so it must run
 * after the activity's content view is set. The navigation icon view is also kept in this binding,
 * so unbind can detach its listener after clearing every field on the activity.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

/**
 * Connects EventActivity's annotated fields to views in its layout (phone or tablet) and routes
 * taps on the toolbar navigation icon to onClickNavigation. unbind() undoes this exactly once.
 */
public class EventActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and the null check in unbind makes a second call throw.
   */
  private EventActivity target;

  /**
   * This is held separately because unbind clears target.toolbarIvNavigation before it removes the
   * listener.
   */
  private View toolbarIvNavigationView;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // Using the decor view as the search root lets ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The string is the description used in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.flContainerNavigationMenu = Utils.findRequiredViewAsType(source, R.id.flContainerNavigationMenu, "field 'flContainerNavigationMenu'", FrameLayout.class);
    target.flContainerFragment = Utils.findRequiredViewAsType(source, R.id.flContainerFragment, "field 'flContainerFragment'", FrameLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.ico_share, "field 'imgShare'", ImageView.class);
    target.eventBackArrow = Utils.findRequiredViewAsType(source, R.id.event_backarrow, "field 'eventBackArrow'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.pbLoadingreload = Utils.findRequiredViewAsType(source, R.id.pbLoadingreload, "field 'pbLoadingreload'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", RobotoTextView.class);
    // The view is found and cast in two steps because the same view also receives the click
    // listener. The description names both the field and the method, so an error points at either.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClickNavigation'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    toolbarIvNavigationView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap's handling has been
    // posted, so a double tap calls onClickNavigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation();
      }
    });
    target.myImageView = Utils.findRequiredViewAsType(source, R.id.myImageView, "field 'myImageView'", ImageView.class);
    target.imageText = Utils.findRequiredViewAsType(source, R.id.myImageViewText, "field 'imageText'", TextView.class);
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", TextView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.messagecount, "field 'messageCount'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // The target is read into a local, checked, and the field cleared before the views are
    // released, which turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.flContainerNavigationMenu = null;
    target.flContainerFragment = null;
    target.imgShare = null;
    target.eventBackArrow = null;
    target.pbLoading = null;
    target.pbLoadingreload = null;
    target.txtError = null;
    target.toolbarIvNavigation = null;
    target.myImageView = null;
    target.imageText = null;
    target.toolbarTvTitle = null;
    target.messageCount = null;
    target.imgUser = null;
    target.toolbar = null;

    // The anonymous listener captures target, so removing it stops the view from holding the
    // activity.
    toolbarIvNavigationView.setOnClickListener(null);
    toolbarIvNavigationView = null;
  }
}
