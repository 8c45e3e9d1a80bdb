/*
 * Checks MainActivity's first screen under Robolectric with native graphics, so the decor view is
 * really drawn into a bitmap. Both tests set the connectivity shadow's active network before
 * building an activity, because the network label is taken when the screen is built. The label is
 * checked for Wi-Fi, no network, LTE and NR.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;

import csxm.jksds.apojfqd.R;

/**
 * The start: MainActivity shows the cast page. start() is also the README's start command; it
 * saves what the app shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Replaces the active network the app sees; null means no active network at all.
     */
    private static void network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /**
     * Builds a fresh activity on each call, so it reflects whichever network was set just before.
     */
    private static String networkLabel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((TextView) activity.findViewById(R.id.tvNetwork)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        // A connected Wi-Fi network, for which the label must read Wi-Fi.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // An unlaid-out view has zero size, and createBitmap rejects a zero width or height.
        // Measuring exactly at 1080x1920 and laying out gives the screenshot a fixed phone-sized
        // frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = TestUtil.draw(root);
        // The path is relative to the working directory the tests run in. If the target folder is
        // missing, the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("Wi-Fi", ((TextView) activity.findViewById(R.id.tvNetwork)).getText().toString());
        assertEquals(activity.getString(R.string.toconnect), ((TextView) activity.findViewById(R.id.tvConnect)).getText().toString());
        assertTrue(activity.findViewById(R.id.ivOrdinaryPaint).isShown());
        assertTrue(activity.findViewById(R.id.ivFunnyPaint).isShown());
        assertTrue(activity.findViewById(R.id.ivRecord).isShown());
    }

    @Test
    public void networkLabelTellsNoNetworkAndMobile() {
        // With no active network, the label is the no-network text.
        network(null);
        assertEquals("无网络", networkLabel());
        // Mobile subtype 13 is TelephonyManager.NETWORK_TYPE_LTE and 20 is NETWORK_TYPE_NR. Only
        // the label's ending is checked, since other text may come before 4G or 5G.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        assertTrue(networkLabel().endsWith("4G"));
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 20, true, NetworkInfo.State.CONNECTED));
        assertTrue(networkLabel().endsWith("5G"));
    }
}
