/*
 * Checks for write access to shared storage before an action runs. Below API 29 it checks
 * WRITE_EXTERNAL_STORAGE against the application context. If the permission is missing, it asks
 * for it through PermissionUtils with a rationale text, runs the callback only after a full grant,
 * shows a toast on refusal, and returns false. From API 29, or when the permission is already
 * granted, it returns true without invoking the callback.
 */
package app.featureusage;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.easy.core.AppConfig;

import androidx.fragment.app.FragmentManager;
import app.permission.PermissionCallback;
import app.permission.PermissionUtils;
import app.screen.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    /**
     * True means the caller goes ahead directly. False means the action is left to the callback,
     * which runs only if the permission request is granted.
     */
    public static boolean ensureStoragePermission(FragmentManager scope, Function0<Unit> callback) {
        if (Build.VERSION.SDK_INT < 29) {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig mApp = AppConfig.instance;
            Intrinsics.checkNotNull(mApp);
            Context ctx = mApp.getApplication().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");
            // 未授予写入权限时先申请，授权后再执行回调
            boolean hasWrite = ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
            if (!hasWrite) {
                PermissionUtils.requestWithRationale(
                        scope,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        "文件写入权限说明：保存图片到系统相册使用",
                        new PermissionCallback() {
                            @Override
                            public final void onResult(boolean allGranted) {
                                if (allGranted) {
                                    callback.invoke();
                                } else {
                                    ToastUtil.show("未获得存储权限，无法保存图片");
                                }
                            }
                        }
                );
                return false;
            }
        }
        return true;
    }
}
