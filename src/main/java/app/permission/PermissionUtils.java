/*
 * Decides how a permission request proceeds: check first, then either request at once or show a
 * rationale dialog whose answer starts or declines the request. The two public entry points copy
 * the permissions and hand off to checkAndRequest. That method answers true immediately when all
 * permissions are held, or else calls PermissionRequester directly or through a DismissDialog and
 * PermissionRequestAction. ensureStoragePermission wraps this for album saves, reporting through
 * its return value and a callback that runs only on a grant.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;

import app.click2.DismissDialog;

import com.easy.core.AppConfig;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 权限工具类，用于管理权限请求流程
 */
public final class PermissionUtils {

    /**
     * 带说明的权限请求
     */
    public static void requestWithRationale(FragmentManager fragmentManager, String[] permissions, String rationale, PermissionCallback callback) {
        // Builds a copy by growing the array one element at a time; Arrays.copyOf on a String
        // array keeps its String[] type, so the cast holds.
        String[] permissionArray = {};

        for (String permission : permissions) {
            int length = permissionArray.length;
            Object[] copy = Arrays.copyOf(permissionArray, length + 1);
            copy[length] = permission;
            permissionArray = (String[]) copy;
        }

        // The rationale dialog is shown only when there is rationale text.
        checkAndRequest(fragmentManager, callback, rationale, !TextUtils.isEmpty(rationale), permissionArray);
    }

    /**
     * 不带说明的权限请求
     */
    public static void requestPermissions(androidx.fragment.app.FragmentManager fragmentManager, String[] permissions, PermissionCallback callback) {
        String[] permissionArray = {};

        for (String permission : permissions) {
            int length = permissionArray.length;
            Object[] copy = Arrays.copyOf(permissionArray, length + 1);
            copy[length] = permission;
            permissionArray = (String[]) copy;
        }

        // An empty rationale and false keep the rationale dialog from appearing.
        checkAndRequest(fragmentManager, callback, "", false, permissionArray);
    }

    /**
     * 检查和请求权限
     */
    public static void checkAndRequest(FragmentManager fragmentManager, PermissionCallback callback, String rationale, boolean showRationale, String[] permissions) {
        boolean isEmpty;
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        Context context = AppConfig.instance.getApplication().getApplicationContext();
        String[] permissionArray = Arrays.copyOf(permissions, permissions.length);
        Intrinsics.checkNotNullParameter(permissionArray, "permissions");
        int length = permissionArray.length;
        if (length == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        boolean isGranted = false;
        // Granted only when every entry is a non-empty name with status 0 (PERMISSION_GRANTED). An
        // empty array therefore falls through to a request, and the first failing entry stops the
        // loop.
        if (!isEmpty) {
            int index = 0;
            while (true) {
                if (index >= length) {
                    isGranted = true;
                    break;
                }
                String permission = permissionArray[index];
                if (permission == null || permission.length() == 0 || ContextCompat.checkSelfPermission(context, permission) != 0) {
                    break;
                }
                index++;
            }
        }

        // Unlike PermissionRequester, this method does not null-check callback here, so callback
        // must be non-null whenever the permissions are already held.
        if (isGranted) {
            /* 回调成功 */
            callback.onResult(true);
        } else {
            if (!showRationale) {
                /* 权限请求 */
                PermissionRequester.requestPermissions(fragmentManager, permissions, callback);

            } else {
                /* 显示权限说明弹窗 */
                DismissDialog config = new DismissDialog();
                // Nothing is requested until the user answers; PermissionRequestAction then
                // requests on confirm or reports false on decline.
                config.message = rationale;
                config.onConfirm = new PermissionRequestAction(fragmentManager, permissions, callback);

                config.showDialog(fragmentManager);
            }
        }
    }

    /**
     * Checks the storage permission that saving an image to the album needs. From Android 10 the
     * album is written through MediaStore and needs none, so true comes back at once; below it,
     * true comes back when WRITE_EXTERNAL_STORAGE is held, otherwise the permission is requested
     * from owner (a Fragment or a FragmentActivity), onGranted runs once it is granted, and false
     * comes back so the caller stops this click.
     */
    public static boolean ensureStoragePermission(Object owner, Function0<?> onGranted) {
        // Q is API level 29, Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        FragmentManager fragmentManager;
        Context context;
        if (owner instanceof Fragment) {
            // A Fragment owner uses its child fragment manager, so the helper fragment is nested
            // under it. Any other owner is cast to FragmentActivity and throws if it is not one.
            fragmentManager = ((Fragment) owner).getChildFragmentManager();
            context = ((Fragment) owner).requireContext();
        } else {
            fragmentManager = ((FragmentActivity) owner).getSupportFragmentManager();
            context = (FragmentActivity) owner;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            return true;
        }
        // A denial reaches this lambda too, but calls nothing.
        requestPermissions(fragmentManager, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted -> {
            if (granted) {
                onGranted.invoke();
            }
        });
        return false;
    }
}
