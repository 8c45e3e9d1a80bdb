/*
 * Abstract data-binding base for a pen colour item, holding final references to its colour label
 * and its selection icon; ItemPenColorStyleBindingImpl finds both views and passes them to the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPenColorStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView colorText;
    @NonNull
    public final ImageView selectIcon;

    public ItemPenColorStyleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView colorText, ImageView selectIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorText = colorText;
        this.selectIcon = selectIcon;
    }
}
