/*
 * Binds the speed item layout: a frame root holding a background view and a text view. It has no
 * variables, so binding only tracks a dirty flag that the constructor sets and executeBindings
 * clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ItemVideoSpeedBindingImpl extends ItemVideoSpeedBinding {

    /**
     * vPic takes slot 1 and tvText takes slot 2, which leaves slot 0 for the root; this is why
     * mapBindings is asked for three slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vPic, 1);
        sViewsWithIds.put(R.id.tvText, 2);
    }

    public ItemVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view comes first and the background second, matching the parent constructor,
        // which stores them as tvSpeed and ivBg.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        ((StkFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because before that the
        // flag is either all ones or 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
