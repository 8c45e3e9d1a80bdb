/*
 * Robolectric tests of the paint-record list and the paint detail screen. setUp writes b.png,
 * a.png and c.png into the app's XXDEditRecord folder with distinct modification times and then
 * starts PaintRecordActivity. Tests check the newest-first order, renaming, download and delete
 * from the row menu, and the round trip to PaintDetailActivity. A delete made on the detail screen
 * reaches the list only when the detail's result is handed back. The last test sets the shared
 * CastScreenManager connection and clears the LelinkSourceSDK event log, then resets the
 * connection after use.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import castscreen.CastScreenManager;
import csxm.jksds.apojfqd.R;
import flc.ast.activity.PaintDetailActivity;
import flc.ast.activity.PaintRecordActivity;

/**
 * Paint records and paint detail, over drawings the test puts in /XXDEditRecord.
 */
@RunWith(RobolectricTestRunner.class)
public class PaintRecordTest {

    private File dir;
    private PaintRecordActivity activity;

    @Before
    public void setUp() {
        dir = new File(PathUtils.getInternalAppFilesPath() + "/XXDEditRecord");
        long now = System.currentTimeMillis();
        for (String name : new String[]{"b", "a", "c"}) {
            File file = new File(dir, name + ".png");
            ImageUtils.save(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.PNG);
            // a is the newest, then c, then b
            file.setLastModified(now - (name.equals("a") ? 0 : name.equals("c") ? 5000 : 10000));
        }
        // Started only after the files exist, so its first load lists all three.
        activity = Robolectric.buildActivity(PaintRecordActivity.class).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rvPaintRecord);
    }

    @Test
    public void listsTheDrawingsNewestFirst() {
        // Order by modification time: a is 0 s old, c is 5 s old and b is 10 s old.
        assertEquals(List.of("a.png", "c.png", "b.png"), TestUtil.names(list()));
    }

    @Test
    public void drawingsOfTheSameSecondListToo() {
        TestUtil.sameSeconds(dir);
        // Rebuilt so the list is read again after TestUtil.sameSeconds has changed dir; 103 is the
        // expected count.
        activity = Robolectric.buildActivity(PaintRecordActivity.class).setup().get();
        assertEquals(103, TestUtil.names(list()).size());
    }

    @Test
    public void renameRefusesAnEmptyOrExistingName() {
        TestUtil.rename(list(), 0, R.id.ivRecordMore, "");
        // An empty name here gives the R.string.name toast, unlike the picture-record screen's
        // message.
        assertEquals(activity.getString(R.string.name), TestUtil.lastToast());
        // The name is typed without an extension; "c" is refused because c.png exists, so .png is
        // added before the existence check.
        TestUtil.rename(list(), 0, R.id.ivRecordMore, "c");
        assertEquals(activity.getString(R.string.alread_exist), TestUtil.lastToast());
        assertTrue(new File(dir, "a.png").exists());
        TestUtil.rename(list(), 0, R.id.ivRecordMore, "new");
        assertEquals(activity.getString(R.string.rename_success), TestUtil.lastToast());
        // The rename removes a.png; the new name appears as new.png, with the extension added.
        assertFalse(new File(dir, "a.png").exists());
        assertTrue(TestUtil.names(list()).contains("new.png"));
    }

    @Test
    public void downloadAndDelete() {
        // Row 1 is c.png, the middle one by age.
        TestUtil.menu(list(), 1, R.id.ivRecordMore, R.id.tvDownload);
        assertEquals(activity.getString(R.string.download_success), TestUtil.lastToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "c.png").exists());
        TestUtil.menu(list(), 1, R.id.ivRecordMore, R.id.tvEditDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();
        assertFalse(new File(dir, "c.png").exists());
        assertEquals(List.of("a.png", "b.png"), TestUtil.names(list()));
    }

    @Test
    public void openShowsTheDrawingAndItsDeleteReloadsTheList() {
        // Row 2 is b.png, the oldest drawing.
        TestUtil.clickRow(list(), 2, 0);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PaintDetailActivity.class.getName(), started.getComponent().getClassName());

        // Built from the very intent the list started, so the detail gets the same launch data.
        ActivityController<PaintDetailActivity> controller = Robolectric.buildActivity(PaintDetailActivity.class, started).setup();
        PaintDetailActivity detail = controller.get();
        // The detail shows the file name with its extension.
        assertEquals("b.png", ((android.widget.TextView) detail.findViewById(R.id.tvName)).getText().toString());
        // The picture loads asynchronously, so the test waits for the drawable before deleting.
        TestUtil.waitFor(() -> ((android.widget.ImageView) detail.findViewById(R.id.ivImage)).getDrawable() != null);
        detail.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();
        assertFalse(new File(dir, "b.png").exists());
        // The detail reports RESULT_OK and finishes, which is the list's signal to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        // Robolectric does not route results by itself; handing the result back is what makes the
        // list show a toast and drop b.png.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.delete_success), TestUtil.lastToast());
        assertEquals(List.of("a.png", "c.png"), TestUtil.names(list()));
    }

    @Test
    public void detailCastsTheSavedDrawing() {
        // The SDK event log is shared, so it is cleared to let the final assertion see only this
        // test's calls.
        LelinkSourceSDK.getInstance().events().clear();
        // Set directly, with no intent, because the detail reads the static path when it is
        // created.
        PaintDetailActivity.sPaintPath = new File(dir, "c.png").getPath();
        // With connectedInfo set, the cast button plays directly instead of opening a receiver
        // list. It is reset after the click because the manager is a shared instance.
        CastScreenManager.getInstance().connectedInfo = new LelinkServiceInfo("TV", "localhost");
        PaintDetailActivity detail = Robolectric.buildActivity(PaintDetailActivity.class).setup().get();
        detail.findViewById(R.id.ivCast).performClick();
        CastScreenManager.getInstance().connectedInfo = null;
        // Exactly one play event, carrying the saved drawing's path.
        assertEquals(List.of("play 103 " + PaintDetailActivity.sPaintPath), LelinkSourceSDK.getInstance().events());
    }
}
