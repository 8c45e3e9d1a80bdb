/*
 * Lets the user crop the image at sTailorPath with a crop frame over a fixed-scale preview and
 * save the cropped region as a PNG. initView loads a Glide-sized preview, fits it to the screen
 * with scaling disabled and queues TailorViewInitializer with post. On confirm, the rectangle from
 * cropImageView is mapped through the inverse of ivImage's display matrix into source-pixel
 * coordinates. That region is then cut from a fresh decode of the file. The result goes to the
 * album and then to a private copy, and the toast reports success only when both steps succeed.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureTailorBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import matrix.MatrixValues;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureTailorActivity extends BaseAc<ActivityPictureTailorBinding> {

    /**
     * Path of the image to crop; it is read both for the preview and again when cutting, so it has
     * to stay valid until the save finishes.
     */
    public static String sTailorPath;

    /**
     * All setup happens in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // Half the screen size is asked for, but Glide hands a Bitmap model back at its
                    // own size. Cropping decodes the file again, so the displayed matrix is
                    // inverted to map back to the source.
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(ImageUtils.getBitmap(sTailorPath)).submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                    // Fitting to the screen with scaling off means user zoom cannot change the
                    // display matrix that the confirm handler reads.
                    mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivImage.setScaleEnabled(false);
                    // Posted to the view's queue, so it runs after this callback returns rather
                    // than at once.
                    mDataBinding.ivImage.post(new TailorViewInitializer(PictureTailorActivity.this));
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConfirm) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The crop rectangle is in the view's coordinates.
                    RectF rectangle = mDataBinding.cropImageView.getCropRect();
                    Matrix matrix = mDataBinding.ivImage.getImageViewMatrix();
                    // getValues fills all nine entries of the 3x3 matrix in row-major order.
                    float[] values = new float[9];
                    matrix.getValues(values);
                    MatrixValues matrixValues = new MatrixValues(values);
                    // Inverting turns the source-to-view mapping into a view-to-source mapping.
                    matrixValues = matrixValues.invert();

                    // map the crop rectangle from view coordinates onto the source bitmap
                    Matrix copy = new Matrix();
                    copy.setValues(matrixValues.getValues());
                    // mapRect rewrites rectangle in place. For example, with scale 0.5 and
                    // translation (0, 100), the view rectangle (100, 300, 500, 700) becomes (200,
                    // 400, 1000, 1200), an 800x800 source region.
                    copy.mapRect(rectangle);

                    // The int casts truncate, so 200.7 becomes 200. If the mapped rectangle
                    // reaches outside the decoded bitmap, createBitmap throws
                    // IllegalArgumentException instead of clamping.
                    Bitmap newBitmap = Bitmap.createBitmap(ImageUtils.getBitmap(sTailorPath), (int) rectangle.left, (int) rectangle.top, (int) rectangle.width(), (int) rectangle.height());
                    emitter.onNext(newBitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    int messageRes;
                    if (bitmap != null) {
                        File newFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        // Because of the short-circuit, the private copy is attempted only when
                        // the album save returned a file.
                        boolean saved = newFile != null && FileP2pUtil.copyToPrivate(UriUtils.file2Uri(newFile), FileUtil.generateFilePath("/PhotoEditFile", ".png"));
                        dismissDialog();
                        messageRes = saved ? R.string.save_success : R.string.save_failure;
                    } else {
                        dismissDialog();
                        messageRes = R.string.save_failure;
                    }
                    ToastUtils.showShort(messageRes);
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture_tailor;
    }
}
