/*
 * Abstract data-binding base for a video list item, holding final references to its more-options
 * icon, its rounded thumbnail and its name and time labels. ItemVideoBindingImpl finds the four
 * views and passes them to the constructor in this order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHomeMore;
    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    public ItemVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivHomeMore, RoundImageView ivImage, TextView tvName,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeMore = ivHomeMore;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
