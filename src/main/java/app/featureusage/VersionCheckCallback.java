/*
 * Handles the version-check response. An upgrade dialog is shown when the update is forced or a
 * new version string is present. Otherwise, and on errors, a message is toasted only when flag is
 * true.
 */
package app.featureusage;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.VersionInfo;

import app.dialog.UpgradeDialog;
import androidx.fragment.app.FragmentManager;
import app.screen.ToastUtil;
import ui.base.BaseActivity;

public final class VersionCheckCallback extends NetCallback<VersionInfo> {
    public final boolean flag;
    public final FragmentManager scope;
    @Override
    public final void onSuccess(VersionInfo bean) {
        UpgradeDialog upgradeDialog = null;
        if (bean != null) {
            upgradeDialog = new UpgradeDialog();
            upgradeDialog.versionInfo = bean;
        }
        boolean fail = false;
        if (bean != null) {
            // A forced update skips the version-string check, so fail stays false and the dialog
            // opens even when the version is empty.
            boolean newForced = bean.getUpdateFlag();
            if (!newForced) {
                String version = bean.getNewVersion();
                if (version != null && version.length() != 0) {
                    fail = false;
                } else {
                    fail = true;
                }
            }

            if (fail) {
                fail = flag;
            } else if (upgradeDialog != null) {
                upgradeDialog.showDialog(scope);
            }
        } else {
            // A null body with flag set makes fail true, but the toast below also needs a non-null
            // bean, so nothing is shown.
            fail = flag;
        }

        if (fail && bean != null) {
            ToastUtil.show(bean.getMsg());
        }
    }

    @Override
    public final void onError(String status, String msg, NetResponseBody<?> responseBody) {
        if (flag && msg != null) {
            ToastUtil.show(msg);
        }
    }

    public VersionCheckCallback(FragmentManager scope, BaseActivity owner, boolean flag) {
        super(owner);
        this.flag = flag;
        this.scope = scope;
    }
}
