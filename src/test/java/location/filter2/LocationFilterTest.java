package location.filter2;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.geo.LocationResult;

// The fusion layer's jump filter, as FusedLocationManager holds it (one LocationFilter, each valid
// fix passed through smoothLocation): a GPS fix 50 km off two seconds later is dropped in favour of
// the last one; a plausible next fix passes.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationFilterTest {

    private static LocationResult gps(double latitude, long time) {
        LocationResult fix = new LocationResult("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(119.2960);
        fix.setAccuracy(10f);
        fix.setTime(time);
        return fix;
    }

    @Test
    public void aJumpIsDropped() {
        LocationFilter filter = new LocationFilter();
        long now = System.currentTimeMillis();
        LocationResult first = gps(26.0800, now);

        assertSame(first, filter.smoothLocation(first));
        assertSame(first, filter.smoothLocation(gps(26.5300, now + 2000)));
        LocationResult next = gps(26.0802, now + 4000);
        assertSame(next, filter.smoothLocation(next));
    }
}
