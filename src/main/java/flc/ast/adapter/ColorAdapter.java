/*
 * A data-binding list adapter over ColorBean that uses item_color rows. Each bind paints the
 * swatch from the bean's colour string and shows or hides the mark. To move the mark, callers flip
 * selected and then notify the adapter.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jksds.apojfqd.R;

import flc.ast.bean.ColorBean;
import flc.ast.databinding.ItemColorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Colour picker: each swatch shows its colour, and the selected one its mark.
 */
public class ColorAdapter extends BaseDBRVAdapter<ColorBean, ItemColorBinding> {

    public ColorAdapter() {
        super(R.layout.item_color, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemColorBinding> holder, ColorBean item) {
        super.convert(holder, item);
        ItemColorBinding dataBinding = holder.getDataBinding();
        // Color.parseColor throws on text it cannot read, so each color must be in a form it
        // accepts, such as "#RRGGBB".
        dataBinding.colorView.setBackgroundColor(Color.parseColor(item.color));
        dataBinding.ivSelector.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
