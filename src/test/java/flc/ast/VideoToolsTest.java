/*
 * Runs three video tools end to end under Robolectric: changing speed, compressing, and extracting
 * audio from a video picked in the album. setUp registers the test video's width, height, bitrate
 * and duration with the shadow metadata retriever, so the activities read those values as they
 * would on a device. Each test acts on the real file and then checks the saved output with a
 * probe. savedIn waits for the single output file in a folder under the app's internal files path.
 * drag fires the seek bar listener that the shadow keeps, as a user drag would.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.ve.base.BaseVideoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

import csxm.jksds.apojfqd.R;
import flc.ast.activity.AlbumActivity;
import flc.ast.activity.AudioExtractActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoSpeedActivity;

/**
 * The video tools on a 2 s, 160x120 video the test makes with ffmpeg; its metadata is registered
 * with the host, as a device would read it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /**
     * Path of the test video, set again before each test; the metadata registered in setUp is
     * keyed to this path.
     */
    private String video;

    @Before
    public void setUp() throws Exception {
        video = TestUtil.video().getPath();
        DataSource source = DataSource.toDataSource(video);
        // These are the values MediaMetadataRetriever returns for this path. The 2000 ms duration
        // gives the 00:02 and 00:01 texts in the tests, and 160 by 120 is the size the compress
        // test waits for.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "400000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
    }

    /**
     * Returns the folder's only file once exactly one is there; a second file in the folder would
     * keep the wait's condition from ever being met.
     */
    private static File savedIn(String folder) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + folder);
        TestUtil.waitFor(() -> FileUtils.listFilesInDir(dir).size() == 1);
        return FileUtils.listFilesInDir(dir).get(0);
    }

    /**
     * setProgress reports the change with fromUser false, so the listener is then called again
     * with fromUser true, as it would be during a user drag.
     */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void speedSavesTheRetimedVideo() throws Exception {
        // The activity is built without an intent, so its input goes in through these static
        // fields first.
        VideoSpeedActivity.videoSpeedUrl = video;
        VideoSpeedActivity.videoSpeedTotalDuration = 2000;
        VideoSpeedActivity activity = Robolectric.buildActivity(VideoSpeedActivity.class).setup().get();
        TextView length = activity.findViewById(R.id.tvDuration);
        assertEquals("00:02", length.getText().toString());
        // Row 5 halves the shown length from 00:02 to 00:01, and the saved file's duration is near
        // 1.0 s, so this row doubles the speed.
        TestUtil.clickRow(activity.findViewById(R.id.rvSpeed), 5, 0);
        assertEquals("00:01", length.getText().toString());
        activity.findViewById(R.id.ivSave).performClick();
        File saved = savedIn("/VideoSpeedFile");
        // The probed duration only has to be within 0.1 s of 1.0.
        assertEquals(1.0, Double.parseDouble(TestUtil.probe(saved.getPath(), "duration")), 0.1);
        assertEquals(activity.getString(R.string.save_success), TestUtil.lastToast());
    }

    @Test
    public void compressShowsTheEstimatesAndSavesAtTheEvenSize() throws Exception {
        Intent intent = new Intent().putExtra(BaseVideoEditActivity.EXTRA_VIDEO_PATH, video);
        VideoCompressActivity activity = Robolectric.buildActivity(VideoCompressActivity.class, intent).setup().get();
        // The resolution text fills in asynchronously, so the test waits for the registered
        // 160*120 before it drags.
        TestUtil.waitFor(() -> "160*120".contentEquals(((TextView) activity.findViewById(R.id.tvResolution)).getText()));
        SeekBar resolution = activity.findViewById(R.id.sbResolution);
        SeekBar bitrate = activity.findViewById(R.id.sbBitrate);
        // Progress 41 on the resolution bar shows as 51%, and 40 on the bitrate bar shows as 50%;
        // the estimates checked below use those percentages.
        drag(resolution, 41);
        drag(bitrate, 40);
        assertEquals("51%", ((TextView) activity.findViewById(R.id.tvResolutionPercent)).getText().toString());
        assertEquals("50%", ((TextView) activity.findViewById(R.id.tvBitratePercent)).getText().toString());
        List<TextView> sizes = new java.util.ArrayList<>();
        List<TextView> resolutions = new java.util.ArrayList<>();
        // Views are gathered in layout order. Index 0 is the same tvResolution the wait above
        // found, holding 160*120, so index 1 holds the estimate for the new settings.
        collect((android.view.ViewGroup) activity.getWindow().getDecorView(), sizes, resolutions);
        // 160 * 0.51 = 81.6 and 120 * 0.51 = 61.2; the expected 82*62 has both sides even, and the
        // probe of the export checks the same size.
        assertEquals("82*62", resolutions.get(1).getText().toString());
        long fileSize = new File(video).length();
        // The expected size is the input length times 0.51 times 0.5, formatted to two decimals;
        // for example, a 100000-byte file gives 25500 bytes.
        assertEquals(com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize((long) (fileSize * 0.51f * 0.5f), 2), sizes.get(1).getText().toString());

        activity.findViewById(R.id.tvExport).performClick();
        File saved = savedIn("/VideoCompressFile");
        assertEquals("82,62", TestUtil.probe(saved.getPath(), "width,height"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Walks the tree depth first and takes each tvFileSize and tvResolution view. It descends only
     * into other view groups, so it never searches the children of a matching view.
     */
    private static void collect(android.view.ViewGroup group, List<TextView> sizes, List<TextView> resolutions) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child.getId() == R.id.tvFileSize) {
                sizes.add((TextView) child);
            } else if (child.getId() == R.id.tvResolution) {
                resolutions.add((TextView) child);
            } else if (child instanceof android.view.ViewGroup) {
                collect((android.view.ViewGroup) child, sizes, resolutions);
            }
        }
    }

    @Test
    public void audioIsExtractedPlayedOverTheFirstHalfAndSaved() {
        // The fake store holds one 2000 ms video under the external video URI, so the album list
        // should show exactly one row.
        FakeMediaStore.install().add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, 2000);
        AlbumActivity.enterType = 4;
        AlbumActivity.hasPermission = true;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView videos = album.findViewById(R.id.rvPhoneAlbum);
        TestUtil.waitFor(() -> videos.getAdapter().getItemCount() == 1);
        TestUtil.clickRow(videos, 0, 0);
        // Cleared so the wait below can only end on the path from this extract, not on one left by
        // an earlier test in the same run.
        AudioExtractActivity.sAudioPath = null;
        album.findViewById(R.id.ivPhoneConfirm).performClick();
        TestUtil.waitFor(() -> AudioExtractActivity.sAudioPath != null);
        // Confirming both starts AudioExtractActivity and leads to sAudioPath being set; the
        // extract activity is then built directly.
        assertEquals(AudioExtractActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(AudioExtractActivity.sAudioPath).length() > 0);

        DataSource audio = DataSource.toDataSource(AudioExtractActivity.sAudioPath);
        ShadowMediaMetadataRetriever.addMetadata(audio, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The extracted file gets its own duration and a MediaInfo of 2000 ms with zero
        // preparation delay, so the shadow player has a length for this source.
        ShadowMediaPlayer.addMediaInfo(audio, new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioExtractActivity activity = Robolectric.buildActivity(AudioExtractActivity.class).setup().get();
        // 00:01 is half of the 2000 ms duration, which is the first half the test name refers to.
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tvEndTime)).getText().toString());
        activity.findViewById(R.id.ivPlay).performClick();
        // Half a second of main-looper time runs the work posted by the play click before the bar
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SeekBar bar = activity.findViewById(R.id.sbResolution);
        // A max of 1000 matches the 00:01 end time, half of the 2000 ms clip.
        assertEquals(1000, bar.getMax());

        activity.findViewById(R.id.ivConfirm).performClick();
        assertTrue(savedIn("/AudioFile").getName().endsWith(".mp3"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
