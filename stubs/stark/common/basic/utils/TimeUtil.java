package stark.common.basic.utils;

import java.util.Locale;

/**
 * Stand-in for the stark common library (not served by any registry).
 */
public class TimeUtil {

    /**
     * @return the length as minutes and seconds, e.g. 65000 ms as "01:05"
     */
    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
