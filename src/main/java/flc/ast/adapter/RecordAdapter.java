/*
 * Uses AudioFileBean as its row type and item_record as its layout. On each bind, Glide loads the
 * file at the bean's path into the row image, and the two text views take name and playTime.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jksds.apojfqd.R;

import flc.ast.bean.AudioFileBean;
import flc.ast.databinding.ItemRecordBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Saved pictures: each row shows the picture, its name, its date and a more button.
 */
public class RecordAdapter extends BaseDBRVAdapter<AudioFileBean, ItemRecordBinding> {

    public RecordAdapter() {
        super(R.layout.item_record, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRecordBinding> holder, AudioFileBean item) {
        super.convert(holder, item);
        ItemRecordBinding dataBinding = holder.getDataBinding();
        // Glide ties the request to this view, so when a recycled row is rebound, the new into()
        // replaces the earlier load for that view.
        Glide.with(dataBinding.ivImage).load(item.path).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.name);
        dataBinding.tvTime.setText(item.playTime);
    }
}
