/*
 * Fills ActivityToolMadeRecordBinding from an inflated root. mapBindings uses the include table
 * and the id table to spread the views over six slots, and the private constructor casts them into
 * the base fields. mDirtyFlags holds two bits: bit 0x1 means the included top part changed, and
 * bit 0x2 means a full refresh was requested. executeBindings clears both bits and rebinds the
 * included binding, because this layout binds no variables of its own.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityToolMadeRecordBindingImpl extends ActivityToolMadeRecordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 includes item_top_part, whose binding goes to slot 2; the size 6 equals the slot
    // count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1,
        new String[] {"item_top_part"},
        new int[] {2},
        new int[] {R.layout.item_top_part});
    // These ids fill slots 3 to 5, which become containerLayout, tabLayout and viewPager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlContainer, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  /**
   * All bits stay set until the constructor's invalidateAll sets the value to 2.
   */
  public long mDirtyFlags = -1L;

  public ActivityToolMadeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityToolMadeRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field id 0 for topPart, which onFieldChange routes to
    // onChangeTopPart.
    super(bindingComponent, root, 1, (ItemTopPartBinding) bindings[2],
        (StkRelativeLayout) bindings[3], (TabLayout) bindings[4], (ViewPager) bindings[5]);
    ((StkLinearLayout) bindings[0]).setTag(null);
    ((StkLinearLayout) bindings[1]).setTag(null);
    // topPart is assigned only once super returns, so it has to be registered here. Registering it
    // lets its rebinds run with this binding's.
    setContainedBinding(this.topPart);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites every bit with just the invalidateAll bit, then cascades the refresh to
      // topPart.
      mDirtyFlags = 2L;
    }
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
    // Work pending in topPart counts as pending here, even when this binding's own flags are 0.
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
    // Passes the owner on so topPart observes the same lifecycle.
    topPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // ORs in bit 0x1 so that existing bits are kept; by contrast, invalidateAll replaces all
        // bits.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared before topPart is rebound, so a change reported during that rebind
      // stays pending.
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
