package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the stark common library (not served by any registry): a plain RecyclerView.
 */
public class StkRecycleView extends RecyclerView {

    public StkRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
