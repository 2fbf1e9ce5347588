package ble.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.gnss.GnssSampleRecord;
import app.location3.LocationRequest;
import app.location3.SatelliteListener;
import location.SdkContext;
import proxy.LazyTileProxy;

// The stack's platform provider (GnssProvider behind LazyTileProxy), started as its clients start
// it: GnssLocationManager's GPS updates and GnssSignalCollector's satellite listener, on fixes and
// satellites fed to the shadow LocationManager.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GnssProviderTest {

    private LocationManager manager;
    private final List<AmapLocation> fixes = new ArrayList<>();
    private final List<String> disabled = new ArrayList<>();
    private final LocationRequest request = new LocationRequest("gps") {
        @Override
        public void onLocation(AmapLocation location) {
            fixes.add(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            disabled.add(provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderStatus(int status, String provider) {
        }
    };

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void eachGpsFixReachesTheRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(LazyTileProxy.INSTANCE.requestSingleLocation(request, SdkContext.scheduler));
        TestHost.feedGpsFix(26.0800, 6f);
        TestHost.feedGpsFix(26.0801, 6f);
        TestHost.feedGpsFix(26.0802, 6f);

        assertEquals(3, fixes.size());
        assertEquals(26.0802, fixes.get(2).f, 1e-9);
        assertEquals("gps", fixes.get(2).a);
        assertEquals(6f, fixes.get(2).k, 0f);
        LazyTileProxy.INSTANCE.unregisterLocationListener(request);
    }

    @Test
    public void satellitesReachTheCollector() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final float[] seen = new float[3];
        assertTrue(LazyTileProxy.INSTANCE.addSatelliteListener(new SatelliteListener() {
            @Override
            public void onError(int code) {
            }

            @Override
            public void onSatellitesUpdated(int count, float value, List<GnssSampleRecord> records) {
                seen[0] = count;
                seen[1] = value;
                seen[2] = records.size();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        }, SdkContext.scheduler));
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 3, 30f, 45f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40f, 60f, 200f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 0f, 10f, 30f, false, false, false, false, 0f, false, 0f)
                .build();
        shadowOf(manager).simulateGnssStatus(status);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2f, seen[0], 0f);
        assertEquals(35f, seen[1], 1e-4f);
        assertEquals(3f, seen[2], 0f);
    }

    @Test
    public void gpsTurnedOffReachesTheRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LazyTileProxy.INSTANCE.requestSingleLocation(request, SdkContext.scheduler);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, disabled.size());
        assertEquals("gps", disabled.get(0));
        LazyTileProxy.INSTANCE.unregisterLocationListener(request);
    }

    @Test
    public void withoutPermissionNoUpdatesStart() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(LazyTileProxy.INSTANCE.requestSingleLocation(request, SdkContext.scheduler));
        TestHost.feedGpsFix(26.0800, 6f);

        assertEquals(0, fixes.size());
    }
}
