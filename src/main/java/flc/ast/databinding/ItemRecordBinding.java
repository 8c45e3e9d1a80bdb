/*
 * Abstract data-binding base for a record list item, holding final references to its rounded
 * thumbnail, its more-options icon and its name and time labels. ItemRecordBindingImpl looks up
 * the four views and passes them to the constructor in that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemRecordBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final ImageView ivRecordMore;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    public ItemRecordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundImageView ivImage, ImageView ivRecordMore, TextView tvName,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivRecordMore = ivRecordMore;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
