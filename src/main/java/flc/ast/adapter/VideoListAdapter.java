/*
 * Lists video files from AudioFileBean items in a multi-type adapter with two providers: a
 * StkEmptyProvider built with 88, and VideoItemProvider for view type 1. Each row shows the name,
 * a Glide thumbnail from the path, the file's last change time, the stored play time and the size
 * on disk. selectMode decides whether rows show a check selector: at 5 the selector is shown and
 * follows each item's checked flag; otherwise it is hidden.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.AudioFileBean;

import csxm.jksds.apojfqd.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class VideoListAdapter extends StkProviderMultiAdapter<AudioFileBean> {

    /**
     * Read on every bind, and only the value 5 shows the selectors. After changing it, the caller
     * must refresh the list for rows already on screen to change.
     */
    public int selectMode;

    public VideoListAdapter() {
        
        addItemProvider(new StkEmptyProvider<AudioFileBean>(88));
        addItemProvider(new VideoItemProvider());
    }

    public class VideoItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_list;
        }

        @Override
        public void convert(BaseViewHolder holder, Object data) {
            AudioFileBean item = (AudioFileBean) data;

            ImageView select = holder.findView(R.id.ivVideoSelector);
            // Both branches set visibility because rows are reused; otherwise a row bound in
            // select mode would keep its selector after the mode changes.
            if (selectMode == 5) {
                select.setVisibility(View.VISIBLE);
                select.setSelected(item.checked);
            } else {
                select.setVisibility(View.GONE);
            }
            RoundImageView videoImage = holder.findView(R.id.ivVideoImage);
            holder.setText(R.id.tvName, item.name);
            Glide.with(videoImage).load(item.path).into(videoImage);
            // The time shown is the file's last change, not a field of the bean, formatted as
            // "yyyy.MM.dd HH:mm".
            holder.setText(R.id.tvTime, TimeUtils.millis2String(FileUtils.getFileLastModified(item.path), "yyyy.MM.dd HH:mm"));
            // playTime is shown as stored.
            holder.setText(R.id.tvPlayTime, item.playTime);
            // Size is read from the file on each bind, so it reflects the file as it is at that
            // moment rather than a stored value.
            holder.setText(R.id.tvSize, FileUtils.getSize(item.path));
        }
    }
}
