/*
 * Posted to GnssProvider's handler by its constructor in mode B.
 */
package ble.scan;

import vendor.ApproxLocationE;

// Runs ApproxLocationE initialization
public final class RetryInitTaskE implements Runnable {
    @Override
    public final void run() {
        ApproxLocationE.init();
    }
}
