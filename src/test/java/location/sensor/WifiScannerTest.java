package location.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

import app.tasks.MacAddress;
import app.thread.LooperScheduler;
import app.wifi.WifiInfo2;
import location.upload.UploadSettings;

// The Wi-Fi collector as the location collector starts it (its handler's message 0): it registers
// on the stack's Wi-Fi source, asks for a scan, and keeps the scan results fed to the shadow
// WifiManager as Wi-Fi records.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiScannerTest {

    private Application app;
    private WifiScanner scanner;

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        app = RuntimeEnvironment.getApplication();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("cafe", "a0:b1:c2:d3:e4:f5", "[WPA2]", -48, 2437),
                ShadowScanResult.newInstance("office", "10:20:30:40:50:60", "[WPA2]", -71, 5180)));
        scanner = new WifiScanner(new UploadSettings.UploadConfig(), new LooperScheduler(Looper.getMainLooper()));
    }

    @Test
    public void scanResultsAreCollected() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        scanner.handler.sendMessage(0);
        shadowOf(Looper.getMainLooper()).idle();

        WifiScanner.ScanSnapshot snapshot = scanner.getScanSnapshot();
        assertEquals(2, snapshot.results.size());
        WifiInfo2 first = (WifiInfo2) snapshot.results.get(0);
        assertEquals(MacAddress.toLong("a0:b1:c2:d3:e4:f5"), first.mac);
        assertEquals("cafe", first.ssid);
        assertEquals(-48, first.rssi);
        assertEquals(5180, ((WifiInfo2) snapshot.results.get(1)).frequency);
        assertTrue(snapshot.timestamp > 0);
        scanner.handler.sendMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutLocationPermissionNoScanRuns() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        scanner.handler.sendMessage(0);
        shadowOf(Looper.getMainLooper()).idle();

        WifiScanner.ScanSnapshot snapshot = scanner.getScanSnapshot();
        assertEquals(0, snapshot.results.size());
        assertEquals(0L, snapshot.timestamp);
        scanner.handler.sendMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
