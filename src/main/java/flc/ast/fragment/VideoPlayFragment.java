/*
 * Plays the video at mVideoPath with a play/pause button, a seek bar, start and end time labels
 * and an optional crop overlay aligned to the video view. The seek bar counts milliseconds:
 * onPrepared sets its maximum to the duration, onUpdatePlayTime moves it with playback, and
 * releasing it seeks the player. onPlayStateChanged keeps the button icon in step with the play
 * state. showCutView is false in this class, so the overlay is GONE and its layout listener
 * returns at once.
 */
package flc.ast.fragment;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.stark.ve.base.BaseVideoPlayFragment;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.FragmentVideoPlayBinding;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoPlayFragment extends BaseVideoPlayFragment<FragmentVideoPlayBinding> {


    private boolean showCutView = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void initView(View view) {
        // Shows the length read from the file before the player is prepared; onUpdatePlayTime
        // later rewrites it from the VideoView.
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(MediaUtil.getDuration(mVideoPath)));
        mDataBinding.cutView.setVisibility(showCutView?View.VISIBLE:View.GONE);
        // 播放/暂停
        mDataBinding.ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the current state; the icon changes separately when
                // onPlayStateChanged reports the new state.
                if (isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        // 定位到开头以显示首帧画面
        this.mVideoView.seekTo(1);

        // VideoView布局变化时同步裁剪框的边距
        this.mVideoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!showCutView) {
                    return;
                }
                mDataBinding.cutView.setMargin(mVideoView.getLeft(), mVideoView.getTop(), mVideoView.getRight() - mVideoView.getWidth(),
                        mVideoView.getBottom() - mVideoView.getHeight());
            }
        });

        this.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Duration and position are in milliseconds, the same units that seekTo and
                // TimeUtil.getMmss receive from this bar.
                mDataBinding.sbProcess.setMax(mp.getDuration());
                mDataBinding.sbProcess.setProgress(mp.getCurrentPosition());
            }
        });

        // 拖动进度条跳转播放位置
        mDataBinding.sbProcess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking happens only on release, not during the drag, so scrubbing does not trigger
            // repeated seeks. The start-time label shows the position sought.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.tvStartTime.setText(TimeUtil.getMmss(seekBar.getProgress()));
                mVideoView.seekTo(seekBar.getProgress());
            }
        });
    }

    private String timeText;

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        super.onPlayStateChanged(isPlaying);
        // Pause icon while playing, play arrow while paused, so the button shows the action a tap
        // will take.
        mDataBinding.ivPlayPause.setImageResource(isPlaying ? R.drawable.ic_ve_baseline_pause_24 : R.drawable.ic_ve_baseline_play_arrow_24);
    }

    @Override
    public void onUpdatePlayTime(int curTime, int totalTime) {
        super.onUpdatePlayTime(curTime, totalTime);
        // Position comes from the VideoView rather than from curTime, while the start label below
        // uses curTime.
        mDataBinding.sbProcess.setProgress(mVideoView.getCurrentPosition());
        timeText = TimeUtil.getMmss(curTime) + "/" + TimeUtil.getMmss(mVideoView.getDuration());
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(curTime));
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(mVideoView.getDuration()));
    }

    @Override
    public VideoView getVideoView() {
        // Supplies the layout's VideoView through the base class hook.
        return mDataBinding.videoView;
    }
}
