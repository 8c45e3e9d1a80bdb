/*
 * Binds a panel whose row at slot 1 holds two included file-info layouts, plus two seek bars and
 * their percent labels found by id. It owns both included bindings and registers them as
 * contained. It forwards invalidation, the lifecycle owner and execution to them. mDirtyFlags bits
 * 0x1 and 0x2 track changes from the two includes, and 0x4 marks the whole panel invalid.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import csxm.jksds.apojfqd.R;

public class FragmentCompressOperationBindingImpl extends FragmentCompressOperationBinding {

    /**
     * Sized 8 to match the bindings array; only slot 1 holds includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both file infos are includes inside the row at slot 1, in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"layout_ve_compress_file_info", "layout_ve_compress_file_info"},
            new int[] {2, 3},
            new int[] {R.layout.layout_ve_compress_file_info, R.layout.layout_ve_compress_file_info});
        // Id views use slots 4 to 7, after the include slots, so no slot is used twice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbResolution, 4);
        sViewsWithIds.put(R.id.tvResolutionPercent, 5);
        sViewsWithIds.put(R.id.sbBitrate, 6);
        sViewsWithIds.put(R.id.tvBitratePercent, 7);
    }

    public FragmentCompressOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 8 slots: 0 for the root, 1 for the row, 2 and 3 for the includes, and 4 to 7 for
        // the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCompressOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives each included binding its own field id, 0 or 1.
        super(bindingComponent, root, 2
            , (LayoutVeCompressFileInfoBinding) bindings[2]
            , (LayoutVeCompressFileInfoBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Registers this binding as the parent of each include, so a rebind an include asks for
        // goes through this binding.
        setContainedBinding(this.fileInfoFirst);
        setContainedBinding(this.fileInfoSecond);
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        ((stark.common.basic.view.container.StkLinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two include bits, so a full invalidation never reads as
                // a single include change.
                mDirtyFlags = 0x4L;
        }
        // The includes keep their own flags, so they are invalidated too; resetting this binding's
        // bits does not touch theirs.
        fileInfoFirst.invalidateAll();
        fileInfoSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts as pending here, even when this binding's own
        // flags are zero.
        return fileInfoFirst.hasPendingBindings() || fileInfoSecond.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and reports every id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner as this binding, so they follow the same lifecycle.
        fileInfoFirst.setLifecycleOwner(lifecycleOwner);
        fileInfoSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 and 1 are the two includes
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so an invalidation during their execution
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the first include's bindings, then the second's, inside this binding's pass.
        executeBindingsOn(fileInfoFirst);
        executeBindingsOn(fileInfoSecond);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
