package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

/**
 * Stand-in for the stark common library (not served by any registry): reads media metadata.
 */
public class MediaUtil {

    /**
     * @return the play length in ms, or 0 when it can't be read
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
