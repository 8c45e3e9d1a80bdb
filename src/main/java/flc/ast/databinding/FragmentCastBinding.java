/*
 * An abstract binding with ten final views: three ImageViews, four StkRelativeLayouts and three
 * TextViews. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding. It then stores each view in parameter order: the image views first, then the
 * layouts, then the text views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentCastBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFunnyPaint;
    @NonNull
    public final ImageView ivOrdinaryPaint;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final StkRelativeLayout rlBottom;
    @NonNull
    public final StkRelativeLayout rlConnect;
    @NonNull
    public final StkRelativeLayout rlConnectStatus;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final TextView tvConnect;
    @NonNull
    public final TextView tvCurrentName;
    @NonNull
    public final TextView tvNetwork;

    /**
     * All four layout parameters share one type, as do the three text parameters, so passing them
     * out of order would swap views silently. Callers must keep this exact sequence.
     */
    public FragmentCastBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivFunnyPaint, ImageView ivOrdinaryPaint, ImageView ivRecord,
        StkRelativeLayout rlBottom, StkRelativeLayout rlConnect, StkRelativeLayout rlConnectStatus,
        StkRelativeLayout rlContainer, TextView tvConnect, TextView tvCurrentName,
        TextView tvNetwork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFunnyPaint = ivFunnyPaint;
        this.ivOrdinaryPaint = ivOrdinaryPaint;
        this.ivRecord = ivRecord;
        this.rlBottom = rlBottom;
        this.rlConnect = rlConnect;
        this.rlConnectStatus = rlConnectStatus;
        this.rlContainer = rlContainer;
        this.tvConnect = tvConnect;
        this.tvCurrentName = tvCurrentName;
        this.tvNetwork = tvNetwork;
    }
}
