/*
 * Abstract data-binding base for a small picture item, holding final references to the picture
 * view and its delete icon, which ItemLittlePicBindingImpl finds and passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLittlePicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDeletePic;
    @NonNull
    public final ImageView picImage;

    public ItemLittlePicBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivDeletePic, ImageView picImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeletePic = ivDeletePic;
        this.picImage = picImage;
    }
}
