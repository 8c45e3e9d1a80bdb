package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jksds.apojfqd.R;

import flc.ast.bean.AudioFileBean;
import flc.ast.databinding.ItemVideoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Video files of a record folder: each row shows a frame, the name, the play length and a more button.
 */
public class VideoAdapter extends BaseDBRVAdapter<AudioFileBean, ItemVideoBinding> {

    public VideoAdapter() {
        super(R.layout.item_video, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoBinding> holder, AudioFileBean item) {
        super.convert(holder, item);
        ItemVideoBinding dataBinding = holder.getDataBinding();
        // Glide loads a picture from the video file at path. A new into() on a reused view
        // replaces its earlier load.
        Glide.with(dataBinding.ivImage).load(item.path).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.name);
        dataBinding.tvTime.setText(item.playTime);
    }
}
