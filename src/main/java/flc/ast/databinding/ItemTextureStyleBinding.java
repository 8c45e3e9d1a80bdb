/*
 * Abstract data-binding base for a texture style item, holding final references to the texture
 * image and the view that marks selection; ItemTextureStyleBindingImpl supplies both from the
 * inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextureStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView selectView;

    public ItemTextureStyleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, ImageView selectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.selectView = selectView;
    }
}
