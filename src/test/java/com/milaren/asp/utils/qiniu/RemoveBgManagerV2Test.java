package com.milaren.asp.utils.qiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
}
