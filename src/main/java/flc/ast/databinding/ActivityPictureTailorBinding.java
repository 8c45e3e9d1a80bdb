package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 自动生成的数据绑定基类，对应 activity_picture_tailor.xml 布局。
 * 使用 DataBinding 将 XML 布局中的视图与 Java 对象绑定，
 * 方便直接通过 binding 对象访问界面控件。
 */
public abstract class ActivityPictureTailorBinding extends ViewDataBinding {
    /** 图片裁剪控件 */
    @NonNull
    public final CropImageView cropImageView;
    // 顶部子布局 binding
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    /** 图片缩放控件，用于显示和缩放图片 */
    @NonNull
    public final ImageViewTouch ivImage;
    // 主内容容器
    @NonNull
    public final StkRelativeLayout container;
    /**
     * 构造方法，构造时完成控件和 binding 对象的绑定
     *
     * @param bindingComponent 可用于自定义 binding 组件，通常为 null
     * @param root             布局根 View
     * @param localFieldCount  DataBinding 内部使用的字段数量，由系统生成
     * @param cropImageView    图片裁剪控件
     * @param itemTopPart      子布局绑定对象
     * @param imageTouch       图片缩放控件
     * @param container        主内容容器
     */
    public ActivityPictureTailorBinding(Object bindingComponent, View root, int localFieldCount
        , CropImageView cropImageView, ItemTopPartBinding itemTopPart, ImageViewTouch imageTouch
        , StkRelativeLayout container) {
            // The superclass constructor runs first. localFieldCount comes from the subclass that
            // maps the views.
            super(bindingComponent, root, localFieldCount);
            // cropImageView is the first parameter, so a subclass must pass its crop view before
            // the included binding.
            this.cropImageView = cropImageView;
            // This holds the binding of the included top part.
            this.itemTopPart = itemTopPart;
            // imageTouch is the zoomable image view shown together with the crop view.
            this.ivImage = imageTouch;
            // container is the main content container for the layout.
            this.container = container;
    }
}
