package app.gnss2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.location3.GnssListener;
import location.SdkServices;

// GnssDispatcher relays the GNSS measurements fed to the shadow LocationManager to its listeners,
// registering upstream with its first listener; a batch sooner than 500 ms after the last one is
// dropped.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GnssDispatcherTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void feed(LocationManager manager, int svid, long afterMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
        GnssMeasurement measurement = new GnssMeasurement();
        measurement.setSvid(svid);
        measurement.setCn0DbHz(35.0);
        shadowOf(manager).simulateGnssMeasurementsEvent(new GnssMeasurementsEvent.Builder().setMeasurements(measurement).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void measurementsAreRelayedAtMostEvery500Ms() {
        final List<Integer> batches = new ArrayList<>();
        GnssDispatcher dispatcher = new GnssDispatcher();
        dispatcher.register(new GnssListener() {
            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onGnssChanged(List<app.gnss.GnssMeasurement> measurements, AmapGnssClock clock) {
                batches.add(measurements.get(0).svid);
            }
        }, SdkServices.handlerFactory.getScheduler());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

        feed(manager, 3, 0);
        feed(manager, 7, 100);
        feed(manager, 12, 600);

        assertEquals(List.of(3, 12), batches);
    }
}
