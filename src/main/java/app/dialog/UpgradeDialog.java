/*
 * Version-upgrade dialog driven by a VersionInfo that must be set before init runs. When the
 * info's update flag is true, the dialog blocks back presses and outside taps so the user cannot
 * skip the update. buildMarketIntent creates an app-store details intent and pins it to a vendor
 * store package when the device brand matches and that store can handle it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogVersionUpgradeBinding;
import com.milaren.asp.response.VersionInfo;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import dialog.BaseBindingDialog;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.screen.ResourceUtils;

import java.util.Locale;

/**
 * 版本升级 弹窗
 */
public final class UpgradeDialog extends BaseBindingDialog<DialogVersionUpgradeBinding> implements DialogInterface.OnKeyListener {

    /**
     * Must be assigned before the dialog is shown; getVersionInfo throws if it is still null.
     */
    public VersionInfo versionInfo;

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final int getTheme() {
        return R.style.num_dialog_style;
    }

    @Override
    public final boolean isRootClickDismissable() {
        // Outside taps close the dialog only when the update is optional.
        return !getVersionInfo().getUpdateFlag();
    }

    @Override
    public final void init() {
        if (rootView != null) {
            rootView.setBackgroundColor(ResourceUtils.getAppColor(R.color.num_color_dialog_bg));
        }
        if (getDialog() != null) {
            // Registers this dialog as its own key listener, so onKey decides which back presses
            // are consumed.
            getDialog().setOnKeyListener(this);
        }

        //設置更新版本號、更新內容
        getBinding().tvUpgradeVersion.setText("V" + getVersionInfo().getNewVersion());
        getBinding().tvUpgradeContent.setText(getVersionInfo().getMsg());

        // The close and confirm buttons pass selectors 9 and 12 with this dialog to their
        // dispatchers.
        getBinding().tvUpgradeClose.setOnClickListener(new ClickDispatcher(9, this));

        getBinding().tvUpgradeOk.setOnClickListener(new ClickDispatcher2(12, this));
    }

    public final VersionInfo getVersionInfo() {
        VersionInfo versionInfo2 = versionInfo;
        if (versionInfo2 != null) {
            return versionInfo2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mVersionInfo");
        return null;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back (code 4) is consumed only for a forced update; other keys and optional updates pass
        // through. Every key event is logged.
        boolean isFlag = i == 4 && getVersionInfo().getUpdateFlag();
        Log.i("onKey", String.valueOf(isFlag));
        return isFlag;
    }

    public static Intent buildMarketIntent(FragmentActivity host) {
        // The base intent opens the details page for the app's package; the new-task flag starts
        // the target activity in its own task.
        Intent urlIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.milaren.asp"));
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String brand = Build.BRAND;
        // A null brand or manufacturer becomes an empty string, so the matching below never sees
        // null.
        if (brand == null) {
            brand = "";
        }
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String brandLower = brand.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(brandLower, "toLowerCase(...)");
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String manufacturerLower = manufacturer.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(manufacturerLower, "toLowerCase(...)");
        String pkg = null;
        // The vendor groups are tested in this fixed order and the first match wins. Some groups
        // check a substring in the brand only. A device that matches no group leaves pkg null.
        if (!StringsKt.contains(brandLower, "huawei", false) && !StringsKt.contains(manufacturerLower, "huawei", false)) {
            if (!StringsKt.contains(brandLower, "honor", false) && !StringsKt.contains(manufacturerLower, "honor", false)) {
                if (!StringsKt.contains(brandLower, "xiaomi", false) && !StringsKt.contains(manufacturerLower, "xiaomi", false) && !StringsKt.contains(brandLower, "redmi", false)) {
                    if (!StringsKt.contains(brandLower, "oppo", false) && !StringsKt.contains(manufacturerLower, "oppo", false) && !StringsKt.contains(brandLower, "oneplus", false) && !StringsKt.contains(manufacturerLower, "oneplus", false) && !StringsKt.contains(brandLower, "realme", false) && !StringsKt.contains(manufacturerLower, "realme", false)) {
                        if (StringsKt.contains(brandLower, "vivo", false) || StringsKt.contains(manufacturerLower, "vivo", false) || StringsKt.contains(brandLower, "iqoo", false) || StringsKt.contains(manufacturerLower, "iqoo", false)) {
                            pkg = "com.bbk.appstore";
                        }
                    } else {
                        pkg = "com.heytap.market";
                    }
                } else {
                    pkg = "com.xiaomi.market";
                }
            } else {
                pkg = "com.hihonor.appmarket";
            }
        } else {
            pkg = "com.huawei.appmarket";
        }
        if (pkg != null) {
            // Works on a copy, so urlIntent stays unpinned as a fallback.
            Intent marketIntent = new Intent(urlIntent);
            marketIntent.setPackage(pkg);
            // If the pinned store is not installed, resolveActivity returns null and the unpinned
            // intent is returned instead, letting the system choose any handler.
            if (marketIntent.resolveActivity(host.getPackageManager()) != null) {
                return marketIntent;
            }
            return urlIntent;
        }
        return urlIntent;
    }
}
