/*
 * Wires the activity_picture_sticker layout into ActivityPictureStickerBinding's fields and keeps
 * the included item_top_part binding in step. The static tables make mapBindings fill a 9-slot
 * array. Slots 0 and 1 are linear containers, slot 2 is the include, and slots 3 to 8 are the
 * views found by id. The constructor casts the slots into the base class and then invalidates
 * itself and the include. mDirtyFlags, guarded by synchronized(this), is the only state:
 * invalidateAll and the include's callback set it, hasPendingBindings reads it, and
 * executeBindings clears it before the include is rebound.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.jksds.apojfqd.R;

/**
 * 自动生成的数据绑定实现类，对应 activity_picture_sticker.xml 布局。
 * 使用 DataBinding 将 XML 布局中的视图与 Java 对象绑定，
 * 方便直接通过 binding 对象访问界面控件。
 */
public class ActivityPictureStickerBindingImpl extends ActivityPictureStickerBinding {

    // included 布局映射，用于绑定 item_top_part 布局中的子视图
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // 控件 id 映射表，key 是控件的 R.id，value 是该控件在 bindings 数组中的下标
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // bindings 数组的长度
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The container at slot 1 holds the include, and its binding occupies slot 2.
        sIncludes.setIncludes(1,
            new String[] {"item_top_part"},
            new int[] {2}, // 子布局在 bindings 数组中的下标
            new int[] {R.layout.item_top_part}); // 关联的布局资源
        // Views found by id get slots from 3 on; for example, R.id.stickerView at 6 is cast to
        // StickerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.rlImage, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.stickerView, 6);
        sViewsWithIds.put(R.id.ivClear, 7);
        // 8 is the highest index, which sets the array size of 9 here and in mapBindings.
        sViewsWithIds.put(R.id.rvSticker, 8);
    }

    // 使用 -1 表示初始化时需要更新 UI，0 表示无需更新
    public long mDirtyFlags = -1;

    /** 构造方法，mapBindings 会将 View 树中的控件绑定映射到 binding 对象 */
    public ActivityPictureStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Must match the IncludedLayouts size so that every index from the tables fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /** 内部构造方法，初始化 binding 对象 */
    private ActivityPictureStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base-class order: ivClear comes from slot 7 before ivImage from
        // slot 5. A type mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 1,
            (flc.ast.databinding.ItemTopPartBinding) bindings[2],
            (android.widget.ImageView) bindings[7],
            (android.widget.ImageView) bindings[5],
            (stark.common.basic.view.container.StkRelativeLayout) bindings[3],
            (stark.common.basic.view.container.StkRelativeLayout) bindings[4],
            (stark.common.basic.view.container.StkRecycleView) bindings[8],
            (com.stark.imgedit.view.StickerView) bindings[6]);
        // Makes the include a child of this binding, so its rebinds go through here.
        setContainedBinding(itemTopPart);
        // 清除根容器与内部容器的 tag
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        ((stark.common.basic.view.container.StkLinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Has to follow the super call, since invalidateAll reaches itemTopPart.
        invalidateAll();
    }

    /** 标记全部需要重新绑定并请求刷新 */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; only whether the value is nonzero matters.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        // Queues the rebind for later instead of running it now.
        requestRebind();
    }

    /** 检查是否有未完成的数据更新 */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read without the lock; a dirty include gives true even when this binding's flags are 0.
        if (itemTopPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** 设置绑定变量 */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 当前布局未使用变量，直接返回 true
        return true;
    }

    /** 当生命周期归属者发生变化时触发 */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include runs on the same lifecycle.
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    /** 被观察的字段发生变化时回调 */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTopPart((flc.ast.databinding.ItemTopPartBinding) object, fieldId);
        }
        return false;
    }

    /** 子布局映射绑定变化回调 */
    private boolean onChangeItemTopPart(flc.ast.databinding.ItemTopPartBinding ItemTopPart, int fieldId) {
        // fieldId 为 0 表示子绑定整体发生变化
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is added on top of any 0x2, giving 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the library to schedule a rebind.
            return true;
        }
        return false;
    }

    /** 执行 UI 更新逻辑 */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the include is rebound, so a change during that rebind leaves a new
            // bit set.
            mDirtyFlags = 0;
        }
        // 本布局没有绑定表达式，仅执行子布局的绑定
        executeBindingsOn(itemTopPart);
    }
    /* flag mapping
        flag 0 (0x1L): itemTopPart
        flag 1 (0x2L): null
    flag mapping end*/
}
