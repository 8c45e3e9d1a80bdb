package stark.common.basic.media;

/**
 * Stand-in for the stark common library (not served by any registry): a video's size and bitrate.
 */
public class MediaMetadataInfo {

    private final int mWidth;
    private final int mHeight;
    private final int mBitrate;

    public MediaMetadataInfo(int width, int height, int bitrate) {
        mWidth = width;
        mHeight = height;
        mBitrate = bitrate;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getBitrate() {
        return mBitrate;
    }
}
