package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 自动生成的数据绑定基类，对应 activity_picture_filter.xml 布局。
 * 使用 DataBinding 将 XML 布局中的视图与 Java 对象绑定，
 * 方便直接通过 binding 对象访问界面控件。
 */
public abstract class ActivityPictureFilterBinding extends ViewDataBinding {
    // 保存子布局 item_top_part 的 ViewDataBinding 对象
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    // 图片预览控件
    @NonNull
    public final ImageView ivImage;
    // 内容容器
    @NonNull
    public final StkRelativeLayout rlContainer;
    // 滤镜选择列表，显示可用的滤镜选项
    @NonNull
    public final StkRecycleView rvFilter;
    /**
     * 构造方法，构造时完成控件和 binding 对象的绑定
     *
     * @param bindingComponent 可用于自定义 binding 组件，通常为 null
     * @param root             布局根 View
     * @param localFieldCount  DataBinding 内部使用的字段数量，由系统生成
     * @param itemTopPart      子布局绑定对象
     * @param ivFilterImage    图片预览控件
     * @param rlContainer      内容容器
     * @param rvFilter         滤镜选择列表
     */
    public ActivityPictureFilterBinding(Object bindingComponent, View root, int localFieldCount
        , ItemTopPartBinding itemTopPart, ImageView ivFilterImage, StkRelativeLayout rlContainer
        , StkRecycleView rvFilter) {
            // The superclass constructor runs before the final view fields are assigned.
            super(bindingComponent, root, localFieldCount);
            // 顶部子布局 binding
            this.itemTopPart = itemTopPart;
            // This receives the view the Impl takes from slot 4, the one with id ivFilterImage.
            this.ivImage = ivFilterImage;
            this.rlContainer = rlContainer;
            // This receives slot 5. It is the highest slot, which is why the Impl uses an array
            // length of 6.
            this.rvFilter = rvFilter;
    }
}
