/*
 * When ApproxLocationC is available, sets its static approxPermission flag from a vendor
 * approximate-location permission check; GnssProvider's constructor posts it.
 */
package ble.scan;

import vendor.ApproxLocationC;

import platform.compat.PermissionUtils;

public final class ApproxPermissionTaskC implements Runnable {
    @Override
    public final void run() {
        if (ApproxLocationC.isAvailable()) {
            ApproxLocationC.approxPermission = PermissionUtils.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }
}
