/*
 * Connects EventNavigationAdapter.ViewHolder to its row layout by looking up four views by id and
 * storing them in the holder's fields. unbind clears those fields, and it can only succeed once
 * per binding.
 */
package com.renmera.air.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class EventNavigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventNavigationAdapter.ViewHolder target;

  public EventNavigationAdapter$ViewHolder_ViewBinding(EventNavigationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // from the row or the view has a different type.
    target.ivMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivMenuIcon, "field 'ivMenuIcon'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tvMenuName, "field 'tvMenuName'", TextView.class);
    target.selectedView = Utils.findRequiredView(source, R.id.selected_view, "field 'selectedView'");
    target.rowRelative = Utils.findRequiredViewAsType(source, R.id.row_relative, "field 'rowRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EventNavigationAdapter.ViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenuIcon = null;
    target.tvMenuName = null;
    target.selectedView = null;
    target.rowRelative = null;
  }
}
