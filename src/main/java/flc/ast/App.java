package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Starts what the libraries need: utilcode's Utils (toasts, paths, permissions, file provider).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Utils call, such as CastScreenManager.getInstance(), which takes
        // Utils.getApp().
        Utils.init(this);
    }
}
