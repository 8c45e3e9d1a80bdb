/*
 * Lists six speed factors in a three-column grid and shows the video's play length divided by the
 * chosen factor. On save, it passes videoSpeedUrl and that factor to the shared AudioExtractor.
 * The extractor's percent updates rewrite the progress dialog's message. When the job succeeds,
 * the output is copied to a generated .mp4 path and a toast reports success; on failure a toast
 * reports that instead.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import callback.EditorListener;
import csxm.jksds.apojfqd.R;
import editor.AudioExtractorHolder;
import editorimpl.AudioExtractor;
import flc.ast.BaseAc;
import flc.ast.adapter.VideoSpeedAdapter;
import flc.ast.bean.VideoSpeedItem;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Changes the speed of the video at videoSpeedUrl and saves the result under /VideoSpeedFile. The
 * caller sets both statics before it starts.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoSpeedUrl;
    public static long videoSpeedTotalDuration;

    private VideoSpeedAdapter mSpeedAdapter;
    /**
     * The selected speed; 1.0X at first.
     */
    private int mSpeedPos = 2;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivSave.setOnClickListener(this);
        mSpeedAdapter = new VideoSpeedAdapter();
        mDataBinding.rvSpeed.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.rvSpeed.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<VideoSpeedItem> items = new ArrayList<>();
        // Index 2 is 1f, which matches the starting mSpeedPos and is the only item built as
        // selected. Reordering this array means changing mSpeedPos too.
        for (float speed : new float[]{0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f}) {
            // A float turns into text like "0.5X", "0.75X", "1.0X" or "2.0X".
            items.add(new VideoSpeedItem(speed + "X", speed, speed == 1f));
        }
        mSpeedAdapter.setList(items);
        showDuration();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unmarks the old item before marking the new one, so clicking the selected item again
        // leaves it selected. The whole grid is redrawn because two rows changed.
        mSpeedAdapter.getItem(mSpeedPos).selected = false;
        mSpeedAdapter.getItem(position).selected = true;
        mSpeedPos = position;
        mSpeedAdapter.notifyDataSetChanged();
        showDuration();
    }

    /**
     * Shows how long the video plays at the selected speed.
     */
    private void showDuration() {
        // The long is divided by the float, and the result is truncated back to long. For example,
        // a duration of 60000 at 0.5X gives 120000, and at 2X gives 30000. No factor in the list
        // is 0, so the division never divides by zero.
        mDataBinding.tvDuration.setText(TimeUtil.getMmss((long) (videoSpeedTotalDuration / mSpeedAdapter.getItem(mSpeedPos).speed)));
    }

    @Override
    public void onClickCallback(View v) {
        // Back has its own lambda, so only ivSave reaches here through this listener. Any other id
        // is ignored.
        if (v.getId() != R.id.ivSave) {
            return;
        }
        // Opens the dialog at 0% before the job starts; onProgress then rewrites the same dialog's
        // message.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        ((AudioExtractor) AudioExtractorHolder.instance).speed(videoSpeedUrl, mSpeedAdapter.getItem(mSpeedPos).speed, new EditorListener() {
            @Override
            public void onSuccess(String outPath) {
                // The output file is copied, through its content Uri, to a new path that FileUtil
                // generates under /VideoSpeedFile. The copy happens before the dialog closes and
                // the success toast appears.
                FileP2pUtil.copyToPrivate(UriUtils.file2Uri(FileUtils.getFileByPath(outPath)), FileUtil.generateFilePath("/VideoSpeedFile", ".mp4"));
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
            }

            @Override
            public void onFail(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_failure);
            }

            @Override
            public void onProgress(int percent) {
                // showDialog only changes the message once the dialog is up, so frequent updates
                // don't open new dialogs.
                showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
            }
        });
    }
}
