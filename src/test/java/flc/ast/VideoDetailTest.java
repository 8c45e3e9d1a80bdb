/*
 * Builds VideoDetailActivity after setting its static path and title. It then checks that the GSY
 * player shows the title, gives the path to its inner VideoView and starts it, and keeps the
 * position across pause and resume. It also checks that full screen turns landscape, a player
 * error gives a toast without finishing, and destroying the activity stops the video. The inner
 * VideoView's Robolectric shadow supplies the state checks.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import csxm.jksds.apojfqd.R;
import flc.ast.activity.VideoDetailActivity;

/**
 * The video detail: plays the video at its static path, follows the screen, reports failures.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    @Test
    public void playsPausesAndResumesWithTheScreenReportsErrorsAndLetsGo() {
        // These static fields keep their values between tests, so both are set before the activity
        // is built.
        VideoDetailActivity.videoPreviewUrl = "/sdcard/clip.mp4";
        VideoDetailActivity.videoPlayTitle = "clip.mp4";
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class).setup();
        VideoDetailActivity activity = controller.get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.gsy_vv);
        ShadowVideoView video = shadowOf((VideoView) player.getChildAt(0));
        assertEquals("clip.mp4", player.getTitleTextView().getText().toString());
        assertEquals("/sdcard/clip.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        ((VideoView) player.getChildAt(0)).seekTo(1500);
        // A seek to 1500 ms before pausing checks that resume continues from that position rather
        // than from the start.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(1500, ((VideoView) player.getChildAt(0)).getCurrentPosition());

        // The full screen button requests landscape orientation.
        player.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Fires the player's error listener with what = 1, MediaPlayer.MEDIA_ERROR_UNKNOWN. The
        // activity shows its error toast but stays open.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals(activity.getString(R.string.error), TestUtil.lastToast());
        assertTrue(!activity.isFinishing());
        // Teardown through destroy stops the video.
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }
}
