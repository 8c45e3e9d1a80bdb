/*
 * Robolectric tests of PaintActivity in native graphics mode, so rendered and saved pixels can be
 * read. open sets the static sIsBackground flag before building the activity, which selects
 * ordinary (false) or funny (true) paint. stroke drags a horizontal line across drawingView.
 * pixelAtStroke renders rlBackground and reads the middle of that line. savedDrawing presses save
 * and waits until XXDEditRecord holds one more file. The cast state in CastScreenManager and the
 * LelinkSourceSDK event log are shared, so setUp resets both before every test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import castscreen.CastScreenManager;
import csxm.jksds.apojfqd.R;
import flc.ast.activity.PaintActivity;
import flc.ast.bean.StyleItem;
import flc.ast.fragment.CastScreenFragment;

/**
 * Ordinary and funny paint: pen, eraser, background, undo and redo, save and cast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {

    private PaintActivity activity;

    @Before
    public void setUp() {
        // No connected receiver by default, so cast opens the receiver list unless a test sets
        // one.
        CastScreenManager.getInstance().connectedInfo = null;
        LelinkSourceSDK.getInstance().events().clear();
    }

    private void open(boolean funny) {
        // Static flag read when the activity is created, so it must be set before building.
        PaintActivity.sIsBackground = funny;
        activity = Robolectric.buildActivity(PaintActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void stroke(float y) {
        View drawing = view(R.id.drawingView);
        long t = SystemClock.uptimeMillis();
        // All three events share down time t; x runs from 10 to width - 10 at a fixed y, so the
        // line crosses the horizontal centre where pixelAtStroke reads.
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, drawing.getWidth() - 10, y, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, drawing.getWidth() - 10, y, 0));
    }

    private int pixelAtStroke(float y) {
        View drawing = view(R.id.drawingView);
        // Renders the background container, so the pixel mixes the background colour with whatever
        // is drawn on top of it.
        return TestUtil.draw(view(R.id.rlBackground)).getPixel(drawing.getWidth() / 2, (int) y);
    }

    private File savedDrawing() {
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/XXDEditRecord");
        // The count is taken before the click, so the wait looks for growth rather than a fixed
        // number of files.
        int before = FileUtils.listFilesInDir(dir).size();
        click(R.id.ivSave);
        TestUtil.waitFor(() -> FileUtils.listFilesInDir(dir).size() > before);
        List<File> files = FileUtils.listFilesInDir(dir);
        // The new drawing is taken to be the last file listed.
        return files.get(files.size() - 1);
    }

    @Test
    public void ordinaryPaintDrawsWithPenAndBackgroundAndSaves() {
        open(false);
        click(R.id.ivPenColor);
        // Pen colour from row 3 and, below, background from row 4; the pixel checks expect #9B3030
        // and #257B84 for them.
        TestUtil.clickRow((RecyclerView) view(R.id.rvPenColor), 3, 0);
        ((SeekBar) view(R.id.sbPenSize)).setProgress(40);
        // Seek bar progress 40 is shown as "40%".
        assertEquals("40%", ((TextView) view(R.id.tvPenCount)).getText().toString());
        click(R.id.ivBgColor);
        TestUtil.clickRow((RecyclerView) view(R.id.rvBgColor), 4, 0);
        stroke(50);

        Bitmap saved = BitmapFactory.decodeFile(savedDrawing().getPath());
        int x = saved.getWidth() / 2;
        // The stroke runs at y 50. Pen colour at 50 and 68 but background at 75 means the line
        // reaches at least 18 px and under 25 px below its centre at size 40.
        assertEquals(Color.parseColor("#9B3030"), saved.getPixel(x, 50));
        assertEquals(Color.parseColor("#9B3030"), saved.getPixel(x, 50 + 18));
        assertEquals(Color.parseColor("#257B84"), saved.getPixel(x, 50 + 25));
        assertEquals(activity.getString(R.string.save_success), TestUtil.lastToast());
    }

    @Test
    public void eraserUndoAndRedo() {
        open(false);
        // Undo is dimmed to 0.5 alpha while there is nothing to undo and turns fully opaque after
        // a stroke.
        assertEquals(0.5f, view(R.id.ivWithdraw).getAlpha(), 0);
        stroke(40);
        int pen = pixelAtStroke(40);
        assertEquals(1f, view(R.id.ivWithdraw).getAlpha(), 0);
        click(R.id.ivEraser);
        stroke(40);
        // The eraser stroke on the same line leaves white, not the pen colour.
        assertEquals(Color.WHITE, pixelAtStroke(40));
        click(R.id.ivWithdraw);
        // Undoing the eraser stroke brings back the pen pixel and enables redo.
        assertEquals(pen, pixelAtStroke(40));
        assertEquals(1f, view(R.id.ivWithdrawal).getAlpha(), 0);
        click(R.id.ivWithdraw);
        // A second undo removes the pen stroke too, leaving white and dimming undo again.
        assertEquals(Color.WHITE, pixelAtStroke(40));
        assertEquals(0.5f, view(R.id.ivWithdraw).getAlpha(), 0);
        click(R.id.ivWithdrawal);
        // Redo brings back the pen stroke.
        assertEquals(pen, pixelAtStroke(40));
        stroke(80);
        // A fresh stroke after a redo dims redo, so the redo history is dropped.
        assertEquals(0.5f, view(R.id.ivWithdrawal).getAlpha(), 0);
    }

    @Test
    public void funnyPaintSavesOverTheBackgroundPicture() {
        open(true);
        // Funny paint hides the background-colour button and uses background pictures instead.
        assertFalse(view(R.id.ivBgColor).isShown());
        click(R.id.ivBgPic);
        assertTrue(view(R.id.llBgPic).isShown());
        TestUtil.clickRow((RecyclerView) view(R.id.rvBgPic), 2, 0);
        assertTrue(view(R.id.ivImage).isShown());
        Bitmap saved = BitmapFactory.decodeFile(savedDrawing().getPath());
        // The centre pixel of the chosen picture (row 2) is expected in the saved file, so saving
        // includes the picture layer under the drawing.
        assertEquals(Color.parseColor("#BA68C8"), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void penEraserAndBackgroundPanelsExcludeEachOther() {
        open(false);
        click(R.id.ivPenColor);
        // Pen, eraser and background panels exclude each other; a second click on the pen button
        // closes its panel.
        assertTrue(view(R.id.llPenColor).isShown());
        click(R.id.ivEraser);
        assertFalse(view(R.id.llPenColor).isShown());
        assertTrue(view(R.id.ivEraser).isSelected());
        click(R.id.ivBgColor);
        assertFalse(view(R.id.ivEraser).isSelected());
        assertTrue(view(R.id.llBg).isShown());
        click(R.id.ivPenColor);
        assertFalse(view(R.id.llBg).isShown());
        assertTrue(view(R.id.llPenColor).isShown());
        click(R.id.ivPenColor);
        assertFalse(view(R.id.llPenColor).isShown());
    }

    @Test
    public void onlyTheLastPickedColourIsSelected() {
        open(false);
        click(R.id.ivPenColor);
        RecyclerView colours = (RecyclerView) view(R.id.rvPenColor);
        TestUtil.clickRow(colours, 5, 0);
        TestUtil.clickRow(colours, 7, 0);
        @SuppressWarnings("unchecked")
        List<StyleItem> items = ((com.chad.library.adapter.base.BaseQuickAdapter<StyleItem, ?>) colours.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            // After picking rows 5 and 7, only item 7 is selected; row 5 lost its mark.
            assertEquals("item " + i, i == 7, items.get(i).selected);
        }
    }

    @Test
    public void castPushesTheCanvasOrOpensTheReceiverList() {
        open(false);
        click(R.id.ivCast);
        // With no receiver, cast opens a CastScreenFragment tagged "view"; the commit is
        // asynchronous, hence the wait.
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("view") instanceof CastScreenFragment);

        CastScreenManager.getInstance().connectedInfo = new LelinkServiceInfo("TV", "localhost");
        click(R.id.ivCast);
        // Captured before the permission flow so that its dismissal can be checked afterwards.
        Dialog casting = ShadowDialog.getLatestDialog();
        // the user refuses the storage permission that the cast asks for
        Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-thread work so the refusal is handled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(casting.isShowing());

        // With the media permissions granted, cast goes ahead without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(R.id.ivCast);
        List<String> events = LelinkSourceSDK.getInstance().events();
        String play = events.get(events.size() - 1);
        // The canvas is written under myAlbum and that file's path is played.
        assertTrue(play, play.startsWith("play 103 " + PathUtils.getInternalAppFilesPath() + "/myAlbum/"));
        assertTrue(new File(play.substring("play 103 ".length())).length() > 0);
        // The progress dialog is closed once the play has been sent.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }
}
