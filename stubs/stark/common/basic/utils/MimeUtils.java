package stark.common.basic.utils;

import java.net.URLConnection;

/**
 * Stand-in for the stark common library (not served by any registry): tells pictures and videos
 * apart by the file's extension.
 */
public class MimeUtils {

    public static boolean isImgMimeType(String path) {
        return mimeType(path).startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        return mimeType(path).startsWith("video/");
    }

    private static String mimeType(String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type == null ? "" : type;
    }
}
