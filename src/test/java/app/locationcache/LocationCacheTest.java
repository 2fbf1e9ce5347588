package app.locationcache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import app.location.model.LocationEntry;

// The offline location cache (table LCL in lowLocation.db over LocationDbHelper): a fix stored
// for a cell id is served back from the file once the providers are off; a saved fix is not
// overwritten by one of lower confidence.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationCacheTest {

    private static final long CELL = 460001234L;

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
    }

    private static HashMap<Long, LocationEntry> fix(boolean saved, int lat, int conf) {
        HashMap<Long, LocationEntry> fixes = new HashMap<>();
        fixes.put(CELL, new LocationEntry(false, saved, CELL, lat, 119296000, 30, conf, "", 1765750000L));
        return fixes;
    }

    @Test
    public void aStoredFixIsServedWithTheProvidersOff() {
        LocationCache.getInstance().updateLocations(fix(false, 26080000, 80));
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        ArrayList<LocationEntry> served = LocationCache.getInstance().loadLocations(String.valueOf(CELL), new ArrayList<>(), 50);

        assertEquals(1, served.size());
        assertEquals(26080000, served.get(0).lat);
        assertEquals(80, served.get(0).conf);
    }

    @Test
    public void aLowerConfidenceFixKeepsTheStoredOne() {
        LocationCache cache = LocationCache.getInstance();
        cache.updateLocations(fix(false, 26080000, 80));
        HashMap<Long, LocationEntry> worse = fix(false, 26530000, 40);
        cache.markSynced(String.valueOf(CELL), worse);
        cache.updateLocations(worse);

        ArrayList<LocationEntry> served = cache.loadLocations(String.valueOf(CELL), new ArrayList<>(), 0);

        assertEquals(1, served.size());
        assertEquals(26080000, served.get(0).lat);
    }
}
