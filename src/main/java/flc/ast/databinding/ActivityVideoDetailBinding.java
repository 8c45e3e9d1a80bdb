/*
 * Keeps two final view references. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and stores the two views unchanged.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the video detail screen: the player inside its container.
 */
public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;
    @NonNull
    public final StkRelativeLayout container;

    /**
     * The player comes before the container, so callers must pass them in that order.
     */
    public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StandardGSYVideoPlayer videoPlayer, StkRelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
        this.container = container;
    }
}
