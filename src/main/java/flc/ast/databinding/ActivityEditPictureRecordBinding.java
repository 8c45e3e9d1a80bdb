/*
 * Gives the edit picture record screen typed access to its list, empty state image, container and
 * the included top bar binding. Each is stored after the binding state has gone up to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityEditPictureRecordBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final ImageView ivNotData;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvPicRecord;
    public ActivityEditPictureRecordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ItemTopPartBinding itemTopPart, ImageView ivNotData,
        StkRelativeLayout rlContainer, StkRecycleView rvPicRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        // itemTopPart is a nested binding rather than a view, so callers reach the top bar's views
        // through it.
        this.itemTopPart = itemTopPart;
        this.ivNotData = ivNotData;
        this.rlContainer = rlContainer;
        this.rvPicRecord = rvPicRecord;
    }

}
