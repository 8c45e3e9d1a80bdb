/*
 * Gives the paint record screen typed access to its back button, empty state image, container and
 * record list. Each view is stored after the binding state has gone up to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPaintRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivNotData;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvRecord;
    public ActivityPaintRecordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivBack, ImageView ivNotData,
        StkRelativeLayout rlContainer, StkRecycleView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivNotData = ivNotData;
        this.rlContainer = rlContainer;
        // Each field is final, so these view references stay fixed for the binding's lifetime.
        this.rvRecord = rvRecord;
    }

}
