package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;
import app.authority.FindAuthorityRepository;
import app.featureusage.DebouncedClickListener;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// Virtual try-on on the backend stand-in: the product photo uploaded, the wear task submitted with
// the model, polled, and its result shown on the result screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxlaLorResultActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        FindAuthorityRepository.fetchFeatureUseTimes();
        TestHost.waitFor(() -> App.appFeatureUseTimesList != null);
        DebouncedClickListener.lastClickTime = 0;
    }

    // A user holding points (the test's own purchase, loaded as the app's start loads them) submits
    // the try-on: the result screen opens, runs the task and shows the stand-in's result.
    // The points the test bought stay with this test: the next one starts unpaid.
    @After
    public void tearDown() {
        MMKV.defaultMMKV().encode("points", 0);
    }

    @Test
    public void paidTryOnShowsTheResult() throws Exception {
        TestHost.backend().setPoints("13800000001", 100);
        FindAuthorityRepository.loadPoints();
        TestHost.waitFor(() -> MMKV.defaultMMKV().decodeInt("points", 0) == 100);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IxlaLorTryOnActivity.class)
                .putExtra("extra_ai_wear_try_on_model_name", "模特A")
                .putExtra("extra_ai_wear_try_on_model_image_url", "")
                .putExtra("extra_ai_wear_try_on_model_submit_url", TestHost.backend().getBaseUrl() + "static/model-a.png")
                .putExtra("extra_ai_wear_try_on_model_template_code", "m-a")
                .putExtra("extra_ai_wear_try_on_category", "upper");
        IxlaLorTryOnActivity tryOn = Robolectric.buildActivity(IxlaLorTryOnActivity.class, open).setup().get();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "product.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tryOn.setUploadedImagePath(file.getPath());

        tryOn.getBinding().tvOk.performClick();
        TestHost.waitFor(() -> shadowOf(tryOn).peekNextStartedActivity() != null);
        Intent result = shadowOf(tryOn).getNextStartedActivity();
        assertEquals(IxlaLorResultActivity.class.getName(), result.getComponent().getClassName());
        IxlaLorResultActivity activity = Robolectric.buildActivity(IxlaLorResultActivity.class, result).setup().get();
        TestHost.waitFor(() -> !activity.getCurrentUrl().isEmpty());

        assertTrue(activity.getCurrentUrl(), activity.getCurrentUrl().startsWith(TestHost.backend().getBaseUrl() + "files/tasks/"));
        assertTrue(activity.getCurrentUrl().endsWith(".png"));
    }
}
