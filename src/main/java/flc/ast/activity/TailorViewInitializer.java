package flc.ast.activity;

import android.graphics.RectF;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import csxm.jksds.apojfqd.R;

/**
 * Runs once the picture view is laid out: sets the crop rectangle to where the picture shows.
 */
public class TailorViewInitializer implements Runnable {

    private final PictureTailorActivity mActivity;

    public TailorViewInitializer(PictureTailorActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        ImageViewTouch image = mActivity.findViewById(R.id.ivTailorImage);
        CropImageView crop = mActivity.findViewById(R.id.cropImgView);
        // Drawable bounds are in the picture's own pixels.
        RectF shown = new RectF(image.getDrawable().getBounds());
        // The view matrix maps them to where the picture shows on screen, after its scaling and
        // offset.
        image.getImageViewMatrix().mapRect(shown);
        crop.setCropRect(shown);
    }
}
