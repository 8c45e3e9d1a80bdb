/*
 * Binds the compress file-info layout. The root and five text views are mapped once, handed to the
 * parent, and the binding is marked dirty; with no variables or observed fields, executeBindings
 * only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class LayoutVeCompressFileInfoBindingImpl extends LayoutVeCompressFileInfoBinding {

    /**
     * Label and value ids alternate in slots 1 to 4, the heading takes slot 5, and slot 0 is the
     * root StkRelativeLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvFileSizeTitle, 1);
        sViewsWithIds.put(R.id.tvFileSize, 2);
        sViewsWithIds.put(R.id.tvResolutionTitle, 3);
        sViewsWithIds.put(R.id.tvResolution, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    public LayoutVeCompressFileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LayoutVeCompressFileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is file size, size label, resolution, resolution label, heading, so
        // slots 2, 1, 4, 3 and 5 are read in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        ((StkRelativeLayout) bindings[0]).setTag("layout/layout_ve_compress_file_info_0");
        // Here the root keeps its layout tag rather than having it cleared. setRootTag stores this
        // binding on the root view so it can be found from that view later.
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
