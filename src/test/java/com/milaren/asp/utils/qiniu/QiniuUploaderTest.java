package com.milaren.asp.utils.qiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

// A picture uploaded the way the AI helpers upload it: an upload token from the backend, the data
// put into the cloud store under a fresh key, and the file's URL handed back.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QiniuUploaderTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
    }

    @Test
    public void uploadedPictureIsServedAtTheAnsweredUrl() throws Exception {
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        AtomicReference<String> url = new AtomicReference<>();
        QiniuUploader uploader = new QiniuUploader();
        uploader.upload(picture, QiniuUploader.ProcessType.removeBg, u -> {
            url.set(u);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        TestHost.waitFor(() -> url.get() != null);

        assertTrue(url.get(), url.get().startsWith(TestHost.backend().getBaseUrl() + "files/removeBg/" + uploader.gid));
        try (InputStream served = new URL(url.get()).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(served);
            assertEquals(8, stored.getWidth());
            assertTrue(Color.red(stored.getPixel(4, 4)) > 200 && Color.blue(stored.getPixel(4, 4)) < 50);
        }
    }

    // A file goes up through the file callback; a token the store never issued ends in the
    // failure callback, with no URL.
    @Test
    public void fileIsUploadedAndAnUnknownTokenFails() throws Exception {
        java.io.File file = java.io.File.createTempFile("upload", ".txt");
        java.nio.file.Files.write(file.toPath(), "plain".getBytes());
        AtomicReference<String> url = new AtomicReference<>();
        QiniuUploader uploader = new QiniuUploader();
        uploader.upload(file.getPath(), QiniuUploader.ProcessType.IxlaLor, u -> {
            url.set(u);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        TestHost.waitFor(() -> url.get() != null);
        try (InputStream served = new URL(url.get()).openStream()) {
            assertEquals("plain", new String(served.readAllBytes()));
        }

        app.token.TokenStore.cachedToken = new model.QiniuConfig("b", "f", "", "", "", "never-issued", TestHost.backend().getBaseUrl() + "files/");
        AtomicReference<String> outcome = new AtomicReference<>();
        uploader.upload(file.getPath(), QiniuUploader.ProcessType.IxlaLor, u -> {
            outcome.set(u);
            return Unit.INSTANCE;
        }, () -> {
            outcome.set("failed");
            return Unit.INSTANCE;
        });
        TestHost.waitFor(() -> outcome.get() != null);
        app.token.TokenStore.cachedToken = null;
        assertEquals("failed", outcome.get());
    }

    // The gallery save's form: with no token cached one is asked for first, then the picture goes
    // up and its URL comes back limited to the stored size (imageMogr2), the picture served there.
    @Test
    public void pictureUploadedAfterTheTokenComesBackSizeLimited() throws Exception {
        app.token.TokenStore.cachedToken = null;
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        AtomicReference<String> url = new AtomicReference<>();
        new QiniuUploader().upload(0, picture, u -> {
            url.set(u);
            return Unit.INSTANCE;
        }, message -> {
            url.set("failed: " + message);
            return Unit.INSTANCE;
        });
        TestHost.waitFor(() -> url.get() != null);

        assertTrue(url.get(), url.get().matches(java.util.regex.Pattern.quote(TestHost.backend().getBaseUrl() + "files/photo/") + "\\w+\\?imageMogr2/\\d+k!"));
        try (InputStream served = new URL(url.get()).openStream()) {
            assertEquals(8, BitmapFactory.decodeStream(served).getWidth());
        }
    }
}
