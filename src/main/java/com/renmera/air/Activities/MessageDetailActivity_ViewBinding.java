/*
 * Assigns each view field of MessageDetailActivity by looking up its id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * that root, so it only works once the activity's layout has been set. Each lookup is required: a
 * missing view or one of the wrong type fails with the field name in the message. A binding can be
 * unbound only once.
 */
package com.renmera.air.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmera.air.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // The decor view holds the whole content hierarchy, so every id from the layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view containing all eight ids can be passed as the source.
     */
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'description'", TextView.class);
        target.confreanceName = Utils.findRequiredViewAsType(source, R.id.txt_confreancename, "field 'confreanceName'", TextView.class);
        target.confereanceImage = Utils.findRequiredViewAsType(source, R.id.confreanceimage, "field 'confereanceImage'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbar_title'", TextView.class);
        target.myImageView = Utils.findRequiredViewAsType(source, R.id.myImageView, "field 'myImageView'", ImageView.class);
        target.backbutton = Utils.findRequiredViewAsType(source, R.id.toolbar_ivNavigation, "field 'backbutton'", ImageView.class);
        target.loginText = Utils.findRequiredViewAsType(source, R.id.myImageViewText, "field 'loginText'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // The target was nulled on the first call, so a second unbind ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the references lets the views be collected once the activity is gone.
        target.title = null;
        target.description = null;
        target.confreanceName = null;
        target.confereanceImage = null;
        target.toolbar_title = null;
        target.myImageView = null;
        target.backbutton = null;
        target.loginText = null;
    }
}
