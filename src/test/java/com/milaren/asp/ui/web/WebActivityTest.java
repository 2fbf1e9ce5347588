package com.milaren.asp.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The web page screen, opened as Launcher.start opens it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    private WebActivity open(String url) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebActivity.Launcher.start(host, "帮助", url, false);
        Intent sent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, sent).setup().get();
    }

    @Test
    public void loadsThePassedAddress() {
        WebActivity activity = open("https://example.com/help.html");
        assertEquals("https://example.com/help.html", shadowOf(activity.webFragment.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.getBinding().llError.getVisibility());
    }
}
