package com.hpplay.sdk.source.browse.api;

/**
 * Plain stand-in for the cast SDK (not served by any registry, and a device service): a receiver
 * found by a browse.
 */
public class LelinkServiceInfo {

    private final String mName;
    private final String mHost;

    public LelinkServiceInfo(String name, String host) {
        mName = name;
        mHost = host;
    }

    public String getName() {
        return mName;
    }

    public String getHost() {
        return mHost;
    }
}
