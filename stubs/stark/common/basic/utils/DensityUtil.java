package stark.common.basic.utils;

import android.content.Context;

/**
 * Stand-in for the stark common library (not served by any registry): the screen's size in pixels.
 */
public class DensityUtil {

    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
