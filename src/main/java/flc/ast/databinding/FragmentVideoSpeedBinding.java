/*
 * Declares a binding with a StkRecycleView and an ImageView for its empty state, each fixed in a
 * final field by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyView;
    @NonNull
    public final StkRecycleView rvVideo;

    /**
     * emptyView precedes rvVideo, and subclasses pass them in this order.
     */
    public FragmentVideoSpeedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView emptyView, StkRecycleView rvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvVideo = rvVideo;
    }
}
