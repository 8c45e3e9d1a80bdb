package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.HorizontalScrollView;

/**
 * Stand-in for the stark common library (not served by any registry): a plain HorizontalScrollView.
 */
public class StkHorizontalScrollView extends HorizontalScrollView {

    public StkHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
