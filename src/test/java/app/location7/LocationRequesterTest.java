package app.location7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.amap.location.support.bean.location.AmapLocation;

import app.gnss.GnssSampleRecord;
import app.location3.LocationRequest;
import app.location3.SatelliteListener;
import app.thread.LooperScheduler;

// The stack's client: a satellite listener added through LocationRequester gets the satellites fed
// to the shadow LocationManager, and the client counts the strong ones while its copy is fresh; a
// single request goes to its GPS manager, which hands on the GPS provider being turned off.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationRequesterTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
    }

    @Test
    public void satellitesReachTheListenerAndStrongOnesAreCounted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final List<Integer> used = new ArrayList<>();
        SatelliteListener listener = new SatelliteListener() {
            @Override
            public void onError(int code) {
            }

            @Override
            public void onSatellitesUpdated(int count, float value, List<GnssSampleRecord> records) {
                used.add(count);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }
        };
        LocationRequester requester = new LocationRequester();
        assertTrue(requester.addSatelliteListener(listener, new LooperScheduler(Looper.getMainLooper())));
        shadowOf(app.getSystemService(LocationManager.class)).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 3, 30f, 45f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40f, 60f, 200f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 0f, 10f, 30f, false, false, false, false, 0f, false, 0f)
                .build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, used.size());
        assertEquals(2, (int) used.get(0));
        assertEquals(3, requester.getCachedCells().size());
        assertEquals(1, requester.countStrongerThan(35));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        assertEquals(0, requester.countStrongerThan(0));
        assertNull(requester.getCachedCells());
        requester.removeSatelliteListener(listener);
    }

    @Test
    public void gpsTurnedOffReachesASingleRequest() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager platform = app.getSystemService(LocationManager.class);
        shadowOf(platform).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final List<String> disabled = new ArrayList<>();
        LocationRequest request = new LocationRequest("test") {
            @Override
            public void onLocation(AmapLocation location) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                disabled.add(provider);
            }

            @Override
            public void onProviderStatus(int status, String provider) {
            }
        };
        LocationRequester requester = new LocationRequester();
        requester.requestSingleLocation(request, new LooperScheduler(Looper.getMainLooper()));
        shadowOf(platform).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(requester.gpsCache.registered);
        assertEquals(Collections.singletonList("gps"), disabled);
        requester.unregisterLocationListener(request);
    }
}
