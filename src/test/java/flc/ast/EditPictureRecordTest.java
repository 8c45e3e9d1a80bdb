/*
 * Robolectric tests of the picture-record list. setUp writes three 8x8 PNGs into the app's
 * PhotoEditFile folder, each with its own modification time, and only then starts
 * EditPictureRecordActivity. Each test drives the rvPicRecord list through TestUtil helpers and
 * checks the list order, opening a row, renaming with its refusals, and the download and delete
 * menu. The files written by setUp are the state all tests share. A test that adds more files
 * rebuilds the activity so that the list is read again.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import csxm.jksds.apojfqd.R;
import flc.ast.activity.EditPictureRecordActivity;
import flc.ast.activity.PaintDetailActivity;

/**
 * The picture records, over pictures the test puts in /PhotoEditFile.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPictureRecordTest {

    private File dir;
    private EditPictureRecordActivity activity;

    @Before
    public void setUp() {
        dir = new File(PathUtils.getInternalAppFilesPath() + "/PhotoEditFile");
        long now = System.currentTimeMillis();
        String[] names = {"old.png", "new.png", "mid.png"};
        // Milliseconds taken off now: new.png is the newest, mid.png is 10 s older and old.png is
        // 20 s older. The expected order new, mid, old comes from these times, not from the array
        // order.
        long[] ages = {20000, 0, 10000};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.PNG);
            // Set after the save, since writing the file stamps it with the current time.
            file.setLastModified(now - ages[i]);
        }
        // Built after the files exist, so the first load of the list already sees all three.
        activity = Robolectric.buildActivity(EditPictureRecordActivity.class).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rvPicRecord);
    }

    @Test
    public void listsNewestFirstAndOpensInTheDetail() {
        assertEquals(List.of("new.png", "mid.png", "old.png"), TestUtil.names(list()));
        // Row 1 in newest-first order is mid.png, which is why the path checked below is
        // mid.png's.
        TestUtil.clickRow(list(), 1, 0);
        assertEquals(PaintDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The detail screen gets the chosen path through the static
        // PaintDetailActivity.sPaintPath, not through the intent.
        assertEquals(new File(dir, "mid.png").getPath(), PaintDetailActivity.sPaintPath);
    }

    @Test
    public void picturesOfTheSameSecondListToo() {
        TestUtil.sameSeconds(dir);
        // Rebuilt after TestUtil.sameSeconds has changed dir, so the new list reflects those
        // files; 103 is the count this expects.
        activity = Robolectric.buildActivity(EditPictureRecordActivity.class).setup().get();
        assertEquals(103, TestUtil.names(list()).size());
    }

    @Test
    public void renameRefusesAnEmptyOrExistingName() {
        TestUtil.rename(list(), 0, R.id.ivRecordMore, "");
        assertEquals("请先输入文件夹名字", TestUtil.lastToast());
        TestUtil.rename(list(), 0, R.id.ivRecordMore, "old.png");
        assertEquals(activity.getString(R.string.alread_exist), TestUtil.lastToast());
        // The refused rename to an existing name leaves the row-0 file, new.png, where it was.
        assertTrue(new File(dir, "new.png").exists());
        TestUtil.rename(list(), 0, R.id.ivRecordMore, "renamed.png");
        assertEquals(activity.getString(R.string.rename_success), TestUtil.lastToast());
        // The renamed file keeps its place at the head of the list.
        assertEquals(List.of("renamed.png", "mid.png", "old.png"), TestUtil.names(list()));
    }

    @Test
    public void downloadAndDelete() {
        // Row 2 is old.png, the oldest; downloading it puts a copy in the public Pictures
        // directory.
        TestUtil.menu(list(), 2, R.id.ivRecordMore, R.id.tvDownload);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "old.png").exists());
        assertEquals(activity.getString(R.string.download_success), TestUtil.lastToast());
        TestUtil.menu(list(), 2, R.id.ivRecordMore, R.id.tvEditDelete);
        // Deletion goes ahead only through the confirm button of the dialog the menu opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();
        assertFalse(new File(dir, "old.png").exists());
        assertEquals(List.of("new.png", "mid.png"), TestUtil.names(list()));
    }
}
