/*
 * Compresses the video being edited. The base edit activity hosts a compression settings fragment
 * and a player fragment, both built by the two factory methods. On export, the chosen scale and
 * bitrate are read from the settings fragment and passed to onCompress. onCompress pauses
 * playback, scales the source size, shows a progress dialog and starts the compress job through
 * the shared AudioExtractor instance. When an edit succeeds, the output file is copied to a new
 * .mp4 path, the dialog is closed and a success toast is shown.
 */
package flc.ast.activity;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.stark.ve.base.BaseOperationFragment;
import com.stark.ve.base.BaseVideoEditActivity;
import com.stark.ve.base.BaseVideoPlayFragment;

import csxm.jksds.apojfqd.R;

import editor.AudioExtractorHolder;
import editorimpl.AudioExtractor;

import flc.ast.fragment.CompressOperationFragment;
import flc.ast.fragment.VideoPlayFragment;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

public class VideoCompressActivity extends BaseVideoEditActivity {

    @Override
    public void onEditSuccess(String filePath, String handleCmd) {
        // The result is copied to a path generated under "/VideoCompressFile" ending in .mp4. The
        // dialog opened in onCompress is closed only after the copy call returns.
        String savePath = FileUtil.generateFilePath("/VideoCompressFile", ".mp4");
        
        FileP2pUtil.copyToPrivate(UriUtils.file2Uri(FileUtils.getFileByPath(filePath)), savePath);
        dismissDialog();
        ToastUtils.showShort(getString(R.string.save_success));
    }

    @NonNull
    @Override
    public BaseOperationFragment getOperationFragment() {
        return new CompressOperationFragment();
    }

    @NonNull
    @Override
    public BaseVideoPlayFragment getPlayFragment() {
        return new VideoPlayFragment();
    }

    @Override
    public void onExport() {
        // This cast holds only because getOperationFragment supplies a CompressOperationFragment;
        // returning another type there would make export throw ClassCastException.
        CompressOperationFragment operationFragment = (CompressOperationFragment) mOperationFragment;
        onCompress(operationFragment.getResolutionScale(), operationFragment.getVideoBitrate());
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.video_compress);
    }

    @Override
    public void configBottomContainerLayoutParams(@NonNull ViewGroup.LayoutParams lp) {
        int height = lp.height;
        // Negative values are the MATCH_PARENT and WRAP_CONTENT markers, and zero has nothing to
        // scale, so only a fixed pixel height changes; for example, 200 becomes 300.
        if (height > 0) {
            // make the bottom container half again as tall
            lp.height = (int) (height * 1.5);
        }
    }

    public void onCompress(float resolutionScale, int videoBitrate) {
        mVideoPlayFragment.pause();

        // scale the original video size by the chosen ratio
        int w = (int) (mVideoPlayFragment.getVideoOriWidth() * resolutionScale);
        // The int cast truncates: a 1920x1080 source at scale 0.5 gives 960x540, and at 0.33 gives
        // 633x356.
        int h = (int) (mVideoPlayFragment.getVideoOriHeight() * resolutionScale);
        // The progress dialog starts at "0%". The listener passed below is built with the success
        // and failure tips.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        
        ((AudioExtractor) AudioExtractorHolder.instance)
            .compress(mVideoPath, w, h, videoBitrate, createCommonEditorListener(getString(R.string.ve_compress_success_tip), getString(R.string.ve_compress_fail_tip)));
    }
}
