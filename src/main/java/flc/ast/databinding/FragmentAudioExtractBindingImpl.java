/*
 * Builds FragmentAudioExtractBinding from an inflated root whose slot 0 is a StkRelativeLayout.
 * ivNotData and rvAudio fill slots 1 and 2 and become notDataView and audioList. There are no
 * variables or includes, so the single dirty bit 0x1 marks a pending refresh that executeBindings
 * clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentAudioExtractBindingImpl extends FragmentAudioExtractBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivNotData, 1);
    sViewsWithIds.put(R.id.rvAudio, 2);
  }

  public long mDirtyFlags = -1L;

  public FragmentAudioExtractBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 3 slots, the root plus the two ids in sViewsWithIds, with no include table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentAudioExtractBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. The root in slot 0 is cast to
    // StkRelativeLayout, and its tag is cleared after super.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (StkRecycleView) bindings[2]);
    ((StkRelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with the invalidateAll bit before requesting a pass.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing; every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole pass, because no view property is bound here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): invalidateAll
  flag mapping end*/
}
