/*
 * Shares a request code constant with implementers; initRequestCode sets it to 0.
 */
package app.permission;

/**
 * 权限请求码
 */
public interface PermissionRequestCodes {

    public static final int requestCode = initRequestCode();

    static int initRequestCode() {
        return 0;
    }
}
