/*
 * Binds each filter's name and preview image. The filter whose selected flag is set gets a tinted
 * name and a visible selector, so the caller updates the flags and refreshes to move the
 * selection.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FilterBean;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.ItemFilterBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ImageFilterAdapter extends BaseDBRVAdapter<FilterBean, ItemFilterBinding> {

    public ImageFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterBean item) {
        super.convert(holder, item);

        ItemFilterBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.name);
        dataBinding.ivImage.setImageResource(item.imageRes);

        // Both branches set colour and visibility because rows are reused. The unselected case
        // uses INVISIBLE, so the selector keeps its space and the row layout does not shift.
        if (item.selected) {
            dataBinding.tvName.setTextColor(Color.parseColor("#FAB586"));
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvName.setTextColor(Color.parseColor("#ffffff"));
            dataBinding.ivSelector.setVisibility(View.INVISIBLE);
        }
    }
}
