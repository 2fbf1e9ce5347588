/*
 * When ApproxLocationC is available, refreshes its static approxPermission flag from a vendor
 * approximate-location permission check; GnssProvider.start posts it.
 */
package ble.scan;

import vendor.ApproxLocationC;

import platform.compat.PermissionUtils;

public final class ApproxPermissionRetryC implements Runnable {
    @Override
    public final void run() {
        if (ApproxLocationC.isAvailable()) {
            ApproxLocationC.approxPermission = PermissionUtils.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }
}
