/*
 * Runs the full-screen device picker for casting. onCreateView styles the dialog window, then
 * initView wires the views, starts the search spinner and registers a receiver. Only after that is
 * a ConnectListener installed on the shared CastScreenManager, so that its search and connection
 * callbacks can update this list. Connection results are passed on as broadcasts that CastFragment
 * listens for. The static mDeviceName switches between two modes: while it is null a tapped row is
 * connected, and once it is set any tap disconnects instead.
 */
package flc.ast.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import csxm.jksds.apojfqd.R;

import castscreen.CastScreenManager;

import flc.ast.adapter.CastScreenAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class CastScreenFragment extends DialogFragment implements View.OnClickListener {

    public StkRecycleView mRvCastScreen;
    public StkLinearLayout mLlNotData;
    /**
     * Set to true only by onSearchFail; while it is false, taps on the search area are ignored.
     */
    public boolean mReSearch = false;
    public TextView mTvSearch;
    public CastScreenAdapter mCastScreenAdapter;
    private View mIvCircle;
    public ObjectAnimator rotateAni;
    private LelinkServiceInfo mSelServiceInfo;
    /**
     * Static, so the chosen device name outlives this dialog and is seen again when the picker
     * reopens. It is set on tap and cleared on every disconnect path.
     */
    public static String mDeviceName;
    public static boolean isDisconnect = false;
    private CastScreenManager mCastScreenManager;

    private StkLinearLayout llCastSearching;

    public List<LelinkServiceInfo> connectList = new ArrayList<>();

    /**
     * Handles the castDialogDisconnect action only when its extra is "3". It clears the row
     * selection, disconnects the manager's connected device if one is recorded, and forgets the
     * device name so the next tap connects again.
     */
    public BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String disconnect = intent.getExtras().getString("castDialogDisconnect");
            if ("3".equals(disconnect)) {
                mCastScreenAdapter.setSelectedPosition(-3);
                LelinkServiceInfo connectedInfo = mCastScreenManager.connectedInfo;
                if (connectedInfo != null) {
                    mCastScreenManager.lelinkSdk.disconnect(connectedInfo);
                }
                mDeviceName = null;
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llBack) {
            dismiss();
        } else if (id == R.id.llCastSearching) {
            // Retry path after a failed search: hides both the list and the empty view, restores
            // the searching text, browses again and resumes the spinner that onSearchFail paused.
            // For example, after a failure one tap sets this to false and starts browsing, and
            // further taps do nothing until the next failure.
            if (mReSearch) {
                mReSearch = false;
                mRvCastScreen.setVisibility(View.GONE);
                mLlNotData.setVisibility(View.GONE);
                mTvSearch.setText(R.string.searching);
                mCastScreenManager.lelinkSdk.startBrowse();
                if (rotateAni.isPaused()) {
                    rotateAni.resume();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog gets its content view, which
        // DialogFragment sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_cast_screen, null);

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // The transparent background, zero decor padding and MATCH_PARENT sizes together let the
        // inflated layout cover the whole screen without the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        mCastScreenManager = CastScreenManager.getInstance();

        // initView must run before the listener is set, because the callbacks use the adapter,
        // views and animator it creates. Its broadcasts go through the application context, so a
        // connect or disconnect that ends after the dialog is gone still reaches CastFragment.
        initView(root);

        // connectListener is a single field on the shared manager, so this replaces any earlier
        // listener and routes SDK events to this dialog's views.
        mCastScreenManager.connectListener = new CastScreenManager.ConnectListener() {

            @Override
            public void onConnect(LelinkServiceInfo info, boolean isConnect) {
                // indexOf returns -1 when the device is not in the current list.
                mCastScreenAdapter.setSelectedPosition(mCastScreenAdapter.getData().indexOf(info));
                mCastScreenAdapter.notifyDataSetChanged();
                if (isConnect) {
                    Intent intent = new Intent("jason.broadcast.castSuccess");
                    intent.putExtra("castSuccess", "1");
                    intent.putExtra("castName", mDeviceName);
                    mCastScreenManager.context.sendBroadcast(intent);
                } else {
                    // A failed connect clears the name so the next tap tries to connect again, and
                    // CastFragment is told to show the disconnected state.
                    mDeviceName = null;
                    Intent intent = new Intent("jason.broadcast.castDisconnect");
                    intent.putExtra("castDisconnect", "2");
                    mCastScreenManager.context.sendBroadcast(intent);
                }
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, boolean isConnect) {
                // Only a disconnect with isConnect false is acted on; otherwise this callback does
                // nothing.
                if (!isConnect) {
                    mDeviceName = null;
                    isDisconnect = false;
                    Intent intent = new Intent("jason.broadcast.castDisconnect");
                    intent.putExtra("castDisconnect", "2");
                    mCastScreenManager.context.sendBroadcast(intent);
                }
            }

            @Override
            public void onStartBrowse(List<LelinkServiceInfo> data) {
                mLlNotData.setVisibility(View.GONE);
                mRvCastScreen.setVisibility(View.VISIBLE);
                // Replaces the whole list with the SDK's current results and makes the list
                // visible.
                mCastScreenAdapter.setNewInstance(data);
            }

            @Override
            public void onSearchFail(int code) {
                mReSearch = true;
                mTvSearch.setText(R.string.re_searching);
                if (rotateAni.isRunning()) {
                    rotateAni.pause();
                }
            }

            @Override
            public void onSearchAdded(List<LelinkServiceInfo> data) {
                // Appends only the last entry of data, so each call is expected to report one new
                // device at the end; an empty list would make get(-1) throw.
                mCastScreenAdapter.addData(data.get(data.size() - 1));
            }
        };

        // With a device already connected, no search runs and the list holds only that device,
        // while the spinner started in initView keeps turning.
        if(mCastScreenManager.isConnected()){
            mLlNotData.setVisibility(View.GONE);
            mRvCastScreen.setVisibility(View.VISIBLE);
            List<LelinkServiceInfo> serviceInfos = new ArrayList<>();
            serviceInfos.add(mCastScreenManager.connectedInfo);
            mCastScreenAdapter.setNewInstance(serviceInfos);
        }else {
            mCastScreenManager.lelinkSdk.startBrowse();
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(disconnectReceiver);
    }

    private void initView(View view) {
        StkLinearLayout llBack = view.findViewById(R.id.llBack);
        mLlNotData = view.findViewById(R.id.llNotData);
        mRvCastScreen = view.findViewById(R.id.rvCastScreen);
        mTvSearch = view.findViewById(R.id.tvSearch);
        LinearLayout llWifi = view.findViewById(R.id.llWifi);
        TextView tvWifiName = view.findViewById(R.id.tvWifiName);
        llCastSearching = view.findViewById(R.id.llCastSearching);

        // The list stays hidden until onStartBrowse or the connected-device branch shows it.
        mRvCastScreen.setVisibility(View.GONE);
        // The Wi-Fi row appears only on Wi-Fi, and the network name is read only when fine
        // location is granted; otherwise the name view is hidden. Off Wi-Fi the row is INVISIBLE,
        // so it keeps its space in the layout.
        if (NetworkUtils.isWifiConnected()) {
            llWifi.setVisibility(View.VISIBLE);
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                WifiManager wifiManager = (WifiManager)
                        getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                tvWifiName.setText(wifiInfo.getSSID());
            } else {
                tvWifiName.setVisibility(View.GONE);
            }
        } else {
            llWifi.setVisibility(View.INVISIBLE);
        }


        //search animation
        mIvCircle = view.findViewById(R.id.ivCircle);
        // One full turn every 1000 ms with a linear interpolator and endless restarts, so the
        // spinner turns at a steady speed with no easing at each loop.
        rotateAni = ObjectAnimator.ofFloat(mIvCircle, "rotation", 0f, 360f);
        rotateAni.setDuration(1000);
        rotateAni.setInterpolator(new LinearInterpolator());
        rotateAni.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAni.setRepeatMode(ObjectAnimator.RESTART);
        rotateAni.start();

        llBack.setOnClickListener(this);
        llCastSearching.setOnClickListener(this);
        mRvCastScreen.setLayoutManager(new LinearLayoutManager(getContext()));
        mCastScreenAdapter = new CastScreenAdapter();
        mRvCastScreen.setAdapter(mCastScreenAdapter);

        //注册广播接收器，用于接收断开连接的消息
        IntentFilter disconnectFilter = new IntentFilter("jason.broadcast.castDialogDisconnect");
        // Registered on every onCreateView and unregistered in onDestroyView, so each registration
        // has a matching unregister.
        getContext().registerReceiver(disconnectReceiver, disconnectFilter);

        mCastScreenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Connect mode: remember the row, redraw only if the selection moved, start the
                // connection, and record the name that onConnect later broadcasts.
                if (mDeviceName == null) {
                    mSelServiceInfo = mCastScreenAdapter.getItem(position);
                    if (mCastScreenAdapter.selectedPosition != position) {
                        mCastScreenAdapter.selectedPosition = position;
                        mCastScreenAdapter.notifyDataSetChanged();
                    }
                    mCastScreenManager.lelinkSdk.connect(mSelServiceInfo);
                    mDeviceName = mCastScreenAdapter.getItem(position).getName();
                } else {
                    mCastScreenAdapter.setSelectedPosition(-3);
                    LelinkServiceInfo connectedInfo = mCastScreenManager.connectedInfo;
                    if (connectedInfo != null) {
                        mCastScreenManager.lelinkSdk.disconnect(connectedInfo);
                    }
                    mDeviceName = null;
                    isDisconnect = false;
                    Intent intent = new Intent("jason.broadcast.castDisconnect");
                    intent.putExtra("castDisconnect", "2");
                    getActivity().sendBroadcast(intent);
                }
            }
        });
    }
}
