/*
 * When ApproxLocationD is available, sets its static approxPermission flag from a vendor
 * approximate-location permission check; GnssProvider's constructor posts it in mode C.
 */
package ble.scan;

import vendor.ApproxLocationD;

import platform.compat.PermissionUtils;

public final class ApproxPermissionTaskD implements Runnable {
    @Override
    public final void run() {
        if (ApproxLocationD.isAvailable()) {
            ApproxLocationD.approxPermission = PermissionUtils.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
        }
    }
}
