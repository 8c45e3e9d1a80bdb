/*
 * Builds the edit picture record screen binding from an inflated tree of 6 slots and links it to
 * the nested top bar binding, which is inflated into slot 2 inside the view at slot 1. Bit 0x2
 * marks a full invalidation and bit 0x1 marks a change reported by the nested binding.
 * Invalidation, pending checks, the lifecycle owner and execution are passed on to the nested
 * binding so both stay in step.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityEditPictureRecordBindingImpl extends ActivityEditPictureRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots: 0 is the root, 1 is the layout holding the include, 2 is the nested
        // binding, and 3 to 5 are the mapped ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
            sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {R.layout.item_top_part});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.ivNotData, 4);
        sViewsWithIds.put(R.id.rvPicRecord, 5);
    }
    @NonNull
    private final StkLinearLayout mboundView0;
    @NonNull
    private final StkLinearLayout mboundView1;

    public ActivityEditPictureRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditPictureRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the nested binding, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            );
        // Must run after the parent constructor has stored itemTopPart, since it registers that
        // field as the child binding.
        setContainedBinding(this.itemTopPart);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2 and also invalidates the nested binding
        // before scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when only the top bar has unexecuted bindings.
        if (itemTopPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false, telling the caller that nothing here changed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTopPart((flc.ast.databinding.ItemTopPartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTopPart(flc.ast.databinding.ItemTopPartBinding ItemTopPart, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Set with OR so an earlier 0x2 is kept: 0x2 | 0x1 gives 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after this binding's flags are reset.
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
