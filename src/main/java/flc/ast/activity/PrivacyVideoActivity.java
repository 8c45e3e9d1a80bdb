/*
 * Shows the files in the folder held by sFileUrl as a video list, lets the user add videos from an
 * album picker or a camera screen, and lets them select and delete files. getNowFileData rebuilds
 * mFileBeanList from disk, refills VideoListAdapter and resets the screen to browse state
 * (selectMode 6), while the manage button switches to selection state (selectMode 5) with a bottom
 * delete bar. The two launched screens report back through onActivityResult, keyed by
 * ENTER_VIDEO_LIST and ENTER_VIDEO_SHOOT; the returned file is copied and the list reloaded.
 * Selection lives in each AudioFileBean's checked flag, which the adapter rows, the select-all
 * button and the delete handler all read and write.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoListAdapter;
import flc.ast.bean.AudioFileBean;
import flc.ast.bean.MediaRecordItem;
import flc.ast.databinding.ActivityPrivacyVideoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class PrivacyVideoActivity extends BaseAc<ActivityPrivacyVideoBinding> {

    /**
     * Folder whose files are listed; it is read for listing, for the title and for naming copy
     * destinations, so it must hold a directory path before this screen builds its views.
     */
    public static String sFileUrl;

    private Dialog mDialogAdd;
    private Dialog mDialogDelete;
    private VideoListAdapter mVideoListAdapter;
    private List<AudioFileBean> mFileBeanList;
    /**
     * True means the next press of tvConfirm checks every item; false means it clears them. It is
     * kept in step with the button text by hasSelectAll and the tvConfirm case.
     */
    private boolean isSelectAll = true;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the album result from the shoot result.
     */
    private final int ENTER_VIDEO_LIST = 200;
    private final int ENTER_VIDEO_SHOOT = 300;
    /**
     * Recomputed on each press of the delete bar, so a value from an earlier press never carries
     * over.
     */
    private boolean hasDelete = false;

    @Override
    public int onCreate() {
        return R.layout.activity_privacy_video;
    }

    @Override
    public void initData() {
        // Uses mFileBeanList and mVideoListAdapter, which initView creates, so initView has to
        // have run before this reload.
        getNowFileData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mDataBinding.topPart.tvTitle.setText(FileUtils.getFileName(sFileUrl));
        mDataBinding.topPart.ivConfirm.setImageResource(R.drawable.aaguanli);
        mFileBeanList = new ArrayList<>();
        mVideoListAdapter = new VideoListAdapter();
        mDataBinding.videoList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.videoList.setAdapter(mVideoListAdapter);
        mVideoListAdapter.setOnItemClickListener(this);
        mVideoListAdapter.addChildClickViewIds(R.id.ivVideoSelector);
        mVideoListAdapter.setOnItemChildClickListener(this);
        mDataBinding.bottomLayout.setOnClickListener(this);
        mDataBinding.addVideoView.setOnClickListener(this);
        mDataBinding.topPart.tvCancel.setOnClickListener(this);
        mDataBinding.topPart.ivConfirm.setOnClickListener(this);
        mDataBinding.topPart.tvConfirm.setOnClickListener(this);
        mDataBinding.topPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyVideoActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Reloads the list from the folder on disk and returns the screen to browse state, whether or
     * not files were found; every add and delete path ends here.
     */
    private void getNowFileData() {
        mFileBeanList.clear();
        List<File> files = FileUtils.listFilesInDir(sFileUrl);
        // With an empty folder the adapter is not refilled, so rows from an earlier load may
        // remain in it while the list view is hidden behind the empty view.
        if (files.size() == 0) {
            mDataBinding.notDataView.setVisibility(View.VISIBLE);
            mDataBinding.videoList.setVisibility(View.GONE);
        } else {
            mDataBinding.notDataView.setVisibility(View.GONE);
            mDataBinding.videoList.setVisibility(View.VISIBLE);
            for (File file : files) {
                // A zero duration leaves the duration text empty instead of formatting zero; any
                // other value is read again and formatted as minutes and seconds.
                if (MediaUtil.getDuration(file.getPath()) == 0) {
                    mFileBeanList.add(new AudioFileBean(file.getPath(), file.getName(), "", false));
                } else {
                    mFileBeanList.add(new AudioFileBean(file.getPath(), file.getName(), TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), false));
                }
            }
            mVideoListAdapter.setList(mFileBeanList);
            mVideoListAdapter.notifyDataSetChanged();
        }
        // Browse-state reset: manage and back icons shown, cancel and delete bar hidden, title
        // back to the folder name.
        mVideoListAdapter.selectMode = 6;
        mDataBinding.topPart.ivConfirm.setVisibility(View.VISIBLE);
        mDataBinding.topPart.ivBack.setVisibility(View.VISIBLE);
        mDataBinding.addVideoView.setVisibility(View.VISIBLE);
        mDataBinding.topPart.tvCancel.setVisibility(View.GONE);
        mDataBinding.bottomLayout.setVisibility(View.GONE);
        mDataBinding.topPart.tvTitle.setText(FileUtils.getFileName(sFileUrl));
        mDataBinding.bottomLayout.setVisibility(View.GONE);
        mDataBinding.topPart.ivConfirm.setImageResource(R.drawable.aaguanli);
    }

    /**
     * While at least one item is still unselected the button reads "select all"; otherwise it
     * offers to cancel.
     */
    private void hasSelectAll() {
        boolean hasUnselected = false;
        // Stops at the first unchecked item, since one unchecked item is enough to offer "select
        // all" again.
        for (int i = 0; i < mFileBeanList.size(); i++) {
            if (!mFileBeanList.get(i).checked) {
                hasUnselected = true;
                break;
            }
        }
        if (hasUnselected) {
            mDataBinding.topPart.tvConfirm.setText(getString(R.string.select_all));
            isSelectAll = true;
        } else {
            mDataBinding.topPart.tvConfirm.setText(R.string.cancel_all_select);
            isSelectAll = false;
        }
    }

    /**
     * Builds a new bottom dialog on each call with album, shoot and cancel actions; their clicks
     * reach onClick below, which dismisses mDialogAdd before acting.
     */
    private void showAddFile() {
        mDialogAdd = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_detail_edit_file, null);
        TextView tvAlbumAdd = inflate.findViewById(R.id.tvAlbumAdd);
        TextView tvShoot = inflate.findViewById(R.id.tvShoot);
        TextView tvAddCancel = inflate.findViewById(R.id.tvAddCancel);
        tvAlbumAdd.setOnClickListener(this);
        tvShoot.setOnClickListener(this);
        tvAddCancel.setOnClickListener(this);
        mDialogAdd.setContentView(inflate);
        Window window = mDialogAdd.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Dialog width is 90% of the screen, e.g. 1080 px wide gives 972 px.
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
        mDialogAdd.show();
    }

    /**
     * Confirmation dialog shown only after the delete bar finds a checked item; confirm and cancel
     * are handled in onClick.
     */
    private void showDeleteFile() {
        mDialogDelete = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView tvDeleteCancel = inflate.findViewById(R.id.tvDeleteCancel);
        TextView tvDeleteConfirm = inflate.findViewById(R.id.tvDeleteConfirm);
        tvDeleteCancel.setOnClickListener(this);
        tvDeleteConfirm.setOnClickListener(this);
        mDialogDelete.setContentView(inflate);
        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        mDialogDelete.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, leaving the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ENTER_VIDEO_LIST) {
                // Only RESULT_OK gets this far. In that case the picker is expected to return a
                // serialized List of MediaRecordItem under "resultUrl"; if the extra is missing, the loop
                // throws.
                List<MediaRecordItem> resultBeanList = (List<MediaRecordItem>) data.getSerializableExtra("resultUrl");
                // The reload and the success toast run once per picked item, so picking three
                // items reloads the list three times.
                for (MediaRecordItem resultBean : resultBeanList) {
                    String destPath = "";
                    // When the picked item has an image MIME type, destPath stays empty and that
                    // empty path is passed on to FileUtils.copy.
                    if (!MimeUtils.isImgMimeType(resultBean.path))
                        destPath = FileUtil.generateFilePath("/appVideoFile/" + new File(sFileUrl).getName(), ".mp4");
                    FileUtils.copy(resultBean.path, destPath);
                    mFileBeanList.clear();
                    getNowFileData();
                    ToastUtils.showShort(R.string.input_success);
                }
            }
            if (requestCode == ENTER_VIDEO_SHOOT) {
                // The shot file is copied into the app folder only if its path has a video MIME
                // type; otherwise nothing is copied and the list is not reloaded.
                String videoPath = data.getStringExtra("resultUrl");
                if (MimeUtils.isVideoMimeType(videoPath)) {
                    FileUtils.copy(videoPath, FileUtil.generateFilePath("/appVideoFile/" + new File(sFileUrl).getName(), ".mp4"));
                    getNowFileData();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAlbumAdd:
                mDialogAdd.dismiss();
                // The album picker is started only once the permission is granted; the static
                // fields on AlbumActivity are set first because that screen reads them rather than
                // Intent extras.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.video_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        AlbumActivity.hasPermission = true;//有文件权限
                        AlbumActivity.enterType = 11;
                        startActivityForResult(new Intent(mContext, AlbumActivity.class), ENTER_VIDEO_LIST);
                    }
                }).request();
                break;
            case R.id.tvShoot:
                mDialogAdd.dismiss();
                // Recording needs both camera and microphone permissions; ShootActivity.sType is
                // set just before the screen starts.
                StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.shoot_req_tips))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ShootActivity.sType = 13;
                                startActivityForResult(new Intent(mContext, ShootActivity.class), ENTER_VIDEO_SHOOT);
                            }
                        }).request();
                break;
            case R.id.tvAddCancel:
                mDialogAdd.dismiss();
                break;
            case R.id.tvDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.tvDeleteConfirm:
                // Deletes each checked file and removes its entry; after a removal the next item
                // shifts into index i, so i-- makes the loop test that index again. For checked
                // [a, b], a is removed, b moves to index 0 and is still visited.
                for (int i = 0; i < mFileBeanList.size(); i++) {
                    if (mFileBeanList.get(i).checked) {
                        FileUtils.delete(mFileBeanList.get(i).path);
                        mFileBeanList.remove(i);
                        i--;
                    }
                }
                ToastUtils.showShort(R.string.delete_success);
                // initData reloads from disk, so the on-screen list matches whatever FileUtils.delete actually
                // removed, not only the in-memory list.
                initData();
                mDialogDelete.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        switch (vId) {
            // Opens the add dialog; the album or shoot choice is then handled in onClick.
            case R.id.ivAddVideo:
                showAddFile();
                break;
            case R.id.ivConfirm:
                // Entering manage state needs at least one file; with none, only a toast is shown.
                if (mFileBeanList.size() == 0) {
                    ToastUtils.showShort(R.string.not_data);
                } else {
                    mDataBinding.topPart.ivConfirm.setVisibility(View.GONE);
                    mDataBinding.topPart.ivBack.setVisibility(View.GONE);
                    mDataBinding.topPart.tvCancel.setVisibility(View.VISIBLE);
                    mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                    mDataBinding.topPart.tvConfirm.setText(getString(R.string.select_all));
                    isSelectAll = true;
                    mDataBinding.topPart.tvTitle.setText(getString(R.string.manage));
                    mDataBinding.addVideoView.setVisibility(View.GONE);
                    // Manage state: title reads "manage", back and add hidden, delete bar and
                    // cancel shown, and the adapter redraws rows in selection mode.
                    mVideoListAdapter.selectMode = 5;
                    mVideoListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvCancel:
                // Leaves manage state without touching the checked flags, so selections stay on
                // the beans until the next reload rebuilds them.
                mDataBinding.addVideoView.setVisibility(View.VISIBLE);
                mDataBinding.topPart.ivConfirm.setVisibility(View.VISIBLE);
                mDataBinding.topPart.ivBack.setVisibility(View.VISIBLE);
                mDataBinding.topPart.tvCancel.setVisibility(View.GONE);
                mDataBinding.bottomLayout.setVisibility(View.GONE);
                mDataBinding.topPart.tvTitle.setText(FileUtils.getFileName(sFileUrl));
                mVideoListAdapter.selectMode = 6;
                mVideoListAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                // Sets every valid item to the same checked value and flips the button; the flag
                // itself changes only inside the loop, so when getValidData is empty the text
                // flips but isSelectAll keeps its old value.
                if (isSelectAll) {
                    mDataBinding.topPart.tvConfirm.setText(R.string.cancel_all_select);
                    for (AudioFileBean fileBean : mVideoListAdapter.getValidData()) {
                        fileBean.checked = true;
                        isSelectAll = false;
                        mVideoListAdapter.notifyDataSetChanged();
                    }
                } else {
                    mDataBinding.topPart.tvConfirm.setText(getString(R.string.select_all));
                    for (AudioFileBean fileBean : mVideoListAdapter.getValidData()) {
                        fileBean.checked = false;
                        isSelectAll = true;
                        mVideoListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.llBottom:
                hasDelete = false;
                // Scans the whole list for any checked item; the confirmation dialog opens only if
                // one exists.
                for (int i = 0; i < mFileBeanList.size(); i++) {
                    if (mFileBeanList.get(i).checked) {
                        hasDelete = true;
                    }
                }
                if (hasDelete) {
                    showDeleteFile();
                } else {
                    ToastUtils.showShort(R.string.please_choose_video);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap on the selector icon toggles that item, redraws the list and updates the
        // select-all button text; a tap elsewhere on the row opens the player.
        if (view.getId() == R.id.ivVideoSelector) {
            mVideoListAdapter.getItem(position).checked = !mVideoListAdapter.getItem(position).checked;
            mVideoListAdapter.notifyDataSetChanged();
            hasSelectAll();
        } else {
            // The player screen takes its path and title from static fields, so both are set just
            // before it starts.
            VideoDetailActivity.videoPreviewUrl = mVideoListAdapter.getItem(position).path;
            VideoDetailActivity.videoPlayTitle = mVideoListAdapter.getItem(position).name;
            startActivity(VideoDetailActivity.class);
        }
    }
}
