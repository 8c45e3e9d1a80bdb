/*
 * An abstract binding that keeps ten views: a StandardGSYVideoPlayer, four ImageViews, a
 * StkLinearLayout, three StkRelativeLayouts and a RecyclerView. The constructor takes thirteen
 * views, forwards the binding component, root and local field count to ViewDataBinding, and
 * assigns only the kept views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the shoot preview screen. flSave, rlVideoPart and tvRecordTime are taken in but not
 * kept, as the screen doesn't use them.
 */
public abstract class ActivityShootPreviewBinding extends ViewDataBinding {
    @NonNull
    public final StandardGSYVideoPlayer videoPlayerView;
    @NonNull
    public final ImageView saveView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final ImageView swatView;
    @NonNull
    public final ImageView videoOkView;
    @NonNull
    public final StkLinearLayout topLayout;
    @NonNull
    public final StkRelativeLayout filterLayout;
    @NonNull
    public final StkRelativeLayout filterExitView;
    @NonNull
    public final StkRelativeLayout containerLayout;
    /**
     * A plain RecyclerView, unlike the Stk containers used by the other bindings here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Position still matters for the dropped views. flSave comes first, rlVideoPart sits between
     * containerLayout and recyclerView, and tvRecordTime comes last. A caller must fill those
     * slots even though the views are discarded.
     */
    public ActivityShootPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkFrameLayout flSave, StandardGSYVideoPlayer videoPlayerView, ImageView saveView,
        ImageView backView, ImageView swatView, ImageView videoOkView, StkLinearLayout topLayout,
        StkRelativeLayout filterLayout, StkRelativeLayout filterExitView,
        StkRelativeLayout containerLayout, StkRelativeLayout rlVideoPart, RecyclerView recyclerView,
        TextView tvRecordTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayerView = videoPlayerView;
        this.saveView = saveView;
        this.backView = backView;
        this.swatView = swatView;
        this.videoOkView = videoOkView;
        this.topLayout = topLayout;
        this.filterLayout = filterLayout;
        this.filterExitView = filterExitView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
