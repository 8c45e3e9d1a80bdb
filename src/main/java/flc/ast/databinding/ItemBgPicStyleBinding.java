/*
 * Declares a binding holding two ImageViews, ivImage and ivSelector, each fixed in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBgPicStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelector;

    /**
     * Both parameters are ImageViews, so passing them in the wrong order still compiles.
     */
    public ItemBgPicStyleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivImage, ImageView ivSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelector = ivSelector;
    }
}
