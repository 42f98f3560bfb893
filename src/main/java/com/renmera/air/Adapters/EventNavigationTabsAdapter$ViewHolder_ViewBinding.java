/*
 * Connects EventNavigationTabsAdapter.ViewHolder to its tab layout by looking up its icon, title,
 * root layout and selection indicator by id and storing them in the holder's fields. unbind
 * releases those references, and it may be called only once.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class EventNavigationTabsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventNavigationTabsAdapter.ViewHolder target;

  public EventNavigationTabsAdapter$ViewHolder_ViewBinding(EventNavigationTabsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is absent from the tab
    // view or the view is of another type.
    target.ivMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivMenuIcon, "field 'ivMenuIcon'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tvMenuName, "field 'tvMenuName'", TextView.class);
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.root_linear, "field 'rootLinear'", LinearLayout.class);
    target.selectedView = Utils.findRequiredView(source, R.id.selected_view, "field 'selectedView'");
  }

  @Override
  public void unbind() {
    EventNavigationTabsAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenuIcon = null;
    target.tvMenuName = null;
    target.rootLinear = null;
    target.selectedView = null;
  }
}
