package com.milaren.asp.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

// The web page screen, opened as Launcher.start opens it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    public void loadsThePassedAddress() throws Exception {
        WebActivity activity = open("https://example.com/help.html");
        assertEquals("https://example.com/help.html", shadowOf(activity.webFragment.webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.getBinding().llError.getVisibility());
        TestHost.assertShown(activity.getBinding().flLayout);
        TestHost.shot("web", activity.getWindow().getDecorView());
    }

    @Test
    public void aFailedPageShowsTheErrorLayoutAndBackLeaves() throws Exception {
        WebActivity activity = open("https://example.com/missing.html");
        WebResourceRequest page = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://example.com/missing.html"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(activity.webFragment.webView).getWebViewClient().onReceivedError(activity.webFragment.webView, page, error);

        assertEquals(View.VISIBLE, activity.getBinding().llError.getVisibility());
        assertEquals(View.GONE, activity.getBinding().flLayout.getVisibility());
        TestHost.assertShown(activity.getBinding().tvEmptyMessage);
        TestHost.assertShown(activity.getBinding().tvRefresh);
        TestHost.shot("web-error", activity.getWindow().getDecorView());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // A 3D video the page asks for is copied, once downloaded, into its gallery entry.
    @Test
    public void aRequested3dVideoIsCopiedIntoTheGallery() throws Exception {
        TestHost.attachMediaStore();
        String url = TestHost.backend().getBaseUrl() + "static/e-1.png";
        WebActivity activity = open("https://example.com/3d.html");
        activity.scriptInterface.navigate3dDownload("{\"url\":\"" + url + "\"}");
        File entry = new File(activity.getCacheDir(), "video_media_1");
        assertTrue(TestHost.waitFor(() -> entry.length() > 0));
    }

    // A 3D video whose gallery entry can't be written (its place is taken by a folder) leaves no
    // entry, and the user is told it wasn't saved.
    @Test
    public void a3dVideoThatCantBeCopiedLeavesNoGalleryEntry() throws Exception {
        TestHost.attachMediaStore();
        String url = TestHost.backend().getBaseUrl() + "static/e-1.png";
        WebActivity activity = open("https://example.com/3d.html");
        assertTrue(new File(activity.getCacheDir(), "video_media_1").mkdirs());
        activity.scriptInterface.navigate3dDownload("{\"url\":\"" + url + "\"}");
        assertTrue(TestHost.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast())));
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
