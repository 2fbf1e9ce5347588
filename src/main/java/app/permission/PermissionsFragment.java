package app.permission;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import dialog.AlertParams;
import dialog.DetachableView;
import dialog.MessageDialog;

/**
 * Headless fragment (tag "PermissionsFragment") that PermissionRequester adds to run a runtime
 * permission request and hand the outcome to a PermissionCallback. A refusal the system won't ask
 * about again offers the app's details settings page (request code 85, DialogClickListener 0),
 * after which the same permissions are checked again.
 */
public final class PermissionsFragment extends Fragment {
    private static final int REQUEST_PERMISSIONS = 84;
    private static final int REQUEST_SETTINGS = 85;

    private String[] pendingPermissions;
    private PermissionCallback callback;

    public final void requestPermissions(String[] permissions, PermissionCallback callback) {
        this.pendingPermissions = permissions;
        this.callback = callback;
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted && !askAgain(permissions, grantResults)) {
            showSettingsDialog();
            return;
        }
        deliver(granted);
    }

    /** False when a refused permission is one the system won't ask about again. */
    private boolean askAgain(String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[i])) {
                return false;
            }
        }
        return true;
    }

    private void showSettingsDialog() {
        AlertParams params = new AlertParams();
        params.message.str = "权限已被拒绝，可前往设置开启";
        params.positiveText = "去设置";
        params.positiveListener = new DialogClickListener(0, this);
        params.negativeListener = (dialog, which) -> deliver(false);
        MessageDialog<DetachableView> dialog = new MessageDialog<>();
        dialog.params = params;
        dialog.showDialog(getParentFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SETTINGS || pendingPermissions == null || getContext() == null) {
            return;
        }
        // Back from the settings page: the user may have granted the permissions there.
        boolean granted = true;
        for (String permission : pendingPermissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        deliver(granted);
    }

    private void deliver(boolean granted) {
        PermissionCallback cb = this.callback;
        this.callback = null;
        if (cb != null) {
            cb.onResult(granted);
        }
    }
}
