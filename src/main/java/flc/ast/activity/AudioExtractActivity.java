/*
 * Plays the audio file whose path was put in the static sAudioPath before start, with a spinning
 * disc, a seek bar and a progress bar, and saves a copy on confirm. The player reports position
 * and play state through the IListener callbacks, which drive the time label, both bars and the
 * disc animation. The first tap on play starts playback from the path, and later taps toggle pause
 * and resume. Lifecycle methods pause, resume and stop the player so the sound follows the screen.
 * The shown length and seeking are limited to half the file's duration.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioExtractBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class AudioExtractActivity extends BaseAc<ActivityAudioExtractBinding> implements IAudioPlayer.IListener {
    /**
     * 提取出的音频文件路径
     */
    public static String sAudioPath;
    private IAudioPlayer mAudioPlayer;
    private ObjectAnimator rotateAni;
    /**
     * True until the first play tap; it decides between starting playback and toggling pause.
     */
    private boolean mClickPlay = true;

    /**
     * Toggles between pause and resume, and does nothing before the player exists.
     */
    public void clickPlayPause() {
        if (mAudioPlayer == null) {
            return;
        }
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        // Consuming every touch keeps the scroll view from being scrolled by hand.
        mDataBinding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mDataBinding.tvName.setText(FileUtils.getFileName(sAudioPath));

        // 只展示并允许拖动到一半时长
        long duration = MediaUtil.getDuration(sAudioPath);
        long durationHalf = duration / 2;
        // Half the duration rounded to whole seconds in ms, e.g. 7300 ms gives 3650, and 3.65
        // rounds to 4, shown as 4000.
        long min = Math.round((float) durationHalf / 1000f) * 1000;
        mDataBinding.tvEndTime.setText(TimeUtil.getMmss(min));

        // One turn per second, repeated without end; onPlayChange starts, pauses and resumes it.
        rotateAni = ObjectAnimator.ofFloat(mDataBinding.ivCircle, "rotation", 0f, 360f);
        rotateAni.setDuration(1000);
        rotateAni.setInterpolator(new LinearInterpolator());
        rotateAni.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAni.setRepeatMode(ObjectAnimator.RESTART);

        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.setListener(this);
        mDataBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the progress set from onUpdatePlayTime is skipped here.
                if (!fromUser) return;
                if (mAudioPlayer != null) {
                    // A drag at or past the half point seeks back to 0, e.g. with a half of 5000,
                    // a progress of 5200 returns to the start.
                    mAudioPlayer.seekTo(progress < durationHalf ? progress : 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.itemTopPart.ivConfirm.setImageResource(R.drawable.aayiqu);
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Converts the path to a Uri in the background, then copies it on the callback to a new
        // .mp3 path under AudioFile before the toast.
        if (id == R.id.ivConfirm) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    emitter.onNext(UriUtils.file2Uri(FileUtils.getFileByPath(sAudioPath)));
                }

                @Override
                public void accept(Uri uri) {
                    FileP2pUtil.copyToPrivate(uri, FileUtil.generateFilePath("/AudioFile", ".mp3"));
                    ToastUtils.showShort(getString(R.string.save_success));
                    dismissDialog();
                }
            });
        } else if (id == R.id.ivPlay) {
            if (mClickPlay) {
                mClickPlay = false;
                mAudioPlayer.play(sAudioPath);
            } else {
                clickPlayPause();
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_extract;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses along with the screen; onResume resumes it.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            // Stops the player and cancels the disc animation so neither outlives the screen.
            mAudioPlayer.stop();
        }
        if (rotateAni != null) {
            rotateAni.cancel();
        }
    }

    @Override
    public void onUpdatePlayTime(int currPos, int duration) {
        // Position rounded to whole seconds, e.g. 2600 ms gives 2.6, which rounds to 3, so 3000 is
        // shown and set.
        float sec = currPos / 1000f;
        mDataBinding.tvStartTime.setText(TimeUtil.getMmss(Math.round(sec) * 1000));

        if (mDataBinding.sbProgress != null && mDataBinding.sbProgress.getMax() != duration) {
            // Both bars span half the reported duration, matching the half-length limit, e.g. a
            // duration of 10000 gives a max of 5000.
            mDataBinding.sbProgress.setMax(duration / 2);
        }
        if (mDataBinding.sbProgress != null) {
            mDataBinding.sbProgress.setProgress(Math.round(sec) * 1000);
        }
        if (mDataBinding.pbProgress != null && mDataBinding.pbProgress.getMax() != duration) {
            mDataBinding.pbProgress.setMax(duration / 2);
        }
        if (mDataBinding.pbProgress != null) {
            mDataBinding.pbProgress.setProgress(Math.round(sec) * 1000);
        }
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (mDataBinding.ivPlay != null) {
            if (isPlaying) {
                mDataBinding.ivPlay.setImageResource(R.drawable.aaztd);
                if (rotateAni.isPaused()) {
                    rotateAni.resume();
                } else {
                    rotateAni.start();
                }
            } else {
                if (rotateAni.isRunning()) {
                    rotateAni.pause();
                }
                mDataBinding.ivPlay.setImageResource(R.drawable.aabfd);
            }
        }
    }
}
