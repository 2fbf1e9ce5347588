/*
 * Shared IBeaconScanner whose every method forwards its arguments to one BleScanner and returns
 * that scanner's result unchanged. The scanner is built through LazyDelegate on the first call to
 * any method, including the isBluetoothEnabled and isReady queries.
 */
package proxy;

import beacon.BeaconReporter;
import beacon.IBeaconRequest;
import beacon.IBeaconScanner;
import ble.scan.BleScanner;
import bluetooth.device.BluetoothDevice2;
import threading.AppContext;
import location.SdkServices;
import java.util.List;

public final class LazyEngineProxy extends LazyDelegate<BleScanner> implements IBeaconScanner {

    public static final LazyEngineProxy INSTANCE = new LazyEngineProxy();

    @Override
    public final BleScanner create() {
        // getClass() throws NullPointerException when providerFactory is null, so no scanner is
        // built, instance stays null, and the next call tries again.
        SdkServices.providerFactory.getClass();
        return new BleScanner();
    }

    @Override
    public final boolean startIBeaconScan(IBeaconRequest request, AppContext context) {
        return getDelegate().startIBeaconScan(request, context);
    }

    @Override
    public final boolean stopScan(BeaconReporter reporter) {
        return getDelegate().stopScan(reporter);
    }

    @Override
    public final boolean isBluetoothEnabled() {
        return getDelegate().isBluetoothEnabled();
    }

    @Override
    public final boolean stopIBeaconScan(IBeaconRequest request) {
        return getDelegate().stopIBeaconScan(request);
    }

    @Override
    public final boolean setListener(BeaconReporter reporter, AppContext context) {
        return getDelegate().setListener(reporter, context);
    }

    @Override
    public final boolean isReady() {
        return getDelegate().isReady();
    }

    @Override
    public final List<BluetoothDevice2> getDevices(int count) {
        return getDelegate().getDevices(count);
    }

    @Override
    public final boolean hasPermission() { return getDelegate().hasPermission(); }
}
