package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import csxm.jksds.apojfqd.R;
import flc.ast.bean.AudioFileBean;

/**
 * Test helpers: waiting for the app's background work, clicking list rows, reading toasts.
 */
public final class TestUtil {

    private TestUtil() {
    }

    /**
     * Runs the main looper until the condition holds (background threads post their results to it).
     */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock limit of 20 s, because background threads run in real time while the looper's
        // time is simulated.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Advancing simulated time by 10 ms per round also runs delayed posts, not only ready
            // ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives background threads real time to finish before the next round.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lays the list out and clicks the row (or the row's view with the given id, 0 for the row).
     */
    public static void clickRow(RecyclerView list, int position, int childId) {
        // A 4000 px height lays out enough rows to bind later positions.
        // findViewHolderForAdapterPosition returns null for an unbound row, and the next line
        // would throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * @return the names of a record list's rows
     */
    @SuppressWarnings("unchecked")
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Unchecked: this only works on BaseQuickAdapter lists of AudioFileBean. Other item types
        // fail with ClassCastException in the loop.
        for (AudioFileBean bean : ((BaseQuickAdapter<AudioFileBean, ?>) list.getAdapter()).getData()) {
            names.add(bean.name);
        }
        return names;
    }

    /**
     * Opens the row's more menu and clicks the action in it.
     */
    public static void menu(RecyclerView list, int row, int moreId, int action) {
        clickRow(list, row, moreId);
        // The menu opened by the click is the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    /**
     * Renames the row through its more menu.
     */
    public static void rename(RecyclerView list, int row, int moreId, String name) {
        menu(list, row, moreId, R.id.tvEditRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etModifyName)).setText(name);
        dialog.findViewById(R.id.tvModifyConfirm).performClick();
    }

    /**
     * @return the text of the last toast (utilcode shows it in its own view), or null
     */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A utilcode toast carries a custom view whose text sits in android.R.id.message. A plain
        // toast has no view, so ShadowToast's text is used.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Adds 100 files to the folder, then gives all its files, in the order the folder lists them,
     * modification times in three seconds that many share: a record list sorts them.
     */
    public static void sameSeconds(java.io.File dir) {
        for (int i = 0; i < 100; i++) {
            com.blankj.utilcode.util.FileIOUtils.writeFileFromString(new java.io.File(dir, "same" + i + ".png"), "png");
        }
        // Whole seconds, one minute back: e.g. now = 125750 ms gives 125000, then 65000. Files get
        // 65000, 64000 or 63000.
        long second = System.currentTimeMillis() / 1000 * 1000 - 60000;
        // Seed 1 gives the same spread on every run. With 100+ files in 3 seconds, many share a
        // time and the sort must handle ties.
        java.util.Random random = new java.util.Random(1);
        // Listed after writing, so files already in the folder are re-timed too.
        for (java.io.File file : com.blankj.utilcode.util.FileUtils.listFilesInDir(dir)) {
            file.setLastModified(second - random.nextInt(3) * 1000);
        }
    }

    /**
     * @return a 2 s, 160x120 video with sound, made once with the host's ffmpeg
     */
    public static java.io.File video() throws Exception {
        java.io.File video = new java.io.File(System.getProperty("java.io.tmpdir"), "apojfqd-test.mp4");
        // Made once per temp directory and reused while the file exists; ffmpeg must be on the
        // PATH.
        if (!video.exists()) {
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                    "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p", "-shortest", video.getPath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (ffmpeg.waitFor() != 0) {
                throw new AssertionError("ffmpeg failed");
            }
        }
        return video;
    }

    /**
     * @return what the host's ffprobe reads of the media: "width,height" or "duration"
     */
    public static String probe(String path, String entries) throws Exception {
        // "duration" is read from the first audio stream, anything else from the first video
        // stream. csv=p=0 prints bare values, e.g. "160,120".
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", entries.equals("duration") ? "a:0" : "v:0",
                "-show_entries", "stream=" + entries, "-of", "csv=p=0", path).redirectErrorStream(true).start();
        // Read fully before waitFor so the process never blocks on a full pipe. The exit code is
        // ignored, and error text is merged into the returned string.
        String out = new String(ffprobe.getInputStream().readAllBytes()).trim();
        ffprobe.waitFor();
        return out;
    }

    /**
     * Draws the view as it shows, at its laid-out size.
     */
    public static Bitmap draw(View view) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
