/*
 * Builds ActivityVideoDetailBinding from an inflated root. Slot 0 is the root StkLinearLayout,
 * slot 1 the video container and slot 2 a StandardGSYVideoPlayer. The constructor casts slots 2
 * and 1 into the base fields, in that order. No variables are bound, so mDirtyFlags only records a
 * full refresh, which executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlDetailVideoContainer, 1);
    sViewsWithIds.put(R.id.gsy_vv, 2);
  }

  public long mDirtyFlags = -1L;

  public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 3 slots, the root plus the two ids, with no include table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no fields are observed, so onFieldChange returns false for
    // any id.
    super(bindingComponent, root, 0, (StandardGSYVideoPlayer) bindings[2],
        (StkRelativeLayout) bindings[1]);
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with the invalidateAll bit, then schedules a pass.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): invalidateAll
  flag mapping end*/
}
