package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Stand-in for the stark common library (not served by any registry): paths for work files, in the
 * app's cache folder.
 */
public class WorkPathUtil {

    /**
     * @param name the file's name without extension, or null for one made from the time
     * @return a new .mp4 path, or null when the folder can't be made
     */
    public static String generateVideoFilePath(String name) {
        File folder = new File(PathUtils.getInternalAppCachePath(), "work");
        if (!FileUtils.createOrExistsDir(folder)) {
            return null;
        }
        return new File(folder, (name == null ? String.valueOf(System.currentTimeMillis()) : name) + ".mp4").getPath();
    }
}
