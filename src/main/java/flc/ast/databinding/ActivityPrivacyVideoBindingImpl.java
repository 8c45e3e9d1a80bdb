/*
 * Fills ActivityPrivacyVideoBinding from an inflated root. mapBindings sorts the views into eight
 * slots using the include table and the id table, and the private constructor casts each slot into
 * its base field. mDirtyFlags starts with all bits set, is reset to the invalidateAll bit 0x2
 * during construction, and gains bit 0x1 when the included top part reports a full change.
 * executeBindings clears the flags and rebinds only the included binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPrivacyVideoBindingImpl extends ActivityPrivacyVideoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are eight slots: 0 is the root, 1 is the container that includes item_top_part, 2 is
    // that included binding, and 3 to 7 are the views listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1,
        new String[] {"item_top_part"},
        new int[] {2},
        new int[] {R.layout.item_top_part});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlContainer, 3);
    sViewsWithIds.put(R.id.rvVideo, 4);
    sViewsWithIds.put(R.id.ivNotData, 5);
    sViewsWithIds.put(R.id.ivAddVideo, 6);
    sViewsWithIds.put(R.id.llBottom, 7);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to 2.
   */
  public long mDirtyFlags = -1L;

  public ActivityPrivacyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityPrivacyVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order. For example, the add button comes from slot 6
    // (ivAddVideo) and the empty-state image from slot 5 (ivNotData), matching the put calls
    // above.
    super(bindingComponent, root, 1, (ItemTopPartBinding) bindings[2],
        (ImageView) bindings[6], (ImageView) bindings[5], (StkLinearLayout) bindings[7],
        (StkRelativeLayout) bindings[3], (StkRecycleView) bindings[4]);
    ((StkLinearLayout) bindings[0]).setTag(null);
    ((StkLinearLayout) bindings[1]).setTag(null);
    // Has to follow super, which assigns topPart. This ties the included binding's rebinds to this
    // binding.
    setContainedBinding(this.topPart);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    // Invalidates the included binding as well, so a full refresh covers both bindings.
    topPart.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in topPart counts as pending here, even when mDirtyFlags is 0.
    if (topPart.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports every id as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0, the included topPart binding, is observed.
    switch (localFieldId) {
      case 0 :
        return onChangeTopPart((ItemTopPartBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTopPart(ItemTopPartBinding TopPart, int fieldId) {
    // field id 0 means all properties of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared before topPart is rebound, so a change reported during
      // executeBindingsOn sets a bit that survives this pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(topPart);
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): topPart
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
