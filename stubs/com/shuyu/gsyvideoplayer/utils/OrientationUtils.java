package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for the video player library (not served by any registry): turns the screen for the
 * player.
 */
public class OrientationUtils {

    private final Activity mActivity;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player, Object option) {
        mActivity = activity;
    }

    /**
     * Switches between portrait and landscape.
     */
    public void resolveByClick() {
        boolean landscape = mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mActivity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Stops following the device's rotation; this stand-in follows no sensor, so nothing is held.
     */
    public void releaseListener() {
    }
}
