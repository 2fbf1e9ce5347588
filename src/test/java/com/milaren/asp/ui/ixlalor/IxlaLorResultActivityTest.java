package com.milaren.asp.ui.ixlalor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.milaren.asp.App;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The try-on's result screen on the backend stand-in: the product photo uploaded, the wear task
// submitted, polled and its result shown.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxlaLorResultActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
    }

    @Test
    public void wearTaskIsSubmittedPolledAndShown() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "product.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extras the try-on screen sends once the points check passes (TryOnSubmitCallback).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxlaLorResultActivity.class)
                .putExtra("extra_ai_wear_result_url", "")
                .putExtra("extra_ai_wear_result_model_name", "模特A")
                .putExtra("extra_ai_wear_result_model_submit_url", TestHost.backend().getBaseUrl() + "static/model-a.png")
                .putExtra("extra_ai_wear_result_model_template_code", "m-a")
                .putExtra("extra_ai_wear_result_product_image_path", file.getPath())
                .putExtra("extra_ai_wear_result_category", "upper");
        IxlaLorResultActivity activity = Robolectric.buildActivity(IxlaLorResultActivity.class, intent).setup().get();
        assertTrue(activity.isGenerating);
        TestHost.waitFor(() -> !activity.isGenerating);

        assertFalse(activity.isFinishing());
        assertTrue(activity.getCurrentUrl().startsWith(TestHost.backend().getBaseUrl()));
        TestHost.waitFor(() -> activity.getBinding().ivResult.hasImage());
    }
}
