/*
 * Declares a binding holding two ImageViews and a TextView, each kept in a final field set by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvName;

    /**
     * ivImage and ivSelector are both ImageViews, so their order is not checked by type.
     */
    public ItemFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivImage, ImageView ivSelector, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelector = ivSelector;
        this.tvName = tvName;
    }
}
