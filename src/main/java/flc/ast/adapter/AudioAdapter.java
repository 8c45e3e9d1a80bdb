package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jksds.apojfqd.R;

import flc.ast.bean.AudioFileBean;
import flc.ast.databinding.ItemAudioBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Audio files of a record folder: each row shows the name, the play length and a more button.
 */
public class AudioAdapter extends BaseDBRVAdapter<AudioFileBean, ItemAudioBinding> {

    public AudioAdapter() {
        super(R.layout.item_audio, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemAudioBinding> holder, AudioFileBean item) {
        // The base binding runs first, so the name and time set here are what the row keeps.
        super.convert(holder, item);
        ItemAudioBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.name);
        // playTime is shown as it stands, with no formatting here.
        dataBinding.tvTime.setText(item.playTime);
    }
}
