package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the stark common library (not served by any registry): IAudioPlayer over Android's
 * MediaPlayer. While it plays, the listener hears the position every 200 ms; it hears every start
 * and stop of playing.
 */
public class AudioPlayerImpl implements IAudioPlayer {

    private static final int UPDATE_MS = 200;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mListener != null) {
                mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            if (isPlaying()) {
                mHandler.postDelayed(this, UPDATE_MS);
            }
        }
    };
    private MediaPlayer mPlayer;
    private IListener mListener;
    private boolean mPlaying;

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void play(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> setPlaying(false));
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            mPlayer.release();
            mPlayer = null;
            return;
        }
        mPlayer.start();
        setPlaying(true);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            setPlaying(false);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null && !mPlaying) {
            mPlayer.start();
            setPlaying(true);
        }
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            setPlaying(false);
        }
    }

    @Override
    public void seekTo(int position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlaying;
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        mHandler.removeCallbacks(mUpdate);
        if (playing) {
            mHandler.post(mUpdate);
        }
        if (mListener != null) {
            mListener.onPlayChange(playing);
        }
    }
}
