/*
 * Binds MediaRecordItem rows to the small picture layout. After the base binding, Glide loads the
 * image at the item's path into picImage.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.MediaRecordItem;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemLittlePicBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AlbumChildAdapter extends BaseDBRVAdapter<MediaRecordItem, ItemLittlePicBinding> {

    public AlbumChildAdapter() {
        super(R.layout.item_little_pic, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLittlePicBinding> holder, MediaRecordItem item) {
        super.convert(holder, item);
        ItemLittlePicBinding dataBinding = holder.getDataBinding();
        // Glide.with the view ties the request to that view, so a recycled row's earlier load is
        // replaced by this one.
        Glide.with(dataBinding.picImage).load(item.path).into(dataBinding.picImage);
    }
}
