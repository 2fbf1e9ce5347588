package gnss.algo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import app.fence.FenceChecker;

// The GNSS fences as GnssFenceManager sets them up: records parsed by GnssFence.fromString into its
// FenceChecker; a fix inside and then one outside raise the enter (2) and leave (5) events.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GnssFenceTest {

    @Test
    public void fixInsideThenOutsideEntersAndLeaves() {
        String record = Base64.getEncoder().encodeToString(
                "gnss,7,26.07,26.09,119.28,119.31,0,0".getBytes(StandardCharsets.UTF_8));
        FenceChecker store = new FenceChecker();
        store.setFences(Collections.singletonList(GnssFence.fromString(record)));

        assertEquals(2, store.checkFences(26.0800, 119.2960));
        assertEquals(7, ((GnssFence) store.currentFence).id);
        assertEquals(5, store.checkFences(26.2000, 119.2960));
        assertEquals(null, store.currentFence);
    }
}
