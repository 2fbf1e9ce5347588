package com.milaren.asp;

import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.featureusage.CipherHelper;
import app.geo.Enums;
import backend.StandInServer;

// What the tests set up before the program's code runs, as Android and the backend would.
public final class TestHost {

    private static StandInServer backend;

    private TestHost() {
    }

    // Robolectric doesn't install the manifest's providers: attach CoreProvider to the application
    // as Android does. Each test is a fresh process, and the provider stores the application
    // and registers its activity stack once.
    public static void attachCoreProvider() {
        AppConfig.Instance.getInstance().application = null;
        AppConfig.Instance.getInstance().activityStack = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.milaren.asp.coreprovider";
        new CoreProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
    }

    // The backend stand-in, started once per test class loader before ApiClient reads its base URL
    // (and the cloud store's upload URL).
    // The client's answer key is hidden and isn't decoded here, so the tests give both sides one.
    public static synchronized StandInServer backend() throws IOException {
        if (backend == null) {
            CipherHelper.cachedKey = "test-answer-key!";
            backend = new StandInServer();
            System.setProperty("asp.baseUrl", backend.start(0));
            System.setProperty("qiniu.uploadUrl", backend.getBaseUrl() + "upload");
        }
        return backend;
    }

    // Runs the main looper until the requests' answers (on OkHttp's threads) have arrived: ~5 s cap.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    // Signs in to the stand-in by phone and password, as LoginViewModel sends it, and keeps the
    // session's token as the app keeps it.
    public static void signIn(String phone, String password) throws InterruptedException {
        AtomicReference<LoginResult> login = new AtomicReference<>();
        ApiClient.client.signIn(Enums.buildParams(phone, "phoneNum", password, "password").buildSignedParams())
                .enqueue(new NetCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult data) {
                        login.set(data);
                    }

                    @Override
                    public void onError(String code, String message, NetResponseBody<?> response) {
                    }
                });
        waitFor(() -> login.get() != null);
        App.Companion.saveAccessToken(login.get().getToken());
    }

    // The device's camera, as Robolectric's camera service reports it: one back camera ("0") with a
    // 640x480 JPEG and preview stream, a 0.1 m closest focus and a 90° sensor.
    public static void addBackCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = org.robolectric.Shadows.shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 10f);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* HAL BLOB: JPEG */, new Size(640, 480))
                .addOutputSize(new Size(640, 480))
                .build());
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        org.robolectric.Shadows.shadowOf(manager).addCamera("0", characteristics);
    }

    // The camera's still capture: its picture reaches the reader's surface, and the reader's image
    // holds it as ShotImage gives it.
    public static void shoot(ImageReader reader) {
        Surface surface = reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
    }

    // Robolectric's ImageReader images have no planes: an image's one plane holds the camera's
    // picture, a JPEG of a small image. Tests that shoot name it in @Config(shadows = ...).
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShotImage extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40, 60, 110));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer bytes = ByteBuffer.wrap(jpeg.toByteArray());
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return bytes;
                }
            }};
        }
    }
}
