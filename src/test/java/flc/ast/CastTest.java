/*
 * Robolectric tests of the cast page in MainActivity: opening its receiver dialog, connecting,
 * disconnecting and cleaning up broadcast receivers. setUp lists two receivers in the
 * lelink.receivers system property, clears the static connection state and the SDK's event log,
 * and grants fine location before building the activity. The tests check the dialog's list, the
 * page labels, the SDK events and the registered receivers.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import castscreen.CastScreenManager;
import csxm.jksds.apojfqd.R;
import flc.ast.fragment.CastScreenFragment;

/**
 * Cast receivers: search, connect and disconnect from the cast page.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Living room and Bedroom are rows 0 and 1 of the list that a search fills.
        System.setProperty("lelink.receivers", "Living room@localhost,Bedroom@localhost");
        // This state lives in static fields, so it is reset before the activity is built.
        CastScreenManager.getInstance().connectedInfo = null;
        CastScreenFragment.mDeviceName = null;
        LelinkSourceSDK.getInstance().events().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Cleared so that later test classes don't see the receiver list.
        System.clearProperty("lelink.receivers");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null while the dialog isn't shown; it is the fragment tagged view in the child
     * manager of the activity's first fragment.
     */
    private CastScreenFragment dialog() {
        return (CastScreenFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("view");
    }

    private RecyclerView openReceiverList() {
        activity.findViewById(R.id.rlConnect).performClick();
        // Waits for the dialog, its adapter and at least one row, since the list fills after the
        // click returns.
        TestUtil.waitFor(() -> dialog() != null && dialog().mCastScreenAdapter != null && dialog().mCastScreenAdapter.getItemCount() > 0);
        return dialog().mRvCastScreen;
    }

    /**
     * True when any receiver registered with the application matches an intent with this action.
     */
    private static boolean listened(String action) {
        return !shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).isEmpty();
    }

    @Test
    public void searchConnectAndDisconnect() {
        RecyclerView receivers = openReceiverList();
        assertEquals(2, receivers.getAdapter().getItemCount());

        TestUtil.clickRow(receivers, 1, 0);
        TestUtil.waitFor(() -> CastScreenManager.getInstance().isConnected());
        assertEquals("当前设备：Bedroom", text(R.id.tvCurrentName));
        assertEquals(activity.getString(R.string.reConnect), text(R.id.tvConnect));

        // While connected, clicking another row disconnects from Bedroom instead of connecting to
        // Living room, as the events show.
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
        dialog().dismiss();
        TestUtil.waitFor(() -> dialog() == null);
        // With the log cleared, the reopened list must show only the connected receiver and record
        // no search event.
        LelinkSourceSDK.getInstance().events().clear();

        receivers = openReceiverList();
        assertEquals(1, receivers.getAdapter().getItemCount());
        assertTrue(LelinkSourceSDK.getInstance().events().isEmpty());
    }

    @Test
    public void aConnectEndingAfterTheDialogClosesStillShowsAndNothingListensAfterwards() {
        RecyclerView receivers = openReceiverList();
        // The row is clicked and the dialog dismissed at once; the label shows Bedroom only after
        // the main looper idles.
        receivers.findViewHolderForAdapterPosition(1).itemView.performClick();
        CastScreenFragment dialog = dialog();
        dialog.dismiss();
        dialog.getParentFragmentManager().executePendingTransactions();
        assertFalse(listened("jason.broadcast.castDialogDisconnect"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前设备：Bedroom", text(R.id.tvCurrentName));

        // Once the activity is destroyed, no receiver is left for the cast success or disconnect
        // actions.
        controller.pause().stop().destroy();
        assertFalse(listened("jason.broadcast.castSuccess") || listened("jason.broadcast.castDisconnect"));
    }
}
