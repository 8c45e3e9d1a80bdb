/*
 * Shows the casting page. It makes sure the shared cast manager has its SDK bound and labels the
 * current network. Taps go either to the paint screens or, after a location permission grant, to
 * the device picker dialog. The picker's connect and disconnect results come back as broadcasts,
 * which two receivers turn into the current-device label and the connect button's look. Both
 * receivers are registered in initView and must be unregistered in onDestroyView, so those calls
 * stay paired.
 */
package flc.ast.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;

import csxm.jksds.apojfqd.R;

import castscreen.CastScreenManager;
import castscreen.CastSdkCallback;

import flc.ast.activity.PaintActivity;
import flc.ast.activity.PaintRecordActivity;
import flc.ast.databinding.FragmentCastBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class CastFragment extends BaseNoModelFragment<FragmentCastBinding> {

    private CastScreenManager mCastScreenManager;

    /**
     * Acts only when the castSuccess extra is "1", the value the picker sends on a successful
     * connect. It then shows the device name carried in castName and gives the button its
     * reconnect look.
     */
    public BroadcastReceiver castSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cast = intent.getExtras().getString("castSuccess");
            if ("1".equals(cast)) {
                mDataBinding.tvCurrentName.setText("当前设备：" + intent.getExtras().getString("castName"));
                mDataBinding.tvConnect.setBackgroundResource(R.drawable.aamk);
                mDataBinding.tvConnect.setText(R.string.reConnect);
                mDataBinding.tvConnect.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    };

    /**
     * Reverses the success state when castDisconnect is "2": a white button, the connect text, the
     * accent text colour and the default current-device label.
     */
    public BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String castDisconnect = intent.getExtras().getString("castDisconnect");
            if ("2".equals(castDisconnect)) {
                mDataBinding.tvConnect.setBackgroundColor(Color.parseColor("#ffffff"));
                mDataBinding.tvConnect.setText(R.string.toconnect);
                mDataBinding.tvCurrentName.setText(R.string.now);
                mDataBinding.tvConnect.setTextColor(Color.parseColor("#EFBF4F"));
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_cast;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlBottom);

        CastScreenManager.appId = "YOUR_APP_ID";
        CastScreenManager.appKey = "YOUR_APP_KEY";

        mCastScreenManager = CastScreenManager.getInstance();
        // Binding is skipped whenever the manager already reports itself initialized; the callback
        // object is given the manager.
        if (!mCastScreenManager.initialized) {
            mCastScreenManager.lelinkSdk.bindSdk(mCastScreenManager.context, CastScreenManager.appId,
                    CastScreenManager.appKey, new CastSdkCallback(mCastScreenManager));
        }
        // getActiveNetworkInfo returns null when there is no active network, and that case is
        // handled the same way as a disconnected one.
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            mDataBinding.tvNetwork.setText(R.string.not_internet);
        } else {
            // Not being on Wi-Fi means a mobile link. The operator name gets the 5G suffix only
            // when the subtype is NETWORK_TYPE_NR, so LTE or any older subtype is labelled with
            // the 4G suffix.
            if (!NetworkUtils.isWifiConnected()) {
                boolean is5G = info != null && info.isAvailable()
                    && info.getSubtype() == TelephonyManager.NETWORK_TYPE_NR;
                mDataBinding.tvNetwork.setText(is5G ? NetworkUtils.getNetworkOperatorName() + getString(R.string.fiveg)
                        : NetworkUtils.getNetworkOperatorName() + getString(R.string.fourg));
            } else {
                mDataBinding.tvNetwork.setText(R.string.wifi);
            }
        }

        mDataBinding.ivOrdinaryPaint.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.ivFunnyPaint.setOnClickListener(this);
        mDataBinding.rlConnectStatus.setOnClickListener(this);
        mDataBinding.rlConnect.setOnClickListener(this);

        // These action names must match the ones CastScreenFragment broadcasts, or the labels
        // never update.
        IntentFilter successFilter = new IntentFilter("jason.broadcast.castSuccess");
        mContext.registerReceiver(castSuccessReceiver, successFilter);
        IntentFilter disconnectFilter = new IntentFilter("jason.broadcast.castDisconnect");
        mContext.registerReceiver(disconnectReceiver, disconnectFilter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on initView having run for this view.
        mContext.unregisterReceiver(castSuccessReceiver);
        mContext.unregisterReceiver(disconnectReceiver);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFunnyPaint:
                // Both paint buttons open PaintActivity and differ only in the static flag set
                // just before it starts.
                PaintActivity.sIsBackground = true;
                startActivity(PaintActivity.class);
                break;
            case R.id.ivOrdinaryPaint:
                PaintActivity.sIsBackground = false;
                startActivity(PaintActivity.class);
                break;
            case R.id.ivRecord:
                startActivity(PaintRecordActivity.class);
                break;
            case R.id.rlConnect:
                // Fine location is requested before the picker opens. The dialog is shown only
                // from onGranted, so a denial leaves the page unchanged; the picker also reads the
                // Wi-Fi name only when this permission is held.
                StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .reqPermissionDesc(getString(R.string.connect_cast_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            new CastScreenFragment().show(getChildFragmentManager(), "view");
                        }
                    })
                    .request();
                break;
            default:
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
