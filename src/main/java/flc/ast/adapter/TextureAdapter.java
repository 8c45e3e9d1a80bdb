/*
 * Shows texture choices. Each row displays the drawable whose resource id is the item's value, and
 * the selection view shows only for the item with selected set.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.StyleItem;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemTextureStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TextureAdapter extends BaseDBRVAdapter<StyleItem, ItemTextureStyleBinding> {

    public TextureAdapter() {
        super(R.layout.item_texture_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemTextureStyleBinding> holder, StyleItem item) {
        super.convert(holder, item);
        ItemTextureStyleBinding dataBinding = holder.getDataBinding();
        // StyleItem.value is read here as a drawable resource id, while PenColorAdapter reads the
        // same field as a colour, so its meaning depends on the adapter.
        dataBinding.image.setImageResource(item.value);
        dataBinding.selectView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
