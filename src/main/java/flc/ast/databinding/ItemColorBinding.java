/*
 * Declares a binding with a plain View, colorView, and an ImageView, ivSelector, each stored once
 * in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;


import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemColorBinding extends ViewDataBinding {
    @NonNull
    public final View colorView;
    @NonNull
    public final ImageView ivSelector;

    /**
     * colorView is typed as View, so any view found in its slot fits.
     */
    public ItemColorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View colorView, ImageView ivSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.ivSelector = ivSelector;
    }
}
