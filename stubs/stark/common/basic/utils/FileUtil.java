package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Stand-in for the stark common library (not served by any registry): new file paths under the
 * app's one storage root, the private files folder that every record list reads.
 */
public class FileUtil {

    /**
     * @return a path that doesn't exist yet, e.g. files/PhotoEditFile/1765560000000.png; its folder
     * is created
     */
    public static String generateFilePath(String dir, String extension) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        FileUtils.createOrExistsDir(folder);
        long name = System.currentTimeMillis();
        while (new File(folder, name + extension).exists()) {
            name++;
        }
        return new File(folder, name + extension).getPath();
    }
}
