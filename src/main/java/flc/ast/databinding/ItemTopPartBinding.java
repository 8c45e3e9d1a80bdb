/*
 * Abstract data-binding base that exposes the top bar's views as final public fields: two images,
 * a StkRelativeLayout container and three text labels. Subclasses look up the views and pass them
 * to the constructor, whose parameter order, ivBack through tvTitle, their arguments must follow.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the top bar that the editing and record screens include: back, title, cancel and
 * confirm.
 */
public abstract class ItemTopPartBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivConfirm;
    @NonNull
    public final StkRelativeLayout rlRoot;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view as handed in and passes the local field count to ViewDataBinding unchanged.
     */
    public ItemTopPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivConfirm, StkRelativeLayout rlRoot, TextView tvCancel,
        TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.rlRoot = rlRoot;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
