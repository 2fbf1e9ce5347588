package com.milaren.asp.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.bean.ProductImage;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.crop.SaveSuccessDialog;
import json.JsonUtil;

// The image previews, each opened with the Intent its caller sends.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewScreensTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        base = TestHost.backend().getBaseUrl();
    }

    @Test
    public void previewOpensAtTheStartersPosition() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(base + "static/p-1.png", base + "static/p-2.png", base + "static/p-3.png"));
        PreviewActivity.PreviewStarter.INSTANCE.start(host, paths, 1);
        Intent sent = shadowOf(host).getNextStartedActivity();

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, sent).setup().get();
        assertEquals(3, preview.getAdapter().getData().size());
        for (android.view.View view : new android.view.View[]{preview.getBinding().albumBack, preview.getBinding().albumTitle,
                preview.getBinding().rcAlbumList.getChildAt(0)}) {
            TestHost.assertShown(view);
        }
        TestHost.shot("preview", preview.getWindow().getDecorView());
        assertEquals("2/3", preview.getBinding().albumTitle.getText().toString());
    }

    @Test
    public void productPreviewListsTheProductsImages() throws Exception {
        ArrayList<ProductImage> images = JsonUtil.fromJson("[{\"id\":\"1\",\"url\":\"" + base + "static/e-1.png\",\"videoFlag\":\"0\"},"
                + "{\"id\":\"2\",\"url\":\"" + base + "static/e-2.png\",\"videoFlag\":\"0\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<ProductImage>>() {}.getType());
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", Preview3Activity.class.getName())
                .putExtra("data", JsonUtil.toJson(images)).putExtra("position", 2);

        Preview3Activity preview = Robolectric.buildActivity(Preview3Activity.class, intent).setup().get();
        assertEquals(2, preview.getAdapter().getData().size());
        TestHost.shot("preview3", preview.getWindow().getDecorView());
        assertEquals(1, preview.getCurrentPosition());
    }

    // A long press on the product's page saves its image and lets go of the loading dialog; sent to
    // the background while the save's dialog shows, the preview still lets that dialog go in time.
    @Test
    public void productPreviewLongPressSavesTheImageAndHidesTheLoading() throws Exception {
        TestHost.attachMediaStore();
        ArrayList<ProductImage> images = JsonUtil.fromJson("[{\"id\":\"1\",\"url\":\"" + base + "static/e-1.png\",\"videoFlag\":\"0\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<ProductImage>>() {}.getType());
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", Preview3Activity.class.getName())
                .putExtra("data", JsonUtil.toJson(images));
        ActivityController<Preview3Activity> controller = Robolectric.buildActivity(Preview3Activity.class, intent).setup();
        Preview3Activity preview = controller.get();

        preview.getBinding().rcAlbumList.getChildAt(0).performLongClick();
        assertTrue(TestHost.waitFor(() -> preview.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SaveSuccessDialog)));
        assertFalse(preview.loadingDialog.isAdded());
        controller.pause().stop();
        assertTrue(TestHost.waitFor(() -> preview.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SaveSuccessDialog)));
    }

    // A product's video, from a server that answers the download's range with 206, replaces an
    // older and longer copy of the same name whole.
    @Test
    public void productPreviewVideoReplacesAnOlderCopy() throws Exception {
        byte[] clip = "new clip".getBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Range", "bytes 0-" + (clip.length - 1) + "/" + clip.length);
            exchange.sendResponseHeaders(206, clip.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(clip); }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/clip.mp4";
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", Preview3Activity.class.getName())
                .putExtra("data", "[{\"id\":\"1\",\"url\":\"" + url + "\",\"thumbnailUrl\":\"" + base + "static/e-1.png\",\"videoFlag\":\"1\"}]");
        Preview3Activity preview = Robolectric.buildActivity(Preview3Activity.class, intent).setup().get();
        File cached = new File(preview.getCacheDir(), "clip.mp4");
        Files.write(cached.toPath(), "an older and longer clip".getBytes());
        preview.getBinding().rcAlbumList.getChildAt(0).findViewById(R.id.ft_otherview).performClick();
        try {
            assertTrue(TestHost.waitFor(() -> cached.length() == clip.length));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void mediaPreviewHandsTheListBackOnClose() throws Exception {
        String data = "[{\"path\":\"" + base + "static/m-1.png\",\"type\":0},{\"path\":\"" + base + "static/m-2.png\",\"type\":0}]";
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", Preview4Activity.class.getName())
                .putExtra("data", data).putExtra("position", 2).putExtra("showSave", true);

        Preview4Activity preview = Robolectric.buildActivity(Preview4Activity.class, intent).setup().get();
        TestHost.assertShown(preview.getBinding().tvDelete);
        TestHost.assertShown(preview.getBinding().albumBack);
        TestHost.shot("preview4", preview.getWindow().getDecorView());
        assertEquals("下载", preview.getBinding().tvDelete.getText().toString());
        preview.getBinding().albumBack.performClick();

        Intent result = shadowOf(preview).getResultIntent();
        assertEquals(2, JsonParser.parseString(result.getStringExtra("data")).getAsJsonArray().size());
        assertEquals(base + "static/m-2.png", JsonParser.parseString(result.getStringExtra("data")).getAsJsonArray()
                .get(1).getAsJsonObject().get("path").getAsString());
    }

    @Test
    public void resourcePreviewMarksTheShownResourceRead() throws Exception {
        TestHost.signIn("13800000002", "asp-test-2");
        JsonArray resources = TestHost.call(ApiClient.client.listUserResources(new RequestParams().buildSignedParams()))
                .getAsJsonObject().getAsJsonArray("list");
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.milaren.asp", Preview5Activity.class.getName())
                .putExtra("data", resources.toString()).putExtra("position", 2);

        Preview5Activity preview = Robolectric.buildActivity(Preview5Activity.class, intent).setup().get();
        assertEquals(2, preview.getAdapter().getData().size());
        TestHost.shot("preview5", preview.getWindow().getDecorView());
        JsonArray stored = resources;
        for (int i = 0; i < 100 && stored.get(1).getAsJsonObject().get("readFlag").getAsInt() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            stored = TestHost.call(ApiClient.client.listUserResources(new RequestParams().buildSignedParams()))
                    .getAsJsonObject().getAsJsonArray("list");
        }
        assertEquals(0, stored.get(0).getAsJsonObject().get("readFlag").getAsInt());
        assertEquals(1, stored.get(1).getAsJsonObject().get("readFlag").getAsInt());
    }
}
