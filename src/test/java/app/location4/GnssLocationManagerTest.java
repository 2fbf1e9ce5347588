package app.location4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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
import java.util.Arrays;
import java.util.List;

import app.location3.LocationRequest;
import app.location7.LocationRequester;
import app.thread.LooperScheduler;

// Continuous updates, as the stack's client (LocationRequester) starts them: its passive location manager merges its requests into one platform
// request (through GnssProvider) and hands each fix fed to the shadow LocationManager to every
// request, each throttled by its own interval and distance.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GnssLocationManagerTest {

    private final LooperScheduler main = new LooperScheduler(Looper.getMainLooper());
    private LocationManager platform;

    private static LocationRequest collect(final List<Double> latitudes) {
        return new LocationRequest("test") {
            @Override
            public void onLocation(AmapLocation location) {
                latitudes.add(location.f);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderStatus(int status, String provider) {
            }
        };
    }

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        platform = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(platform).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void fixesReachEachRequestInOrderWithinItsLimits() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Double> every = new ArrayList<>();
        List<Double> sparse = new ArrayList<>();
        LocationRequest all = collect(every);
        LocationRequest far = collect(sparse);
        far.intervalMillis = 60000L;
        far.minDistance = 100.0;
        LocationRequester requester = new LocationRequester();
        requester.requestLocationUpdates(all, main);
        requester.requestLocationUpdates(far, main);

        TestHost.feedGpsFix(26.08000, 5f);
        TestHost.feedGpsFix(26.08003, 5f);
        TestHost.feedGpsFix(26.08500, 5f);

        assertEquals(Arrays.asList(26.08000, 26.08003, 26.08500), every);
        assertEquals(Arrays.asList(26.08000, 26.08500), sparse);
        requester.passiveCache.unregister(all);
        requester.passiveCache.unregister(far);
    }

    @Test
    public void withoutPermissionNothingIsRegistered() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<Double> every = new ArrayList<>();
        LocationRequester requester = new LocationRequester();
        requester.requestLocationUpdates(collect(every), main);
        TestHost.feedGpsFix(26.08000, 5f);

        assertFalse(requester.passiveCache.registered);
        assertEquals(0, every.size());
    }
}
