package stark.common.basic.utils;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for the stark common library (not served by any registry).
 */
public class UriUtil {

    public static boolean isContentSchemeUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}
