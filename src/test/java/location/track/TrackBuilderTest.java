package location.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;
import com.milaren.asp.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bytes.SessionCallback;
import app.collect.CollectionConfig;
import app.location3.LocationRequest;
import location.SdkContext;
import proxy.LazyTileProxy;

// The track recorded from GPS fixes fed to the shadow LocationManager: TrackBuilder encodes the
// first fix and then one only when 2 s have passed and the position moved 5 m; a fix sooner than
// that is dropped.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackBuilderTest {

    private LocationRequest request;

    private LocationManager manager;

    @After
    public void tearDown() {
        LazyTileProxy.INSTANCE.unregisterLocationListener(request);
    }

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void feed(double latitude, long afterMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
        TestHost.feedGpsFix(latitude, 6f);
    }

    @Test
    public void fixesAreRecordedEveryTwoSecondsOfMovement() {
        final TrackBuilder builder = new TrackBuilder(new CollectionConfig.TimeConfig());
        builder.satelliteCount = 9;
        final List<SessionCallback> track = new ArrayList<>();
        request = new LocationRequest("gps") {
            @Override
            public void onLocation(AmapLocation location) {
                SessionCallback point = builder.buildTrack(location);
                if (point != null) {
                    track.add(point);
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderStatus(int status, String provider) {
            }
        };
        LazyTileProxy.INSTANCE.requestSingleLocation(request, SdkContext.scheduler);

        feed(26.0800, 0);
        feed(26.0810, 1000);
        feed(26.0820, 2500);

        assertEquals(2, track.size());
        assertEquals(1, track.get(1).type);
        assertTrue(track.get(1).data.length > 0);
        assertEquals(26.0820, builder.lastLocation.f, 1e-9);
        assertEquals(9, builder.gpsLocation.c(0, "satelliteCount"));
    }
}
