/*
 * Lists found cast devices by name and marks one as selected. The selection is a position held by
 * the adapter, not a flag on each device. convert sets the name, then onBindViewHolder picks the
 * selector icon by comparing the row position with selectedPosition. setSelectedPosition redraws
 * all rows when the position changes.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemCastScreenBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CastScreenAdapter extends BaseDBRVAdapter<LelinkServiceInfo, ItemCastScreenBinding> {

    public CastScreenAdapter() {
        super(R.layout.item_cast_screen, 0);
    }

    
    /**
     * -1 means no device is selected, since no row position equals it.
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseDataBindingHolder<ItemCastScreenBinding> holder, LelinkServiceInfo item) {
        super.convert(holder, item);
        ItemCastScreenBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
    }

    @Override
    public void onBindViewHolder(BaseDataBindingHolder<ItemCastScreenBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // the selected device gets its own icon
        holder.getDataBinding().ivSelector.setImageResource(selectedPosition == position ? R.drawable.aaylj : R.drawable.aalj);
    }

    
    public void setSelectedPosition(int selectedPosition) {
        // Reselecting the same position returns early and skips a full redraw. Any new value,
        // including -1 to clear, redraws every row, because both the old and new rows change icon.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
