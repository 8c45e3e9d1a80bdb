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
 * Binding for the paint screen. The fields carry one-letter names, in the order of the ids:
 * a drawingView, b ivBack, c ivBgColor, d ivBgPic, e ivCast, f ivEraser, g ivImage, h ivPenColor,
 * i ivSave, j ivWithdraw, k ivWithdrawal, l llBg, m llBgPic, n llPenColor, o rlBackground,
 * p rlContainer, q rvBgColor, r rvBgPic, s rvPenColor, t sbPenSize, u tvPenCount.
 */
public abstract class ActivityPaintBinding extends ViewDataBinding {
    @NonNull
    public final DrawingView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final RoundImageView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final ImageView i;
    @NonNull
    public final ImageView j;
    @NonNull
    public final ImageView k;
    @NonNull
    public final StkLinearLayout l;
    @NonNull
    public final StkLinearLayout m;
    @NonNull
    public final StkLinearLayout n;
    @NonNull
    public final StkRelativeLayout o;
    @NonNull
    public final StkRelativeLayout p;
    @NonNull
    public final StkRecycleView q;
    @NonNull
    public final StkRecycleView r;
    @NonNull
    public final StkRecycleView s;
    @NonNull
    public final AppCompatSeekBar t;
    @NonNull
    public final TextView u;

    public ActivityPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawingView a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f,
        RoundImageView g, ImageView h, ImageView i, ImageView j, ImageView k, StkLinearLayout l,
        StkLinearLayout m, StkLinearLayout n, StkRelativeLayout o, StkRelativeLayout p,
        StkRecycleView q, StkRecycleView r, StkRecycleView s, AppCompatSeekBar t, TextView u) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }
}
