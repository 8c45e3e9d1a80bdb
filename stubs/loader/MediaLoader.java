package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library (not served by any registry): reads the device's pictures
 * (type 1) or videos (type 2) from MediaStore, newest first.
 */
public class MediaLoader {

    public static List<SelectMediaEntity> load(Context context, int type) {
        Uri uri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DURATION};
        List<SelectMediaEntity> media = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                media.add(new SelectMediaEntity(cursor.getString(0), cursor.getString(1), cursor.isNull(2) ? 0 : cursor.getLong(2)));
            }
        }
        return media;
    }
}
