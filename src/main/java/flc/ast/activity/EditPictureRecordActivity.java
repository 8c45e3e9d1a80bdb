/*
 * Shows the images saved in the app's internal PhotoEditFile folder as a two-column grid, newest
 * first, and lets the user open, download, rename or delete each one. initView builds the list and
 * adapter, and initData rescans the folder and refills them. initData runs again after each
 * rename, each delete and each OK result from the detail screen. Tapping an item's more button
 * stores its position in mPaintPos and opens an action dialog; the download, rename and delete
 * actions all read that stored position. Every dialog button is routed through the single onClick
 * handler by view id.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.databinding.ActivityEditPictureRecordBinding;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import flc.ast.bean.AudioFileBean;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.view.StkEditText;

public class EditPictureRecordActivity extends BaseAc<ActivityEditPictureRecordBinding> {

    /**
     * Backing list given to the adapter, cleared and refilled in place by initData, so initView
     * must create it before initData runs.
     */
    private List<AudioFileBean> mFileBeanList;
    private RecordAdapter mRecordAdapter;
    /**
     * Adapter position of the item whose more button was last tapped; the download, rename and
     * delete branches of onClick act on this item.
     */
    private int mPaintPos;
    /**
     * Each dialog is rebuilt every time it is shown, so these fields hold only the latest
     * instance, which onClick dismisses.
     */
    private Dialog mDialogEdit, mDialogDeleteFile, mDialogRenameFile;

    /**
     * Input field of the latest rename dialog, reassigned in showRenameFile and read only by the
     * rename-confirm branch.
     */
    private StkEditText mModifyName;
    /**
     * Request code for opening the detail screen; onActivityResult checks only the result code,
     * not this value.
     */
    private int ENTER_PHOTO_DETAIL_CODE = 130;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvModifyCancel:
                mDialogRenameFile.dismiss();
                break;
            // An empty name, or one that exactly matches (case-sensitive) the name of any listed
            // file, returns early and skips the final dismiss. For example, typing "a.png" while
            // "a.png" is listed shows the already-exists toast.
            case R.id.tvModifyConfirm:
                mDialogEdit.dismiss();
                if (TextUtils.isEmpty(mModifyName.getText().toString())) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("\u8bf7\u5148\u8f93\u5165\u6587\u4ef6\u5939\u540d\u5b57");
                    return;
                } else {
                    boolean isExist = false;
                    for (int i = 0; i < mRecordAdapter.getData().size(); i++) {
                        if (mRecordAdapter.getData().get(i).name.equals(mModifyName.getText().toString())) {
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
                    // Renames the file at the stored position, then rescans so the grid shows the
                    // new name in sorted order.
                    FileUtils.rename(mRecordAdapter.getItem(mPaintPos).path, mModifyName.getText().toString());
                    initData();
                    ToastUtils.showShort(R.string.rename_success);
                }
                mDialogRenameFile.dismiss();
                break;
            case R.id.tvDeleteCancel:
                mDialogDeleteFile.dismiss();
                break;
            case R.id.tvDeleteConfirm:
                // After the delete and rescan, the stored position may point at a different item
                // until the next more tap sets it again.
                FileUtils.delete(mRecordAdapter.getItem(mPaintPos).path);
                mDialogDeleteFile.dismiss();
                initData();
                break;
            case R.id.tvDownload:
                mDialogEdit.dismiss();
                // Copies the private image file at the stored position out to public storage
                // through the library helper, then shows the success toast.
                FileP2pUtil.copyPrivateImgToPublic(mContext, mRecordAdapter.getItem(mPaintPos).path);
                ToastUtils.showShort(R.string.download_success);
                break;
            case R.id.tvEditRename:
                mDialogEdit.dismiss();
                showRenameFile();
                break;
            case R.id.tvEditDelete:
                mDialogEdit.dismiss();
                showDeleteDialog();
                break;
            case R.id.tvEditCancel:
                mDialogEdit.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> ad, @NonNull View view, int pos) {
        // Row taps and taps on the ivRecordMore child both arrive here, and the tapped view's id
        // decides which action runs.
        int id = view.getId();
        if (id == R.id.ivRecordMore) {
            mPaintPos = pos;
            showEditFile();
        } else {
            // The detail screen receives the path through a static field, so it has to be set
            // before the activity starts.
            PaintDetailActivity.sPaintPath = mRecordAdapter.getItem(pos).path;
            startActivityForResult(new Intent(mContext, PaintDetailActivity.class), ENTER_PHOTO_DETAIL_CODE);
        }
    }


    // Sorts newest files first by last-modified time
    private void sortNewestFirst(List<AudioFileBean> list) {
        Collections.sort(list, new Comparator<AudioFileBean>() {
            @Override
            public int compare(AudioFileBean fileOne, AudioFileBean fileTwo) {
                // Each comparison reads both files' modification times from disk and round-trips
                // them through text, so sorting n files repeats this roughly n log n times.
                Date dateOne = stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(fileOne.path)), "yyyy-MM-dd HH:mm:ss");
                Date dateTwo = stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(fileTwo.path)), "yyyy-MM-dd HH:mm:ss");
                // Sorts descending by time. A file modified later than the other comes first;
                // files of the same second compare equal.
                return dateTwo.compareTo(dateOne);
            }
        });
    }

    /**
     * Builds the delete confirmation dialog, centred and 80% of the screen width; on a 1080 px
     * wide screen that is 864 px.
     */
    private void showDeleteDialog() {
        mDialogDeleteFile = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView tvDeleteCancel = view.findViewById(R.id.tvDeleteCancel);
        TextView tvDeleteConfirm = view.findViewById(R.id.tvDeleteConfirm);
        tvDeleteCancel.setOnClickListener(this);
        tvDeleteConfirm.setOnClickListener(this);
        mDialogDeleteFile.setContentView(view);
        Window window = mDialogDeleteFile.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(p);
        mDialogDeleteFile.show();
    }

    /**
     * Builds the action dialog, anchored to the bottom at 90% of the screen width; on a 1080 px
     * wide screen that is 972 px.
     */
    private void showEditFile() {
        mDialogEdit = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_edit_file, null);
        TextView tvDownload = view.findViewById(R.id.tvDownload);
        TextView tvEditRename = view.findViewById(R.id.tvEditRename);
        TextView tvEditDelete = view.findViewById(R.id.tvEditDelete);
        TextView tvEditCancel = view.findViewById(R.id.tvEditCancel);
        tvDownload.setOnClickListener(this);
        tvEditRename.setOnClickListener(this);
        tvEditDelete.setOnClickListener(this);
        tvEditCancel.setOnClickListener(this);
        mDialogEdit.setContentView(view);
        Window window = mDialogEdit.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(p);
        mDialogEdit.show();

    }

    /**
     * Builds the centred rename dialog at 80% width and replaces mModifyName, so the confirm
     * branch reads the field of the dialog now on screen.
     */
    private void showRenameFile() {
        mDialogRenameFile = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        mModifyName = view.findViewById(R.id.etModifyName);
        TextView tvModifyConfirm = view.findViewById(R.id.tvModifyConfirm);
        TextView tvModifyCancel = view.findViewById(R.id.tvModifyCancel);
        tvModifyConfirm.setOnClickListener(this);
        tvModifyCancel.setOnClickListener(this);
        mDialogRenameFile.setContentView(view);
        Window window = mDialogRenameFile.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(p);
        mDialogRenameFile.show();
    }

    /**
     * Parses from index 0. On text that does not match the pattern, SimpleDateFormat.parse with a
     * ParsePosition returns null instead of throwing.
     */
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strTime, pos);
    }


    @Override
    public void initData() {
        // Clearing first keeps repeated calls from adding the same files twice.
        mFileBeanList.clear();

        // If the folder does not exist, the list stays empty and neither the views' visibility nor
        // the adapter is updated.
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/PhotoEditFile")) {
            List<File> list = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/PhotoEditFile");
            if (list.size() == 0) {
                mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                mDataBinding.rvPicRecord.setVisibility(View.GONE);
            } else {
                mDataBinding.ivNotData.setVisibility(View.GONE);
                mDataBinding.rvPicRecord.setVisibility(View.VISIBLE);
                for (File file : list) {
                    // The displayed time uses the dotted pattern, while sorting reads the files'
                    // modification times again on its own.
                    mFileBeanList.add(new AudioFileBean(file.getPath(), file.getName(), TimeUtils.millis2String(FileUtils.getFileLastModified(file), "yyyy.MM.dd HH:mm:ss"), false));
                }
            }
            // Sorts the list before it is passed to the adapter; on an empty list the sort does
            // nothing.
            sortNewestFirst(mFileBeanList);
            mRecordAdapter.setNewInstance(mFileBeanList);
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);

        mDataBinding.itemTopPart.tvTitle.setText(R.string.edit_pic_made_record);
        mDataBinding.itemTopPart.tvConfirm.setVisibility(View.GONE);
        mDataBinding.itemTopPart.ivConfirm.setVisibility(View.GONE);

        mFileBeanList = new ArrayList<>();
        mRecordAdapter = new RecordAdapter();
        // Two-column grid for the image records.
        mDataBinding.rvPicRecord.setLayoutManager(new GridLayoutManager(this, 2));
        mDataBinding.rvPicRecord.setAdapter(mRecordAdapter);

        mRecordAdapter.setOnItemClickListener(this);
        // Registers the more button as a child click target, so its taps reach the callback with
        // that button's id rather than the row's.
        mRecordAdapter.addChildClickViewIds(R.id.ivRecordMore);
        mRecordAdapter.setOnItemChildClickListener(this);

        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, is taken to mean the detail screen deleted the
        // image: a delete toast is shown and the folder is rescanned.
        if (resultCode == RESULT_OK) {
            ToastUtils.showShort(R.string.delete_success);
            initData();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_picture_record;
    }


}
