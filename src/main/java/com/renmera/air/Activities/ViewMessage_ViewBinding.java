/*
 * Finds each of the seven views that ViewMessage marks with @BindView and assigns it into that
 * activity's matching field. Each lookup goes through findRequiredViewAsType, which fails if a
 * view is missing or has the wrong type. unbind nulls the same fields and clears the target, and
 * it can be called only once.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;
import com.renmera.air.Utils.Customfonts.RobotoBoldTextView;
import com.renmera.air.Utils.Customfonts.RobotoTextView;

public class ViewMessage_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind.
     */
    private ViewMessage target;

    @UiThread
    public ViewMessage_ViewBinding(ViewMessage target) {
        // Uses the window's decor view as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewMessage_ViewBinding(ViewMessage target, View source) {
        this.target = target;

        target.messageClossButton = Utils.findRequiredViewAsType(source, R.id.messageClose, "field 'messageClossButton'", Button.class);
        target.viewMessage = Utils.findRequiredViewAsType(source, R.id.messageView, "field 'viewMessage'", RobotoTextView.class);
        target.logoName = Utils.findRequiredViewAsType(source, R.id.delegatelogo, "field 'logoName'", RobotoBoldTextView.class);
        target.delegateName = Utils.findRequiredViewAsType(source, R.id.txtNameDel, "field 'delegateName'", RobotoBoldTextView.class);
        target.designation = Utils.findRequiredViewAsType(source, R.id.txtDesig, "field 'designation'", RobotoTextView.class);
        target.ImageBackButton = Utils.findRequiredViewAsType(source, R.id.imgBackbutton, "field 'ImageBackButton'", ImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.txtComp, "field 'companyName'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewMessage target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before nulling fields, so a later unbind call fails fast.
        this.target = null;

        target.messageClossButton = null;
        target.viewMessage = null;
        target.logoName = null;
        target.delegateName = null;
        target.designation = null;
        target.ImageBackButton = null;
        target.companyName = null;
    }
}
