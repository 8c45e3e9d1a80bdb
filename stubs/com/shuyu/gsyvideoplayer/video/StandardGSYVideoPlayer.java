package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

/**
 * Stand-in for the video player library (not served by any registry): a player over Android's
 * VideoView with a top bar (back button, title) and a fullscreen button. Tapping the video
 * pauses or resumes it while touch is on.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final TextView mTitle;
    private final ImageView mBack;
    private final ImageView mFullscreen;
    private String mUrl;
    private boolean mTouch;
    private VideoAllCallBack mCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mBack = new ImageView(context);
        mBack.setImageResource(android.R.drawable.ic_media_previous);
        top.addView(mBack, size, size);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        top.addView(mTitle);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP));
        mFullscreen = new ImageView(context);
        mFullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreen, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mVideoView.setOnPreparedListener(mp -> {
            if (mCallBack != null) {
                mCallBack.onPrepared(mUrl);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mCallBack != null) {
                mCallBack.onAutoComplete(mUrl);
            }
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mCallBack != null) {
                mCallBack.onPlayError(mUrl, what, extra);
            }
            return true;
        });
        mVideoView.setOnClickListener(v -> {
            if (mTouch) {
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else {
                    mVideoView.start();
                }
            }
        });
    }

    /**
     * Sets the video and its title; the cache arguments are not used.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mTitle.setText(title);
        mVideoView.setVideoPath(url);
        return true;
    }

    /**
     * Starts playing from the beginning.
     */
    public void startPlayLogic() {
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    public void onVideoPause() {
        mVideoView.pause();
    }

    /**
     * Goes on from where it was paused; a video that plays is left alone.
     */
    public void onVideoResume() {
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    /**
     * Stops playing and lets the media go.
     */
    public void release() {
        mVideoView.stopPlayback();
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    public void setIsTouchWiget(boolean touch) {
        mTouch = touch;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }
}
