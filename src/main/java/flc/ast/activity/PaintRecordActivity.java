/*
 * Lists the files in the app-internal "XXDEditRecord" folder as a two-column grid, sorted newest
 * first, with their last-modified time formatted for display. Tapping an item passes its path
 * through PaintDetailActivity.sPaintPath and opens that screen for a result. A RESULT_OK on return
 * reloads the list. The item's "more" button records the position in mPaintPos and opens a bottom
 * action sheet. From that sheet, the separate rename and delete dialogs are opened, and their
 * handlers in onClick read the same mPaintPos. Every change to the folder ends with initData,
 * which rebuilds the list from disk.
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
import flc.ast.databinding.ActivityPaintRecordBinding;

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

public class PaintRecordActivity extends BaseAc<ActivityPaintRecordBinding> {

    /**
     * The same list instance is cleared and refilled on every reload and handed to the adapter
     * with setNewInstance.
     */
    private List<AudioFileBean> mFileBeanList;
    private RecordAdapter mRecordAdapter;
    private Dialog mDialogEdit;
    private Dialog mDialogDeleteFile;
    private Dialog mDialogRenameFile;
    /**
     * Passed to startActivityForResult; onActivityResult checks only the result code, not this
     * value.
     */
    private int ENTER_RECORD_DETAIL_CODE = 330;
    /**
     * Position of the item whose "more" button was tapped last; download, rename and delete all
     * act on it.
     */
    private int mPaintPos;
    /**
     * Assigned when the rename dialog is built; the rename-confirm case reads the typed name from
     * it.
     */
    private StkEditText mModifyName;

    @Override
    public int onCreate() {
        return R.layout.activity_paint_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);

        mFileBeanList = new ArrayList<>();

        mRecordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(this, 2));
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);

        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());

        mRecordAdapter.setOnItemClickListener(this);
        // The "more" button must be registered as a child click view, or taps on it would count as
        // a plain item click.
        mRecordAdapter.addChildClickViewIds(R.id.ivRecordMore);
        mRecordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Clearing first keeps repeated reloads from duplicating entries.
        mFileBeanList.clear();
        // The views are updated only when the folder exists; otherwise the method stops after the
        // clear.
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/XXDEditRecord")) {
            List<File> fileList = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/XXDEditRecord");
            // An empty folder shows the placeholder image and hides the grid.
            if (fileList.size() == 0) {
                mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                mDataBinding.rvRecord.setVisibility(View.GONE);
            } else {
                mDataBinding.ivNotData.setVisibility(View.GONE);
                mDataBinding.rvRecord.setVisibility(View.VISIBLE);
                for (File f : fileList) {
                    String filePath = f.getPath();
                    String fileName = f.getName();
                    // This display string uses dots between date parts; the sort below does not
                    // parse it but reads the file time again.
                    String fileTimerStamp = TimeUtils.millis2String(FileUtils.getFileLastModified(f), "yyyy.MM.dd HH:mm:ss");
                    mFileBeanList.add(new AudioFileBean(filePath, fileName, fileTimerStamp, false));
                }
            }
            // Sorting happens before the list reaches the adapter, so the grid always appears
            // newest first.
            sortNewestFirst(mFileBeanList);
            mRecordAdapter.setNewInstance(mFileBeanList);
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For each comparison, reads both files' last-modified times from disk and formats them with
     * TimeUtils' default pattern. It then parses them back with the matching pattern and compares
     * date2 to date1 to get descending order. The round trip through text drops milliseconds. Two
     * files saved within the same second therefore compare equal and keep their listing order,
     * because Collections.sort is stable.
     */
    private void sortNewestFirst(List<AudioFileBean> list) {
        Collections.sort(list, new Comparator<AudioFileBean>() {
            @Override
            public int compare(AudioFileBean o1, AudioFileBean o2) {
                //时间判断
                Date date1 = PaintRecordActivity.stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(o1.path)), "yyyy-MM-dd HH:mm:ss");
                Date date2 = PaintRecordActivity.stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(o2.path)), "yyyy-MM-dd HH:mm:ss");
                return date2.compareTo(date1);
            }
        });
    }

    /**
     * Uses the ParsePosition overload of parse, which returns null rather than throwing when the
     * text does not match the pattern. A new formatter is created on each call with the default
     * locale.
     */
    public static Date stringToDate(String dateStr, String pattern) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.parse(dateStr, position);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The "more" button and the item body arrive at the same callback and are told apart only
        // by the clicked view's id.
        if (view.getId() == R.id.ivRecordMore) {
            mPaintPos = position;
            showEditFile();
        } else {
            // The static path must be set before the activity starts, because the detail screen
            // reads it in initView.
            PaintDetailActivity.sPaintPath = mRecordAdapter.getItem(position).path;
            startActivityForResult(new Intent(mContext, PaintDetailActivity.class), ENTER_RECORD_DETAIL_CODE);
        }
    }

    private void showDeleteDialog() {
        mDialogDeleteFile = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView tvDeleteCancel = inflate.findViewById(R.id.tvDeleteCancel);
        TextView tvDeleteConfirm = inflate.findViewById(R.id.tvDeleteConfirm);
        tvDeleteCancel.setOnClickListener(this);
        tvDeleteConfirm.setOnClickListener(this);

        mDialogDeleteFile.setContentView(inflate);
        Window dialogWindow = mDialogDeleteFile.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
        mDialogDeleteFile.show();
    }

    /**
     * Bottom-anchored action sheet at 90% of screen width, e.g. 1080 px gives 972 px; all four
     * actions route to onClick.
     */
    private void showEditFile() {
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
        Window dialogWindow = mDialogEdit.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(p);
        mDialogEdit.show();
    }

    /**
     * The edit text is stored in a field because the confirm handler runs later in onClick and
     * needs the typed name.
     */
    private void showRenameFile() {
        mDialogRenameFile = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        mModifyName = inflate.findViewById(R.id.etModifyName);
        TextView tvModifyConfirm = inflate.findViewById(R.id.tvModifyConfirm);
        TextView tvModifyCancel = inflate.findViewById(R.id.tvModifyCancel);
        tvModifyConfirm.setOnClickListener(this);
        tvModifyCancel.setOnClickListener(this);

        mDialogRenameFile.setContentView(inflate);
        Window dialogWindow = mDialogRenameFile.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
        mDialogRenameFile.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDownload:
                mDialogEdit.dismiss();
                // Copies the private image at mPaintPos to a public location; the success toast
                // follows without checking the outcome of the copy.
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
            // ".png" is appended to the typed name, and the result is checked against every listed
            // file name. For example, typing "cat" while "cat.png" is listed shows the
            // already-exists toast and leaves the rename dialog open. An empty input shows a
            // prompt instead. Only a new, non-empty name renames the file, reloads the list and
            // closes the dialog.
            case R.id.tvModifyConfirm:
                mDialogEdit.dismiss();
                if (!TextUtils.isEmpty(mModifyName.getText().toString())) {
                    boolean sameName = false;
                    for (int i = 0; i < mRecordAdapter.getData().size(); i++) {
                        if (mRecordAdapter.getData().get(i).name.equals(mModifyName.getText().toString() + ".png")) {
                            sameName = true;
                            break;
                        }
                    }
                    if (!sameName) {
                        // The second argument is only the new file name, so the file stays in the
                        // same folder.
                        FileUtils.rename(mRecordAdapter.getItem(mPaintPos).path, mModifyName.getText().toString() + ".png");
                        initData();
                        ToastUtils.showShort(R.string.rename_success);
                        mDialogRenameFile.dismiss();
                    } else {
                        // A centered toast is used so it is not hidden behind the open rename
                        // dialog's keyboard area.
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setGravity(Gravity.CENTER, 0, 0);
                        toastUtils.show(R.string.alread_exist);
                    }
                } else {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show(R.string.name);
                }
                break;
            case R.id.tvModifyCancel:
                mDialogRenameFile.dismiss();
                break;
            case R.id.tvDeleteCancel:
                mDialogDeleteFile.dismiss();
                break;
            case R.id.tvDeleteConfirm:
                // Deletes the file at mPaintPos, then rebuilds the list from disk so the grid
                // matches the folder.
                FileUtils.delete(mRecordAdapter.getItem(mPaintPos).path);
                mDialogDeleteFile.dismiss();
                initData();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's confirmed delete sets RESULT_OK, so the delete toast and reload
        // fire only after a deletion there.
        if (resultCode == RESULT_OK) {
            ToastUtils.showShort(R.string.delete_success);
            initData();
        }
    }
}
