package com.stark.picselect.entity;

/**
 * Stand-in for the media picker library (not served by any registry): a picture or video of the
 * device, and whether it is picked.
 */
public class SelectMediaEntity {

    private final String mPath;
    private final String mMediaName;
    private final long mDuration;
    private boolean mChecked;

    public SelectMediaEntity(String path, String mediaName, long duration) {
        mPath = path;
        mMediaName = mediaName;
        mDuration = duration;
    }

    public String getPath() {
        return mPath;
    }

    public String getMediaName() {
        return mMediaName;
    }

    public long getDuration() {
        return mDuration;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
