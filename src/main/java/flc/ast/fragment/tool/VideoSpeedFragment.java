/*
 * Shows the files kept in the app's VideoSpeedFile folder, newest first, and offers play, export,
 * rename and delete for each. initView creates the list and adapter; initData reads the folder
 * into that list, sorts it and refreshes the adapter, and it is called again after each delete or
 * rename. The more icon records the row index in mVideoPos and opens an action sheet. The delete
 * and rename dialogs it leads to are new on every opening and send their clicks to onClick, which
 * uses mVideoPos to pick the file. A plain row tap passes the file to VideoDetailActivity.
 */
package flc.ast.fragment.tool;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jksds.apojfqd.R;

import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.FragmentVideoSpeedBinding;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import flc.ast.bean.AudioFileBean;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.StkEditText;

public class VideoSpeedFragment extends BaseNoModelFragment<FragmentVideoSpeedBinding> {
    /**
     * Rows for the adapter; cleared and refilled in place by every initData call.
     */
    private List<AudioFileBean> mFileBeanList;
    private VideoAdapter mVideoAdapter;
    /**
     * Index of the row chosen through its more icon; the sheet's actions and the two follow-up
     * dialogs use it, so it holds only until the next refresh re-sorts the rows.
     */
    private int mVideoPos;
    private Dialog mDialogEdit;
    private Dialog mDialogRenameFile;
    /**
     * Text field of the latest rename dialog, read when its confirm button is pressed.
     */
    private StkEditText mModifyName;
    private Dialog mDialogDeleteFile;


    @Override
    public void onClick(View view) {
        // Button ids from the action sheet, the rename dialog and the delete dialog all land here.
        switch (view.getId()) {
            case R.id.tvDeleteCancel:
                mDialogDeleteFile.dismiss();
                break;
            case R.id.tvDeleteConfirm:
                // The file is removed on disk first; initData then rebuilds the rows from the
                // folder.
                FileUtils.delete(mVideoAdapter.getItem(mVideoPos).path);
                mDialogDeleteFile.dismiss();
                initData();
                break;
            case R.id.tvDownload:
                mDialogEdit.dismiss();
                // Exports the chosen file by its stored path, then shows the success toast.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, mVideoAdapter.getItem(mVideoPos).path);
                ToastUtils.showShort(R.string.download_success);
                break;
            case R.id.tvEditCancel:
                mDialogEdit.dismiss();
                break;
            case R.id.tvEditDelete:
                mDialogEdit.dismiss();
                showDeleteDialog();
                break;
            case R.id.tvEditRename:
                mDialogEdit.dismiss();
                showRenameFile();
                break;
            case R.id.tvModifyCancel:
                mDialogRenameFile.dismiss();
                break;
            case R.id.tvModifyConfirm:
                mDialogEdit.dismiss();
                // The input is trimmed here, so a name of only spaces is rejected.
                if (TextUtils.isEmpty(mModifyName.getText().toString().trim())) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("请先输入文件夹名字");
                    return;
                }
                // A dot anywhere in the input is refused, so only ".mp4" can end the new name.
                if (mModifyName.getText().toString().contains(".")) {
                    ToastUtils.showShort(R.string.not_legal);
                    return;
                }
                boolean isExist = false;
                // This comparison uses the input as typed, not trimmed: input "clip" clashes with
                // an existing "clip.mp4", while " clip" is checked as " clip.mp4".
                for (int i = 0; i < mVideoAdapter.getData().size(); i++) {
                    if (mVideoAdapter.getData().get(i).name.equals(mModifyName.getText().toString() + ".mp4")) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show(R.string.alread_exist);
                    return;
                }
                // The file gets the untrimmed input plus ".mp4" as its new name, in the same
                // folder.
                FileUtils.rename(mVideoAdapter.getItem(mVideoPos).path, mModifyName.getText().toString() + ".mp4");
                initData();
                // Unlike the compress list, the success toast here is built by hand so it can be
                // centered.
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.rename_success);
                mDialogRenameFile.dismiss();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The more icon opens the action sheet for that row; any other tap opens the player for
        // it.
        if (view.getId() == R.id.ivHomeMore) {
            mVideoPos = position;
            showEditFile();
        } else {
            // VideoDetailActivity takes its path and title from these static fields, which must be
            // filled before the activity starts.
            VideoDetailActivity.videoPreviewUrl = mVideoAdapter.getItem(position).path;
            VideoDetailActivity.videoPlayTitle = mVideoAdapter.getItem(position).name;
            startActivity(VideoDetailActivity.class);
        }
    }

    // Newest files first, by last modified time
    private void sortNewestFirst(List<AudioFileBean> list) {
        // Sorting is in place, and comparing the second file with the first gives the newest file
        // first.
        Collections.sort(list, new Comparator<AudioFileBean>() {
            @Override
            public int compare(AudioFileBean fileOne, AudioFileBean fileTwo) {
                // Modified times pass through text in this pattern and back, so only whole seconds
                // count. Two files saved in the same second compare equal and keep their folder
                // order, since the sort is stable.
                Date dateOne = stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(fileOne.path)), "yyyy-MM-dd HH:mm:ss");
                return stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(fileTwo.path)), "yyyy-MM-dd HH:mm:ss").compareTo(dateOne);
            }
        });
    }

    private void showDeleteDialog() {
        // A fresh dialog is built on each request, and the field keeps it for the dismiss calls in
        // onClick.
        mDialogDeleteFile = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView tvDeleteCancel = inflate.findViewById(R.id.tvDeleteCancel);

        TextView tvDeleteConfirm = inflate.findViewById(R.id.tvDeleteConfirm);

        tvDeleteCancel.setOnClickListener(this);
        tvDeleteConfirm.setOnClickListener(this);
        mDialogDeleteFile.setContentView(inflate);
        Window window = mDialogDeleteFile.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 80% of the screen width, e.g. 864 pixels on a 1080-pixel-wide display.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        mDialogDeleteFile.show();
    }

    private void showEditFile() {
        // Rebuilt on each tap of a more icon; its four buttons all report to onClick.
        mDialogEdit = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_edit_file, null);
        TextView tvDownload = inflate.findViewById(R.id.tvDownload);
        TextView tvEditRename = inflate.findViewById(R.id.tvEditRename);
        TextView tvEditDelete = inflate.findViewById(R.id.tvEditDelete);
        TextView tvEditCancel = inflate.findViewById(R.id.tvEditCancel);
        tvDownload.setOnClickListener(this);
        tvEditRename.setOnClickListener(this);
        tvEditDelete.setOnClickListener(this);
        tvEditCancel.setOnClickListener(this);
        mDialogEdit.setContentView(inflate);
        Window window = mDialogEdit.getWindow();
        // The sheet is anchored to the bottom edge at 90% of the screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(attributes);
        mDialogEdit.show();
    }

    private void showRenameFile() {
        mDialogRenameFile = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        // Kept in a field so the confirm branch in onClick can read the entered name.
        mModifyName = inflate.findViewById(R.id.etModifyName);
        TextView tvModifyConfirm = inflate.findViewById(R.id.tvModifyConfirm);
        TextView tvModifyCancel = inflate.findViewById(R.id.tvModifyCancel);
        tvModifyConfirm.setOnClickListener(this);
        tvModifyCancel.setOnClickListener(this);
        mDialogRenameFile.setContentView(inflate);
        Window window = mDialogRenameFile.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        mDialogRenameFile.show();
    }

    /**
     * The pattern is parsed with the default locale. The method returns null if the time does not
     * match the pattern from its first character.
     */
    public static Date stringToDate(String time, String pattern) {
        return new SimpleDateFormat(pattern).parse(time, new ParsePosition(0));
    }

    @Override
    public void initData() {
        // Clearing first keeps a reload from repeating rows.
        mFileBeanList.clear();
        String path = PathUtils.getInternalAppFilesPath() + "/VideoSpeedFile";
        if (FileUtils.isFileExists(path)) {
            List<File> files = FileUtils.listFilesInDir(path);
            // With no files, the empty view replaces the list, and the cleared list still goes to
            // the adapter so the old rows vanish.
            if (files.size() == 0) {
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                mDataBinding.rvVideo.setVisibility(View.GONE);
            } else {
                mDataBinding.emptyView.setVisibility(View.GONE);
                mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                for (File file : files) {
                    // Every file in the folder gets a row, whatever its type. Its duration is
                    // shown as minutes and seconds; an hour or more shows as 60 minutes or more.
                    mFileBeanList.add(new AudioFileBean(file.getPath(), file.getName(), TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), false));
                }
            }
            // The rows are ordered before the adapter receives them.
            sortNewestFirst(mFileBeanList);
            mVideoAdapter.setNewInstance(mFileBeanList);
            mVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // The list and adapter must exist before initData fills them.
        mFileBeanList = new ArrayList<>();
        mVideoAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
        // Registering the more icon as a child view makes its taps arrive with its own id, which
        // onItemClickCallback tests for.
        mVideoAdapter.addChildClickViewIds(R.id.ivHomeMore);
        mVideoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        // Layout resource inflated for this fragment.
        return R.layout.fragment_video_speed;
    }
}
