/*
 * Builds the paint detail screen binding by mapping six view ids to slots 1 through 6 of a 7-slot
 * array and passing those slots to the parent constructor in its parameter order. With no
 * variables and no observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.jksds.apojfqd.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPaintDetailBindingImpl extends ActivityPaintDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.ivCast, 4);
        sViewsWithIds.put(R.id.rlContainer, 5);
        sViewsWithIds.put(R.id.ivImage, 6);
    }
    @NonNull
    private final StkLinearLayout mboundView0;

    public ActivityPaintDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPaintDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is by parameter, so slot 6 is cast to ImageViewTouch for ivImage and slot 2 to
        // TextView for tvName. A cast that does not match the inflated view fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[6]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into 0x1 and schedules the first rebind.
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
        // No observed fields exist, so every change notice is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all that is done, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
