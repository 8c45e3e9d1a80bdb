/*
 * Gives the paint detail screen typed access to its back, cast and delete buttons, the zoomable
 * ImageViewTouch, its container and the name label. The constructor passes the binding state to
 * ViewDataBinding before storing them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPaintDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCast;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final TextView tvName;
    public ActivityPaintDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBack, ImageView ivCast, ImageView ivDelete,
        ImageViewTouch ivImage, StkRelativeLayout rlContainer, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCast = ivCast;
        this.ivDelete = ivDelete;
        // ivImage is typed as ImageViewTouch rather than ImageView, so callers get that view type
        // directly without a cast.
        this.ivImage = ivImage;
        this.rlContainer = rlContainer;
        this.tvName = tvName;
    }

}
