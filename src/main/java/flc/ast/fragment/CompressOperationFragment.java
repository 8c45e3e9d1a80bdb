/*
 * Builds the compression settings screen for the video at mVideoPath: two sliders set a resolution
 * scale and a bitrate scale from 10% to 100%. The original file's resolution and size are shown
 * beside the predicted output. initData loads the media metadata and the file length through
 * RxUtil, and accept stores them in mMetadataInfo, mOriVideoBitrate and mVideoSize, which the
 * slider handlers then read. Each slider change recomputes its scale, refreshes its labels and
 * calls updateCompressFileSize to multiply both scales into a size estimate. Callers read the
 * chosen values through getResolutionScale and getVideoBitrate.
 */
package flc.ast.fragment;

import android.widget.SeekBar;

import com.stark.ve.base.BaseOperationFragment;

import csxm.jksds.apojfqd.R;

import flc.ast.databinding.FragmentCompressOperationBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;

public class CompressOperationFragment extends BaseOperationFragment<FragmentCompressOperationBinding> {

    private static final String TAG = CompressOperationFragment.class.getSimpleName();

    /**
     * Slider maximum; progress 0..90 is shown as 10%..100% by adding 10, so neither scale goes
     * below one tenth.
     */
    private static final int MAX_PROGRESS = 90;

    /**
     * 分辨率缩放比例
     */
    private float mResolutionScale = 1;

    /**
     * 码率缩放比例
     */
    private float mBitrateScale = 1;

    /**
     * 获取分辨率比例
     */
    public float getResolutionScale() {
        return mResolutionScale;
    }

    /**
     * 获取视频码率
     */
    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    /**
     * 压缩后的视频码率
     */
    private int mVideoBitrate;

    /**
     * Kept apart from mVideoBitrate so each bitrate slider move scales from the original value
     * rather than compounding earlier reductions.
     */
    private int mOriVideoBitrate;
    /**
     * File length in bytes, assigned in the background step of initData and used as the base of
     * the size estimate.
     */
    private long mVideoSize;

    private MediaMetadataInfo mMetadataInfo;

    @Override
    public void initView() {
        mDataBinding.fileInfoFirst.tvTitle.setText(R.string.ve_ori_file);
        mDataBinding.fileInfoSecond.tvTitle.setText(R.string.ve_compress_file);

        // Both scales start at 1 to match the slider at its maximum; setProgress here changes
        // nothing else because the handlers ignore calls where fromUser is false.
        mDataBinding.sbResolution.setMax(MAX_PROGRESS);
        mDataBinding.sbResolution.setProgress(MAX_PROGRESS);
        mDataBinding.sbResolution.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // 转换到分辨率比例，范围[0.1,1]
                mResolutionScale = ProgressConvertUtil.progress2value(progress, 0.1f, 1, MAX_PROGRESS);
                mDataBinding.tvResolutionPercent.setText((progress + 10) + "%");
                // Until initData has delivered metadata, only the percentage label changes; the
                // resolution text and size estimate stay as they were.
                if (mMetadataInfo == null) {
                    return;
                }
                float width = mMetadataInfo.getWidth();
                int scaleWidth = (int) (width * mResolutionScale);
                // Rounded up to an even number, e.g. 1279 * 0.5 truncates to 639, which becomes
                // 640, while 1080 * 0.5 stays 540.
                if (scaleWidth % 2 != 0) {
                    scaleWidth++;
                }
                float height = mMetadataInfo.getHeight();
                int scaleHeight = (int) (height * mResolutionScale);
                if (scaleHeight % 2 != 0) {
                    scaleHeight++;
                }
                mDataBinding.fileInfoSecond.tvResolution.setText(scaleWidth + "*" + scaleHeight);
                updateCompressFileSize();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.sbBitrate.setMax(MAX_PROGRESS);
        mDataBinding.sbBitrate.setProgress(MAX_PROGRESS);
        mDataBinding.sbBitrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }

                float scale = ProgressConvertUtil.progress2value(progress, 0.1f, 1, MAX_PROGRESS);
                mBitrateScale = scale;
                // Scaled from the original, e.g. 4000000 * 0.5 = 2000000; before metadata has
                // loaded the original is 0, so the result is 0.
                mVideoBitrate = (int) (mOriVideoBitrate * scale);
                mDataBinding.tvBitratePercent.setText((progress + 10) + "%");
                updateCompressFileSize();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Assumes the output shrinks in proportion to both scales, e.g. 100 MB at 0.5 resolution and
     * 0.5 bitrate shows 25 MB; it is a prediction, not a measured size.
     */
    private void updateCompressFileSize() {
        long compressFileSize = (long) (mVideoSize * mResolutionScale * mBitrateScale);
        String compressFileSizeStr = ConvertUtils.byte2FitMemorySize(compressFileSize, 2);
        mDataBinding.fileInfoSecond.tvSize.setText(compressFileSizeStr);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                // mVideoSize is assigned in this step and read in accept once the emitted value
                // arrives.
                MediaMetadataInfo metadataInfo = MediaUtil.getMediaMetadataInfo(mVideoPath);
                mVideoSize = FileUtils.getLength(mVideoPath);
                emitter.onNext(metadataInfo);
            }

            @Override
            public void accept(MediaMetadataInfo metadataInfo) {
                mMetadataInfo = metadataInfo;
                // With null metadata the bitrates stay 0 and the resolution labels stay empty, but
                // the size labels below are still filled.
                if (metadataInfo != null) {
                    mVideoBitrate = metadataInfo.getBitrate();
                    mOriVideoBitrate = mVideoBitrate;
                    // 初始分辨率和原始分辨率一致
                    mDataBinding.fileInfoFirst.tvResolution.setText(metadataInfo.getWidth() + "*" + metadataInfo.getHeight());
                    mDataBinding.fileInfoSecond.tvResolution.setText(metadataInfo.getWidth() + "*" + metadataInfo.getHeight());
                }

                // 初始文件大小更新为原始大小
                String fileSizeStr = ConvertUtils.byte2FitMemorySize(mVideoSize, 2);
                mDataBinding.fileInfoFirst.tvSize.setText(fileSizeStr);
                mDataBinding.fileInfoSecond.tvSize.setText(fileSizeStr);
            }
        });
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_compress_operation;
    }

}
