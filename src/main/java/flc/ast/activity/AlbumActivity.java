/*
 * Lets the user pick videos or a picture from the device and hands the choice to the next step
 * chosen by the static enterType, which callers set before starting this screen, along with
 * hasPermission. initData loads pictures or videos in the background, depending on enterType, into
 * selectMediaEntityList, which backs the grid adapter. Taps in the grid mark entries checked and
 * mirror them into selectVideoBeans, which backs the horizontal strip of picked items. Types 1 and
 * 11 allow several picks; every other type keeps one pick at index 0 of selectVideoBeans and its
 * grid position in mVideoTmpPosition. The confirm button reads that state and then starts an
 * editor screen, extracts audio, copies files or returns a result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.ve.base.BaseVideoEditActivity;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumChildAdapter;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.databinding.ActivityAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.MediaRecordItem;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import editor.AudioExtractorHolder;
import loader.MediaLoader;
import callback.ExtractCallback;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {

    /**
     * Request code for the compress screen; onActivityResult watches for it so it can pass
     * RESULT_OK back to this screen's own caller.
     */
    private static final int REQ_ENTER_VIDEO_COMPRESS = 1;
    //2 变速
    //3 压缩
    //4 提取音频
    //7 图片贴纸
    public static int enterType = 0;

    /**
     * Read only in initView: when false, only the empty view is made visible there, but initData
     * still shows the grid if media are found.
     */
    public static boolean hasPermission = false;

    private PhoneAlbumAdapter phoneAlbumAdapter;

    private AlbumChildAdapter albumChildAdapter;

    /**
     * Grid position of the current single pick. It starts at 0, so the first single-pick tap
     * clears the check on item 0 before marking the tapped one.
     */
    private int mVideoTmpPosition;
    /**
     * Format used for audio extraction; initView sets it to the first entry of the extractor's
     * supported list, and nothing here changes it.
     */
    private AudioFormat mSelAudioFormat;

    /**
     * Picked items. The same list is the data of the strip adapter, so add, set and remove calls
     * here show there after notifyDataSetChanged.
     */
    private final List<MediaRecordItem> selectVideoBeans = new ArrayList<>();

    /**
     * Everything loaded from the device. The grid adapter uses this same list, so clearing checked
     * flags here updates the grid.
     */
    private List<SelectMediaEntity> selectMediaEntityList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing so it does not outlive the activity.
        dismissDialog();
    }

    /**
     * Runs audio extraction through the shared extractor, showing percent progress in the dialog
     * from 0%. On success the path goes to AudioExtractActivity through its static field before
     * that screen starts; on failure an empty message falls back to a stock tip.
     */
    private void videoExtract(String videoPath, AudioFormat audioFormat) {
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        ExtractCallback callback = new ExtractCallback() {
            @Override
            public void onFail(String msg) {
                dismissDialog();
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? getString(R.string.ve_extract_audio_fail_tip) : msg);
            }

            @Override
            public void onProgress(int percent) {
                // showDialog is called again with new text for each report, e.g. a percent of 42
                // shows as 42%.
                showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
            }

            @Override
            public void onSuccess(String audioPath) {
                dismissDialog();
                AudioExtractActivity.sAudioPath = audioPath;
                startActivity(AudioExtractActivity.class);
            }
        };
        AudioExtractorHolder.instance.extract(videoPath, audioFormat, callback);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        if (hasPermission) {
            mDataBinding.llEmpty.setVisibility(View.GONE);
            mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            mDataBinding.rvSelected.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        }
        mVideoTmpPosition = 0;
        // get(0) needs the supported format list to be non-empty.
        mSelAudioFormat = AudioExtractorHolder.instance.support().get(0);
        mDataBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        phoneAlbumAdapter = new PhoneAlbumAdapter();
        mDataBinding.rvAlbum.setAdapter(phoneAlbumAdapter);
        phoneAlbumAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        albumChildAdapter = new AlbumChildAdapter();
        mDataBinding.rvSelected.setAdapter(albumChildAdapter);
        albumChildAdapter.addChildClickViewIds(R.id.iv_deletePic);
        albumChildAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivPhoneConfirm.setOnClickListener(this);
        mDataBinding.ivPhoneClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The strip adapter takes selectVideoBeans itself as its data, so later edits to that list
        // are what it shows.
        albumChildAdapter.setNewInstance(selectVideoBeans);

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPhoneConfirm) {
            // Every confirm path needs at least one pick, because the single-pick types read index
            // 0.
            if (selectVideoBeans.size() == 0) {
                Toast.makeText(mContext, R.string.chose_video, Toast.LENGTH_SHORT).show();
            } else {
                // Only types 5 to 10 set clazz and reach startActivity below; the other types
                // return from inside the switch.
                Class clazz = null;
                switch (enterType) {
                    // Copies each picked video in the background with the dialog shown, then
                    // returns RESULT_OK to the caller.
                    case 1:
                        showDialog(getString(R.string.saving));
                        RxUtil.create(new RxUtil.Callback<Boolean>() {
                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                for (MediaRecordItem mediaRecordItem : albumChildAdapter.getData()) {
                                    if (mediaRecordItem.checked) {
                                        String outFilePath = FileUtil.generateFilePath(
                                            "/addVideo", ".mp4");
                                        FileP2pUtil.copyToPrivate(UriUtils.file2Uri(FileUtils.getFileByPath(mediaRecordItem.path)), outFilePath);
                                    }
                                }
                                emitter.onNext(true);
                            }

                            @Override
                            public void accept(Boolean done) {
                                dismissDialog();
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });
                        return;
                    case 2:
                        //视频变速逻辑
                        VideoSpeedActivity.videoSpeedTotalDuration = phoneAlbumAdapter.getItem(mVideoTmpPosition).getDuration();
                        VideoSpeedActivity.videoSpeedUrl = phoneAlbumAdapter.getItem(mVideoTmpPosition).getPath();
                        startActivity(new Intent(mContext, VideoSpeedActivity.class));
                        return;
                    case 3:
                        // Started for a result; a RESULT_OK reply is relayed in onActivityResult.
                        BaseVideoEditActivity.startForRet(this,
                            VideoCompressActivity.class, phoneAlbumAdapter.getItem(mVideoTmpPosition).getPath(), REQ_ENTER_VIDEO_COMPRESS);
                        return;
                    case 4:
                        // Extracts from the single pick using the format chosen in initView.
                        videoExtract(selectVideoBeans.get(0).path, mSelAudioFormat);
                        return;
                    case 5:
                        PictureCharacterActivity.sPicPath = selectVideoBeans.get(0).path;
                        clazz = PictureCharacterActivity.class;
                        break;
                    case 6:
                        PictureBackgroundActivity.sPicPath = selectVideoBeans.get(0).path;
                        clazz = PictureBackgroundActivity.class;
                        break;
                    case 7:
                        PictureStickerActivity.sPicPath = selectVideoBeans.get(0).path;
                        clazz = PictureStickerActivity.class;
                        break;
                    case 8:
                        PictureFilterActivity.sEnhancePath = selectVideoBeans.get(0).path;
                        clazz = PictureFilterActivity.class;
                        break;
                    case 9:
                        PictureTailorActivity.sTailorPath = selectVideoBeans.get(0).path;
                        clazz = PictureTailorActivity.class;
                        break;
                    case 10:
                        PictureAdjustActivity.sEnhancePath = selectVideoBeans.get(0).path;
                        clazz = PictureAdjustActivity.class;
                        break;
                    case 11:
                        showDialog(getString(R.string.saving));
                        // Returns the strip's list of MediaRecordItem in the resultUrl extra; the
                        // cast needs that list to be Serializable at runtime.
                        Intent intent = new Intent();
                        intent.putExtra("resultUrl", (Serializable) albumChildAdapter.getData());
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    default:
                        return;
                }
                startActivity(clazz);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the compress request is handled. Its success closes this picker with RESULT_OK, so
        // the caller sees the compress outcome.
        if (requestCode == REQ_ENTER_VIDEO_COMPRESS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Handles two kinds of tap: the delete icon on a strip entry and a tap on a grid cell.
        // Both end with the strip refresh at the bottom.
        if (adapter instanceof AlbumChildAdapter && view.getId() == R.id.iv_deletePic) {
            // Unchecks every loaded entry whose path string matches the removed pick, so its tick
            // in the grid goes away too.
            for (int i = 0; i < selectMediaEntityList.size(); i++) {
                if (albumChildAdapter.getItem(position).path.equals(selectMediaEntityList.get(i).getPath())) {
                    selectMediaEntityList.get(i).setChecked(false);
                }
            }
            phoneAlbumAdapter.notifyDataSetChanged();
            // Removed only after the loop above, which still reads the entry at this position.
            selectVideoBeans.remove(position);
            // The label reads not_choose at zero; otherwise the count sits between the chose and
            // pic strings, e.g. 3 picks give chose, then 3, then pic.
            mDataBinding.tvSelectCount.setText(selectVideoBeans.size() == 0 ? getString(R.string.not_choose)
                    : getString(R.string.chose) + selectVideoBeans.size() + getString(R.string.pic));
            albumChildAdapter.notifyDataSetChanged();
        }
        if (adapter instanceof PhoneAlbumAdapter) {
            // Multi-pick: a tap toggles the cell between checked and unchecked.
            if (enterType == 1 || enterType == 11) {
                if (phoneAlbumAdapter.getItem(position).isChecked()) {
                    phoneAlbumAdapter.getItem(position).setChecked(false);
                    // Removes the strip entries that have the same path as the tapped cell.
                    for (int i = 0; i < selectVideoBeans.size(); i++) {
                        if (phoneAlbumAdapter.getItem(position).getPath().equals(selectVideoBeans.get(i).path)) {
                            selectVideoBeans.remove(i);
                        }
                    }
                    if (selectVideoBeans.size() == 0) {
                        mDataBinding.tvSelectCount.setText(R.string.not_choose);
                    } else {
                        mDataBinding.tvSelectCount.setText("您已选择了" + selectVideoBeans.size() + "段素材");
                    }
                    phoneAlbumAdapter.notifyDataSetChanged();
                    albumChildAdapter.notifyDataSetChanged();

                } else {
                    // Adding stops once nine are picked: with 9 entries the size is above 8 and
                    // the toast shows, while with 8 entries a ninth is still added.
                    if (selectVideoBeans.size() > 8) {
                        Toast.makeText(mContext, R.string.nine_video, Toast.LENGTH_SHORT).show();
                    } else {
                        phoneAlbumAdapter.getItem(position).setChecked(true);
                        // Multi-pick entries are created with the checked flag true, which the
                        // type 1 copy step reads; the time field records the moment of the pick.
                        selectVideoBeans.add(new MediaRecordItem(phoneAlbumAdapter.getItem(position).getMediaName(),
                            phoneAlbumAdapter.getItem(position).getPath(),
                            true,
                            TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            phoneAlbumAdapter.getItem(position).getDuration()));
                        mDataBinding.tvSelectCount.setText(getString(R.string.chose) + selectVideoBeans.size() + getString(R.string.pic));
                        phoneAlbumAdapter.notifyDataSetChanged();
                        albumChildAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Single pick: the previous cell is unchecked, the new one is checked, and its
                // position is kept for confirm.
                phoneAlbumAdapter.getItem(mVideoTmpPosition).setChecked(false);
                phoneAlbumAdapter.getItem(position).setChecked(true);
                mVideoTmpPosition = position;
                phoneAlbumAdapter.notifyDataSetChanged();
                // The single pick always sits at index 0. It is added the first time and replaced
                // after that, with checked false.
                if (selectVideoBeans.size() == 0) {
                    selectVideoBeans.add(new MediaRecordItem(phoneAlbumAdapter.getItem(position).getMediaName(),
                            phoneAlbumAdapter.getItem(position).getPath(),
                            false,
                            TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            phoneAlbumAdapter.getItem(position).getDuration()));
                } else {
                    selectVideoBeans.set(0,  new MediaRecordItem(phoneAlbumAdapter.getItem(position).getMediaName(),
                            phoneAlbumAdapter.getItem(position).getPath(),
                            false,
                            TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                            phoneAlbumAdapter.getItem(position).getDuration()));
                }
            }
        }
        albumChildAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the media list off the main thread and fills the grid when the result arrives.
     */
    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Types 5 to 10 are image flows and load kind 1; all other types load kind 2,
                // which is videos. The title is set on the main thread.
                if (enterType != 5 && enterType != 6 && enterType != 7 && enterType != 8 && enterType != 9 && enterType != 10) {
                    runOnUiThread(() -> mDataBinding.tvTitle.setText(R.string.video_text));
                    emitter.onNext(MediaLoader.load(mContext, 2));
                } else {
                    runOnUiThread(() -> mDataBinding.tvTitle.setText(R.string.pic_text));
                    emitter.onNext(MediaLoader.load(mContext, 1));
                }
            }

            @Override
            public void accept(List<SelectMediaEntity> result) {
                // No media: hides the grid and shows the empty view, whatever hasPermission was.
                if (result.size() == 0) {
                    mDataBinding.rvAlbum.setVisibility(View.GONE);
                    mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
                    // Appended to the list that the grid then takes as its data, which the delete
                    // handler also walks.
                    selectMediaEntityList.addAll(result);
                    phoneAlbumAdapter.setNewInstance(selectMediaEntityList);
                }
            }
        });

    }
}
