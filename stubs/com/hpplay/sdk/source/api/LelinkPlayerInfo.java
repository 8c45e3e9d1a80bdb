package com.hpplay.sdk.source.api;

import android.net.Uri;

/**
 * Plain stand-in for the cast SDK (not served by any registry, and a device service): the media
 * that a play pushes to the connected receiver.
 */
public class LelinkPlayerInfo {

    private int mType;
    private Uri mLocalUri;
    private String mLocalPath;

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setLocalUri(Uri uri) {
        mLocalUri = uri;
    }

    public Uri getLocalUri() {
        return mLocalUri;
    }

    public void setLocalPath(String path) {
        mLocalPath = path;
    }

    public String getLocalPath() {
        return mLocalPath;
    }
}
