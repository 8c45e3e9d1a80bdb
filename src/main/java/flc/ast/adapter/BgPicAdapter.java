/*
 * Shows background picture choices as drawable resources and marks the one whose selected flag is
 * set. Selection lives in the items, so a caller changes the flags and refreshes the adapter to
 * move the mark.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.BgPicItem;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemBgPicStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BgPicAdapter extends BaseDBRVAdapter<BgPicItem, ItemBgPicStyleBinding> {

    public BgPicAdapter() {
        super(R.layout.item_bg_pic_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBgPicStyleBinding> holder, BgPicItem item) {
        super.convert(holder, item);
        ItemBgPicStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivImage.setImageResource(item.imageRes);
        // GONE rather than INVISIBLE, so an unselected row frees the selector's space.
        dataBinding.ivSelector.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
