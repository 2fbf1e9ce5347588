package gnss.algo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;

import com.amap.location.support.bean.location.AmapLocation;
import com.milaren.asp.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.config.AppGlobalState;
import app.location3.LocationRequest;
import location.SdkContext;
import location.SdkServices;
import prefs.CommonPrefs;
import prefs.PrefStore;
import proxy.LazyTileProxy;

// GnssFenceManager on GPS fixes fed to the shadow LocationManager: its loader, given the first fix,
// loads the fence file an earlier download left (with its ETag), and each fix checked against the
// loaded fences raises enter (2) on the fence's inside and leave (5) outside it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GnssFenceManagerTest {

    private LocationRequest request;

    private final List<AmapLocation> fixes = new ArrayList<>();

    @After
    public void tearDown() {
        LazyTileProxy.INSTANCE.unregisterLocationListener(request);
    }

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // The fence file as an earlier download left it; with its ETag stored when etag is given.
    private GnssFenceManager fencesOnFixes(String etag) throws Exception {
        AppGlobalState.fenceTag = "http://127.0.0.1:9/fences";
        final GnssFenceManager fences = new GnssFenceManager(SdkServices.handlerFactory.getScheduler());
        String record = Base64.getEncoder().encodeToString("gnss,7,26.07,26.09,119.28,119.31,0,0".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(fences.loader.cacheDir, "fence.blds").toPath(),
                ("[{\"fence\":\"" + record + "\",\"md5id\":\"m7\"}]").getBytes(StandardCharsets.UTF_8));
        if (etag != null) {
            PrefStore prefs = (PrefStore) CommonPrefs.getCache();
            prefs.putString("GnssAsfence.blds", etag);
            prefs.commit();
        }
        request = new LocationRequest("gps") {
            @Override
            public void onLocation(AmapLocation location) {
                fences.loader.onLocation(location);
                fixes.add(location);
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
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestHost.feedGpsFix(26.0800, 6f);
        return fences;
    }

    @Test
    public void loadedFenceIsEnteredAndLeft() throws Exception {
        GnssFenceManager fences = fencesOnFixes("\"e7\"");
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

        assertEquals(2, fences.store.checkFences(fixes.get(0).f, fixes.get(0).g));
        assertEquals("m7", ((GnssFence) fences.store.currentFence).md5Id);
        TestHost.feedGpsFix(26.2000, 6f);
        assertEquals(5, fences.store.checkFences(fixes.get(1).f, fixes.get(1).g));
    }

    @Test
    public void aFenceFileWithoutItsETagIsNotLoaded() throws Exception {
        GnssFenceManager fences = fencesOnFixes(null);

        assertEquals(0, fences.store.fences.size());
        assertEquals(0, fences.store.checkFences(fixes.get(0).f, fixes.get(0).g));
    }
}
