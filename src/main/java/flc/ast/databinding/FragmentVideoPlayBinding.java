/*
 * Declares the playback screen's typed views: a VideoView, a CutView, a play-pause ImageView, a
 * seek bar, and start and end time labels. Subclasses find them in the view tree, and the
 * constructor stores each in a final field that stays fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.stark.ve.view.CutView;

public abstract class FragmentVideoPlayBinding extends ViewDataBinding {
    @NonNull
    public final CutView cutView;
    @NonNull
    public final ImageView ivPlayPause;
    @NonNull
    public final AppCompatSeekBar sbProcess;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final VideoView videoView;

    /**
     * tvEndTime comes before tvStartTime in this list. Both are TextViews, so the compiler cannot
     * catch a swap.
     */
    public FragmentVideoPlayBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CutView cutView, ImageView ivPlayPause, AppCompatSeekBar sbProcess,
        TextView tvEndTime, TextView tvStartTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutView = cutView;
        this.ivPlayPause = ivPlayPause;
        this.sbProcess = sbProcess;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.videoView = videoView;
    }
}
