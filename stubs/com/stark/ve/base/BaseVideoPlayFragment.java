package com.stark.ve.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;

/**
 * Stand-in for the video editor library (not served by any registry): the edit screen's preview.
 * Binds getLayoutId(), plays the video in getVideoView() and reports the play time every 200 ms
 * while it plays.
 */
public abstract class BaseVideoPlayFragment<B extends ViewDataBinding> extends Fragment {

    protected B mDataBinding;
    protected VideoView mVideoView;
    protected String mVideoPath;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            onUpdatePlayTime(mVideoView.getCurrentPosition(), mVideoView.getDuration());
            mHandler.postDelayed(this, 200);
        }
    };

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract VideoView getVideoView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoView = getVideoView();
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.setOnCompletionListener(mp -> onPlayStateChanged(false));
        initView(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPlaying()) {
            pause();
        }
    }

    public void play() {
        mVideoView.start();
        onPlayStateChanged(true);
    }

    public void pause() {
        mVideoView.pause();
        onPlayStateChanged(false);
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public int getVideoOriWidth() {
        MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(mVideoPath);
        return info == null ? 0 : info.getWidth();
    }

    public int getVideoOriHeight() {
        MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(mVideoPath);
        return info == null ? 0 : info.getHeight();
    }

    public void onPlayStateChanged(boolean isPlaying) {
        mHandler.removeCallbacks(mUpdate);
        if (isPlaying) {
            mHandler.post(mUpdate);
        }
    }

    public void onUpdatePlayTime(int curTime, int totalTime) {
    }
}
