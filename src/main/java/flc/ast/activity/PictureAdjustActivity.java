/*
 * Loads the image at the static sEnhancePath once as a full-size bitmap and shows a
 * half-screen-sized preview decoded in the background. Three tabs each reveal one seek bar with
 * its value label. Moving any bar rebuilds an adjusted copy of the untouched original through a
 * ColorMatrix and displays it. The confirm button renders whatever the image view currently shows
 * to a PNG in the album, then copies that file into a private "/PhotoEditFile" path.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureAdjustBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureAdjustActivity extends BaseAc<ActivityPictureAdjustBinding>
    implements SeekBar.OnSeekBarChangeListener {

    /**
     * Replaced on every seek bar change; it holds the image currently displayed after an
     * adjustment.
     */
    private Bitmap mAdjustBitmap;
    /**
     * Must be set by the caller before launch, because initView decodes it immediately.
     */
    public static String sEnhancePath;
    /**
     * The unmodified source image; every adjustment starts from it, never from a previous result.
     */
    private Bitmap mCurrentBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_adjust;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBar);

        // Decoded once here; the preview task below and every onProgressChanged call read this
        // bitmap.
        mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The preview is requested at half the screen size, e.g. a 1080 x 2340 screen asks
                // for 540 x 1170. The blocking get() is why this runs in doBackground.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext)
                        .asBitmap()
                        .load(mCurrentBitmap)
                        .submit(width, height)
                        .get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                }
            }
        });

        mDataBinding.itemTopPart.ivBack.setOnClickListener(v -> onBackPressed());

        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);

        mDataBinding.tvLight.setOnClickListener(this);
        mDataBinding.tvContract.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);

        // All three bars share this activity as listener, and onProgressChanged picks the
        // adjustment by the bar's id.
        mDataBinding.sbSaturability.setOnSeekBarChangeListener(this);
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Each tab first calls clearSelect, so exactly one bar, one value label and one
            // highlighted tab are visible at a time.
            case R.id.tvLight:
                clearSelect();
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
                mDataBinding.tvLight.setTextColor(Color.parseColor("#ff6dcfa3"));
                mDataBinding.tvBrightnessValue.setVisibility(View.VISIBLE);
                break;
            case R.id.tvContract:
                clearSelect();
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                mDataBinding.tvContract.setTextColor(Color.parseColor("#ff6dcfa3"));
                mDataBinding.tvContrastValue.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSaturation:
                clearSelect();
                mDataBinding.sbSaturability.setVisibility(View.VISIBLE);
                mDataBinding.tvSaturation.setTextColor(Color.parseColor("#ff6dcfa3"));
                mDataBinding.tvSaturationValue.setVisibility(View.VISIBLE);
                break;
            case R.id.ivConfirm:
                showDialog("正在保存中...");
                RxUtil.create(new RxUtil.Callback<File>() {
                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        // Captures the image view as drawn, so the saved PNG has the view's
                        // on-screen size rather than the source bitmap's resolution.
                        emitter.onNext(ImageUtils.save2Album(
                            ImageUtils.view2Bitmap(mDataBinding.ivImage),
                            Bitmap.CompressFormat.PNG));
                    }

                    @Override
                    public void accept(File file) {
                        if (file != null) {
                            // Runs only when the album save produced a file; that file is then
                            // also copied to a newly generated private ".png" path.
                            FileP2pUtil.copyToPrivate(UriUtils.file2Uri(file),
                                FileUtil.generateFilePath("/PhotoEditFile", ".png"));
                            dismissDialog();
                            ToastUtils.showShort(getString(R.string.save_success));
                        } else {
                            dismissDialog();
                            ToastUtils.showShort(getString(R.string.save_failure));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Hides every bar and value label and returns all tab texts to the unselected gray before a
     * tab shows its own controls.
     */
    private void clearSelect() {
        mDataBinding.tvBrightnessValue.setVisibility(View.GONE);
        mDataBinding.tvContrastValue.setVisibility(View.GONE);
        mDataBinding.tvSaturationValue.setVisibility(View.GONE);
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturability.setVisibility(View.GONE);

        mDataBinding.tvLight.setTextColor(Color.parseColor("#ff64666f"));
        mDataBinding.tvContract.setTextColor(Color.parseColor("#ff64666f"));
        mDataBinding.tvSaturation.setTextColor(Color.parseColor("#ff64666f"));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change starts from a new copy of the original with a fresh matrix. The adjustments
        // therefore do not stack, and only the bar moved last affects the image.
        mAdjustBitmap = Bitmap.createBitmap(mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true));
        float value;
        ColorMatrix colorMatrix = new ColorMatrix();
        switch (seekBar.getId()) {
            case R.id.sbBrightness:
                // The offset progress − 127 is added to R, G and B. For example, progress 127
                // leaves the image unchanged, and 200 adds 73 to each channel.
                int brightValue = progress - 127;
                float[] brightArray = new float[]{
                    1, 0, 0, 0, brightValue,
                    0, 1, 0, 0, brightValue,
                    0, 0, 1, 0, brightValue,
                    0, 0, 0, 1, 0};
                colorMatrix.set(brightArray);
                mDataBinding.tvBrightnessValue.setText(progress + " ");
                break;
            case R.id.sbContrast:
                // Each colour channel is scaled by (progress + 64) / 128. For example, progress 64
                // gives 1.0 (unchanged), 0 gives 0.5 and 192 gives 2.0.
                value = (float) ((progress + 64) / 128.0);
                float[] conArray = new float[]{
                    value, 0, 0, 0, 0,
                    0, value, 0, 0, 0,
                    0, 0, value, 0, 0,
                    0, 0, 0, 1, 0};
                colorMatrix.set(conArray);
                mDataBinding.tvContrastValue.setText(progress + " ");
                break;
            case R.id.sbSaturability:
                // Progress 100 maps to 1.0, which leaves the image unchanged, and 0 maps to full
                // grayscale.
                float saturation = (float) (progress / 100.0);
                colorMatrix.setSaturation(saturation);
                mDataBinding.tvSaturationValue.setText(progress + " ");
                break;
        }

        // Draws the original through the colour filter onto the copy, so the copy ends up holding
        // the adjusted pixels.
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Canvas canvas = new Canvas(mAdjustBitmap);
        canvas.drawBitmap(mCurrentBitmap, 0, 0, paint);

        // Shows the full-size adjusted bitmap, which replaces the downscaled preview after the
        // first bar move.
        mDataBinding.ivImage.setImageBitmap(mAdjustBitmap);
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; all work happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
