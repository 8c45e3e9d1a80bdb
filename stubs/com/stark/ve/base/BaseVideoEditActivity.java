package com.stark.ve.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

import callback.EditorListener;
import csxm.jksds.apojfqd.R;

/**
 * Stand-in for the video editor library (not served by any registry): an edit screen with a top bar
 * (back, title, export), the preview fragment and, below it, the operation fragment. Its
 * strings and art are the app's resources here.
 */
public abstract class BaseVideoEditActivity extends AppCompatActivity {

    public static final String EXTRA_VIDEO_PATH = "videoPath";

    protected String mVideoPath;
    protected BaseOperationFragment mOperationFragment;
    protected BaseVideoPlayFragment mVideoPlayFragment;
    private ProgressDialog mDialog;

    public static void startForRet(Activity activity, Class<? extends BaseVideoEditActivity> clazz, String videoPath, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clazz).putExtra(EXTRA_VIDEO_PATH, videoPath), requestCode);
    }

    @NonNull
    public abstract BaseOperationFragment getOperationFragment();

    @NonNull
    public abstract BaseVideoPlayFragment getPlayFragment();

    public abstract String getPageTitle();

    public abstract void onExport();

    public abstract void onEditSuccess(String filePath, String handleCmd);

    /**
     * Lets the screen change the operation panel's size (200 dp high by default).
     */
    public void configBottomContainerLayoutParams(@NonNull ViewGroup.LayoutParams lp) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundResource(R.color.page);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back, size, size);
        TextView title = new TextView(this);
        title.setText(getPageTitle());
        title.setTextColor(getResources().getColor(R.color.text));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView export = new TextView(this);
        export.setId(R.id.tvExport);
        export.setText(R.string.ve_export);
        export.setTextColor(getResources().getColor(R.color.colorAccent));
        export.setPadding(size / 3, 0, size / 3, 0);
        export.setOnClickListener(v -> onExport());
        bar.addView(export);
        page.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, size);
        FrameLayout play = new FrameLayout(this);
        play.setId(View.generateViewId());
        page.addView(play, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout bottom = new FrameLayout(this);
        bottom.setId(View.generateViewId());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 25 / 6);
        configBottomContainerLayoutParams(lp);
        page.addView(bottom, lp);
        setContentView(page);

        mVideoPlayFragment = getPlayFragment();
        mVideoPlayFragment.mVideoPath = mVideoPath;
        mOperationFragment = getOperationFragment();
        mOperationFragment.mVideoPath = mVideoPath;
        getSupportFragmentManager().beginTransaction()
                .add(play.getId(), mVideoPlayFragment)
                .add(bottom.getId(), mOperationFragment)
                .commitNow();
    }

    /**
     * @return a listener that shows the progress in the dialog, and on the end closes it, shows the
     * tip and, on success, sets RESULT_OK for the caller and hands the result to onEditSuccess
     */
    public EditorListener createCommonEditorListener(String successTip, String failTip) {
        return new EditorListener() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                ToastUtils.showShort(successTip);
                setResult(RESULT_OK);
                onEditSuccess(outPath, null);
            }

            @Override
            public void onFail(String msg) {
                dismissDialog();
                ToastUtils.showShort(failTip);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
            }
        };
    }

    public void showDialog(String message) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(message);
        if (!mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
