package com.milaren.asp.ui.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowGeocoder;

// A place opened with the extras LocationLauncher.start sends: its texts, the map centred on it
// and the nearby search for the same point, on a device without a platform geocoder.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationDetailActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void showsThePlaceAndSearchesNearby() throws Exception {
        ShadowGeocoder.setIsPresent(false);
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", LocationDetailActivity.class.getName())
                .putExtra("latitude", "31.2304").putExtra("longitude", "121.4737").putExtra("name", "人民广场")
                .putExtra("tel", "021-12345678").putExtra("locationAddress", "上海市黄浦区人民大道");
        LocationDetailActivity activity = Robolectric.buildActivity(LocationDetailActivity.class, intent).setup().get();
        assertEquals("人民广场", activity.getBinding().tvName.getText().toString());
        assertEquals("地址: 上海市黄浦区人民大道", activity.getBinding().tvAddress.getText().toString());
        assertEquals("电话: 021-12345678", activity.getBinding().tvPhone.getText().toString());
        assertEquals(31.2304, activity.center.latitude, 1e-9);
        assertEquals(121.4737, activity.center.longitude, 1e-9);

        for (int i = 0; i < 100 && activity.adapter.getData().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(31.2304, activity.lastLatitude, 1e-9);
        assertEquals(5, activity.adapter.getData().size());
        for (android.view.View view : new android.view.View[]{activity.getBinding().tvName, activity.getBinding().llGuide,
                activity.getBinding().llReturn, activity.getBinding().mvMap, activity.getBinding().rcList.getChildAt(0)}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("location-detail", activity.getWindow().getDecorView());
    }
}
