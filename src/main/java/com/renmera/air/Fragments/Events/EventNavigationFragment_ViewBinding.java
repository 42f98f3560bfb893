/*
 * Binds the views of EventNavigationFragment's layout to its fields and clears them again, in the
 * form ButterKnife's Unbinder expects. The constructor looks up each view by id and casts it to
 * the field's type, and unbind sets every one of those fields back to null.
 */
package com.renmera.air.Fragments.Events;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class EventNavigationFragment_ViewBinding implements Unbinder {
    private EventNavigationFragment target;

    /**
     * Each lookup is required: a missing id or a view of another type throws an exception naming
     * the field, so the layout must contain all eight views.
     */
    public EventNavigationFragment_ViewBinding(EventNavigationFragment target, View source) {
        this.target = target;

        target.txtEventHeading = Utils.findRequiredViewAsType(source, R.id.txt_event_heading, "field 'txtEventHeading'", TextView.class);
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rvNavigation, "field 'rvNavigation'", RecyclerView.class);
        target.reBanner = Utils.findRequiredViewAsType(source, R.id.reBanner, "field 'reBanner'", RelativeLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.eventBackNav, "field 'backBtn'", TextView.class);
        target.DrawerRefresh = Utils.findRequiredViewAsType(source, R.id.NavRefresh, "field 'DrawerRefresh'", ImageView.class);
        target.NavBack = Utils.findRequiredViewAsType(source, R.id.rightarrow, "field 'NavBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        EventNavigationFragment target = this.target;
        // The target is dropped on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEventHeading = null;
        target.txtLocation = null;
        target.txtDate = null;
        target.rvNavigation = null;
        target.reBanner = null;
        target.backBtn = null;
        target.DrawerRefresh = null;
        target.NavBack = null;
    }
}
