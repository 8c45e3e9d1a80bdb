package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import castscreen.CastScreenManager;
import csxm.jksds.apojfqd.R;
import flc.ast.fragment.CastScreenFragment;

/**
 * Cast receivers: search, connect and disconnect from the cast page.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        System.setProperty("lelink.receivers", "Living room@localhost,Bedroom@localhost");
        CastScreenManager.getInstance().connectedInfo = null;
        CastScreenFragment.mDeviceName = null;
        LelinkSourceSDK.getInstance().events().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("lelink.receivers");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView openReceiverList() {
        activity.findViewById(R.id.rlConnect).performClick();
        TestUtil.waitFor(() -> {
            CastScreenFragment dialog = (CastScreenFragment) activity.getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().findFragmentByTag("view");
            return dialog != null && dialog.mCastScreenAdapter != null && dialog.mCastScreenAdapter.getItemCount() > 0;
        });
        CastScreenFragment dialog = (CastScreenFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("view");
        return dialog.mRvCastScreen;
    }

    @Test
    public void searchConnectAndDisconnect() {
        RecyclerView receivers = openReceiverList();
        assertEquals(2, receivers.getAdapter().getItemCount());

        TestUtil.clickRow(receivers, 1, 0);
        TestUtil.waitFor(() -> CastScreenManager.getInstance().isConnected());
        assertEquals("当前设备：Bedroom", text(R.id.tvCurrentName));
        assertEquals(activity.getString(R.string.reConnect), text(R.id.tvConnect));

        TestUtil.clickRow(receivers, 0, 0);
        TestUtil.waitFor(() -> !CastScreenManager.getInstance().isConnected());
        assertEquals(activity.getString(R.string.now), text(R.id.tvCurrentName));
        assertEquals(activity.getString(R.string.toconnect), text(R.id.tvConnect));
        List<String> events = LelinkSourceSDK.getInstance().events();
        assertTrue(events.toString(), events.contains("connect Bedroom") && events.contains("disconnect Bedroom"));
    }

    @Test
    public void aConnectedReceiverIsListedAloneWithoutASearch() {
        RecyclerView receivers = openReceiverList();
        TestUtil.clickRow(receivers, 0, 0);
        TestUtil.waitFor(() -> CastScreenManager.getInstance().isConnected());
        ((CastScreenFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("view")).dismiss();
        TestUtil.waitFor(() -> activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("view") == null);
        LelinkSourceSDK.getInstance().events().clear();

        receivers = openReceiverList();
        assertEquals(1, receivers.getAdapter().getItemCount());
        assertTrue(LelinkSourceSDK.getInstance().events().isEmpty());
    }
}
