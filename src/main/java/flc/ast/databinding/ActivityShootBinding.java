/*
 * Declares the views of a camera layout: a camera preview, capture and cancel containers, a back
 * image, a filter panel with a title and a list, a record-time label and a bottom frame. The
 * constructor copies each view passed in into its final field after ViewDataBinding's own setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShootBinding extends ViewDataBinding {
  @NonNull
  public final StkFrameLayout bottomFrame;

  @NonNull
  public final StkLinearLayout filterLayout;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final StkRelativeLayout cancelContainer;

  @NonNull
  public final ImageView picVideoView;

  @NonNull
  public final StkRelativeLayout shotContainer;

  @NonNull
  public final ImageView shotBackView;

  @NonNull
  public final TextView recordTimeView;

  /**
   * The parameters are grouped by type, in an order that differs from the field order. The
   * concrete subclass passes its slots in exactly this order, so the two must change together.
   */
  public ActivityShootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, StkFrameLayout bottomFrame, ImageView picVideoView,
      ImageView shotBackView, StkLinearLayout filterLayout, StkLinearLayout tipsLayout,
      StkRelativeLayout cancelContainer, StkRelativeLayout shotContainer, RecyclerView filterList,
      TextView filterTitle, TextView recordTimeView) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.bottomFrame = bottomFrame;
    this.picVideoView = picVideoView;
    this.shotBackView = shotBackView;
    this.filterLayout = filterLayout;
    this.cancelContainer = cancelContainer;
    this.shotContainer = shotContainer;
    this.filterList = filterList;
    this.filterTitle = filterTitle;
    this.recordTimeView = recordTimeView;
  }
}
