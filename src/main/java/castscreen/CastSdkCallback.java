/*
 * Adapts SDK listener events onto the CastScreenManager given at construction. Bind results and
 * connect or disconnect events change the manager's fields. Browse, connect and disconnect events
 * go on to the manager's connectListener when one is set. The state changes before the listener is
 * called, so a listener that reads isConnected() sees the new value.
 */
package castscreen;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the cast SDK's events into the manager's state and hands them on to its listener.
 */
public class CastSdkCallback implements LelinkSourceSDK.Listener {

    private final CastScreenManager mManager;

    public CastSdkCallback(CastScreenManager manager) {
        mManager = manager;
    }

    @Override
    public void onBind(boolean success) {
        mManager.initialized = success;
    }

    @Override
    public void onBrowse(int resultCode, List<LelinkServiceInfo> receivers) {
        // Browse results are only passed on, never stored, so they are dropped while no listener
        // is set.
        if (mManager.connectListener == null) {
            return;
        }
        if (resultCode == LelinkSourceSDK.BROWSE_SUCCESS) {
            // The listener gets a copy, so it can keep or change its list without touching the
            // list the SDK passed in.
            mManager.connectListener.onStartBrowse(new ArrayList<>(receivers));
        } else {
            mManager.connectListener.onSearchFail(resultCode);
        }
    }

    @Override
    public void onConnect(LelinkServiceInfo info) {
        // This is stored even when no listener is set, so isConnected() stays correct without one.
        mManager.connectedInfo = info;
        if (mManager.connectListener != null) {
            mManager.connectListener.onConnect(info, true);
        }
    }

    @Override
    public void onDisconnect(LelinkServiceInfo info) {
        mManager.connectedInfo = null;
        if (mManager.connectListener != null) {
            mManager.connectListener.onDisconnect(info, false);
        }
    }
}
