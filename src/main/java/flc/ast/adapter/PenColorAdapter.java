/*
 * Shows pen colour swatches. Each row's colorText is painted with the item's value, used as a
 * colour int, and the select icon appears only for the item whose selected flag is set.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.StyleItem;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemPenColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<StyleItem, ItemPenColorStyleBinding> {

    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, StyleItem item) {
        super.convert(holder, item);
        ItemPenColorStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.colorText.setBackgroundColor(item.value);
        // Setting visibility both ways clears an icon left on a reused row.
        dataBinding.selectIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
