/*
 * Declares a binding holding an ImageView and two TextViews, each stored in a final field when the
 * binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    /**
     * Subclasses pass ivMore first, then tvName and tvTime, matching this order.
     */
    public ItemAudioBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivMore, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
