/*
 * Finds six views under a StkRelativeLayout root: a video view, a cut view, a play-pause image, a
 * seek bar and two time labels. It gives them to the superclass in that class's parameter order.
 * The binding cycle then only tracks one dirty bit: invalidateAll sets 0x1 and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.jksds.apojfqd.R;

public class FragmentVideoPlayBindingImpl extends FragmentVideoPlayBinding  {

    /**
     * The six ids take slots 1 to 6, and slot 0 is the root, so the array has 7 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.cutView, 2);
        sViewsWithIds.put(R.id.ivPlayPause, 3);
        sViewsWithIds.put(R.id.tvStartTime, 4);
        sViewsWithIds.put(R.id.sbProcess, 5);
        sViewsWithIds.put(R.id.tvEndTime, 6);
    }
    @NonNull
    private final stark.common.basic.view.container.StkRelativeLayout mboundView0;

    public FragmentVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cutView from slot 2 is passed before videoView from slot 1, because the
        // parameter order differs from the slot order.
        super(bindingComponent, root, 0
            , (com.stark.ve.view.CutView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkRelativeLayout) bindings[0];
        // Drops the search tag from the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so 0x1 replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leaves the actual pass to the base class's scheduled rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
