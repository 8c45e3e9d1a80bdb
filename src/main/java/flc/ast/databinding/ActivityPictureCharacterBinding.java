package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 自动生成的数据绑定基类，对应 activity_picture_character.xml 布局。
 * 使用 DataBinding 将 XML 布局中的视图与 Java 对象绑定，
 * 方便直接通过 binding 对象访问界面控件。
 */
public abstract class ActivityPictureCharacterBinding extends ViewDataBinding {
    // 文字输入框，用于输入要添加到图片上的文字
    @NonNull
    public final StkEditText etAddText;
    // 保存子布局 item_top_part 的 ViewDataBinding 对象
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    // 字体确认按钮，用于确认输入的文字
    @NonNull
    public final ImageView ivFontConfirm;
    // 图片预览区域
    @NonNull
    public final ImageView ivImage;
    // 内容容器
    @NonNull
    public final StkRelativeLayout rlContainer;
    // 图片预览容器
    @NonNull
    public final StkRelativeLayout rlImage;
    // 文字颜色选择列表
    @NonNull
    public final StkRecycleView rvCharacterColor;
    // 文字贴纸视图
    @NonNull
    public final TextStickerView textStickerView;
    /**
     * 构造方法，构造时完成控件和 binding 对象的绑定
     *
     * @param bindingComponent    可用于自定义 binding 组件，通常为 null
     * @param root                布局根 View
     * @param localFieldCount     DataBinding 内部使用的字段数量，由系统生成
     * @param etAddText           文字输入框
     * @param itemTopPart         子布局绑定对象
     * @param ivFontConfirm       字体确认按钮
     * @param ivImage             图片预览控件
     * @param rlContainer         内容容器
     * @param rlImage             图片预览容器
     * @param rvCharacterColor    文字颜色选择列表
     * @param txtStickerView      文字贴纸视图
     */
    public ActivityPictureCharacterBinding(Object bindingComponent, View root, int localFieldCount
        , StkEditText etAddText, ItemTopPartBinding itemTopPart, ImageView ivFontConfirm
        , ImageView ivImage, StkRelativeLayout rlContainer, StkRelativeLayout rlImage
        , StkRecycleView rvCharacterColor, TextStickerView textStickerView) {
            // The superclass constructor runs first. The final fields below are each assigned
            // exactly once.
            super(bindingComponent, root, localFieldCount);
            // The parameter order here, starting with etAddText, is the order the Impl passes its
            // casts. Reordering the parameters means changing both classes.
            this.etAddText = etAddText;
            this.itemTopPart = itemTopPart;
            this.ivFontConfirm = ivFontConfirm;
            this.ivImage = ivImage;
            this.rlContainer = rlContainer;
            this.rlImage = rlImage;
            // This is the list of text colours shown beside the sticker view.
            this.rvCharacterColor = rvCharacterColor;
            // This is the view that holds the text being added to the image.
            this.textStickerView = textStickerView;
    }
}
