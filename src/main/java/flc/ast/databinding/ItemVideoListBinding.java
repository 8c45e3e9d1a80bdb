/*
 * Holds direct references to the seven views of the video list item, set once in the constructor
 * in the order the implementation passes them. The base ViewDataBinding receives the binding
 * component, the root view and the local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ItemVideoListBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivVideoImage;
  @NonNull
  public final ImageView ivVideoSelector;
  @NonNull
  public final StkRelativeLayout rlLeft;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPlayTime;
  @NonNull
  public final TextView tvSize;
  @NonNull
  public final TextView tvTime;

  /**
   * Arguments arrive already cast by the implementation class, which reads them from its bindings
   * slots 2, 7, 1, 4, 3, 6 and 5, in parameter order.
   */
  public ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivVideoImage, ImageView ivVideoSelector, StkRelativeLayout rlLeft,
      TextView tvName, TextView tvPlayTime, TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoImage = ivVideoImage;
    this.ivVideoSelector = ivVideoSelector;
    this.rlLeft = rlLeft;
    this.tvName = tvName;
    this.tvPlayTime = tvPlayTime;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }
}
