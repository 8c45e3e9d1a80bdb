package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ItemVideoListBinding extends ViewDataBinding {
  /**
   * The view parameters are accepted but not stored as fields, so this binding exposes none of
   * these views.
   */
  public ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivVideoImage, ImageView ivVideoSelector, StkRelativeLayout rlLeft,
      TextView tvName, TextView tvPlayTime, TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
