package stark.common.basic.utils;

/**
 * Stand-in for the stark common library (not served by any registry).
 */
public class ProgressConvertUtil {

    /**
     * @return the value in [min, max] that the progress in [0, maxProgress] stands for
     */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
