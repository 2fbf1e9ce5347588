/*
 * Starts a runtime permission request from a fragment manager and reports the outcome through the
 * callback. Permissions already held are answered with true at once, without any fragment.
 * Otherwise a headless PermissionsFragment, found or added under the tag "PermissionsFragment",
 * performs the request. The AppConfig singleton is created on first use, with double-checked
 * locking, to supply the application context for the check.
 */
package app.permission;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.easy.core.AppConfig;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * 权限请求实现类
 */
public final class PermissionRequester implements PermissionRequestCodes {

    public static void requestPermissions(FragmentManager fragmentManager, String[] permissions, PermissionCallback callback) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        Application application = AppConfig.instance.getApplication();
        String[] permissionArray = Arrays.copyOf(permissions, permissions.length);
        Intrinsics.checkNotNullParameter(permissionArray, "permissions");
        boolean isGranted = false;
        // An empty array counts as not granted, so it still goes to the fragment. A null or empty
        // name, or any status other than 0 (PERMISSION_GRANTED), also fails the check.
        if (permissionArray.length != 0) {
            isGranted = true;
            for (String permission : permissionArray) {
                if (permission == null || permission.length() == 0 || androidx.core.content.ContextCompat.checkSelfPermission(application, permission) != 0) {
                    isGranted = false;
                    break;
                }
            }
        }
        if (isGranted) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag("PermissionsFragment");
        if (fragment == null) {
            Bundle bundle = new Bundle();
            fragment = new PermissionsFragment();
            fragment.setArguments(bundle);
            // commitNow attaches the fragment synchronously, so requestPermissions below runs on
            // an added fragment. Reusing the tagged fragment keeps a single helper per fragment
            // manager.
            fragmentManager.beginTransaction().add(fragment, "PermissionsFragment").commitNow();
        }

        String manufacturer = Build.MANUFACTURER;
        if (!kotlin.text.StringsKt.equals(manufacturer, "HUAWEI", true)
                && !kotlin.text.StringsKt.equals(manufacturer, "HONOR", true)
                && !kotlin.text.StringsKt.equals(manufacturer, "vivo", true)) {
            kotlin.text.StringsKt.equals(manufacturer, "Xiaomi", true);
        }

        fragment.requestPermissions(permissions, callback);
    }
}
