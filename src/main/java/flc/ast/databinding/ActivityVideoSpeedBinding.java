/*
 * An abstract binding for VideoSpeedActivity with five views: two ImageViews, the container passed
 * to getStartEvent1, the speed grid and the duration label. ActivityVideoSpeedBindingImpl is the
 * subclass that builds it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvSpeed;
    @NonNull
    public final TextView tvDuration;

    /**
     * The parameter order puts rvSpeed before tvDuration, while the Impl tags tvDuration as 4 and
     * rvSpeed as 5. The Impl therefore passes bindings[5] before bindings[4].
     */
    public ActivityVideoSpeedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBack, ImageView ivSave, StkRelativeLayout rlContainer,
        StkRecycleView rvSpeed, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rlContainer = rlContainer;
        this.rvSpeed = rvSpeed;
        this.tvDuration = tvDuration;
    }
}
