/*
 * Posted to GnssProvider's handler by its constructor in mode A.
 */
package ble.scan;

import vendor.ApproxLocationA;

// Runs ApproxLocationA initialization
public final class InitTaskA implements Runnable {
    @Override
    public final void run() {
        ApproxLocationA.init();
    }
}
