package platform.compat;

import android.content.Context;
import android.content.pm.PackageManager;

import location.SdkContext;
import logging.Logger2;

/**
 * 职责：运行时权限检测工具，以应用上下文校验是否已获得指定权限；检测异常时记录日志并返回 false。
 */
public final class PermissionUtils {

    public static boolean hasPermission(String permission) {
        try {
            // Needs the location stack's context to be set; while it is null the call ends in the
            // catch and returns false.
            Context ctx = SdkContext.appContext;

            if (ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Exception e) {
            Logger2.logException("permission", e);
        }
        return false;
    }
}
