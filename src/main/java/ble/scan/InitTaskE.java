/*
 * Posted to GnssProvider's handler by start in mode B.
 */
package ble.scan;

import vendor.ApproxLocationE;

// Runs ApproxLocationE initialization
public final class InitTaskE implements Runnable {
    @Override
    public final void run() {
        ApproxLocationE.init();
    }
}
