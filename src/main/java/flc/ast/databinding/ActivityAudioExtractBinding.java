/*
 * Gives the audio extract screen typed access to its views. The included top bar is exposed as its
 * own ItemTopPartBinding, so screen code reaches that nested binding's views through itemTopPart.
 * The constructor passes the binding state up to ViewDataBinding before storing the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkHorizontalScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAudioExtractBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final ImageView ivCircle;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final AppCompatSeekBar sbProgress;
    @NonNull
    public final StkHorizontalScrollView scrollView;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStartTime;
    public ActivityAudioExtractBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ItemTopPartBinding itemTopPart, ImageView ivCircle,
        ImageView ivPlay, ProgressBar pbCircle, StkRelativeLayout rlContainer,
        StkRelativeLayout rlRight, AppCompatSeekBar sbResolution,
        StkHorizontalScrollView scrollView, TextView tvEndTime, TextView tvName,
        TextView tvStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        // itemTopPart is a nested binding rather than a plain view, which lets the subclass
        // register and invalidate it as a child binding.
        this.itemTopPart = itemTopPart;
        this.ivCircle = ivCircle;
        this.ivPlay = ivPlay;
        // Some fields take views passed under other names: pbProgress holds pbCircle and
        // sbProgress holds sbResolution. rlRight is accepted but not kept.
        this.pbProgress = pbCircle;
        this.rlContainer = rlContainer;
        this.sbProgress = sbResolution;
        this.scrollView = scrollView;
        this.tvEndTime = tvEndTime;
        this.tvName = tvName;
        this.tvStartTime = tvStartTime;
    }

}
