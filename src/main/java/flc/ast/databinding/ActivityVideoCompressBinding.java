/*
 * Exposes no view fields; the constructor only passes the component, root and local field count to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  public ActivityVideoCompressBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
