/*
 * Builds the audio extract screen binding and ties it to the nested top bar binding. mapBindings
 * fills 13 slots, inflating the included layout inside the view at slot 1 into slot 2, and the
 * private constructor passes the slots to the parent by position. Two dirty bits are kept: 0x1
 * when the nested binding reports a change through onFieldChange, and 0x2 when everything is
 * invalidated. Invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to the nested binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityAudioExtractBindingImpl extends ActivityAudioExtractBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 13 matches the slot count given to mapBindings. Slot 1 holds the layout that
        // contains the include, and the include's binding lands in slot 2, so the mapped view ids
        // start at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
            sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {R.layout.item_top_part});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.rlRight, 7);
        sViewsWithIds.put(R.id.pbCircle, 8);
        sViewsWithIds.put(R.id.ivCircle, 9);
        sViewsWithIds.put(R.id.tvStartTime, 10);
        sViewsWithIds.put(R.id.tvEndTime, 11);
        sViewsWithIds.put(R.id.sbResolution, 12);
    }
    @NonNull
    private final StkLinearLayout mboundView0;
    @NonNull
    private final StkLinearLayout mboundView1;

    public ActivityAudioExtractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAudioExtractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the nested binding, which is why onFieldChange
        // handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
            , (stark.common.basic.view.container.StkHorizontalScrollView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the nested binding as a child, so a rebind requested by the top bar is routed
        // through this binding.
        setContainedBinding(this.itemTopPart);
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well keeps both sides dirty, so hasPendingBindings
        // and the next executeBindings cover the top bar too.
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
        // Checked outside the lock, so a clean parent can still report pending work when only the
        // nested binding is dirty.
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
        // Forwards the owner so the nested binding observes against the same lifecycle.
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                        // ORs rather than assigns, so a pending 0x2 full invalidation is kept; for
                        // example, 0x2 becomes 0x3.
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
        // Flags are cleared first, then the nested binding runs its own pending bindings.
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
