package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import stark.common.basic.media.MediaMetadataInfo;

/**
 * Stand-in for the stark common library (not served by any registry): reads media metadata.
 */
public class MediaUtil {

    /**
     * @return the play length in ms, or 0 when it can't be read
     */
    public static long getDuration(String path) {
        String[] values = read(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return values == null || values[0] == null ? 0 : Long.parseLong(values[0]);
    }

    /**
     * @return the video's width, height and bitrate, or null when they can't be read
     */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        String[] values = read(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (values == null || values[0] == null || values[1] == null) {
            return null;
        }
        return new MediaMetadataInfo(Integer.parseInt(values[0]), Integer.parseInt(values[1]),
                values[2] == null ? 0 : Integer.parseInt(values[2]));
    }

    private static String[] read(String path, int... keys) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String[] values = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                values[i] = retriever.extractMetadata(keys[i]);
            }
            return values;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
