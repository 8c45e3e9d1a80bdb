/*
 * A lazily built, process-wide singleton that holds the cast SDK handle, the application context,
 * whether binding succeeded, the connected receiver and the one listener that cast events go to.
 * getInstance() fills context and lelinkSdk on the first call only. CastSdkCallback writes
 * initialized and connectedInfo, and isConnected() reads connectedInfo.
 */
package castscreen;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Holds the cast SDK, its state (bound, connected receiver) and the listener of the cast dialog.
 */
public class CastScreenManager {

    public static String appId;
    public static String appKey;
    private static CastScreenManager sInstance;

    public boolean initialized;
    public Context context;
    public LelinkServiceInfo connectedInfo;
    public ConnectListener connectListener;
    public LelinkSourceSDK lelinkSdk;

    public interface ConnectListener {
        void onConnect(LelinkServiceInfo info, boolean isConnect);

        void onDisconnect(LelinkServiceInfo info, boolean isConnect);

        void onStartBrowse(List<LelinkServiceInfo> data);

        void onSearchFail(int code);

        void onSearchAdded(List<LelinkServiceInfo> data);
    }

    /**
     * Synchronized, so two threads making the first call cannot each build an instance. The
     * context comes from utilcode's Utils.getApp(), which App.onCreate sets up through Utils.init.
     */
    public static synchronized CastScreenManager getInstance() {
        if (sInstance == null) {
            sInstance = new CastScreenManager();
            sInstance.context = Utils.getApp();
            sInstance.lelinkSdk = LelinkSourceSDK.getInstance();
        }
        return sInstance;
    }

    /**
     * CastSdkCallback stores the receiver on connect and sets it to null on disconnect, so this
     * follows the SDK's latest event.
     */
    public boolean isConnected() {
        return connectedInfo != null;
    }
}
