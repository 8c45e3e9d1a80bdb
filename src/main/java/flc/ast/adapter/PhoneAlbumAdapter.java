/*
 * Shows the phone's media as picture tiles in a multi-type adapter with two providers: a
 * StkEmptyProvider built with 137, and AlbumPicProvider for view type 1. Each tile loads the
 * entity's path through Glide into a rounded image and shows the entity's checked state on the
 * selector view. The adapter only reads isChecked, so a refresh is needed after that flag changes.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import csxm.jksds.apojfqd.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class PhoneAlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PhoneAlbumAdapter() {
        
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(137));
        addItemProvider(new AlbumPicProvider());
    }

    public class AlbumPicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_album;
        }

        @Override
        public void convert(BaseViewHolder holder, Object data) {
            SelectMediaEntity selectMediaEntity = (SelectMediaEntity) data;

            RoundImageView ivAlbumPic = holder.getView(R.id.ivAlbumPic);
            Glide.with(ivAlbumPic).load(selectMediaEntity.getPath()).into(ivAlbumPic);

            ImageView showpicSelector = holder.getView(R.id.ivSelector);
            // The checked state is carried by the view's selected flag; the selector's own
            // drawable decides how that looks.
            showpicSelector.setSelected(selectMediaEntity.isChecked());
        }
    }
}
