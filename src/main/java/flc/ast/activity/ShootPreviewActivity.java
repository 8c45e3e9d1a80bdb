/*
 * Plays back a recorded video and lets the user keep it, discard it to shoot again, or leave.
 * ShootActivity fills the static videoPreviewUrl and sType before starting this screen, and
 * initView starts playback of that file. Each exit ends the screen with a result code that
 * ShootActivity interprets. When sType is 12, saving copies the file into app-private storage and
 * deletes the recording; otherwise the path itself is returned in the "resultUrl" extra. The
 * player follows the activity lifecycle through onPause, onResume and onDestroy.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootPreviewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.MediaRecordItem;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

public class ShootPreviewActivity extends BaseAc<ActivityShootPreviewBinding> implements VideoAllCallBack {


    /**
     * Written by the caller before launch. The back button, the re-shoot confirm and the sType 12
     * save each delete the file at this path.
     */
    public static String videoPreviewUrl;
    public static int sType;
    private List<MediaRecordItem> selectVideoBeanList;
    private Dialog mDialogExit;
    private StandardGSYVideoPlayer videoPlayer;
    private File resultFile;
    private ProgressDialog mProgressDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_preview;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.containerLayout);
        selectVideoBeanList = new ArrayList<>();

        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 1 tells ShootActivity to close as well. The recording is deleted
                // first, so a discarded take leaves no file behind.
                setResult(1);
                FileUtils.delete(videoPreviewUrl);
                onBackPressed();
            }
        });

        videoPlayer = mDataBinding.videoPlayerView;
        videoPlayer.setUp(videoPreviewUrl, true, null, "");
        // The player's own title and back button are hidden; the back view above handles leaving.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.startPlayLogic();
        mDataBinding.videoOkView.setOnClickListener(this);
        mDataBinding.swatView.setOnClickListener(this);
        mDataBinding.saveView.setOnClickListener(this);

        mDataBinding.filterExitView.setOnClickListener(this);
    }

    /**
     * Builds a new dialog on every call, centred and 80% of the screen width, for example 864 px
     * on a screen 1080 px wide. Both buttons report to this activity's onClick, which dismisses
     * the dialog.
     */
    private void showExitDialog() {
        mDialogExit = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit_shoot_style, null);
        ImageView cancelView = view.findViewById(R.id.ivReShootCancel);
        ImageView confirmView = view.findViewById(R.id.ivReShootConfirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        mDialogExit.setContentView(view);
        Window window = mDialogExit.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        mDialogExit.show();
    }

    @Override
    public void initData() {
        // The progress dialog runs from 0 to 100 and cannot be dismissed by back or an outside
        // touch. initData configures it without showing it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the player with the activity stops playback while the screen is
        // hidden. release in onDestroy frees the player.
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
        videoPlayer.release();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSwat:
                showExitDialog();
                break;
            case R.id.ivVideoOk:
                // Restarts playback and swaps the confirm and re-shoot buttons for the list and
                // the save button.
                videoPlayer.startPlayLogic();
                mDataBinding.videoOkView.setVisibility(View.GONE);
                mDataBinding.swatView.setVisibility(View.GONE);
                mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                mDataBinding.saveView.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSave:
                // sType 12 (request 100 in ShootActivity) keeps a private copy with an .mp4
                // extension under "/addVideo", removes the recording and returns plain RESULT_OK.
                // Any other type returns the untouched path for the caller to use.
                if (sType == 12) {
                    String path = FileUtil.generateFilePath("/addVideo", ".mp4");
                    FileP2pUtil.copyToPrivate(UriUtils.file2Uri(FileUtils.getFileByPath(videoPreviewUrl)), path);
                    FileUtils.delete(videoPreviewUrl);
                    Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("resultUrl", videoPreviewUrl);
                    setResult(RESULT_OK, intent);
                }
                onBackPressed();
                break;
            case R.id.tvFilter:
                // These two cases swap the top bar and back view with the filter area and its exit
                // view, each undoing the other.
                mDataBinding.topLayout.setVisibility(View.GONE);
                mDataBinding.backView.setVisibility(View.GONE);
                mDataBinding.filterExitView.setVisibility(View.VISIBLE);
                mDataBinding.filterLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rlFilterExit:
                mDataBinding.filterExitView.setVisibility(View.GONE);
                mDataBinding.filterLayout.setVisibility(View.GONE);
                mDataBinding.topLayout.setVisibility(View.VISIBLE);
                mDataBinding.backView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles the re-shoot dialog's buttons here and hands every other id to the base class.
     * Confirm deletes the recording and closes without setting a result, so ShootActivity receives
     * RESULT_CANCELED and stays on the camera for another take.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReShootConfirm:
                mDialogExit.dismiss();
                FileUtils.delete(videoPreviewUrl);
                onBackPressed();
                break;
            case R.id.ivReShootCancel:
                mDialogExit.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * This and the following VideoAllCallBack methods have empty bodies, so player events such as
     * completion or errors cause no action on this screen.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {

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
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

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
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }
}
