/*
 * Exercises ToolMadeRecordActivity's three record tabs under Robolectric. setUp fills two folders
 * under the app's files path with backdated files, leaves the speed folder empty, and registers a
 * 65 s length for each file with the media shadows, since the files hold only text. It then builds
 * the activity and idles the looper. Tests find each tab's fragment by class in the fragment
 * manager and drive rows through TestUtil's click, menu and rename helpers. Results are read from
 * list names, toasts and the latest dialog.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;

import csxm.jksds.apojfqd.R;
import flc.ast.activity.ToolMadeRecordActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.bean.AudioFileBean;
import flc.ast.fragment.tool.AudioExtractFragment;
import flc.ast.fragment.tool.VideoCompressFragment;
import flc.ast.fragment.tool.VideoSpeedFragment;

/**
 * The tool records: three tabs over /AudioFile, /VideoCompressFile and /VideoSpeedFile, with files
 * the test puts there (their play lengths registered with the host).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolRecordTest {

    /**
     * Kept so a test can pause and resume the activity.
     */
    private ActivityController<ToolMadeRecordActivity> controller;
    private ToolMadeRecordActivity activity;

    /**
     * Writes a text file into the folder and backdates its modified time by ageMs, so list order
     * is known. It then tells both the metadata retriever shadow and the media player shadow that
     * this path lasts 65 000 ms; without that, the shadows have no length to report for it.
     */
    private static void put(String folder, String name, long ageMs) {
        File file = new File(PathUtils.getInternalAppFilesPath() + folder, name);
        FileIOUtils.writeFileFromString(file, "media");
        file.setLastModified(System.currentTimeMillis() - ageMs);
        DataSource source = DataSource.toDataSource(file.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        // MediaInfo's second argument is the preparation delay; zero lets prepare complete at
        // once.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    @Before
    public void setUp() {
        // old.mp3 is 20 s older than new.mp3, and first.mp4 is 10 s older than second.mp4, so
        // newest-first order puts new and second at row 0.
        put("/AudioFile", "old.mp3", 20000);
        put("/AudioFile", "new.mp3", 0);
        put("/VideoCompressFile", "first.mp4", 10000);
        put("/VideoCompressFile", "second.mp4", 0);
        // The speed folder exists but is empty, which is the case the empty view covers.
        new File(PathUtils.getInternalAppFilesPath() + "/VideoSpeedFile").mkdirs();
        controller = Robolectric.buildActivity(ToolMadeRecordActivity.class).setup();
        activity = controller.get();
        // Runs whatever the activity posted to the main looper during setup, so the lists are
        // filled before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first attached fragment of the class, and fails the test when none is attached.
     */
    private Fragment fragment(Class<? extends Fragment> clazz) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (clazz.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(clazz + " not shown");
    }

    /**
     * The fragment must already have its view, or getView returns null and this throws.
     */
    private RecyclerView list(Class<? extends Fragment> clazz, int id) {
        return fragment(clazz).getView().findViewById(id);
    }

    /**
     * Dialogs here are opened by the click just made, so the latest one is the one under test.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void threeTabsListTheirFoldersNewestFirstOrTheEmptyView() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // The third tab's title sits in its custom view rather than in the tab's own text.
        assertEquals(activity.getString(R.string.video_speed),
                ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tvHomeTabTitle)).getText().toString());
        RecyclerView audio = list(AudioExtractFragment.class, R.id.rvAudio);
        assertEquals(List.of("new.mp3", "old.mp3"), TestUtil.names(audio));
        // The 65 000 ms registered in put shows as 01:05 in minutes and seconds.
        assertEquals("01:05", ((AudioFileBean) ((BaseQuickAdapter<?, ?>) audio.getAdapter()).getItem(1)).playTime);
        assertEquals(List.of("second.mp4", "first.mp4"), TestUtil.names(list(VideoCompressFragment.class, R.id.rvVideo)));
        View speed = fragment(VideoSpeedFragment.class).getView();
        // An empty folder shows the empty view and hides the list.
        assertTrue(speed.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, speed.findViewById(R.id.rvVideo).getVisibility());
    }

    @Test
    public void audioPlaysWithPreviousNextAndSeek() {
        // Clicking a row opens a player dialog for that file.
        TestUtil.clickRow(list(AudioExtractFragment.class, R.id.rvAudio), 0, 0);
        Dialog player = dialog();
        TextView name = player.findViewById(R.id.tvName);
        assertEquals("new.mp3", name.getText().toString());
        // After play and 300 ms of looper time, the bar's maximum equals the registered length of
        // 65000 ms.
        player.findViewById(R.id.ivPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(65000, ((SeekBar) player.findViewById(R.id.sbAudioProcess)).getMax());

        // Next and previous wrap around the two-item list. From new, next gives old, next again
        // wraps to new, and previous wraps back to old. Here the name shows without its extension.
        player.findViewById(R.id.ivAfter).performClick();
        assertEquals("old", name.getText().toString());
        player.findViewById(R.id.ivAfter).performClick();
        assertEquals("new", name.getText().toString());
        player.findViewById(R.id.ivBefore).performClick();
        assertEquals("old", name.getText().toString());

        SeekBar bar = player.findViewById(R.id.sbAudioProcess);
        // Calls the listener as a user drag would, with fromUser true. The at-least check allows
        // for playback progress made during the following 300 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() >= 30000);
        // Close dismisses the dialog.
        player.findViewById(R.id.ivClose).performClick();
        assertFalse(player.isShowing());
    }

    @Test
    public void audioPausedAfterNextStaysPausedWhenTheAppComesBack() {
        TestUtil.clickRow(list(AudioExtractFragment.class, R.id.rvAudio), 0, 0);
        Dialog player = dialog();
        // After next, the play button shows aaztds; pressing it switches to aaxjds. A pause and
        // resume of the activity must not change it back.
        ImageView play = player.findViewById(R.id.ivPlay);
        player.findViewById(R.id.ivAfter).performClick();
        assertEquals(R.drawable.aaztds, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.aaxjds, shadowOf(play.getDrawable()).getCreatedFromResId());
        controller.pause().resume();
        assertEquals(R.drawable.aaxjds, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void audioDownloadRenameRefusalsAndDelete() {
        RecyclerView audio = list(AudioExtractFragment.class, R.id.rvAudio);
        // Download on row 1, which is old.mp3, must leave a copy in the public Music folder.
        TestUtil.menu(audio, 1, R.id.ivMore, R.id.tvDownload);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "old.mp3").exists());
        assertTrue(dialog().findViewById(R.id.etModifyName).isShown());

        // Three renames are refused, each with a toast: a blank name, a name containing a dot, and
        // a name that matches an existing file once the extension is added. "song" then succeeds,
        // keeping row 0's place and its .mp3 extension.
        TestUtil.rename(audio, 0, R.id.ivMore, " ");
        assertEquals("请先输入文件夹名字", TestUtil.lastToast());
        TestUtil.rename(audio, 0, R.id.ivMore, "a.b");
        assertEquals(activity.getString(R.string.not_legal), TestUtil.lastToast());
        TestUtil.rename(audio, 0, R.id.ivMore, "old");
        assertEquals(activity.getString(R.string.alread_exist), TestUtil.lastToast());
        TestUtil.rename(audio, 0, R.id.ivMore, "song");
        assertEquals(List.of("song.mp3", "old.mp3"), TestUtil.names(audio));

        // Delete asks for confirmation before the row is removed.
        TestUtil.menu(audio, 1, R.id.ivMore, R.id.tvEditDelete);
        dialog().findViewById(R.id.tvDeleteConfirm).performClick();
        assertEquals(List.of("song.mp3"), TestUtil.names(audio));
    }

    @Test
    public void videoOpensInTheDetailAndIsDownloadedRenamedAndDeleted() {
        RecyclerView videos = list(VideoCompressFragment.class, R.id.rvVideo);
        // Row 1 is the older first.mp4. Clicking it starts the detail screen with its name and
        // path set in VideoDetailActivity's static fields.
        TestUtil.clickRow(videos, 1, 0);
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("first.mp4", VideoDetailActivity.videoPlayTitle);
        assertTrue(VideoDetailActivity.videoPreviewUrl.endsWith("/VideoCompressFile/first.mp4"));

        // Video rows use their own more button, ivHomeMore, and download to the public Movies
        // folder.
        TestUtil.menu(videos, 0, R.id.ivHomeMore, R.id.tvDownload);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "second.mp4").exists());
        // Renaming second to first collides with the file already there.
        TestUtil.rename(videos, 0, R.id.ivHomeMore, "first");
        assertEquals(activity.getString(R.string.alread_exist), TestUtil.lastToast());
        TestUtil.rename(videos, 0, R.id.ivHomeMore, "clip");
        assertEquals(List.of("clip.mp4", "first.mp4"), TestUtil.names(videos));
        TestUtil.menu(videos, 0, R.id.ivHomeMore, R.id.tvEditDelete);
        dialog().findViewById(R.id.tvDeleteConfirm).performClick();
        assertEquals(List.of("first.mp4"), TestUtil.names(videos));
    }
}
