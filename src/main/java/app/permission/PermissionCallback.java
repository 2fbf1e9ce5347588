/*
 * Receives whether a permission request ended with the permissions granted.
 */
package app.permission;

/**
 * 权限回调
 */
public interface PermissionCallback {
    void onResult(boolean granted);
}
