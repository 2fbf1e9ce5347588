package com.milaren.asp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.featureusage.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutUsActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    // The installed version is shown, and the first row opens the product introduction page.
    @Test
    public void showsTheVersionAndOpensTheIntroduction() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TestHost.shot("about_us", activity.getWindow().getDecorView());
        assertEquals("v" + DeviceInfo.getVersion(activity), activity.getBinding().tvVersion.getText().toString());

        TestHost.assertShown(activity.getBinding().tvVersion);
        TestHost.assertShown(activity.getBinding().llAbout1);
        activity.getBinding().llAbout1.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("产品简介", page.getStringExtra(activity.getString(R.string.title)));
    }
}
