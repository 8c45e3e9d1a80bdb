/*
 * Robolectric tests of AlbumActivity's picker, driven by the static enterType that open sets
 * before each activity is built. setUp registers ten videos and ten pictures with FakeMediaStore,
 * and every test waits for the album list to show ten rows before clicking. One test covers the
 * nine-item limit, removal from the picked strip and copying on confirm. The other walks the other
 * modes, checking which activity each starts and with what path, or the result it returns.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.ve.base.BaseVideoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import csxm.jksds.apojfqd.R;
import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PictureAdjustActivity;
import flc.ast.activity.PictureBackgroundActivity;
import flc.ast.activity.PictureCharacterActivity;
import flc.ast.activity.PictureFilterActivity;
import flc.ast.activity.PictureStickerActivity;
import flc.ast.activity.PictureTailorActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.bean.MediaRecordItem;

/**
 * The album picker over media the test registers with the host's MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Folder under the app cache where setUp writes the video files; the picture paths point here
     * too, but no picture file is written.
     */
    private final File media = new File(PathUtils.getInternalAppCachePath(), "media");
    private AlbumActivity activity;

    @Before
    public void setUp() {
        FakeMediaStore store = FakeMediaStore.install();
        for (int i = 0; i < 10; i++) {
            File video = new File(media, "video" + i + ".mp4");
            FileIOUtils.writeFileFromString(video, "video " + i);
            // Video i gets a duration of 1000 * (i + 1), so video4 lasts 5000, the value the speed
            // test expects; pictures get 0.
            store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getPath(), 1000L * (i + 1));
            store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(media, "picture" + i + ".png").getPath(), 0);
        }
        // Set before any activity exists, so every activity that open builds sees it.
        AlbumActivity.hasPermission = true;
    }

    /**
     * Each call builds a fresh activity and replaces the field, and returns only once the album
     * lists all ten entries of the kind the mode shows.
     */
    private RecyclerView open(int enterType) {
        AlbumActivity.enterType = enterType;
        activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView album = activity.findViewById(R.id.rvPhoneAlbum);
        TestUtil.waitFor(() -> album.getAdapter().getItemCount() == 10);
        return album;
    }

    private void confirm() {
        activity.findViewById(R.id.ivPhoneConfirm).performClick();
    }

    @Test
    public void multiPickTakesNineShowsThemAndCopiesTheChecked() {
        // In mode 1, confirming with nothing picked only shows a toast, and a tenth pick is
        // refused with another toast, leaving nine.
        RecyclerView album = open(1);
        confirm();
        assertEquals(activity.getString(R.string.chose_video), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++) {
            TestUtil.clickRow(album, i, 0);
        }
        assertEquals(activity.getString(R.string.nine_video), ShadowToast.getTextOfLatestToast());
        RecyclerView picked = activity.findViewById(R.id.rvAlbumChild);
        assertEquals(9, picked.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.chose) + 9 + activity.getString(R.string.pic),
                ((TextView) activity.findViewById(R.id.tv_selectNum)).getText().toString());

        // Deleting the first picked item also unchecks album row 0, the first row clicked, and
        // leaves eight.
        TestUtil.clickRow(picked, 0, R.id.iv_deletePic);
        assertEquals(8, picked.getAdapter().getItemCount());
        @SuppressWarnings("unchecked")
        List<SelectMediaEntity> all = ((com.chad.library.adapter.base.BaseQuickAdapter<SelectMediaEntity, ?>) album.getAdapter()).getData();
        assertFalse(all.get(0).isChecked());

        // Confirm shows a dialog while the eight picks are copied into the addVideo folder, then
        // finishes with RESULT_OK and the dialog closed.
        confirm();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestUtil.waitFor(() -> activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(8, FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/addVideo").size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void singlePickKeepsOneAndConfirmRoutesByEnterType() {
        RecyclerView album = open(2);
        // In mode 2, a second click replaces the first pick instead of adding to it.
        TestUtil.clickRow(album, 3, 0);
        TestUtil.clickRow(album, 4, 0);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvAlbumChild)).getAdapter().getItemCount());
        confirm();
        // Row 4 is video4.mp4, whose registered duration is 1000 * (4 + 1) = 5000.
        assertEquals(VideoSpeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(VideoSpeedActivity.videoSpeedUrl.endsWith("video4.mp4"));
        assertEquals(5000, VideoSpeedActivity.videoSpeedTotalDuration);

        TestUtil.clickRow(open(3), 1, 0);
        confirm();
        Intent compress = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoCompressActivity.class.getName(), compress.getComponent().getClassName());
        assertTrue(compress.getStringExtra(BaseVideoEditActivity.EXTRA_VIDEO_PATH).endsWith("video1.mp4"));
        // A cancelled compress result leaves the picker open; only RESULT_OK finishes it and
        // passes RESULT_OK back.
        shadowOf(activity).receiveResult(compress, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(compress, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Both lists follow the mode order, so editors[type - 5] and paths.get(type - 5) give the
        // activity and static path field for that enterType.
        Class<?>[] editors = {PictureCharacterActivity.class, PictureBackgroundActivity.class, PictureStickerActivity.class,
                PictureFilterActivity.class, PictureTailorActivity.class, PictureAdjustActivity.class};
        List<Supplier<String>> paths = List.of(() -> PictureCharacterActivity.sPicPath, () -> PictureBackgroundActivity.sPicPath,
                () -> PictureStickerActivity.sPicPath, () -> PictureFilterActivity.sEnhancePath, () -> PictureTailorActivity.sTailorPath,
                () -> PictureAdjustActivity.sEnhancePath);
        for (int type = 5; type <= 10; type++) {
            // Mode type clicks row type - 1, so mode 5 picks picture4.png and mode 10 picks
            // picture9.png.
            TestUtil.clickRow(open(type), type - 1, 0);
            confirm();
            assertEquals(editors[type - 5].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(new File(media, "picture" + (type - 1) + ".png").getPath(), paths.get(type - 5).get());
        }

        // Mode 11 returns both picks as a list of MediaRecordItem in the result intent under
        // resultUrl, with video6.mp4 second.
        RecyclerView videos = open(11);
        TestUtil.clickRow(videos, 2, 0);
        TestUtil.clickRow(videos, 6, 0);
        confirm();
        @SuppressWarnings("unchecked")
        List<MediaRecordItem> result = (List<MediaRecordItem>) shadowOf(activity).getResultIntent().getSerializableExtra("resultUrl");
        assertEquals(2, result.size());
        assertTrue(result.get(1).path.endsWith("video6.mp4"));
    }
}
