package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the stark common library (not served by any registry): asks the host for the named
 * permissions through utilcode's PermissionUtils and calls onGranted once all are granted, else
 * onDenied.
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for the media read permissions of the device's SDK.
 * The description is shown when the user has refused before.
 */
public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    public static class Builder {
        private final List<String> mPermissions = new ArrayList<>();
        private String mDesc;
        private ACallback mCallback;

        Builder(String[] permissions) {
            for (String permission : permissions) {
                if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                    mPermissions.add(permission);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    mPermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        }

        public Builder reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            PermissionUtils.permission(mPermissions.toArray(new String[0]))
                    .explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                            .setMessage(mDesc)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> shouldRequest.start(true))
                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                shouldRequest.start(false);
                                if (mCallback != null) {
                                    mCallback.onDenied();
                                }
                            })
                            .show())
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (mCallback != null) {
                                mCallback.onGranted();
                            }
                        }

                        @Override
                        public void onDenied() {
                            if (mCallback != null) {
                                mCallback.onDenied();
                            }
                        }
                    })
                    .request();
        }
    }
}
