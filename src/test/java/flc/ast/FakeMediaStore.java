/*
 * Content provider registered under MediaStore.AUTHORITY, so resolver calls for media uris reach
 * it in tests. Its state is two maps: item uris created by insert, each mapped to a file, and
 * collection uris mapped to the rows registered with add. insert followed by openFile is the write
 * path: insert picks the file, and openFile creates it and opens it. query answers either the full
 * rows of a registered collection or the _data path of an inserted item. update and delete only
 * look at or drop the item mapping.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: the device's MediaStore on the host. An insert gets a file under external storage
 * (its RELATIVE_PATH and DISPLAY_NAME), which the item's uri opens and whose _data it answers.
 * A test registers the device's media with add(); a query of their collection lists them.
 */
public class FakeMediaStore extends ContentProvider {

    /**
     * Item uri from insert to its backing file under external storage; openFile, query, update and
     * delete all look items up here.
     */
    private final Map<Uri, File> files = new HashMap<>();
    /**
     * Rows per collection uri, each holding {path, file name, duration} in the column order that
     * query declares.
     */
    private final Map<Uri, List<Object[]>> collections = new HashMap<>();

    public static FakeMediaStore install() {
        ProviderInfo info = new ProviderInfo();
        // Authority set to MediaStore's own so that content resolver calls for MediaStore uris are
        // routed to this provider.
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(FakeMediaStore.class).create(info).get();
    }

    /**
     * Registers a picture or video of the device (collection: MediaStore.Images or Video EXTERNAL_CONTENT_URI).
     */
    public void add(Uri collection, String path, long duration) {
        // The display name is derived from the path, so add(Images, "/x/a.png", 0) stores
        // {"/x/a.png", "a.png", 0}.
        collections.computeIfAbsent(collection, c -> new ArrayList<>()).add(new Object[]{path, new File(path).getName(), duration});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Without RELATIVE_PATH the file goes under DCIM.
        String folder = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_DCIM;
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The parent folders are made now so that the createNewFile call in openFile can succeed.
        file.getParentFile().mkdirs();
        // Ids count from 1 by map size, so the first insert into a collection uri returns that uri
        // with /1 appended.
        Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
        files.put(item, file);
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            // The file is only created when it is first opened. The IOException is rewrapped
            // because openFile may throw only FileNotFoundException.
            file.createNewFile();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // parseMode turns mode strings such as "w" or "rw" into the flag bits open expects.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A collection query ignores projection, selection and sort order and returns every added
        // row in the order it was added.
        if (collections.containsKey(uri)) {
            MatrixCursor media = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DURATION});
            collections.get(uri).forEach(media::addRow);
            return media;
        }
        // Any other uri gets a single _data column, with one row for an inserted item and no rows
        // otherwise.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        if (files.containsKey(uri)) {
            cursor.addRow(new Object[]{files.get(uri).getPath()});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Nothing is stored; a known item only reports one updated row.
        return files.containsKey(uri) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the mapping is dropped; the file stays on disk.
        return files.remove(uri) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
