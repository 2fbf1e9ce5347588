/*
 * When ApproxLocationD is available, refreshes its static approxPermission flag from a vendor
 * approximate-location permission check; GnssProvider.start posts it in mode C.
 */
package ble.scan;

import vendor.ApproxLocationD;

import platform.compat.PermissionUtils;

public final class ApproxPermissionRetryD implements Runnable {
    @Override
    public final void run() {
        if (ApproxLocationD.isAvailable()) {
            ApproxLocationD.approxPermission = PermissionUtils.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }
}
