/*
 * Posted to GnssProvider's handler by start in mode A.
 */
package ble.scan;

import vendor.ApproxLocationA;

// Runs ApproxLocationA initialization
public final class RetryInitTaskA implements Runnable {
    @Override
    public final void run() {
        ApproxLocationA.init();
    }
}
