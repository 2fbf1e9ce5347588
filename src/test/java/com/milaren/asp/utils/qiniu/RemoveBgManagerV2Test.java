package com.milaren.asp.utils.qiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import app.photo.adjust.JewelryFilterType;
import imageconvert.ImageConverter;
import kotlin.Unit;

// The background removal as FilterToolsIndexActivity runs it: the picture is uploaded to the cloud
// store, a task is submitted and polled on the backend, and the finished result comes back as a Mat.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBgManagerV2Test {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        // OpenCV's native library, which the APK carries, loaded for the host.
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void removedBackgroundComesBackAsTheResultMat() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        AtomicReference<Mat> result = new AtomicReference<>();
        RemoveBgManagerV2 manager = new RemoveBgManagerV2();
        manager.setShowTip(false);
        manager.showLoading = false;
        manager.resultCallback = mat -> {
            result.set(mat);
            return Unit.INSTANCE;
        };
        manager.removeBackground(ImageConverter.bitmapToMat(2, picture), JewelryFilterType.jewelry);
        TestHost.waitFor(() -> result.get() != null);

        assertEquals(8, result.get().cols());
        assertEquals(6, result.get().rows());
        assertSame(result.get(), manager.matCache.get(JewelryFilterType.jewelry));
    }

    // Closing the cut-out's loading dialog leaves the screen and reports the cut-out's group to the
    // backend, which shows it among the background tasks with the uploaded picture.
    @Test
    public void closingTheCutoutMovesItToTheBackground() throws Exception {
        Activity screen = Robolectric.buildActivity(com.milaren.asp.ui.user.AboutUsActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        RemoveBgManagerV2 manager = new RemoveBgManagerV2();
        manager.showLoading = false;
        AtomicReference<Mat> result = new AtomicReference<>();
        manager.resultCallback = mat -> {
            result.set(mat);
            return Unit.INSTANCE;
        };
        manager.removeBackground(ImageConverter.bitmapToMat(2, picture), JewelryFilterType.jewelry);
        TestHost.waitFor(() -> result.get() != null);

        manager.getLoadingDialog().onCancel.invoke();
        assertTrue(screen.isFinishing());
        java.util.Map<String, String> query = new com.milaren.asp.net.RequestParams().buildSignedParams();
        AtomicReference<com.google.gson.JsonObject> task = new AtomicReference<>();
        TestHost.waitFor(() -> {
            kotlinx.coroutines.Deferred<Object> listed = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE,
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, c) -> com.milaren.asp.net.ApiClient.client.listApiTasks(query, c));
            try {
                TestHost.waitFor(listed::isCompleted);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            String answer = app.featureusage.AesDecryptor.decrypt(((com.milaren.asp.bean.EncodeResponseBody) listed.getCompleted()).getData());
            for (com.google.gson.JsonElement element : com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("body").getAsJsonArray("list")) {
                if (element.getAsJsonObject().get("gid").getAsString().equals(manager.gid) && element.getAsJsonObject().has("isShow")) {
                    task.set(element.getAsJsonObject());
                }
            }
            return task.get() != null;
        });
        assertEquals(manager.getResultUrl(), task.get().get("uploadOrigUrl").getAsString());
    }
}
