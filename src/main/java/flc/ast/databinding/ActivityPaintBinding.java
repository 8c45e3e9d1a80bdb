/*
 * An abstract data-binding base that keeps final references to twenty-one views: a DrawingView,
 * nine ImageViews, a RoundImageView, three StkLinearLayouts, two StkRelativeLayouts, three
 * StkRecycleViews, a seek bar and a TextView. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and stores each view as given. A subclass supplies the
 * views, so it must pass them in exactly the constructor's order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for the paint screen; the fields are in the order of the ids.
 */
public abstract class ActivityPaintBinding extends ViewDataBinding {
    @NonNull
    public final DrawingView drawingView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgColor;
    @NonNull
    public final ImageView ivBgPic;
    @NonNull
    public final ImageView ivCast;
    @NonNull
    public final ImageView ivEraser;
    /**
     * A RoundImageView, unlike the plain ImageViews around it.
     */
    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final ImageView ivPenColor;
    @NonNull
    public final ImageView ivSave;
    /**
     * ivWithdraw and ivWithdrawal are two separate ImageView fields, each holding its own view.
     */
    @NonNull
    public final ImageView ivWithdraw;
    @NonNull
    public final ImageView ivWithdrawal;
    @NonNull
    public final StkLinearLayout llBg;
    @NonNull
    public final StkLinearLayout llBgPic;
    @NonNull
    public final StkLinearLayout llPenColor;
    @NonNull
    public final StkRelativeLayout rlBackground;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvBgColor;
    @NonNull
    public final StkRecycleView rvBgPic;
    @NonNull
    public final StkRecycleView rvPenColor;
    @NonNull
    public final AppCompatSeekBar sbPenSize;
    @NonNull
    public final TextView tvPenCount;

    public ActivityPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawingView drawingView, ImageView ivBack, ImageView ivBgColor, ImageView ivBgPic,
        ImageView ivCast, ImageView ivEraser, RoundImageView ivImage, ImageView ivPenColor,
        ImageView ivSave, ImageView ivWithdraw, ImageView ivWithdrawal, StkLinearLayout llBg,
        StkLinearLayout llBgPic, StkLinearLayout llPenColor, StkRelativeLayout rlBackground,
        StkRelativeLayout rlContainer, StkRecycleView rvBgColor, StkRecycleView rvBgPic,
        StkRecycleView rvPenColor, AppCompatSeekBar sbPenSize, TextView tvPenCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawingView = drawingView;
        this.ivBack = ivBack;
        this.ivBgColor = ivBgColor;
        this.ivBgPic = ivBgPic;
        this.ivCast = ivCast;
        this.ivEraser = ivEraser;
        this.ivImage = ivImage;
        this.ivPenColor = ivPenColor;
        this.ivSave = ivSave;
        this.ivWithdraw = ivWithdraw;
        this.ivWithdrawal = ivWithdrawal;
        this.llBg = llBg;
        this.llBgPic = llBgPic;
        this.llPenColor = llPenColor;
        this.rlBackground = rlBackground;
        this.rlContainer = rlContainer;
        this.rvBgColor = rvBgColor;
        this.rvBgPic = rvBgPic;
        this.rvPenColor = rvPenColor;
        this.sbPenSize = sbPenSize;
        this.tvPenCount = tvPenCount;
    }
}
