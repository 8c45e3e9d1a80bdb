/*
 * Builds the album screen binding from an inflated view tree. The static table maps each view id
 * to a slot, mapBindings fills an array of 11 slots, and the private constructor hands those slots
 * to the parent by position. The layout has no variables or observed fields, so the dirty flag
 * only records whether a rebind has been requested, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out of the table because it holds the root layout itself. Ids map to
        // slots 1 through 10, so the array built by mapBindings needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 1);
        sViewsWithIds.put(R.id.ivPhoneClose, 2);
        sViewsWithIds.put(R.id.ivPhoneConfirm, 3);
        sViewsWithIds.put(R.id.rlChooseContainer, 4);
        sViewsWithIds.put(R.id.tvChooseTitle, 5);
        sViewsWithIds.put(R.id.rvPhoneAlbum, 6);
        sViewsWithIds.put(R.id.ivNotData, 7);
        sViewsWithIds.put(R.id.rl_text, 8);
        sViewsWithIds.put(R.id.tv_selectNum, 9);
        sViewsWithIds.put(R.id.rvAlbumChild, 10);
    }
    @NonNull
    private final StkLinearLayout mboundView0;

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange returns false
        // for every id. Each cast slot must agree with the table; for example, slot 7 from
        // ivNotData ends up as llEmpty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with 0x1
        // and schedules the first rebind.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
