package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.InputStream;

/**
 * Stand-in for the stark common library (not served by any registry): copies between the app's
 * private folders and the device's public media folders (Pictures, Music, Movies), which the media
 * scanner is told about.
 */
public class FileP2pUtil {

    /**
     * Saves the bitmap as a PNG in the public pictures folder.
     *
     * @return its uri, or null when it couldn't be written
     */
    public static Uri saveBitmap2Png(Context context, Bitmap bitmap) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".png");
        if (bitmap == null || !ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return Uri.fromFile(file);
    }

    /**
     * Copies what the uri points at into the private path.
     */
    public static boolean copyToPrivate(Uri uri, String path) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            return FileIOUtils.writeFileFromIS(path, in);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_PICTURES);
    }

    public static boolean copyPrivateAudioToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MUSIC);
    }

    public static boolean copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    private static boolean copyToPublic(Context context, String path, String folder) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(folder), new File(path).getName());
        if (!FileUtils.copy(path, dest.getPath())) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return true;
    }
}
