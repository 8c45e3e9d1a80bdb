/*
 * Builds ActivityShootBinding from an inflated root. Eleven id-tagged views are mapped into slots
 * 1 to 11 and cast into the base class fields, while slot 0 is the root layout. There are no
 * variables and no included layouts. The single dirty bit 0x1 therefore only records a requested
 * full refresh, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShootBindingImpl extends ActivityShootBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number has to match the index used by the constructor's cast. For example,
        // tvFilter in slot 5 becomes filterTitle, and rvFilter in slot 11 becomes filterList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.rlShotContainer, 2);
        sViewsWithIds.put(R.id.rlCancel, 3);
        sViewsWithIds.put(R.id.ivShotBack, 4);
        sViewsWithIds.put(R.id.tvFilter, 5);
        sViewsWithIds.put(R.id.tvRecordTime, 6);
        sViewsWithIds.put(R.id.ivPicVideo, 7);
        sViewsWithIds.put(R.id.flBottom, 8);
        sViewsWithIds.put(R.id.llTips, 9);
        sViewsWithIds.put(R.id.llFilter, 10);
        sViewsWithIds.put(R.id.rvFilter, 11);
    }

    public ActivityShootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 12 slots: the root at 0 plus the 11 ids. The include table is null because this
        // layout includes nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityShootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (CameraView) bindings[1]
            , (StkFrameLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (StkLinearLayout) bindings[10]
            , (StkLinearLayout) bindings[9]
            , (StkRelativeLayout) bindings[3]
            , (StkRelativeLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Tags the root view so this binding can be looked up again from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidateAll bit before
                // scheduling a pass.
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
            // Clearing the flag is the whole pass, because no view property is bound from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
