/*
 * Binds play-record items. It loads a Glide thumbnail from the item's path and passes the duration
 * with the "mm:ss" pattern to TimeUtils.c. It sets the name through FileUtils.s and puts
 * FileUtils.v of the path in the size field. This adapter uses the MediaRecordItem from the bean
 * package, not the one in flc.ast.bean.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.MediaRecordItem;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemPlayerStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PlayRecordAdapter extends BaseDBRVAdapter<MediaRecordItem, ItemPlayerStyleBinding> {

    public PlayRecordAdapter() {
        super(R.layout.item_player_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPlayerStyleBinding> holder, MediaRecordItem item) {
        super.convert(holder, item);
        ItemPlayerStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.ivImage).load(item.path).into(dataBinding.ivImage);
        dataBinding.tvTime.setText(TimeUtils.c(item.duration, "mm:ss"));
        dataBinding.tvName.setText(FileUtils.s(item.name));
        dataBinding.tvSize.setText(FileUtils.v(item.path));
        // playTime is shown as stored, with no formatting here.
        dataBinding.tvPlayTime.setText(item.playTime);
    }
}
