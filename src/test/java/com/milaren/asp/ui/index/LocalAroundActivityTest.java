package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.LocationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// "Where am I": a fix fed to the LocationManager reaches the screen through the location client and
// its listener; the places around it (the seeded places within 1 km) are listed, and the one tapped
// goes back to the caller.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalAroundActivityTest {

    private LocationManager manager;

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private LocalAroundActivity openAndFeedFix() {
        LocalAroundActivity activity = Robolectric.buildActivity(LocalAroundActivity.class,
                new Intent().setClassName("com.milaren.asp", LocalAroundActivity.class.getName())).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.0800);
        fix.setLongitude(119.2960);
        fix.setAccuracy(8f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        return activity;
    }

    @Test
    public void fixListsThePlacesAroundAndTheTappedOneGoesBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocalAroundActivity activity = openAndFeedFix();
        RecyclerView list = activity.findViewById(R.id.rc_list);
        TestHost.waitFor(() -> list.getAdapter().getItemCount() > 0);

        TestHost.assertShown(list.getChildAt(0));
        TestHost.shot("local-around", activity.getWindow().getDecorView());
        assertEquals(26.0800, activity.getCurrentLatitude(), 1e-9);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationInfo picked = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("鼓楼区政府", picked.getLocationTitle());
    }

    @Test
    public void withoutPermissionNoSearchStarts() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocalAroundActivity activity = openAndFeedFix();
        TestHost.waitFor(() -> false);

        assertNull(activity.getSearchQuery());
        assertEquals(0.0, activity.getCurrentLatitude(), 0);
    }
}
