/*
 * Shows one saved painting whose path is read from the static sPaintPath, which the caller must
 * set before starting this screen. Glide loads the image into the view, and the file name is shown
 * as the title. The delete icon opens a confirmation dialog. On confirm, the file is removed,
 * RESULT_OK is set so the opener can refresh, and the screen closes. The cast icon either pushes
 * the image to an already connected receiver through the CastScreenManager singleton or opens
 * CastScreenFragment when no receiver is connected.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPaintDetailBinding;
import flc.ast.fragment.CastScreenFragment;

import castscreen.CastScreenManager;

import stark.common.basic.utils.UriUtil;

public class PaintDetailActivity extends BaseAc<ActivityPaintDetailBinding> {

    private CastScreenManager mCastScreenManager;
    /**
     * Static so the launching screen can hand over the path without intent extras; initView,
     * initData, casting and deletion all read it, so it must be non-null before this activity
     * starts.
     */
    public static String sPaintPath;
    /**
     * Built anew on each delete tap by showDeleteFile; the dismiss cases in onClick assume it
     * already exists.
     */
    private Dialog mDialogDelete;

    /**
     * Builds the player info and starts playback through the shared SDK instance, then dismisses
     * the progress dialog that onClickCallback showed just before calling here.
     */
    private void pushPlay(String path) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        // 103: image media type
        lelinkPlayerInfo.setType(103);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(path);
        }
        mCastScreenManager.lelinkSdk.startPlayMedia(lelinkPlayerInfo);
        dismissDialog();
    }

    /**
     * Both buttons route to this activity's onClick, which tells them apart by view id.
     */
    private void showDeleteFile() {
        mDialogDelete = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView tvDeleteCancel = inflate.findViewById(R.id.tvDeleteCancel);
        TextView tvDeleteConfirm = inflate.findViewById(R.id.tvDeleteConfirm);
        tvDeleteCancel.setOnClickListener(this);
        tvDeleteConfirm.setOnClickListener(this);

        mDialogDelete.setContentView(inflate);
        Window dialogWindow = mDialogDelete.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Dialog width is 80% of the screen width, e.g. 1080 px wide gives 864 px.
        p.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(p);
        mDialogDelete.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paint_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);

        mDataBinding.tvName.setText(FileUtils.getFileName(sPaintPath));

        mCastScreenManager = CastScreenManager.getInstance();

        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());

        // These two clicks do not match the dialog cases in onClick, so they go to the base class
        // handler.
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.ivCast.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this)
            .load(sPaintPath)
            .into(mDataBinding.ivImage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDeleteCancel:
                mDialogDelete.dismiss();
                break;
            // Setting RESULT_OK before closing tells the opener that the file is gone so it can
            // reload its list.
            case R.id.tvDeleteConfirm:
                mDialogDelete.dismiss();
                FileUtils.delete(sPaintPath);
                setResult(RESULT_OK);
                onBackPressed();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCast:
                // Without a connected receiver nothing can be played, so the connection fragment
                // is shown instead and no progress dialog appears.
                if (mCastScreenManager.isConnected()) {
                    showDialog(getString(R.string.casting));
                    pushPlay(sPaintPath);
                } else {
                    new CastScreenFragment().show(getSupportFragmentManager(), "view");
                }
                break;
            case R.id.ivDelete:
                showDeleteFile();
                break;
            default:
                break;
        }
    }
}
