package com.milaren.asp.ui.SearchByImage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.TestHost;
import com.milaren.asp.ui.article.LocationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A found product's details: its address opens the product's place.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class ProductDetailsActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void addressOpensThePlace() {
        String item = "{\"goodsName\":\"手工陶杯\",\"storeName\":\"测试用户二\",\"phone\":\"010-12345678\","
                + "\"addr\":\"北京市朝阳区建国路八十八号\",\"geoLat\":\"39.9087\",\"geoLng\":\"116.3975\"}";
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("item", item)).setup().get();

        TestHost.assertShown(activity.getBinding().tvProductName);
        TestHost.assertShown(activity.getBinding().llAddress);
        activity.getBinding().llAddress.performClick();
        Intent place = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationDetailActivity.class.getName(), place.getComponent().getClassName());
        assertEquals("39.9087", place.getStringExtra("latitude"));
        assertEquals("116.3975", place.getStringExtra("longitude"));
        // A long address is cut to ten characters for the title; the full one stays the detail.
        assertEquals("北京市朝阳区建国路八...", place.getStringExtra("name"));
        assertEquals("北京市朝阳区建国路八十八号", place.getStringExtra("locationAddress"));
        assertEquals("010-12345678", place.getStringExtra("tel"));
    }
}
