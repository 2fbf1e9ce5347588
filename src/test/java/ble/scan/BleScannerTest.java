package ble.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import beacon.IBeaconRequest;
import bluetooth.device.BluetoothDevice2;
import bluetooth.device.IBeaconDevice;
import location.SdkContext;
import proxy.LazyEngineProxy;

// The BLE beacon scan as the stack starts it through LazyEngineProxy: a reporter set, the iBeacon
// scan started on the shadow LE scanner; the beacon frames it hears are reported once a second as
// iBeacon devices (uuid, major, minor, the RSSI averaged over the last second).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleScannerTest {

    private static final byte[] FRAME = {
            0x02, 0x01, 0x06,
            0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15,
            (byte) 0xFD, (byte) 0xA5, 0x06, (byte) 0x93, (byte) 0xA4, (byte) 0xE2, 0x4F, (byte) 0xB1,
            (byte) 0xAF, (byte) 0xCF, (byte) 0xC6, (byte) 0xEB, 0x07, 0x64, 0x78, 0x25,
            0x27, 0x11, 0x4C, (byte) 0xB9, (byte) 0xC5,
            0x03, 0x09, 0x42, 0x31};

    private final IBeaconRequest request = new IBeaconRequest() {
    };

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
    }

    @Test
    public void beaconFramesAreReportedAsIBeacons() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        final List<BluetoothDevice2>[] reported = new List[1];
        LazyEngineProxy.INSTANCE.setListener((devices, scanType) -> reported[0] = devices, SdkContext.scheduler);

        assertTrue(LazyEngineProxy.INSTANCE.startIBeaconScan(request, SdkContext.scheduler));
        BleScanner scanner = LazyEngineProxy.INSTANCE.getDelegate();
        assertTrue(TestHost.waitFor(() -> scanner.scanCallback.handler != null));
        ScanResult result = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(FRAME), -60, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        TestHost.waitFor(() -> reported[0] != null);
        LazyEngineProxy.INSTANCE.stopIBeaconScan(request);

        assertEquals(1, reported[0].size());
        IBeaconDevice beacon = (IBeaconDevice) reported[0].get(0);
        assertEquals("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", beacon.uuid);
        assertEquals(10001, beacon.major);
        assertEquals(19641, beacon.minor);
        assertEquals(-60, beacon.rssi);
        assertEquals("B1", beacon.name);
    }

    @Test
    public void withoutTheScanPermissionNoScanStarts() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);

        assertFalse(LazyEngineProxy.INSTANCE.startIBeaconScan(request, SdkContext.scheduler));
    }
}
