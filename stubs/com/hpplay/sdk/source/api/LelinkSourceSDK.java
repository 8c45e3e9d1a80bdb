package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the cast SDK entry (not served by any registry; the receivers are devices, not
 * rebuilt). No network: the receivers are named by the setting "lelink.receivers" (a Java system
 * property, "name@host" entries separated by commas; by default one receiver on this machine), and
 * a browse finds them. Connect, disconnect and play are recorded in events() and logged under the
 * tag "LelinkSourceSDK" so a run can see them. Callbacks arrive on the main thread.
 */
public class LelinkSourceSDK {

    public static final int BROWSE_SUCCESS = 1;
    public static final int BROWSE_NOT_FOUND = -1;
    private static final String TAG = "LelinkSourceSDK";
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mEvents = new ArrayList<>();
    private Listener mListener;

    /**
     * What the SDK reports to the app.
     */
    public interface Listener {
        void onBind(boolean success);

        void onBrowse(int resultCode, List<LelinkServiceInfo> receivers);

        void onConnect(LelinkServiceInfo info);

        void onDisconnect(LelinkServiceInfo info);
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void bindSdk(Context context, String appId, String appKey, Listener listener) {
        mListener = listener;
        record("bind " + appId);
        mHandler.post(() -> listener.onBind(true));
    }

    public void startBrowse() {
        List<LelinkServiceInfo> found = new ArrayList<>();
        for (String entry : System.getProperty("lelink.receivers", "This machine@localhost").split(",")) {
            if (!entry.trim().isEmpty()) {
                String[] parts = entry.trim().split("@", 2);
                found.add(new LelinkServiceInfo(parts[0], parts.length > 1 ? parts[1] : "localhost"));
            }
        }
        record("browse " + found.size());
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onBrowse(found.isEmpty() ? BROWSE_NOT_FOUND : BROWSE_SUCCESS, found);
            }
        });
    }

    public void connect(LelinkServiceInfo info) {
        record("connect " + info.getName());
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onConnect(info);
            }
        });
    }

    public void disconnect(LelinkServiceInfo info) {
        record("disconnect " + info.getName());
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onDisconnect(info);
            }
        });
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        record("play " + info.getType() + " " + (info.getLocalUri() != null ? info.getLocalUri() : info.getLocalPath()));
    }

    /**
     * @return what was asked of the receivers so far, oldest first
     */
    public List<String> events() {
        return mEvents;
    }

    private void record(String event) {
        mEvents.add(event);
        Log.i(TAG, event);
    }
}
