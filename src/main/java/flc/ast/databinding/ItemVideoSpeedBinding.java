package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the text view and the background view (vPic), assigned straight from the constructor
 * arguments.
 */
public abstract class ItemVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View ivBg;

  public ItemVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText, View vPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpeed = tvText;
    this.ivBg = vPic;
  }
}
