package ble.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import com.milaren.asp.TestHost;

import org.json.JSONObject;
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

import app.json.JsonListener;

import location.SdkContext;
import location.SdkServices;

// The phone-state monitor on the stack's looper: location providers and the location switch
// turned off on the shadow LocationManager reach a listener of flag 1 as one change a second later,
// and the monitor then reads location as off.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateMonitorTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        SdkContext.scheduler = SdkServices.handlerFactory.getScheduler();
    }

    @After
    public void tearDown() {
        SdkContext.scheduler = null;
    }

    @Test
    public void providersTurnedOffReachTheListenerOnce() {
        final List<Long> changes = new ArrayList<>();
        StateMonitor monitor = new StateMonitor();
        assertTrue(monitor.registerListeners(new JsonListener() {
            @Override
            public long getMessageType() {
                return 1;
            }

            @Override
            public void onMessage(JSONObject data, long flag) {
                changes.add(flag);
            }
        }, SdkContext.scheduler));
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setLocationEnabled(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertEquals(List.of(1L), changes);
        assertFalse(monitor.isLocationEnabled2());
        monitor.stopMonitoring(null);
    }
}
