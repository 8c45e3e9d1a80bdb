/*
 * Holds an empty-state image and an audio list for a fragment layout. The constructor stores the
 * views the subclass passes in after ViewDataBinding records the root and the local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentAudioExtractBinding extends ViewDataBinding {
  @NonNull
  public final ImageView notDataView;

  @NonNull
  public final StkRecycleView audioList;

  public FragmentAudioExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView notDataView, StkRecycleView audioList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notDataView = notDataView;
    this.audioList = audioList;
  }
}
