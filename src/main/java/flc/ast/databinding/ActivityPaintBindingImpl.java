/*
 * Builds the paint screen binding. mapBindings walks the inflated tree into 22 slots using the
 * static id table, and the private constructor casts each slot to the view type the parent
 * expects, including the DrawingView, the RoundImageView, three lists and the pen size seek bar.
 * There are no variables or observed fields, so mDirtyFlags only records that a rebind is pending,
 * and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPaintBindingImpl extends ActivityPaintBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 21, leaving slot 0 for the root layout, hence the 22 slots in
        // the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.ivCast, 3);
        sViewsWithIds.put(R.id.rlContainer, 4);
        sViewsWithIds.put(R.id.rlBackground, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
        sViewsWithIds.put(R.id.drawingView, 7);
        sViewsWithIds.put(R.id.llPenColor, 8);
        sViewsWithIds.put(R.id.sbPenSize, 9);
        sViewsWithIds.put(R.id.tvPenCount, 10);
        sViewsWithIds.put(R.id.rvPenColor, 11);
        sViewsWithIds.put(R.id.llBg, 12);
        sViewsWithIds.put(R.id.rvBgColor, 13);
        sViewsWithIds.put(R.id.llBgPic, 14);
        sViewsWithIds.put(R.id.rvBgPic, 15);
        sViewsWithIds.put(R.id.ivPenColor, 16);
        sViewsWithIds.put(R.id.ivEraser, 17);
        sViewsWithIds.put(R.id.ivBgColor, 18);
        sViewsWithIds.put(R.id.ivBgPic, 19);
        sViewsWithIds.put(R.id.ivWithdraw, 20);
        sViewsWithIds.put(R.id.ivWithdrawal, 21);
    }
    @NonNull
    private final StkLinearLayout mboundView0;

    public ActivityPaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActivityPaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 7 comes
        // first, then 1, 18, 19 and so on. A new view therefore needs both a table entry and a
        // matching cast in its parameter position.
        super(bindingComponent, root, 0
            , (com.vilyever.drawingview.DrawingView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (stark.common.basic.view.RoundImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[14]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[13]
            , (stark.common.basic.view.container.StkRecycleView) bindings[15]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root StkLinearLayout. Its tag is cleared, and the binding is then recorded
        // on root so it can be found from the view.
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and asks for the first rebind.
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
            // A nonzero value means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, under the same lock used by invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
