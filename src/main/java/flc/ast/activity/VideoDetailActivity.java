/*
 * Plays a single video in a GSY standard player whose address and title come from the two static
 * fields, which callers must set before this screen opens. initView sets up the player with them,
 * sends fullscreen clicks to OrientationUtils, and makes the back button pause and leave. It then
 * starts playback and registers this activity for player callbacks. The lifecycle methods pause,
 * resume and finally release the player and the orientation listener. Of the callbacks, only a
 * play error has an effect: it shows a short error toast.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoDetailBinding;

public class VideoDetailActivity extends BaseAc<ActivityVideoDetailBinding> implements VideoAllCallBack {

    /**
     * Created in initView with this activity and the player. Fullscreen clicks delegate to it, and
     * onDestroy releases its listener.
     */
    public OrientationUtils orientationUtils;
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Static, so a value set before launch is read in initView. It stays set after this screen
     * closes and is reused by the next launch unless reassigned.
     */
    public static String videoPreviewUrl;
    public static String videoPlayTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        
        videoPlayer = mDataBinding.videoPlayer;
        // setUp gives the player its source and title before startPlayLogic starts playback at the
        // end of this method.
        videoPlayer.setUp(videoPreviewUrl, true, null, videoPlayTitle);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        orientationUtils = new OrientationUtils(this, videoPlayer, null);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the button's listener routes fullscreen through OrientationUtils
                // rather than the player's own handler.
                orientationUtils.resolveByClick();
            }
        });

        videoPlayer.setIsTouchWiget(true);

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before leaving the screen.
                videoPlayer.onVideoPause();
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
        // Registered after startPlayLogic, so any callback raised before this line does not reach
        // this activity.
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView assigned the player. Pausing comes
        // before release, and orientationUtils is created in the same initView run just after the
        // player.
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
            videoPlayer.release();
            orientationUtils.releaseListener();
        }
    }

    /**
     * These player events are received but ignored; onPlayError is the only callback with a body.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A failed play only shows a short error toast. The player is not released here; that
        // waits for onDestroy.
        ToastUtils.showShort(R.string.error);
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }
}
