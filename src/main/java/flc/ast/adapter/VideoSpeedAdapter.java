/*
 * Shows playback speed options by their text. The selected item gets the aaxuanzhong background
 * and white text; the others get aawxuanzhong and a different text colour. Selection is a flag on
 * each item, so the caller changes the flags and refreshes to move it.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.VideoSpeedItem;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemVideoSpeedBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoSpeedAdapter extends BaseDBRVAdapter<VideoSpeedItem, ItemVideoSpeedBinding> {

    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoSpeedBinding> holder, VideoSpeedItem item) {
        super.convert(holder, item);
        ItemVideoSpeedBinding dataBinding = holder.getDataBinding();
        dataBinding.tvSpeed.setText(item.text);
        // Both branches set the background and the colour, so a reused row never keeps the
        // previous item's highlight.
        if (item.selected) {
            dataBinding.ivBg.setBackgroundResource(R.drawable.aaxuanzhong);
            dataBinding.tvSpeed.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            dataBinding.ivBg.setBackgroundResource(R.drawable.aawxuanzhong);
            dataBinding.tvSpeed.setTextColor(Color.parseColor("#64666F"));
        }
    }
}
