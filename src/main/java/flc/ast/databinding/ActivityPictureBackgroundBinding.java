package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 自动生成的数据绑定基类，对应 activity_picture_background.xml 布局。
 * 使用 DataBinding 将 XML 布局中的视图与 Java 对象绑定，
 * 方便直接通过 binding 对象访问界面控件。
 */
public abstract class ActivityPictureBackgroundBinding extends ViewDataBinding {
    // 保存子布局 item_top_part 的 ViewDataBinding 对象
    @NonNull
    public final flc.ast.databinding.ItemTopPartBinding itemTopPart;
    // 清除按钮
    @NonNull
    public final ImageView ivClear;
    // 图片预览区域
    @NonNull
    public final ImageView ivPicture;
    // 背景容器
    @NonNull
    public final StkRelativeLayout rlBackground;
    // 内容容器
    @NonNull
    public final StkRelativeLayout rlContainer;
    // 背景颜色选择列表
    @NonNull
    public final StkRecycleView rvColor;
    // 背景图片选择列表
    @NonNull
    public final StkRecycleView rvTexture;
    // 缩放调节条
    @NonNull
    public final AppCompatSeekBar sbShrink;
    // 纯色选项文字
    @NonNull
    public final TextView tvPureColor;
    // 缩放标题文字
    @NonNull
    public final TextView tvShrink;
    // 纹理选项文字
    @NonNull
    public final TextView tvTexture;
    /**
     * 构造方法，构造时完成控件和 binding 对象的绑定
     *
     * @param bindingComponent 可用于自定义 binding 组件，通常为 null
     * @param root             布局根 View
     * @param localFieldCount  DataBinding 内部使用的字段数量，由系统生成
     * @param itemTopPart      子布局绑定对象
     * @param ivClear          清除按钮控件
     * @param ivImage          图片预览控件
     * @param rlBackground     背景容器
     * @param rlContainer      内容容器
     * @param rvBgColor        背景颜色选择列表
     * @param rvBgImage        背景图片选择列表
     * @param sbShrink         缩放调节 SeekBar
     * @param tvPureColor      纯色选项文字
     * @param tvShrink         缩放标题文字
     * @param tvTexture        纹理选项文字
     */
    public ActivityPictureBackgroundBinding(Object bindingComponent, View root, int localFieldCount
        , ItemTopPartBinding itemTopPart, ImageView ivClear, ImageView ivImage
        , StkRelativeLayout rlBackground, StkRelativeLayout rlContainer, StkRecycleView rvBgColor
        , StkRecycleView rvBgImage, AppCompatSeekBar sbShrink, TextView tvPureColor
        , TextView tvShrink, TextView tvTexture) {
            // The superclass constructor must run before the final fields are assigned.
            // localFieldCount is supplied by the Impl subclass.
            super(bindingComponent, root, localFieldCount);
            // 顶部子布局 binding
            this.itemTopPart = itemTopPart;
            // Each field is final and set once, from the slot the Impl picked for that view's id.
            this.ivClear = ivClear;
            this.ivPicture = ivImage;
            this.rlBackground = rlBackground;
            this.rlContainer = rlContainer;
            // This field is filled from the view whose id is R.id.rvBGColor, so its name does not
            // follow the id's spelling.
            this.rvColor = rvBgColor;
            this.rvTexture = rvBgImage;
            this.sbShrink = sbShrink;
            this.tvPureColor = tvPureColor;
            this.tvShrink = tvShrink;
            this.tvTexture = tvTexture;
    }
}
