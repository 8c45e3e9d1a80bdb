package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/**
 * Plain stand-in for the stark ad statistics service (an ad service, not rebuilt): it does nothing.
 */
public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, View container) {
    }

    public void statEvent5(Activity activity, View container) {
    }
}
