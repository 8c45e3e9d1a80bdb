/*
 * An abstract binding with twelve final views, including a nested ItemTopPartBinding. The
 * constructor forwards its first three arguments to ViewDataBinding and stores the rest exactly as
 * given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the adjust screen: the top bar, the picture, the three tabs, their sliders and their
 * value labels.
 */
public abstract class ActivityPictureAdjustBinding extends ViewDataBinding {
    /**
     * The top part is a binding in its own right, so its views are reached through this field
     * rather than held here.
     */
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final StkRelativeLayout statusBar;
    @NonNull
    public final AppCompatSeekBar sbBrightness;
    @NonNull
    public final AppCompatSeekBar sbContrast;
    /**
     * Named sbSaturability, while the matching label field is tvSaturationValue; a search by one
     * name misses the other.
     */
    @NonNull
    public final AppCompatSeekBar sbSaturability;
    @NonNull
    public final TextView tvBrightnessValue;
    @NonNull
    public final TextView tvContract;
    @NonNull
    public final TextView tvContrastValue;
    @NonNull
    public final TextView tvSaturationValue;
    @NonNull
    public final TextView tvLight;
    @NonNull
    public final TextView tvSaturation;

    /**
     * The arguments map one to one onto the fields in declaration order. Swapping two of the same
     * type, such as the three seek bars or the six TextViews, would still compile but would bind
     * the wrong views.
     */
    public ActivityPictureAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding itemTopPart, ImageView ivImage, StkRelativeLayout statusBar,
        AppCompatSeekBar sbBrightness, AppCompatSeekBar sbContrast, AppCompatSeekBar sbSaturability,
        TextView tvBrightnessValue, TextView tvContract, TextView tvContrastValue,
        TextView tvSaturationValue, TextView tvLight, TextView tvSaturation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTopPart = itemTopPart;
        this.ivImage = ivImage;
        this.statusBar = statusBar;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbSaturability = sbSaturability;
        this.tvBrightnessValue = tvBrightnessValue;
        this.tvContract = tvContract;
        this.tvContrastValue = tvContrastValue;
        this.tvSaturationValue = tvSaturationValue;
        this.tvLight = tvLight;
        this.tvSaturation = tvSaturation;
    }
}
