package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 自动生成的数据绑定基类，对应 activity_picture_sticker.xml 布局。
 * 使用 DataBinding 将 XML 布局中的视图与 Java 对象绑定，
 * 方便直接通过 binding 对象访问界面控件。
 */
public abstract class ActivityPictureStickerBinding extends ViewDataBinding {
    // 保存子布局 item_top_part 的 ViewDataBinding 对象
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    // 清除按钮
    @NonNull
    public final ImageView ivClear;
    // 图片预览控件
    @NonNull
    public final ImageView ivImage;
    // 内容容器
    @NonNull
    public final StkRelativeLayout rlContainer;
    // 图片预览容器
    @NonNull
    public final StkRelativeLayout rlImage;
    // 贴纸选择列表
    @NonNull
    public final StkRecycleView rvSticker;
    // 贴纸视图
    @NonNull
    public final StickerView stickerView;
    /**
     * 构造方法，构造时完成控件和 binding 对象的绑定
     *
     * @param bindingComponent 可用于自定义 binding 组件，通常为 null
     * @param root             布局根 View
     * @param localFieldCount  DataBinding 内部使用的字段数量，由系统生成
     * @param itemTopPart      子布局绑定对象
     * @param ivClear          清除按钮
     * @param ivImage          图片预览控件
     * @param rlContainer      内容容器
     * @param rlImage          图片预览容器
     * @param rvSticker        贴纸选择列表
     * @param stickerView      贴纸视图
     */
    public ActivityPictureStickerBinding(Object bindingComponent, View root, int localFieldCount
        , ItemTopPartBinding itemTopPart, ImageView ivClear, ImageView ivImage
        , StkRelativeLayout rlContainer, StkRelativeLayout rlImage, StkRecycleView rvSticker
        , StickerView stickerView) {
            // The superclass constructor runs before the final view fields are assigned.
            super(bindingComponent, root, localFieldCount);
            // 顶部子布局 binding
            this.itemTopPart = itemTopPart;
            // ivClear comes before ivImage here even though its slot is 7 and ivImage's is 5. The
            // Impl has to pass them in this parameter order.
            this.ivClear = ivClear;
            this.ivImage = ivImage;
            this.rlContainer = rlContainer;
            this.rlImage = rlImage;
            this.rvSticker = rvSticker;
            // stickerView is the view stickers are placed on. rvSticker is the list they are
            // picked from.
            this.stickerView = stickerView;
    }
}
