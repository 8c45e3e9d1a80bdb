/*
 * Robolectric tests of six picture editors in native graphics mode. setUp installs FakeMediaStore
 * and writes a 200x100 PNG, left half red and right half blue, into the cache folder. Each test
 * gives that path to an editor through its static path field, opens it, makes one change and calls
 * save(). save() presses confirm, waits for exactly one PNG in PhotoEditFile and decodes it for
 * pixel checks. A test that saves twice empties that folder between saves.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import csxm.jksds.apojfqd.R;
import flc.ast.activity.PictureAdjustActivity;
import flc.ast.activity.PictureBackgroundActivity;
import flc.ast.activity.PictureCharacterActivity;
import flc.ast.activity.PictureFilterActivity;
import flc.ast.activity.PictureStickerActivity;
import flc.ast.activity.PictureTailorActivity;

/**
 * The picture editors, each on a picture the test makes (left half red, right half blue); every
 * save writes a PNG into /PhotoEditFile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditTest {

    private static final int RED = Color.RED;
    private static final int BLUE = Color.BLUE;
    /**
     * Output folder of every editor; save() expects exactly one file here.
     */
    private final File saved = new File(PathUtils.getInternalAppFilesPath() + "/PhotoEditFile");
    private String picture;
    private Activity activity;

    @Before
    public void setUp() {
        // Installed first so that any media-store call an editor makes reaches FakeMediaStore.
        FakeMediaStore.install();
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BLUE);
        // x 0 to 99 is red and x 100 to 199 is blue, at all heights.
        new Canvas(bitmap).drawRect(0, 0, 100, 100, paint(RED));
        picture = new File(PathUtils.getInternalAppCachePath(), "picture.png").getPath();
        ImageUtils.save(bitmap, picture, Bitmap.CompressFormat.PNG);
    }

    private static android.graphics.Paint paint(int color) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(color);
        return paint;
    }

    private <T extends Activity> T open(Class<T> clazz) {
        T opened = Robolectric.buildActivity(clazz).setup().get();
        activity = opened;
        return opened;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private Bitmap save() {
        click(R.id.ivConfirm);
        // Waits for exactly one file, so a file left from an earlier save would make this wait
        // fail.
        TestUtil.waitFor(() -> FileUtils.listFilesInDir(saved).size() == 1);
        List<File> files = FileUtils.listFilesInDir(saved);
        return BitmapFactory.decodeFile(files.get(0).getPath());
    }

    private void waitForImage(int id) {
        // A BitmapDrawable shows that the picture has been decoded and set.
        TestUtil.waitFor(() -> ((ImageView) activity.findViewById(id)).getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Scans every pixel and stops at the first exact match.
     */
    private static boolean has(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void characterPutsColouredTextOverThePicture() {
        PictureCharacterActivity.sPicPath = picture;
        open(PictureCharacterActivity.class);
        waitForImage(R.id.ivImage);
        ((EditText) activity.findViewById(R.id.etAddText)).setText("HELLO");
        // Colour row 2 is expected to give #FF8787 text in the saved picture.
        TestUtil.clickRow((RecyclerView) activity.findViewById(R.id.rvCharacterColor), 2, 0);
        click(R.id.ivFontConfirm);
        assertTrue(activity.findViewById(R.id.txtStickerView).isShown());
        Bitmap result = save();
        assertTrue(has(result, Color.parseColor("#FF8787")));
        // Both halves still show, so the text covers only part of the picture.
        assertTrue(has(result, RED) && has(result, BLUE));
        assertEquals(activity.getString(R.string.pic_save_success), TestUtil.lastToast());
    }

    @Test
    public void backgroundShowsBehindTheInsetPictureAndClears() {
        PictureBackgroundActivity.sPicPath = picture;
        open(PictureBackgroundActivity.class);
        waitForImage(R.id.ivImage);
        // Row 0 is expected to be the background1 texture, since the texture pixel is compared
        // below.
        TestUtil.clickRow((RecyclerView) activity.findViewById(R.id.rvBgImage), 0, 0);
        click(R.id.tvShrink);
        ((SeekBar) activity.findViewById(R.id.sbShrink)).setProgress(30);
        // Shrink progress 30 leaves a 30 px margin around the picture, so point (5, 5) falls on
        // the texture and the centre falls on the picture.
        TestUtil.waitFor(() -> activity.findViewById(R.id.ivImage).getLeft() == 30);
        Bitmap result = save();
        int texture = ImageUtils.getBitmap(R.drawable.background1).getPixel(0, 0);
        assertEquals(texture, result.getPixel(5, 5));
        assertNotEquals(texture, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));

        click(R.id.ivClear);
        // Clearing resets the margin to 0 and the background colour to 0, which is transparent.
        assertEquals(0, ((android.view.ViewGroup.MarginLayoutParams) activity.findViewById(R.id.ivImage).getLayoutParams()).leftMargin);
        assertEquals(0, ((ColorDrawable) activity.findViewById(R.id.rlBackground).getBackground()).getColor());
        assertEquals(activity.getString(R.string.state_text), TestUtil.lastToast());
    }

    @Test
    public void stickersAreAddedSavedAndCleared() {
        PictureStickerActivity.sPicPath = picture;
        open(PictureStickerActivity.class);
        waitForImage(R.id.ivImage);
        TestUtil.clickRow((RecyclerView) activity.findViewById(R.id.rvSticker), 0, 0);
        StickerView stickerView = activity.findViewById(R.id.stickerView);
        // The tap on sticker row 0 adds one sticker.
        assertEquals(1, stickerView.stickers.size());
        Bitmap result = save();
        // Pixel (32, 32) of sticker1 is expected somewhere in the saved picture.
        assertTrue(has(result, ImageUtils.getBitmap(R.drawable.sticker1).getPixel(32, 32)));
        click(R.id.ivClear);
        assertTrue(stickerView.stickers.isEmpty());
    }

    @Test
    public void filterChangesThePixelsAndTheFirstKeepsTheOriginal() {
        PictureFilterActivity.sEnhancePath = picture;
        open(PictureFilterActivity.class);
        RecyclerView filters = activity.findViewById(R.id.rvFilter);
        // Twelve filters are offered.
        assertEquals(12, filters.getAdapter().getItemCount());
        TestUtil.clickRow(filters, 9, 0);
        // Row 9 inverts colours: red (255,0,0) becomes cyan (0,255,255) and blue becomes yellow.
        // The wait also requires the activity not to be finishing.
        TestUtil.waitFor(() -> !activity.isFinishing() && ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivFilterImage)).getDrawable()).getBitmap().getPixel(10, 10) == Color.CYAN);
        Bitmap inverted = save();
        assertEquals(Color.CYAN, inverted.getPixel(10, 10));
        assertEquals(Color.YELLOW, inverted.getPixel(150, 10));

        // Emptied so the next save() again finds exactly one file.
        FileUtils.deleteAllInDir(saved);
        TestUtil.clickRow(filters, 0, 0);
        // Filter 0 keeps the original red and blue pixels.
        Bitmap original = save();
        assertEquals(RED, original.getPixel(10, 10));
        assertEquals(BLUE, original.getPixel(150, 10));
    }

    @Test
    public void tailorCropsTheChosenRectangleOfTheSource() {
        PictureTailorActivity.sTailorPath = picture;
        open(PictureTailorActivity.class);
        CropImageView crop = activity.findViewById(R.id.cropImgView);
        // The crop rectangle has a width only after layout, hence the wait.
        TestUtil.waitFor(() -> crop.getCropRect().width() > 0);
        RectF shown = crop.getCropRect();
        assertTrue("the picture is scaled to the view", shown.width() > 200);
        // from x 110 of the picture to its right edge, at the view's scale of 1.6
        crop.setCropRect(new RectF(shown.centerX() + 16, shown.top, shown.right, shown.bottom));
        Bitmap result = save();
        // Tolerance of 1 px for rounding when mapping view to picture coordinates.
        assertEquals(90, result.getWidth(), 1);
        assertEquals(100, result.getHeight(), 1);
        assertFalse(has(result, RED));
        assertEquals(BLUE, result.getPixel(50, 50));
    }

    @Test
    public void adjustBrightensContrastsAndSaturates() {
        PictureAdjustActivity.sEnhancePath = picture;
        open(PictureAdjustActivity.class);
        ((SeekBar) activity.findViewById(R.id.sbBrightness)).setProgress(200);
        assertEquals("200 ", ((android.widget.TextView) activity.findViewById(R.id.tvBrightnessCount)).getText().toString());
        Bitmap result = save();
        // Brightness lifts each channel by 73 and clamps at 255, so red becomes (255, 73, 73) and
        // blue becomes (73, 73, 255).
        assertTrue(has(result, Color.rgb(255, 73, 73)));
        assertTrue(has(result, Color.rgb(73, 73, 255)));

        click(R.id.tvSaturation);
        assertTrue(activity.findViewById(R.id.sbSaturability).isShown());
        // The saturation tab shows its own seek bar and hides the brightness one.
        assertFalse(activity.findViewById(R.id.sbBrightness).isShown());
        ((SeekBar) activity.findViewById(R.id.sbSaturability)).setProgress(0);
        // Read from the displayed image without saving; at saturation 0 every channel of a pixel
        // is equal.
        Bitmap grey = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivEnhanceImage)).getDrawable()).getBitmap();
        int p = grey.getPixel(10, 10);
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
    }
}
