/*
 * Declares a binding holding an ImageView and a TextView, both fixed in final fields at
 * construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCastScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvName;

    /**
     * Subclasses must pass ivSelector before tvName.
     */
    public ItemCastScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivSelector, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelector = ivSelector;
        this.tvName = tvName;
    }
}
