/*
 * Wires the activity_picture_adjust layout's views into the binding fields and keeps the included
 * item_top_part binding in step with this one. The two static tables tell mapBindings where each
 * view goes in a 14-slot array. Slots 0 and 1 are the two linear containers, slot 2 is the
 * included binding, and slots 3 to 13 are views found by id. The constructor passes those slots to
 * the base class, marks everything dirty and asks for a rebind. The only mutable state is
 * mDirtyFlags, locked on this: invalidateAll and the include's change callback set bits,
 * hasPendingBindings reads them, and executeBindings clears them before rebinding the include.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.jksds.apojfqd.R;

/**
 * 自动生成的数据绑定实现类，对应 activity_picture_adjust.xml 布局。
 * 使用 DataBinding 将 XML 布局中的视图与 Java 对象绑定，
 * 方便直接通过 binding 对象访问界面控件。
 */
public class ActivityPictureAdjustBindingImpl extends ActivityPictureAdjustBinding {

    // included 布局映射，用于绑定 item_top_part 布局中的子视图
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // 控件 id 映射表，key 是控件的 R.id，value 是该控件在 bindings 数组中的下标
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // bindings 数组的长度
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // 下标 1 的容器中包含 item_top_part 布局
        sIncludes.setIncludes(1,
            new String[] {"item_top_part"},
            new int[] {2}, // 子布局在 bindings 数组中的下标
            new int[] {R.layout.item_top_part}); // 关联的布局资源
        // Slots 0 to 2 are already taken by the containers and the include, so ids start at 3.
        // Each value must match the index the constructor casts: for example, R.id.sbBrightness at
        // 8 is read back as bindings[8] and cast to AppCompatSeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 3);
        sViewsWithIds.put(R.id.ivEnhanceImage, 4);
        sViewsWithIds.put(R.id.tvLight, 5);
        sViewsWithIds.put(R.id.tvContract, 6);
        sViewsWithIds.put(R.id.tvSaturation, 7);
        sViewsWithIds.put(R.id.sbBrightness, 8);
        sViewsWithIds.put(R.id.sbContrast, 9);
        sViewsWithIds.put(R.id.sbSaturability, 10);
        sViewsWithIds.put(R.id.tvBrightnessCount, 11);
        sViewsWithIds.put(R.id.tvContrastText, 12);
        // The highest index used is 13, which is why IncludedLayouts and mapBindings are both
        // sized 14; a new view at index 14 would need both sizes raised.
        sViewsWithIds.put(R.id.tvDegreeText, 13);
    }

    // 使用 -1 表示初始化时需要更新 UI，0 表示无需更新
    public long mDirtyFlags = -1;

    /** 构造方法，mapBindings 会将 View 树中的控件绑定映射到 binding 对象 */
    public ActivityPictureAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array from the two tables, so the
        // length passed here must match the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /** 内部构造方法，初始化 binding 对象 */
    private ActivityPictureAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case 0 in
        // onFieldChange. The arguments are reordered to fit the base-class parameters, and a cast
        // throws ClassCastException if the layout puts a different view type at that index.
        super(bindingComponent, root, 1,
            (flc.ast.databinding.ItemTopPartBinding) bindings[2],  // 子布局 binding
            (android.widget.ImageView) bindings[4],                // 图片预览控件
            (stark.common.basic.view.container.StkRelativeLayout) bindings[3], // 容器布局
            (androidx.appcompat.widget.AppCompatSeekBar) bindings[8],         // 亮度调节
            (androidx.appcompat.widget.AppCompatSeekBar) bindings[9],         // 对比度调节
            (androidx.appcompat.widget.AppCompatSeekBar) bindings[10],        // 饱和度调节
            (android.widget.TextView) bindings[11],  // 亮度数值显示
            (android.widget.TextView) bindings[6],   // 对比度标题
            (android.widget.TextView) bindings[12],  // 对比度数值显示
            (android.widget.TextView) bindings[13],  // 饱和度数值显示
            (android.widget.TextView) bindings[5],   // 亮度标题
            (android.widget.TextView) bindings[7]);  // 饱和度标题
        // Links the include to this binding so that its rebind requests go through this binding.
        setContainedBinding(itemTopPart);
        // 清除根容器与内部容器的 tag
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        ((stark.common.basic.view.container.StkLinearLayout) bindings[1]).setTag(null);
        // Tags the root view with this binding so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Must stay last, because it calls itemTopPart.invalidateAll(), which needs the field the
        // super call has just set.
        invalidateAll();
    }

    /** 标记全部需要重新绑定并请求刷新 */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier bit is replaced by 0x2; this does no harm
                // because executeBindings only cares whether the value is nonzero.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    /** 检查是否有未完成的数据更新 */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts: 0x2 after invalidateAll, or 0x1 after a change in the
            // include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; with the flags at 0, a still-dirty include still makes this
        // return true.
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
        // Hands the same owner to the include so its observers follow this screen's lifecycle.
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    /** 被观察的字段发生变化时回调 */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the one slot given to the super constructor; any other id
        // returns false and leaves the flags unchanged.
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
                    // ORs bit 0 in so that an earlier 0x2 survives: 0x2 | 0x1 gives 0x3, which is
                    // still nonzero.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that this change needs a rebind.
            return true;
        }
        return false;
    }

    /** 执行 UI 更新逻辑 */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the include is rebound, so a change that arrives while
            // executeBindingsOn runs sets a new bit instead of being wiped out.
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
