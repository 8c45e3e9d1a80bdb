/*
 * Drives the shooting screen and its preview under Robolectric with no camera present. Recording
 * events are pushed into CameraView's private callback object by reflection. A hand-built
 * VideoResult points at a small file that setUp writes. The first test follows filter choice, the
 * recording timer and the hand-off to ShootPreviewActivity through its static fields. The other
 * two tests build the preview directly from those same static fields, so each test sets them
 * before building an activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.filter.Filters;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;

import csxm.jksds.apojfqd.R;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.activity.ShootActivity;
import flc.ast.activity.ShootPreviewActivity;

/**
 * Shooting: the camera is a device, so the recording is followed through CameraView's listener
 * with a video file the test makes; then the preview keeps or discards it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShootTest {

    /**
     * File given to the app as the recorded video. Its content is plain text, and the tests check
     * only its path and whether it exists.
     */
    private File recorded;

    @Before
    public void setUp() {
        // Kept in a work folder under the internal cache. Writing it before each test brings back
        // a file that the keep and reshoot flows move or delete.
        recorded = new File(PathUtils.getInternalAppCachePath(), "work/recorded.mp4");
        FileIOUtils.writeFileFromString(recorded, "video");
    }

    /**
     * Hands the camera's events to CameraView's listeners, as the engine does.
     */
    private static Object callbacks(CameraView camera) throws Exception {
        // CameraView holds the object whose dispatch methods notify its listeners in this private
        // field. Reading it lets the test fire the same methods the camera engine would.
        Field field = CameraView.class.getDeclaredField("mCameraCallbacks");
        field.setAccessible(true);
        return field.get(camera);
    }

    /**
     * Each public method with the given name is invoked with the same args, so an overload with
     * other parameters would throw, and a name that matches nothing does nothing. Idling the main
     * looper afterwards runs what the callbacks posted there, so listener effects are visible to
     * the next assertion.
     */
    private static void dispatch(CameraView camera, String event, Object... args) throws Exception {
        Object callbacks = callbacks(camera);
        for (java.lang.reflect.Method m : callbacks.getClass().getMethods()) {
            if (m.getName().equals(event)) {
                // getMethods lists public methods, but their declaring class may not be accessible
                // from this package; setAccessible lets invoke reach them.
                m.setAccessible(true);
                m.invoke(callbacks, args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the result a finished recording would deliver. The Stub's constructor is opened by
     * reflection and only the file field is filled, so every other field keeps its default.
     */
    private VideoResult.Stub taken(File file) throws Exception {
        Constructor<VideoResult.Stub> stub = VideoResult.Stub.class.getDeclaredConstructor();
        stub.setAccessible(true);
        VideoResult.Stub result = stub.newInstance();
        result.file = file;
        return result;
    }

    @Test
    public void shootOffersFiltersTimesTheRecordingAndOpensThePreview() throws Exception {
        // Type 13 is passed on to the preview, checked below. The preview then returns the path
        // instead of keeping a copy.
        ShootActivity.sType = 13;
        ShootActivity activity = Robolectric.buildActivity(ShootActivity.class).setup().get();
        CameraView camera = activity.findViewById(R.id.cameraView);
        activity.findViewById(R.id.tvFilter).performClick();
        assertTrue(activity.findViewById(R.id.llFilter).isShown());
        RecyclerView filters = activity.findViewById(R.id.rvFilter);
        assertEquals(8, filters.getAdapter().getItemCount());
        // Clicking row 2 and then row 5 checks that a second choice replaces the first. Only row 5
        // stays selected, and the camera's filter has the class of Filters entry 14.
        TestUtil.clickRow(filters, 2, 0);
        TestUtil.clickRow(filters, 5, 0);
        assertEquals(Filters.values()[14].newInstance().getClass(), camera.getFilter().getClass());
        // i == 5 is true for position 5 only, so exactly one of the eight items may be marked
        // selected.
        for (int i = 0; i < 8; i++) {
            assertEquals(i == 5, ((ImageFilterAdapter) filters.getAdapter()).getItem(i).selected);
        }
        // Closing the filter panel brings the record button back.
        activity.findViewById(R.id.rlCancel).performClick();
        assertTrue(activity.findViewById(R.id.ivPicVideo).isShown());

        // Once recording is requested, the filter entry is hidden.
        activity.findViewById(R.id.ivPicVideo).performClick();
        assertFalse(activity.findViewById(R.id.tvFilter).isShown());
        // Reports that recording began, which starts the activity's elapsed-time label.
        dispatch(camera, "dispatchOnVideoRecordingStart");
        TextView time = activity.findViewById(R.id.tvRecordTime);
        // Advances the paused main looper by 3.1 s. The label reads mm:ss of elapsed time, so it
        // shows 00:03, and the extra 100 ms keeps the check off the exact three-second boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:03", time.getText().toString());
        dispatch(camera, "dispatchOnVideoRecordingEnd");
        assertFalse(time.isShown());

        // Delivering the taken video makes the activity start the preview for a result. The file
        // path and type travel through ShootPreviewActivity's static fields, and the intent is
        // checked only for its target class.
        dispatch(camera, "dispatchOnVideoTaken", taken(recorded));
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShootPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(recorded.getPath(), ShootPreviewActivity.videoPreviewUrl);
        assertEquals(13, ShootPreviewActivity.sType);

        // Replays the preview's OK reply. The shooting screen copies resultUrl into its own result
        // and finishes.
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("resultUrl", recorded.getPath()));
        assertEquals(recorded.getPath(), shadowOf(activity).getResultIntent().getStringExtra("resultUrl"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the preview for the given type on the shared file and presses the tick button, which
     * must reveal the save button. Callers then press save themselves.
     */
    private ShootPreviewActivity preview(int type) {
        ShootPreviewActivity.sType = type;
        ShootPreviewActivity.videoPreviewUrl = recorded.getPath();
        ShootPreviewActivity activity = Robolectric.buildActivity(ShootPreviewActivity.class).setup().get();
        activity.findViewById(R.id.ivVideoOk).performClick();
        assertTrue(activity.findViewById(R.id.ivSave).isShown());
        return activity;
    }

    @Test
    public void keepCopiesIntoAddVideoOrReturnsThePath() {
        // Type 12 keeps the video: saving leaves exactly one file in files/addVideo, removes the
        // cache file, and sets RESULT_OK.
        ShootPreviewActivity keep = preview(12);
        keep.findViewById(R.id.ivSave).performClick();
        assertEquals(1, FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/addVideo").size());
        assertFalse(recorded.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(keep).getResultCode());

        // The keep step removed the file, so it is written again before the second preview.
        FileIOUtils.writeFileFromString(recorded, "video");
        // Type 13 returns the original path in resultUrl and leaves the file where it was.
        ShootPreviewActivity give = preview(13);
        give.findViewById(R.id.ivSave).performClick();
        assertEquals(recorded.getPath(), shadowOf(give).getResultIntent().getStringExtra("resultUrl"));
        assertTrue(recorded.exists());
    }

    @Test
    public void reshootDeletesTheFileAndThePlayerFollowsTheScreen() {
        // The preview reads its type and video path from static fields that keep their values
        // between tests, so both are set here.
        ShootPreviewActivity.sType = 12;
        ShootPreviewActivity.videoPreviewUrl = recorded.getPath();
        ActivityController<ShootPreviewActivity> controller = Robolectric.buildActivity(ShootPreviewActivity.class).setup();
        ShootPreviewActivity activity = controller.get();
        // The GSY player's first child is an Android VideoView. Its Robolectric shadow records
        // start, pause and stop, which is how the screen lifecycle is checked.
        ShadowVideoView video = shadowOf((VideoView) ((StandardGSYVideoPlayer) activity.findViewById(R.id.gsy_vv)).getChildAt(0));
        // Pausing the activity pauses the video, and resuming starts it again.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The reshoot button opens a confirmation dialog. Cancelling keeps the file; confirming
        // deletes it and finishes the screen.
        activity.findViewById(R.id.ivSwat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivReShootCancel).performClick();
        assertTrue(recorded.exists());
        activity.findViewById(R.id.ivSwat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivReShootConfirm).performClick();
        assertFalse(recorded.exists());
        assertTrue(activity.isFinishing());
        // Tearing the activity down stops the video.
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }
}
