/*
 * Holds the views of a layout that contains an add button image, a bottom bar, a container, an
 * empty-state image, a video list and an included top part. The constructor hands root and local
 * field count to ViewDataBinding, then stores each view that the concrete subclass extracts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPrivacyVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addVideoView;

  @NonNull
  public final StkLinearLayout bottomLayout;

  @NonNull
  public final StkRelativeLayout containerLayout;

  @NonNull
  public final ImageView notDataView;

  @NonNull
  public final StkRecycleView videoList;

  @NonNull
  public final ItemTopPartBinding topPart;

  /**
   * The parameters arrive in a different order from the field declarations. Each one is assigned
   * by name, so reordering the parameters means changing the subclass's super call to match.
   */
  public ActivityPrivacyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartBinding topPart, ImageView addVideoView, ImageView notDataView,
      StkLinearLayout bottomLayout, StkRelativeLayout containerLayout, StkRecycleView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topPart = topPart;
    this.addVideoView = addVideoView;
    this.notDataView = notDataView;
    this.bottomLayout = bottomLayout;
    this.containerLayout = containerLayout;
    this.videoList = videoList;
  }
}
