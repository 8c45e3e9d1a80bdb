/*
 * Robolectric tests of PrivacyVideoActivity on the private folder appVideoFile/Trip. setUp points
 * the activity at that folder through the static sFileUrl and grants the media, camera and audio
 * permissions up front so the add flows never stop to ask. The first test starts from an empty
 * folder and imports videos from the album and the camera by handing results back to the activity.
 * The second puts three videos in the folder and works through manage mode: select one, all or
 * none, then delete the selected. Selection lives in the VideoListAdapter, whose selectMode and
 * checked flags the tests read.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import csxm.jksds.apojfqd.R;
import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PrivacyVideoActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.VideoListAdapter;
import flc.ast.bean.AudioFileBean;
import flc.ast.bean.MediaRecordItem;

/**
 * The private video folder /appVideoFile/Trip, with videos the test makes.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyVideoTest {

    /**
     * Target folder; files handed back by the album or camera are expected to end up here.
     */
    private final File folder = new File(PathUtils.getInternalAppFilesPath() + "/appVideoFile/Trip");
    /**
     * Source folder for the videos the test pretends were picked or shot.
     */
    private final File outside = new File(PathUtils.getInternalAppCachePath(), "outside");
    private PrivacyVideoActivity activity;

    @Before
    public void setUp() {
        folder.mkdirs();
        PrivacyVideoActivity.sFileUrl = folder.getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private File video(File dir, String name) {
        File file = new File(dir, name);
        // The content is just the name, giving each video a distinct file that is not empty.
        FileIOUtils.writeFileFromString(file, name);
        return file;
    }

    private void open() {
        activity = Robolectric.buildActivity(PrivacyVideoActivity.class).setup().get();
    }

    private VideoListAdapter adapter() {
        return (VideoListAdapter) ((RecyclerView) activity.findViewById(R.id.rvVideo)).getAdapter();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void add(int source) {
        click(R.id.ivAddVideo);
        // The add button opens a dialog whose rows choose the video's source.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
    }

    @Test
    public void emptyFolderRefusesManageAndTakesVideosFromTheAlbumAndTheCamera() {
        open();
        assertTrue(activity.findViewById(R.id.ivNotData).isShown());
        click(R.id.ivConfirm);
        // Manage is refused with the not_data toast while the folder is empty.
        assertEquals(activity.getString(R.string.not_data), TestUtil.lastToast());

        add(R.id.tvAlbumAdd);
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The album is told how it was entered through the static enterType.
        assertEquals(11, AlbumActivity.enterType);
        ArrayList<MediaRecordItem> picked = new ArrayList<>();
        picked.add(new MediaRecordItem("a.mp4", video(outside, "a.mp4").getPath(), true, "", 0));
        picked.add(new MediaRecordItem("b.mp4", video(outside, "b.mp4").getPath(), true, "", 0));
        // The picked items come back as a list under "resultUrl"; afterwards both files are in the
        // folder and listed.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("resultUrl", picked));
        assertEquals(2, FileUtils.listFilesInDir(folder).size());
        assertEquals(2, adapter().getItemCount());
        assertEquals(activity.getString(R.string.input_success), TestUtil.lastToast());

        add(R.id.tvShoot);
        Intent shoot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShootActivity.class.getName(), shoot.getComponent().getClassName());
        assertEquals(13, ShootActivity.sType);
        // The shot video comes back as a single path string under the same key.
        shadowOf(activity).receiveResult(shoot, Activity.RESULT_OK, new Intent().putExtra("resultUrl", video(outside, "c.mp4").getPath()));
        assertEquals(3, adapter().getItemCount());
    }

    @Test
    public void manageSelectsOneAllOrNoneAndDeletesTheSelected() {
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            video(folder, name);
        }
        open();
        RecyclerView list = activity.findViewById(R.id.rvVideo);
        TestUtil.clickRow(list, 0, 0);
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping a row opens the detail, which gets the row's path through the static
        // videoPreviewUrl.
        assertEquals(adapter().getItem(0).path, VideoDetailActivity.videoPreviewUrl);

        click(R.id.ivConfirm);
        // Manage switches the adapter's selectMode from its normal value to 5.
        assertEquals(5, adapter().selectMode);
        click(R.id.llBottom);
        // Deleting with nothing selected only gives a toast.
        assertEquals(activity.getString(R.string.please_choose_video), TestUtil.lastToast());

        TextView selectAll = activity.findViewById(R.id.tvConfirm);
        // Gives the layout 100 ms to settle so that the select-all button sits to the right of the
        // title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(selectAll.isShown() && selectAll.getLeft() > activity.findViewById(R.id.tvTitle).getRight());
        click(R.id.tvConfirm);
        // Select all checks every row and relabels the button as cancel-all.
        assertEquals(activity.getString(R.string.cancel_all_select), selectAll.getText().toString());
        for (AudioFileBean bean : adapter().getValidData()) {
            assertTrue(bean.checked);
        }
        click(R.id.tvConfirm);
        for (AudioFileBean bean : adapter().getValidData()) {
            assertFalse(bean.checked);
        }
        // The selector icon of row 1 checks just that row.
        TestUtil.clickRow(list, 1, R.id.ivVideoSelector);
        assertTrue(adapter().getItem(1).checked);
        String kept0 = adapter().getItem(0).path;
        String deleted = adapter().getItem(1).path;

        click(R.id.llBottom);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();
        // Only the checked file is deleted; the list shrinks to 2 and selectMode becomes 6.
        assertFalse(new File(deleted).exists());
        assertTrue(new File(kept0).exists());
        assertEquals(2, adapter().getItemCount());
        assertEquals(6, adapter().selectMode);
        assertEquals(activity.getString(R.string.delete_success), TestUtil.lastToast());

        click(R.id.ivConfirm);
        click(R.id.tvConfirm);
        click(R.id.tvCancel);
        click(R.id.ivConfirm);
        // Cancel resets the select-all toggle, so after entering manage again the label reads
        // select_all and one click checks every row.
        assertEquals(activity.getString(R.string.select_all), selectAll.getText().toString());
        click(R.id.tvConfirm);
        for (AudioFileBean bean : adapter().getValidData()) {
            assertTrue(bean.checked);
        }
    }
}
