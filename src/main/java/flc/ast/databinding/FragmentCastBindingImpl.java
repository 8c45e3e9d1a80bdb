/*
 * Exposes the ten views of a layout whose root is a StkLinearLayout and runs the binding cycle for
 * a layout with no variables or observed fields. The public constructor walks the view tree once
 * with mapBindings. The private constructor passes the found views to the superclass and then
 * marks the binding dirty. Because executeBindings has nothing to evaluate, a rebind only clears
 * mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.jksds.apojfqd.R;

public class FragmentCastBindingImpl extends FragmentCastBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
     * start at 1, and the highest slot, 10, sets the array length to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 1);
        sViewsWithIds.put(R.id.rlConnectStatus, 2);
        sViewsWithIds.put(R.id.tvNetwork, 3);
        sViewsWithIds.put(R.id.tvCurrentName, 4);
        sViewsWithIds.put(R.id.rlConnect, 5);
        sViewsWithIds.put(R.id.tvConnect, 6);
        sViewsWithIds.put(R.id.ivOrdinaryPaint, 7);
        sViewsWithIds.put(R.id.ivFunnyPaint, 8);
        sViewsWithIds.put(R.id.ivRecord, 9);
        sViewsWithIds.put(R.id.rlBottom, 10);
    }
    @NonNull
    private final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public FragmentCastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must cover slot 0 plus every slot in sViewsWithIds. There are no included
        // layouts, so null is passed for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not slot order; for example, slot 8
        // comes first. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[10]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the tag the root carried while the tree was searched. setRootTag then stores this
        // binding on the root, so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java applies the mDirtyFlags initializer right after super() returns, so this call's 0x1
        // replaces the all-ones start value instead of being overwritten by it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run the bindings later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; with no expressions, nothing is written into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
