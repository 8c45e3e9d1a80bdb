/*
 * Lists the audio files stored in the app's internal "AudioFile" folder, newest first, and lets
 * the user play, copy out, rename or delete them. initView builds the list, adapter and player,
 * and initData fills the list from disk; both delete and rename call initData again to reload.
 * Tapping a row records its index in mAudioPos and opens a bottom player dialog, while tapping the
 * row's ivMore view opens an edit dialog whose choices lead to the delete or rename dialogs. The
 * fragment is the click listener for every dialog button and the player's listener, so one onClick
 * switch and the player callbacks share these fields and steer everything.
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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jksds.apojfqd.R;

import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.FragmentAudioExtractBinding;

import java.io.File;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import flc.ast.bean.AudioFileBean;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.StkEditText;

public class AudioExtractFragment extends BaseNoModelFragment<FragmentAudioExtractBinding> implements IAudioPlayer.IListener {
    /**
     * mHeadPos and mRearPos are the first and last adapter indices that the previous and next
     * buttons wrap between; mRearPos is set from the file count in initData.
     */
    private int mHeadPos = 0;
    private int mRearPos = 0;

    private List<AudioFileBean> mFileBeanList;
    private AudioAdapter mAudioAdapter;

    private IAudioPlayer mAudioPlayer;
    /**
     * When true, the next play tap starts the selected file instead of toggling; each row tap sets
     * it back to true.
     */
    private boolean mClickPlay = true;
    /**
     * Records in onPause whether audio was playing, so onResume resumes only in that case.
     */
    private boolean mPlayingOnPause;
    private int mNowPlayPos;
    /**
     * Adapter index of the row last tapped. The player, download, rename and delete actions all
     * act on this one index.
     */
    private int mAudioPos;
    /**
     * Each show method builds a new Dialog and overwrites its field, so a field always holds the
     * most recently shown dialog.
     */
    private Dialog mDialogAudio;
    private AppCompatSeekBar sbProcess;
    private TextView tvName;
    private ImageView ivPlay;
    private Dialog mDialogDeleteFile;
    private Dialog mDialogEdit;
    private Dialog mDialogRenameFile;
    /**
     * Input field of the latest rename dialog, read when the rename is confirmed.
     */
    private StkEditText mModifyName;

    /**
     * Builds the bottom player dialog for the file at mAudioPos. It keeps tvName, sbProcess and
     * ivPlay in fields, so the player callbacks can update them later.
     */
    private void showAudioPlayerFile() {
        mDialogAudio = new Dialog(mContext, R.style.DialogStyle);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_audio_file, null);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        tvName = dialog.findViewById(R.id.tvName);
        sbProcess = dialog.findViewById(R.id.sbAudioProcess);
        ImageView ivBefore = dialog.findViewById(R.id.ivBefore);
        ivPlay = dialog.findViewById(R.id.ivPlay);
        ImageView ivAfter = dialog.findViewById(R.id.ivAfter);
        tvName.setText(mAudioAdapter.getItem(mAudioPos).name);

        sbProcess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from onUpdatePlayTime arrive with fromUser false; skipping
                // them keeps progress updates from seeking the player back to where it already is.
                if (!fromUser) return;
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ivClose.setOnClickListener(this);
        ivBefore.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivAfter.setOnClickListener(this);

        mDialogAudio.setContentView(dialog);
        // Back and outside taps cannot close this dialog, so ivClose is the only way out, and it
        // also stops the player.
        mDialogAudio.setCancelable(false);
        Window window = mDialogAudio.getWindow();
        //内容填充，底部
        window.setGravity(Gravity.BOTTOM);
        // The dialog spans the full screen width; for example, on a 1080-pixel-wide display the
        // attributes width becomes 1080.
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = display.widthPixels;
        window.setAttributes(attributes);
        mDialogAudio.show();
    }

    /**
     * Handles the buttons of all four dialogs in one switch. The view ids tell the dialogs apart,
     * and any other id goes to the base class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                // Stops the player whether it plays or is paused, so no track stays loaded.
                mDialogAudio.dismiss();
                mAudioPlayer.stop();
                break;
            // With a single file there is nothing to step to, so only a toast is shown and
            // playback is left unchanged.
            case R.id.ivBefore:
                if (mAudioAdapter.getData().size() == 1) {
                    ToastUtils.showShort(R.string.not_audio);
                    return;
                }
                // Steps back one row and wraps from the first row to the last; with three files,
                // position 0 goes to 2.
                if (mAudioPos != mHeadPos) {
                    mAudioPos = mAudioPos - 1;
                    mNowPlayPos = mAudioPos;
                } else {
                    mAudioPos = mRearPos;
                }
                // Previous and next start the new file at once and clear mClickPlay, so the
                // following play tap pauses or resumes instead of restarting.
                mAudioPlayer.play(mAudioAdapter.getItem(mAudioPos).path);
                mClickPlay = false;
                tvName.setText(FileUtils.getFileNameNoExtension(mAudioAdapter.getItem(mAudioPos).name));
                break;
            case R.id.ivPlay:
                // The first tap after opening the dialog starts the selected file from the
                // beginning, unless previous or next already started one. Later taps toggle
                // pause and resume.
                if (mClickPlay) {
                    mClickPlay = false;
                    mAudioPlayer.play(mAudioAdapter.getItem(mAudioPos).path);
                } else {
                    clickPlayPause();
                }
                break;
            case R.id.ivAfter:
                if (mAudioAdapter.getData().size() == 1) {
                    ToastUtils.showShort(R.string.not_audio);
                    return;
                }
                // Steps forward and wraps from the last row to the first; with three files,
                // position 2 goes to 0.
                if (mAudioPos < mRearPos) {
                    mAudioPos = mAudioPos + 1;
                    mNowPlayPos = mAudioPos;
                } else {
                    mAudioPos = mHeadPos;
                }
                mAudioPlayer.play(mAudioAdapter.getItem(mAudioPos).path);
                mClickPlay = false;
                tvName.setText(FileUtils.getFileNameNoExtension(mAudioAdapter.getItem(mAudioPos).name));
                break;
            case R.id.tvDeleteCancel:
                mDialogDeleteFile.dismiss();
                break;
            // After the file is deleted, initData rebuilds the list from disk, so the removed row
            // drops out and the others are sorted again.
            case R.id.tvDeleteConfirm:
                FileUtils.delete(mAudioAdapter.getItem(mAudioPos).path);
                mDialogDeleteFile.dismiss();
                initData();
                break;
            // Copies the selected private file to public storage through FileP2pUtil and shows the
            // success toast as soon as that call returns, then opens the rename dialog.
            case R.id.tvDownload:
                mDialogEdit.dismiss();
                FileP2pUtil.copyPrivateAudioToPublic(mContext, mAudioAdapter.getItem(mAudioPos).path);
                ToastUtils.showShort(R.string.download_success);
                mDialogEdit.dismiss();
                showRenameFile();
                break;
            case R.id.tvEditDelete:
                mDialogEdit.dismiss();
                showDeleteDialog();
                break;
            case R.id.tvEditRename:
                mDialogEdit.dismiss();
                showRenameFile();
                break;
            case R.id.tvEditCancel:
                mDialogEdit.dismiss();
                break;
            case R.id.tvModifyCancel:
                mDialogRenameFile.dismiss();
                break;
            case R.id.tvModifyConfirm:
                mDialogEdit.dismiss();
                // The name is checked in order: not blank after trimming, no dot anywhere, and no
                // clash with an existing file name.
                if (TextUtils.isEmpty(mModifyName.getText().toString().trim())) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show("请先输入文件夹名字");
                    return;
                }
                // Any dot is refused, because the code adds the ".mp3" extension itself; for
                // example, "a.b" is rejected.
                if (mModifyName.getText().toString().contains(".")) {
                    ToastUtils.showShort(R.string.not_legal);
                    return;
                }
                // The name is compared exactly and case-sensitively with each listed name plus
                // ".mp3"; typing "song" clashes only with a file named "song.mp3".
                boolean isExists = false;
                for (int i = 0; i < mAudioAdapter.getData().size(); i++) {
                    if (mAudioAdapter.getData().get(i).name.equals(mModifyName.getText().toString() + ".mp3")) {
                        isExists = true;
                        break;
                    }
                }
                if (isExists) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show(R.string.alread_exist);
                    return;
                }
                // The new name is the typed text plus ".mp3", whatever the old extension was;
                // initData then reloads and re-sorts the list.
                FileUtils.rename(mAudioAdapter.getItem(mAudioPos).path, mModifyName.getText().toString() + ".mp3");
                initData();
                ToastUtils.showShort(R.string.rename_success);
                mDialogRenameFile.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Parses dateStr from its first character with the given pattern and the default locale. The
     * ParsePosition form of parse returns null when the text does not match.
     */
    public static Date stringToDate(String dateStr, String formatStr) {
        DateFormat format = new SimpleDateFormat(formatStr);
        ParsePosition pos = new ParsePosition(0);
        return format.parse(dateStr, pos);
    }

    /**
     * Sorts the list in place by each file's last-modified time, newest first. Adapter positions,
     * and so mAudioPos and the wrap bounds, refer to this sorted order.
     */
    private void sortNewestFirst(List<AudioFileBean> videoList) {
        Collections.sort(videoList, new Comparator<AudioFileBean>() {
            @Override
            public int compare(AudioFileBean fileOne, AudioFileBean fileTwo) {
                // Formatting the modified time to a string and parsing it back with a seconds-only
                // pattern drops milliseconds. Files changed at 10:00:00.200 and 10:00:00.900
                // therefore compare equal, and Collections.sort, being stable, keeps their listing
                // order.
                Date date1 = stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(fileOne.path)), "yyyy-MM-dd HH:mm:ss");
                Date date2 = stringToDate(TimeUtils.millis2String(FileUtils.getFileLastModified(fileTwo.path)), "yyyy-MM-dd HH:mm:ss");
                // newest first
                return date2.compareTo(date1);
            }
        });
    }

    /**
     * Centered confirm dialog for deleting the file at mAudioPos; its two buttons are handled in
     * onClick.
     */
    private void showDeleteDialog() {
        mDialogDeleteFile = new Dialog(mContext, R.style.DialogStyle);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView tvCancel = dialog.findViewById(R.id.tvDeleteCancel);
        TextView tvConfirm = dialog.findViewById(R.id.tvDeleteConfirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        mDialogDeleteFile.setContentView(dialog);

        Window window = mDialogDeleteFile.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the screen width; for example, 1080 pixels gives 864.
        attributes.width = (int) (display.widthPixels * 0.8);
        window.setAttributes(attributes);
        mDialogDeleteFile.show();
    }

    /**
     * Bottom sheet of actions for the selected file, 90% of the screen width; each action button
     * dismisses it in onClick.
     */
    private void showEditFile() {
        mDialogEdit = new Dialog(mContext, R.style.DialogStyle);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_edit_file, null);
        TextView tvDownload = dialog.findViewById(R.id.tvDownload);
        TextView tvRename = dialog.findViewById(R.id.tvEditRename);
        TextView tvDelete = dialog.findViewById(R.id.tvEditDelete);
        TextView tvCancel = dialog.findViewById(R.id.tvEditCancel);

        tvDownload.setOnClickListener(this);
        tvRename.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        mDialogEdit.setContentView(dialog);

        Window window = mDialogEdit.getWindow();
        //底部
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (display.widthPixels * 0.9);
        window.setAttributes(attributes);
        mDialogEdit.show();
    }

    /**
     * Centered dialog for a new file name. The input view is kept in mModifyName, so onClick can
     * read it on confirm.
     */
    private void showRenameFile() {
        mDialogRenameFile = new Dialog(mContext, R.style.DialogStyle);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        mModifyName = dialog.findViewById(R.id.etModifyName);
        TextView tvConfirm = dialog.findViewById(R.id.tvModifyConfirm);
        TextView tvCancel = dialog.findViewById(R.id.tvModifyCancel);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        mDialogRenameFile.setContentView(dialog);

        Window window = mDialogRenameFile.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics display = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (display.widthPixels * 0.8);
        window.setAttributes(attributes);
        mDialogRenameFile.show();
    }

    /**
     * Toggles by asking the player whether it is playing, so the button always does the opposite
     * of the current state.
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

    /**
     * initView gets the player through this method, once per view creation.
     */
    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    /**
     * Clears the list and rebuilds it from the files in the AudioFile folder. Each entry stores
     * the path, the name, the duration formatted by TimeUtil.getMmss, and false.
     */
    @Override
    public void initData() {
        mFileBeanList.clear();
        // When the folder does not exist, only the clear above runs: visibility and the adapter
        // are not touched.
        if (FileUtils.isFileExists(PathUtils.getInternalAppFilesPath() + "/AudioFile")) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/AudioFile");
            if (files.size() == 0) {
                mDataBinding.notDataView.setVisibility(View.VISIBLE);
                mDataBinding.audioList.setVisibility(View.GONE);
            } else {
                // Index of the last row; for example, four files make it 3, and next then wraps
                // from 3 back to 0.
                mRearPos = files.size() - 1;
                mDataBinding.notDataView.setVisibility(View.GONE);
                mDataBinding.audioList.setVisibility(View.VISIBLE);
                for (File file : files) {
                    mFileBeanList.add(new AudioFileBean(file.getPath(), file.getName(), TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), false));
                }
            }
            // Sorting happens before the list is handed to the adapter, so every row position is a
            // position in newest-first order.
            sortNewestFirst(mFileBeanList);
            mAudioAdapter.setNewInstance(mFileBeanList);
            mAudioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the list and adapter that initData relies on, and creates the player with this
     * fragment as its listener.
     */
    @Override
    public void initView() {
        mFileBeanList = new ArrayList<>();
        mAudioAdapter = new AudioAdapter();
        mDataBinding.audioList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.audioList.setAdapter(mAudioAdapter);
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.setListener(this);
        // The fragment handles both whole-row taps and taps on each row's ivMore view.
        mAudioAdapter.setOnItemClickListener(this);
        mAudioAdapter.addChildClickViewIds(R.id.ivMore);
        mAudioAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio_extract;
    }

    /**
     * Stops playback once the views are gone, so audio does not continue with no dialog to control
     * it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    /**
     * A tap on ivMore opens the edit actions; any other view opens the player. Both paths first
     * record the position in mAudioPos.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        mAudioPos = position;
        if (v.getId() == R.id.ivMore) {
            showEditFile();
        } else {
            mClickPlay = true;
            showAudioPlayerFile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses on background; onResume resumes only what was playing here.
        if (mAudioPlayer != null) {
            // The state must be read before pause is called, because after the pause isPlaying
            // would report false.
            mPlayingOnPause = mAudioPlayer.isPlaying();
            mAudioPlayer.pause();
        }
    }

    /**
     * Swaps the play button between its two drawables. ivPlay stays null until the first player
     * dialog has been shown.
     */
    @Override
    public void onPlayChange(boolean isPlay) {
        if (ivPlay != null) {
            ivPlay.setImageResource(isPlay ? R.drawable.aaztds : R.drawable.aaxjds);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null && mPlayingOnPause) {
            mAudioPlayer.resume();
        }
    }

    /**
     * Called by the player with the current position and total duration, which become the seek
     * bar's progress and maximum.
     */
    @Override
    public void onUpdatePlayTime(int playPos, int duration) {
        // The maximum is reset only when the duration changes, which happens when a different file
        // starts; sbProcess is null until a player dialog has been opened.
        if (sbProcess != null && sbProcess.getMax() != duration)
            sbProcess.setMax(duration);
        if (sbProcess != null)
            sbProcess.setProgress(playPos);
    }
}
