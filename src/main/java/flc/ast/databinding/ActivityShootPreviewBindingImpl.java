/*
 * Builds ActivityShootPreviewBinding from an inflated root. mapBindings places thirteen id-tagged
 * views into slots 1 to 13, including a StandardGSYVideoPlayer, a filter list and save controls.
 * The private constructor then casts those slots into the base fields in the order the base
 * constructor takes them. No variables or observed fields exist, so mDirtyFlags only tracks a
 * requested refresh, which executeBindings clears.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShootPreviewBindingImpl extends ActivityShootPreviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers decide which array index each view is read from in the constructor;
        // changing one means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gsy_vv, 1);
        sViewsWithIds.put(R.id.ivShotBack, 2);
        sViewsWithIds.put(R.id.rlShotPreviewContainer, 3);
        sViewsWithIds.put(R.id.rlVideoPart, 4);
        sViewsWithIds.put(R.id.llShot, 5);
        sViewsWithIds.put(R.id.tvRecordTime, 6);
        sViewsWithIds.put(R.id.ivVideoOk, 7);
        sViewsWithIds.put(R.id.ivSwat, 8);
        sViewsWithIds.put(R.id.rlFilterExit, 9);
        sViewsWithIds.put(R.id.flSave, 10);
        sViewsWithIds.put(R.id.ivSave, 11);
        sViewsWithIds.put(R.id.rlFilterContainer, 12);
        sViewsWithIds.put(R.id.rvFilter, 13);
    }

    public ActivityShootPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 14 slots, the root layout at 0 and the 13 ids, with no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityShootPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, which are grouped by type, not by
        // slot. The first argument is slot 10 (flSave), the second is slot 1 (gsy_vv) and the
        // third is slot 11 (ivSave).
        super(bindingComponent, root, 0
            , (StkFrameLayout) bindings[10]
            , (StandardGSYVideoPlayer) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (StkLinearLayout) bindings[5]
            , (StkRelativeLayout) bindings[12]
            , (StkRelativeLayout) bindings[9]
            , (StkRelativeLayout) bindings[3]
            , (StkRelativeLayout) bindings[4]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[6]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests the first pass.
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
        // Returns true only while the invalidate bit is set, since there is no included binding to
        // ask.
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
        // A local field count of 0 means no field ids are registered, so no change is ever
        // handled.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
