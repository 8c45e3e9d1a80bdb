/*
 * Declares the compress panel's typed references: two nested file-info bindings and two seek bars,
 * each with a percent text view, stored once in final fields by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the compress panel: the original and the compressed file's info (two includes of
 * layout_ve_compress_file_info), and the resolution and bitrate sliders with their percents.
 */
public abstract class FragmentCompressOperationBinding extends ViewDataBinding {
    /**
     * Holds a nested binding, not a view; it keeps its own dirty state and is driven by the
     * binding that contains it.
     */
    @NonNull
    public final LayoutVeCompressFileInfoBinding fileInfoFirst;
    @NonNull
    public final LayoutVeCompressFileInfoBinding fileInfoSecond;
    @NonNull
    public final AppCompatSeekBar sbBitrate;
    @NonNull
    public final AppCompatSeekBar sbResolution;
    @NonNull
    public final TextView tvBitratePercent;
    @NonNull
    public final TextView tvResolutionPercent;

    /**
     * Callers must pass arguments in this order. Several share a type (two seek bars, two text
     * views), so a swap still compiles.
     */
    public FragmentCompressOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutVeCompressFileInfoBinding fileInfoFirst, LayoutVeCompressFileInfoBinding fileInfoSecond,
        AppCompatSeekBar sbBitrate, AppCompatSeekBar sbResolution, TextView tvBitratePercent,
        TextView tvResolutionPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileInfoFirst = fileInfoFirst;
        this.fileInfoSecond = fileInfoSecond;
        this.sbBitrate = sbBitrate;
        this.sbResolution = sbResolution;
        this.tvBitratePercent = tvBitratePercent;
        this.tvResolutionPercent = tvResolutionPercent;
    }
}
