/*
 * Keeps the size, resolution and title text views of the compress file-info layout. They are
 * copied from constructor arguments that the implementation reads from its mapped view slots.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVeCompressFileInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTitle;

  public LayoutVeCompressFileInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFileSize, TextView tvFileSizeTitle, TextView tvResolution,
      TextView tvResolutionTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed as tvFileSize is exposed under the name tvSize.
    this.tvSize = tvFileSize;
    this.tvResolution = tvResolution;
    this.tvTitle = tvTitle;
  }
}
